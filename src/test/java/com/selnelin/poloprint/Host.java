package com.selnelin.poloprint;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnelin.poloprint.data.PrinterDataRepository;
import com.selnelin.poloprint.domain.model.AddPrinter;
import com.selnelin.poloprint.domain.model.Printer;
import com.selnelin.poloprint.servicesTcpUdp.TcpUdpService;
import com.selnelin.poloprint.servicesTcpUdp.WNetBase;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;

import standin.PrinterStandIn;

/**
 * What the device gives the app in Robolectric: Wi-Fi, the stand-in printer, a main looper that
 * runs while we wait, and a way to read what a screen shows.
 */
public final class Host {

    private Host() {
    }

    /** The stand-in printer running and Wi-Fi on for a test; after it, the service and the stand-in stop. */
    public static class StandIn extends ExternalResource {
        public PrinterStandIn printer;
        public ServiceController<TcpUdpService> service;

        @Override
        protected void before() throws Throwable {
            printer = new PrinterStandIn();
            printer.start();
            wifiOn();
        }

        @Override
        protected void after() {
            // The service is null when the test never started one.
            if (service != null) {
                service.destroy();
            }
            printer.stop();
        }
    }

    /** The device is on Wi-Fi (the app's UDP link needs it). */
    public static void wifiOn() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This reports Wi-Fi with subtype 0, available and connected.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Saves the stand-in (127.0.0.1) as the active printer, as choosing it in the list does. */
    public static Printer saveActivePrinter(String machineType) {
        PrinterDataRepository repository = new PrinterDataRepository(RuntimeEnvironment.getApplication(), new Gson());
        repository.addPrinterDetails(AddPrinter.builder().accountName("127.0.0.1").ipAddress("127.0.0.1")
                .port("5000").apiKey("").isSslChecked(false).machineType(machineType).machineName("StandIn")
                .machineID("SI-0001").online(true).build()).toBlocking().single();
        // get(0) must be the printer just added, so call this only while no other printer is
        // saved.
        Printer printer = repository.setActivePrinter(repository.getPrinters().toBlocking().single().get(0).id())
                .toBlocking().single();
        repository.setPrinterPrefs(printer).toBlocking().single();
        return printer;
    }

    /** Starts the service as the app does and waits until its UDP link to the printer is up. */
    public static ServiceController<TcpUdpService> startLinkedService() throws Exception {
        ServiceController<TcpUdpService> service = Robolectric.buildService(TcpUdpService.class).create().startCommand(0, 1);
        // The UDP client is null until the service creates it, hence both checks. The timeout is
        // 10 s.
        if (!waitFor(() -> service.get().getUdpClient() != null
                && service.get().getUdpClient().getConected() == WNetBase.WNetStatus.Connected, 10000)) {
            throw new AssertionError("no UDP link to the stand-in");
        }
        return service;
    }

    /** Runs the main looper until the condition holds; false after the timeout. */
    public static boolean waitFor(Callable<Boolean> condition, long timeoutMs) throws Exception {
        // Deadlines use wall-clock time. The looper is idled about every 20 ms, so a 5000 ms wait
        // makes at most about 250 checks.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        // A last idle and check after the deadline still counts a condition met during the final
        // sleep.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.call();
    }

    /** The texts of the visible TextViews under the view, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Views that are not visible are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing. Buttons and other TextView subclasses are included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth first in child order, so lines follow the layout's order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
