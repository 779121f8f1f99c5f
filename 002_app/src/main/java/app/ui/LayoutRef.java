package app.ui;

import android.text.Layout;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to a {@link Layout}.
 */
public final class LayoutRef {
    /**
     * Weak, so this holder never keeps the Layout alive; get() returns null once it is collected.
     */
    public final WeakReference<Layout> layoutRef;

    public LayoutRef(@NonNull Layout layout) {
        this.layoutRef = new WeakReference<>(layout);
    }
}
