/*
 * Wraps a varargs array of ProductItem5 values and stores the array reference as passed, with no
 * copy.
 */
package app.ui;

public final class ItemBundle {
    public final ProductItem5[] items;

    public ItemBundle(ProductItem5... items) {
        this.items = items;
    }

    public final ProductItem5[] getItems() {
        return this.items;
    }
}
