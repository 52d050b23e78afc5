/*
 * Commits input-method content with flags and options, and returns a boolean result.
 */
package app.input;

import android.os.Bundle;

public interface ContentCommitter {
    boolean commitContent(InputConnectionInfo conn, int flags, Bundle opts);
}
