/*
 * Immutable pair binding a ViewGroup container to a LifecycleOwner; both references are set at
 * construction and nothing rejects null.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleContainer {
    public final ViewGroup container;
    public final LifecycleOwner owner;

    public LifecycleContainer(ViewGroup viewGroup, LifecycleOwner lifecycleOwner) {
        this.owner = lifecycleOwner;
        this.container = viewGroup;
    }
}
