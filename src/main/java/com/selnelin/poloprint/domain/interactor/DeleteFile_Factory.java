/*
 * Makes DeleteFile use cases by reading three providers and constructing the object, then running
 * the members injector on it before returning. The dependencies are a thread executor, a
 * post-execution thread and a printer repository. The factory only stores the four references;
 * every get() call repeats the provider lookups and returns a fresh DeleteFile.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteFile_Factory implements Factory<DeleteFile> {
  /**
   * Completes injection on the DeleteFile built in get() after its constructor has run.
   */
  private final MembersInjector<DeleteFile> deleteFileMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<PrinterRepository> printerRepositoryProvider;

  public DeleteFile_Factory(
      MembersInjector<DeleteFile> deleteFileMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    // These checks run only under -ea; without it, a null provider is kept and would throw when
    // get() dereferences it.
    assert deleteFileMembersInjector != null;
    this.deleteFileMembersInjector = deleteFileMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert printerRepositoryProvider != null;
    this.printerRepositoryProvider = printerRepositoryProvider;
  }

  @Override public DeleteFile get() {
    // Dependencies are obtained lazily here, so a provider's value is fetched per call rather than
    // once per factory.
    return MembersInjectors.injectMembers(
        deleteFileMembersInjector,
        new DeleteFile(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            printerRepositoryProvider.get()));
  }

  /**
   * Static entry point that simply forwards all four arguments to the constructor.
   */
  public static Factory<DeleteFile> create(
      MembersInjector<DeleteFile> deleteFileMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    return new DeleteFile_Factory(
        deleteFileMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        printerRepositoryProvider);
  }
}
