/*
 * Creates CheckIfDbIsEmpty use cases on demand. get() asks each of its three providers for one
 * dependency and builds a new CheckIfDbIsEmpty from the thread executor, post-execution thread and
 * printer repository. It then lets the members injector fill in anything the constructor did not
 * set. All four fields are final and set once, so the factory itself holds no changing state; the
 * per-call work happens entirely in get().
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckIfDbIsEmpty_Factory implements Factory<CheckIfDbIsEmpty> {
  /**
   * Runs after the constructor, on the instance get() just created.
   */
  private final MembersInjector<CheckIfDbIsEmpty> checkIfDbIsEmptyMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<PrinterRepository> printerRepositoryProvider;

  public CheckIfDbIsEmpty_Factory(
      MembersInjector<CheckIfDbIsEmpty> checkIfDbIsEmptyMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    // Guards are active only with -ea; with assertions off, a missing provider is not detected
    // here.
    assert checkIfDbIsEmptyMembersInjector != null;
    this.checkIfDbIsEmptyMembersInjector = checkIfDbIsEmptyMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert printerRepositoryProvider != null;
    this.printerRepositoryProvider = printerRepositoryProvider;
  }

  @Override public CheckIfDbIsEmpty get() {
    // Construction happens first and injection second; reversing that is impossible here because
    // the injector needs the finished object.
    return MembersInjectors.injectMembers(
        checkIfDbIsEmptyMembersInjector,
        new CheckIfDbIsEmpty(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            printerRepositoryProvider.get()));
  }

  /**
   * Static shortcut that stores the same four references the constructor does and adds no logic.
   */
  public static Factory<CheckIfDbIsEmpty> create(
      MembersInjector<CheckIfDbIsEmpty> checkIfDbIsEmptyMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    return new CheckIfDbIsEmpty_Factory(
        checkIfDbIsEmptyMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        printerRepositoryProvider);
  }
}
