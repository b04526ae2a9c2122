/*
 * Listens on UDP port 5090 for printer announcement datagrams and turns each one into an
 * AddPrinterModel posted on the EventBus. connect binds the socket with broadcast enabled, starts
 * the read thread and sets the status to Connecting. readLoop blocks on receive and passes each
 * datagram to analyzeResponse, which sets the status to Connected. PrinterIPs is shared between
 * the reading thread and callers, guarded by synchronizing on the list itself, and holds each
 * distinct IP heard since the last clear, which happens at most once per 75 s window.
 */
package com.selnelin.poloprint.servicesTcpUdp;

import android.util.Log;

import com.selnelin.poloprint.model.AddPrinterModel;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WUdpBroadcastServer extends WNetBase {

    /**
     * Local port the socket binds to; announcements must be sent to this port.
     */
    public final int UdpPort = 5090;
    private final EventBus mEventBus;

    private InetSocketAddress remoteAddress;
    private DatagramSocket udpReceive;

    /**
     * Distinct IP strings, never cleared by the reader until cycleTime has passed since
     * clearStartTime.
     */
    private List<String> PrinterIPs;
    /**
     * Starts at 0, so the first datagram always finds more than 75000 ms elapsed and starts the
     * first window.
     */
    private long clearStartTime;
    private final int cycleTime = 75000;

    /**
     * Returns the live list, not a copy; iterating it while the reader adds needs the same lock on
     * the list that this class uses.
     */
    public List<String> getPrinterIPs() {
        return PrinterIPs;
    }

    /**
     * Empties the list under its own lock but leaves clearStartTime alone, so the current 75 s
     * window keeps running; failures are swallowed.
     */
    public void resetBrocastReceiveIPs() {
        try {
            if (PrinterIPs != null) {
                synchronized (PrinterIPs) {
                    PrinterIPs.clear();
                }
            }
        } catch (Exception ex) {
        }
    }

    public WUdpBroadcastServer(EventBus eventBus) {
        mEventBus = eventBus;
        PrinterIPs = new ArrayList<>();
    }

    /**
     * The ip argument is not used; the socket listens on all local addresses. If the port is
     * already bound, the SocketException sets Error and no thread is started.
     */
    public void connect(String ip) {
        try {
            udpReceive = new DatagramSocket(UdpPort);
            udpReceive.setBroadcast(true);

            // A second connect reuses the existing thread instead of starting another one.
            if (readThread == null) {
                readThread = new ReadThread();
                readThread.start();
            }

            setConnected(WNetStatus.Connecting);
        } catch (SocketException se) {
            setConnected(WNetStatus.Error);
        } catch (Exception ex) {
            Log.d(toString(), "connect: " + ex.getMessage());
            setConnected(WNetStatus.Error);
        }
    }

    /**
     * The thread is interrupted before the socket is closed; closing the socket makes a blocked
     * receive fail and return.
     */
    public void disconnect() {
        try {

            if (readThread != null) {
                readThread.interrupt();
                readThread = null;
            }

            if (udpReceive != null) {
                udpReceive.close();
            }
            setConnected(WNetStatus.Disconnected);
        } catch (Exception e) {
            Log.d("Brocast", "disconnect error ");
        }
    }

    /**
     * The loop ends only when the 2 ms sleep throws InterruptedException. Every other exception,
     * including receive failures on a closed socket, is logged and the loop goes on, so an
     * interrupt is seen at the next sleep.
     */
    public void readLoop() {
        boolean abort = false;
        do {
            try {
                Thread.sleep(2);
                byte[] receiveBytes = new byte[BlockSize];

                DatagramPacket dp = new DatagramPacket(receiveBytes, receiveBytes.length);
                udpReceive.receive(dp);

                analyzeResponse(dp);

            } catch (InterruptedException ie) {
                abort = true;
            } catch (Exception ee) {
                Log.d(toString(), ee.getMessage());
            }

        } while (!abort);
    }

    public void write(byte[] buffer, int offset, int count) {

    }

    public void analyzeResponse(DatagramPacket dp) {
        try {
            int length = dp.getLength();
            if (length > 0) {
                byte[] payload = new byte[length];
                // Copies only the received bytes, because the buffer holds BlockSize bytes and the
                // rest stays zero.
                System.arraycopy(dp.getData(), 0, payload, 0, length);

                // Decoded with the platform default charset; each field is then pulled out by its
                // tag, e.g. the text after "WTIP:".
                String str = new String(payload);

                String machineName = UdpPrinter.Extract(str, "WTNAME:");
                String machineType = UdpPrinter.Extract(str, "WTTYPE:");
                String machineID = UdpPrinter.Extract(str, "WTID:");
                String ip = UdpPrinter.Extract(str, "WTIP:");

                // The IP doubles as the account name, and the port is fixed at "5000" rather than
                // taken from the datagram.
                AddPrinterModel ap = AddPrinterModel.builder()
                        .accountName(ip)
                        .ipAddress(ip)
                        .port("5000")
                        .apiKey("")
                        .isSslChecked(false)
                        .machineType(machineType)
                        .machineName(machineName)
                        .machineID(machineID)
                        .online(true)
                        .build();

                // Posted for every datagram, including repeats from a printer already in
                // PrinterIPs.
                mEventBus.post(ap);

                if (PrinterIPs != null) {
                    synchronized (PrinterIPs) {
                        // The list of seen printers is reset once per cycle, before the one just
                        // heard is added
                        if (System.currentTimeMillis() - clearStartTime > cycleTime) {
                            clearStartTime = System.currentTimeMillis();
                            PrinterIPs.clear();
                        }
                        if (!PrinterIPs.contains(ip)) {
                            PrinterIPs.add(ip);
                        }
                    }
                }
            }
        } catch (Exception e){

        }
        // Runs after the try, so even an empty datagram or one that failed to parse marks the
        // status Connected.
        setConnected(WNetStatus.Connected);
    }

    public void onWriteTimeOut() {

    }

    public void onResendCountMax() {

    }
}
