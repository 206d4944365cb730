package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for androidx AppCompatActivity: a FragmentActivity whose action bar is a Toolbar. */
public class AppCompatActivity extends FragmentActivity {
}
