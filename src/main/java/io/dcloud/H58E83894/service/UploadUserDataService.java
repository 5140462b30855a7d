package io.dcloud.H58E83894.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.db.RecordUploadHelper;
import io.dcloud.H58E83894.factory.persistence.Account;

/**
 * Syncs the local answer records: uploads them and merges the server's records. The service
 * stops itself right after it starts.
 */
public class UploadUserDataService extends Service {
    private static final int NOTIFICATION_ID = 2;
    private static final String CHANNEL_ID = "sync_user_data";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started by startForegroundService must call startForeground soon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "同步数据", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle("示例课堂")
                    .setContentText("正在同步做题记录")
                    .setSmallIcon(R.drawable.icon_lanuer)
                    .build();
            startForeground(NOTIFICATION_ID, notification);
        }
        if (Account.isLogin()) {
            RecordUploadHelper.uploadLocalDb();
        }
        // The sync goes on in RecordUploadHelper's Rx chain, so the service can end now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
