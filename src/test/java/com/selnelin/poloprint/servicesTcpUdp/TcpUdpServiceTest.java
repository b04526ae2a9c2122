/*
 * Runs TcpUdpService under Robolectric against the printer held by the Host.StandIn rule. It
 * checks the print notification and that the UDP link follows Wi-Fi going away and coming back.
 * Each test saves TP2 as the active printer, starts the linked service and stores it in the rule's
 * field, then waits on the service's effects with Host.waitFor.
 */
package com.selnelin.poloprint.servicesTcpUdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.selnelin.poloprint.Host;
import com.selnelin.poloprint.ui.dispatch.DispatchActivityOcto;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class TcpUdpServiceTest {

    @Rule
    public final Host.StandIn mStandIn = new Host.StandIn();

    public TcpUdpServiceTest() {
        System.setProperty("standin.printSeconds", "4"); // read when the rule makes the stand-in
    }

    @After
    public void tearDown() {
        // Cleared after each test so the shortened print time does not carry into other test
        // classes sharing the JVM's system properties.
        System.clearProperty("standin.printSeconds");
    }

    @Test
    public void printIsShownUntilItFinishesThenTheServiceStops() throws Exception {
        Host.saveActivePrinter("TP2");
        mStandIn.service = Host.startLinkedService();
        // The shadow lets the test read posted notifications by id; id 1 is the one checked for
        // the print.
        ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // Goes through the service singleton, which exists because startLinkedService ran just
        // before.
        TcpUdpService.getInstance().printSDFile("cube.gco");

        // Waits up to 20 s for notification 1 to show progress above zero, not just to exist, so
        // the checks below see a running print.
        assertTrue(Host.waitFor(() -> notifications.getNotification(1) != null
                && notifications.getNotification(1).extras.getInt(Notification.EXTRA_PROGRESS) > 0, 20000));
        Notification shown = notifications.getNotification(1);
        assertEquals("Printing: cube.gco", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The whole print takes 4 s, so once progress is above zero the time left is under 10 s,
        // hence the "00:00:0" prefix.
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Time left: 00:00:0"));
        // The ongoing flag keeps the notification from being swiped away while the print runs.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Tapping the notification must lead to DispatchActivityOcto.
        assertEquals(DispatchActivityOcto.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // The print ends after 4 s; Android destroys a service that stopped itself.
        assertTrue(Host.waitFor(() -> shadowOf(mStandIn.service.get()).isStoppedBySelf(), 20000));
        // Destroying the service runs its teardown, after which notification 1 must be gone. The
        // field is cleared because this service is finished.
        mStandIn.service.destroy();
        mStandIn.service = null;
        assertNull(notifications.getNotification(1));
    }

    @Test
    public void linkComesBackWithWifi() throws Exception {
        Host.saveActivePrinter("TP2");
        mStandIn.service = Host.startLinkedService();
        TcpUdpService service = mStandIn.service.get();
        Context app = RuntimeEnvironment.getApplication();
        // No active network plus a CONNECTIVITY_ACTION broadcast is how Wi-Fi loss is shown to the
        // app; the service must then drop its UDP client within 2 s.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(Host.waitFor(() -> service.getUdpClient() == null, 2000));

        // Turning Wi-Fi on and broadcasting again must give a new UDP client that reaches
        // Connected within 5 s.
        Host.wifiOn();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(Host.waitFor(() -> service.getUdpClient() != null
                && service.getUdpClient().getConected() == WNetBase.WNetStatus.Connected, 5000));
    }
}
