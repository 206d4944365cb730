/*
 * Holds an AvatarRowBinding and sends a tap anywhere on its root view to a SwitchClickListener
 * that receives this holder.
 */
package com.appx.core.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.ui.SwitchClickListener;

import bindings.AvatarRowBinding;

public final class AvatarItemHolder extends RecyclerView.ViewHolder {
    public final AvatarRowBinding binding;

    public AvatarItemHolder(AvatarRowBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.root.setOnClickListener(new SwitchClickListener(this, 11));
    }
}
