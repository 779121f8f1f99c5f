/*
 * Builds a feedback sheet from the same layout fvo as the CSI sheet, and showReportOption decides
 * what its two rows show. With the flag set, the report row gets the pen icon and one title
 * string, and the help row is shown with an info icon and its own listener class. With the flag
 * cleared, the report row gets the flag icon and a different title, and the help row is hidden.
 * The report row always uses ACListenerS106S0200000_25_I1 with code 24, and
 * DebugServiceLocator.initialize() runs last.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.feedback;

import app.ui.ActivityBinder;
import app.ui.ActivityHost;
import app.ui.DebugServiceLocator;
import app.ui.HostActivity;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.RichText;
import app.ui.TextBuilder;
import app.ui.AccessoryHolder;
import app.ui.PromptCellAccessory;
import app.ui.TuxIconParams;
import app.ui.ViewUtils;

import Y.ACListenerS100S0200000_18_I1;
import Y.ACListenerS106S0200000_25_I1;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import java.util.Map;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class TakoGlobalFeedbackSheetFragment extends Fragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9Kio4OS40LWsvJiIjJyspHELIOSJzsgZiMpLCsxKSYnZxsyIyoLJSAxKSkKLCo3KiQvIhw7LSA4Dz0yLygpJzs=";

    public String pageSource;
    public boolean showReportOption;
    public Map<String, String> extraParams;

    /**
     * pageSource starts empty, showReportOption defaults to false and extraParams to null. An
     * unconfigured sheet therefore shows the flag variant with no help row.
     */
    public TakoGlobalFeedbackSheetFragment() {
        this.pageSource = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ViewUtils.inflate(inflater, R.layout.fvo, container, false);
        boolean isView = view instanceof View;
        // A null inflation result fails the instanceof check, so view stays null and the setup
        // below is skipped.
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
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            Result2.constructor_impl(Unit.INSTANCE);
            return view;
        } catch (Throwable exp) {
            // Any Throwable from the owner setup is recorded in a ResultFailure, and the inflated
            // view is still returned.
            Result2.constructor_impl(new ResultFailure(exp));
            return view;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = this.getContext();
        // With no attached context, neither row is configured and DebugServiceLocator.initialize()
        // is skipped.
        if (context == null) {
            return;
        }
        int reportNameRes;
        // showReportOption must be set before the view is created. This method reads it here, and
        // changing it later does not rebuild the rows.
        if (this.showReportOption) {
            reportNameRes = 2131835430;
        } else {
            reportNameRes = 2131848711;
        }
        TextBuilder nameBuilder = new TextBuilder();
        nameBuilder.append(context.getString(reportNameRes));
        RichText reportNameStr = new RichText(nameBuilder.text);
        reportNameStr.setFont(42);

        AccessoryHolder reportAction = (AccessoryHolder) view.findViewById(R.id.ib4);
        TuxIconParams reportIcon = new TuxIconParams();
        reportIcon.iconRes = this.showReportOption ? R.raw.icon_pen_on_doc : R.raw.icon_flag;
        reportIcon.tintColorAttr = R.attr.a2a;
        reportAction.setIcon(reportIcon);
        reportAction.setTitle(reportNameStr);

        PromptCellAccessory reportAccessory = new PromptCellAccessory(context, null);
        reportAccessory.setChecked(false);
        reportAccessory.setOnAccessoryClick(new ACListenerS106S0200000_25_I1(context, this, 24));
        reportAction.setAccessory(reportAccessory);

        AccessoryHolder helpAction = (AccessoryHolder) view.findViewById(R.id.a0_);
        // The help row's visibility is set in both branches, so the row's state always matches the
        // flag whichever value it has. A missing row is skipped.
        if (this.showReportOption) {
            if (helpAction != null) {
                ViewUtils.setViewVisibility(helpAction, 0);

                TuxIconParams infoIcon = new TuxIconParams();
                infoIcon.iconRes = R.raw.icon_info_circle;
                infoIcon.tintColorAttr = R.attr.a2a;
                helpAction.setIcon(infoIcon);

                String infoStr = context.getString(2131851451);
                RichText infoTitle = new RichText(infoStr);
                infoTitle.setFont(42);
                helpAction.setTitle(infoTitle);

                PromptCellAccessory infoAccessory = new PromptCellAccessory(context, null);
                infoAccessory.setChecked(false);
                // This row uses ACListenerS100S0200000_18_I1 with code 26, not the class used by
                // the report row.
                infoAccessory.setOnAccessoryClick(new ACListenerS100S0200000_18_I1(context, this, 26));
                helpAction.setAccessory(infoAccessory);
            }
        } else if (helpAction != null) {
            ViewUtils.setViewVisibility(helpAction, 8);
        }
        DebugServiceLocator.initialize();
    }
}
