// Stand-in for the app-compat activity under a second package (androidx.appcompat.app.AppCompatActivity).
package appcompat;

public class AppCompatActivity extends g.j_2 {
}
