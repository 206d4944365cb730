package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import config.NotificationConfig;
import downloads.DownloadItem;

import java.io.File;

/** Posts, updates and cancels the system notification of a download. */
public class NotificationFactory {

    public void show(NotificationConfig config, DownloadItem download) {
        NotificationManager manager = (NotificationManager) config.context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(config.channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(config.channelId, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
        String text;
        switch (download.status) {
            case DownloadItem.COMPLETED: text = "Download complete"; break;
            case DownloadItem.PAUSED: text = "Paused"; break;
            case DownloadItem.FAILED: text = "Download failed"; break;
            case DownloadItem.QUEUED: text = "Queued"; break;
            default: text = download.getProgress() >= 0 ? download.getProgress() + " %" : "Downloading";
        }
        Notification.Builder builder = new Notification.Builder(config.context, config.channelId)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(new File(download.file).getName())
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setOngoing(download.status == DownloadItem.DOWNLOADING);
        if (download.status == DownloadItem.DOWNLOADING) {
            builder.setProgress(100, Math.max(download.getProgress(), 0), download.getProgress() < 0);
        }
        manager.notify(download.id, builder.build());
    }

    public void cancel(NotificationConfig config, DownloadItem download) {
        NotificationManager manager = (NotificationManager) config.context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        manager.cancel(download.id);
    }
}
