/*
 * Lets a presenter hand one printer to the details view for display.
 */
package com.selnelin.poloprint.ui.printer_settings;

import com.selnelin.poloprint.model.PrinterModel;

public interface PrinterDetailsScreen {
    void showPrinter(PrinterModel printer);
}
