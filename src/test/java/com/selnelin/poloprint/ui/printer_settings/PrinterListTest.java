/*
 * Tests PrinterListActivity against a real PrinterDataRepository on the Robolectric app. An
 * announcing PrinterStandIn must be listed exactly once, and choosing it must open StatusActivity,
 * store its address and bring the UDP link up. Deleting printers that are not connected must keep
 * only the announced one. Renaming to a taken or blank name must be refused with a toast.
 * discoveringList starts the printer and Wi-Fi before showing the list, then starts TcpUdpService,
 * and tearDown ends them in reverse order. save writes printers straight into the repository and
 * blocks until the write is done.
 */
package com.selnelin.poloprint.ui.printer_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.selnelin.poloprint.Host;
import com.selnelin.poloprint.R;
import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.data.PrinterDataRepository;
import com.selnelin.poloprint.domain.model.AddPrinter;
import com.selnelin.poloprint.domain.model.Printer;
import com.selnelin.poloprint.servicesTcpUdp.TcpUdpService;
import com.selnelin.poloprint.servicesTcpUdp.WNetBase;
import com.selnelin.poloprint.ui.Navigator;
import com.selnelin.poloprint.ui.status.StatusActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import standin.PrinterStandIn;

@RunWith(RobolectricTestRunner.class)
public class PrinterListTest {

    /**
     * One row's full text: the name with its address, then the three action labels.
     */
    private static final String STAND_IN_ROW = "StandIn (127.0.0.1)\nRename\nDetails\nDelete\n";

    /**
     * Built on the app context for each test instance, so it reads and writes the same store the
     * screens use.
     */
    private final PrinterDataRepository mRepository = new PrinterDataRepository(RuntimeEnvironment.getApplication(), new Gson());
    private PrinterStandIn mPrinter;
    private ServiceController<TcpUdpService> mService;
    private ActivityController<PrinterListActivity> mList;

    @After
    public void tearDown() {
        if (mList != null) {
            mList.pause().stop().destroy();
        }
        if (mService != null) {
            mService.destroy();
        }
        if (mPrinter != null) {
            mPrinter.stop();
        }
    }

    /** The stand-in announcing; the list shows, then the service the status screen started comes up. */
    private PrinterListActivity discoveringList() throws Exception {
        mPrinter = new PrinterStandIn();
        mPrinter.start();
        Host.wifiOn();
        listShown();
        // Built by hand with no flags and start id 1, rather than through a rule, so tearDown
        // destroys it.
        mService = Robolectric.buildService(TcpUdpService.class).create().startCommand(0, 1);
        return mList.get();
    }

    private PrinterListActivity listShown() {
        return (mList = Robolectric.buildActivity(PrinterListActivity.class).setup()).get();
    }

    private static View list(PrinterListActivity activity) {
        return activity.findViewById(R.id.printer_list_recycler);
    }

    private void save(String host, String name) {
        // toBlocking().single() waits for the write and fails unless it emits exactly one value,
        // so the list shown next already holds the printer.
        mRepository.addPrinterDetails(AddPrinter.builder().accountName(host).ipAddress(host).port("5000").apiKey("")
                .isSslChecked(false).machineType("TP2").machineName(name).machineID("").online(false).build())
                .toBlocking().single();
    }

    private String savedNames() {
        // The stored names in repository order as a list's text, for example "[StandIn, Other]".
        return mRepository.getPrinters().toBlocking().single().stream().map(Printer::name).collect(Collectors.toList()).toString();
    }

    /** Renames the second row through its dialog. */
    private static void rename(PrinterListActivity activity, String name) {
        ((ViewGroup) list(activity)).getChildAt(1).findViewById(R.id.item_printer_rename).performClick();
        // The latest dialog is the one the rename tap just opened, and its view is taken as the
        // name field.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        // The positive button submits the name; the outcome is reported by toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void announcedPrinterIsListedOnceAndChoosingItConnects() throws Exception {
        PrinterListActivity activity = discoveringList();
        assertTrue(Host.waitFor(() -> Host.texts(list(activity)).contains("StandIn"), 8000));
        // A condition that never holds makes this a plain 2.5 s pause, long enough for another
        // announcement. The row must still appear exactly once.
        Host.waitFor(() -> false, 2500); // the stand-in announces again
        assertEquals(STAND_IN_ROW, Host.texts(list(activity)));

        ((ViewGroup) list(activity)).getChildAt(0).performClick();
        Intent[] next = new Intent[1];
        // Polls the activity's shadow for up to 5 s, holding the found intent in the array for the
        // checks below.
        assertTrue(Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 5000));
        assertEquals(StatusActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra(Navigator.EXTRA_IS_PRINTER_SET, false));
        // Choosing the row must store the address both in shared preferences under "ip" and as the
        // repository's active printer.
        assertEquals("127.0.0.1", SetupApplication.getSharePre().getString("ip", null));
        assertEquals("127.0.0.1", mRepository.getActivePrinter().toBlocking().single().host());
        assertTrue(Host.waitFor(() -> TcpUdpService.getInstance().getUdpClient().getConected()
                == WNetBase.WNetStatus.Connected, 5000));
    }

    @Test
    public void deleteNotConnectedKeepsOnlyAnnouncedPrinters() throws Exception {
        save("127.0.0.2", "Gone");
        PrinterListActivity activity = discoveringList();
        assertTrue(Host.waitFor(() -> Host.texts(list(activity)).contains("StandIn"), 8000));

        activity.findViewById(R.id.printer_list_delete_not_connected).performClick();
        assertTrue(Host.waitFor(() -> Host.texts(list(activity)).equals(STAND_IN_ROW), 5000));
        assertEquals("[StandIn]", savedNames());
    }

    @Test
    public void takenOrEmptyNameIsRefused() throws Exception {
        // The first printer already holds the name StandIn, so renaming the second row to it must
        // fail. A single space must fail with a different message.
        save("127.0.0.1", "StandIn");
        save("127.0.0.2", "Other");

        PrinterListActivity activity = listShown();
        assertTrue(Host.waitFor(() -> Host.texts(list(activity)).contains("Other"), 5000));
        rename(activity, "StandIn");
        assertTrue(Host.waitFor(() -> "A printer with this name exists".equals(ShadowToast.getTextOfLatestToast()), 5000));
        rename(activity, " ");
        assertTrue(Host.waitFor(() -> "Could not rename the printer".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After both refusals, the stored names must be unchanged and in their original order.
        assertEquals("[StandIn, Other]", savedNames());
    }
}
