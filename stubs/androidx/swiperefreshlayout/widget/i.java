package androidx.swiperefreshlayout.widget;

/** Stand-in for SwipeRefreshLayout's refresh listener under its minified name: d() is called on pull-to-refresh. */
public interface i {
    void d();
}
