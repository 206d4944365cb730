/*
 * Holds a MaterialRowBinding and sends a tap anywhere on its root view to a SwitchClickListener
 * that receives this holder.
 */
package com.appx.core.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.ui.SwitchClickListener;

import bindings.MaterialRowBinding;

public final class MaterialItemHolder extends RecyclerView.ViewHolder {
    public final MaterialRowBinding binding;

    public MaterialItemHolder(MaterialRowBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.root.setOnClickListener(new SwitchClickListener(this, 29));
    }
}
