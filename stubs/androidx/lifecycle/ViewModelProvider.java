package androidx.lifecycle;

/** Stand-in for androidx ViewModelProvider: the owner's view model of a class, created once. */
public class ViewModelProvider {
    private final ViewModelStore mStore;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        mStore = owner.getViewModelStore();
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = modelClass.getName();
        ViewModel vm = mStore.mMap.get(key);
        if (!modelClass.isInstance(vm)) {
            try {
                vm = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            mStore.mMap.put(key, vm);
        }
        return modelClass.cast(vm);
    }
}
