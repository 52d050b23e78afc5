// Stand-in for Glide's Encoder.
package encoding;

import java.io.File;

public interface Encoder {
    boolean writeBufferToFile(Object data, File file, Options options);
}
