package com.selnelin.poloprint.ui.cloud_models;

import com.selnelin.poloprint.model.FilesModel;

/**
 * View contract of the cloud models page; positions are indexes in the displayed list.
 */
public interface CloudModelsScreen {
    void updateUi(FilesModel filesModel);
    void toggleFileView(int position);
    /**
     * The position is the row's index in the displayed list when the call is made.
     */
    void deleteFileFromAdapter(int position);
    void showProgress(String text);
    void showToast(String message);
    void navigateToSlicer(String apiUrl);
}
