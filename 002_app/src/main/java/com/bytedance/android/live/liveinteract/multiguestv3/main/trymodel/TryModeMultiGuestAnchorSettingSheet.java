/*
 * Builds the try-mode guest settings sheet. Its header has one leading item: the base class's
 * default tab, when there is one. onViewCreated logs a page-show event, binds the switch and the
 * permission rows, and sets each settings container's visibility from
 * AnchorSettingsTransformer.isTrymodeLayoutEnabled(). With the flag on, containers b07 and qee are
 * hidden while j3j, ixc and qmj are set to visibility 0 (View.VISIBLE); with it off, the reverse
 * holds. The views it finds are kept in public fields for code that acts on the sheet later.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.trymodel;

import app.ui.AnchorSettingsTransformer;
import app.ui.CheckableView;
import app.ui.EventLogger11;
import app.ui.LayoutPermissionAction;
import app.ui.ResourceUtils;
import app.ui.SheetConfig4;
import app.ui.SheetTab;
import app.ui.SwitchView2;
import app.ui.TrymodeLogParams;
import app.ui.ViewHider2;
import app.ui.ViewUtils;
import app.ui.ViewVisibility;
import app.ui.ViewerPermissionAction;

import adapters.ClickListener;
import adapters.SheetClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.TryModeSheetBaseFragment;

import java.util.ArrayList;

import online.lihon.tiktok.R;

public final class TryModeMultiGuestAnchorSettingSheet extends TryModeSheetBaseFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6HELIOSemE+KSwiZzshMSgjLSo/ZhE+MAI8LCABPCMnIQI5LDwnCSsvISAhGyA4PSY9LxYkLCon";
    /**
     * These fields are assigned only in onViewCreated. They are null before that, and also
     * whenever the layout lacks the matching id.
     */
    public View qefView;
    public ViewGroup qeeContainer;
    public ViewGroup ixcContainer;
    public ViewGroup qmjContainer;
    public View j3kRow;
    public View ixdRow;
    public View qmkRow;
    public CheckableView y0bSwitch;
    public CheckableView xzuSwitch;
    public View viewerPermissionSwitchLayout;
    public CheckableView xzvSwitch;
    public ViewGroup j3jContainer;
    public ViewGroup layoutPermissionContainer;

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        prepareContainer(viewGroup);
        return ViewUtils.inflate(layoutInflater, R.layout.hvu, viewGroup, false);
    }

    @Override
    public final SheetConfig4 createSheetModel() {
        SheetConfig4 sheetConfig4 = new SheetConfig4();
        sheetConfig4.setTitle(ResourceUtils.getString(2131845379));
        ArrayList arrayList = new ArrayList();
        // A null default tab leaves leadingItems as an empty list rather than null.
        SheetTab tab = getDefaultTab();
        if (tab != null) {
            arrayList.add(tab);
        }
        sheetConfig4.leadingItems = arrayList;
        return sheetConfig4;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The event fires on every onViewCreated, so recreating the view logs it again.
        EventLogger11.logEvent("livesdk_trymode_anchor_guest_setting_page_show", TrymodeLogParams.buildParams(), null, true);
        SwitchView2 switchView2 = (SwitchView2) view.findViewById(R.id.xzt);
        // The switch listener is given the switch view itself, with action code 117.
        ViewUtils.bindSwitchListener(switchView2, new ClickListener(switchView2, 117));
        ViewUtils.bindClickListener(LayoutPermissionAction.featureEnabledCache, view.findViewById(R.id.y17));
        ViewUtils.bindClickListener(ViewerPermissionAction.featureEnabledCache, view.findViewById(R.id.y09));
        // The label text depends on the same flag that drives the containers below: one string id
        // when the try-mode layout is enabled, the other otherwise.
        TextView textView = (TextView) view.findViewById(R.id.tv_layout_permission);
        if (textView != null) {
            if (AnchorSettingsTransformer.isTrymodeLayoutEnabled()) {
                textView.setText(2131856294);
            } else {
                textView.setText(2131844682);
            }
        }
        // The flag is queried again for each container. Each of the five containers is toggled on
        // its own, with its own null check.
        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.b07);
        if (viewGroup != null) {
            if (AnchorSettingsTransformer.isTrymodeLayoutEnabled()) {
                ViewHider2.hide(viewGroup);
            } else {
                ViewVisibility.setVisibility(0, viewGroup);
            }
        }
        this.layoutPermissionContainer = viewGroup;
        view.findViewById(R.id.y17);
        this.viewerPermissionSwitchLayout = view.findViewById(R.id.viewer_permission_switch_layout);
        view.findViewById(R.id.y09);
        this.qefView = view.findViewById(R.id.qef);
        ViewGroup viewGroup2 = (ViewGroup) view.findViewById(R.id.qee);
        if (viewGroup2 != null) {
            if (AnchorSettingsTransformer.isTrymodeLayoutEnabled()) {
                ViewHider2.hide(viewGroup2);
            } else {
                ViewVisibility.setVisibility(0, viewGroup2);
            }
        }
        this.qeeContainer = viewGroup2;
        ViewGroup viewGroup3 = (ViewGroup) view.findViewById(R.id.j3j);
        if (viewGroup3 != null) {
            if (AnchorSettingsTransformer.isTrymodeLayoutEnabled()) {
                ViewVisibility.setVisibility(0, viewGroup3);
            } else {
                ViewHider2.hide(viewGroup3);
            }
        }
        this.j3jContainer = viewGroup3;
        // Each clickable row sends a distinct action code back to this sheet: j3k 60, ixd 58, qmk
        // 59. Each row is bound only if it exists, and the field is stored either way.
        View findViewById = view.findViewById(R.id.j3k);
        if (findViewById != null) {
            ViewUtils.bindClickListener(new SheetClickListener(this, 60), findViewById);
        }
        this.j3kRow = findViewById;
        // Each switch is looked up right after its row, so the row and its switch stay paired in
        // the fields.
        this.xzvSwitch = (CheckableView) view.findViewById(R.id.xzv);
        ViewGroup viewGroup4 = (ViewGroup) view.findViewById(R.id.ixc);
        if (viewGroup4 != null) {
            if (AnchorSettingsTransformer.isTrymodeLayoutEnabled()) {
                ViewVisibility.setVisibility(0, viewGroup4);
            } else {
                ViewHider2.hide(viewGroup4);
            }
        }
        this.ixcContainer = viewGroup4;
        View findViewById2 = view.findViewById(R.id.ixd);
        if (findViewById2 != null) {
            ViewUtils.bindClickListener(new SheetClickListener(this, 58), findViewById2);
        }
        this.ixdRow = findViewById2;
        this.xzuSwitch = (CheckableView) view.findViewById(R.id.xzu);
        ViewGroup viewGroup5 = (ViewGroup) view.findViewById(R.id.qmj);
        if (viewGroup5 != null) {
            if (AnchorSettingsTransformer.isTrymodeLayoutEnabled()) {
                ViewVisibility.setVisibility(0, viewGroup5);
            } else {
                ViewHider2.hide(viewGroup5);
            }
        }
        this.qmjContainer = viewGroup5;
        View findViewById3 = view.findViewById(R.id.qmk);
        if (findViewById3 != null) {
            ViewUtils.bindClickListener(new SheetClickListener(this, 59), findViewById3);
        }
        this.qmkRow = findViewById3;
        this.y0bSwitch = (CheckableView) view.findViewById(R.id.y0b);
    }
}
