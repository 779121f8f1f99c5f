/*
 * Dispatches dialog button clicks for the multi-guest layout-setting, preview-setting and
 * anchor-list dialogs. Each instance captures a type code, a target object and an integer
 * position, and onClick routes to one static action chosen by the code. Each action casts target
 * to the class that its code expects, so a constructor type that does not match the target's class
 * fails with a cast error only when the button is clicked. Every action leaves the dialog
 * dismissed, but the anchor confirmation dismisses first and applies the selection afterwards.
 */
package Y;

import common.AnchorListHelper;
import app.ui.DialogAction;
import common.LayoutSettingTracker;
import common.PreviewLayoutAction;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutSettingContract;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.previewlive.MultiGuestPreviewLiveSettingDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.previewlive.MultiGuestPreviewLiveSettingViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

public class MultiGuestSettingClickHandler implements DialogAction {
    // Selects which of the merged click actions this instance performs
    public final int type;
    /**
     * Object the chosen action works on. Its runtime class depends on type: a
     * LayoutSettingContract for 0 and 2, a MultiGuestPreviewLiveSettingDialog for 1, and a
     * MultiLiveAsAnchorListDialogV2 for 3.
     */
    public Object target;
    /**
     * Index carried into the action. The cancel actions log it minus one, while the preview and
     * anchor actions pass it on unchanged.
     */
    public int position;

    /**
     * The constructor's argument order differs from its field order: the first int is the position
     * and the last is the type. For example, new MultiGuestSettingClickHandler(2, contract, 0)
     * becomes a cancel action that logs position 1.
     */
    public MultiGuestSettingClickHandler(int i, Object obj, int i2) {
        this.type = i2;
        this.target = obj;
        this.position = i;
    }

    public static void cancelLayoutSetting(MultiGuestSettingClickHandler multiGuestSettingClickHandler, LiveDialog liveDialog) {
        LayoutSettingContract layoutSettingContract = (LayoutSettingContract) multiGuestSettingClickHandler.target;
        // The temporary settings supplier may be absent or may return null. Either case leaves
        // layoutType null, and resolveLayoutMode still receives that null.
        MultiLiveAnchorPanelSettings invoke = layoutSettingContract.anchorPanelSettingsTemp != null ? layoutSettingContract.anchorPanelSettingsTemp.invoke() : null;
        Integer layoutType = invoke != null ? invoke.layoutType : null;
        // The position is shifted down by one before logging, so a position of 1 is reported as 0.
        LayoutSettingTracker.logClick(layoutSettingContract.resolveLayoutMode(layoutType), multiGuestSettingClickHandler.position - 1, "normal", "click", "cancel", "live_take_detail");
        liveDialog.dismiss();
    }

    public static void applyPreviewLayout(MultiGuestSettingClickHandler multiGuestSettingClickHandler, LiveDialog liveDialog) {
        MultiGuestPreviewLiveSettingViewModel multiGuestPreviewLiveSettingViewModel = ((MultiGuestPreviewLiveSettingDialog) multiGuestSettingClickHandler.target).viewModel;
        // When the view model is missing, no preview action is sent, but the dialog is still
        // dismissed.
        if (multiGuestPreviewLiveSettingViewModel != null) {
            multiGuestPreviewLiveSettingViewModel.sendAction(new PreviewLayoutAction(multiGuestSettingClickHandler.position));
        }
        liveDialog.dismiss();
    }

    public static void cancelLayoutSettingSecondary(MultiGuestSettingClickHandler multiGuestSettingClickHandler, LiveDialog liveDialog) {
        LayoutSettingContract layoutSettingContract = (LayoutSettingContract) multiGuestSettingClickHandler.target;
        MultiLiveAnchorPanelSettings invoke = layoutSettingContract.anchorPanelSettingsTemp != null ? layoutSettingContract.anchorPanelSettingsTemp.invoke() : null;
        Integer layoutType = invoke != null ? invoke.layoutType : null;
        LayoutSettingTracker.logClick(layoutSettingContract.resolveLayoutMode(layoutType), multiGuestSettingClickHandler.position - 1, "normal", "click", "cancel", "live_take_detail");
        liveDialog.dismiss();
    }

    public static void confirmAnchorSelection(MultiGuestSettingClickHandler multiGuestSettingClickHandler, LiveDialog liveDialog) {
        liveDialog.dismiss();
        AnchorListHelper.reportConfirm();
        MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2 = (MultiLiveAsAnchorListDialogV2) multiGuestSettingClickHandler.target;
        multiLiveAsAnchorListDialogV2.applySelection(multiGuestSettingClickHandler.position);
        // The flag is set only after applySelection returns, so it stays false if that call
        // throws.
        multiLiveAsAnchorListDialogV2.selectionApplied = true;
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        // Codes outside 0..3 do nothing and leave the dialog open.
        switch (this.type) {
            case 0:
                cancelLayoutSetting(this, liveDialog);
                return;
            case 1:
                applyPreviewLayout(this, liveDialog);
                return;
            case 2:
                cancelLayoutSettingSecondary(this, liveDialog);
                return;
            case 3:
                confirmAnchorSelection(this, liveDialog);
                return;
            default:
                return;
        }
    }
}
