// Stand-in for Glide's Options.
package encoding;

public class Options {
}
