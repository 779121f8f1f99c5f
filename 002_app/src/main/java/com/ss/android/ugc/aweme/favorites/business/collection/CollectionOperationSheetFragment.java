/*
 * Inflates layout c91 as this sheet's view and registers the fragment on its root as the view
 * tree's lifecycle, view-model-store and saved-state owner. It then passes the hosting activity to
 * ActivityBinder.bind. onViewCreated, which the framework calls only after a non-null view is
 * returned, attaches click listeners to views fwr and u8n.
 */
package com.ss.android.ugc.aweme.favorites.business.collection;

import Y.ACListenerS142S0100000_15_I1;

import app.ui.ActivityBinder;
import app.HostActivity;
import app.ui.Result2;
import app.ResultFailure;
import app.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import kotlin.Unit;

import online.lihon.tiktok.R;

/**
 * 收藏夹管理浮层
 */
public final class CollectionOperationSheetFragment extends Fragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiMtPyAhITEpOmExPTYlJyogO2HELIOSsvJiM/LSY4ICA9ZgYjJSM2KzElJiEcOCA+KDs6JysfISo2PAM+KCg+LSs4";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = ViewUtils.inflate(inflater, R.layout.c91, container, false);
        try {
            // When inflation yields null, the owner wiring and binding are skipped and null is
            // returned.
            if (contentView != null) {
                // Storing the fragment under the view_tree_saved_state_registry_owner tag has the
                // same effect as ViewTreeSavedStateRegistryOwner.set.
                ViewTreeLifecycleOwner.set(contentView, this.getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(contentView, this);
                contentView.setTag(R.id.view_tree_saved_state_registry_owner, this);

                // An activity that is not a HostActivity, or no activity at all, is passed on as
                // null.
                FragmentActivity ac = this.getActivity();
                HostActivity host;
                if (ac instanceof HostActivity) {
                    host = (HostActivity) ac;
                } else {
                    host = null;
                }
                ActivityBinder.bind(host);
            }
            Result2.constructor_impl(Unit.INSTANCE);
            return contentView;
        } catch (Throwable throwable) {
            Result2.constructor_impl(new ResultFailure(throwable));
        }
        return contentView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both listeners receive this fragment, and the integer (58 or 59) is the only difference
        // between them.
        View bottomSheetName = view.findViewById(R.id.fwr);
        ViewUtils.bindClickListener(new ACListenerS142S0100000_15_I1(this, 58), bottomSheetName);
        View bottomSheetDelete = view.findViewById(R.id.u8n);
        ViewUtils.bindClickListener(new ACListenerS142S0100000_15_I1(this, 59), bottomSheetDelete);
    }
}
