/*
 * Produces ConnectToPrinter interactors. The thread executor, the post-execution thread and the
 * printer repository are each pulled from a provider at the moment get() runs, not when the
 * factory is built. They are passed to the ConnectToPrinter constructor, and the result is passed
 * through the members injector and returned. create() is a static alternative to the constructor
 * with identical arguments.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConnectToPrinter_Factory implements Factory<ConnectToPrinter> {
  /**
   * Receives the constructed ConnectToPrinter so any remaining injectable members are filled
   * before get() returns it.
   */
  private final MembersInjector<ConnectToPrinter> connectToPrinterMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<PrinterRepository> printerRepositoryProvider;

  public ConnectToPrinter_Factory(
      MembersInjector<ConnectToPrinter> connectToPrinterMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    // Each assert checks one argument only when assertions are enabled at run time; it has no
    // effect otherwise.
    assert connectToPrinterMembersInjector != null;
    this.connectToPrinterMembersInjector = connectToPrinterMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert printerRepositoryProvider != null;
    this.printerRepositoryProvider = printerRepositoryProvider;
  }

  @Override public ConnectToPrinter get() {
    // A new ConnectToPrinter is made on every call, and providers are read in the order executor,
    // post-execution thread, repository.
    return MembersInjectors.injectMembers(
        connectToPrinterMembersInjector,
        new ConnectToPrinter(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            printerRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; the return type hides the concrete factory class.
   */
  public static Factory<ConnectToPrinter> create(
      MembersInjector<ConnectToPrinter> connectToPrinterMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    return new ConnectToPrinter_Factory(
        connectToPrinterMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        printerRepositoryProvider);
  }
}
