/*
 * Activity that injects its presenter, finds a single text view and asks the presenter to load the
 * printer whose id the launching intent carries. The presenter answers through showPrinter, which
 * fills a formatted string resource with six of the printer's fields.
 */
package com.selnelin.poloprint.ui.printer_settings;

import android.os.Bundle;
import android.widget.TextView;

import com.selnelin.poloprint.R;
import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.model.PrinterModel;
import com.selnelin.poloprint.ui.Navigator;
import com.selnelin.poloprint.ui.templates.BaseActivity;
import com.selnelin.poloprint.ui.templates.Presenter;

import javax.inject.Inject;

/**
 * Shows the saved fields of the printer whose id the intent carries.
 */
public class PrinterDetailsActivity extends BaseActivity<PrinterDetailsScreen>
        implements PrinterDetailsScreen {

    @Inject
    PrinterDetailsPresenter mPresenter;

    private TextView mDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate and before loadPrinter, both of which rely on
        // mPresenter.
        SetupApplication.get(this).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_details);
        mDetails = (TextView) findViewById(R.id.printer_details_text);
        // A missing extra gives -1, which matches no printer unless a saved one has that id, so
        // the text then stays empty.
        mPresenter.loadPrinter(getIntent().getLongExtra(Navigator.EXTRA_PRINTER_ID, -1));
    }

    @Override
    protected Presenter setPresenter() {
        return mPresenter;
    }

    @Override
    protected PrinterDetailsScreen setScreen() {
        return this;
    }

    @Override
    public void showPrinter(PrinterModel printer) {
        // The format arguments go in this order: name, host, port, machine type, machine name,
        // machine id.
        mDetails.setText(getString(R.string.printer_details_text, printer.name(), printer.host(),
                printer.port(), printer.machineType(), printer.machineName(), printer.machineID()));
    }
}
