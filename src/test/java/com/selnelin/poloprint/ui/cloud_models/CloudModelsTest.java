/*
 * Drives the cloud models list on StatusActivity's fragment 2 against the rule's printer. setUp
 * waits until the list shows cube.gco first and has exactly two rows. The print helper taps a
 * row's card, waits for that row's action view to appear, then taps its print icon. One test
 * expects the file to reach the printer as M23 then M24, followed by a success toast. The other
 * stops the printer first and expects the failure toast.
 */
package com.selnelin.poloprint.ui.cloud_models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selnelin.poloprint.Host;
import com.selnelin.poloprint.R;
import com.selnelin.poloprint.ui.status.StatusActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CloudModelsTest {
    @Rule
    public final Host.StandIn mStandIn = new Host.StandIn();
    private RecyclerView mList;

    @Before
    public void setUp() throws Exception {
        Host.saveActivePrinter("TP2");
        mStandIn.service = Host.startLinkedService();
        StatusActivity activity = Robolectric.buildActivity(StatusActivity.class).setup().get();
        activity.setFragment(2);
        mList = (RecyclerView) activity.findViewById(R.id.cloud_models_recycler_view);
        // Checks both the first row's text and a child count of 2, because the tests tap rows 0
        // and 1 by position.
        assertTrue(Host.waitFor(() -> Host.texts(mList).startsWith("cube.gco\n") && mList.getChildCount() == 2, 5000));
    }

    /** Tapping a row shows its actions; print sends the downloaded file over TCP and the printer starts it. */
    private void print(int row) throws Exception {
        // getChildAt indexes attached views, while actions() looks rows up by adapter position;
        // with two rows on screen both point at the same row.
        mList.getChildAt(row).findViewById(R.id.cloud_model_visible_card_view).performClick();
        // The action view only shows after the tap, so the test waits for it before tapping the
        // print icon.
        assertTrue(Host.waitFor(() -> actions(row).getVisibility() == View.VISIBLE, 2000));
        actions(row).findViewById(R.id.printer_cloud_model_icon).performClick();
    }

    private View actions(int row) {
        return mList.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cloud_models_list_on_click_view);
    }

    @Test
    public void printsAListedFileThroughTheTcpUpload() throws Exception {
        print(0);
        assertTrue(Host.waitFor(() -> mStandIn.printer.gcodes().contains("M24"), 10000));
        // Exactly these two lines, in this order: select the file, then start it. Any extra G-code
        // line fails the test.
        assertEquals(Arrays.asList("M23 cube.gco", "M24"), mStandIn.printer.gcodes());
        assertTrue(Host.waitFor(() -> "File sent to the printer".equals(ShadowToast.getTextOfLatestToast()), 2000));
    }

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        // With the printer stopped before the tap, sending cannot succeed and the failure toast
        // must appear within 5 s.
        mStandIn.printer.stop();
        print(1);
        assertTrue(Host.waitFor(() -> "Sending the file failed".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
