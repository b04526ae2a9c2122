/*
 * Shared machinery for a printer link. Commands queue as PayloadStruct items in injectCommands,
 * and a write thread sends them one at a time, waiting after each send for a reply before sending
 * the next. A subclass reports a reply by calling notifyWrite, which wakes the waiting writer. If
 * no reply comes within writeTimeOut, the subclass's onWriteTimeOut runs; by setting resend it
 * makes the writer replay lastPayload up to resendCountMax times, after which onResendCountMax
 * runs. A subclass such as WTcpClient opens the connection, starts the write and read threads, and
 * supplies the byte-level write and the read loop. The queue is guarded by its own monitor, and
 * the wait and wake-up by the write thread's monitor.
 */
package com.selnelin.poloprint.servicesTcpUdp;

import java.net.DatagramPacket;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.List;

public abstract class WNetBase {

    // Variables
    protected boolean resend = false;
    /**
     * Count of payloads sent and total of their bytes (getAllByteLength). trySendNextLine updates
     * these for fresh payloads only, not for replays. sendTotal is left to a subclass as the
     * expected byte total.
     */
    protected long sendNums;
    protected long sendSize;
    protected long sendTotal;
    /**
     * The payload most recently taken from the queue, kept so that a timeout can replay it.
     */
    protected PayloadStruct lastPayload;
    /**
     * Stamped by sendBufferedCommand; the write loop measures its timeout from this moment.
     */
    private long lastSendTime;
    /**
     * Replays made of lastPayload so far. Reset when a new payload is dequeued or when the limit
     * is hit.
     */
    private int resendCount = 0;
    /**
     * Set by a reply that comes before the writer waits for it, so that wake-up is not lost.
     */
    private volatile boolean writeNotified;
    protected int resendCountMax = 3;
    /**
     * Chunk size the TCP subclass uses for its read buffer and for upload pieces.
     */
    public final int BlockSize = 245;
    /**
     * Milliseconds to wait for a reply after a send: 30 000 here, raised to 120 000 by WTcpClient.
     */
    protected int writeTimeOut = 1000 * 30;

    protected WriteThread writeThread = null;
    protected ReadThread readThread = null;
    protected WNetStatus connected = WNetStatus.Disconnected;
    public ConnectedChanged connectedChanged;
    /**
     * Outgoing command queue, changed and scanned under its own monitor. The head is the next
     * payload to send.
     */
    public LinkedList<PayloadStruct> injectCommands;
    public UdpPrinter udpPrinter = new UdpPrinter();

    // Abstract methods
    abstract public void connect(String ip);

    abstract public void disconnect();

    abstract public void readLoop();

    abstract public void onWriteTimeOut();

    abstract public void onResendCountMax();

    abstract public void write(byte[] data, int start, int len);


    public enum WNetStatus {
        Disconnected,
        Connected,
        Connecting,
        Error,
        Timeout
    }

    public WNetBase() {
        injectCommands = new LinkedList<PayloadStruct>();
    }

    public interface ConnectedChanged {
        void OnChanged(WNetStatus status);
    }

    /**
     * The status is always stored; only the notification depends on a listener being set.
     */
    public void setConnected(WNetStatus status) {
        connected = status;
        if (connectedChanged != null) {
            connectedChanged.OnChanged(status);
        }
    }

    public WNetStatus getConected() {
        return connected;
    }

    public class WriteThread extends Thread {
        @Override
        public void run() {
            writeLoop();
        }
    }

    /**
     * Runs on the write thread. After a send it sleeps briefly, waits for a reply, and calls
     * onWriteTimeOut if the full timeout has passed since the send. When nothing is queued it
     * sleeps 1 ms and polls again. An InterruptedException ends the loop, whether it comes from a
     * sleep or from the interrupt that blockWrite restores. Any other exception is swallowed and
     * the loop starts over.
     */
    public void writeLoop() {
        Boolean abort = false;
        do {
            try {
                abort = false;
                while (true) {
                    if (trySendNextLine()) {
                        Thread.sleep(1);
                        blockWrite(writeTimeOut);
                        // Elapsed time decides the timeout, because a wait can also end through a
                        // wake-up. Example with 30 000 ms: a reply at 2 000 ms wakes the wait, and
                        // 2 000 is under 30 000, so the next payload goes. With no reply, the wait
                        // returns near 30 000 and onWriteTimeOut runs.
                        if (System.currentTimeMillis() - lastSendTime >= writeTimeOut)
                        {
                            onWriteTimeOut();
                        }
                    } else {
                        // Idle; the sleep also lets an interrupt (disconnect) end the loop.
                        Thread.sleep(1);
                    }
                }

            } catch (InterruptedException e) {
                abort = true;
            } catch (Exception e) {
            }
        } while (!abort);
    }

    /**
     * Decides what the write thread sends next and returns whether it sent anything. A pending
     * replay takes priority over the queue. Once resendCount reaches resendCountMax, the replay is
     * dropped, onResendCountMax runs and nothing is sent on that pass; after that the queue is
     * served again. Example with the default max of 3: three replays, then the fourth call gives
     * up.
     */
    protected boolean trySendNextLine() {
        boolean sended = false;
        try {
            if (resend) {
                if (resendCount >= resendCountMax) {
                    resendCount = 0;
                    resend = false;
                    onResendCountMax();
                } else {
                    sendBufferedCommand(lastPayload);
                    resendCount++;
                    sended = true;
                }
            } else if (injectCommands.size() > 0) {
                synchronized (injectCommands) {
                    // A new payload starts with the full count of retries.
                    resendCount = 0;
                    // The head is read, sent and only then removed, all under the lock, so
                    // injecting callers wait until the write returns.
                    lastPayload = injectCommands.getFirst();
                    sendBufferedCommand(lastPayload);
                    sendNums++;
                    sendSize += lastPayload.getAllByteLength();
                    injectCommands.removeFirst();
                    sended = true;
                }
            }
        } catch (Exception ex) {
            throw ex;
        }
        return sended;
    }

    /**
     * Null payloads are ignored. lastSendTime and writeNotified are reset before the write, so a
     * reply that lands while the write is still running already counts for this send. Clearing the
     * flag after the write could erase that reply and leave the writer waiting for the full
     * timeout.
     */
    public void sendBufferedCommand(PayloadStruct payLoad) {
        if (payLoad == null)
            return;
        byte[] bytes = payLoad.getBuffer();
        lastSendTime = System.currentTimeMillis();
        writeNotified = false;
        write(bytes, 0, bytes.length);
    }

    public void write(byte rawData) {
        byte[] bytes = {rawData};
        write(bytes, 0, 1);
    }

    /**
     * Only the low 8 bits of the char are sent.
     */
    public void write(char rawData) {
        byte[] bytes = {(byte) rawData};
        write(bytes, 0, 1);
    }

    /**
     * Sends the low 16 bits, high byte first: 0x1234 goes out as 0x12 then 0x34, and any higher
     * bits are dropped.
     */
    public void write(int rawData) {
        byte[] bytes = new byte[2];
        try {
            bytes[0] = (byte) (rawData >> 8);
            bytes[1] = (byte) (rawData & 0xFF);
        } catch (Exception ex) {
        }
        write(bytes, 0, 2);
    }


    /**
     * Null or empty strings send nothing. Characters outside US-ASCII are encoded as '?'.
     */
    public void write(String str) {
        if (str == null || str.isEmpty())
            return;
        byte[] bytes = str.getBytes(Charset.forName("US-ASCII"));
        write(bytes, 0, bytes.length);
    }

    public void write(byte[] data) {
        write(data, 0, data.length);
    }

    /**
     * No-op defaults; a subclass overrides the variant its read loop feeds.
     */
    public void analyzeResponse(DatagramPacket dp) {
    }

    public void analyzeResponse(byte[] bytes) {
    }

    /**
     * Each inject method enqueues only while the link is Connected or when preHold is true;
     * otherwise the command is dropped silently. First variants go ahead of queued payloads and
     * Last variants go behind them. The write thread picks them up on its next poll.
     */
    public void injectCommandFirst(char command, boolean preHold)
    {
        if (connected == WNetStatus.Connected || preHold) {
            PayloadStruct payload = new PayloadStruct(command);
            synchronized (injectCommands) {
                injectCommands.addFirst(payload);
            }
        }
    }

    public void injectCommandFirst(char command, String param, boolean preHold) {
        if (connected == WNetStatus.Connected || preHold) {
            PayloadStruct payload = new PayloadStruct(command, param);
            synchronized (injectCommands) {
                injectCommands.addFirst(payload);
            }
        }
    }

    public void injectCommandLast(char command, boolean preHold)
    {
        if (connected == WNetStatus.Connected || preHold) {
            PayloadStruct payload = new PayloadStruct(command);
            synchronized (injectCommands) {
                injectCommands.addLast(payload);
            }
        }
    }

    public void injectCommandLast(char command, byte[] param, boolean preHold)
    {
        if (connected == WNetStatus.Connected || preHold) {
            PayloadStruct payload = new PayloadStruct(command, param);
            synchronized (injectCommands) {
                injectCommands.addLast(payload);
            }
        }
    }

    public void injectCommandLast(char command, String param, boolean preHold) {
        if (connected == WNetStatus.Connected || preHold) {
            PayloadStruct payload = new PayloadStruct(command, param);
            synchronized (injectCommands) {
                injectCommands.addLast(payload);
            }
        }
    }

    /**
     * Immediate variants also call notifyWrite. That can end the writer's current wait early, just
     * as a reply would, so the new head goes out sooner.
     */
    public void injectImmediateCommand(char command, String param, boolean preHold) {
        if (connected == WNetStatus.Connected || preHold) {
            PayloadStruct payload = new PayloadStruct(command, param);
            synchronized (injectCommands) {
                injectCommands.addFirst(payload);
            }
            notifyWrite();
        }
    }

    /**
     * Walking the list backwards with addFirst keeps its order at the front of the queue: [a, b,
     * c] placed ahead of a queue holding [x] gives a, b, c, x.
     */
    public void injectImmediateCommands(List<PayloadStruct> array, boolean preHold) {
        if (connected == WNetStatus.Connected || preHold) {
            synchronized (injectCommands) {
                for (int i = array.size() - 1; i >= 0; i--) {
                    injectCommands.addFirst(array.get(i));
                }
            }
            notifyWrite();
        }
    }

    public void injectImmediateCommand(char command, boolean preHold) {
        try {
            if (connected == WNetStatus.Connected || preHold) {
                PayloadStruct payload = new PayloadStruct(command);
                synchronized (injectCommands) {
                    injectCommands.addFirst(payload);
                }
                notifyWrite();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * True if any queued payload carries this command letter. Payloads already sent are not
     * counted.
     */
    public boolean hasInjectedCommand(char command) {
        boolean result = false;
        synchronized (injectCommands) {
            for (PayloadStruct element : injectCommands) {
                if (element.getCommand() == command) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Does nothing before a write thread exists. The flag is set under the same monitor the writer
     * waits on, so a wake-up sent before the writer starts waiting still stops it from waiting.
     */
    public void notifyWrite() {
        if (writeThread != null) {
            synchronized (writeThread) {
                writeNotified = true;
                writeThread.notify();
            }
        }
    }

    /**
     * Called by the write thread. Waits up to t ms, unless a wake-up has already arrived since the
     * last send.
     */
    public void blockWrite(int t) {
        try {
            synchronized (writeThread) {
                if (!writeNotified) {
                    writeThread.wait(t);
                }
            }
        } catch (InterruptedException e) {
            // Kept for the write loop, which ends on it.
            Thread.currentThread().interrupt();
        } catch (Exception e) {

        }
    }

    /**
     * Receives the short file name once the printer confirms the end of an upload.
     */
    public interface OnSendFileCallback {
        void callback(String file);
    }

    /**
     * The thread body is the subclass's readLoop.
     */
    public class ReadThread extends Thread {
        @Override
        public void run() {
            readLoop();
        }
    }
}
