/*
 * Product rows showing title and image in EntryItemHolder. A button tap shows the contact-upload
 * prompt through a LeaderboardBinding, and openProduct opens StoreActivity.
 */
package com.appx.core.adapter;

import android.content.Context;
import android.view.View;

import app.contacts.ContactUploadHandler;
import app.notification.marketing.LeaderboardBinding;

import com.appx.core.activity.StoreActivity;
import com.appx.core.model.ProductDataItem;

import java.util.List;

public final class ProductAdapter extends RowAdapter<ProductDataItem> {
    public final ContactUploadHandler listener;

    public ProductAdapter(Context context, List<ProductDataItem> items, ContactUploadHandler listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected RowHolder createHolder(View view, int viewType) {
        // EntryItemHolder replaces the row click, so only the button runs onItemClick.
        return new EntryItemHolder(view);
    }

    @Override
    protected void bind(RowHolder holder, ProductDataItem item) {
        holder.show(item.getTitle(), null, item.getImage());
    }

    @Override
    protected void onItemClick(RowHolder holder, ProductDataItem item) {
        // The prompt's callbacks are the LeaderboardBinding's triggerUpload and refresh, built
        // from the item and this adapter.
        ask(new LeaderboardBinding(13, item, this));
    }

    /**
     * Only id and title go into the intent, as "id" and "title".
     */
    public void openProduct(String id, String title, String image) {
        open(StoreActivity.class, id, title);
    }
}
