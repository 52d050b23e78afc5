// Stand-in for Glide's UnitTranscoder.
package transcode;

public class DefaultTranscoder {
}
