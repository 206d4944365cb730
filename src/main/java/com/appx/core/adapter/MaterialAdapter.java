/*
 * Study material rows showing title and image. A button tap either shows a "coming soon" toast or
 * opens PDFNotesDynamicActivity with the item's id and title.
 */
package com.appx.core.adapter;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.appx.core.R;
import com.appx.core.activity.PDFNotesDynamicActivity;
import com.appx.core.model.StudyModel;

import java.util.List;

public final class MaterialAdapter extends RowAdapter<StudyModel> {
    public final boolean locked;

    public MaterialAdapter(Context context, List<StudyModel> items, boolean locked, String subject, Fragment host) {
        super(context, items);
        this.locked = locked;
    }

    @Override
    protected void bind(RowHolder holder, StudyModel item) {
        holder.show(item.getTitle(), null, item.getImage());
    }

    @Override
    protected void onItemClick(RowHolder holder, StudyModel item) {
        // When locked is true, no row opens anything. Each tap only shows the short toast.
        if (locked) {
            Toast.makeText(context, R.string.coming_soon, Toast.LENGTH_SHORT).show();
        } else {
            // The id and title go in as the "id" and "title" extras through RowAdapter.open.
            open(PDFNotesDynamicActivity.class, item.getId(), item.getTitle());
        }
    }
}
