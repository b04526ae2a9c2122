/*
 * Builds AddPrinterDetailsNotReplace instances for dependency injection. Each get() call pulls a
 * thread executor, a post-execution thread and a printer repository from their providers and
 * passes them to the constructor. It then hands the new object to a members injector before
 * returning it. The static create() only wraps the four dependencies in a new factory. Nothing is
 * cached, so every get() yields a fresh instance.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddPrinterDetailsNotReplace_Factory implements Factory<AddPrinterDetailsNotReplace> {
  /**
   * Applied after construction, so any field or method injection sees an object whose constructor
   * has already run.
   */
  private final MembersInjector<AddPrinterDetailsNotReplace> addPrinterDetailsNotReplaceMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<PrinterRepository> printerRepositoryProvider;

  public AddPrinterDetailsNotReplace_Factory(
      MembersInjector<AddPrinterDetailsNotReplace> addPrinterDetailsNotReplaceMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled (-ea); otherwise a null is
    // stored and fails with a NullPointerException only when get() uses it.
    assert addPrinterDetailsNotReplaceMembersInjector != null;
    this.addPrinterDetailsNotReplaceMembersInjector = addPrinterDetailsNotReplaceMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert printerRepositoryProvider != null;
    this.printerRepositoryProvider = printerRepositoryProvider;
  }

  @Override public AddPrinterDetailsNotReplace get() {
    // Providers are queried in constructor-argument order on every call; whether they hand back
    // shared or new objects is decided by each provider, not here.
    return MembersInjectors.injectMembers(
        addPrinterDetailsNotReplaceMembersInjector,
        new AddPrinterDetailsNotReplace(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            printerRepositoryProvider.get()));
  }

  public static Factory<AddPrinterDetailsNotReplace> create(
      MembersInjector<AddPrinterDetailsNotReplace> addPrinterDetailsNotReplaceMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    return new AddPrinterDetailsNotReplace_Factory(
        addPrinterDetailsNotReplaceMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        printerRepositoryProvider);
  }
}
