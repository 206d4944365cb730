package com.appx.core.fragment;

import com.appx.core.model.CaModel;

/** Told which current-affairs card was tapped, and from which list ("Daily", "Monthly", ...). */
public interface CaClickListener {
    void onCaClicked(CaModel model, String type);
}
