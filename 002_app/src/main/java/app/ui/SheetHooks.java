/*
 * Base class of optional sheet hooks for lifecycle, view attachment and release, each of which
 * does nothing by default.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class SheetHooks {
    public void onAttachLifecycle(LifecycleOwner lifecycleOwner) {
    }

    public void onRelease() {
    }

    public void onViewAttached(View view) {
    }
}
