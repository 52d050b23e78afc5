/*
 * CacheKey that reports itself as not cacheable. equals answers true for the same object and false
 * for objects that are not a NullCacheKey.
 */
package app.cache;

public final class NullCacheKey implements CacheKey{
@Override
public boolean isResourceCacheable(){
return false;
}
@Override
public boolean equals(Object obj){
if(obj == this)return true;
else if(obj instanceof NullCacheKey){
throw null;
}else return false;
}
@Override
public int hashCode(){
throw null;
}
@Override
public String toString(){
throw null;
}
@Override
public String getUriString(){
throw null;
}
}
