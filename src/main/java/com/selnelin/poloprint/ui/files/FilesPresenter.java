/*
 * Presenter for the files page. The listing is asynchronous: execute checks the printer link,
 * shows the spinner and asks TcpUdpService for the file list. The replies come back as FilesModel
 * events on the event bus, pass through subscribedEvent into onEvent, and reach the screen on the
 * UI thread. Printing and cancelling call the service directly, while upload, delete, the file
 * command and arbitrary G-code run as use cases whose subscribers answer with toasts or by
 * removing a row. Each call to checkPrinterLink also updates the screen's warning.
 */
package com.selnelin.poloprint.ui.files;

import com.selnelin.poloprint.domain.interactor.DefaultSubscriber;
import com.selnelin.poloprint.domain.interactor.DeleteFile;
import com.selnelin.poloprint.domain.interactor.GetFiles;
import com.selnelin.poloprint.domain.interactor.SendArbitraryCommand;
import com.selnelin.poloprint.domain.interactor.SendFileCommand;
import com.selnelin.poloprint.domain.interactor.UploadFile;
import com.selnelin.poloprint.error.ConnectionError;
import com.selnelin.poloprint.mapper.ArbitraryCommandMapper;
import com.selnelin.poloprint.mapper.FileCommandModelMapper;
import com.selnelin.poloprint.mapper.FilesMapper;
import com.selnelin.poloprint.model.FilesModel;
import com.selnelin.poloprint.servicesTcpUdp.TcpUdpService;
import com.selnelin.poloprint.ui.templates.UseCaseEventPresenter;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Presenter for the files page: the SD card listing comes over UDP as FilesModel events; uploads and
 * prints go through the TCP/UDP service, deletes and commands through the HTTP API.
 */
public class FilesPresenter extends UseCaseEventPresenter<FilesScreen, FilesModel> {
    private final FileCommandModelMapper mFileCommandModelMapper;
    private final SendFileCommand mSendFileCommand;
    private final DeleteFile mDeleteFile;
    private final UploadFile mUploadFile;
    private final ArbitraryCommandMapper mArbitraryCommandMapper;
    private final SendArbitraryCommand mSendArbitraryCommand;
    private FilesScreen mScreen;

    @Inject public FilesPresenter(GetFiles getFiles,
                                  FilesMapper filesMapper,
                                  FileCommandModelMapper fileCommandModelMapper,
                                  SendFileCommand sendFileCommand,
                                  DeleteFile deleteFile,
                                  UploadFile uploadFile,
                                  EventBus eventBus,
                                  ArbitraryCommandMapper arbitraryCommandMapper,
                                  SendArbitraryCommand sendArbitraryCommand) {
        // GetFiles goes only to the base class. The listing itself is requested from TcpUdpService
        // in execute.
        super(eventBus, getFiles, sendFileCommand, deleteFile, uploadFile, sendArbitraryCommand);
        mFileCommandModelMapper = fileCommandModelMapper;
        mSendFileCommand = sendFileCommand;
        mDeleteFile = deleteFile;
        mUploadFile = uploadFile;
        mArbitraryCommandMapper = arbitraryCommandMapper;
        mSendArbitraryCommand = sendArbitraryCommand;
    }

    @Override protected void onInitialize(FilesScreen screen) {
        mScreen = screen;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume refreshes the listing.
        execute();
    }

    /**
     * Asks the printer for its file list; the replies arrive as FilesModel events.
     */
    @Override public void execute() {
        // Without a link the listing is never requested, so refreshing is switched off here.
        // Otherwise the swipe spinner would keep running.
        if (!checkPrinterLink()) {
            mScreen.displayConnectErrSnackBar();
            mScreen.disableRefreshing();
            return;
        }
        mScreen.showProgressBar();
        // The progress bar shown above is hidden only when onEvent passes a listing to updateUi or
        // showEmptyScreen.
        TcpUdpService.getFileList();
    }

    @Subscribe
    @Override
    public void subscribedEvent(Object o) {
        // Events of any other type are ignored. A plain @Subscribe method runs on the posting
        // thread, so the connection error is moved to the UI thread.
        if (o instanceof FilesModel) {
            onEvent((FilesModel) o);
        }
        else if (o instanceof ConnectionError) {
            mScreen.getFilesActivity().runOnUiThread(() -> mScreen.displayConnectErrSnackBar());
        }
    }

    /**
     * Events come from the UDP thread, which keeps adding to the posted list, so the screen gets a
     * copy. A total of "-1" only marks the end of the listing; no event tells that the SD card is
     * missing. A listing came over the link, so the warning goes.
     */
    @Override
    protected void onEvent(FilesModel event) {
        // Only the file list is copied; free and total are passed through unchanged.
        final FilesModel model = FilesModel.builder()
                .fileModels(new ArrayList<>(event.fileModels()))
                .free(event.free())
                .total(event.total())
                .build();
        mScreen.getFilesActivity().runOnUiThread(() -> {
            mScreen.displayDisablePrintCloudModelWarning(false);
            // An empty listing shows the empty text and clears the rows instead of showing a blank
            // list.
            if (model.fileModels().isEmpty()) {
                mScreen.showEmptyScreen();
            }
            else {
                mScreen.updateUi(model);
            }
            mScreen.disableRefreshing();
        });
    }

    public void uploadFile(File file) {
        if (checkPrinterLink()) {
            // With no link the upload is dropped; only the warning tells the user.
            mUploadFile.execute(new UploadFileSubscriber(), file);
        }
    }

    public void printFile(FilesModel.FileModel fileModel) {
        if (!checkPrinterLink()) {
            return;
        }
        // The file is printed by its name on the SD card. The screen then shows the start message
        // and switches to page 0.
        TcpUdpService.getInstance().printSDFile(fileModel.name());
        mScreen.showPrintMessage(true);
        mScreen.setFragment(0);
    }

    public void cancelPrint() {
        // There is no link check here, so the warning is left as it is. stop() is called only when
        // a service instance exists.
        if (TcpUdpService.getInstance() != null) {
            TcpUdpService.getInstance().stop();
        }
    }

    public void deleteFile(FilesModel.FileModel fileModel, int position) {
        // There is no link check for deletes. The row position is captured now and used unchanged
        // when the delete completes.
        mDeleteFile.execute(new DeleteFileSubscriber(position), mFileCommandModelMapper.call(fileModel));
    }

    public void sendFileCommand(FilesModel.FileModel fileModel) {
        // Like delete, both command paths skip checkPrinterLink and report through the shared
        // CommandSubscriber.
        mSendFileCommand.execute(new CommandSubscriber(), mFileCommandModelMapper.call(fileModel));
    }

    public void sendArbitraryCommand(String gcode) {
        mSendArbitraryCommand.execute(new CommandSubscriber(), mArbitraryCommandMapper.call(gcode));
    }

    /**
     * Printing needs the service's UDP link to the printer; the screen's warning follows it.
     */
    private boolean checkPrinterLink() {
        TcpUdpService service = TcpUdpService.getInstance();
        // Both a service instance and its UDP client must exist. Example: a running service with a
        // null UDP client gives false and shows the warning.
        boolean linked = service != null && service.getUdpClient() != null;
        mScreen.displayDisablePrintCloudModelWarning(!linked);
        return linked;
    }

    /**
     * The upload is queued over TCP; the service prints the file when the printer confirms it.
     */
    private final class UploadFileSubscriber extends DefaultSubscriber<Boolean> {
        @Override public void onError(Throwable e) {
            Timber.e(e, null);
            mScreen.showToast("Error uploading file");
        }

        @Override public void onCompleted() {
            mScreen.showToast("File uploaded");
            // On success the user sees the upload toast and then the print message, and the status
            // screen moves to page 0.
            mScreen.showPrintMessage(true);
            mScreen.setFragment(0);
        }
    }

    private final class DeleteFileSubscriber extends DefaultSubscriber<Boolean> {
        private final int mPosition;

        private DeleteFileSubscriber(int position) {
            mPosition = position;
        }

        @Override public void onError(Throwable e) {
            Timber.e(e, null);
            mScreen.showToast("Error deleting file");
        }

        @Override public void onCompleted() {
            // The row is removed only after the delete succeeds; a failure leaves the list
            // untouched.
            mScreen.deleteFileFromAdapter(mPosition);
        }
    }

    /**
     * Shared by the file command and arbitrary G-code, so both report with the same toasts.
     */
    private final class CommandSubscriber extends DefaultSubscriber<Boolean> {
        @Override public void onError(Throwable e) {
            Timber.e(e, null);
            mScreen.showToast("Error sending command");
        }

        @Override public void onCompleted() {
            mScreen.showToast("Command sent");
        }
    }
}
