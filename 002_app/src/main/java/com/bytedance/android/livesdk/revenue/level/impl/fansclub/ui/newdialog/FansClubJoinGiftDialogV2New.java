/*
 * Wraps the gift-join dialog in a bottom sheet: the sheet builds a full-size container with a
 * generated id, and once the sheet's view exists, the inner FansClubJoinGiftDialogV2 is attached
 * into that container as an embedded fragment instead of opening its own window. Sheet events flow
 * inward: extra log params and sheet state go into the inner dialog's logParams, the
 * bottom-aligned content frame becomes its cpcContainer, and sheet dismissal calls its
 * handleDismiss. createContainerView must run before onViewCreated, because the id it records is
 * what the embedding step targets.
 */
package com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialog;

import X._00GA;

import app.ui.DialogLifecycleOwner;
import app.ui.ResourceUtils;
import app.ui.SheetContainerView;
import app.ui.SheetContentHost;
import app.ui.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.design.view.sheet.SheetOptions;
import com.bytedance.android.live.uikit.setting.LiveSheetMigrationFansGroupGuideV2Setting;

import java.util.Map;

public final class FansClubJoinGiftDialogV2New extends LiveSheetFragment
implements DialogLifecycleOwner {

    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9OiA6LCEmLWsgLDk2JGslJD8/ZiHELIOSMtJzwwJDAuZzo6ZispPis6KSkjLmEVKSs/CiMmKg8jICEUISM4DSYyJCorH30dLTI=";

    /**
     * One instance, created with the true flag, is both the fragment embedded in onViewCreated and
     * the target of every forwarded value.
     */
    public final FansClubJoinGiftDialogV2 joinDialog = new FansClubJoinGiftDialogV2(true);
    /**
     * Null until createContainerView runs; onViewCreated skips embedding while it is null.
     */
    public Integer containerId;

    @Override
    public final View createContainerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SheetContainerView sheetContainer = new SheetContainerView(inflater.getContext());
        // The transaction in onViewCreated finds the container by this id, so it is set before the
        // id is recorded below.
        sheetContainer.setId(View.generateViewId());
        ViewUtils.setContainerLayoutParams(sheetContainer, new ViewGroup.LayoutParams(-1, -1));
        containerId = sheetContainer.getId();
        return sheetContainer;
    }

    @Override
    public final void setExtraParams(Map<String, ? extends Object> params) {
        joinDialog.logParams.extraParams = params;
    }

    @Override
    public final View createSheetContent(LayoutInflater inflater, SheetContentHost host) {
        // The inner frame spans the width, wraps its height and sits at the bottom (gravity 80 is
        // Gravity.BOTTOM); the outer wrapper gives the sheet a full frame while the dialog content
        // hugs the bottom edge.
        FrameLayout cpcContainer = new FrameLayout(inflater.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = 80;
        ViewUtils.setFrameLayoutParams(cpcContainer, params);
        FrameLayout wrapper = new FrameLayout(inflater.getContext());
        wrapper.addView(cpcContainer);
        // The inner dialog keeps this frame as its cpcContainer.
        joinDialog.cpcContainer = cpcContainer;
        return wrapper;
    }

    @Override
    public final SheetOptions getSheetOptions(Context context) {
        SheetOptions options = new SheetOptions();
        int height = 0;
        // Height starts at 0 with a null second argument; dimBehindType 1 is set here but not in
        // the sticker sheet.
        options.setHeight(height, null);
        options.cornerRadius = (int) ResourceUtils.dp2px(12.0f);
        // Pull-down closing is enabled only when the migration setting allows it.
        options.draggable = ((LiveSheetMigrationFansGroupGuideV2Setting.INSTANCE.enablePullDownClose()));
        options.dimBehindType = 1;
        return options;
    }

    @Override
    public final int getPeekHeight(Context context) {
        return 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.containerId != null) {
            _00GA txn = getParentFragmentManager().LJIIJ();
            // The inner dialog is embedded into the sheet container instead of showing its own window.
            DialogFragment fragment = this.joinDialog;
            // With mShowsDialog false, DialogFragment puts its view in the given container instead
            // of creating a dialog window; it is set before the fragment is handed to the
            // transaction.
            fragment.mShowsDialog = false;
            txn.LIZJ(this.containerId.intValue(), fragment, null);
            txn.LJIIJJI();
        }
    }

    @Override
    public final void setSheetState(int state) {
        joinDialog.logParams.sheetState = state;
    }

    @Override
    public final int getSheetHeight(Context context) {
        return -1;
    }

    @Override
    public final void onSheetDismissed(int dismissType) {
        FansClubJoinGiftDialogV2 dialog = this.joinDialog;
        if (dialog != null) {
            dialog.handleDismiss();
        }
    }
}
