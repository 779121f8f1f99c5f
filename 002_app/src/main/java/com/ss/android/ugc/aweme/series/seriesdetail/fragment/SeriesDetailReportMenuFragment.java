/*
 * Shows the report menu for a series detail page. It inflates the menu layout, makes the fragment
 * reachable through the view tree, and wires a close icon and a report entry to click listeners.
 * The report listener receives the aweme id, owner id, unique id, block flag and enter source,
 * which onViewCreated reads from the fragment arguments, so those arguments must be set before the
 * view is created.
 */
package com.ss.android.ugc.aweme.series.seriesdetail.fragment;

import common.ViewUtils;
import common.HostActivity;
import common.ActivityHost;
import app.ui.Result2;
import common.ResultFailure;
import app.ui.ActivityBinder;
import common.ReportClickListener;

import listeners.SharedClickListener;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class SeriesDetailReportMenuFragment extends Fragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2s/LD06LTYoLDsyHELIOSISliLz0yLygpJzt9GyA+ICogDCA4KCY/GiA8Jj0nBSAiPAkhKSIhLCEn";
    public Aweme aweme;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = ViewUtils.inflate(layoutInflater, R.layout.bja, viewGroup, false);
        // view is null when inflation returns null, and the null check below then skips the owner
        // setup.
        View view = !(inflate instanceof View) ? null : inflate;
        // Any Throwable from the owner setup is caught and wrapped, and the inflated view is still
        // returned.
        try {
            if (view != null) {
                // Expose this fragment as the view tree's lifecycle, view model store and saved state owner.
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                // Stores this fragment under the saved state registry owner tag id, so lookups on
                // the view tree can find it.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = getActivity();
                // Passes the host activity only when it is an ActivityHost, and null otherwise.
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            Result2.constructor_impl(Unit.INSTANCE);
            return view;
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
            return view;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        BaseBundle ownerArguments = getArguments();
        // Each argument is null when the fragment has no arguments bundle.
        String ownerId = ownerArguments != null ? ownerArguments.getString("owner_id") : null;
        BaseBundle uniqueArguments = getArguments();
        String uniqueId = uniqueArguments != null ? uniqueArguments.getString("unique_id") : null;
        BaseBundle blockArguments = getArguments();
        // isBlock is null when there is no bundle, but false when the bundle lacks is_block,
        // because getBoolean defaults to false.
        Boolean isBlock = blockArguments != null ? Boolean.valueOf(blockArguments.getBoolean("is_block")) : null;
        BaseBundle awemeArguments = getArguments();
        String awemeId = awemeArguments != null ? awemeArguments.getString("aweme_id") : null;
        BaseBundle enterArguments = getArguments();
        String enterFrom = enterArguments != null ? enterArguments.getString("enter_from") : null;
        ViewUtils.setOnClickListener((TuxIconView) view.findViewById(R.id.bs7), new SharedClickListener(this, 45));
        View reportView = view.findViewById(R.id.ua0);
        ViewUtils.bindOnClickListener(new ReportClickListener(this, awemeId, ownerId, uniqueId, isBlock, enterFrom), reportView);
    }
}
