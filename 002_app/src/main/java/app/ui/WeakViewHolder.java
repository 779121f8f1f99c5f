/*
 * Keeps the owner's view, read once from a ViewSupplier at construction, behind a weak reference.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class WeakViewHolder<T> {
    public final WeakReference<T> ref;

    public WeakViewHolder(ViewSupplier viewSupplier) {
        this.ref = new WeakReference<>((T) viewSupplier.owner.view);
    }
}
