// Stand-in for the app-compat activity (androidx.appcompat.app.AppCompatActivity).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = new ActionBar(getActionBar());
    }

    /**
     * Null before setSupportActionBar, unlike androidx's theme-provided action bar.
     */
    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
