package com.selnelin.poloprint.servicesTcpUdp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.selnelin.poloprint.model.FilesModel;
import com.selnelin.poloprint.ui.cloud_models.CloudModelsPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the file jobs rest on: listed sizes, upload blocks and the printer's upload replies. */
@RunWith(RobolectricTestRunner.class)
public class TransferRulesTest {
    private final List<String> mEvents = new ArrayList<>();

    @Subscribe
    public void onFiles(FilesModel files) {
        mEvents.add(files.fileModels().get(files.fileModels().size() - 1).size());
    }

    @Test
    public void listedSizesTurnToKilobytesAndMegabytesAtTheirBoundaries() {
        EventBus bus = new EventBus();
        bus.register(this);
        WUdpClient client = new WUdpClient(bus);
        for (String size : new String[]{"1023", "1024", "1048576"}) {
            client.updateFilesModel(("N:f" + size + ".gco S:" + size).getBytes());
        }
        assertEquals(Arrays.asList("1023.00B", "1.00KB", "1.00MB"), mEvents);
    }

    /** W with the name, the file in blocks of at most 245 bytes, then E; from a stream or bytes alike. */
    @Test
    public void uploadsAreQueuedAsNameBlocksAndEnd() {
        byte[] content = new byte[600];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        for (int way = 0; way < 2; way++) {
            WTcpClient client = new WTcpClient();
            if (way == 0) {
                client.sendGcodeBuffer("part.gco", new ByteArrayInputStream(content), content.length);
            } else {
                client.sendGcodeBuffer("part.gco", content, content.length, null);
            }
            List<String> frames = new ArrayList<>();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            for (PayloadStruct p : client.injectCommands) {
                byte[] b = p.getBuffer();
                frames.add((char) p.getCommand() + "" + (b.length - 5));
                if (p.getCommand() == 'D') {
                    data.write(b, 3, b.length - 5);
                }
            }
            assertEquals(Arrays.asList("W9", "D245", "D245", "D110", "E1"), frames);
            assertEquals("/part.gco", client.injectCommands.getFirst().getGCode());
            assertArrayEquals(content, data.toByteArray());
        }
    }

    /** W/D '0' report progress, '1' a failure; E ends the upload: the file prints, success is told. */
    @Test
    public void uploadRepliesReportProgressFailureAndEnd() {
        WTcpClient client = new WTcpClient();
        client.onSendFileCallback = name -> mEvents.add("print " + name);
        client.sendGcodeBuffer("part.gco", new byte[1000], 1000, new CloudModelsPresenter.OnDownloadListener() {
            @Override public void onDownloading(int percent) {
                mEvents.add(percent + "%");
            }

            @Override public void onDownloadFailed() {
                mEvents.add("failed");
            }

            @Override public void onDownloadSuccess(String s) {
                mEvents.add("success");
            }
        });
        client.analyzeResponse(new PayloadStruct('W', "0").getBuffer());
        client.sendSize = 500;
        client.analyzeResponse(new PayloadStruct('D', "0").getBuffer());
        client.analyzeResponse(new PayloadStruct('D', "1").getBuffer());
        client.analyzeResponse(new PayloadStruct('W', "1").getBuffer());
        client.analyzeResponse(new PayloadStruct('E', "0").getBuffer());
        assertEquals(Arrays.asList("0%", "50%", "failed", "failed", "print part.gco", "success"), mEvents);
    }
}
