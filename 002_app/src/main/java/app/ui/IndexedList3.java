/*
 * Defines a random-access List that adds clearAll, hasItems and an interceptSubList returning the
 * same type.
 */
package app.ui;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList3 extends List, RandomAccess {
    void clearAll();

    boolean hasItems();

    IndexedList3 interceptSubList(int fromIndex);
}
