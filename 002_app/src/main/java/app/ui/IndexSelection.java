/*
 * SelectionMarker holding an index fixed at construction; without an equals override, instances
 * compare by identity.
 */
package app.ui;

public final class IndexSelection implements SelectionMarker {
    public final int index;

    public IndexSelection(int i) {
        this.index = i;
    }

}
