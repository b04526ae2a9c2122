package com.selnelin.poloprint.servicesTcpUdp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.selnelin.poloprint.model.FilesModel;
import com.selnelin.poloprint.ui.cloud_models.CloudModelsPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules that file listing and uploads rest on: listed sizes, upload blocks, the printer's upload replies and the links' ends. */
@RunWith(RobolectricTestRunner.class)
public class TransferRulesTest {
    /**
     * Filled by the bus subscriber and by the upload listeners, in the order they fire.
     */
    private final List<String> mEvents = new ArrayList<>();

    @Subscribe
    public void onFiles(FilesModel files) {
        // Records the size of the last listed file, the one each update has just added.
        mEvents.add(files.fileModels().get(files.fileModels().size() - 1).size());
    }

    @Test
    public void listedSizesTurnToKilobytesAndMegabytesAtTheirBoundaries() {
        // A private bus, so only this test's subscriber gets the events; register needs the
        // @Subscribe method.
        EventBus bus = new EventBus();
        bus.register(this);
        WUdpClient client = new WUdpClient(bus);
        // 1023 stays in bytes, 1024 is 1 KB, 1048576 = 1024 × 1024 is 1 MB; sizes show two
        // decimals.
        for (String size : new String[]{"1023", "1024", "1048576"}) {
            client.updateFilesModel(("N:f" + size + ".gco S:" + size).getBytes());
        }
        assertEquals(Arrays.asList("1023.00B", "1.00KB", "1.00MB"), mEvents);
    }

    /** W with the name, the file in blocks of at most 245 bytes, then E; from a stream or bytes alike. */
    @Test
    public void uploadsAreQueuedAsNameBlocksAndEnd() {
        // Each byte differs from its neighbours, so a dropped, repeated or reordered block shows
        // in the comparison.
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
                // A frame holds 3 bytes before the data and 2 after, so length - 5 is the data
                // length: "/part.gco" gives W9, 600 bytes give 245 + 245 + 110.
                frames.add((char) p.getCommand() + "" + (b.length - 5));
                if (p.getCommand() == 'D') {
                    data.write(b, 3, b.length - 5);
                }
            }
            assertEquals(Arrays.asList("W9", "D245", "D245", "D110", "E1"), frames);
            // The name goes out with a leading slash.
            assertEquals("/part.gco", client.injectCommands.getFirst().getGCode());
            assertArrayEquals(content, data.toByteArray());
        }
    }

    /** A file that can't be read whole fails its upload and is not ended, so it is not printed. */
    @Test
    public void aFileThatFailsMidwayIsNotEnded() {
        WTcpClient client = new WTcpClient();
        InputStream failing = new InputStream() {
            private int mRead;

            @Override
            public int read() throws IOException {
                // Fails in the second block, after 300 of the 600 bytes.
                if (mRead++ >= 300) {
                    throw new IOException("card removed");
                }
                return 0;
            }
        };
        try {
            client.sendGcodeBuffer("part.gco", failing, 600);
            // Reaching this line means the read error was swallowed; it must come out as a
            // RuntimeException.
            fail("the upload went on");
        } catch (RuntimeException expected) {
        }
        for (PayloadStruct p : client.injectCommands) {
            // Blocks already queued may stay, but no E may follow them.
            assertFalse(p.getCommand() == 'E');
        }
    }

    /** The printer closing the upload link ends it and fails the upload. */
    @Test
    public void thePrinterClosingTheUploadLinkFailsTheUpload() throws Exception {
        // The upload link goes to port 5050; a loopback server there plays the printer.
        try (ServerSocket printer = new ServerSocket(5050, 1, InetAddress.getByName("127.0.0.1"))) {
            WTcpClient client = new WTcpClient();
            client.connect("127.0.0.1");
            // Taken right after connect, so the join below waits on this link's reader.
            Thread reader = client.readThread;
            client.sendGcodeBuffer("part.gco", new byte[10], 10, new CloudModelsPresenter.OnDownloadListener() {
                @Override public void onDownloading(int percent) {
                }

                @Override public void onDownloadFailed() {
                    mEvents.add("failed");
                }

                @Override public void onDownloadSuccess(String s) {
                }
            });
            try (Socket link = printer.accept()) {
                // One read takes the W block; leaving the block closes the socket.
                link.getInputStream().read(new byte[64]); // the W block, then the printer closes
            }
            reader.join(5000);
            // The close must end the reader, mark the link Disconnected and tell the listener of
            // the failure exactly once.
            assertFalse(reader.isAlive());
            assertEquals(WNetBase.WNetStatus.Disconnected, client.getConected());
            assertEquals(Arrays.asList("failed"), mEvents);
        }
    }

    /** A UDP link that is let go while it waits for a reply ends its writer; a failed connect is its status. */
    @Test
    public void udpLinkEndsItsWriterAndReportsAFailedConnect() throws Exception {
        WUdpClient client = new WUdpClient(new EventBus());
        // The short sleep lets the writer reach its wait, so the join shows that disconnect wakes
        // it.
        client.connect("127.0.0.1"); // nothing answers: the writer waits for the heartbeat's reply
        Thread writer = client.writeThread;
        Thread.sleep(200);
        client.disconnect();
        writer.join(5000);
        assertFalse(writer.isAlive());

        WUdpClient noBus = new WUdpClient(null);
        noBus.connect("[::1"); // the address's closing bracket missing
        // A malformed address leaves connect returning normally, with Error as its status.
        assertEquals(WNetBase.WNetStatus.Error, noBus.getConected());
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
        // W '0' reports 0%, as no data has been sent yet.
        client.analyzeResponse(new PayloadStruct('W', "0").getBuffer());
        // 500 of 1000 bytes sent, so the next D '0' reports 50%.
        client.sendSize = 500;
        client.analyzeResponse(new PayloadStruct('D', "0").getBuffer());
        client.analyzeResponse(new PayloadStruct('D', "1").getBuffer());
        // Each '1' reports a failure; the first does not stop the listener hearing the second.
        client.analyzeResponse(new PayloadStruct('W', "1").getBuffer());
        // E '0' prints the file, by its name without the slash, before success is told.
        client.analyzeResponse(new PayloadStruct('E', "0").getBuffer());
        assertEquals(Arrays.asList("0%", "50%", "failed", "failed", "print part.gco", "success"), mEvents);
    }
}
