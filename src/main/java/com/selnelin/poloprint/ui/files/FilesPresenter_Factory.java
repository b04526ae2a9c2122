/*
 * Creates FilesPresenter objects for Dagger. The constructor stores one Provider for each
 * presenter dependency, plus a MembersInjector. Each get() call asks every provider for a value
 * and passes the values to the FilesPresenter constructor in a fixed order. It then runs member
 * injection on the new object before returning it. The static create method is a shortcut to the
 * same constructor.
 */
package com.selnelin.poloprint.ui.files;

import com.selnelin.poloprint.domain.interactor.DeleteFile;
import com.selnelin.poloprint.domain.interactor.GetFiles;
import com.selnelin.poloprint.domain.interactor.SendArbitraryCommand;
import com.selnelin.poloprint.domain.interactor.SendFileCommand;
import com.selnelin.poloprint.domain.interactor.UploadFile;
import com.selnelin.poloprint.mapper.ArbitraryCommandMapper;
import com.selnelin.poloprint.mapper.FileCommandModelMapper;
import com.selnelin.poloprint.mapper.FilesMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * All fields are final and set once in the constructor, so one factory instance can serve any
 * number of get() calls.
 */
public final class FilesPresenter_Factory implements Factory<FilesPresenter> {
  /**
   * Runs on each newly built presenter, after its constructor has returned, to fill in its
   * injectable members.
   */
  private final MembersInjector<FilesPresenter> filesPresenterMembersInjector;

  private final Provider<GetFiles> getFilesProvider;

  private final Provider<FilesMapper> filesMapperProvider;

  private final Provider<FileCommandModelMapper> fileCommandModelMapperProvider;

  private final Provider<SendFileCommand> sendFileCommandProvider;

  private final Provider<DeleteFile> deleteFileProvider;

  private final Provider<UploadFile> uploadFileProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Despite its name, this provider supplies an ArbitraryCommandMapper, which becomes the eighth
   * FilesPresenter constructor argument.
   */
  private final Provider<ArbitraryCommandMapper> listMapperProvider;

  private final Provider<SendArbitraryCommand> sendArbitraryCommandProvider;

  public FilesPresenter_Factory(
      MembersInjector<FilesPresenter> filesPresenterMembersInjector,
      Provider<GetFiles> getFilesProvider,
      Provider<FilesMapper> filesMapperProvider,
      Provider<FileCommandModelMapper> fileCommandModelMapperProvider,
      Provider<SendFileCommand> sendFileCommandProvider,
      Provider<DeleteFile> deleteFileProvider,
      Provider<UploadFile> uploadFileProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ArbitraryCommandMapper> listMapperProvider,
      Provider<SendArbitraryCommand> sendArbitraryCommandProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled. Without them, a
    // null provider is stored as is and first fails with a NullPointerException inside get().
    assert filesPresenterMembersInjector != null;
    this.filesPresenterMembersInjector = filesPresenterMembersInjector;
    assert getFilesProvider != null;
    this.getFilesProvider = getFilesProvider;
    assert filesMapperProvider != null;
    this.filesMapperProvider = filesMapperProvider;
    assert fileCommandModelMapperProvider != null;
    this.fileCommandModelMapperProvider = fileCommandModelMapperProvider;
    assert sendFileCommandProvider != null;
    this.sendFileCommandProvider = sendFileCommandProvider;
    assert deleteFileProvider != null;
    this.deleteFileProvider = deleteFileProvider;
    assert uploadFileProvider != null;
    this.uploadFileProvider = uploadFileProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert listMapperProvider != null;
    this.listMapperProvider = listMapperProvider;
    assert sendArbitraryCommandProvider != null;
    this.sendArbitraryCommandProvider = sendArbitraryCommandProvider;
  }

  @Override
  public FilesPresenter get() {
    // The argument order must match FilesPresenter's constructor parameters exactly. Injection
    // runs on the finished object, so the caller only receives a presenter whose injectable
    // members are already set. Each call builds a separate FilesPresenter.
    return MembersInjectors.injectMembers(
        filesPresenterMembersInjector,
        new FilesPresenter(
            getFilesProvider.get(),
            filesMapperProvider.get(),
            fileCommandModelMapperProvider.get(),
            sendFileCommandProvider.get(),
            deleteFileProvider.get(),
            uploadFileProvider.get(),
            eventBusProvider.get(),
            listMapperProvider.get(),
            sendArbitraryCommandProvider.get()));
  }

  /**
   * Static entry point that takes the same ten arguments as the constructor and returns the new
   * factory typed as Factory<FilesPresenter>.
   */
  public static Factory<FilesPresenter> create(
      MembersInjector<FilesPresenter> filesPresenterMembersInjector,
      Provider<GetFiles> getFilesProvider,
      Provider<FilesMapper> filesMapperProvider,
      Provider<FileCommandModelMapper> fileCommandModelMapperProvider,
      Provider<SendFileCommand> sendFileCommandProvider,
      Provider<DeleteFile> deleteFileProvider,
      Provider<UploadFile> uploadFileProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ArbitraryCommandMapper> listMapperProvider,
      Provider<SendArbitraryCommand> sendArbitraryCommandProvider) {
    return new FilesPresenter_Factory(
        filesPresenterMembersInjector,
        getFilesProvider,
        filesMapperProvider,
        fileCommandModelMapperProvider,
        sendFileCommandProvider,
        deleteFileProvider,
        uploadFileProvider,
        eventBusProvider,
        listMapperProvider,
        sendArbitraryCommandProvider);
  }
}
