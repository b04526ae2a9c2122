/*
 * Presenter for the printer details screen. loadPrinter starts GetPrinters with a subscriber that
 * holds the wanted id. For each list the use case emits, the subscriber maps every printer through
 * the list mapper and shows any whose id matches. Errors are only logged, so a failed load leaves
 * the screen as it was.
 */
package com.selnelin.poloprint.ui.printer_settings;

import com.selnelin.poloprint.domain.interactor.DefaultSubscriber;
import com.selnelin.poloprint.domain.interactor.GetPrinters;
import com.selnelin.poloprint.domain.model.Printer;
import com.selnelin.poloprint.mapper.PrinterModelMapper;
import com.selnelin.poloprint.model.PrinterModel;
import com.selnelin.poloprint.ui.templates.UseCasePresenter;

import java.util.List;

import timber.log.Timber;

/**
 * Shows the saved fields of one printer.
 */
public class PrinterDetailsPresenter extends UseCasePresenter<PrinterDetailsScreen> {
    private final GetPrinters mGetPrinters;
    private final PrinterModelMapper.ListMapper mListMapper;
    private PrinterDetailsScreen mScreen;

    public PrinterDetailsPresenter(GetPrinters getPrinters, PrinterModelMapper.ListMapper listMapper) {
        // The mapper and the use case are also handed to the base class.
        super(listMapper, getPrinters);
        mGetPrinters = getPrinters;
        mListMapper = listMapper;
    }

    @Override
    protected void onInitialize(PrinterDetailsScreen screen) {
        mScreen = screen;
    }

    public void loadPrinter(long printerId) {
        mGetPrinters.execute(new PrintersSubscriber(printerId));
    }

    private final class PrintersSubscriber extends DefaultSubscriber<List<Printer>> {
        private final long mPrinterId;

        private PrintersSubscriber(long printerId) {
            mPrinterId = printerId;
        }

        @Override
        public void onNext(List<Printer> printers) {
            for (PrinterModel printer : mListMapper.call(printers)) {
                // Every matching printer is shown in turn. With duplicate ids, the text view ends
                // up with the last match.
                if (printer.id() == mPrinterId) {
                    mScreen.showPrinter(printer);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Only logged; the screen gets no error message.
            Timber.e(e, null);
        }
    }
}
