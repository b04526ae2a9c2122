/*
 * Central place for screen changes and background work. Each navigate method builds an explicit
 * Intent for one activity, adds at most one extra under an EXTRA_ key, and starts it. The
 * notification method points the given builder at the dispatch screen and posts it on the "print"
 * channel. The alarm method starts TcpUdpService and schedules its restarts, or cancels them. Only
 * constants are held.
 */
package com.selnelin.poloprint.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.selnelin.poloprint.servicesTcpUdp.TcpUdpService;
import com.selnelin.poloprint.ui.dispatch.DispatchActivityOcto;
import com.selnelin.poloprint.ui.print_head.PrintHeadActivity;
import com.selnelin.poloprint.ui.printer_settings.PrinterDetailsActivity;
import com.selnelin.poloprint.ui.printer_settings.PrinterListActivity;
import com.selnelin.poloprint.ui.slicer.SlicerActivity;
import com.selnelin.poloprint.ui.status.StatusActivity;

/**
 * Opens the app's screens, posts its notifications and schedules the TCP/UDP service.
 */
public class Navigator {

    /**
     * Receiving activities must read these extras with these same keys.
     */
    public static final String EXTRA_IS_PRINTER_SET = "is_printer_set";
    public static final String EXTRA_PRINTER_ID = "printer_id";
    public static final String EXTRA_FILE_API_URL = "file_api_url";

    /**
     * Used both as the channel id and as its user-visible name.
     */
    private static final String CHANNEL_ID = "print";

    public void navigateToStatusActivity(Context context, boolean isPrinterSet) {
        Intent intent = new Intent(context, StatusActivity.class);
        intent.putExtra(EXTRA_IS_PRINTER_SET, isPrinterSet);
        context.startActivity(intent);
    }

    public void navigateToPrinterListActivity(Context context) {
        context.startActivity(new Intent(context, PrinterListActivity.class));
    }

    public void navigateToAddPrinterActivityForResult(Activity activity, int requestCode) {
        // The started activity's result comes back to activity.onActivityResult with this
        // requestCode.
        activity.startActivityForResult(new Intent(activity, PrinterListActivity.class), requestCode);
    }

    public void navigateToPrinterDetailsActivity(Context context, long printerId) {
        Intent intent = new Intent(context, PrinterDetailsActivity.class);
        // Stored as a long extra, so it must be read back as a long.
        intent.putExtra(EXTRA_PRINTER_ID, printerId);
        context.startActivity(intent);
    }

    public void navigateToPrintHeadActivity(Context context) {
        context.startActivity(new Intent(context, PrintHeadActivity.class));
    }

    public void navigateToSlicerActivity(Context context, String fileApiUrl) {
        Intent intent = new Intent(context, SlicerActivity.class);
        intent.putExtra(EXTRA_FILE_API_URL, fileApiUrl);
        context.startActivity(intent);
    }

    /**
     * Posts the notification under the given id; tapping it opens the dispatch screen.
     */
    public void createNotificationToDispatchActivity(Context context, NotificationCompat.Builder builder, int id) {
        Intent intent = new Intent(context, DispatchActivityOcto.class);
        // Request code 0 with an equal Intent yields the same PendingIntent on every call, so all
        // these notifications share one tap action. FLAG_IMMUTABLE keeps senders from filling in
        // the Intent.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        Notification notification = builder.build();
        // Support 25.3.1 has no channel setter, so the channel is added to the built notification.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists changes nothing, so this can run on every
            // post. Low importance posts without sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
            // recoverBuilder rebuilds a framework builder from the finished notification, so the
            // API 26 setChannelId call can be applied.
            notification = Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).build();
        }
        // Posting again with the same id replaces the earlier notification instead of adding one.
        NotificationManagerCompat.from(context).notify(id, notification);
    }

    /**
     * true starts the service and keeps an alarm that starts it again; false cancels the alarm.
     */
    public void setWebsocketServiceAlarm(Context context, boolean on) {
        Intent intent = TcpUdpService.newIntent(context);
        // The same request code and Intent let the cancel branch match the alarm set earlier.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (on) {
            context.startService(intent);
            // The alarm first fires one interval after now and then about every fifteen minutes.
            // For example, if this runs at elapsed 1,000,000 ms, the first run is near 1,900,000
            // ms. ELAPSED_REALTIME does not wake a sleeping device.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                    AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
        } else {
            // Only the alarm is cancelled; a service already running is not stopped here.
            alarmManager.cancel(pendingIntent);
        }
    }
}
