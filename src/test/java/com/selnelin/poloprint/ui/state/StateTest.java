package com.selnelin.poloprint.ui.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.selnelin.poloprint.Host;
import com.selnelin.poloprint.servicesTcpUdp.TcpUdpService;
import com.selnelin.poloprint.ui.status.StatusActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateTest {

    @Rule
    public final Host.StandIn mStandIn = new Host.StandIn();

    @Test
    public void statePageFollowsThePrinterLink() throws Exception {
        Host.saveActivePrinter("TP2");
        StatusActivity activity = Robolectric.buildActivity(StatusActivity.class).setup().get();
        assertEquals(TcpUdpService.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedService().getComponent().getClassName());
        mStandIn.service = Host.startLinkedService();
        View page = activity.getWindow().getDecorView();
        assertTrue(Host.texts(page), Host.waitFor(() -> Host.texts(page).contains("connected\nStatus: Idle\n"
                + "T0: 25.0 °C\nT1: 0.0 °C\nCavity: 25.0 °C\nBed: 25.0 °C"), 20000));

        mStandIn.printer.stop();
        assertTrue(Host.texts(page), Host.waitFor(() -> Host.texts(page).contains("connecting"), 20000));
        assertTrue(Host.texts(page), Host.waitFor(() -> Host.texts(page).contains("connection timeout"), 15000));
        mStandIn.printer.start();
        assertTrue(Host.texts(page), Host.waitFor(() -> Host.texts(page).contains("connected\nStatus: Idle"), 20000));
    }
}
