/*
 * Shows the printer list screen and passes each user action on to PrinterListPresenter. The
 * presenter calls back through the PrinterListScreen methods here to fill the adapter, toggle the
 * progress view, show toasts and navigate. Row actions arrive from PrinterListAdapter through its
 * Listener. Rename opens a dialog first, details navigates directly, and the other actions go
 * straight to the presenter. Choosing a printer ends with a move to the status screen, which also
 * finishes this activity.
 */
package com.selnelin.poloprint.ui.printer_settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selnelin.poloprint.R;
import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.model.PrinterModel;
import com.selnelin.poloprint.ui.templates.BaseActivity;
import com.selnelin.poloprint.ui.templates.Presenter;

import java.util.List;

import javax.inject.Inject;

/**
 * Saved and announced printers; choosing one makes it the active printer.
 */
public class PrinterListActivity extends BaseActivity<PrinterListScreen>
        implements PrinterListScreen, PrinterListAdapter.Listener {

    /**
     * Set by the inject call at the top of onCreate and null until then.
     */
    @Inject
    PrinterListPresenter mPresenter;

    private PrinterListAdapter mAdapter;
    private View mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so mPresenter is already set if the base class
        // reads setPresenter() during its own onCreate.
        SetupApplication.get(this).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_list);

        mProgress = findViewById(R.id.printer_list_progress);
        // The activity itself is the adapter's Listener, so row taps come back to the on...Clicked
        // methods below.
        mAdapter = new PrinterListAdapter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.printer_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.printer_list_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the saved printers; the progress view shows until the load completes or
                // fails.
                mPresenter.execute();
            }
        });
        findViewById(R.id.printer_list_delete_not_connected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every loaded printer whose host is not in the service's discovered IP
                // list.
                mPresenter.deleteNotConnected();
            }
        });
    }

    @Override
    protected Presenter setPresenter() {
        return mPresenter;
    }

    @Override
    protected PrinterListScreen setScreen() {
        return this;
    }

    @Override
    public void updateUi(List<PrinterModel> printerList) {
        mAdapter.setPrinters(printerList);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // GONE rather than INVISIBLE, so the hidden progress view takes no room in the layout.
        mProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void deleteFromAdapter(int position) {
        // Removes just one row in place without reloading from storage; position is the one the
        // row had when its delete button was tapped.
        mAdapter.remove(position);
    }

    @Override
    public void deleteNotConnectedFromAdapter() {
        // The rows left are the saved ones, so the list is loaded again.
        mPresenter.execute();
    }

    @Override
    public void showNameExists() {
        Toast.makeText(this, R.string.printer_name_exists, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEditFailure() {
        Toast.makeText(this, R.string.printer_edit_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackbar(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToStatusActivity() {
        // finish() drops this list from the back stack, so going back from the status screen does
        // not return here.
        getNavigator().navigateToStatusActivity(this, true);
        finish();
    }

    @Override
    public void navigateToPrinterDetailsActivity(int printerId) {
        getNavigator().navigateToPrinterDetailsActivity(this, printerId);
    }

    @Override
    public void onPrinterClicked(PrinterModel printer) {
        mPresenter.printerSelected(printer);
    }

    @Override
    public void onRenameClicked(final PrinterModel printer) {
        // Pre-filled with the current name; the raw text, blank or not, goes to the presenter,
        // which trims and checks it.
        final EditText name = new EditText(this);
        name.setText(printer.name());
        new AlertDialog.Builder(this)
                .setTitle(R.string.printer_rename)
                .setView(name)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.renamePrinter(printer, name.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onDetailsClicked(PrinterModel printer) {
        // The Long id is narrowed with intValue() because the navigator takes an int.
        navigateToPrinterDetailsActivity(printer.id().intValue());
    }

    @Override
    public void onDeleteClicked(PrinterModel printer, int position) {
        // position is the row's adapter position at tap time, and the presenter keeps it until the
        // delete succeeds.
        mPresenter.deletePrinter(printer, position);
    }
}
