// Stand-in for a file comparator under a made-up name (Commons IO's LastModifiedFileComparator.LASTMODIFIED_REVERSE): i puts the newest file first.
package ec;

import java.io.File;
import java.util.Comparator;

public class b_2 {
    public static final Comparator<File> i = Comparator.comparingLong(File::lastModified).reversed().thenComparing(File::getName);
}
