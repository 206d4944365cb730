/*
 * Holds a ChoiceRowBinding and sends a tap anywhere on its root view to a SwitchClickListener that
 * receives this holder.
 */
package com.appx.core.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.ui.SwitchClickListener;

import bindings.ChoiceRowBinding;

public final class ChoiceItemHolder extends RecyclerView.ViewHolder {
    public final ChoiceRowBinding binding;

    public ChoiceItemHolder(ChoiceRowBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.root.setOnClickListener(new SwitchClickListener(this, 7));
    }
}
