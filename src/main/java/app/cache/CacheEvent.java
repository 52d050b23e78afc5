/*
 * Interface with no methods that only nests the four-value EvictionReason enum.
 */
package app.cache;

public interface CacheEvent{
public enum EvictionReason { CACHE_FULL, CONTENT_STALE, USER_FORCED, CACHE_MANAGER_TRIMMED }
}
