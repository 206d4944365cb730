/*
 * Study material rows showing title and image. The grid flag picks the holder type and the
 * callback object used for the contact-upload prompt. The static openStudy opens
 * PDFNotesDynamicActivity with the id and title.
 */
package com.appx.core.adapter;

import android.content.Context;
import android.view.View;

import app.contacts.ContactUploadHandler;
import app.net.MultiPurposeHolder;
import app.notification.marketing.LeaderboardBinding;

import com.appx.core.activity.PDFNotesDynamicActivity;
import com.appx.core.model.StudyModel;

import java.util.List;

public final class StudyAdapter extends RowAdapter<StudyModel> {
    public final ContactUploadHandler uploadHost;
    public final ContactUploadHandler listener;
    public final boolean grid;

    public StudyAdapter(Context context, List<StudyModel> items, ContactUploadHandler host, boolean grid) {
        super(context, items);
        uploadHost = host;
        // The same host object is stored in both fields.
        listener = host;
        this.grid = grid;
    }

    @Override
    protected RowHolder createHolder(View view, int viewType) {
        // The grid flag is fixed at construction, so every row in one adapter uses the same holder
        // type.
        return grid ? new StudyViewHolder(view, this) : new StudyItemHolder(view, this);
    }

    @Override
    protected void bind(RowHolder holder, StudyModel item) {
        holder.show(item.getTitle(), null, item.getImage());
    }

    @Override
    protected void onItemClick(RowHolder holder, StudyModel item) {
        // The grid layout uses a LeaderboardBinding (triggerUpload, refresh). The list layout uses
        // a MultiPurposeHolder (triggerUpload, skipUpload). Both are given the holder rather than
        // the adapter.
        if (grid) {
            ask(new LeaderboardBinding(12, item, holder));
        } else {
            ask(new MultiPurposeHolder(12, holder, item));
        }
    }

    /**
     * Static form that calls open on the given adapter. The image is not passed on.
     */
    public static void openStudy(StudyAdapter adapter, String id, String title, String image) {
        adapter.open(PDFNotesDynamicActivity.class, id, title);
    }
}
