/*
 * Android fragment for the cloud models page. It inflates a list and a progress line, builds the
 * adapter with the injected presenter as its row listener, and hands the presenter and itself to
 * BaseFragmentListener. The presenter then drives it through the CloudModelsScreen calls. Each of
 * those calls passes straight on to the adapter, the text view, a toast or the navigator.
 */
package com.selnelin.poloprint.ui.cloud_models;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selnelin.poloprint.R;
import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.model.FilesModel;
import com.selnelin.poloprint.ui.templates.BaseActivity;
import com.selnelin.poloprint.ui.templates.BaseFragmentListener;
import com.selnelin.poloprint.ui.templates.Presenter;

import javax.inject.Inject;

/**
 * Cloud models page of the status screen: the files of the printer's HTTP API.
 */
public class CloudModelsFragment extends BaseFragmentListener<CloudModelsScreen> implements CloudModelsScreen {
    @Inject CloudModelsPresenter mPresenter;

    private TextView mProgressTextView;
    private CloudModelsAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mPresenter is already set when the base class's
        // onCreate runs.
        SetupApplication.get(getActivity()).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cloud_models, container, false);
        mProgressTextView = (TextView) view.findViewById(R.id.cloud_models_progress_text_view);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.cloud_models_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The presenter implements the view holder listener, so row taps go straight to it.
        mAdapter = new CloudModelsAdapter(mPresenter);
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    protected Presenter setPresenter() {
        return mPresenter;
    }

    @Override
    protected CloudModelsScreen setScreen() {
        return this;
    }

    @Override
    public void updateUi(FilesModel filesModel) {
        // Replaces the whole list and clears any selection.
        mAdapter.setFiles(filesModel.fileModels());
    }

    @Override
    public void toggleFileView(int position) {
        mAdapter.toggle(position);
    }

    @Override
    public void deleteFileFromAdapter(int position) {
        mAdapter.removeFile(position);
    }

    @Override
    public void showProgress(String text) {
        // An empty string clears the line; the presenter passes one when a send ends.
        mProgressTextView.setText(text);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The hosting activity must be a BaseActivity, or the cast throws ClassCastException.
     */
    @Override
    public void navigateToSlicer(String apiUrl) {
        ((BaseActivity) getActivity()).getNavigator().navigateToSlicerActivity(getContext(), apiUrl);
    }
}
