// Stand-in for com.facebook.drawee.backends.pipeline.Fresco: b is the initialized flag, a the controller builder supplier.
package h4;

public class b_2 {
    public static e_2 a;
    public static boolean b;
}
