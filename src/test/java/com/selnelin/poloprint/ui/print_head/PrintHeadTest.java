/*
 * Exercises PrintHeadActivity against the rule's printer, which records each G-code line it
 * receives. It checks that jog and home buttons reach the printer over both UDP and HTTP, that TP1
 * flips the sign of Y, that controls follow the printing state, and that an error answer to the
 * busy check does not block a command. open saves the machine type, starts the linked service and
 * waits for the title to show the link. assertReceived compares sorted lists because the two paths
 * can arrive in any order. tearDown takes any built screen through pause, stop and destroy.
 */
package com.selnelin.poloprint.ui.print_head;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selnelin.poloprint.Host;
import com.selnelin.poloprint.R;
import com.selnelin.poloprint.servicesTcpUdp.TcpUdpService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrintHeadTest {

    @Rule
    public final Host.StandIn mStandIn = new Host.StandIn();
    /**
     * Kept in a field so tearDown can end whichever screen a test built, including the one built
     * without open.
     */
    private ActivityController<PrintHeadActivity> mScreen;

    @After
    public void tearDown() {
        // Null when a test failed before building its screen.
        if (mScreen != null) mScreen.pause().stop().destroy();
    }

    /** The screen on a linked printer of this type, once its title shows the link. */
    private PrintHeadActivity open(String machineType) throws Exception {
        Host.saveActivePrinter(machineType);
        mStandIn.service = Host.startLinkedService();
        mScreen = Robolectric.buildActivity(PrintHeadActivity.class).setup();
        final PrintHeadActivity screen = mScreen.get();
        // Waiting for the title keeps the button presses from racing the connection.
        assertTrue(Host.waitFor(() -> "StandIn - connected".equals(screen.getTitle().toString()), 5000));
        return screen;
    }

    private void press(PrintHeadActivity screen, int... buttons) {
        for (int id : buttons) screen.findViewById(id).performClick();
    }

    /** The G-code lines the printer got over UDP and HTTP, in any order. */
    private void assertReceived(String... gcodes) throws Exception {
        List<String> expected = new ArrayList<>(Arrays.asList(gcodes));
        Collections.sort(expected);
        // The wait's result is not asserted: on timeout, the comparison below still fails and
        // shows what did arrive.
        Host.waitFor(() -> mStandIn.printer.gcodes().size() >= expected.size(), 5000);
        List<String> got = new ArrayList<>(mStandIn.printer.gcodes());
        // Sorting both lists makes the check ignore order but still count duplicates, such as G28
        // X Y once per path.
        Collections.sort(got);
        assertEquals(expected, got);
    }

    @Test
    public void jogAndHomeReachThePrinterAsItsGcode() throws Exception {
        PrintHeadActivity screen = open("TP2");
        press(screen, R.id.print_head_x_plus, R.id.print_head_y_minus, R.id.print_head_home_xy, R.id.print_head_home_z);
        // Over UDP each jog is two lines: G92 sets that axis to 0, then G1 moves it by 10.0 at
        // F1000. Over HTTP the move is a single G1 line, and homing sends the same G28 line on
        // both paths.
        assertReceived("G92 X0", "G1 X10.0 F1000", "G92 Y0", "G1 Y-10.0 F1000", "G28 X Y", "G28 Z", // UDP
                "G1 X10", "G1 Y-10", "G28 X Y", "G28 Z"); // HTTP
    }

    @Test
    public void tp1InvertsYOverUdpAndYAndZOverHttp() throws Exception {
        PrintHeadActivity screen = open("TP1");
        press(screen, R.id.print_head_y_plus, R.id.print_head_z_plus);
        // For TP1, Y plus becomes Y-10 on both paths, while Z plus stays +10 on both.
        assertReceived("G92 Y0", "G1 Y-10.0 F1000", "G92 Z0", "G1 Z10.0 F1000", // UDP
                "G1 Y-10", "G1 Z10"); // HTTP: on other types Z up is -10 here
    }

    @Test
    public void controlsAreDisabledWhilePrintingAndEnabledWhenIdle() throws Exception {
        final PrintHeadActivity screen = open("TP2");
        // 17 is the length of the id list in enabled(), so this waits for every control to be
        // enabled.
        assertTrue(Host.waitFor(() -> enabled(screen) == 17, 5000));
        TcpUdpService.getInstance().printSDFile("cube.gco");
        // Printing must disable all 17 controls; stopping must enable them again and leave the
        // title showing the link.
        assertTrue(Host.waitFor(() -> enabled(screen) == 0, 5000));
        TcpUdpService.getInstance().stop();
        assertTrue(Host.waitFor(() -> enabled(screen) == 17, 5000));
        assertEquals("StandIn - connected", screen.getTitle().toString());
    }

    /** An error answer with a text body to the busy check is no crash: the command still goes out. */
    @Test
    public void anErrorAnswerToTheBusyCheckStillSendsTheCommand() throws Exception {
        mStandIn.printer.stop(); // in its place, an API that answers every call with an error
        Host.saveActivePrinter("TP2");
        List<String> got = Collections.synchronizedList(new ArrayList<>());
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 5000), 0);
        // Every request, whatever its path, is logged and answered 409 with a plain-text body, so
        // the client has to cope with a non-JSON error.
        api.createContext("/", ex -> {
            got.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            byte[] body = "Printer is not operational".getBytes();
            // Giving the exact body length sets a fixed Content-Length; close then ends the
            // exchange.
            ex.sendResponseHeaders(409, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        api.start();
        try {
            // Built without open(), so no linked service is started and only the HTTP path is
            // checked.
            mScreen = Robolectric.buildActivity(PrintHeadActivity.class).setup();
            press(mScreen.get(), R.id.print_head_home_z);
            // The home Z press must still reach the printhead endpoint after the busy check got a
            // 409.
            assertTrue(Host.waitFor(() -> got.contains("POST /api/printer/printhead"), 5000));
        } finally {
            // stop(0) frees the port at once, so later tests can bind it again.
            api.stop(0);
        }
    }

    /** How many of the buttons and fields are enabled. */
    private static int enabled(PrintHeadActivity screen) {
        // Seventeen ids: the tests compare the count to 17 for all on and 0 for all off.
        List<Integer> ids = Arrays.asList(R.id.print_head_x_plus, R.id.print_head_x_minus, R.id.print_head_y_plus,
                R.id.print_head_y_minus, R.id.print_head_z_plus, R.id.print_head_z_minus, R.id.print_head_home_xy,
                R.id.print_head_home_z, R.id.print_head_extrude, R.id.print_head_retract, R.id.print_head_feed_rate,
                R.id.print_head_flow_rate, R.id.print_head_jog, R.id.print_head_tool, R.id.print_head_amount,
                R.id.print_head_feed_rate_value, R.id.print_head_flow_rate_value);
        int n = 0;
        // If a view is missing, findViewById returns null and this line throws, so the layout must
        // hold all 17.
        for (int id : ids) n += screen.findViewById(id).isEnabled() ? 1 : 0;
        return n;
    }
}
