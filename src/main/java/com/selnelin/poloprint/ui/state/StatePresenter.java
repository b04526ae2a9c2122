/*
 * Shows the printer's name, link status, printer status and temperatures on a StateScreen. The
 * name comes from the GetPrinterDetails use case, which runs on every resume. The other values
 * come from bus events, which UseCaseEventPresenter lets in only between onResume and onPause.
 * Each event is reduced to plain values on the posting thread and handed to the screen by a
 * runnable on the main looper.
 */
package com.selnelin.poloprint.ui.state;

import android.os.Handler;
import android.os.Looper;

import com.selnelin.poloprint.R;
import com.selnelin.poloprint.domain.interactor.DefaultSubscriber;
import com.selnelin.poloprint.domain.interactor.GetPrinterDetails;
import com.selnelin.poloprint.domain.model.Printer;
import com.selnelin.poloprint.servicesTcpUdp.UdpPrinter;
import com.selnelin.poloprint.servicesTcpUdp.WNetBase;
import com.selnelin.poloprint.ui.templates.UseCaseEventPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Presenter for the state page: the printer name, the link status, the printer status and the
 * temperatures from the UDP events on the bus.
 */
public class StatePresenter extends UseCaseEventPresenter<StateScreen, UdpPrinter> {
    /**
     * Kept here and also passed to super, which only unsubscribes it in onDestroy; this class is
     * the one that executes it.
     */
    private final GetPrinterDetails mGetPrinterDetails;
    // Bus events arrive on network threads; views are updated through the main looper.
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once in onInitialize and read by both the posted runnables and the use case subscriber,
     * so initialize must come before onResume registers the bus.
     */
    private StateScreen mScreen;

    public StatePresenter(EventBus eventBus, GetPrinterDetails getPrinterDetails) {
        super(eventBus, getPrinterDetails);
        mGetPrinterDetails = getPrinterDetails;
    }

    @Override protected void onInitialize(StateScreen screen) {
        mScreen = screen;
    }

    @Subscribe
    @Override
    public void subscribedEvent(Object o) {
        // EventBus delivers any posted event that fits Object, so these type checks pick out the
        // two kinds this page shows and drop every other event.
        if (o instanceof UdpPrinter) {
            onEvent((UdpPrinter) o);
        }
        else if (o instanceof WNetBase.WNetStatus) {
            onEvent((WNetBase.WNetStatus) o);
        }
    }

    @Override
    protected void onEvent(UdpPrinter event) {
        // The network thread updates the printer in place, so the values are copied here.
        final String status = event.UdpPrinterStatus().name();
        final UdpPrinter.Temperature t = event.Temperature();
        final float tool0 = t.Tool0, tool1 = t.Tool1, cavity = t.Cavity, bed = t.Bed;
        // Posting keeps view calls on the UI thread, as StateScreen requires; the runnable reads
        // only the final copies, so later changes to the printer do not reach it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mScreen.setPrinterStatus(status);
                mScreen.setTemperatures(tool0, tool1, cavity, bed);
            }
        });
    }

    protected void onEvent(WNetBase.WNetStatus event) {
        final int textRes;
        // Four statuses have their own text; any other value of the enum falls through to
        // not_connected.
        switch (event) {
            case Connected:
                textRes = R.string.connected;
                break;
            case Connecting:
                textRes = R.string.connecting;
                break;
            case Error:
                textRes = R.string.connect_error;
                break;
            case Timeout:
                textRes = R.string.connect_timeout;
                break;
            default:
                textRes = R.string.not_connected;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mScreen.setLinkStatus(textRes);
            }
        });
    }

    @Override protected void execute() {
        mGetPrinterDetails.execute(new PrinterDetailsSubscriber());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume has registered the bus, so the name is fetched again each time
        // the page comes back.
        execute();
    }

    /**
     * Receives the use case's result; an error is only logged, so the shown name stays as it was.
     */
    private final class PrinterDetailsSubscriber extends DefaultSubscriber<Printer> {
        @Override public void onError(Throwable e) {
            Timber.e(e, null);
        }

        @Override public void onNext(Printer printer) {
            mScreen.setPrinterName(printer.name());
        }
    }
}
