// Stand-in for an image source type (ImageDecoder.Source-like).
package graphics;

public interface ImageSource {
}
