package com.selnelin.poloprint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selnelin.poloprint.servicesTcpUdp.TcpUdpService;
import com.selnelin.poloprint.ui.dispatch.DispatchActivityOcto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import standin.PrinterStandIn;

/**
 * Starts the app as a person would (README: mvn -q test-compile exec:exec@start): the launcher in
 * Robolectric, on Wi-Fi, with the stand-in printer on 127.0.0.1; prints each screen that opens and
 * the texts it shows. Not a test: surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        PrinterStandIn printer = new PrinterStandIn();
        printer.start();
        try {
            Host.wifiOn();
            Activity screen = Robolectric.buildActivity(DispatchActivityOcto.class).setup().get();
            show(screen);
            final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            final Intent[] next = new Intent[1];
            // The launcher goes on to the status screen, which opens the printer list while no
            // printer is saved.
            while (Host.waitFor(() -> (next[0] = app.getNextStartedActivity()) != null, 5000)) {
                Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName())
                        .asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next[0]).setup().get();
                // Robolectric runs no service by itself: run the one the screen started
                for (Intent service; (service = app.getNextStartedService()) != null; ) {
                    // This passes flags 0 and startId 1. Each started service is consumed so the
                    // next loop sees only new ones.
                    Robolectric.buildService(TcpUdpService.class, service).create().startCommand(0, 1);
                }
                // The condition is never true, so this just runs the main looper for 4 s. That
                // lets network results reach the views before they are printed.
                Host.waitFor(() -> false, 4000);
                show(screen);
            }
        } finally {
            printer.stop();
        }
    }

    private static void show(Activity screen) {
        System.out.println("== Screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        System.out.print(Host.texts(screen.getWindow().getDecorView()));
    }
}
