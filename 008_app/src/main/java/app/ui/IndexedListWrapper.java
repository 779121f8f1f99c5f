/*
 * Passes the wrapped ImmutableList's size, read once at construction, together with i to
 * IndexedListBase, and keeps the list.
 */
package app.ui;

public final class IndexedListWrapper extends IndexedListBase {
    public final ImmutableList list;

    public IndexedListWrapper(ImmutableList immutableList, int i) {
        super(immutableList.size(), i);
        this.list = immutableList;
    }
}
