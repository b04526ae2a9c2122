/*
 * Builds GetFiles use cases. get() pulls a thread executor, a post-execution thread and a printer
 * repository from their providers and constructs a GetFiles with them. It then runs member
 * injection on the result before handing it out. The four dependencies are stored once in final
 * fields, while a new GetFiles is made on every call.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetFiles_Factory implements Factory<GetFiles> {
  /**
   * Applied to the GetFiles built in get(), after its constructor has run.
   */
  private final MembersInjector<GetFiles> getFilesMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<PrinterRepository> printerRepositoryProvider;

  public GetFiles_Factory(
      MembersInjector<GetFiles> getFilesMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    // Checked only when assertions are enabled; without them nulls go unnoticed until get().
    assert getFilesMembersInjector != null;
    this.getFilesMembersInjector = getFilesMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert printerRepositoryProvider != null;
    this.printerRepositoryProvider = printerRepositoryProvider;
  }

  @Override public GetFiles get() {
    // Providers are queried per call in argument order, and the injected object itself is
    // returned.
    return MembersInjectors.injectMembers(
        getFilesMembersInjector,
        new GetFiles(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            printerRepositoryProvider.get()));
  }

  /**
   * Static helper that forwards its four arguments to the constructor unchanged.
   */
  public static Factory<GetFiles> create(
      MembersInjector<GetFiles> getFilesMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrinterRepository> printerRepositoryProvider) {
    return new GetFiles_Factory(
        getFilesMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        printerRepositoryProvider);
  }
}
