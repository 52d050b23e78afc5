// Stand-in for com.bumptech.glide.load.Encoder.
package com.bumptech.glide.load;

import java.io.File;

public interface Encoder {
    /**
     * Glide's Encoder is generic over the data type; this one takes Object.
     */
    boolean encode(Object data, File file, Options options);
}
