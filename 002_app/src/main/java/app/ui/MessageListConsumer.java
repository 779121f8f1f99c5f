/*
 * Turns one delivered value into effects on a stored target, with a type code fixed at
 * construction choosing which of eleven static handlers runs. Each handler casts target to the
 * receiver its step needs: a save or load handler, a message browser model, a message model, a
 * Runnable or a ResultCallback. It also casts the value to the matching result shape. The handlers
 * either forward the result to a request callback or update a model's paging state and notify it
 * of newer or older messages. If the type code and the target class disagree, the first cast
 * throws ClassCastException. Codes outside 0 through 10 are ignored.
 */
package app.ui;

import Y.ARunnableS80S0200000_29_I1;

import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageListConsumer implements ValueConsumer {
    /**
     * Fixes both which handler accept runs and which class target must be.
     */
    public final int type;
    /**
     * The receiver of every handler's callbacks. It is cast again on each use and never copied
     * into a typed local field.
     */
    public Object target;

    /**
     * Type 1 is the code whose handler casts target to LoadMessagesHandler.
     */
    public MessageListConsumer(LoadMessagesHandler handler, long startUptimeMillis, int type) {
        this.type = type;
        target = handler;
    }

    public MessageListConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Counts as success only when all three hold: the result is non-null, its outcome is a
     * SavedOutcome, and it carries a message. Every other shape, null included, goes down the
     * failure path with a fresh error info.
     */
    public static final void onSaveMessage(MessageListConsumer consumer, Object it) {
        final SaveMessageResult requestContext = (SaveMessageResult) it;
        if (requestContext != null && requestContext.outcome instanceof SavedOutcome && null != requestContext.message) {
            ((SaveMessageHandler) consumer.target).callbackResult(requestContext.message);
        } else {
            RequestHandler handler = (SaveMessageHandler) consumer.target;
            ErrorInfo2 error = ErrorInfo2.newBuilder().info;
            error.statusMsg = "saveMessage fail";
            handler.callbackFailure(error);
        }
    }

    /**
     * A non-empty list is delivered first, then pushed to the message service under a new
     * ChatConversation. A null or empty result delivers a new empty ArrayList, so the callback
     * never sees null.
     */
    public static final void onConversationListLoaded(final MessageListConsumer consumer, Object result) {
        final List<ChatMessage2> conversationList = (List<ChatMessage2>) result;
        SystemClock.uptimeMillis();
        if (null != conversationList && conversationList.size() > 0) {
            ((LoadMessagesHandler) consumer.target).callbackResult(conversationList);
            ((LoadMessagesHandler) consumer.target)
                    .imContext.getModules().getDomain().getMessageService().refreshMessages(new ChatConversation("message refreshing"), conversationList);
            // Hand the list off to the executor once, as soon as any message has unread content
            for (final ChatMessage2 chatMessage: conversationList) {
                if (chatMessage.getContentUnreadIndex() > 0) {
                    ((LoadMessagesHandler) consumer.target)
                            .imContext.getExecutors().getDefaultExecutor().execute(new ARunnableS80S0200000_29_I1(consumer, conversationList, 0));
                    // Without this break, a list whose unread indexes are 0, 2 and 5 would queue
                    // the same whole-list task twice.
                    break;
                }
            }
        } else {
            ((LoadMessagesHandler) consumer.target).callbackResult(new ArrayList<ChatMessage2>());
        }
    }

    /**
     * Reads the value as a Pair of (gap, at-database-oldest). A null pair, or a part that is null
     * or false, counts as false. editStickerScene holds the flag that the log calls mUptoOldest.
     * For example, (true, true) stores false and (false, true) stores true.
     */
    public static final void onGapResolved(MessageListConsumer consumer, Object result) {
        final Pair<Boolean, Boolean> resultPair = (Pair<Boolean, Boolean>) result;
        boolean hasGap = (null != resultPair && Boolean.TRUE.equals(resultPair.first));
        boolean atDbOldest = (null != resultPair && Boolean.TRUE.equals(resultPair.second));
        // Only up to the oldest message when the database is at its oldest and no gap is left
        ((MessageModel) consumer.target).editStickerScene = atDbOldest && !hasGap;
        ((MessageModel) consumer.target)
                .darkCardColors.getLogger()
                .info(StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("MessageModel continueLoadingOlder gap=")
                        .append(hasGap)
                        .append(", atDbOldest=")
                        .append(atDbOldest)
                        .append(", mUptoOldest=")
                        .append(((MessageModel) consumer.target).editStickerScene)
                        .append(", cid=")
                        .append(((MessageModel) consumer.target).featureEnabledCache)));
        // performLoadOlder runs exactly once on every path. With a gap and a known conversation, a
        // ResolveGapTask anchored at getAnchor() is queued first. Without a conversation, nothing
        // is queued.
        if (hasGap) {
            MessageModel model = (MessageModel) consumer.target;
            Conversation conversation = model.getConversation();
            if (conversation == null) {
                model.performLoadOlder();
                return;
            }
            model.darkCardColors.getLogger()
                    .info(StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("MessageModel resolveOlderGap enqueue, cid=")
                            .append(model.featureEnabledCache)));
            model.darkCardColors.getModules().getDomain().getTaskQueue()
                    .enqueue(ResolveGapTask.create(conversation, model.getAnchor(), false, null, 28));
            model.performLoadOlder();
        } else {
            ((MessageModel) consumer.target).performLoadOlder();
        }
    }

    /**
     * The list must be non-null, because size() is read for logging before any check. The messages
     * are appended to avatarView before notifyChanged, so observers see the stored list already
     * updated.
     */
    public static final void onBrowserInitList(MessageListConsumer consumer, Object result) {
        final List<ChatMessage2> messages = (List<ChatMessage2>) result;
        ((MessageBrowserModel) consumer.target).editStickerScene.getLogger().info("MessageBrowserModel initMessageList onCallback");
        ((MessageBrowserModel) consumer.target).editStickerScene.getLogger()
                        .info(StringBuilderUtils.release(
                                StringBuilderUtils.obtain()
                                        .append("MessageBrowserModel onPerformInit, result:")
                                        .append(messages.size())
                                        .append(", from:")
                                        .append("")));
        ((MessageBrowserModel) consumer.target).$uptoNewest = false;
        ((MessageBrowserModel) consumer.target).avatarView.addAll(messages);
        ((MessageBrowserModel) consumer.target).notifyChanged(1, "", messages, null);
    }

    /**
     * The list must be non-null. An empty result adds nothing and reports false, while a non-empty
     * one is reversed in place first. That means the caller's own list object is reordered, and
     * both avatarView and the notification get the reversed order.
     */
    public static final void onBrowserLoadNewer(MessageListConsumer consumer, Object result) {
        final List<ChatMessage2> resultList = (List<ChatMessage2>) result;
        ((MessageBrowserModel) consumer.target).editStickerScene.getLogger()
                        .info(StringBuilderUtils.release(
                                StringBuilderUtils.obtain()
                                        .append("MessageBrowserModel loadNewerMessageList onCallback, result:")
                                        .append(resultList.size())));
        ((MessageBrowserModel) consumer.target).$uptoNewest = false;
        if (!resultList.isEmpty()) {
            Collections.reverse(resultList);
            ((MessageBrowserModel) consumer.target).avatarView.addList(resultList);
            ((MessageBrowserModel) consumer.target).notifyNewerLoaded(resultList, true);
        } else {
            ((MessageBrowserModel) consumer.target).notifyNewerLoaded(resultList, false);
        }
    }

    /**
     * Always reports SUCCESS, even for an empty list. Unlike the newer-load path, it neither
     * stores nor reorders the messages.
     */
    public static final void onBrowserLoadOlder(MessageListConsumer consumer, Object result) {
        final List<ChatMessage2> resultList = (List<ChatMessage2>) result;
        ((MessageBrowserModel) consumer.target).editStickerScene.getLogger()
                        .info(StringBuilderUtils.release(
                                StringBuilderUtils.obtain()
                                        .append("MessageBrowserModel loadOlderMessageList onCallback, result:")
                                        .append(resultList.size())));
        ((MessageBrowserModel) consumer.target).$uptoNewest = false;
        ((MessageBrowserModel) consumer.target).notifyOlderLoaded(resultList, ReadState.SUCCESS);
    }

    /**
     * The delivered value is ignored. A null target makes this a no-op instead of an error.
     */
    public static final void runCallback(MessageListConsumer consumer, Object it) {
        final Runnable callback = (Runnable) consumer.target;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Passes the value through untouched, null included.
     */
    public static final void deliverSuccess(MessageListConsumer consumer, Object it) {
        ((ResultCallback) consumer.target).onSuccess(it);
    }

    /**
     * Behaves exactly like deliverSuccess, but is reached through type 7 instead of 6.
     */
    public static final void forwardSuccess(MessageListConsumer consumer, Object it) {
        ((ResultCallback) consumer.target).onSuccess(it);
    }

    /**
     * A null result only clears buildFlag. In that case the cursors, flags and listeners stay as
     * they were.
     */
    public static final void onLoadNewerMessages(MessageListConsumer consumer, Object it) {
        final LoadNewerResult result = (LoadNewerResult) it;
        if (null == result) {
            ((MessageModel) consumer.target).buildFlag.set(false);
            return;
        }
        List<ChatMessage2> messageList = result.messages;
        ((MessageModel) consumer.target).newerStartCursor = result.startCursor;
        ((MessageModel) consumer.target).newerEndCursor = result.endCursor;
        // diContainer serves as the page limit here, as the logging in onLoadOlderMessages labels
        // it. Example: 25 messages with a limit of 20 keep subList(5, 25), the last 20, and set
        // aiLivePhotoApi false. With 12 messages, all are kept and it is set true.
        int size = messageList.size();
        if (size > ((MessageModel) consumer.target).diContainer) {
            // subList returns a view backed by result.messages, not a copy.
            messageList = messageList.subList(size - ((MessageModel) consumer.target).diContainer, size);
            ((MessageModel) consumer.target).aiLivePhotoApi = false;
        } else {
            ((MessageModel) consumer.target).aiLivePhotoApi = true;
        }
        ((MessageModel) consumer.target).darkCardColors.getLogger().info("MessageModel loadNewerMessageList onCallback");
        ((MessageModel) consumer.target)
                .darkCardColors.getLogger()
                .info(StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("MessageModel onPerformLoadNewer, result:")
                        .append(messageList.size())));
        ((MessageModel) consumer.target).buildFlag.set(false);
        ((MessageModel) consumer.target)
                .notifyNewerLoaded(messageList, true);
        // A page shorter than the limit chains another performLoadNewer after the notification. A
        // trimmed page equals the limit, so it never chains. Example: 12 < 20 loads again.
        if (messageList.size() < ((MessageModel) consumer.target).diContainer) {
            ((MessageModel) consumer.target).darkCardColors.getLogger()
                    .info("MessageModel onPerformLoadNewer, less than limit, loadNewer");
            ((MessageModel) consumer.target).performLoadNewer();
        }
    }

    /**
     * buildFlag is cleared before anything else, so a later load is no longer blocked even if this
     * handler throws afterwards.
     */
    public static final void onLoadOlderMessages(MessageListConsumer consumer, Object it) {
        final List<ChatMessage2> messageList = (List<ChatMessage2>) it;
        ((MessageModel) consumer.target).buildFlag.set(false);
        int size = null != messageList ? messageList.size() : 0;
        ((MessageModel) consumer.target)
                .darkCardColors.getLogger()
                .info(StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("MessageModel loadOlderMessageList onCallback, resultSize:")
                        .append(size)
                        .append(", pageLimit:")
                        .append(((MessageModel) consumer.target).diContainer)
                        .append(", previewMode=")
                        .append(((MessageModel) consumer.target).creationVmLazy)
                        .append(", mUptoOldest=")
                        .append(((MessageModel) consumer.target).editStickerScene)));
        // Null means the read did not happen and is reported as SKIPPED. Unlike the other paths,
        // it does not ask for more older messages.
        if (null == messageList) {
            ((MessageModel) consumer.target).notifyOlderLoaded(null, ReadState.SKIPPED);
        } else {
            if (!messageList.isEmpty()) {
                ((MessageModel) consumer.target)
                        .notifyOlderLoaded(messageList, ReadState.SUCCESS);
            }
            // An empty list still counts as short: 0 < 20 calls loadMoreOlder with no
            // notification. A list of 8 notifies SUCCESS and then also loads more from the current
            // anchor.
            if (size < ((MessageModel) consumer.target).diContainer) {
                ((MessageModel) consumer.target).loadMoreOlder(((MessageModel) consumer.target).getAnchor());
            }
        }
    }

    @Override
    public final void accept(Object value) {
        // Each case returns right after its handler, so exactly one handler runs per value.
        switch (this.type) {

            case 0:
                onSaveMessage(this, value);
                return;

            case 1:
                onConversationListLoaded(this, value);
                return;

            case 2:
                onBrowserInitList(this, value);
                return;

            case 3:
                onBrowserLoadNewer(this, value);
                return;

            case 4:
                onBrowserLoadOlder(this, value);
                return;

            case 5:
                runCallback(this, value);
                return;

            case 6:
                deliverSuccess(this, value);
                return;

            case 7:
                forwardSuccess(this, value);
                return;

            case 8:
                onLoadNewerMessages(this, value);
                return;

            case 9:
                onLoadOlderMessages(this, value);
                return;

            case 10:
                onGapResolved(this, value);
                return;

            default: return;

        }
    }
}
