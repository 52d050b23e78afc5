// Stand-in for a Fresco/drawee static flag (X) that MyApplication sets at start.
package ba;

public class j_2 {
    public static boolean X;
}
