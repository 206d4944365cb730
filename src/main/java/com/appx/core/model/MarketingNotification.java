/*
 * Serializable marketing notice for a purchasable item, carried in an intent extra so
 * MarketingNotificationReceiver can show it. id and type have no setters. Title, image, price,
 * mrp, the notified flag, the showing count and the next notify time all change through setters.
 */
package com.appx.core.model;

import java.io.Serializable;

public class MarketingNotification implements Serializable {
    private String id;
    private PurchaseType type;
    private String title;
    private String image;
    private String price;
    private String mrp;
    private boolean isNotified;
    /**
     * Raised by one each time MarketingNotificationReceiver shows this notice.
     */
    private int noOfNotifications;
    /**
     * Set by the receiver from NotificationHelper.nextNotifyTime after each showing.
     */
    private long notifyWhen;

    public String getId() {
        return id;
    }

    public PurchaseType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public boolean isNotified() {
        return isNotified;
    }

    public void setNotified(boolean notified) {
        this.isNotified = notified;
    }

    public int getNoOfNotifications() {
        return noOfNotifications;
    }

    public void setNoOfNotifications(int noOfNotifications) {
        this.noOfNotifications = noOfNotifications;
    }

    public long getNotifyWhen() {
        return notifyWhen;
    }

    public void setNotifyWhen(long notifyWhen) {
        this.notifyWhen = notifyWhen;
    }
}
