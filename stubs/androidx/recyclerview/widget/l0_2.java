package androidx.recyclerview.widget;

import java.util.ArrayList;

/** Stand-in for RecycledViewPool.ScrapData (minified): the spare holders of one view type. */
public class l0_2 {
    public final ArrayList<RecyclerView.ViewHolder> a = new ArrayList<>();
}
