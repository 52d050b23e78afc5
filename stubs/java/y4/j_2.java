// Stand-in for Fresco's ImagePipelineFactory: i(config) initializes it.
package y4;

public class j_2 {
    static g_2 config;

    public static synchronized void i(g_2 imagePipelineConfig) {
        config = imagePipelineConfig;
    }
}
