/*
 * Converts inbox rows between two shapes: the view-data objects (PageAwareVO subclasses held
 * inside a ChatListItem) and the ChatListItemWithExtra models, then wraps a model back into a
 * ChatListItem for display. unwrapChatListItem pulls or builds a model from a list entry, using
 * toChatListItem for view data. wrapChatListItem goes the other way, and a config value picks
 * between wrapping the model directly and rebuilding the old view-data object. Both wrapping paths
 * take their sort key from getSortTimeSeconds, except message-request rows, which use the raw
 * update time. Every method is static and stateless, and any type it does not handle maps to null.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/**
 * Holds only static helpers and no fields, so any thread can call them without setup.
 */
public final class ChatListMapper {

    /**
     * Returns the entry's data when it is already a model, converts it when it is view data, and
     * returns null for anything else or for view data that toChatListItem does not recognise.
     */
    public static ChatListItemWithExtra<?> unwrapChatListItem(ChatListItem item) {
        Object data = item.getData();
        if (data instanceof ChatListItemWithExtra) {
            return (ChatListItemWithExtra<?>) data;
        }
        // Reads getData a second time rather than reusing the first value, so the result assumes
        // the getter returns the same object on both calls.
        Object viewData = item.getData();
        if (viewData instanceof PageAwareVO) {
            return toChatListItem((PageAwareVO) viewData);
        }
        return null;
    }

    /**
     * Maps each of the four handled view-data types to its model: single chat to
     * PrivateMessageItem, group to ChatListSession, bot to BotChatListItem, and message-request
     * cell to SystemMessageItem. Each model carries a matching extra object. The branches are
     * tested in order and the first match wins, so a subclass of an earlier type takes that
     * earlier branch.
     */
    public static ChatListItemWithExtra<?> toChatListItem(PageAwareVO vo) {
        if (vo instanceof SingleChatSessionViewData) {
            SingleChatSessionViewData w = (SingleChatSessionViewData) vo;
            // The single-chat extra copies session, mute, priority, category and last-message
            // fields from the view data, and the constant arguments stay the same for every single
            // chat.
            SingleChatSessionExtra extra = new SingleChatSessionExtra(
                    0, 104, w.getSessionId(), true, w.isMute(), w.isCheckEmoji(),
                    w.getConversationUpdatedAt(), w.getPriority(), w.getCategory(), w.getLastMessageScene(), w.getLastMessageMsgType(),
                    false, w.getLastMsgCreatedAt(),
                    false, false, w.getLastMsg(), w.getLastMsgRecalled(),
                    w.getLastMsgSendBySelf(), w.getImUser(), w.isTCM(), w.isBlock(), w.isBlocked(),
                    false, 0, w.getPreviewContentType(), w.getUnreadCountForContentPrefix());
            // The conversation id pairs the session id with the TikTok social IM business type.
            // The avatar is kept only when it is a UrlModel; any other avatar type gives a
            // UrlModelAvatar wrapping null. Status, content type, timestamp and right-operation
            // type are copied only when their middle or right view object exists, and are null
            // otherwise.
            return new PrivateMessageItem(
                    w.getPageKey(), SingleChatType.INSTANCE, new ConversationId(ImBusinessType.TIKTOK_SOCIAL_IM, w.getSessionId()),
                    w.getSortOrder(), w.getSessionUnreadViewState(), w.getName(), w.getContent(),
                    new UrlModelAvatar(w.getAvatar() instanceof UrlModel ? (UrlModel) w.getAvatar() : null),
                    w.getSessionUpdateTime(), w.getReadStatus(), w.getReadText(), w.getShowReadStatus(),
                    w.getActivityStatusViewData(), w.getActivityText(), w.getActivityStatusTextWithType(),
                    w.getMsgDraft(), w.getSystemContentOfLastMsg(), w.getLightInteractionEntryConf(),
                    w.getTypingIndicatorInboxData(),
                    w.getMiddleViewVO() == null ? null : w.getMiddleViewVO().chatStatus,
                    w.getMiddleViewVO() == null ? null : w.getMiddleViewVO().contentType,
                    w.getMiddleViewVO() == null ? null : w.getMiddleViewVO().timestamp,
                    w.getRightViewVO() == null ? null : w.getRightViewVO().rightOperationType,
                    w.isLastMsgFakeMsg(), w.getHasStreakReminderInlineMsg(), w.getShowStarIcon(),
                    w.getChatListCameraStatus(), w.getShowVerifyIcon(), w.getShowSayHiButton(),
                    w.getShowStreakButton(), w.getSayHiContent(), w.getTypingStatusText(),
                    w.isShowingTypingStatus(), w.getShowingReactionContent(),
                    w.getRecentActivity(), w.getStoryFriendAnniversary(), w.getChatLabels(), w.getChatHint(),
                    w.getThoughtBubble(), w.getCanvasInboxPreview(), extra);
        }
        if (vo instanceof ChatSessionViewData) {
            ChatSessionViewData w = (ChatSessionViewData) vo;
            // Group extras mark the last message as local only when one exists and MessageUtils
            // reports it as local. This avoids calling the check with null, and a chat with no
            // last message counts as not local.
            ChatSessionExtra extra = new ChatSessionExtra(
                    3, 105, w.getSessionId(), true, w.isMute(), w.isCheckEmoji(),
                    w.getConversationUpdatedAt(), w.getPriority(), w.getCategory(), w.getLastMessageScene(),
                    w.getLastMessageMsgType(), false, 0L, false, false,
                    w.getLastMsg(), w.getLastMsgRecalled(), w.getLastMsg() != null && MessageUtils.isLocalMessage(w.getLastMsg()),
                    w.getHasUnreadMention(), w.isBanned(), w.getMemberIdList(), w.isValid(), w.isMember(), w.isOwner(),
                    0, false, w.getPreviewContentType(), w.isPublicGroup(), w.isTempConv());
            // Group avatars are kept only when they are plain strings, unlike the UrlModel avatars
            // of single and bot chats. The group model takes readers instead of the single-chat
            // extras such as say-hi, streak or story fields.
            return new ChatListSession(
                    w.getPageKey(), GroupChatType.INSTANCE, new ConversationId(ImBusinessType.TIKTOK_SOCIAL_IM, w.getSessionId()),
                    w.getSortOrder(), w.getSessionUnreadViewState(), w.getName(), w.getContent(),
                    new UrlStringAvatar(w.getAvatar() instanceof String ? (String) w.getAvatar() : null),
                    w.getSessionUpdateTime(), w.getReadStatus(), w.getReadText(), w.getShowReadStatus(),
                    w.getActivityStatusViewData(), w.getActivityText(), w.getActivityStatusTextWithType(),
                    w.getMsgDraft(), w.getSystemContentOfLastMsg(), w.getLightInteractionEntryConf(),
                    w.getTypingIndicatorInboxData(),
                    w.getMiddleViewVO() == null ? null : w.getMiddleViewVO().chatStatus,
                    w.getMiddleViewVO() == null ? null : w.getMiddleViewVO().contentType,
                    w.getMiddleViewVO() == null ? null : w.getMiddleViewVO().timestamp,
                    w.getRightViewVO() == null ? null : w.getRightViewVO().rightOperationType,
                    w.isLastMsgFakeMsg(), w.getHasStreakReminderInlineMsg(), w.getShowStarIcon(),
                    w.getChatListCameraStatus(), w.getReaders(), w.getChatHint(), w.getCanvasInboxPreview(), extra);
        }
        // Bot rows reuse the single-chat conversation type. They carry fewer fields than private
        // rows: no activity status, light-interaction config, star, camera or canvas preview.
        if (vo instanceof BotChatSessionViewData) {
            BotChatSessionViewData w = (BotChatSessionViewData) vo;
            BotChatListExtra extra = new BotChatListExtra(
                    0, 108, w.getSessionId(), true, w.isMute(), w.isCheckEmoji(),
                    w.getConversationUpdatedAt(), w.getPriority(), w.getCategory(), w.getLastMessageScene(),
                    w.getLastMessageMsgType(), false, w.getLastMsgCreatedAt(),
                    false, false, w.getLastMsg(), w.getLastMsgRecalled(), w.getLastMsgSendBySelf(),
                    w.getImUser(), w.isBlock(), w.isBlocked(),
                    0, w.getPreviewContentType(), w.getUnreadCountForContentPrefix());
            return new BotChatListItem(
                    w.getPageKey(), SingleChatType.INSTANCE, new ConversationId(ImBusinessType.TIKTOK_SOCIAL_IM, w.getSessionId()),
                    w.getSortOrder(), w.getSessionUnreadViewState(), w.getName(), w.getContent(),
                    new UrlModelAvatar(w.getAvatar() instanceof UrlModel ? (UrlModel) w.getAvatar() : null),
                    w.getSessionUpdateTime(), w.getMsgDraft(), w.getSystemContentOfLastMsg(),
                    w.getMiddleViewVO() == null ? null : w.getMiddleViewVO().chatStatus,
                    w.getReadStatus(), w.getReadText(), w.getShowReadStatus(),
                    w.getTypingIndicatorInboxData(),
                    w.getMiddleViewVO() == null ? null : w.getMiddleViewVO().contentType,
                    w.getMiddleViewVO() == null ? null : w.getMiddleViewVO().timestamp,
                    w.getRightViewVO() == null ? null : w.getRightViewVO().rightOperationType,
                    w.getTypingStatusText(), w.isShowingTypingStatus(), extra);
        }
        if (vo instanceof MessageRequestCellViewData) {
            MessageRequestCellViewData w = (MessageRequestCellViewData) vo;
            // The message-request entry has no conversation id and uses the shared
            // DefaultChatListKey, so every such row gets the same key. Its avatar is an icon kept
            // only when it is an Integer. Its extra holds just session id, update time and
            // priority, and the flags between them are fixed false.
            return new SystemMessageItem(
                    w.getPageKey(), MessageRequestEntranceType.INSTANCE, DefaultChatListKey.INSTANCE, w.getSortOrder(),
                    w.getSessionUnreadViewState(), w.getName(), w.getContent(),
                    new IconAvatar(w.getAvatar() instanceof Integer ? (Integer) w.getAvatar() : null),
                    w.getSessionUpdateTime(),
                    w.getShowRightArrow(),
                    new MessageRequestEntranceChatListExtra(2, 107, w.getSessionId(), false, false, false, w.getConversationUpdatedAt(), w.getPriority()));
        }
        // Any other view-data type gives null, which unwrapChatListItem passes on to its caller.
        return null;
    }

    /**
     * firstItemForSession is passed into each wrapper or rebuilt view data unchanged, except for
     * message-request rows, which ignore it. The result is null for a model type not handled
     * below.
     */
    public static ChatListItem wrapChatListItem(ChatListItemWithExtra<?> item, boolean firstItemForSession) {
        // When the config value is 1, the model is wrapped directly. Any other value falls through
        // to rebuilding the old view-data objects further down.
        if (((Number) ChatListConfig.lazyValue.getValue()).intValue() == 1) {
            // In every direct wrapper the unread flag is true only when the unread state is
            // present and reports unread, so a null state counts as read.
            if (item instanceof PrivateMessageItem) {
                return new PrimaryChatListItem(
                        item.getExtra().getPriority(), getSortTimeSeconds(item), item.getExtra().getViewHolderType(),
                        item.getUnreadViewState() != null && item.getUnreadViewState().hasUnread(),
                        (PrivateMessageItem) item, firstItemForSession, false, true, false, false, null);
            }
            if (item instanceof ChatListSession) {
                return new ChatListSessionEntranceWrapper(
                        item.getExtra().getPriority(), getSortTimeSeconds(item), item.getExtra().getViewHolderType(),
                        item.getUnreadViewState() != null && item.getUnreadViewState().hasUnread(),
                        (ChatListSession) item, firstItemForSession, false, true, false, false, null);
            }
            // The bot wrapper's last argument is the negation of the CopyLinkContext setting, so
            // it is true exactly when that setting is off. The same rule applies on the rebuild
            // path.
            if (item instanceof BotChatListItem) {
                return new BotChatListEntranceWrapper(
                        item.getExtra().getPriority(), getSortTimeSeconds(item), item.getExtra().getViewHolderType(),
                        item.getUnreadViewState() != null && item.getUnreadViewState().hasUnread(),
                        (BotChatListItem) item, firstItemForSession, false, false, false, null, !CopyLinkContext.config.isEnabled());
            }
            // Message-request rows skip getSortTimeSeconds and use the update time in whole
            // seconds directly. Any draft or canvas time therefore never reorders them.
            if (item instanceof SystemMessageItem) {
                return new SystemMessageEntranceWrapper(
                        item.getExtra().getPriority(), item.getExtra().getConversationUpdatedAt() / 1000L, item.getExtra().getViewHolderType(),
                        item.getUnreadViewState() != null && item.getUnreadViewState().hasUnread(),
                        (SystemMessageItem) item, false, false);
            }
            // Reached only for model types outside the four handled ones.
            return null;
        }
        // Rebuild path: each branch recreates the view data that toChatListItem would have
        // consumed. Nulls are replaced with defaults here, so round-tripping a model through both
        // methods can turn a null field into an empty placeholder.
        if (item instanceof PrivateMessageItem) {
            PrivateMessageItem priv = (PrivateMessageItem) item;
            // The page key survives only when it is a PaymentList and otherwise becomes null.
            // Nulls are replaced as follows: typing data becomes the empty singleton, content type
            // becomes EmptyContentType("", "no_content"), chat hint becomes "", and right
            // operation becomes ActivityStatusPlaceholder. The trailing integer constants are
            // passed as they stand.
            SingleChatSessionViewData vo = new SingleChatSessionViewData(
                    priv.getPageKey() instanceof PaymentList ? (PaymentList) priv.getPageKey() : null,
                    priv.getActivityStatusViewData(), priv.getActivityText(), priv.getShowVerifyIcon(),
                    priv.getExtra().getLastMsgCreatedAt(), priv.getExtra().getLastMsgSendBySelf(),
                    priv.getShowSayHiButton(), priv.getShowStreakButton(), priv.getSayHiContent(),
                    priv.getTypingStatusText(), priv.isShowingTypingStatus(),
                    priv.getTypingIndicatorInboxData() == null ? TypingIndicatorInboxDataEmpty.INSTANCE : priv.getTypingIndicatorInboxData(),
                    priv.getExtra().getImUser(), priv.getExtra().isTCM(), priv.getReadStatus(), priv.getReadText(),
                    priv.getShowReadStatus(), priv.getShowingReactionContent(), priv.getExtra().getSessionId(),
                    priv.getName(), priv.getContent(), priv.getExtra().getContentType(),
                    priv.getExtra().getLastMsgRecalled(),
                    priv.getAvatar() == null ? null : priv.getAvatar().getUrlRes(), priv.getUnreadViewState(),
                    priv.getExtra().getUnreadCountForContentPrefix(), priv.getExtra().isBlock(),
                    priv.getExtra().isBlocked(), priv.getExtra().isSupportMute(), priv.getExtra().isMute(),
                    priv.getExtra().isCheckEmoji(), priv.getSessionUpdateTime(), priv.getExtra().getPriority(),
                    priv.getSortOrder(), priv.getExtra().getConversationUpdatedAt(), firstItemForSession,
                    priv.getMsgDraft(), priv.getExtra().getLastMsg(), priv.getExtra().getLastMessageScene(),
                    priv.getExtra().getLastMessageMsgType(), priv.getExtra().getCategory(),
                    priv.getActivityStatusTextWithType(), priv.getSystemContentOfLastMsg(),
                    priv.getLightInteractionEntryConf(), priv.getShowStarIcon(), priv.getChatListCameraStatus(),
                    priv.isLastMsgFakeMsg(), priv.getHasStreakReminderInlineMsg(),
                    new AvatarHolder(priv.getAvatar()),
                    new MiddleViewVO(priv.getExtra().getSessionId(), priv.getName(), priv.getShowVerifyIcon(),
                            priv.getChatStatus(), priv.getVoContentType() == null ? new EmptyContentType("", "no_content") : priv.getVoContentType(),
                            priv.getTimestamp(), priv.getUnreadViewState(),
                            priv.getChatHint() == null ? "" : priv.getChatHint()),
                    new ChatRightOperation(priv.getRightOperationType() == null ? ActivityStatusPlaceholder.INSTANCE : priv.getRightOperationType()),
                    false, priv.getRecentActivity(), priv.getStoryFriendAnniversary(), priv.getThoughtBubble(),
                    priv.getCanvasInboxPreview(), priv.getExtra().getChatType(), priv.getChatLabels(),
                    priv.getChatHint() == null ? "" : priv.getChatHint(), 0, 524288, null);
            // The wrapper receives view holder type before sort time, the reverse of the
            // direct-wrap order on the other path, so argument order must be checked when either
            // path is changed.
            return new SingleChatSessionVOEntranceWrapper(priv.getExtra().getPriority(), priv.getExtra().getViewHolderType(), getSortTimeSeconds(item), vo, null, priv.getUnreadViewState() != null && priv.getUnreadViewState().hasUnread(), false, true, false, false);
        }
        if (item instanceof ChatListSession) {
            ChatListSession group = (ChatListSession) item;
            // Group view data gets the same null defaults as single chats, but the middle view's
            // third argument is fixed false rather than taken from the model.
            ChatSessionViewData vo = new ChatSessionViewData(
                    group.getPageKey() instanceof PaymentList ? (PaymentList) group.getPageKey() : null,
                    group.getExtra().getHasUnreadMention(), group.getExtra().isPublicGroup(),
                    group.getExtra().isTempConv(), group.getReaders(), group.getShowReadStatus(),
                    group.getReadStatus(), group.getReadText(), group.getExtra().getSessionId(),
                    group.getName(), group.getContent(), group.getExtra().getContentType(),
                    group.getAvatar() == null ? null : group.getAvatar().getUrlString(),
                    group.getUnreadViewState(), group.getExtra().isBanned(), group.getExtra().isSupportMute(),
                    group.getExtra().isMute(), group.getExtra().isCheckEmoji(), group.getSessionUpdateTime(),
                    group.getExtra().getPriority(), group.getSortOrder(), group.getExtra().getConversationUpdatedAt(),
                    group.getActivityStatusViewData(), group.getActivityText(), group.getActivityStatusTextWithType(),
                    group.getExtra().getMemberIdList(),
                    group.getTypingIndicatorInboxData() == null ? TypingIndicatorInboxDataEmpty.INSTANCE : group.getTypingIndicatorInboxData(),
                    group.getExtra().isValid(), group.getExtra().isMember(), firstItemForSession,
                    group.getExtra().getCategory(), group.getMsgDraft(), group.getExtra().isOwner(),
                    group.getSystemContentOfLastMsg(), group.getChatHint() == null ? "" : group.getChatHint(),
                    group.getLightInteractionEntryConf(), group.getShowStarIcon(), group.getExtra().getLastMsg(),
                    group.getExtra().getLastMessageScene(), group.getExtra().getLastMessageMsgType(),
                    group.getChatListCameraStatus(), group.isLastMsgFakeMsg(), group.getHasStreakReminderInlineMsg(),
                    group.getExtra().getLastMsgRecalled(), group.getCanvasInboxPreview(),
                    new AvatarHolder(group.getAvatar()),
                    new MiddleViewVO(group.getExtra().getSessionId(), group.getName(), false,
                            group.getChatStatus(), group.getVoContentType() == null ? new EmptyContentType("", "no_content") : group.getVoContentType(),
                            group.getTimestamp(), group.getUnreadViewState(),
                            group.getChatHint() == null ? "" : group.getChatHint()),
                    new ChatRightOperation(group.getRightOperationType() == null ? ActivityStatusPlaceholder.INSTANCE : group.getRightOperationType()),
                    false, 0, 65536, null);
            // Sort time comes from getSortTimeSeconds, so an active draft or canvas preview can
            // move a group row when the feature flag is on.
            return new GroupChatSessionEntranceWrapper(group.getExtra().getPriority(), group.getExtra().getViewHolderType(), getSortTimeSeconds(item), vo, null, group.getUnreadViewState() != null && group.getUnreadViewState().hasUnread(), false, true, false, false);
        }
        if (item instanceof BotChatListItem) {
            BotChatListItem bot = (BotChatListItem) item;
            // Bot view data gives the middle view an empty hint string outright, since the bot
            // model holds no chat hint.
            BotChatSessionViewData vo = new BotChatSessionViewData(
                    bot.getPageKey() instanceof PaymentList ? (PaymentList) bot.getPageKey() : null,
                    bot.getExtra().getLastMsgCreatedAt(), bot.getExtra().getLastMsgSendBySelf(),
                    bot.getTypingStatusText(), bot.isShowingTypingStatus(),
                    bot.getTypingIndicatorInboxData() == null ? TypingIndicatorInboxDataEmpty.INSTANCE : bot.getTypingIndicatorInboxData(),
                    bot.getExtra().getImUser(), bot.getReadStatus(), bot.getReadText(), bot.getShowReadStatus(),
                    bot.getExtra().getSessionId(), bot.getName(), bot.getContent(), bot.getExtra().getContentType(),
                    bot.getExtra().getLastMsgRecalled(),
                    bot.getAvatar() == null ? null : bot.getAvatar().getUrlRes(), bot.getUnreadViewState(),
                    bot.getExtra().getUnreadCountForContentPrefix(), bot.getExtra().isBlock(),
                    bot.getExtra().isBlocked(), bot.getExtra().isSupportMute(), bot.getExtra().isMute(),
                    bot.getExtra().isCheckEmoji(), bot.getSessionUpdateTime(), bot.getExtra().getPriority(),
                    bot.getSortOrder(), bot.getExtra().getConversationUpdatedAt(), firstItemForSession,
                    bot.getMsgDraft(), bot.getExtra().getLastMsg(), bot.getExtra().getLastMessageScene(),
                    bot.getExtra().getLastMessageMsgType(), bot.getExtra().getCategory(),
                    bot.getSystemContentOfLastMsg(), new AvatarHolder(bot.getAvatar()),
                    new MiddleViewVO(bot.getExtra().getSessionId(), bot.getName(), false, bot.getChatStatus(),
                            bot.getVoContentType() == null ? new EmptyContentType("", "no_content") : bot.getVoContentType(),
                            bot.getTimestamp(), bot.getUnreadViewState(), ""),
                    new ChatRightOperation(bot.getRightOperationType() == null ? ActivityStatusPlaceholder.INSTANCE : bot.getRightOperationType()),
                    false, bot.getExtra().getChatType());
            return new BotChatSessionVOEntranceWrapper(bot.getExtra().getPriority(), bot.getExtra().getViewHolderType(), getSortTimeSeconds(item), vo, null, bot.getUnreadViewState() != null && bot.getUnreadViewState().hasUnread(), false, false, false, !CopyLinkContext.config.isEnabled());
        }
        // Message-request view data is rebuilt without a page key and with a null sixth argument.
        // The icon resource is read only when an avatar exists.
        if (item instanceof SystemMessageItem) {
            SystemMessageItem system = (SystemMessageItem) item;
            MessageRequestCellViewData vo = new MessageRequestCellViewData(null, system.getShowRightArrow(),
                    system.getExtra().getSessionId(), system.getName(), system.getContent(), null,
                    system.getAvatar() == null ? null : system.getAvatar().getIconRes(),
                    system.getExtra().isSupportMute(), system.getExtra().isMute(), system.getExtra().isCheckEmoji(),
                    system.getSessionUpdateTime(), system.getExtra().getPriority(), system.getSortOrder(),
                    system.getExtra().getConversationUpdatedAt(), system.getUnreadViewState(), false);
            // Like the direct path, this uses the update time divided by 1000 rather than
            // getSortTimeSeconds.
            return new MessageRequestCellVOEntranceWrapper(system.getExtra().getPriority(), system.getExtra().getConversationUpdatedAt() / 1000L, system.getExtra().getViewHolderType(), system.getUnreadViewState() != null && system.getUnreadViewState().hasUnread(), vo, false, false);
        }
        // Unhandled model types give null here as well.
        return null;
    }

    // Sort time in seconds; when the flag is on, a draft or canvas preview time takes precedence.
    public static long getSortTimeSeconds(ChatListItemWithExtra<?> item) {
        // Integer division truncates. For example, an update time of 5_000_999 ms becomes 5_000 s,
        // and this value is the fallback for every later branch.
        long time = item.getExtra().getConversationUpdatedAt() / 1000L;
        // With the flag off, drafts never affect ordering and the method returns the update time
        // in seconds.
        if (!((Boolean) ChatListFeatureFlags.sortByDraftTime.getValue())) {
            return time;
        }
        // The second value of the draft-time pair wins when positive. For example, 7_200_500 gives
        // 7_200. A zero or negative value falls through to the per-type checks below.
        long draftTime = ((Number) ConversationTimeHelper.getDraftTimes(item).getSecond()).longValue();
        if (draftTime > 0) {
            return draftTime / 1000L;
        }
        // Only private, group and bot models can hold a draft, and only private and group models
        // have a canvas preview. A bot's canvas stays null, and any other model returns the
        // fallback.
        ConversationModelImpl draft = null;
        CanvasInboxPreview canvasInboxPreview = null;
        if (item instanceof PrivateMessageItem) {
            draft = ((PrivateMessageItem) item).getMsgDraft();
            canvasInboxPreview = ((PrivateMessageItem) item).getCanvasInboxPreview();
        } else if (item instanceof ChatListSession) {
            draft = ((ChatListSession) item).getMsgDraft();
            canvasInboxPreview = ((ChatListSession) item).getCanvasInboxPreview();
        } else if (item instanceof BotChatListItem) {
            draft = ((BotChatListItem) item).getMsgDraft();
        } else {
            return time;
        }
        // A canvas preview counts only when its count is above zero, so an empty preview object is
        // treated as absent.
        boolean hasCanvas = canvasInboxPreview != null && canvasInboxPreview.count > 0L;
        // With neither a draft nor a counted canvas, the row keeps its conversation time.
        if (!DraftChecker.hasDraft(draft) && !hasCanvas) {
            return time;
        }
        // Asks the helper for the later of the draft and canvas times. The helper may return null,
        // and then the fallback is used.
        Long t = ConversationTimeHelper.getLatestDraftTime(draft, canvasInboxPreview);
        if (t == null) {
            return time;
        }
        // Only a positive time replaces the fallback. For example, 9_000_250 gives 9_000 s, while
        // 0 or a negative value keeps the update time.
        return t > 0 ? t / 1000L : time;
    }
}
