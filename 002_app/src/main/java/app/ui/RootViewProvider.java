/*
 * Returns the root view of a weakly held view, or null once that view has been garbage-collected.
 * The weak reference keeps this supplier from holding the view alive.
 */
package app.ui;

import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class RootViewProvider extends Lambda implements Function0 {
    public final WeakReference<View> viewRef;

    public RootViewProvider(final WeakReference<View> viewRef) {
        super(0);
        this.viewRef = viewRef;
    }

    @Override
    public final Object invoke() {
        final View view = this.viewRef.get();
        View rootView;
        if (view != null) {
            rootView = view.getRootView();
        } else {
            rootView = null;
        }
        return rootView;
    }
}
