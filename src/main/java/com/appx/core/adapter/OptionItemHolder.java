/*
 * Holds an OptionRowBinding and sends a tap anywhere on its root view to a SwitchClickListener
 * that receives this holder.
 */
package com.appx.core.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.ui.SwitchClickListener;

import bindings.OptionRowBinding;

public final class OptionItemHolder extends RecyclerView.ViewHolder {
    public final OptionRowBinding binding;

    public OptionItemHolder(OptionRowBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.root.setOnClickListener(new SwitchClickListener(this, 5));
    }
}
