// Stand-in for androidx.collection.ArrayMap.
package collection;

public class LookupMap<K, V> extends java.util.HashMap<K, V> {
}
