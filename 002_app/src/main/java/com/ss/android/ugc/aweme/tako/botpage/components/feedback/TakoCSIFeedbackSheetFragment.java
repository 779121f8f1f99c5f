/*
 * Fills a feedback sheet fragment built from layout fvo with two action rows. onCreateView
 * inflates the layout, registers the fragment on the view tree as lifecycle, view-model and
 * saved-state owner, and hands the hosting activity to ActivityBinder. onViewCreated gives the
 * report row (ib4) a pen icon, a string-resource title and an unchecked PromptCellAccessory whose
 * click goes to ACListenerS106S0200000_25_I1 with code 22. It sets up the help row (a0_) the same
 * way with an info icon and code 23, then ends with DebugServiceLocator.initialize().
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

public final class TakoCSIFeedbackSheetFragment extends Fragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9Kio4OS40LWsvJiIjJyHELIOSspJzsgZiMpLCsxKSYnZxsyIyoPGgYVLSAoKy4wIxYkLConDjctLiI2JjE=";

    public String pageSource;
    public String sceneName;
    public Map<String, String> extraParams;

    /**
     * pageSource and sceneName start as empty strings, and extraParams stays null until assigned.
     */
    public TakoCSIFeedbackSheetFragment() {
        this.pageSource = "";
        this.sceneName = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ViewUtils.inflate(inflater, R.layout.fvo, container, false);
        boolean isView = view instanceof View;
        // A null inflation result fails the instanceof check, so view stays null, the owner setup
        // is skipped and null is returned.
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
            Result2.constructor_impl(new ResultFailure(exp));
            return view;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = this.getContext();
        // Without an attached context, no row is set up and DebugServiceLocator.initialize() is
        // not reached.
        if (context == null) {
            return;
        }
        TextBuilder nameBuilder = new TextBuilder();
        nameBuilder.append(context.getString(2131851337));

        RichText reportNameStr = new RichText(nameBuilder.text);
        // Both rows use font 42 and tint attribute a2a, so a style change means editing both.
        reportNameStr.setFont(42);

        AccessoryHolder reportAction = (AccessoryHolder) view.findViewById(R.id.ib4);
        TuxIconParams reportIcon = new TuxIconParams();
        reportIcon.iconRes = R.raw.icon_pen_on_doc;
        reportIcon.tintColorAttr = R.attr.a2a;
        reportAction.setIcon(reportIcon);
        reportAction.setTitle(reportNameStr);
        PromptCellAccessory reportAccessory = new PromptCellAccessory(context, null);
        // Accessories start unchecked. The listener receives both the context and this fragment,
        // with 22 here and 23 for the help row.
        reportAccessory.setChecked(false);
        reportAccessory.setOnAccessoryClick(new ACListenerS106S0200000_25_I1(context, this, 22));
        reportAction.setAccessory(reportAccessory);

        AccessoryHolder helpAction = (AccessoryHolder) view.findViewById(R.id.a0_);
        // The help row is optional. When present it is made visible (0) before being filled.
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
            infoAccessory.setOnAccessoryClick(new ACListenerS106S0200000_25_I1(context, this, 23));
            helpAction.setAccessory(infoAccessory);
        }

        DebugServiceLocator.initialize();
    }
}
