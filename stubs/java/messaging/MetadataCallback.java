// Stand-in for the ads SDK's internal copy of ExoPlayer's ID3 frame predicate (Id3Decoder.FramePredicate; its decoder is com.google.android.gms.internal.ads.r1_2): no public name here.
package messaging;

public interface MetadataCallback {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
