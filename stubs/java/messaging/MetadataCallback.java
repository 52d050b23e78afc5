// Stand-in for the ID3 frame predicate (Id3Decoder.FramePredicate).
package messaging;

public interface MetadataCallback {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
