/*
 * Declares the operations a printer list view offers to its controller: redrawing the list and its
 * refresh indicator, removing entries, showing errors or messages, and opening other screens.
 */
package com.selnelin.poloprint.ui.printer_settings;

import com.selnelin.poloprint.model.PrinterModel;

import java.util.List;

public interface PrinterListScreen {
    void updateUi(List<PrinterModel> printerList);

    void setRefreshing(boolean refreshing);

    void deleteFromAdapter(int position);

    void deleteNotConnectedFromAdapter();

    void showNameExists();

    void showEditFailure();

    void showSnackbar(String message);

    void navigateToStatusActivity();

    void navigateToPrinterDetailsActivity(int printerId);
}
