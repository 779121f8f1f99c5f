/*
 * Shows the subscription management page as a fragment that can close itself. onCreateView
 * inflates layout hx2, registers this fragment as lifecycle, view-model store and saved-state
 * owner on the root view, and binds the hosting activity. onViewCreated turns off
 * fitsSystemWindows on the ancestors, styles the immersion bar, adds a popup flag to the arguments
 * and binds a ManagementInitAction to the lifecycle. closePanel works in one of two ways. If the
 * fragment manager's LJJLIIIJL list holds more than one element, it applies animations and this
 * fragment to the _00GA returned by LJIIJ. Otherwise it finishes the activity.
 */
package com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.management.fragment;

import X.ActivityBinder;
import X.FragmentDestroyEvent;
import X.ImmersionBarHelper;
import X.LifecycleBinder;
import X.ManagementInitAction;
import X.PanelCloser;
import X.ResourceUtils;
import X.UiEventBus;
import X.ViewUtils;
import X._00GA;
import X._02J7;
import X._02dv;
import X._02rB;
import X._02rE;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.android.livesdk.ui.BaseFragment;
import com.bytedance.tux.system.TuxImmersionBar;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class SubscriptionManagementFragmentV2
        extends BaseFragment
        implements PanelCloser {

    @Override
    public void closePanel() {
        // Nothing happens while the fragment is detached and getActivity returns null.
        _02J7 activity = getActivity();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm != null) {
                // With two or more elements only this fragment is acted on. With one or zero, the
                // whole activity finishes.
                if (fm.LJJLIIIJL().size() > 1) {
                    _00GA ft = fm.LJIIJ();
                    // Animation resources hb and hg are set on the same _00GA before this fragment
                    // is passed to LJIJ and LJIIJJI is called.
                    ft.LJIJJLI(
                            R.anim.hb,
                            R.anim.hg
                    );
                    ft.LJIJ(this);
                    ft.LJIIJJI();
                } else {
                    Activity activity2 = getActivity();
                    if (activity2 != null) activity2.finish();
                }
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = ViewUtils.inflate(
                inflater,
                R.layout.hx2,
                container,
                false
        );

        if (!(view instanceof View)) {
            view = null;
        }

        try {
            if (view != null) {

                // Registering these owners on the root lets view-tree lookups from any descendant
                // view resolve to this fragment. Without them such lookups find no owner.
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                view.setTag(
                        R.id.view_tree_saved_state_registry_owner,
                        this
                );

                _02J7 activity = getActivity();
                // ActivityBinder receives null when the host activity is not a _02dv.
                ActivityBinder.bind(
                        activity instanceof _02dv ? (_02dv) activity : null);
            }
            // Both outcomes are wrapped by _02rB.constructor_impl, and a failure is wrapped in
            // _02rE first. Either way the view, possibly null, is returned and the throwable is
            // not rethrown.
            _02rB.constructor_impl(Unit.LIZ);
            return view;
        } catch (Throwable e) {
            _02rB.constructor_impl(new _02rE(e));
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        // Listeners on UiEventBus receive FragmentDestroyEvent each time the view is torn down,
        // after onDestroy has run.
        onDestroy();
        UiEventBus.post(new FragmentDestroyEvent());
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        View contentView = null;
        // The walk starts at the direct parent, so the fragment's own root keeps its
        // fitsSystemWindows value. It stops at the first parent that is not a ViewGroup.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            contentView = (View) parent;
        } else {
            contentView = null;
        }
        // Turn off fitsSystemWindows on every ancestor view group
        while (contentView != null) {
            contentView.setFitsSystemWindows(false);
            ViewParent parent2 = contentView.getParent();
            if (parent2 instanceof ViewGroup) {
                contentView = (View) parent2;
            } else {
                contentView = null;
            }
        }
        TuxImmersionBar bar = ImmersionBarHelper.create(this);
        bar.LIZIZ.LJIILIIL(true);
        // The color is resolved from theme attribute c89 against the current context, so it
        // follows the active theme.
        bar.LJIIIZ(
                ResourceUtils.getColor(R.attr.c89, getContext()));
        bar.LJIIL();
        bar.LIZLLL();
        Bundle bundle = getArguments();
        // Without arguments no popup flag is written. With arguments, the flag lands in the same
        // Bundle later readers of getArguments see.
        if (bundle != null) {
            bundle.putBoolean("popup", true);
        }
        // The init action holds this fragment, so the work it does is tied to this fragment's
        // lifecycle through LifecycleBinder.
        LifecycleBinder.bind(
                this,
                false,
                null,
                new ManagementInitAction(this),
                3
        );
    }

    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohOWE6JTUgZzwmKjYvOyYjPCwjJ2ExPTYlJyogO2sqHELIOSJjo9LCQ4ICA9ZigtJy40LSgpJzt9LjctLiI2JjFiGjoxOyY+ID8nISoiBC49KSIpJCo9PAM+KCg+LSs4H30=";
}
