/*
 * Action button that starts a group shot from a chat. Its fixed resources and type describe the
 * button, onClick launches the group shot flow for the chat's conversation and reports the click,
 * and onShow reports the impression. Each report carries the chat type from the session info.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public final class GroupShotTryEntry implements ChatActionButton {
    public final HostActivity host;
    public final SessionInfo sessionInfo;
    public final String enterFrom;

    public GroupShotTryEntry(HostActivity hostActivity, SessionInfo sessionInfo, String enterFrom) {
        this.host = hostActivity;
        this.sessionInfo = sessionInfo;
        this.enterFrom = enterFrom;
    }

    public final Integer getTextRes() {
        return 2131831399;
    }

    public final Integer getColorRes() {
        return 2131099786;
    }

    public final Integer getIconRes() {
        return 2130772822;
    }

    public final int getType() {
        return 3;
    }

    public final void onClick(ActionButtonView buttonView) {
        GroupShotTarget target;
        AiGroupShotLauncher launcher = AiGroupShotLauncher.INSTANCE;
        HostActivity hostActivity = this.host;
        AIGroupShotEntry.InChat messageCardTryGroupShot = AIGroupShotEntry.InChat.MessageCardTryGroupShot.INSTANCE;
        // Chat type 3 targets the conversation as a group chat; any other chat type is launched as
        // a single chat with the same conversation id.
        if (this.sessionInfo.getChatType() == 3) {
            target = new GroupChatTarget(this.sessionInfo.getConversationId());
        } else {
            target = SingleChatTarget.of(this.sessionInfo.getConversationId());
        }
        launcher.launch(hostActivity, messageCardTryGroupShot, target, this.enterFrom, null, "chat", this.sessionInfo.getChatType());
        // The click is reported with the same chat type passed to the launcher, matching what
        // onShow reports for the impression.
        ImServiceHolder.INSTANCE.getChatService().reportButtonClick("chat", BannerPlacement.TRY_GROUP_SHOT_BUTTON, GroupShotRole.INITIATE, GroupShotAction.START_GROUP_SHOT, this.sessionInfo.getChatType());
    }

    public final void onShow(ActionButtonView buttonView) {
        ImServiceHolder.INSTANCE.getChatService().reportButtonShow("chat", BannerPlacement.TRY_GROUP_SHOT_BUTTON, GroupShotRole.INITIATE, this.sessionInfo.getChatType());
    }
}
