// Stand-in for the app-compat activity under its made-up name (androidx.appcompat.app.AppCompatActivity).
package g;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class j_2 extends AppCompatActivity {
    /** setSupportActionBar. */
    public final void v(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar. */
    public final ActionBar u() {
        return getSupportActionBar();
    }
}
