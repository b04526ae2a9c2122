/*
 * Talks to one printer over UDP port 5060 and keeps its status current. connect resolves the
 * address, opens a socket on a free local port, starts the write and read threads, and starts a
 * timer that calls checkPrinterStatus every 1500 ms. checkPrinterStatus queues the '0', 'T' and
 * 'S' queries and walks the status from Connected through Connecting to Timeout when replies stop
 * for 15 s. Each reply is decoded by a Packet, dispatched on its command character into udpPrinter
 * or the file list, and then sets Connected, clears the retry count and calls notifyWrite. Status
 * changes and printer updates are posted on the EventBus, and the remaining public methods queue
 * G-code commands for the writer.
 */
package com.selnelin.poloprint.servicesTcpUdp;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.domain.model.PrintHeadCommand;
import com.selnelin.poloprint.error.ConnectionError;
import com.selnelin.poloprint.model.FilesModel;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class WUdpClient extends WNetBase {
    public final int UdpPort = 5060;
    public final int CheckStatusInterval = 1500;
    /**
     * Milliseconds without a reply before checkPrinterStatus starts the retry sequence.
     */
    public final int TimeOut = 15000;
    public final int MaxRetryTimes = 4;
    /**
     * Queue length at which the periodic queries stop being added.
     */
    public final int CommandBufferCount = 30;

    private InetSocketAddress remoteAddress;
    private DatagramSocket udpLocal;
    private InetAddress remoteInetAddress;


    private Timer timer;
    private TimerTask timerTask;
    private EventBus mEventBus;
    /**
     * Set from outside; while false, each timer tick only reports Disconnected.
     */
    private boolean isWifiConneced;

    private WifiManager.MulticastLock mLock;
    private String mIp;

    /**
     * Set when each receive starts waiting, so it tracks how long ago the last reply arrived.
     */
    private long receiveStartTime;
    /**
     * Counts heartbeat retries while Connecting; only a reply in analyzeResponse sets it back to
     * 0.
     */
    private int retryTimes;
    // Cleared by getFileList on the caller's thread and filled by the reader thread.
    private List<FilesModel.FileModel> fileModels = Collections.synchronizedList(new ArrayList<>());

    public WUdpClient(EventBus eventBus) {
        mEventBus = eventBus;

        // With a null bus no listeners are set, so no status or printer events are posted and no
        // printer reset happens.
        if (eventBus != null) {
            udpPrinter.udpPrinterChanged = mUdpPrinterChanged = new UdpPrinter.UdpPrinterChanged() {
                @Override
                public void OnChanged(UdpPrinter printer) {
                    eventBus.post(printer);
                }
            };
            // Disconnected, Timeout and Error replace the printer model, so subscribers see
            // cleared values after the status event.
            connectedChanged = new ConnectedChanged() {
                public void OnChanged(WNetStatus val) {
                    eventBus.post(val);

                    switch (val) {
                        case Disconnected:
                        case Timeout:
                        case Error: {
                            resetUdpPrinter();
                            break;
                        }
                    }
                }
            };
        }
    }

    public String getIp() {
        return mIp;
    }

    @Override
    public void onWriteTimeOut() {
        Log.d("UDP", "Resend");
        resend = true;
    }

    @Override
    public void onResendCountMax() {
        Log.d("UDP", "Resend Max");
    }

    public void setWifiConnected(boolean conneced) {
        isWifiConneced = conneced;
    }

    /**
     * A new UdpPrinter does not carry the listener, so it is attached again before OnChanged
     * announces the empty printer.
     */
    private void resetUdpPrinter() {
        udpPrinter = new UdpPrinter();
        udpPrinter.udpPrinterChanged = mUdpPrinterChanged;
        udpPrinter.udpPrinterChanged.OnChanged(udpPrinter);
    }

    UdpPrinter.UdpPrinterChanged mUdpPrinterChanged;

    /**
     * The multicast lock is only created here; readLoop takes and releases it around each receive.
     */
    public void connect(String ip) {
        try {
            mLock = ((WifiManager) SetupApplication.getContext()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE)).createMulticastLock("test wifi");
            mIp = ip;
            Log.d("CurrentIP", ip);
            remoteAddress = new InetSocketAddress(ip, UdpPort);
            remoteInetAddress = InetAddress.getByName(ip);
            // Binds an ephemeral local port; the printer's replies come back to this same socket.
            udpLocal = new DatagramSocket();

            if (writeThread == null) {
                writeThread = new WriteThread();
                writeThread.start();
            }

            if (readThread == null) {
                readThread = new ReadThread();
                readThread.start();
            }

            startCheckStatus();

            setConnected(WNetStatus.Connecting);
        }
        catch (SocketException se) {
            setConnected(WNetStatus.Error);
            ConnectionError e = new ConnectionError("WUdpClient", se);
            if (mEventBus != null)
                mEventBus.post(e);
        }
        catch (Exception ex) {
            Log.d(toString(), "connect: " + ex.getMessage());
            setConnected(WNetStatus.Error);
            ConnectionError e = new ConnectionError("WUdpClient", ex);
            if (mEventBus != null)
                mEventBus.post(e);
        }

        // Runs even when connect failed, so a heartbeat is queued in either case.
        injectHeartbeatCommand();
    }

    /**
     * Synchronized because readLoop and disconnect run on different threads; the isHeld checks
     * keep acquire and release paired.
     */
    private synchronized void acquireLock() {
        if (mLock != null && !mLock.isHeld()) {
            mLock.acquire();
        }
    }

    private synchronized void releaseLock() {
        if (mLock != null && mLock.isHeld()) {
            try {
                mLock.release();
            } catch (Throwable th) {

            }
        }
    }

    public void disconnect() {
        try {
            // The lock and timer are stopped before the threads, so no further status ticks queue
            // commands.
            releaseLock();
            stopCheckStatus();

            if (writeThread != null) {
                writeThread.interrupt();
                writeThread = null;
            }

            if (readThread != null) {
                readThread.interrupt();
                readThread = null;
            }

            udpLocal.close();
            setConnected(WNetStatus.Disconnected);
        } catch (Exception e) {

        }
    }

    /**
     * The 500 ms pause lets the closed socket and interrupted threads wind down before new ones
     * start.
     */
    public void reconnect(String ip) {
        disconnect();

        try {
            Thread.sleep(500);
        } catch (Exception ex) {
        }

        connect(ip);
    }

    /**
     * Number of SocketExceptions in a row since the last successful receive.
     */
    int errorCount;

    public void readLoop() {
        boolean abort = false;
        errorCount = 0;
        do {
            try {
                Thread.sleep(2);
                receiveStartTime = System.currentTimeMillis();
                byte[] receiveBytes = new byte[BlockSize];
                acquireLock();
                DatagramPacket dp = new DatagramPacket(receiveBytes, receiveBytes.length);
                udpLocal.receive(dp);
                // The lock is held only while waiting for a datagram.
                releaseLock();
                errorCount = 0;
                analyzeResponse(dp);
            } catch (InterruptedException ie) {
                abort = true;
                releaseLock();
            } catch (SocketException se) {
              // Only the first error of a series is reported
              if (errorCount < 1) {
                  ConnectionError e = new ConnectionError("WUdpClient", se);
                  if (e.mes.contains("in use")) {
                      mEventBus.post(e);
                  }
              }
              errorCount ++;
            } catch (Exception ee) {
                Log.d(toString(), ee.getMessage());
            }
        } while (!abort);
    }

    /**
     * Clears resend first, since a reply means the last write was answered, then feeds the
     * datagram into the Packet one byte at a time.
     */
    public void analyzeResponse(DatagramPacket dp) {
        resend = false;
        Packet inPacket = new Packet();
        for (int i = 0; i < dp.getLength(); ++i) {
            inPacket.receiver(dp.getData()[i]);
        }

        byte[] data = inPacket.data();

        switch (inPacket.getCommand()) {
            case '0': {
                udpPrinter.setPrinterStatus(data[0]);
                break;
            }

            case 'T': {
                udpPrinter.setTemperature(data);
                break;
            }

            case 'S': {
                udpPrinter.setPrintDetail(data);
                break;
            }

            case 'L': {
                updateFilesModel(data);
                break;
            }

            case 'B': {
                updateSDState(data);
                break;
            }

        }
        // Done for every reply, including unknown command characters, so any answer keeps the link
        // Connected.
        setConnected(WNetStatus.Connected);
        retryTimes = 0;

        notifyWrite();
    }

    public void updateSDState(byte data[]) {
        // Posts the collected list only when the first data byte is '2', with "-1" for free and
        // total space.
        if (data[0] == '2') {
            FilesModel files = FilesModel.builder()
                    .free("-1")
                    .total("-1")
                    .fileModels(fileModels)
                    .build();

            mEventBus.post(files);
        }
    }

    public void updateFilesModel(byte data[]) {
        // The entry text carries tags "N:" for the name and "S:" for the size; if the size does
        // not parse as a float it stays as the raw text.
        String fileName = new String(data);
        String name = UdpPrinter.Extract(fileName, "N:");
        String size = UdpPrinter.Extract(fileName, "S:");

        if (size != null) {
            try {
                float sizef = Float.parseFloat(size);
                // Converts the byte count to a readable unit, e.g. 2048 gives "2.00KB" and 3145728
                // gives "3.00MB".
                if (sizef < 1024.0f * 1024.0f && sizef >= 1024.0f) {
                    size = String.format("%.2f", sizef / 1024.0f) + "KB";
                } else if (sizef >= 1024.0f * 1024.0f) {
                    size = String.format("%.2f", sizef / (1024.0f * 1024.0f)) + "MB";
                } else {
                    size = String.format("%.2f", sizef) + "B";
                }
            } catch (Exception ex) {

            }
        }

        FilesModel.FileModel model = FilesModel.FileModel.builder()
                .name(name)
                .fileExt(FilesModel.FileModel.FileExt.GCO)
                .isStl(false)
                .size(size)
                .date("")
                .time("")
                .origin("")
                .apiUrl("")
                .downloadUrl("")
                .estimatedPrintTime("")
                .type("")
                .bitmapUrl("")
                .build();

        // An entry is added only when contains finds no equal model already in the list.
        if (!fileModels.contains(model))
            fileModels.add(model);

        // The whole list so far is posted after every entry, with "--" for free and total space.
        FilesModel files = FilesModel.builder()
                .free("--")
                .total("--")
                .fileModels(fileModels)
                .build();

        mEventBus.post(files);
    }

    /**
     * Sends to the resolved printer address on port 5060; send failures are ignored.
     */
    public void write(byte[] buffer, int offset, int count) {
        DatagramPacket dp = new DatagramPacket(buffer, offset, count, remoteInetAddress, UdpPort);
        try {
            udpLocal.send(dp);
        } catch (Exception ex) {

        }
    }

    public void injectHeartbeatCommand() {
        // Checks for 30 or fewer, so the queue can reach 31 entries. addFirst puts the ' '
        // heartbeat ahead of queued commands.
        if (injectCommands.size() <= CommandBufferCount) {
            PayloadStruct s = new PayloadStruct(' ');
            synchronized (injectCommands) {
                injectCommands.addFirst(s);
            }
            notifyWrite();
        }
    }

    public void startCheckStatus() {
        startTimer();
        receiveStartTime = System.currentTimeMillis();
        notifyWrite();
    }

    public void stopCheckStatus() {
        stopTimer();
    }

    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    checkPrinterStatus();
                }
            };
        }

        // The timer starts with no delay, so the first status check runs at once and then every
        // 1500 ms.
        if (timer != null && timerTask != null) {
            timer.schedule(timerTask, 0, CheckStatusInterval);
        }
    }

    /**
     * Both are set to null because a cancelled Timer cannot be scheduled again; the next
     * startTimer builds new ones.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void checkPrinterStatus() {
        if (!isWifiConneced) {
            setConnected(WNetStatus.Disconnected);
        } else {
            // Example: after 15 s of silence while Connected, one tick sets Connecting; the next
            // four ticks each send a heartbeat as retryTimes goes from 1 to 4; the sixth tick sets
            // Timeout, about 7.5 s after Connecting.
            if (System.currentTimeMillis() - receiveStartTime > TimeOut) {
                if (connected == WNetStatus.Connecting) {
                    if (retryTimes < MaxRetryTimes) {
                        retryTimes++;
                        setConnected(WNetStatus.Connecting);
                        injectHeartbeatCommand();
                    } else {
                        setConnected(WNetStatus.Timeout);
                    }
                } else if (connected == WNetStatus.Connected) {
                    setConnected(WNetStatus.Connecting);
                } else if (connected == WNetStatus.Disconnected || connected == WNetStatus.Timeout) {
                    injectHeartbeatCommand();
                }
            }

            // Queue the periodic status, temperature and print detail queries
            if (injectCommands.size() < CommandBufferCount) {
                // Each query code is queued only when hasInjectedCommand reports none already
                // pending, so slow replies do not pile up duplicates.
                if (!hasInjectedCommand('0')) {
                    injectCommandLast('0', false);
                }

                if (!hasInjectedCommand('T')) {
                    injectCommandLast('T', false);
                }

                if (!hasInjectedCommand('S')) {
                    injectCommandLast('S', false);
                }
            }
        }
    }

    public void cancelPrint() {
        injectImmediateCommand('A', false);
    }

    public void printSDFile(String shortName) {
        // M23 selects the SD file and M24 starts it; both are appended in that order.
        injectCommandLast('G', "M23 " + shortName, true);
        injectCommandLast('G', "M24", true);
    }

    public void getFileList() {
        // The list is emptied after the 'B' request is queued; the 'L' replies fill it and a 'B'
        // reply with '2' posts it.
        injectImmediateCommand('B', true);
        fileModels.clear();
    }

    public void jog(PrintHeadCommand.Type type, float dist, String machineType) {
        // A factor of -1 flips the direction of that axis: TP1 flips Y, TP3 and TP4 flip Z.
        int xReverse = 1, yReverse = 1, zReverse = 1;

        if (machineType != null) {
            switch (machineType) {
                case "TP1":
                    yReverse = -1;
                    break;
                case "TP3":
                    zReverse = -1;
                    break;
                case "TP4":
                    zReverse = -1;
                    break;
            }
        }

        List<PayloadStruct> ps = new ArrayList<>();
        switch (type) {
            case JOG_X_RIGHT:
                // G92 sets the current position to 0, so the following G1 moves by dist from
                // there. Example: JOG_Y_UP with dist 10 on a TP1 gives "G1 Y-10.0 F1000".
                ps.add(new PayloadStruct('G', "G92 X0"));
                ps.add(new PayloadStruct('G', "G1 X" + xReverse * dist + " F1000"));
                injectImmediateCommands(ps, false);
                break;
            case JOG_X_LEFT:
                ps.add(new PayloadStruct('G', "G92 X0"));
                ps.add(new PayloadStruct('G', "G1 X" + -dist * xReverse + " F1000"));
                injectImmediateCommands(ps, false);
                break;
            case JOG_Y_UP:
                ps.add(new PayloadStruct('G', "G92 Y0"));
                ps.add(new PayloadStruct('G', "G1 Y" + yReverse * dist + " F1000"));
                injectImmediateCommands(ps, false);
                break;
            case JOG_Y_DOWN:
                ps.add(new PayloadStruct('G', "G92 Y0"));
                ps.add(new PayloadStruct('G', "G1 Y" + -dist * yReverse + " F1000"));
                injectImmediateCommands(ps, false);
                break;
            case JOG_Z_UP:
                ps.add(new PayloadStruct('G', "G92 Z0"));
                ps.add(new PayloadStruct('G', "G1 Z" + zReverse * dist + " F1000"));
                injectImmediateCommands(ps, false);
                break;
            case JOG_Z_DOWN:
                ps.add(new PayloadStruct('G', "G92 Z0"));
                // Moving down in Z uses feed rate 700 instead of 1000.
                ps.add(new PayloadStruct('G', "G1 Z" + -dist * zReverse + " F700"));
                injectImmediateCommands(ps, false);
                break;
            case HOME_XY:
                injectImmediateCommand('G', "G28 X Y", false);
                break;
            case HOME_Z:
                injectImmediateCommand('G', "G28 Z", false);
                break;
        }
    }

    public void loadFilament(float dist, boolean load) {
        List<PayloadStruct> ps = new ArrayList<>();
        // Heats tool 0 to 210 and waits, then loads (M701) or unloads (M702), then sets the heater
        // to 0. With dist 0 no length is added, e.g. "M701 T0"; dist 50 gives "M701 T0 L50.0".
        ps.add(new PayloadStruct('G', "M109 T0 S" + 210));

        if (load)
            ps.add(new PayloadStruct('G', "M701 T0" +  (dist > 0 ? (" L" + dist) : "")));
        else
            ps.add(new PayloadStruct('G', "M702 T0" +  (dist > 0 ? (" U" + dist) : "")));

        ps.add(new PayloadStruct('G', "M104 S"+ 0));
        injectImmediateCommands(ps, false);
    }
}
