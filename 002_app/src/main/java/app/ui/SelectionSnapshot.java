/*
 * An immutable pair of a selection count and an all-selected flag. Nothing checks that the two
 * agree.
 */
package app.ui;

public final class SelectionSnapshot {
    public final int count;
    public final boolean allSelected;

    public SelectionSnapshot(int count, boolean allSelected) {
        this.count = count;
        this.allSelected = allSelected;
    }
}
