/*
 * Runs the printer link as an Android service that cannot be bound. onCreate injects the presenter
 * and records the instance in a static field, and each start command asks the presenter to load
 * the printer details. The presenter calls back through the listener methods to show the sticky
 * print notification or to stop the service. The remaining public methods forward upload,
 * broadcast, jog, filament, print and file-list commands to the presenter's background thread, and
 * do nothing when no thread exists. Other code reaches the running service through getInstance,
 * which is null before onCreate and after onDestroy.
 */
package com.selnelin.poloprint.servicesTcpUdp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.selnelin.poloprint.R;
import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.domain.model.PrintHeadCommand;
import com.selnelin.poloprint.model.WebsocketModel;
import com.selnelin.poloprint.ui.cloud_models.CloudModelsPresenter;
import com.selnelin.poloprint.ui.templates.BaseService;
import com.selnelin.poloprint.ui.templates.Presenter;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

public class TcpUdpService extends BaseService<TcpUdpServiceListener> implements TcpUdpServiceListener
{
    /**
     * Maximum of the notification's progress bar, so completionProgress is read out of 100.
     */
    private static final int COMPLETE = 100;

    /**
     * The sticky notification is replaced under this id on each update and cancelled under it in
     * onDestroy.
     */
    private static final int PRINT_NOTIFICATION_ID = 1;

    @Inject
    TcpUdpPresenter mPresenter;

    private NotificationManagerCompat mNotificationManager;

    private NotificationCompat.Builder mStickyBuilder;
    private NotificationCompat.Builder mFinishedBuilder;

    /**
     * Starts out unsubscribed, so unsubDelayedSub has nothing to cancel before a delay is
     * scheduled.
     */
    private Subscription mDelayedSub = Subscriptions.unsubscribed();

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    private static TcpUdpService tcpUdpService;

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate()
    {
        // The presenter is injected before super.onCreate runs, so setPresenter already returns it
        // if the base class asks for it during creation.
        SetupApplication.get(getApplicationContext())
                .getAppComponent()
                .inject(this);

        mNotificationManager = NotificationManagerCompat.from(this);

        super.onCreate();
        tcpUdpService=this;
    }

    public static TcpUdpService getInstance()
    {
        return tcpUdpService;
    }

    public static Intent newIntent(Context context)
    {
        return new Intent(context, TcpUdpService.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        mPresenter.onStartCommand();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void showSticky(WebsocketModel model)
    {
        // The first call creates the notification; every call shows the model's data.
        if (mStickyBuilder == null)
        {
            createSticky();
        }
        updateSticky(model);
    }

    private void createSticky()
    {
        // setOngoing keeps the notification in place while printing; each later update reuses this
        // builder.
        mStickyBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_print_white_24dp)
                .setContentTitle(getResources().getString(R.string.printing))
                .setContentText(getResources().getString(R.string.in_progress))
                .setAutoCancel(true)
                .setOngoing(true);
        getNavigator().createNotificationToDispatchActivity(this, mStickyBuilder, PRINT_NOTIFICATION_ID);
    }

    private void updateSticky(WebsocketModel model)
    {
        Resources res = getResources();

        String printingFile = res.getString(R.string.printing_space_colon) + model.file();
        String printTimeLeft = res.getString(R.string.print_time_left_colon_space) + model.printTimeLeft();

        mStickyBuilder.setContentTitle(printingFile)
                .setContentText(printTimeLeft)
                .setProgress(COMPLETE, model.completionProgress(), false);

        // Posted through the navigator, which gives the notification its channel.
        getNavigator().createNotificationToDispatchActivity(this, mStickyBuilder, PRINT_NOTIFICATION_ID);
    }

    @Override
    public void turnOffAlarmAndStopService()
    {
        // Turns off the service alarm through the navigator, then stops the service; onDestroy
        // then cancels the notification.
        getNavigator().setWebsocketServiceAlarm(this, false);

        stopSelf();
    }

    @Override
    public void onDestroy()
    {
        // The print notification is cancelled only when no finished notification has been built.
        if (mFinishedBuilder == null)
        {
            mNotificationManager.cancel(PRINT_NOTIFICATION_ID);
        }
        unsubDelayedSub();

        super.onDestroy();
        tcpUdpService = null;
    }

    @NonNull
    @Override
    protected Presenter setPresenter()
    {
        return mPresenter;
    }

    @NonNull
    @Override
    protected TcpUdpServiceListener setListener()
    {
        return this;
    }

    /**
     * Any pending stop is cancelled first, so only the latest call's 3-second delay ends up
     * stopping the service.
     */
    private void executeDelayedStop()
    {
        unsubDelayedSub();

        mDelayedSub = Observable.just(null)
                .delay(3000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Object>()
                {
                    @Override
                    public void call(Object o)
                    {
                        turnOffAlarmAndStopService();
                    }
                });
    }

    private void unsubDelayedSub()
    {
        if (!mDelayedSub.isUnsubscribed())
        {
            mDelayedSub.unsubscribe();
        }
    }

    public void startBackThread(String ip) {
        mPresenter.startBackThread(ip,false);
    }

    public UdpPrinter getUdpPrinter()
    {
        // Null when no thread is running; otherwise returns the UDP client's printer state.
        return mPresenter.tcpUdpBackThread==null?null:mPresenter.tcpUdpBackThread.wUdpClient.udpPrinter;
    }

    public WUdpClient getUdpClient()
    {
        return mPresenter.tcpUdpBackThread==null?null:mPresenter.tcpUdpBackThread.wUdpClient;
    }


    public List<String> getPrinterIPs()
    {
        // Null when there is no thread or no broadcast server yet; otherwise returns the broadcast
        // server's list of printer addresses.
        return mPresenter.tcpUdpBackThread==null?null:mPresenter.tcpUdpBackThread.wUdpBroadcastServer==null?null:mPresenter.tcpUdpBackThread.wUdpBroadcastServer.getPrinterIPs();
    }

    /**
     * This and each forwarding method below do nothing if no background thread exists.
     */
    public void sendGcodeBuffer(String shortName,InputStream inputStream, long total)
    {
        if (mPresenter.tcpUdpBackThread!=null)
            mPresenter.tcpUdpBackThread.sendGcodeBuffer(shortName,inputStream,total);
    }

    public void sendGcodeBuffer(String shortName,byte[] bytes, long total, CloudModelsPresenter.OnDownloadListener listener)
    {
        if (mPresenter.tcpUdpBackThread!=null)
            mPresenter.tcpUdpBackThread.sendGcodeBuffer(shortName,bytes,total,listener);
    }

    public void cancelSendGcodeBuffer()
    {
        if (mPresenter.tcpUdpBackThread!=null)
            mPresenter.tcpUdpBackThread.cancelSendGcodeBuffer();
    }

    public void openBrocast()
    {
        if (mPresenter.tcpUdpBackThread!=null)
        {
            mPresenter.tcpUdpBackThread.openBrocast();
        }
    }
    public void closeBrocast()
    {
        if (mPresenter.tcpUdpBackThread!=null)
            mPresenter.tcpUdpBackThread.closeBrocast();
    }
    public void resetBrocastReceiveIPs()
    {
        if (mPresenter.tcpUdpBackThread!=null)
            mPresenter.tcpUdpBackThread.resetBrocastReceiveIPs();
    }
    public void jog(PrintHeadCommand.Type eventType, final float length, final String printerType)
    {
        if (mPresenter.tcpUdpBackThread!=null)
            mPresenter.tcpUdpBackThread.jog(eventType ,length, printerType);
    }

    public void loadFilament(final float length, final boolean primary)
    {
        if (mPresenter.tcpUdpBackThread!=null)
            mPresenter.tcpUdpBackThread.loadFilament(length, primary);
    }

    /**
     * Stops a print by sending the cancel command over the link.
     */
    public void stop() {
        if (mPresenter.tcpUdpBackThread!=null)
            mPresenter.tcpUdpBackThread.cancelPrint();
    }

    public void printSDFile(String shortName)
    {
        if (mPresenter.tcpUdpBackThread!=null){
            mPresenter.tcpUdpBackThread.printSDFile(shortName);
        }
    }

    /**
     * Static so that callers without a service reference can refresh the file list; it does
     * nothing when the service or its thread is absent.
     */
    public static void getFileList()
    {
        if (getInstance()!=null) {
            TcpUdpPresenter tcpUdpPresenter = getInstance().mPresenter;
            if (tcpUdpPresenter.tcpUdpBackThread != null) {
                tcpUdpPresenter.tcpUdpBackThread.getFileList();
            }
        }
    }
}
