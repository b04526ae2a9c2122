/*
 * TCP link to the printer on port 5050 that uploads a file as a sequence of commands. connect
 * opens the socket and starts the shared write thread and a read thread. sendGcodeBuffer queues a
 * 'W' command with the file name, the content as 'D' chunks, and a closing 'E'. The write thread
 * sends them one by one, and each reply read here goes to analyzeResponse, which reports progress
 * or failure to the download listener, clears any pending replay and wakes the writer. Each reply
 * must come within two minutes, and after two unanswered replays the upload is reported failed.
 */
package com.selnelin.poloprint.servicesTcpUdp;

import android.util.Log;

import com.selnelin.poloprint.ui.cloud_models.CloudModelsPresenter;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class WTcpClient extends WNetBase {

    // Variables
    public final int TcpPort = 5050;

    private Socket tcpLocal;
    private InetSocketAddress remoteAddress;

    private OutputStream mmOutStream;
    private InputStream inputStream;
    /**
     * Set only by the byte-array sendGcodeBuffer; the stream variant reports to whichever listener
     * an earlier upload left here.
     */
    private CloudModelsPresenter.OnDownloadListener listener;

    public WNetBase.OnSendFileCallback onSendFileCallback;

    /**
     * Name passed to onSendFileCallback when the printer confirms the end of the upload.
     */
    private String lastShortName;

    /**
     * Uploads get two minutes per reply and two replays, instead of the base 30 seconds and three
     * replays.
     */
    public WTcpClient() {
        super();
        writeTimeOut = 1000 * 120;
        resendCountMax = 2;
    }


    @Override
    public void connect(String ip) {
        // Socket.connect without a timeout blocks the calling thread until the connection succeeds
        // or fails. Threads are created only when absent; disconnect nulls them, so a later
        // connect starts new ones.
        try {
            tcpLocal = new Socket();
            remoteAddress = new InetSocketAddress(ip, TcpPort);
            tcpLocal.connect(remoteAddress);
            inputStream = tcpLocal.getInputStream();
            mmOutStream = tcpLocal.getOutputStream();

            if (writeThread == null) {
                writeThread = new WriteThread();
                writeThread.start();
            }
            if (readThread == null) {
                readThread = new ReadThread();
                readThread.start();
            }
            setConnected(WNetStatus.Connecting);
        } catch (SocketException e) {
            setConnected(WNetStatus.Error);
            if (listener != null) {
                listener.onDownloadFailed();
            }
        } catch (Exception ex) {
            Log.d(this.toString(), "connect: " + ex.getMessage());
            setConnected(WNetStatus.Disconnected);
            if (listener != null) {
                listener.onDownloadFailed();
            }
        }
        // The final status follows the socket alone and replaces whatever the catch blocks set, so
        // listeners see Connected or Disconnected last.
        setConnected((tcpLocal.isConnected()) ? WNetStatus.Connected : WNetStatus.Disconnected);
    }

    @Override
    public void disconnect() {
        // Interrupting the threads ends both loops at their next sleep, and closing the socket
        // also ends a read blocked on the stream. Exceptions are swallowed, so if closing fails
        // the status is left unchanged.
        try {
            if (writeThread != null) {
                writeThread.interrupt();
                writeThread = null;
            }
            if (readThread != null) {
                readThread.interrupt();
                readThread = null;
            }
            tcpLocal.close();
            setConnected(WNetStatus.Disconnected);
        } catch (Exception ex) {
        }
    }

    @Override
    public void readLoop() {
        // Runs on the read thread. Each pass sleeps 2 ms, which lets an interrupt end the loop,
        // then blocks on the stream for up to BlockSize bytes. Exactly the bytes read go to
        // analyzeResponse as one reply; nothing joins a reply that is split across reads. When the
        // remote side closes, disconnect interrupts this same thread, so the next sleep ends the
        // loop. Other exceptions are logged and the loop restarts.
        Boolean abort = false;
        do {
            try {
                abort = false;
                while (true) {
                    Thread.sleep(2);
                    if (tcpLocal != null && tcpLocal.isConnected()) {
                        byte[] receiveBytes = new byte[BlockSize];
                        int len = inputStream.read(receiveBytes);
                        if (len > 0) {
                            byte[] desBytes = new byte[len];
                            System.arraycopy(receiveBytes, 0, desBytes, 0, len);
                            analyzeResponse(desBytes);
                        } else if (len < 0) {
                            // The printer closed the connection: the link ends and the upload
                            // fails.
                            disconnect();
                            if (listener != null) {
                                listener.onDownloadFailed();
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                abort = true;
            } catch (Exception e) {
                Log.d(this.toString(), e.getMessage());
            }
        } while (!abort);
    }

    @Override
    public void analyzeResponse(byte[] responseBytes) {
        // Any reply, success or error, cancels a pending replay before it is parsed.
        resend = false;
        // Reads byte 3 directly. A reply shorter than four bytes therefore throws here, the
        // exception goes to readLoop, and the writer is not woken.
        String message = "feedback status" + responseBytes[3];
        Log.d(this.toString(), message);
        // Bytes are fed one at a time into a new Packet for each reply, which then yields the
        // command letter and its data.
        Packet inPacket = new Packet();
        for (int i = 0; i < responseBytes.length; i++) {
            inPacket.receiver(responseBytes[i]);
        }
        byte[] data = inPacket.data();
        switch (inPacket.getCommand()) {
            case 'W':
                // W answers the file-open request: '0' reports progress 0 and '1' reports failure.
                if (data[0] == '0') {
                    if (listener != null) {
                        listener.onDownloading(0);
                    }
                } else if (data[0] == '1' && listener != null) {
                    listener.onDownloadFailed();
                }
                break;
            case 'E':
                // E confirms the end of the upload: the file callback gets the short name first,
                // then the listener gets success.
                if (onSendFileCallback != null) {
                    onSendFileCallback.callback(lastShortName);
                }
                if (listener != null) {
                    listener.onDownloadSuccess("");
                }
                break;
            case 'D':
                if (data[0] == '1') {
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                } else {
                    // The division is done on longs before conversion to float: sendSize 490 and
                    // sendTotal 1000 give 49000 / 1000 = 49. sendSize counts every payload sent,
                    // the 'W' one included. Only values under 100 are passed to the listener.
                    float percent = sendSize * 100 / sendTotal;
                    // sec holds whole seconds from integer division, and the speed is only logged.
                    float sec = (System.currentTimeMillis() - startTime) / 1000;

                    float speed = sendSize / 1024 / (sec);
                    Log.d(this.toString(), "Percent:" + percent + "% Speed: " + speed);
                    if (listener != null && percent < 100) {
                        listener.onDownloading((int) percent);
                    }
                }
                break;
            default:
                break;
        }
        // Reached for every parsed command, known or not, so the writer moves on to the next
        // payload.
        notifyWrite();
    }

    @Override
    public void onWriteTimeOut() {
        // If the socket is gone, the upload fails outright. Otherwise the writer replays the last
        // payload on its next pass, up to resendCountMax (2) times.
        if (tcpLocal == null || !tcpLocal.isConnected()) {
            if (listener != null) {
                listener.onDownloadFailed();
            }
        } else {
            Log.d("TCP", "Resend");
            resend = true;
        }
    }

    @Override
    public void onResendCountMax() {
        Log.d("TCP", "Resend Max");
        if (listener != null) {
            listener.onDownloadFailed();
        }
    }

    @Override
    public void write(byte[] data, int start, int len) {
        // Bytes are dropped silently when the socket is absent or not connected, and write errors
        // are swallowed, so failures show up only as reply timeouts.
        try {
            if (tcpLocal != null && tcpLocal.isConnected()) {
                mmOutStream.write(data, start, len);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Queues a whole upload read from a stream before any of it is sent: 'W' with "/" plus the
     * name, one 'D' for each read of up to BlockSize bytes, then 'E'. preHold true queues them
     * even before the link is Connected. The field counters are reset for progress; the local
     * sendSize below shadows the field and only feeds the read-progress log.
     */
    public void sendGcodeBuffer(String shortName, InputStream stream, long lengthSum) {
        byte[] gcodeBuffer = new byte[BlockSize];
        startTime = System.currentTimeMillis();
        sendSize = 0;
        sendTotal = lengthSum;
        lastShortName = shortName;
        injectCommandLast('W', "/" + shortName, true);
        try {
            int writeSize = stream.read(gcodeBuffer, 0, gcodeBuffer.length);
            long sendSize = 0;
            while (writeSize > 0) {
                // copyOf gives each chunk its own array, because gcodeBuffer is reused by the next
                // read. A short read gives a short chunk.
                injectCommandLast('D', java.util.Arrays.copyOf(gcodeBuffer, writeSize), true);
                sendSize += writeSize;
                Log.d("Download progress", Integer.toString((int) ((sendSize * 1.0f) / lengthSum * 100f)));
                writeSize = stream.read(gcodeBuffer, 0, gcodeBuffer.length);
            }
        } catch (Exception e) {
            // A file that could not be read whole is not ended, so it is neither printed nor told
            // as uploaded.
            throw new RuntimeException(e);
        }
        // E carries a single newline byte as its parameter.
        injectCommandLast('E', new byte[]{'\n'}, true);
    }

    /**
     * Start time of the current upload, used for the speed log.
     */
    private long startTime;

    /**
     * Same upload from a byte array, and this variant also stores the listener. The array is cut
     * into BlockSize pieces: 600 bytes give 245, 245 and 110. An empty array queues only 'W' and
     * 'E'.
     */
    public void sendGcodeBuffer(String shortName, byte[] gcodeBuffer, long lengthSum, CloudModelsPresenter.OnDownloadListener listener) {
        this.listener = listener;
        startTime = System.currentTimeMillis();
        sendSize = 0;
        sendTotal = lengthSum;
        lastShortName = shortName;
        injectCommandLast('W', "/" + shortName, true);
        try {
            int offset = 0;
            while (offset < gcodeBuffer.length) {
                int size = (BlockSize < gcodeBuffer.length - offset) ? BlockSize : (gcodeBuffer.length - offset);
                byte[] b = new byte[size];
                for (int i = 0; i < size; i++) {
                    b[i] = gcodeBuffer[offset + i];
                }
                injectCommandLast('D', b, true);
                offset += size;
            }
        } catch (Exception e) {
        }
        injectCommandLast('E', new byte[]{'\n'}, true);
    }
}
