package androidx.lifecycle;

/** Stand-in for androidx ViewModel: screen data kept by its owner's ViewModelStore. */
public abstract class ViewModel {
}
