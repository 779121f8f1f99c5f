/*
 * An ArrayList of Object with the three usual constructors and no added behavior.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;

public final class ObjectList extends ArrayList<Object> {
    public ObjectList() {
    }

    public ObjectList(int initialCapacity) {
        super(initialCapacity);
    }

    public ObjectList(Collection<? extends Object> c) {
        super(c);
    }
}
