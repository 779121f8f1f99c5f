package app.ui;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentSets {

    /**
     * Thread-safe set whose elements are the keys of a new ConcurrentHashMap. Like that map, it
     * rejects null elements.
     */
    public static <E> Set<E> newConcurrentSet() {
        return Collections.newSetFromMap(new ConcurrentHashMap<E, Boolean>());
    }

    /**
     * Static set helpers: one builds a concurrent set, and the other two give hash and equality
     * results that follow the java.util.Set contract.
     */
    public static int setHashCode(Set<?> set) {
        int hashCode = 0;
        Iterator<?> iterator = set.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Adds up the element hashes, with null counting as 0. Overflow just wraps, and the
            // double complement leaves the value unchanged. Example: hashes 97 and 98 give 195.
            hashCode = ~~(hashCode + (next != null ? next.hashCode() : 0));
        }
        return hashCode;
    }

    public static boolean setEquals(Object o, Set<?> other) {
        if (other == o) {
            return true;
        }
        if (!(o instanceof Set)) {
            return false;
        }
        Set<?> otherSet = (Set<?>) o;
        try {
            // Equal sizes plus containsAll means the same elements. If containsAll throws because
            // a set rejects null or a foreign type, the sets count as unequal.
            return other.size() == otherSet.size() && other.containsAll(otherSet);
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }
}
