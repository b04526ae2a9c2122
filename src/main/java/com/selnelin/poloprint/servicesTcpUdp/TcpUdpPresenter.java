/*
 * Keeps a background link to one printer host running for the service. It takes the host from the
 * stored printer details and starts a TcpUdpBackThread that builds the UDP client, broadcast
 * server and TCP client, then restarts or stops that thread as Wi-Fi comes and goes. Printer
 * status events from the event bus refresh the sticky notification and, when a print ends, ask the
 * listener to stop the service. onInitialize registers on the bus and sets the listener, so it has
 * to run before events arrive; onDestroy unregisters and stops the thread. TcpUdpService also
 * reads lastIP's thread, tcpUdpBackThread, directly.
 */
package com.selnelin.poloprint.servicesTcpUdp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.domain.interactor.DefaultSubscriber;
import com.selnelin.poloprint.domain.interactor.GetPrinterDetails;
import com.selnelin.poloprint.domain.interactor.GetPushNotificationSetting;
import com.selnelin.poloprint.domain.interactor.GetStickyNotificationSetting;
import com.selnelin.poloprint.domain.model.PrintHeadCommand;
import com.selnelin.poloprint.domain.model.Printer;
import com.selnelin.poloprint.mapper.WebsocketModelFakeMapper;
import com.selnelin.poloprint.model.WebsocketModel;
import com.selnelin.poloprint.ui.cloud_models.CloudModelsPresenter;
import com.selnelin.poloprint.ui.templates.UseCasePresenter;

import java.io.InputStream;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TcpUdpPresenter extends UseCasePresenter<TcpUdpServiceListener>
{
    private final WebsocketModelFakeMapper mWebsocketModelMapper;
    private final GetPushNotificationSetting mGetPushSetting;
    private final GetStickyNotificationSetting mGetStickySetting;
    private final EventBus mEventBus;
    private final GetPrinterDetails mGetPrinterDetails;
    private String name;
    /**
     * Holds the Wi-Fi state seen at the last network change. It starts false, so the first change
     * that finds Wi-Fi restarts the thread.
     */
    private boolean lastWifiConneced;
    /**
     * Holds the host the current thread was started for. It is null until the first start and is
     * kept when Wi-Fi drops, so the link can come back on the same host.
     */
    private String lastIP;
    /**
     * Set while status events report printing or paused, so that a finished or cancelled status
     * stops the service only after a print was actually seen.
     */
    private boolean mPrinting;
    private TcpUdpServiceListener mListener;
    /**
     * Null when no link is running; the service forwards its commands through this field.
     */
    protected TcpUdpBackThread tcpUdpBackThread;

    @Inject
    public TcpUdpPresenter(WebsocketModelFakeMapper websocketModelMapper,
                             GetPushNotificationSetting getPushSetting,
                             GetStickyNotificationSetting getStickySetting,
                             GetPrinterDetails getPrinterDetails,
                             EventBus eventBus)
    {
        super(websocketModelMapper, getPushSetting, getStickySetting, getPrinterDetails);
        mWebsocketModelMapper = websocketModelMapper;
        mGetPushSetting = getPushSetting;
        mGetStickySetting = getStickySetting;
        mEventBus = eventBus;
        mGetPrinterDetails = getPrinterDetails;
    }

    @Override
    protected void onInitialize(TcpUdpServiceListener listener)
    {
        Timber.d("onCreate");
        mListener = listener;
        // Registering here is what lets onEvent receive the UdpPrinter events posted on the bus.
        mEventBus.register(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mEventBus.unregister(this);
        stopBackThread();
    }

    /**
     * While the printer prints, the sticky notification follows its state; when the print ends
     * the service stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UdpPrinter printer)
    {
        switch (printer.UdpPrinterStatus())
        {
            case Printing:
            case Pause:
                mPrinting = true;
                // Each status update asks the sticky setting again and, if it is on, refreshes the
                // notification with the model mapped from this event.
                mGetStickySetting.execute(new StickySettingSubscriber(mWebsocketModelMapper.call(printer)));
                break;
            case PrintFinished:
            case Cancel:
                if (mPrinting)
                {
                    mPrinting = false;
                    mListener.turnOffAlarmAndStopService();
                }
                break;
        }
    }

    protected void onStartCommand()
    {
        // Each start command fetches the printer details; PrinterDetailsSubscriber then starts the
        // link only if the host differs from lastIP.
        mGetPrinterDetails.execute(new PrinterDetailsSubscriber());
    }

    @Override
    protected void networkNowActive()
    {
        super.networkNowActive();
        networkChanged();
    }

    @Override
    protected void networkNowInactive()
    {
        super.networkNowInactive();
        networkChanged();
    }

    private void networkChanged()
    {
        boolean wifiConnected=isWifiConnected();
        if(!wifiConnected)
        {
            stopBackThread();
        }
        else
        {
            // Restarts only on the change from off to on, passing isChanged true so the thread is
            // rebuilt even for the same host. Repeated active callbacks while Wi-Fi stays up do
            // nothing. If no host is known yet, the thread starts with a null host and skips the
            // UDP connect.
            if(lastWifiConneced!=wifiConnected)
            {
                startBackThread(lastIP,true);
            }
        }
        lastWifiConneced=wifiConnected;
    }

    /**
     * Returns true only when the active network is Wi-Fi; having no active network gives false.
     */
    public static boolean isWifiConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) SetupApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public void startBackThread(String ip,boolean isChanged) {
        // Reconnects when no host was used yet, when the host differs, or when the caller forces
        // it. For example, the same host with isChanged false does nothing.
        boolean reConnect=lastIP == null || !lastIP.equals(ip) || isChanged;
        if(reConnect)
        {
            if(tcpUdpBackThread!=null)
            {
                // The old thread's interrupt closes its clients first. The half-second pause lets
                // those sockets close before new ones are opened.
                tcpUdpBackThread.interrupt();
                tcpUdpBackThread  = null;
                try {
                    Thread.sleep(500);
                } catch (Exception ignored) {
                }
            }
            tcpUdpBackThread  = new TcpUdpBackThread(ip);
            tcpUdpBackThread.start();
            lastIP = ip;
        }
    }

    public void stopBackThread() {
        try {
            // Stops the thread only once it has made its UDP client; otherwise the field keeps the
            // thread. Exceptions here are logged and not rethrown.
            if (tcpUdpBackThread.wUdpClient!=null) {
                tcpUdpBackThread.interrupt();
                tcpUdpBackThread = null;
            }
        }
        catch (Exception ex)
        {
            Log.e("Error", "stopBackThread: ");
        }
    }

    protected void onStopCommand()
    {
        // Drops the printer details subscription made in onStartCommand.
        mGetPrinterDetails.unsubscribe();
    }

    /**
     * Carries the model captured when the status event arrived, so the notification shows that
     * event's data.
     */
    private final class StickySettingSubscriber extends DefaultSubscriber<Boolean>
    {
        private final WebsocketModel mModel;

        private StickySettingSubscriber(WebsocketModel model)
        {
            mModel = model;
        }

        @Override
        public void onNext(Boolean show)
        {
            if (show)
            {
                mListener.showSticky(mModel);
            }
        }
    }

    public final class PrinterDetailsSubscriber
            extends DefaultSubscriber<Printer>
    {
        @Override
        public void onError(Throwable e)
        {
            Timber.e(e, null);
        }

        @Override
        public void onNext(Printer printer)
        {
            // A new or changed printer host restarts the link on it.
            if (lastIP == null || !lastIP.equals(printer.host()))
            {
                startBackThread(printer.host(), false);
            }

        }
    }

    /**
     * One run builds the clients and returns. The clients stay in the public fields after run
     * ends, and the other methods act on them from their callers' threads.
     */
    public class TcpUdpBackThread extends Thread {
        public WUdpClient wUdpClient;
        public WTcpClient wTcpClient;
        public WUdpBroadcastServer wUdpBroadcastServer;
        private String ip;

        public TcpUdpBackThread(String ip) {
            this.ip = ip;
        }

        @Override
        public void run() {
            if (wUdpClient==null) {
                wUdpClient = new WUdpClient(mEventBus);
            }

            // Passes the current Wi-Fi state to the UDP client before connecting it. With no host,
            // the client is made but not connected.
            setUdpWifiConnected(isWifiConnected());

            if (this.ip != null)
                wUdpClient.connect(this.ip);

            if (wUdpBroadcastServer==null) {
                wUdpBroadcastServer = new WUdpBroadcastServer(mEventBus);
            }
            // The TCP client is made fresh on each run. Its send-file callback ends an upload by
            // starting the print.
            wTcpClient = new WTcpClient();
            wTcpClient.onSendFileCallback=new WNetBase.OnSendFileCallback() {
                @Override
                public void callback(String shortName) {
                    SendFileCallBack(shortName);
                }
            };

            // Asks the printer for its file list right after setup.
            getFileList();
            // Stopped while the clients were being made: release the ones made after the stop.
            if (isInterrupted())
                interrupt();
        }

        @Override
        public void interrupt() {
            // Disconnects each client that exists before the standard interrupt, so stopping the
            // thread also closes its network links, even after run has returned.
            if (wUdpClient!=null)
                wUdpClient.disconnect();
            if (wTcpClient!=null)
                wTcpClient.disconnect();
            if (wUdpBroadcastServer!=null)
                wUdpBroadcastServer.disconnect();
            super.interrupt();
        }

        public void setUdpWifiConnected(boolean wifiConnected) {
            if (wUdpClient!=null)
                wUdpClient.setWifiConnected(wifiConnected);
        }

        public void stopCheckStatus()
        {
            wUdpClient.stopCheckStatus();
        }
        public void startCheckStatus()
        {
            wUdpClient.startCheckStatus();
        }

        /**
         * Status checks pause during the upload. The connect and send run on their own thread, so
         * the caller is not blocked, and the listener is handed on to the TCP client.
         */
        public void sendGcodeBuffer(final String shortName, final byte[] bytes, final long total, final CloudModelsPresenter.OnDownloadListener listener)
        {
            stopCheckStatus();
            Thread sendInitThread=new Thread(){
                @Override
                public void run() {
                    wTcpClient.connect(ip);
                    wTcpClient.sendGcodeBuffer(shortName,bytes,total,listener);
                }
            };
            sendInitThread.start();
        }

        /**
         * Closing the TCP client ends the upload, after which status checks resume.
         */
        public void cancelSendGcodeBuffer()
        {
            wTcpClient.disconnect();
            startCheckStatus();
        }

        /**
         * Unlike the byte-array form, this one connects and sends on the caller's thread.
         */
        public void sendGcodeBuffer(String shortName,InputStream inputStream, long total){
            stopCheckStatus();
            wTcpClient.connect(ip);
            wTcpClient.sendGcodeBuffer(shortName,inputStream,total);
        }
        /**
         * Called by the TCP client once a file has been sent: it closes TCP, tells the printer
         * over UDP to print the file by its short name, and resumes status checks.
         */
        public void SendFileCallBack(String shortName)
        {
            wTcpClient.disconnect();
            printSDFile(shortName);
            startCheckStatus();
        }

        /**
         * Reopens the broadcast listener on all local addresses, disconnecting it first so it is
         * not opened twice.
         */
        public void openBrocast()
        {
            if (wUdpBroadcastServer!=null)
            {
                wUdpBroadcastServer.disconnect();
                wUdpBroadcastServer.connect("0.0.0.0");
            }
        }

        public void closeBrocast()
        {
            if (wUdpBroadcastServer!=null)
                wUdpBroadcastServer.disconnect();
        }

        public void resetBrocastReceiveIPs()
        {
            if (wUdpBroadcastServer!=null)
                wUdpBroadcastServer.resetBrocastReceiveIPs();
        }

        public void printSDFile(String shortName)
        {
            // Exceptions from the UDP client are caught and dropped, here and in each command
            // method below.
            try {
                wUdpClient.printSDFile(shortName);
            }
            catch (Exception ex)
            {}
        }

        public void jog(PrintHeadCommand.Type eventType, float length, String modelType)
        {
            try {
                wUdpClient.jog(eventType, length, modelType);
            }
            catch (Exception ex)
            {}
        }
        public void loadFilament(float length, boolean load)
        {
            try {
                wUdpClient.loadFilament(length, load);
            }
            catch (Exception ex)
            {}
        }

        public void cancelPrint()
        {
            try {
                wUdpClient.cancelPrint();
            }
            catch (Exception ex)
            {}
        }

        public void getFileList() {
            try {
                wUdpClient.getFileList();
            }
            catch (Exception ex)
            {}
        }

    }
}
