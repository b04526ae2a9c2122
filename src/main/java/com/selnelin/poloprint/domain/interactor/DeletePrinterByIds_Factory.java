/*
 * Supplies DeletePrinterByIds use cases. At each get() it fetches a thread executor, a
 * post-execution thread and a printer repository from three providers, in that order. It builds a
 * new DeletePrinterByIds with them, runs the members injector on it and returns it. Nothing is
 * reused between calls; the factory keeps only the four references given to the constructor or to
 * create().
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeletePrinterByIds_Factory implements Factory<DeletePrinterByIds> {
  /**
   * Processes the DeletePrinterByIds created in get() once its constructor has finished.
   */
  private final MembersInjector<DeletePrinterByIds> deletePrinterByIdsMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<PrinterRepository> printerRepositoryProvider;

  public DeletePrinterByIds_Factory(
      MembersInjector<DeletePrinterByIds> deletePrinterByIdsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    // Enforced only when the JVM runs with assertions enabled; otherwise a null reference is
    // stored without error.
    assert deletePrinterByIdsMembersInjector != null;
    this.deletePrinterByIdsMembersInjector = deletePrinterByIdsMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert printerRepositoryProvider != null;
    this.printerRepositoryProvider = printerRepositoryProvider;
  }

  @Override public DeletePrinterByIds get() {
    // Provider values are read fresh on each call, so every returned DeletePrinterByIds is built
    // from whatever the providers give at that moment.
    return MembersInjectors.injectMembers(
        deletePrinterByIdsMembersInjector,
        new DeletePrinterByIds(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            printerRepositoryProvider.get()));
  }

  /**
   * Static factory method that returns a new instance of this class typed as Factory, with the
   * four dependencies passed through as given.
   */
  public static Factory<DeletePrinterByIds> create(
      MembersInjector<DeletePrinterByIds> deletePrinterByIdsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    return new DeletePrinterByIds_Factory(
        deletePrinterByIdsMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        printerRepositoryProvider);
  }
}
