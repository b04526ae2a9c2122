/*
 * Fragment for the files page. It inflates the list, swipe refresh, progress bar, empty text,
 * print warning and G-code field, and forwards each user action to FilesPresenter. The presenter
 * answers through the FilesScreen methods, which show rows, the empty state, toasts and the
 * warning. An upload goes through the system picker: the picked content Uri is copied into the
 * cache directory, and the copy is passed to the presenter as a File. The adapter is built with
 * the same injected presenter, so row clicks also reach it.
 */
package com.selnelin.poloprint.ui.files;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selnelin.poloprint.R;
import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.model.FilesModel;
import com.selnelin.poloprint.ui.status.StatusActivity;
import com.selnelin.poloprint.ui.templates.BaseFragmentListener;
import com.selnelin.poloprint.ui.templates.Presenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

import javax.inject.Inject;

/**
 * Files page of the status screen: the files on the printer's SD card, upload of a local file,
 * cancel of the print and a G-code command line.
 */
public class FilesFragment extends BaseFragmentListener<FilesScreen> implements FilesScreen {
    /**
     * Request code of the picker; onActivityResult ignores results that carry any other code.
     */
    private static final int REQUEST_UPLOAD = 1;

    @Inject FilesPresenter mPresenter;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mProgressBar;
    private TextView mEmptyTextView;
    private TextView mPrintWarningTextView;
    private EditText mGcodeEditText;
    private FilesAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is injected before super.onCreate, so it is set before the base fragment
        // can ask for it.
        SetupApplication.get(getActivity()).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files, container, false);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.files_swipe_refresh);
        // Pull to refresh runs the listing again. The spinner stops only when the presenter calls
        // disableRefreshing.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mPresenter.execute());
        mProgressBar = view.findViewById(R.id.files_progress_bar);
        mEmptyTextView = (TextView) view.findViewById(R.id.files_empty_text_view);
        mPrintWarningTextView = (TextView) view.findViewById(R.id.files_print_warning_text_view);
        mGcodeEditText = (EditText) view.findViewById(R.id.files_gcode_edit_text);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.files_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FilesAdapter(mPresenter);
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.files_upload_button).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE),
                REQUEST_UPLOAD));
        view.findViewById(R.id.files_cancel_button).setOnClickListener(v -> mPresenter.cancelPrint());
        view.findViewById(R.id.files_gcode_send_button).setOnClickListener(
                v -> mPresenter.sendArbitraryCommand(mGcodeEditText.getText().toString()));
        return view;
    }

    /**
     * The picked document is copied to the cache, as the upload sends a file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored.
        if (requestCode != REQUEST_UPLOAD || resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = data.getData();
        // The cache copy is named after the last segment of the Uri path. Two picks whose paths
        // end alike write to the same cache file, and the second replaces the first.
        File file = new File(getContext().getCacheDir(), new File(uri.getPath()).getName());
        try (InputStream in = getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream. Example:
            // a 20000-byte file is written as 8192, 8192 and 3616 bytes.
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // If the copy fails, the IOException message is shown and the presenter is never
            // called.
            showToast(e.getMessage());
            return;
        }
        mPresenter.uploadFile(file);
    }

    @Override
    protected Presenter setPresenter() {
        return mPresenter;
    }

    @Override
    protected FilesScreen setScreen() {
        return this;
    }

    @Override
    public void displayConnectErrSnackBar() {
        showToast(getString(R.string.connect_error));
    }

    @Override
    public void displayNoSDWarning() {
        showToast(getString(R.string.files_no_sd));
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Activity getFilesActivity() {
        return getActivity();
    }

    @Override
    public void updateUi(FilesModel filesModel) {
        mProgressBar.setVisibility(View.GONE);
        mEmptyTextView.setVisibility(View.GONE);
        // Hides both the spinner and the empty text before showing the new rows.
        mAdapter.setFiles(filesModel.fileModels());
    }

    /**
     * The host activity must be a StatusActivity, or the cast throws ClassCastException.
     */
    @Override
    public void setFragment(int position) {
        ((StatusActivity) getActivity()).setFragment(position);
    }

    @Override
    public void disableRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void displayDisablePrintCloudModelWarning(boolean disable) {
        // The presenter sets this on every link check: visible when no printer link exists, hidden
        // otherwise.
        mPrintWarningTextView.setVisibility(disable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPrintMessage(boolean isFile) {
        showToast(getString(R.string.files_print_file_started));
    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyScreen() {
        mProgressBar.setVisibility(View.GONE);
        mEmptyTextView.setVisibility(View.VISIBLE);
        // Clears the old rows, so the empty text does not show next to a stale list.
        mAdapter.setFiles(Collections.<FilesModel.FileModel>emptyList());
    }

    @Override
    public void deleteFileFromAdapter(int position) {
        // position is the one captured when the delete icon was clicked.
        mAdapter.removeFile(position);
    }
}
