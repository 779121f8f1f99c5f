/*
 * Chooses the operation shown on the right side of a chat list row and stores it on the row
 * through setRightOperationType. applyRightOperationType reads the filter tab from a
 * ConversationPageKey and handles three row kinds. Private and bot rows go through
 * computeRightOperationType, while ChatListSession rows use their own priority chain. Any other
 * row is left unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VOLightInteractionEntryConf;
import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VORightOperationType;
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

import kotlin.text.v;

public final class RightOperationTypeResolver implements ChatItemListener {
    public static final RightOperationTypeResolver INSTANCE = new RightOperationTypeResolver();
    public static void applyRightOperationType(ChatListItem item, ChatSession key, boolean notify) {
        // Any other page key, or null, gives a null filter, which never matches SPAM.
        FilterTabType filterType = (key instanceof ConversationPageKey) ? ((ConversationPageKey) key).tabType : null;

        VORightOperationType type;
        if (item instanceof PrivateMessageItem data) {
            VOLightInteractionEntryConf conf = data.getLightInteractionEntryConf();
            String sessionId = data.getExtra().getSessionId();
            UnreadViewState viewState = data.getUnreadViewState();
            boolean isMute = data.getExtra().isMute();
            boolean isBlock = data.getExtra().isBlock();
            data.getExtra().isBlocked();
            // Private rows pass their light interaction config and camera status, so every branch
            // of computeRightOperationType can apply to them.
            type = computeRightOperationType(filterType, conf, sessionId, viewState, isMute, isBlock,
                    data.getChatListCameraStatus(), notify);
            data.setRightOperationType(type);
        } else if (item instanceof ChatListSession data) {
            ChatListSession multiData = data;

            VOLightInteractionEntryConf conf = data.getLightInteractionEntryConf();
            boolean hasUnReadMention = multiData.getExtra().getHasUnreadMention();
            boolean isMute = multiData.getExtra().isMute();
            UnreadViewState viewState = data.getUnreadViewState();
            ChatListCameraStatus chatListCameraStatus = data.getChatListCameraStatus();

            // Session rows keep their own order: the config wins only outside SPAM, and an unread
            // mention outranks camera state. For example, in the SPAM tab with a config and a
            // mention, the result is a RightDowngradeOperation with true.
            boolean isSpam = filterType == FilterTabType.SPAM;

            if (conf != null && !isSpam) {
                type = new LightInteractionType(conf);
            } else if (hasUnReadMention) {
                type = new RightDowngradeOperation(isMute || isSpam, viewState);
            } else if (chatListCameraStatus != null && chatListCameraStatus.cameraIds != null
                    && !chatListCameraStatus.cameraIds.isEmpty()) {
                type = VORightOperationC.INSTANCE;
            } else if (chatListCameraStatus != null && chatListCameraStatus.hasSecondaryCamera
                    && chatListCameraStatus.secondaryCameraIds != null
                    && !chatListCameraStatus.secondaryCameraIds.isEmpty()) {
                type = VORightOperationB.INSTANCE;
            } else if (viewState != null && viewState.hasUnread()) {
                // Reached for unread rows even when muted, unlike in computeRightOperationType.
                type = new RightStatusOperation(viewState);
            } else if (chatListCameraStatus != null && chatListCameraStatus.hasCameraEntry) {
                type = VORightOperationA.INSTANCE;
            } else {
                type = ActivityStatusPlaceholder.INSTANCE;
            }

            data.setRightOperationType(type);
        } else if (item instanceof BotChatListItem data) {
            String sessionId = data.getExtra().getSessionId();
            UnreadViewState viewState = data.getUnreadViewState();
            boolean isMute = data.getExtra().isMute();
            boolean isBlock = data.getExtra().isBlock();
            data.getExtra().isBlocked();
            // Bot rows pass a null config and null camera status, so the result can only be the
            // SPAM placeholder, an unread status when not muted or blocked, or the placeholder.
            type = computeRightOperationType(filterType, null, sessionId, viewState, isMute, isBlock, null, notify);
            data.setRightOperationType(type);
        }
    }

    @Override
    public void updateRightOperationType(ChatListItem d, ChatSession key, boolean notify) {
        // Passes true for notify whatever the argument is, so the say-hi send in
        // computeRightOperationType can happen on each update.
        applyRightOperationType(d, key, true);
    }

    /**
     * Returns the first match, in this order: SPAM tab, light interaction config, camera ids,
     * secondary camera ids, unread while neither muted nor blocked, camera entry, and finally the
     * placeholder. For example, a muted row with unread messages and no config or cameras skips
     * the unread check. It gets VORightOperationA if hasCameraEntry is set, otherwise
     * ActivityStatusPlaceholder.
     */
    public static VORightOperationType computeRightOperationType(FilterTabType filterType, VOLightInteractionEntryConf conf, String sessionId, UnreadViewState viewState, boolean isMute, boolean isBlock, ChatListCameraStatus chatListCameraStatus, boolean notify) {
        if (filterType == FilterTabType.SPAM) {
            return ActivityStatusPlaceholder.INSTANCE;
        } else if (conf != null) {
            // With notify set, a config whose interactionName passes v.LJJIIZI against say_hi
            // sends a say-hi for the session before the type is returned.
            if (notify) {
                String interactionName = conf.interactionName;
                if (interactionName != null && v.LJJIIZI(interactionName, "say_hi", false)) {
                    IMServiceProvider.getInstance().getImSayHiService().sendSayHi(sessionId);
                }
            }
            return new LightInteractionType(conf);
        } else if (chatListCameraStatus != null && chatListCameraStatus.cameraIds != null
                && !chatListCameraStatus.cameraIds.isEmpty()) {
            return VORightOperationC.INSTANCE;
        } else if (chatListCameraStatus != null && chatListCameraStatus.hasSecondaryCamera
                && chatListCameraStatus.secondaryCameraIds != null
                && !chatListCameraStatus.secondaryCameraIds.isEmpty()) {
            return VORightOperationB.INSTANCE;
        } else if (viewState != null && viewState.hasUnread() && !isMute && !isBlock) {
            return new RightStatusOperation(viewState);
        } else if (chatListCameraStatus != null && chatListCameraStatus.hasCameraEntry) {
            return VORightOperationA.INSTANCE;
        } else {
            return ActivityStatusPlaceholder.INSTANCE;
        }
    }

    /**
     * No setup or teardown is needed; the resolver keeps no state between calls.
     */
    @Override
    public void init() {
    }

    @Override
    public void release() {
    }
}
