/*
 * Creates GetConnectionDetails interactors. The thread executor, the post-execution thread and the
 * printer repository each come from their own provider during get(), and they feed the
 * GetConnectionDetails constructor. The finished object is passed through the members injector,
 * and that same object is returned. Both the public constructor and the static create() only save
 * the four dependencies for later get() calls.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetConnectionDetails_Factory implements Factory<GetConnectionDetails> {
  /**
   * Finishes injection on each GetConnectionDetails after it is constructed, covering members that
   * are not constructor parameters.
   */
  private final MembersInjector<GetConnectionDetails> getConnectionDetailsMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<PrinterRepository> printerRepositoryProvider;

  public GetConnectionDetails_Factory(
      MembersInjector<GetConnectionDetails> getConnectionDetailsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    // Effective only with -ea; with assertions off a null provider passes here and breaks at the
    // first get().
    assert getConnectionDetailsMembersInjector != null;
    this.getConnectionDetailsMembersInjector = getConnectionDetailsMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert printerRepositoryProvider != null;
    this.printerRepositoryProvider = printerRepositoryProvider;
  }

  @Override public GetConnectionDetails get() {
    // Each call constructs a new GetConnectionDetails; the factory keeps no reference to what it
    // returns.
    return MembersInjectors.injectMembers(
        getConnectionDetailsMembersInjector,
        new GetConnectionDetails(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            printerRepositoryProvider.get()));
  }

  /**
   * Same effect as the constructor; exposes only the Factory interface to the caller.
   */
  public static Factory<GetConnectionDetails> create(
      MembersInjector<GetConnectionDetails> getConnectionDetailsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    return new GetConnectionDetails_Factory(
        getConnectionDetailsMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        printerRepositoryProvider);
  }
}
