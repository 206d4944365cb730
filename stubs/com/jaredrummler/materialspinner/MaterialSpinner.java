package com.jaredrummler.materialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import spinner.SpinnerItemListener;

/** Stand-in for MaterialSpinner: shows the selected item; a click lists the items, and picking one selects it and tells the listener. */
public class MaterialSpinner extends TextView {
    private final List<Object> items = new ArrayList<>();
    private SpinnerItemListener listener;

    /**
     * Unlike the library's view, this draws no dropdown arrow and reads no spinner attributes.
     */
    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showItems());
    }

    public <T> void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setOnItemSelectedListener(SpinnerItemListener listener) {
        this.listener = listener;
    }

    private void showItems() {
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            setText(String.valueOf(items.get(position)));
            if (listener != null) {
                listener.onItemSelected(this, position, id, items.get(position));
            }
        });
        popup.show();
    }
}
