/*
 * Runs when the group shot get-started card starts with a cover URI. It resets the banner show
 * count and logs an entrance event. It then either blocks with a toast or opens the group shot
 * flow through AiGroupShotRouter. The block check reads the conversation from ImMessageStore, so a
 * missing store or a missing message lets the flow open.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;
import com.ss.android.ugc.aweme.groupshot.vh.AIGroupShotGetStartedReusedUISlot;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the start action of the group shot get-started card: shows a toast for group chats
 * below the member limit, otherwise opens the group shot flow.
 */
public final class GroupShotStartHandler extends Lambda implements Function1<String, Unit> {
    public final SessionInfo sessionInfo;
    public final AIGroupShotGetStartedReusedUISlot slot;
    public final HostActivity activity;

    public GroupShotStartHandler(SessionInfo sessionInfo,
                                  AIGroupShotGetStartedReusedUISlot slot,
                                  HostActivity activity) {
        super(1);
        this.sessionInfo = sessionInfo;
        this.slot = slot;
        this.activity = activity;
    }

    @Override
    public Unit invoke(String coverUri) {
        GroupShotBanner.resetBannerShowCount();

        ImServiceHolder.INSTANCE.getChatContext().trackEntrance(
                "chat",
                BannerStyle.GROUP_SHOT_CARD,
                BannerAction4.INITIATE,
                EntranceSource.START_GROUP_SHOT,
                sessionInfo.getChatType());

        ImMessageStore messageStore = (ImMessageStore) ServiceLocator15.resolve(ImMessageStore.KEY);
        boolean blocked = false;
        if (messageStore != null) {
            ChatSession session = messageStore.findMessage(sessionInfo.getConversationId());
            // Blocks only a known group chat whose member count is below inviteFriendsGroupLimit.
            // For example, with a limit of 3, a 2-member group gets the toast and a 3-member group
            // proceeds.
            boolean isGroupChat = session != null &&
                    session.isGroupChat() &&
                    session.getMemberCount() < GroupShotConfigs.getConfig().inviteFriendsGroupLimit;
            if (isGroupChat) {
                ToastBuilder toast = new ToastBuilder(slot.getContentView());
                toast.setText(2131831772);
                toast.show();
                blocked = true;
            }
        }

        if (!blocked) {
            // Chat type 3 targets the conversation as a GroupEntranceTarget; any other type wraps
            // it with SingleEntranceTarget.of. coverUri is passed through unchanged.
            AiGroupShotRouter.INSTANCE.open(
                    activity,
                    AIGroupShotEntry.InChat.GroupShotCard.INSTANCE,
                    sessionInfo.getChatType() == 3
                            ? new GroupEntranceTarget(sessionInfo.getConversationId())
                            : (EntranceTarget) SingleEntranceTarget.of(sessionInfo.getConversationId()),
                    null, coverUri, "chat", sessionInfo.getChatType());

            ChatContext ctx = (ChatContext) slot.sessionInfoLazy.getValue();
            // The hint appears only after the flow opens, and only when the ChatContext exists and
            // its enter params carry no AI group shot extras.
            if (ctx != null && !AiGroupShotChecker2.hasAiGroupShotExtras(ctx.enterParams)) {
                GroupShotHintPresenter.show();
            }
        }

        return Unit.INSTANCE;
    }
}
