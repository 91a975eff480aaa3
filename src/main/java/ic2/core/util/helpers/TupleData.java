package ic2.core.util.helpers;

/** A key and a value either of which may be unset. */
public class TupleData<K, V> {
    K key;
    V value;

    public void setData(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public void clear() {
        this.key = null;
        this.value = null;
    }

    public boolean hasKey() {
        return this.key != null;
    }

    public boolean hasValue() {
        return this.value != null;
    }

    public K getKey() {
        return this.key;
    }

    public V getValue() {
        return this.value;
    }
}
