/*
 * Drives the cloud models page. On each resume it loads the file list through GetFiles and pushes
 * the mapped FilesModel to the screen. Row clicks toggle selection, or delete, select, slice, save
 * or print a file. Saving and printing download the file with OkHttp, sending the API key from
 * shared preferences. The bytes then go to a local file or to TcpUdpService. The screen reference
 * set in onInitialize is used by every callback.
 */
package com.selnelin.poloprint.ui.cloud_models;

import android.os.Handler;
import android.os.Looper;

import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.domain.interactor.DefaultSubscriber;
import com.selnelin.poloprint.domain.interactor.DeleteFile;
import com.selnelin.poloprint.domain.interactor.GetFiles;
import com.selnelin.poloprint.domain.interactor.SendFileCommand;
import com.selnelin.poloprint.domain.model.Files;
import com.selnelin.poloprint.mapper.FilesMapper;
import com.selnelin.poloprint.servicesTcpUdp.TcpUdpService;
import com.selnelin.poloprint.ui.templates.UseCasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;


import timber.log.Timber;

/**
 * Presenter for the cloud models page: the files of the printer's HTTP API, printed by downloading
 * them and sending the bytes to the printer over TCP.
 */
public class CloudModelsPresenter extends UseCasePresenter<CloudModelsScreen>
        implements CloudModelViewHolder.Listener {
    private final GetFiles mGetFiles;
    private final FilesMapper mFilesMapper;
    private final DeleteFile mDeleteFile;
    private final SendFileCommand mSendFileCommand;
    /**
     * One client per presenter, used only for the downloads below.
     */
    private final OkHttpClient mClient = new OkHttpClient();
    // Download and upload callbacks come on network threads; views are updated on the main looper.
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until onInitialize; every callback below dereferences it.
     */
    private CloudModelsScreen mScreen;

    public CloudModelsPresenter(GetFiles getFiles, FilesMapper filesMapper, DeleteFile deleteFile,
                                SendFileCommand sendFileCommand) {
        super(filesMapper, getFiles, deleteFile, sendFileCommand);
        mGetFiles = getFiles;
        mFilesMapper = filesMapper;
        mDeleteFile = deleteFile;
        mSendFileCommand = sendFileCommand;
    }

    @Override protected void onInitialize(CloudModelsScreen screen) {
        mScreen = screen;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page reloads the list.
        mGetFiles.execute(new FilesSubscriber());
    }

    @Override
    public void fileViewClicked(int position) {
        mScreen.toggleFileView(position);
    }

    @Override
    public void deleteButtonClicked(String apiUrl, int position) {
        // The row index is captured at click time and used to remove the row only when the delete
        // completes; on error the row stays.
        mDeleteFile.execute(new DeleteFileSubscriber(position), apiUrl);
    }

    /**
     * Selects the file on the printer's HTTP API and prints it.
     */
    @Override
    public void loadButtonClicked(String apiUrl) {
        mSendFileCommand.execute(new FileCommandSubscriber(), apiUrl);
    }

    @Override
    public void sliceButtonClicked(String apiUrl) {
        mScreen.navigateToSlicer(apiUrl);
    }

    /**
     * Saves the file in the app's files directory.
     */
    @Override
    public void downloadButtonClicked(String url) {
        download(url, new DownloadCallback() {
            @Override void onBytes(String name, byte[] bytes) throws IOException {
                // The name is the URL's last path segment, so .../files/local/part.gcode saves as
                // part.gcode in getFilesDir(). FileOutputStream overwrites a file of the same
                // name.
                File file = new File(SetupApplication.getContext().getFilesDir(), name);
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
                mHandler.post(() -> mScreen.showToast("Downloaded " + file.getPath()));
            }

            @Override void onFailed() {
                mHandler.post(() -> mScreen.showToast("Download failed"));
            }
        });
    }

    /**
     * Downloads the file, then the service sends it over TCP; the printer starts it when the
     * upload ends.
     */
    @Override
    public void printButtonClicked(String downloadUrl, String apiUrl) {
        // A fresh listener per print keeps each send's progress and result separate.
        final OnDownloadListener listener = new PrintListener();
        download(downloadUrl, new DownloadCallback() {
            @Override void onBytes(String name, byte[] bytes) {
                TcpUdpService service = TcpUdpService.getInstance();
                // Without a running service or its UDP client nothing is sent, and the failure is
                // reported through the same listener.
                if (service == null || service.getUdpClient() == null) {
                    listener.onDownloadFailed();
                    return;
                }
                // The whole file is held in memory; progress and the final result come back
                // through the listener.
                service.sendGcodeBuffer(name, bytes, bytes.length, listener);
            }

            @Override void onFailed() {
                listener.onDownloadFailed();
            }
        });
    }

    private void download(String url, DownloadCallback callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for a malformed URL. In that case onFailed runs at once on
        // the calling thread, not on a network thread.
        if (httpUrl == null) {
            callback.onFailed();
            return;
        }
        // The key is read from shared preferences at each download; when it is missing, an empty
        // header value is sent.
        Request request = new Request.Builder()
                .url(httpUrl)
                .header("X-Api-Key", SetupApplication.getSharePre().getString("api_key", ""))
                .build();
        // Asynchronous: the callback runs later on an OkHttp thread.
        mClient.newCall(request).enqueue(callback);
    }

    /**
     * Gets the whole body and the file name (last path segment) on an OkHttp thread.
     */
    private abstract static class DownloadCallback implements Callback {
        abstract void onBytes(String name, byte[] bytes) throws IOException;

        abstract void onFailed();

        @Override public void onFailure(Call call, IOException e) {
            Timber.e(e, null);
            onFailed();
        }

        @Override public void onResponse(Call call, Response response) {
            // Try-with-resources closes the body on every path. A non-2xx code is turned into an
            // IOException, so it takes the same failure path as network errors.
            try (ResponseBody body = response.body()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                List<String> segments = call.request().url().pathSegments();
                // body.bytes() reads the whole body into memory. An IOException from onBytes, such
                // as a failed file write, also ends in onFailure.
                onBytes(segments.get(segments.size() - 1), body.bytes());
            } catch (IOException e) {
                onFailure(call, e);
            }
        }
    }

    private final class PrintListener implements OnDownloadListener {
        /**
         * Each percent becomes a progress line such as "Sending 42%"; success and failure clear it
         * before their toast.
         */
        @Override public void onDownloading(int percent) {
            mHandler.post(() -> mScreen.showProgress("Sending " + percent + "%"));
        }

        @Override public void onDownloadFailed() {
            mHandler.post(() -> {
                mScreen.showProgress("");
                mScreen.showToast("Sending the file failed");
            });
        }

        @Override public void onDownloadSuccess(String s) {
            mHandler.post(() -> {
                mScreen.showProgress("");
                mScreen.showToast("File sent to the printer");
            });
        }
    }

    private final class FilesSubscriber extends DefaultSubscriber<Files> {
        /**
         * The error is logged and shown as a toast; the list keeps its previous contents.
         */
        @Override public void onError(Throwable e) {
            Timber.e(e, null);
            mScreen.showToast("Error loading files");
        }

        @Override public void onNext(Files files) {
            // Each emitted Files value is mapped and replaces the whole list.
            mScreen.updateUi(mFilesMapper.call(files));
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

        /**
         * Removal waits for completion rather than onNext, so the row disappears only after the
         * delete finished without error.
         */
        @Override public void onCompleted() {
            mScreen.deleteFileFromAdapter(mPosition);
        }
    }

    private final class FileCommandSubscriber extends DefaultSubscriber<Boolean> {
        @Override public void onError(Throwable e) {
            Timber.e(e, null);
            mScreen.showToast("Error sending command");
        }

        @Override public void onCompleted() {
            mScreen.showToast("Command sent");
        }
    }

    /**
     * Progress of sending a file to the printer; WTcpClient calls it from its network threads.
     */
    public interface OnDownloadListener {
        void onDownloading(int percent);

        void onDownloadFailed();

        void onDownloadSuccess(String s);
    }
}
