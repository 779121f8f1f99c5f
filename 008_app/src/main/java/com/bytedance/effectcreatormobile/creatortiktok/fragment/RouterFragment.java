/*
 * Hosts child fragments and passes back presses to the newest child. Each time a view is created
 * it starts a lifecycle-scoped collection of the JumpStateHolder stream, repeated from the CREATED
 * state, and hands this fragment to the continuation. It then lets CKEFragment build the view and
 * registers the lifecycle and ViewModel owners on it.
 */
package com.bytedance.effectcreatormobile.creatortiktok.fragment;

import app.ui.AIGEComposeHost;
import app.ui.ActivityBinder;
import common.ActivityHost;
import common.CoroutineLauncher;
import app.ui.FlowKt2;
import common.HostActivity;
import app.ui.JumpStateHolder;
import app.ui.LaunchAndCollectRepeatContinuation;
import app.ui.ListUtils3;
import common.MutableValueStream;
import app.ui.Result2;
import common.ResultFailure;
import app.ui.RouterNavigationCallback;
import app.ui.StateFlow3;
import common.ValueStream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.effectcreatormobile.infrastructure.ui.base.CKEFragment;

import kotlin.Unit;

public final class RouterFragment extends CKEFragment implements AIGEComposeHost {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWspLyk2KzEvOyoyPCo+JCAxISkpZywhHELIOSLSQ4Jj0nIS44JiR9LjctLiI2JjFiGyAmPCA+Dz0yLygpJzs=";
    public final int layoutId;
    /**
     * RouterNavigationCallback built with this fragment at construction.
     */
    public final RouterNavigationCallback childFragmentListener;

    public RouterFragment() {
        this.layoutId = 1678180557;
        this.childFragmentListener = new RouterNavigationCallback(this);
    }

    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Returns true only when the last child fragment is an AIGEComposeHost, is visible and
     * consumes the back press itself. An empty child list gives null from lastOrNull and so
     * returns false.
     */
    @Override
    public boolean onBackPress() {
        Fragment localFragment = (Fragment) ListUtils3.lastOrNull(getChildFragmentManager().getFragments());
        if (!(localFragment instanceof AIGEComposeHost) || !localFragment.isVisible() || !((AIGEComposeHost) localFragment).onBackPress()) {
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Lifecycle.State startState;
        final StateFlow3 flow;
        View createdView;
        // Exposes the shared JumpStateHolder.INSTANCE as a read-only flow for the collector.
        flow = FlowKt2.readOnly((MutableValueStream) JumpStateHolder.INSTANCE);
        startState = Lifecycle.State.CREATED;
        // Launched in the fragment's lifecycle scope before the view is inflated, so each
        // onCreateView call starts another collection.
        CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null,
                null,
                new LaunchAndCollectRepeatContinuation(this, startState, (ValueStream) flow, null, this),
                3);
        createdView = super.onCreateView(inflater, container, savedInstanceState);
        View localView;
        if ((createdView instanceof View)) {
            localView = createdView;
        } else {
            localView = null;
        }
        // Any throwable from the owner and activity setup is wrapped in a ResultFailure instead of
        // propagating, so the view is still returned.
        try {
            if (localView != null) {
                ViewTreeLifecycleOwner.set(localView, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(localView, this);
                localView.setTag(2131401996, this);
                HostActivity activity = getActivity();
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable localThrowable) {
            Result2.constructor_impl(new ResultFailure(localThrowable));
        }
        return localView;
    }
}
