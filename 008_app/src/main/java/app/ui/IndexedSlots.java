/*
 * Fixed-size array of ReflectValue slots, all null at first, with count starting at 0.
 */
package app.ui;

public final class IndexedSlots {
    public final ReflectValue[] slots;

    public int count;

    public IndexedSlots(int size) {
        this.slots = new ReflectValue[size];
    }
}
