// Stand-in for Fresco's PipelineDraweeControllerBuilderSupplier.
package h4;

import android.content.Context;

public class e_2 {
    final Context context;

    public e_2(Context context) {
        this.context = context;
    }
}
