/*
 * Declares the operations a files screen must offer: showing errors, warnings, toasts, progress
 * and an empty state, refreshing its display from a FilesModel, switching fragments, removing an
 * adapter row, and exposing its Activity and Context.
 */
package com.selnelin.poloprint.ui.files;

import android.app.Activity;
import android.content.Context;

import com.selnelin.poloprint.model.FilesModel;

public interface FilesScreen {
    void displayConnectErrSnackBar();
    void displayNoSDWarning();
    void showToast(String message);
    Activity getFilesActivity();
    void updateUi(FilesModel filesModel);
    void setFragment(int position);
    void disableRefreshing();
    Context context();
    void displayDisablePrintCloudModelWarning(boolean disable);
    void showPrintMessage(boolean isFile);
    void showProgressBar();
    void showEmptyScreen();
    void deleteFileFromAdapter(int position);
}
