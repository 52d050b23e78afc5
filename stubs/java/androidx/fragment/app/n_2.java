// Stand-in for the androidx fragment under its made-up name (androidx.fragment.app.Fragment).
package androidx.fragment.app;

public class n_2 extends Fragment {
}
