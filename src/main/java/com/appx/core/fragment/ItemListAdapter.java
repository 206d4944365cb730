package com.appx.core.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Lists any items by their title (or course name, or name), one text row each. */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.Holder> {
    public List items = new ArrayList();
    /** True while the next page is being fetched. */
    public boolean loading;
    /** Told the position of the clicked row, when set. */
    public ItemClickListener clickListener;

    public interface ItemClickListener {
        void onItemClicked(int position);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }

    /** The first of title, course_name, name or id in the item or its first course, with its price when it has one. */
    public static String label(Object item) {
        JsonElement tree = item instanceof JsonElement ? (JsonElement) item : new Gson().toJsonTree(item);
        if (!tree.isJsonObject()) {
            return tree.isJsonPrimitive() ? tree.getAsString() : tree.toString();
        }
        JsonObject object = tree.getAsJsonObject();
        JsonElement price = object.get("price");
        for (String key : new String[]{"title", "course_name", "name", "id"}) {
            if (object.has(key) && object.get(key).isJsonPrimitive()) {
                return object.get(key).getAsString() + (price != null && price.isJsonPrimitive() ? " - \u20b9" + price.getAsString() : "");
            }
        }
        JsonElement course = object.get("course");
        if (course != null && course.isJsonArray() && ((JsonArray) course).size() > 0) {
            return label(((JsonArray) course).get(0));
        }
        return object.toString();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        holder.text.setText(label(item));
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
