/*
 * Iterable over a ViewGroup's children, where the type code given at construction picks the
 * iterator kind. Each iterator call builds a fresh iterator, either a ViewGroupIterator or an
 * IndexedChildIterator. Each type code pairs the iterator with a fixed second argument.
 */
package app.ui;

import android.view.ViewGroup;

import java.util.Iterator;

public class ViewChildIterable implements Iterable, ChildrenSource {

    @Override
    public final Iterator iterator() {
        // Codes 0 to 18 are handled; any other code returns null, so a for-each over that instance
        // throws NullPointerException. Example: type 5 gives IndexedChildIterator(group, 1).
        switch (type) {
            case 0: return new ViewGroupIterator((ViewGroup) viewGroup, 8);
            case 1: return new ViewGroupIterator((ViewGroup) viewGroup, 9);
            case 2: return new ViewGroupIterator((ViewGroup) viewGroup, 11);
            case 3: return new IndexedChildIterator((ViewGroup) viewGroup, 0);
            case 4: return new ViewGroupIterator((ViewGroup) viewGroup, 13);
            case 5: return new IndexedChildIterator((ViewGroup) viewGroup, 1);
            case 6: return new IndexedChildIterator((ViewGroup) viewGroup, 2);
            case 7: return new IndexedChildIterator((ViewGroup) viewGroup, 3);
            case 8: return new IndexedChildIterator((ViewGroup) viewGroup, 4);
            case 9: return new IndexedChildIterator((ViewGroup) viewGroup, 6);
            case 10: return new IndexedChildIterator((ViewGroup) viewGroup, 5);
            case 11: return new ViewGroupIterator((ViewGroup) viewGroup, 34);
            case 12: return new ViewGroupIterator((ViewGroup) viewGroup, 35);
            case 13: return new IndexedChildIterator((ViewGroup) viewGroup, 7);
            case 14: return new IndexedChildIterator((ViewGroup) viewGroup, 8);
            case 15: return new IndexedChildIterator((ViewGroup) viewGroup, 9);
            case 16: return new IndexedChildIterator((ViewGroup) viewGroup, 10);
            case 17: return new IndexedChildIterator((ViewGroup) viewGroup, 11);
            case 18: return new IndexedChildIterator((ViewGroup) viewGroup, 12);
            default: return null;
        }
    }

    public final int type;
    /**
     * Stored as Object and cast on each iterator call, so a non-ViewGroup throws
     * ClassCastException at that point rather than in the constructor.
     */
    public Object viewGroup;

    public ViewChildIterable(Object obj, int type) {
        this.type = type;
        this.viewGroup = obj;
    }
}
