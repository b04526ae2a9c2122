/*
 * Builds DeletePrinterById interactors on request. Each get() obtains a thread executor, a
 * post-execution thread and a printer repository from its providers and calls the
 * DeletePrinterById constructor with them. It then passes the new object through member injection
 * before returning it. The constructor and create() only record the four dependencies, so no
 * provider is touched until get() is first called.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeletePrinterById_Factory implements Factory<DeletePrinterById> {
  /**
   * Invoked on each newly created DeletePrinterById, after construction, to set injectable members
   * the constructor does not take.
   */
  private final MembersInjector<DeletePrinterById> deletePrinterByIdMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<PrinterRepository> printerRepositoryProvider;

  public DeletePrinterById_Factory(
      MembersInjector<DeletePrinterById> deletePrinterByIdMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    // With assertions disabled these lines do nothing, so null arguments are accepted silently and
    // fail only later.
    assert deletePrinterByIdMembersInjector != null;
    this.deletePrinterByIdMembersInjector = deletePrinterByIdMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert printerRepositoryProvider != null;
    this.printerRepositoryProvider = printerRepositoryProvider;
  }

  @Override public DeletePrinterById get() {
    // Returns the same instance the injector processed; a new one is constructed on every call.
    return MembersInjectors.injectMembers(
        deletePrinterByIdMembersInjector,
        new DeletePrinterById(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            printerRepositoryProvider.get()));
  }

  /**
   * Wraps new DeletePrinterById_Factory(...) behind the Factory interface with the arguments
   * unchanged.
   */
  public static Factory<DeletePrinterById> create(
      MembersInjector<DeletePrinterById> deletePrinterByIdMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    return new DeletePrinterById_Factory(
        deletePrinterByIdMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        printerRepositoryProvider);
  }
}
