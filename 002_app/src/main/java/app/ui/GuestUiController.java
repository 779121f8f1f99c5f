/*
 * UI contract for the guest side. It supplies the apply-dialog and guest-dialog commands for a
 * chosen tile position, dismisses the dialog, and inherits onLinkStatus.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.link.ApplyDialogUICtrlCmd;
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.IMultiGuestDialogUiCtrlCmd;

public interface GuestUiController extends MultiGuestUiCallback {
    ApplyDialogUICtrlCmd getApplyDialogCmd(long selectTilePosition);

    IMultiGuestDialogUiCtrlCmd getGuestDialogCmd(long selectTilePosition, boolean toMic, boolean isOnLive);

    void dismissDialog();

}
