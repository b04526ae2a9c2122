/*
 * Opens SlicerActivity through Navigator with the URL of cube.gco on the rule's printer. It waits
 * for the three spinners to fill, then checks that the URL is shown and which slicer and printer
 * profile are picked first. Choosing the second profile and pressing slice must make the printer
 * record one slice request and the screen show a toast.
 */
package com.selnelin.poloprint.ui.slicer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import com.selnelin.poloprint.Host;
import com.selnelin.poloprint.R;
import com.selnelin.poloprint.ui.Navigator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SlicerTest {

    private static final String CUBE = "http://127.0.0.1:5000/api/files/local/cube.gco";

    @Rule
    public final Host.StandIn mStandIn = new Host.StandIn();
    private ActivityController<SlicerActivity> mController;

    @After
    public void tearDown() {
        if (mController != null) {
            mController.pause().stop().destroy();
        }
    }

    @Test
    public void listsSlicersAndSlicesTheFileWithTheChosenProfiles() throws Exception {
        Host.saveActivePrinter("TP2");
        // The navigator only starts an activity; the test takes the started intent from the
        // application shadow and builds the activity from it, so the URL arrives as it does in the
        // app.
        new Navigator().navigateToSlicerActivity(RuntimeEnvironment.getApplication(), CUBE);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        mController = Robolectric.buildActivity(SlicerActivity.class, intent).setup();
        SlicerActivity activity = mController.get();
        final Spinner slicer = (Spinner) activity.findViewById(R.id.slicing_slicer);
        final Spinner profile = (Spinner) activity.findViewById(R.id.slicing_profile);
        final Spinner printerProfile = (Spinner) activity.findViewById(R.id.slicing_printer_profile);
        // Waits until all three spinners have entries, because they fill in after setup.
        assertTrue(Host.waitFor(() -> slicer.getCount() > 0 && profile.getCount() > 0
                && printerProfile.getCount() > 0, 5000));

        assertTrue(Host.texts(activity.findViewById(R.id.slicer_container)).contains(CUBE));
        assertEquals("CuraEngine", slicer.getSelectedItem());
        assertEquals("Default", printerProfile.getSelectedItem().toString());

        // Index 1 is the second profile, which shows up as fast in the recorded request below.
        profile.setSelection(1);
        activity.findViewById(R.id.slicing_slice).performClick();
        assertTrue(Host.waitFor(() -> !mStandIn.printer.slices().isEmpty(), 5000));
        // The recorded request must read exactly this: the file name, then cura, fast and
        // _default, so the chosen profile has to reach the printer.
        assertEquals("cube.gco cura fast _default", mStandIn.printer.slices().get(0));
        assertTrue(Host.waitFor(() -> "Slicing started".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
