// Stand-in for the application base class (androidx.multidex.MultiDexApplication): a plain Application.
package g1;

import android.app.Application;

public class b_2 extends Application {
}
