/*
 * Fragment that inflates a layout, keeps its root, and then follows VisibilityState.isVisible
 * through a VisibleStateObserver while STARTED. onCreateView must run before onViewCreated, so the
 * root is set before the observer can fire.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public final class VisibleStateFragment extends BaseEditFragment<VisibilityState, EditEvents> {
    /**
     * Null until onCreateView runs; it holds the inflated root, not the container passed in.
     */
    public ViewGroup rootView;

    public final ViewGroup onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // inflate the layout by its resource id
        ViewGroup viewGroup2 = (ViewGroup) ViewUtils.inflate(layoutInflater, 2080702623, viewGroup, false);
        this.rootView = viewGroup2;
        return viewGroup2;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        observe(getFlowState(), IsVisibleRef2.INSTANCE, Lifecycle.State.STARTED, new VisibleStateObserver(this));
    }
}
