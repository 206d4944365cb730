package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/** Stand-in for androidx AppCompatActivity: a FragmentActivity whose action bar is a Toolbar. */
public class AppCompatActivity extends FragmentActivity {
    private ActionBar mActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        mActionBar = new ActionBar(toolbar);
        toolbar.setTitle(getTitle());
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public ActionBar getSupportActionBar() {
        return mActionBar;
    }
}
