/*
 * Immutable, Serializable free-course notice passed as the random_notification extra.
 * MarketingNotificationReceiver shows its title once and uses its notifyWhen, converted to Int, as
 * the notification id.
 */
package com.appx.core.model;

import java.io.Serializable;

public class RandomNotificationModel implements Serializable {
    private final String title;
    private final String id;
    private final String image;
    private final PurchaseType type;
    private final long notifyWhen;

    public RandomNotificationModel(String title, String id, String image, PurchaseType type, long notifyWhen) {
        this.title = title;
        this.id = id;
        this.image = image;
        this.type = type;
        this.notifyWhen = notifyWhen;
    }

    public String getTitle() {
        return title;
    }

    public long getNotifyWhen() {
        return notifyWhen;
    }
}
