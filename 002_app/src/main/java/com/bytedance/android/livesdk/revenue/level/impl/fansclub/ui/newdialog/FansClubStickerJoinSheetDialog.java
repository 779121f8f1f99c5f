/*
 * Hosts FansClubStickerJoinDialog inside a bottom sheet: createContainerView makes a full-size
 * container and records its generated id, createSheetContent hands a bottom-aligned frame to the
 * inner dialog as its cpcContainer, and onViewCreated embeds the inner dialog into the recorded
 * container. Extra params and sheet state from the sheet are written into the inner dialog's
 * logParams. Unlike the gift sheet, it sets no dimBehindType and does not forward sheet dismissal
 * to the inner dialog.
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

public class FansClubStickerJoinSheetDialog extends LiveSheetFragment
implements DialogLifecycleOwner {

    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9OiA6LCEmLWsgLDk2JGslJD8/ZiMtHELIOSJzwwJDAuZzo6ZispPis6KSkjLmEVKSs/CiMmKhY4ICw4LTcGJiY9Gy0pLDsXISQgJig=";

    /**
     * Built with true, which FansClubStickerJoinDialog passes on to its base as showAsSheet; this
     * one instance is both the embedded fragment and the target of forwarded params.
     */
    public final FansClubStickerJoinDialog joinDialog = new FansClubStickerJoinDialog(true);
    /**
     * Stays null if onViewCreated runs before createContainerView has set it, in which case
     * nothing is embedded.
     */
    public Integer containerId;

    @Override
    public final View createContainerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SheetContainerView sheetContainer = new SheetContainerView(inflater.getContext());
        sheetContainer.setId(View.generateViewId());
        ViewUtils.setContainerLayoutParams(sheetContainer, new ViewGroup.LayoutParams(-1, -1));
        // Recorded after setId so onViewCreated targets this exact view.
        containerId = sheetContainer.getId();
        return sheetContainer;
    }

    @Override
    public final void setExtraParams(Map<String, ? extends Object> params) {
        joinDialog.logParams.extraParams = params;
    }

    @Override
    public final View createSheetContent(LayoutInflater inflater, SheetContentHost host) {
        FrameLayout cpcContainer = new FrameLayout(inflater.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        // Gravity 80 is Gravity.BOTTOM; the frame is full width with wrapped height, so the dialog
        // content sits at the sheet's bottom edge.
        params.gravity = 80;
        ViewUtils.setFrameLayoutParams(cpcContainer, params);
        FrameLayout wrapper = new FrameLayout(inflater.getContext());
        wrapper.addView(cpcContainer);
        joinDialog.cpcContainer = cpcContainer;
        return wrapper;
    }

    @Override
    public final SheetOptions getSheetOptions(Context context) {
        SheetOptions options = new SheetOptions();
        int height = 0;
        options.setHeight(height, null);
        options.cornerRadius = (int) ResourceUtils.dp2px(12.0f);
        // Dragging to close follows the migration setting's enablePullDownClose flag.
        options.draggable = ((LiveSheetMigrationFansGroupGuideV2Setting.INSTANCE.enablePullDownClose()));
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
            DialogFragment fragment = joinDialog;
            // With mShowsDialog false, the DialogFragment draws into the given container instead
            // of a separate dialog window; it is set before the fragment is passed to the
            // transaction.
            fragment.mShowsDialog = false;
            txn.LIZJ(this.containerId.intValue(), fragment, null);
            txn.LJIIJJI();
        }
    }

    @Override
    public final void setSheetState(int state) {
        // Stores the sheet state for the inner dialog's logging.
        joinDialog.logParams.sheetState = state;
    }

    @Override
    public final int getSheetHeight(Context context) {
        return -1;
    }
}
