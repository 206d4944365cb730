package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for material MaterialButton: a Button. */
public class MaterialButton extends Button {
    /**
     * Reads no material styling attributes.
     */
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
