/*
 * A key that reports whether its resource may be cached, and its URI string.
 */
package app.cache;

public interface CacheKey {
    boolean isResourceCacheable();
    String getUriString();
}
