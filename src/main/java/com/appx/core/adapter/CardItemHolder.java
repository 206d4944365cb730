/*
 * Holds an ItemCardBinding and sends a tap anywhere on its root view to a SwitchClickListener that
 * receives this holder.
 */
package com.appx.core.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.ui.SwitchClickListener;

import bindings.ItemCardBinding;

public final class CardItemHolder extends RecyclerView.ViewHolder {
    public final ItemCardBinding binding;

    public CardItemHolder(ItemCardBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.root.setOnClickListener(new SwitchClickListener(this, 4));
    }
}
