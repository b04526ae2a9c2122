/*
 * Tests the frame parser and the UDP client's reply and write handling without any network. Frames
 * are built with PayloadStruct and fed one byte at a time to a Packet's receiver. Replies are
 * wrapped as DatagramPackets and handed to WUdpClient.analyzeResponse. Writes are captured by
 * overriding the three-argument write. Each test makes its own objects, so no state is shared
 * between them.
 */
package com.selnelin.poloprint.servicesTcpUdp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.net.DatagramPacket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A frame with a bad CRC is dropped; a reply sets only the values whose keys it carries; raw writes go out whole. */
public class FramingTest {

    /**
     * Builds the complete encoded frame for a command and its text, the same bytes a sender puts
     * on the wire.
     */
    private static byte[] frame(char cmd, String data) {
        return new PayloadStruct(cmd, data).getBuffer();
    }

    /**
     * Feeds the bytes one at a time, so the parser must carry a partial frame across calls.
     */
    private static void feed(Packet packet, byte[] bytes) {
        for (byte b : bytes) {
            packet.receiver(b);
        }
    }

    @Test
    public void badCrcIsDroppedAndTheNextFrameParses() {
        byte[] bad = frame('0', "1");
        // Changes one byte near the frame's tail, which must make the parser return to Start and
        // record CRCMismatch instead of ending the frame.
        bad[bad.length - 2]++;
        Packet packet = new Packet();
        feed(packet, bad);
        assertEquals(Packet.PS.Start, packet.State);
        assertEquals(Packet.PERROR.CRCMismatch, packet.Error);

        // The same Packet is reused after the error, so this checks that the parser recovers and
        // parses the next good frame whole.
        feed(packet, frame('T', "T0:200.0"));
        assertEquals(Packet.PS.End, packet.State);
        assertEquals('T', packet.getCommand());
        assertArrayEquals("T0:200.0".getBytes(), packet.data());
    }

    @Test
    public void replyUpdatesOnlyTheKeysItCarries() {
        // With a null bus, analyzeResponse must still update the printer model the test reads.
        WUdpClient client = new WUdpClient(null);
        UdpPrinter printer = client.udpPrinter;
        reply(client, frame('T', "T0:233.6 C:52.4 T1:20.0 B:40.4"));
        // T0 gets a new value, B@ is a different key from B, and T1 is not a number. So only Tool0
        // may change, to 190.5. Tool1 keeps 20.0, Bed keeps 40.4, and Cavity keeps 52.4 because C
        // is absent.
        reply(client, frame('T', "T0:190.5 B@:0 T1:x"));
        assertEquals(190.5f, printer.Temperature().Tool0, 0f);
        assertEquals(52.4f, printer.Temperature().Cavity, 0f);
        assertEquals(20f, printer.Temperature().Tool1, 0f);
        assertEquals(40.4f, printer.Temperature().Bed, 0f);
    }

    /** A raw string or byte array goes out whole; an empty string sends nothing. */
    @Test
    public void rawWritesSendTheWholeStringOrArray() {
        List<String> sent = new ArrayList<>();
        // Overriding the three-argument write catches what the String and byte[] overloads pass
        // down, with no socket needed.
        WUdpClient client = new WUdpClient(null) {
            @Override
            public void write(byte[] buffer, int offset, int count) {
                sent.add(new String(buffer, offset, count));
            }
        };
        client.write("M105");
        // substring(3) of a three-character string leaves zero characters, and the expected list
        // below has just two entries, so no write may happen here.
        client.write("M24".substring(3));
        client.write("G28".getBytes());
        assertEquals(Arrays.asList("M105", "G28"), sent);
    }

    /**
     * Wraps the frame as a received datagram, so analyzeResponse takes the same path as a network
     * reply.
     */
    private static void reply(WUdpClient client, byte[] frame) {
        client.analyzeResponse(new DatagramPacket(frame, frame.length));
    }
}
