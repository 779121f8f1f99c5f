/*
 * Copy-on-write list that refuses null and duplicate entries. add returns false for either, remove
 * returns false for null, and addAll adds each element through add.
 */
package app.ui;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UniqueCallbackList<T> extends CopyOnWriteArrayList<T> {
    public UniqueCallbackList() {
    }

    @Override
    public boolean remove(final Object o) {
        if (o == null) {
            return false;
        }
        return super.remove(o);
    }

    @Override
    public boolean add(final T o) {
        if (o == null) {
            return false;
        }
        if (this.contains(o)) {
            return false;
        }
        return super.add(o);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        for (final T next : collection) {
            this.add(next);
        }
        // Returns true even when no element was added, for example for an empty collection or one
        // holding only duplicates.
        return true;
    }

}
