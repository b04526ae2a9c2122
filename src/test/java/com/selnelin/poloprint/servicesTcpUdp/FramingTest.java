package com.selnelin.poloprint.servicesTcpUdp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.net.DatagramPacket;

/** Frames: 0xEB, length, command + data, CRC-8 of command + data, '\n'; and what a reply sets. */
public class FramingTest {

    private static byte[] frame(char cmd, String data) {
        return new PayloadStruct(cmd, data).getBuffer();
    }

    private static Packet parse(byte[] bytes) {
        Packet packet = new Packet();
        for (byte b : bytes) {
            packet.receiver(b);
        }
        return packet;
    }

    @Test
    public void frameIsBuiltAndParsedBack() {
        assertEquals((byte) 0xF4, CRC8.CRC("123456789".getBytes()));
        byte[] frame = frame('G', "M24");
        assertArrayEquals(new byte[]{(byte) 0xEB, 4, 'G', 'M', '2', '4', CRC8.CRC("GM24".getBytes()), '\n'}, frame);

        Packet packet = parse(frame);
        assertEquals(Packet.PS.End, packet.State);
        assertEquals('G', packet.getCommand());
        assertArrayEquals("M24".getBytes(), packet.data());
    }

    @Test
    public void badCrcIsDroppedAndTheNextFrameParses() {
        byte[] bad = frame('0', "1");
        bad[bad.length - 2]++;
        Packet packet = parse(bad);
        assertEquals(Packet.PS.Start, packet.State);
        assertEquals(Packet.PERROR.CRCMismatch, packet.Error);

        for (byte b : frame('T', "T0:200.0")) {
            packet.receiver(b);
        }
        assertEquals(Packet.PS.End, packet.State);
        assertArrayEquals("T0:200.0".getBytes(), packet.data());
    }

    @Test
    public void replyUpdatesOnlyTheKeysItCarries() {
        WUdpClient client = new WUdpClient(null);
        UdpPrinter printer = client.udpPrinter;
        reply(client, frame('T', "T0:233.6 C:52.4 T1:20.0 B:40.4"));
        reply(client, frame('T', "T0:190.5 B@:0 T1:x"));
        assertEquals(190.5f, printer.Temperature().Tool0, 0f);
        assertEquals(52.4f, printer.Temperature().Cavity, 0f);
        assertEquals(20f, printer.Temperature().Tool1, 0f);
        assertEquals(40.4f, printer.Temperature().Bed, 0f);

        reply(client, frame('S', "F:cube.gco P:42 PT:00:08:24 LT:00:11:36"));
        reply(client, frame('S', "P:50 LT:00:10:00"));
        assertEquals("cube.gco", printer.PrintDetail().FileName);
        assertEquals(50, printer.PrintDetail().Percent);
        assertEquals("00:08:24", printer.PrintDetail().PrintedTime);
        assertEquals("00:10:00", printer.PrintDetail().LeftTime);

        reply(client, frame('0', "1"));
        assertEquals(UdpPrinter.UdpPrinterStatus.Printing, printer.UdpPrinterStatus());
        reply(client, frame('0', "9"));
        assertEquals(UdpPrinter.UdpPrinterStatus.Unkown, printer.UdpPrinterStatus());
    }

    private static void reply(WUdpClient client, byte[] frame) {
        client.analyzeResponse(new DatagramPacket(frame, frame.length));
    }
}
