/*
 * Declares only a static instance field, which is null until something assigns it.
 */
package app.cache;

public final class InstanceHolder implements CacheManager {
public static InstanceHolder instance;

}
