/*
 * Declares the UI hooks used when a guest is invited. It supplies the dialog commands for the
 * invitation and its preview, and it can dismiss the preview, join a random match or show a tip
 * for an invitation id. It also inherits onLinkStatus.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.link.BeInvitedDialogUICtrlCmd;
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.PreviewDialogUICtrlCmd;

public interface BeInvitedUiController extends MultiGuestUiCallback {
    BeInvitedDialogUICtrlCmd getBeInvitedDialogCmd();

    PreviewDialogUICtrlCmd getPreviewDialogCmd(long selectTilePosition, boolean toMic);

    void dismissPreview();

    void randomMatchJoinDirect(String invitationId);

    void showInviteTip(String invitationId);

}
