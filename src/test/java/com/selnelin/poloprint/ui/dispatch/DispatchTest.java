/*
 * Checks that DispatchActivityOcto, set up with a saved TP2 printer, goes on to start
 * StatusActivity with the printer-set flag true.
 */
package com.selnelin.poloprint.ui.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selnelin.poloprint.Host;
import com.selnelin.poloprint.ui.Navigator;
import com.selnelin.poloprint.ui.status.StatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    @Test
    public void savedPrinterOpensStatusWithPrinterSet() throws Exception {
        Host.saveActivePrinter("TP2");
        Robolectric.buildActivity(DispatchActivityOcto.class).setup();
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        final Intent[] next = new Intent[1];
        // Polls for up to 5 s because the next activity may be started later. The one-element
        // array lets the lambda hand back the intent it found, since a lambda cannot assign a
        // local variable.
        assertTrue(Host.waitFor(() -> (next[0] = app.getNextStartedActivity()) != null, 5000));
        assertEquals(StatusActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra(Navigator.EXTRA_IS_PRINTER_SET, false));
    }
}
