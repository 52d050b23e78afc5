package app.cache;

import android.util.Log;

import com.bumptech.glide.manager.o_2;
import com.facebook.soloader.SoLoader;
import com.google.android.gms.internal.ads.la0;
import com.google.android.gms.internal.ads.te2;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import imaging.ImageWriter;

public class LibraryLoader implements CacheEvent , o_2 , Encoder , ImageWriter , te2 , la0{
	/**
	 * Lazily built singleton; synchronized so concurrent first calls share one instance.
	 */
	public static synchronized LibraryLoader getInstance(){
 if(defaultInstance == null){
 defaultInstance = new LibraryLoader();
 }
 return defaultInstance;
}
public static LibraryLoader defaultInstance;
public static LibraryLoader fallbackInstance;
public static LibraryLoader sharedInstance;
public LibraryLoader(){
}
public LibraryLoader(Object ignored){
}
@Override
public void zza(){
}
@Override
public boolean loadLibrary(String libraryName)
{
    // The read lock is held for the SoLoader.sSoSources check. Every exit path releases it exactly once.
    ReentrantReadWriteLock lock = SoLoader.sSoSourcesLock;
    lock.readLock().lock();
    boolean loaded;
    checkSources: {
      try {
        if (SoLoader.sSoSources != null) {
          break checkSources;
        }
        // On the Android runtime, SoLoader.sSoSources must already be set, otherwise IllegalStateException.
        if ("http://www.android.com/".equals(System.getProperty("java.vendor.url"))) {
          lock.readLock().lock();
          boolean initialized;
          try {
            initialized = SoLoader.sSoSources != null;
          } finally {
            lock.readLock().unlock();
          }
          if (!initialized) {
            throw new IllegalStateException("SoLoader.init() not yet called");
          }
          break checkSources;
        }
        // Elsewhere, System.loadLibrary is used unless libraryName is in SoLoader.sLoadedLibraries. The result is true
        // only when it was called.
        synchronized (SoLoader.class) {
          loaded = !SoLoader.sLoadedLibraries.contains(libraryName);
          if (loaded) {
            System.loadLibrary(libraryName);
          }
        }
      } catch (Throwable th) {
        SoLoader.sSoSourcesLock.readLock().unlock();
        throw th;
      }
      lock.readLock().unlock();
      return loaded;
    }
    lock.readLock().unlock();
    // "foo" maps to "libfoo.so" on Android.
    String mappedName = System.mapLibraryName(libraryName);
    loaded = false;
    boolean retry;
    // Load again while the application so source was refreshed during a failed attempt.
    do {
        try {
            loaded = SoLoader.loadLibraryBySoNameImpl(mappedName, libraryName, 0, null);
            retry = false;
        } catch (UnsatisfiedLinkError e) {
            // The counter is captured before the write lock. If it is unchanged afterwards, the
            // original UnsatisfiedLinkError is rethrown. It only rises when SoLoader.sApplicationSoSource is set and
            // its checkAndMaybeUpdate() returns true, and then the load is retried.
            int version = SoLoader.sSoSourcesVersion;
            SoLoader.sSoSourcesLock.writeLock().lock();
            try {
                if (false) {
                    throw (IOException) null;
                }
                if (SoLoader.sApplicationSoSource != null && SoLoader.sApplicationSoSource.checkAndMaybeUpdate()) {
                    Log.w("SoLoader", "sApplicationSoSource updated during load: " + mappedName + ", attempting load again.");
                    SoLoader.sSoSourcesVersion++;
                    retry = true;
                } else {
                    retry = false;
                }
            }
            catch (IOException e2) {
                throw new RuntimeException(e2);
            }
            finally {
                SoLoader.sSoSourcesLock.writeLock().unlock();
            }
            if (SoLoader.sSoSourcesVersion == version) {
                throw e;
            }
        }
    } while (retry);
    return loaded;
}
@Override
public boolean encode(Object data, File file, Options options) {
    try {
        com.bumptech.glide.util.ByteBufferUtil.toFile((ByteBuffer) data, file);
        return true;
    } catch (IOException e) {
        // Failures return false, and they are logged only when Log.DEBUG is enabled.
        if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
            Log.d("ByteBufferEncoder", "Failed to write data", e);
        }
        return false;
    }
}
}
