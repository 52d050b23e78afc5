/*
 * An empty interface that declares no methods.
 */
package app.cache;

public interface CacheManager {
}
