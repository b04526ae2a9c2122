/*
 * Runs the files screen end to end. StatusActivity's fragment 1 must list the rule's two files. A
 * 600-byte file in the app's files directory is then returned as the result of the upload button's
 * picker. The printer must get it byte for byte and start it with M23 and M24. A pause and resume
 * must then show the new file last in the list.
 */
package com.selnelin.poloprint.ui.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selnelin.poloprint.Host;
import com.selnelin.poloprint.R;
import com.selnelin.poloprint.ui.status.StatusActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    @Rule
    public final Host.StandIn mStandIn = new Host.StandIn();

    @Test
    public void listsTwoFilesThenUploadsAThirdThatPrints() throws Exception {
        Host.saveActivePrinter("TP2");
        ActivityController<StatusActivity> controller = Robolectric.buildActivity(StatusActivity.class).setup();
        StatusActivity activity = controller.get();
        // The fragment is chosen before the service starts, so the list must fill in once the link
        // comes up.
        activity.setFragment(1);
        mStandIn.service = Host.startLinkedService();
        View list = activity.findViewById(R.id.files_recycler_view);
        // Each file takes two lines, its name then a size ending in B, and the regex requires
        // exactly cube.gco then vase.gco.
        assertTrue(Host.waitFor(() -> Host.texts(list).matches("cube.gco\n.*B\nvase.gco\n.*B\n"), 5000));
        // The print warning must stay hidden while the printer is idle.
        assertEquals(View.GONE, activity.findViewById(R.id.files_print_warning_text_view).getVisibility());

        // The user picks a local G-code file of three blocks (245 + 245 + 110 bytes).
        byte[] content = new byte[600];
        Arrays.fill(content, (byte) ';');
        File picked = new File(activity.getFilesDir(), "part.gco");
        Files.write(picked.toPath(), content);
        activity.findViewById(R.id.files_upload_button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // receiveResult hands the picker's result straight to the activity, as if the user had
        // chosen the file: RESULT_OK with a file URI.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));

        assertTrue(Host.waitFor(() -> mStandIn.printer.gcodes().contains("M24"), 10000));
        assertArrayEquals(content, mStandIn.printer.fileContent("part.gco"));
        assertEquals(Arrays.asList("M23 part.gco", "M24"), mStandIn.printer.gcodes());
        // Cycling pause and resume lets the screen reload. The new row must be last and show
        // 600.00B, because 600 is under 1024 and so stays in bytes.
        controller.pause().resume();
        assertTrue(Host.waitFor(() -> Host.texts(list).endsWith("part.gco\n600.00B\n"), 5000));
    }
}
