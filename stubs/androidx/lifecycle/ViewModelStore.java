package androidx.lifecycle;

import java.util.HashMap;

/** Stand-in for androidx ViewModelStore: the view models kept for one owner. */
public class ViewModelStore {
    final HashMap<String, ViewModel> mMap = new HashMap<>();
}
