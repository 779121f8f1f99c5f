/*
 * Builds a bottom-sheet fragment from layout fvm with a close icon and an info button.
 * onCreateView inflates the layout and registers the fragment on the view tree so child views can
 * find its lifecycle, view-model store and saved-state registry. It then passes the hosting
 * activity to ActivityBinder. onViewCreated wires both buttons to ACListenerS157S0100000_30_I1,
 * giving it this fragment and a distinct code for each.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.cspsource;

import app.ui.ActivityBinder;
import app.ui.ActivityHost;
import app.ui.ActionButton2;
import app.ui.CspSession;
import app.ui.HostActivity;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ViewUtils;

import Y.ACListenerS157S0100000_30_I1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class TakoCSPSourceBottomSheet extends Fragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9Kio4OS40LWsvJiIjHELIOSJyspJzsgZiY/OTw8PTcvLGEHKS4jChwDGyo5Oyw2Cio4PSA+Gy0pLDs=";

    public CspSession viewModel;
    public boolean hasPendingState;
    public boolean pendingClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ViewUtils.inflate(inflater, R.layout.fvm, container, false);
        // A null inflation result fails the instanceof check, so view stays null and the owner
        // setup is skipped.
        boolean isView = view instanceof View;
        if (!isView) {
            view = null;
        }
        try {
            if (view != null) {
                // Make the fragment resolvable as lifecycle, view-model and saved-state owner from the view tree.
                ViewTreeLifecycleOwner.set(view, this.getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = this.getActivity();
                // An activity that is not an ActivityHost is passed as null.
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            Result2.constructor_impl(Unit.INSTANCE);
            return view;
        } catch (Throwable exp) {
            Result2.constructor_impl(new ResultFailure(exp));
            return view;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TuxIconView closeButton = view.findViewById(R.id.cvv);
        // Both buttons are optional in the layout, and each listener is attached only when its
        // view is found.
        if (closeButton != null) {
            ViewUtils.setSafeClickListener(closeButton, new ACListenerS157S0100000_30_I1(this, 218));
        }
        ActionButton2 infoButton = view.findViewById(R.id.cvw);
        if (infoButton != null) {
            ViewUtils.setClickListener(infoButton, new ACListenerS157S0100000_30_I1(this, 219));
        }
    }
}
