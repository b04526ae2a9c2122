/*
 * Drives the printer list screen. It loads saved printers into the view, adds printers heard by
 * network discovery, and handles choosing, renaming and deleting them through domain use cases.
 * Each use case runs with its own subscriber, whose callbacks update the screen, and several of
 * them call execute() again to reload the list. While the screen is resumed it polls until
 * TcpUdpService is up with an IP list, then opens broadcast listening, which onPause closes.
 * mPrinters keeps the last loaded list for deleteNotConnected, and onInitialize must set mScreen
 * before any other call.
 */
package com.selnelin.poloprint.ui.printer_settings;

import com.selnelin.poloprint.domain.interactor.AddPrinterDetailsNotReplace;
import com.selnelin.poloprint.domain.interactor.DefaultSubscriber;
import com.selnelin.poloprint.domain.interactor.DeletePrinterById;
import com.selnelin.poloprint.domain.interactor.DeletePrinterByIds;
import com.selnelin.poloprint.domain.interactor.GetPrinters;
import com.selnelin.poloprint.domain.interactor.SetActivePrinter;
import com.selnelin.poloprint.domain.interactor.SetPrinterPrefs;
import com.selnelin.poloprint.domain.interactor.VerifyPrinterEdit;
import com.selnelin.poloprint.domain.model.Printer;
import com.selnelin.poloprint.mapper.AddPrinterModelMapper;
import com.selnelin.poloprint.mapper.PrinterModelMapper;
import com.selnelin.poloprint.model.AddPrinterModel;
import com.selnelin.poloprint.model.PrinterModel;
import com.selnelin.poloprint.servicesTcpUdp.TcpUdpService;
import com.selnelin.poloprint.ui.templates.UseCaseEventPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Presenter of the printer list: saved printers, printers announced on the network, choosing,
 * deleting and renaming them.
 */
public class PrinterListPresenter extends UseCaseEventPresenter<PrinterListScreen, AddPrinterModel> {
    private final GetPrinters mGetPrinters;
    private final AddPrinterModelMapper mAddPrinterModelMapper;
    private final AddPrinterDetailsNotReplace mAddPrinterDetailsNotReplace;
    private final PrinterModelMapper.ListMapper mListMapper;
    private final SetPrinterPrefs mSetPrinterPrefs;
    private final SetActivePrinter mSetActivePrinter;
    private final DeletePrinterById mDeletePrinterById;
    private final DeletePrinterByIds mDeletePrinterByIds;
    private final VerifyPrinterEdit mVerifyPrinterEdit;
    private PrinterListScreen mScreen;
    /**
     * Last list from GetPrinters; it is empty until the first load, so deleteNotConnected before
     * then sends an empty id list.
     */
    private List<PrinterModel> mPrinters = Collections.emptyList();
    /**
     * Polling subscription made in onResume and cancelled in onPause, which expects onResume to
     * have run first.
     */
    private Subscription mOpenBrocast;

    @Inject
    public PrinterListPresenter(GetPrinters getPrinters,
                                AddPrinterModelMapper addPrinterModelMapper,
                                AddPrinterDetailsNotReplace addPrinterDetailsNotReplace,
                                PrinterModelMapper.ListMapper listMapper,
                                SetPrinterPrefs setPrinterPrefs,
                                SetActivePrinter setActivePrinter,
                                DeletePrinterById deletePrinterById,
                                DeletePrinterByIds deletePrinterByIds,
                                VerifyPrinterEdit verifyPrinterEdit,
                                EventBus eventBus) {
        // Hands the event bus and the seven use cases to the base class; the two mappers are kept
        // here only.
        super(eventBus, getPrinters, addPrinterDetailsNotReplace, setPrinterPrefs, setActivePrinter,
                deletePrinterById, deletePrinterByIds, verifyPrinterEdit);
        mGetPrinters = getPrinters;
        mAddPrinterModelMapper = addPrinterModelMapper;
        mAddPrinterDetailsNotReplace = addPrinterDetailsNotReplace;
        mListMapper = listMapper;
        mSetPrinterPrefs = setPrinterPrefs;
        mSetActivePrinter = setActivePrinter;
        mDeletePrinterById = deletePrinterById;
        mDeletePrinterByIds = deletePrinterByIds;
        mVerifyPrinterEdit = verifyPrinterEdit;
    }

    @Override
    protected void onInitialize(PrinterListScreen screen) {
        mScreen = screen;
    }

    @Override
    protected void onResume() {
        super.onResume();
        execute();
        // The service and its back thread's discovery server may come only after this: open it then.
        mOpenBrocast = Observable.interval(0, 200, TimeUnit.MILLISECONDS)
                .first(i -> TcpUdpService.getInstance() != null && TcpUdpService.getInstance().getPrinterIPs() != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    // Runs once on the main thread. first() lets through only the first tick on
                    // which the service and its IP list exist, checked at 0 ms and then every 200
                    // ms. It then completes, which ends the interval. resetBrocastReceiveIPs is
                    // called before openBrocast on each resume.
                    TcpUdpService.getInstance().resetBrocastReceiveIPs();
                    TcpUdpService.getInstance().openBrocast();
                });
    }

    @Override
    protected void onPause() {
        // Stops the polling if the service never appeared, so openBrocast cannot run after the
        // screen is paused.
        mOpenBrocast.unsubscribe();
        // The service may not exist at all; in that case closing is skipped.
        if (TcpUdpService.getInstance() != null) {
            TcpUdpService.getInstance().closeBrocast();
        }
        super.onPause();
    }

    /**
     * Printers announced by WUdpBroadcastServer, posted from its network thread.
     */
    @Subscribe
    @Override
    public void subscribedEvent(Object o) {
        // The bus delivers every event type here; only AddPrinterModel is handled and all others
        // are ignored.
        if (o instanceof AddPrinterModel) {
            onEvent((AddPrinterModel) o);
        }
    }

    @Override
    protected void onEvent(AddPrinterModel event) {
        // The model is mapped to its domain form; AddPrinterSubscriber reloads the list only when
        // the use case reports the printer as added.
        mAddPrinterDetailsNotReplace.execute(new AddPrinterSubscriber(),
                mAddPrinterModelMapper.call(event));
    }

    @Override
    public void execute() {
        // PrintersSubscriber hides the progress view again on completion or on error.
        mScreen.setRefreshing(true);
        mGetPrinters.execute(new PrintersSubscriber());
    }

    public void printerSelected(PrinterModel printer) {
        // Starts a chain. SetActivePrinterSubscriber saves the printer's prefs, and that
        // subscriber then starts the service's back thread for the printer's host and opens the
        // status screen.
        mSetActivePrinter.execute(new SetActivePrinterSubscriber(), printer.id());
    }

    public void deletePrinter(PrinterModel printer, int position) {
        // The row position travels with the subscriber, so only that row is removed after a
        // successful delete.
        mDeletePrinterById.execute(new DeletePrinterSubscriber(position), printer.id());
    }

    /**
     * Deletes the saved printers whose host the discovery has not heard.
     */
    public void deleteNotConnected() {
        // With no service or no IP list, ips is null and every loaded printer is selected. For
        // example, with hosts A and B loaded and ips [A], only B's id is selected.
        List<String> ips = TcpUdpService.getInstance() == null ? null
                : TcpUdpService.getInstance().getPrinterIPs();
        List<Long> ids = new ArrayList<>();
        for (PrinterModel printer : mPrinters) {
            if (ips == null || !ips.contains(printer.host())) {
                ids.add(printer.id());
            }
        }
        mDeletePrinterByIds.execute(new DeleteNotConnectedSubscriber(), ids);
    }

    public void renamePrinter(PrinterModel printer, String name) {
        // Blank or whitespace-only names stop here; the trimmed name is what gets saved, e.g. "
        // Bench  " becomes "Bench".
        if (name.trim().isEmpty()) {
            mScreen.showEditFailure();
            return;
        }
        // Every other field is copied from the model unchanged, so only the name differs from the
        // stored printer.
        Printer edited = Printer.builder()
                .id(printer.id())
                .name(name.trim())
                .apiKey(printer.apiKey())
                .scheme(printer.scheme())
                .host(printer.host())
                .port(printer.port())
                .websocketPath(printer.websocketPath())
                .webcamPathQuery(printer.webcamPathQuery())
                .uploadLocation(printer.uploadLocation())
                .machineType(printer.machineType())
                .machineName(printer.machineName())
                .machineID(printer.machineID())
                .online(printer.online())
                .build();
        // VerifyPrinterEditSubscriber either reports a name clash or reloads the list after
        // saving.
        mVerifyPrinterEdit.execute(new VerifyPrinterEditSubscriber(), edited);
    }

    private final class PrintersSubscriber extends DefaultSubscriber<List<Printer>> {
        @Override
        public void onNext(List<Printer> printers) {
            // mPrinters is replaced before the view update, so deleteNotConnected works on the
            // latest loaded list.
            mPrinters = mListMapper.call(printers);
            mScreen.updateUi(mPrinters);
        }

        @Override
        public void onCompleted() {
            mScreen.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            // Both the error path and the completion path hide the progress view, so it does not
            // stay on after a load ends.
            Timber.e(e, null);
            mScreen.setRefreshing(false);
        }
    }

    private final class AddPrinterSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onNext(Boolean added) {
            // false: the host is saved already
            if (added) {
                // The reload brings the newly added printer into the list.
                execute();
            }
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, null);
        }
    }

    private final class SetActivePrinterSubscriber extends DefaultSubscriber<Printer> {
        @Override
        public void onNext(Printer printer) {
            // The host is taken from the printer returned by SetActivePrinter, not from the tapped
            // model, and is kept for starting the back thread.
            mSetPrinterPrefs.execute(new SetPrinterPrefsSubscriber(printer.host()), printer);
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, null);
            mScreen.showSnackbar("Error selecting printer");
        }
    }

    private final class SetPrinterPrefsSubscriber extends DefaultSubscriber<Boolean> {
        private final String mHost;

        private SetPrinterPrefsSubscriber(String host) {
            mHost = host;
        }

        @Override
        public void onNext(Boolean saved) {
            // Navigation happens whatever the Boolean is, and even when the service is absent and
            // no back thread starts.
            if (TcpUdpService.getInstance() != null) {
                TcpUdpService.getInstance().startBackThread(mHost);
            }
            mScreen.navigateToStatusActivity();
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, null);
            mScreen.showSnackbar("Error selecting printer");
        }
    }

    private final class DeletePrinterSubscriber extends DefaultSubscriber<Boolean> {
        private final int mPosition;

        private DeletePrinterSubscriber(int position) {
            mPosition = position;
        }

        @Override
        public void onNext(Boolean deleted) {
            // The row is removed whatever the Boolean says, and the list is not reloaded.
            mScreen.deleteFromAdapter(mPosition);
            mScreen.showSnackbar("Printer deleted");
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, null);
            mScreen.showSnackbar("Error deleting printer");
        }
    }

    private final class DeleteNotConnectedSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onNext(Boolean deleted) {
            // Whatever the Boolean is, the screen is told to refresh, and a toast follows.
            mScreen.deleteNotConnectedFromAdapter();
            mScreen.showSnackbar("Not connected printers deleted");
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, null);
            mScreen.showSnackbar("Error deleting printers");
        }
    }

    private final class VerifyPrinterEditSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onNext(Boolean saved) {
            // false: another printer has that name
            if (saved) {
                mScreen.showSnackbar("Printer renamed");
                // Reloads so that the new name appears in its row.
                execute();
            }
            else {
                mScreen.showNameExists();
            }
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, null);
            // Errors show the same edit-failure toast that blank names get.
            mScreen.showEditFailure();
        }
    }
}
