/*
 * CacheKey that wraps a URI string and takes its equality, hash and text from that string. It
 * reports itself as not cacheable.
 */
package app.cache;

public final class StringCacheKey implements CacheKey{
@Override
public boolean isResourceCacheable(){
return cacheable;
}
@Override
public boolean equals(Object obj){
if(obj == this)return true;
else if(obj instanceof StringCacheKey){
return uriString.equals(((StringCacheKey)obj).uriString);
}else return false;
}
@Override
public int hashCode(){
return uriString.hashCode();
}
@Override
public String toString(){
return uriString;
}
@Override
public String getUriString(){
return uriString;
}
public final boolean cacheable;
public final String uriString;
public StringCacheKey(String uriString){
// getClass() throws NullPointerException on null, so every instance holds a non-null uriString.
uriString.getClass();
this.uriString = uriString;
cacheable = false;
}
}
