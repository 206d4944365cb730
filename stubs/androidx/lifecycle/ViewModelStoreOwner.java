package androidx.lifecycle;

/** Stand-in for androidx ViewModelStoreOwner. */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
