// Stand-in for Commons IO's org.apache.commons.io.comparator.LastModifiedFileComparator: LASTMODIFIED_REVERSE puts the newest file first (files of equal time by name; the real one keeps their input order there).
package org.apache.commons.io.comparator;

import java.io.File;
import java.util.Comparator;

public class LastModifiedFileComparator {
    public static final Comparator<File> LASTMODIFIED_REVERSE = Comparator.comparingLong(File::lastModified).reversed().thenComparing(File::getName);
}
