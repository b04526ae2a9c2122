/*
 * Supplies VerifyPrinterEdit instances to Dagger. Each get() asks the thread executor,
 * post-execution thread and printer repository providers for one value apiece and passes them to
 * the VerifyPrinterEdit constructor. It then hands the new object to the members injector to fill
 * its injected fields. create() is a static shortcut that only calls the constructor with the same
 * four arguments.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyPrinterEdit_Factory implements Factory<VerifyPrinterEdit> {
  private final MembersInjector<VerifyPrinterEdit> verifyPrinterEditMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PrinterRepository> printerRepositoryProvider;

  public VerifyPrinterEdit_Factory(
      MembersInjector<VerifyPrinterEdit> verifyPrinterEditMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails only later, when get() dereferences it.
    assert verifyPrinterEditMembersInjector != null;
    this.verifyPrinterEditMembersInjector = verifyPrinterEditMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert printerRepositoryProvider != null;
    this.printerRepositoryProvider = printerRepositoryProvider;
  }

  @Override
  public VerifyPrinterEdit get() {
    // Constructor dependencies are resolved before member injection, so injected fields are set on
    // an object that is already fully constructed. injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        verifyPrinterEditMembersInjector,
        new VerifyPrinterEdit(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            printerRepositoryProvider.get()));
  }

  /**
   * Takes the same four arguments in the same order as the constructor and does no work of its
   * own.
   */
  public static Factory<VerifyPrinterEdit> create(
      MembersInjector<VerifyPrinterEdit> verifyPrinterEditMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    return new VerifyPrinterEdit_Factory(
        verifyPrinterEditMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        printerRepositoryProvider);
  }
}
