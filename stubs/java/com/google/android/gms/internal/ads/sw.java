// Stand-in for ExoPlayer Metadata (made-up name): the decoded entries.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class sw {
    public final List entries;

    public sw(List entries) {
        this.entries = entries;
    }
}
