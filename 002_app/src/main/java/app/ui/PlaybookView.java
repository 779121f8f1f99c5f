/*
 * Defines the view contract for the playbook flow on top of BanRecordView: query methods report
 * the current page, link-mic state, playbook activity and view validity, while callbacks receive
 * player, guest, invite, kick-out, preview and lifecycle events and state pushes such as
 * updatePlaybookState and updateGuestList.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.link.PreviewDialogUICtrlCmd;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.util.List;

import webcast.data.multi_guest_play.ShowContent;

public interface PlaybookView extends BanRecordView {
    AbilityHost getCurrentPage();

    boolean isLinkMicOn();

    boolean isPlaybookActive();

    boolean isViewValid();

    void onError(Throwable throwable);

    void onPlayerJoined(long playerId);

    void onPlayerReady();

    void onUserInvited(long userId, String text);

    void onUserLeft(long userId);

    void refreshLineup();

    void showLoading();

    void showToast(String text);

    void updatePlaybookState(PlaybookState state);

    void onPlaybookStart();

    void resetState();

    void setShareRatio(int ratio, boolean enabled);

    void clearPreview();

    void closeDialog();

    void dismissPreview();

    void finishPlaybook();

    void handleCommand(PreviewDialogUICtrlCmd command);

    void onGuestStatusChanged(GuestStatus status);

    void onInviteResult(InviteResult result);

    void onKickedOut(int reason, long userId);

    void onLinkMicStart();

    void release();

    /**
     * Takes a boxed Boolean, so implementations must decide how to handle null.
     */
    void setMicEnabled(Boolean enabled);

    void showContent(ShowContent showContent);

    /**
     * The list is raw, so implementations must cast its elements themselves.
     */
    void showGuestList(List list, long id, boolean flag, String source);

    void showInviteDialog();

    void showPermitDialog(PermitDialogInfo info);

    void showPreview();

    void updateGuestList(List<LinkPlayerInfo> list);
}
