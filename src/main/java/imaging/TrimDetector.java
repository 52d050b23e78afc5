package imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Measures the plain border on each edge of a (small, sampled) bitmap: the fraction of the width or
 * height, from that edge inwards, whose rows or columns all have the edge's corner colour. Each
 * edge stops before the middle, so opposite fractions never overlap.
 */
public final class TrimDetector {
    private static final int TOLERANCE = 16;

    public static float leftFraction(Bitmap bitmap) {
        return (float) plainLines(bitmap, true, false) / bitmap.getWidth();
    }

    public static float rightFraction(Bitmap bitmap) {
        return (float) plainLines(bitmap, true, true) / bitmap.getWidth();
    }

    public static float topFraction(Bitmap bitmap) {
        return (float) plainLines(bitmap, false, false) / bitmap.getHeight();
    }

    public static float bottomFraction(Bitmap bitmap) {
        return (float) plainLines(bitmap, false, true) / bitmap.getHeight();
    }

    /** Counts plain columns (or rows) from one edge, stopping before the middle line. */
    private static int plainLines(Bitmap bitmap, boolean columns, boolean fromEnd) {
        int lines = columns ? bitmap.getWidth() : bitmap.getHeight();
        int length = columns ? bitmap.getHeight() : bitmap.getWidth();
        int border = columns ? bitmap.getPixel(fromEnd ? lines - 1 : 0, 0) : bitmap.getPixel(0, fromEnd ? lines - 1 : 0);
        int count = 0;
        while (count < (lines - 1) / 2) {
            int line = fromEnd ? lines - 1 - count : count;
            for (int k = 0; k < length; k++) {
                int pixel = columns ? bitmap.getPixel(line, k) : bitmap.getPixel(k, line);
                if (!similar(pixel, border)) {
                    return count;
                }
            }
            count++;
        }
        return count;
    }

    private static boolean similar(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) <= TOLERANCE
                && Math.abs(Color.green(a) - Color.green(b)) <= TOLERANCE
                && Math.abs(Color.blue(a) - Color.blue(b)) <= TOLERANCE;
    }
}
