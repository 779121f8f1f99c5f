/*
 * Shows the match playbook panel as a non-draggable bottom sheet. Its content is an empty
 * container view with a generated id, and the title and one action button come from
 * buildSheetConfig. Once the view exists, onViewCreated builds a MatchPlaybookFragment and places
 * it in that container. The fragment is given this dialog, the panel data from the constructor's
 * arguments and a new PlaybookPresenter. Dismissing the sheet closes it through the sheet
 * delegate.
 */
package com.bytedance.android.live.liveinteract.match.ui.fragment;

import app.listener.PanelClickListener;
import app.ui.ActionType;
import app.ui.ButtonConfig;
import app.ui.ButtonConfigBuilder;
import app.ui.MatchPanelArgs;
import app.ui.PanelArgs;
import app.ui.PlaybookContainerView;
import app.ui.PlaybookPresenter;
import app.ui.ResourceUtils;
import app.ui.ServiceLocator7;
import app.ui.SheetConfig4;
import app.ui.SheetIconType;
import app.ui.SheetTab;
import app.ui.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.design.view.sheet.SheetOptions;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.ArrayList;

import online.lihon.tiktok.R;

public final class MatchPlaybookPanelDialog extends LiveSheetFragment {
    public static final String _pnsPageId;

    public final MatchPanelArgs panelArgs;
    /**
     * Stays null until onCreateContentView runs, and onViewCreated adds the child fragment only
     * once it holds a value.
     */
    public Integer containerId;

    static {
        _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyIyHELIOSPCYkZzo6ZiM+KCg+LSs4ZwIyPCYkGSMyMScjJiQDKSspJQs6KSkjLg==";
    }

    public MatchPlaybookPanelDialog(MatchPanelArgs panelArgs) {
        this.panelArgs = panelArgs;
    }

    @Override
    public final int getSheetId() {
        return R.id.uz9;
    }

    @Override
    public final View onCreateContentView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        PlaybookContainerView containerView = new PlaybookContainerView(inflater.getContext());
        // A generated id lets the fragment transaction find this container without a fixed layout
        // id.
        containerView.setId(View.generateViewId());
        // The values -1 and -1 are MATCH_PARENT for width and height, so the container fills the
        // sheet.
        ViewUtils.applyLayoutParams(containerView, new ViewGroup.LayoutParams(-1, -1));
        containerId = containerView.getId();
        return containerView;
    }

    @Override
    public final SheetConfig4 buildSheetConfig() {
        SheetConfig4 config = new SheetConfig4();
        config.iconType = SheetIconType.MID_CIRCLE_ICON;
        config.setTitle(ResourceUtils.getString(2131855536));
        config.showDivider = false;
        ArrayList list = new ArrayList<>();
        ButtonConfigBuilder builder = new ButtonConfigBuilder();
        builder.text = ServiceLocator7.getService(IHostAppContext.class).context().getString(2131842472);
        builder.type = ActionType.BUTTON;
        builder.icon = null;
        ButtonConfig button = builder.build();
        // One PanelClickListener bound to this dialog handles clicks on the single action added
        // below.
        PanelClickListener listener = new PanelClickListener(this, 31);
        list.add(new SheetTab(R.attr.d6_, button, listener));
        config.actions = list;
        return config;
    }

    @Override
    public final SheetOptions getSheetOptions(Context context) {
        SheetOptions options = new SheetOptions();
        // Turning off dragging means the sheet cannot be pulled down by gesture. It closes through
        // dismissal only.
        options.draggable = false;
        return options;
    }

    @Override
    public final void onSheetDismissed() {
        sheetDelegate.close();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Integer integer = containerId;
        // If the content view was never created, no fragment is attached and the sheet stays
        // empty.
        if (integer != null) {
            int intValue = integer;
            PanelArgs args = panelArgs;
            MatchPlaybookFragment fragment = new MatchPlaybookFragment();
            fragment.panelDialog = this;
            fragment.panelData = args.panelData;
            // The presenter takes the fragment itself, so it is built after the dialog and panel
            // data are set on the fragment.
            fragment.presenter = new PlaybookPresenter(fragment);
            // The parent fragment manager does the replace, and replace drops any fragment already
            // in the container before adding the new one.
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.replace(intValue, fragment);
            transaction.commit();
        }
    }

}
