/*
 * Sheet that hosts LiveVisibleScopeSettingFragment. onCreateContentView creates an empty
 * FrameLayout with an id generated per instance. onViewCreated then places the child fragment into
 * that container and hands it this sheet's dataChannel. The channel is copied when the view is
 * created, so it must be assigned before the sheet is shown. The title bar gets a string title, no
 * divider and a header tab if one exists.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.setting;

import X._00GA;

import app.ui.ViewUtils;
import app.ui.ResourceUtils;
import app.ui.ColorUtils3;
import app.ui.SheetTab;
import app.ui.SheetConfig4;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.design.view.sheet.SheetOptions;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;

import online.lihon.tiktok.R;

public final class LiveVisibleScopeSettingSheet extends LiveSheetFragment {
    public static final String _pnsPageId;
    public DataChannel dataChannel;
    /**
     * View.generateViewId returns an id that does not clash with resource ids, so two sheets never
     * target each other's container.
     */
    public final int containerId = View.generateViewId();

    static {
        _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hLTMlLDHELIOSh9PywoLionZjYpPTs6JiJiBSYlLRMlOiYxJCAfKiAjLRYpPTs6JiIfISo2PA==";
    }

    @Override
    public final int getBackgroundColor(Context context) {
        return ColorUtils3.resolveColor(R.attr.f2r, context);
    }

    @Override
    public final View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FrameLayout frameLayout = new FrameLayout(layoutInflater.getContext());
        frameLayout.setId(this.containerId);
        // The container takes the full width and wraps its height.
        ViewUtils.setLayoutParams(frameLayout, new ViewGroup.LayoutParams(-1, -2));
        return frameLayout;
    }

    @Override
    public final SheetConfig4 createTitleConfig() {
        SheetConfig4 sheetConfig4 = new SheetConfig4();
        sheetConfig4.setTitle(ResourceUtils.getString(2131858249));
        sheetConfig4.showDivider = false;
        ArrayList arrayList = new ArrayList();
        // The header tab is added only when it is non-null; otherwise tabs is an empty list rather
        // than null.
        SheetTab headerTab = getHeaderTab();
        if (headerTab != null) {
            arrayList.add(headerTab);
        }
        sheetConfig4.tabs = arrayList;
        return sheetConfig4;
    }

    @Override
    public final SheetOptions createSheetOptions(Context context) {
        SheetOptions sheetOptions = new SheetOptions();
        sheetOptions.setHeight(0, null);
        return sheetOptions;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The transaction comes from the child fragment manager, so the hosted fragment's
        // lifecycle follows this sheet.
        _00GA transaction = getChildFragmentManager().LJIIJ();
        int i = this.containerId;
        DataChannel channel = this.dataChannel;
        LiveVisibleScopeSettingFragment fragment = new LiveVisibleScopeSettingFragment();
        fragment.dataChannel = channel;
        // The child gets no callback and is marked inSheet, and it shares the sheet's channel
        // reference.
        fragment.callback = null;
        fragment.inSheet = true;
        // The container id set in onCreateContentView is used here, which works because the
        // content view is already built by the time onViewCreated runs.
        transaction.LJIJI(i, fragment, null);
        transaction.LJIIL();
    }
}
