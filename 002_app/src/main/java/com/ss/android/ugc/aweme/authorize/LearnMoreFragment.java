/*
 * Shows a static learn-more page. It inflates its layout, registers this fragment as the view
 * tree's lifecycle, view-model-store and saved-state owner, and binds the host activity. It holds
 * no view model, arguments or fields apart from the page id.
 */
package com.ss.android.ugc.aweme.authorize;

import X.ActivityBinder;
import X.ActivityHost;
import X.HostActivity;
import X.Result2;
import X.ResultFailure;
import X.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class LearnMoreFragment extends Fragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQ5HELIOSPSc8Oiw2LGEfLSQ+JwI8OiAKOy40JSAiPQ==";

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The container is passed with attach set to false: its layout parameters apply, and the
        // fragment manager adds the view later.
        View view = ViewUtils.inflateWithParent(layoutInflater, R.layout.deh, viewGroup, false);
        if (!(view instanceof View)) {
            view = null;
        }
        try {
            if (view != null) {
                // Register this fragment as the view tree's lifecycle, view-model-store and saved-state owner.
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = getActivity();
                // Only an ActivityHost activity is passed on; any other activity becomes null.
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            Result2.constructor_impl(Unit.INSTANCE);
            return view;
        } catch (Throwable e) {
            // A failure is recorded in a result object, and the view is still returned.
            Result2.constructor_impl(new ResultFailure(e));
            return view;
        }
    }
}
