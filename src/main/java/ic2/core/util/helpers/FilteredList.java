/*
 * An ArrayList that refuses duplicates by mirroring its elements in the hash set entries. Every
 * add goes to entries first, and only elements the set accepts reach the list, so insertion order
 * is kept while contains and containsAll become hash lookups. Each removal path updates both
 * structures.
 */
package ic2.core.util.helpers;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.Spliterator;
import java.util.function.Predicate;

public class FilteredList<T> extends ArrayList<T> implements Set<T> {

    Set<T> entries;

    public FilteredList() {
        entries = new ObjectOpenHashSet<>();
    }

    public FilteredList(int initialCapacity) {
        super(initialCapacity);
        entries = new ObjectOpenHashSet<>(initialCapacity);
    }

    /**
     * Duplicates inside c are dropped, so the list can end up shorter than c.
     */
    public FilteredList(Collection<? extends T> c) {
        this(c.size());
        addAll(c);
    }

    @Override
    public boolean add(T o) {
        // Returns false and leaves the list unchanged when o is already present.
        if (entries.add(o)) {
            return super.add(o);
        }
        return false;
    }

    @Override
    public void add(int index, T o) {
        // A duplicate is dropped silently, since this form has no result to report it.
        if (entries.add(o)) {
            super.add(index, o);
        }
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        if (c == null) return false;
        List<T> adding = this.takeNew(c);
        // True only when at least one new element went in; an empty or all-duplicate c gives
        // false.
        return super.addAll(index, adding) && adding.size() > 0;
    }

    @Override
    public boolean removeIf(Predicate<? super T> filter) {
        // The predicate never sees entries, so after any removal the set is rebuilt from the
        // elements that remain.
        if (super.removeIf(filter)) {
            this.entries.clear();
            this.entries.addAll(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        if (c == null) return false;
        List<T> adding = this.takeNew(c);
        return super.addAll(adding) && adding.size() > 0;
    }

    /**
     * Unlike addAll, returns the elements that were actually new, in c's order; a null c gives an
     * empty list.
     */
    public List<T> getAdded(Collection<? extends T> c) {
        if (c == null) return new ArrayList<>();

        List<T> result = this.takeNew(c);
        super.addAll(result);
        return result;
    }

    /** The items of c that are not in the list yet, recorded as its entries. */
    private List<T> takeNew(Collection<? extends T> c) {
        List<T> adding = new ArrayList<>(c.size());
        for (T data : c) {
            if (this.entries.add(data)) {
                adding.add(data);
            }
        }
        return adding;
    }

    @Override
    public T remove(int index) {
        T data = super.remove(index);

        // Only the removed element leaves entries, which stays in step because the list holds no
        // second copy of it.
        this.entries.remove(data);

        return data;
    }

    @Override
    public boolean removeAll(Collection c) {
        this.entries.removeAll(c);

        return super.removeAll(c);
    }

    @Override
    public boolean remove(Object o) {
        this.entries.remove(o);

        return super.remove(o);
    }

    @Override
    public boolean retainAll(Collection c) {
        this.entries.retainAll(c);

        return super.retainAll(c);
    }

    @Override
    public boolean contains(Object o) {
        return this.entries.contains(o);
    }

    @Override
    public boolean containsAll(Collection c) {
        return this.entries.containsAll(c);
    }


    @Override
    public void clear() {
        this.entries.clear();
        super.clear();
    }


    @Override
    public Spliterator<T> spliterator() {
        return super.spliterator();
    }
}
