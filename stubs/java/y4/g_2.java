// Stand-in for Fresco's ImagePipelineConfig (b_2 is its Builder).
package y4;

import android.content.Context;

public class g_2 {
    final Context context;

    public g_2(b_2 builder) {
        context = builder.context;
    }

    public static class b_2 {
        final Context context;

        public b_2(Context context) {
            this.context = context;
        }
    }
}
