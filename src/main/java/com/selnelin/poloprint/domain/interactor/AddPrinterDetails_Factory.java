/*
 * Supplies AddPrinterDetails objects by fetching the executor, post-execution thread and printer
 * repository from three providers. It constructs the interactor with them and then runs member
 * injection on it. The static create() and the public constructor do the same thing: both just
 * store the four dependencies. Because get() calls new each time, two get() calls never return the
 * same instance.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddPrinterDetails_Factory implements Factory<AddPrinterDetails> {
  /**
   * Used inside get() on the freshly built object; MembersInjectors.injectMembers returns that
   * same object, which is what get() hands back.
   */
  private final MembersInjector<AddPrinterDetails> addPrinterDetailsMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<PrinterRepository> printerRepositoryProvider;

  public AddPrinterDetails_Factory(
      MembersInjector<AddPrinterDetails> addPrinterDetailsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    // Skipped unless assertions are enabled, so without -ea a null dependency is stored unchecked
    // and only surfaces later in get().
    assert addPrinterDetailsMembersInjector != null;
    this.addPrinterDetailsMembersInjector = addPrinterDetailsMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert printerRepositoryProvider != null;
    this.printerRepositoryProvider = printerRepositoryProvider;
  }

  @Override public AddPrinterDetails get() {
    return MembersInjectors.injectMembers(
        addPrinterDetailsMembersInjector,
        new AddPrinterDetails(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            printerRepositoryProvider.get()));
  }

  /**
   * Wraps the constructor and returns it typed as the Factory interface, so callers depend only on
   * get().
   */
  public static Factory<AddPrinterDetails> create(
      MembersInjector<AddPrinterDetails> addPrinterDetailsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    return new AddPrinterDetails_Factory(
        addPrinterDetailsMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        printerRepositoryProvider);
  }
}
