package notificationutils;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.notification.NotificationHandler;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import model.NotificationData;
import notifycompat.NotificationBuilder;

/** Posts a push notification once its image has loaded, or without the image if loading failed. */
public class NotificationIconTarget extends CustomTarget<Bitmap> {
    private final NotificationBuilder builder;
    private final NotificationData data;
    private final NotificationManager manager;

    public NotificationIconTarget(NotificationBuilder builder, NotificationHandler handler, NotificationData data, NotificationManager manager) {
        this.builder = builder;
        this.data = data;
        this.manager = manager;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        builder.picture = bitmap;
        manager.notify(data.id, builder.build());
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        manager.notify(data.id, builder.build());
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // The posted notification holds its own copy of the bitmap, so nothing is released here.
    }
}
