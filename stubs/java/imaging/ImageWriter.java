// Stand-in for an image-writer marker interface implemented by LibraryLoader.
package imaging;

public interface ImageWriter {
}
