/*
 * Starts the media-card analytics reports for direct messages. The two $default methods resolve
 * optional arguments from a bit mask. Each then launches ShowDmMediaCardJob or ClickDmMediaCardJob
 * on a new background scope, so the caller does not wait for the user lookups those jobs do. Both
 * jobs call putChatTypeParams to add the chat type, and group fields for group chats, before
 * sending.
 */
package app.ui;

import android.util.ArrayMap;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService;
import com.ss.android.ugc.aweme.im.service.analytics.IIMAnalyticsUtil;

public final class IMMediaCardReporter {
    public static final IMMediaCardReporter INSTANCE = new IMMediaCardReporter();

    /**
     * Always writes chat_type, using an empty string when the analytics util is missing or returns
     * null. group_type and group_owner_account_type are written only when the conversation is
     * found and is a group chat; otherwise those keys stay absent.
     */
    public static void putChatTypeParams(String conversationId, ArrayMap params) {
        String chatType;
        IIMAnalyticsUtil analyticsUtil = PluggableExtentionKt.pluggableSpiForReal(IIMAnalyticsUtil.class);
        if (analyticsUtil == null || (chatType = analyticsUtil.getChatType(conversationId)) == null) {
            chatType = "";
        }
        params.put("chat_type", chatType);
        // If the chat message service is missing, the group fields are skipped.
        ChatMessageService chatMessageService = ServiceRegistry2.get(ChatMessageService.KEY);
        if (chatMessageService != null) {
            Conversation conversation = chatMessageService.findMessage(conversationId);
            if (conversation != null && conversation.isGroupChat()) {
                params.put("group_type", GroupTypeHelper.getEtGroupTypeById(conversationId));
                // The owner account type is turned into text with String.valueOf before it is
                // mapped to a label.
                params.put("group_owner_account_type", AccountTypeHelper.getAccountTypeLabel(String.valueOf(GroupOwnerHelper.getOwnerAccountType(conversation))));
            }
        }
    }

    // Each set bit of mask marks an argument the caller left at its default.
    public static void clickDmMediaCard$default(IMMediaCardReporter reporter, Long userId, String itemId, String conversationId, String messageType, String messageFrom, String propId, boolean isPhotoswap, boolean isPhotoswapReply, boolean isSensitiveContent, boolean isResending, boolean isGroupShot, String actionType, String enterMethod, String scene, String resourceId, int mask) {
        // For example, mask 0x1840 sets isPhotoswap to false, fetches the tracking service (0x800)
        // and sets actionType to null (0x1000). Every other argument is used as passed.
        if ((mask & 0x40) != 0) {
            isPhotoswap = false;
        }
        if ((mask & 0x80) != 0) {
            isPhotoswapReply = false;
        }
        if ((mask & 0x100) != 0) {
            isSensitiveContent = false;
        }
        if ((mask & 0x200) != 0) {
            isResending = false;
        }
        if ((mask & 0x400) != 0) {
            isGroupShot = false;
        }
        // The tracking service becomes the job's event sender. It is fetched only when bit 0x800
        // is set.
        IEventTrackingService eventTrackingService = (mask & 0x800) != 0 ? AnalyticsParams.getEventTrackingService() : null;
        if ((mask & 0x1000) != 0) {
            actionType = null;
        }
        if ((mask & 0x2000) != 0) {
            enterMethod = null;
        }
        if ((mask & 0x4000) != 0) {
            scene = null;
        }
        if ((mask & 0x8000) != 0) {
            resourceId = null;
        }
        // A new background scope is created for each call, so the report is not tied to the
        // caller's scope.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers.BACKGROUND), null, null, new ClickDmMediaCardJob(itemId, conversationId, messageType, messageFrom, propId, isPhotoswap, isPhotoswapReply, isSensitiveContent, isResending, actionType, scene, resourceId, enterMethod, isGroupShot, userId, eventTrackingService, null), 3);
    }

    /**
     * Uses the same mask scheme as clickDmMediaCard$default, but the bits sit in different places.
     * Here 0x400 fetches the tracking service, 0x800 sets enterMethod to an empty string rather
     * than null, and 0x2000 clears propId.
     */
    public static void showDmMediaCard$default(IMMediaCardReporter reporter, Long userId, String itemId, String conversationId, String messageType, String messageFrom, String fallbackPropId, boolean isPhotoswap, boolean isPhotoswapReply, boolean isSensitiveContent, boolean isGroupShot, String enterMethod, String scene, String propId, SessionInfo sessionInfo, int mask) {
        if ((mask & 0x40) != 0) {
            isPhotoswap = false;
        }
        if ((mask & 0x80) != 0) {
            isPhotoswapReply = false;
        }
        if ((mask & 0x100) != 0) {
            isSensitiveContent = false;
        }
        if ((mask & 0x200) != 0) {
            isGroupShot = false;
        }
        SessionInfo info = null;
        IEventTrackingService eventTrackingService = (mask & 0x400) != 0 ? AnalyticsParams.getEventTrackingService() : null;
        if ((mask & 0x800) != 0) {
            enterMethod = "";
        }
        if ((mask & 0x1000) != 0) {
            scene = null;
        }
        if ((mask & 0x2000) != 0) {
            propId = null;
        }
        // sessionInfo is used only when bit 0x8000 is clear. If that bit is set, or the session is
        // null, the blocked check is skipped.
        if ((mask & 0x8000) == 0) {
            info = sessionInfo;
        }
        // A session that blocks chatroom analytics drops the report before any job is launched.
        if (info != null && info.isChatroomAnalyticsBlocked()) {
            return;
        }
        // Passes null for resourceId, so reports from this path carry a null resource_id.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers.BACKGROUND), null, null, new ShowDmMediaCardJob(itemId, conversationId, messageType, messageFrom, enterMethod, propId, fallbackPropId, isPhotoswap, isPhotoswapReply, isSensitiveContent, isGroupShot, scene, null, userId, eventTrackingService, null), 3);
    }
}
