// Stand-in for Fresco's FrescoSystrace: b is isTracing (no tracing here).
package g5;

public class b_2 {
    public static boolean b() {
        return false;
    }
}
