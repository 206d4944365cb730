/*
 * Row view holder over row_item. It finds the image, title, subtitle and button views, and show
 * fills the two texts and loads an image URL when one is given.
 */
package com.appx.core.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.R;
import com.bumptech.glide.b_2;

public class RowHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final Button button;

    public RowHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.item_image);
        title = itemView.findViewById(R.id.item_title);
        subtitle = itemView.findViewById(R.id.item_subtitle);
        button = itemView.findViewById(R.id.item_button);
        // A tap on the row is forwarded to the button, so the button's listener handles both.
        // Subclasses that set their own row listener replace this forwarding.
        itemView.setOnClickListener(v -> button.performClick());
    }

    void show(String titleText, String subtitleText, String imageUrl) {
        title.setText(titleText);
        subtitle.setText(subtitleText);
        // A null imageUrl leaves the image view as it is.
        if (imageUrl != null) {
            b_2.d(itemView.getContext()).f(itemView.getContext()).load(imageUrl).into(image);
        }
    }
}
