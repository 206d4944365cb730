/*
 * Builds a form of two text fields and a save button, filled from the session's name and e-mail.
 * Saving writes both values back through the session's preferences editor and pops this screen off
 * the back stack. Nothing is checked before saving, so empty fields are stored as empty strings.
 */
package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Edits the name and e-mail kept in the session; saving returns to the previous screen. */
public class UpdateProfileFragment extends CustomAppFragment {
    /** The container this screen was put in. */
    public int containerId;

    public UpdateProfileFragment(int mode) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(inflater.getContext());
        // The fields show the session values as they are when the view is created.
        name.setText(userSession.getName());
        EditText email = new EditText(inflater.getContext());
        email.setText(userSession.getEmail());
        Button save = new Button(inflater.getContext());
        save.setText(com.appx.core.R.string.screens_save);
        save.setOnClickListener(v -> {
            // apply() writes in the background. The popped screen may therefore read the
            // preferences before the write reaches disk, though the in-memory values are already
            // updated.
            userSession.editor.putString("name", name.getText().toString()).putString("email", email.getText().toString()).apply();
            getParentFragmentManager().popBackStack();
        });
        layout.addView(name);
        layout.addView(email);
        layout.addView(save);
        return layout;
    }
}
