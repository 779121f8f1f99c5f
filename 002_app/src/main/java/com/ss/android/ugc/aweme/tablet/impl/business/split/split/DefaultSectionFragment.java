/*
 * Base fragment for split sections. It inflates a themed layout, registers view-tree owners, wires
 * a click listener on the icon and adjusts the container's vertical padding when asked. Its
 * SplitSection callbacks are empty and getFragment returns the fragment itself, while subclasses
 * supply getSectionName and add lifecycle behavior.
 */
package com.ss.android.ugc.aweme.tablet.impl.business.split.split;

import app.ui.ActivityBinder;
import app.ui.ActivityHost;
import app.ui.HostActivity;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.SplitSection;
import app.ui.ThemedContext;
import app.ui.ViewUtils;

import Y.ACListenerS141S0100000_14_I1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;

import online.lihon.tiktok.R;

public class DefaultSectionFragment extends Fragment implements SplitSection {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtKyM2PGslJD8/Zic5OiHELIOSY9LTY/ZzwjJCw4ZzwjJCw4Zws2LiQ5JTsALSY4ICA9DjctLiI2JjE=";

    public LinearLayout container;

    public TuxIconView iconView;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Cloning the inflater with a ThemedContext using style y0 makes the inflated views
        // resolve attributes from that theme rather than the host context's.
        inflater = inflater.cloneInContext(
                new ThemedContext(
                        getContext(),
                        R.style.y0
                )
        );

        View view = ViewUtils.inflate(
                inflater,
                R.layout.fq6,
                container,
                false
        );
        // Attach the view tree owners; any failure here is swallowed.
        try {
            // The root gets the view lifecycle, ViewModelStore and saved-state owners so view-tree
            // lookups resolve to this fragment; ActivityBinder receives null unless the activity
            // is an ActivityHost.
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = getActivity();
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
        return view;
    }

    @Override
    public final void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // Either lookup may return null if the layout lacks the id; the click listener is attached
        // only when the icon exists.
        this.iconView = (TuxIconView) view.findViewById(R.id.bs8);
        this.container = (LinearLayout) view.findViewById(R.id.uvj);
        TuxIconView iconView = this.iconView;
        if (iconView != null) {
            ViewUtils.setIconClickListener(iconView, new ACListenerS141S0100000_14_I1(this, 91));
        }
    }

    @Override
    public final void onSectionHidden() {
    }

    @Override
    public final void onSectionExit() {

    }

    @Override
    public final Fragment getFragment() {
        return this;
    }

    /**
     * Empty here; the two subclasses each return their own fixed section name.
     */
    @Override
    public String getSectionName() {
        return "";
    }

    @Override
    public final void onSectionEnter() {
    }

    @Override
    public final void onSectionEvent(Object... args) {
    }

    @Override
    public final void onSectionShown() {
    }

    /**
     * Padding is applied only when the container exists and its top or bottom differs, and left
     * and right are always reset to 0. Example: with top 16 and bottom 0 already set,
     * updateVerticalPadding(16, 0) does nothing, while (24, 0) calls setPadding(0, 24, 0, 0).
     */
    @Override
    public final void updateVerticalPadding(int top, int bottom) {
        if (container == null || container.getPaddingTop() != top ||
                container.getPaddingBottom() != bottom) {
            if (container != null) {
                container.setPadding(0, top, 0, bottom);
            }
        }
    }
}
