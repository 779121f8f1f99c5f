/*
 * Keeps a ChatViewModel's per-message progress, and the conversations that show it, current as
 * messages load or change. The two active callbacks drop null or empty batches and launch a task
 * in the view model's lifecycle scope carrying this listener and the list. updateMessageProgress
 * writes the view model's lastProgress, progressCreatedAt and pendingCreatedAt maps, keyed through
 * progressConversationIds and pendingConversationIds. For each tracked message it records
 * progress, updates status, marks the message read, reports progress and refreshes each linked
 * conversation.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.agilelogger.ALog;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * 监听消息状态变化，计算进度并通知相关会话更新
 */
public final class MessageStatusListener implements DraftBoxListener {
    /**
     * Owner of every map touched here and of the lifecycle scope the tasks run in; the listener
     * keeps no state of its own.
     */
    public final ChatViewModel chatViewModel;

    public MessageStatusListener(ChatViewModel chatViewModel) {
        this.chatViewModel = chatViewModel;
    }

    /**
     * Each message is checked against the progress map and the pending map independently, so a
     * message in both triggers two rounds of refreshes; source only labels log lines.
     */
    public final void updateMessageProgress(String source, List<? extends ChatMessage2> messages) {
        if (messages.isEmpty()) {
            return;
        }
        ChatViewModel viewModel = chatViewModel;
        for (ChatMessage2 message : messages) {
            long msgId = message.getMsgId();
            // Messages not keyed in progressConversationIds skip all progress handling, and a null
            // parse result skips it too.
            if (viewModel.progressConversationIds.containsKey(msgId)) {
                MessageProgress progress = viewModel.parseProgress(message);
                if (progress != null) {
                    // prev is read before the put below, so it holds the earlier update and drives
                    // the change check in the conversation loop.
                    MessageProgress prev = viewModel.lastProgress.get(msgId);
                    ALog.i("AIRemixChatListPageComponent", "progressUpdate source=" + source + "  msgId=" + msgId
                            + " status=" + progress.status + " progress=" + progress.progress);
                    viewModel.lastProgress.put(msgId, progress);
                    viewModel.progressCreatedAt.put(msgId, message.getCreatedAt());
                    viewModel.updateStatus(msgId, message.getCreatedAt(), progress.status);

                    Integer completedType = MessageStatus.COMPLETED.getType();
                    // getType() may return null, in which case that status never matches; only
                    // COMPLETED or FAILED can lead to a read mark.
                    boolean isCompleted = completedType != null && progress.status == completedType.intValue();
                    Integer failedType = MessageStatus.FAILED.getType();
                    boolean isFailed = failedType != null && progress.status == failedType.intValue();

                    // 当前所在会话中的消息完成或失败时标记为已读
                    if (isCompleted || isFailed) {
                        String currentConvId = CurrentConversation.conversationId;
                        // The read mark needs a current conversation id that is among this
                        // message's tracked conversations: current A with set {A, B} marks read,
                        // while set {B} does not.
                        if (currentConvId != null) {
                            Set<String> conversationIds = viewModel.progressConversationIds.get(msgId);
                            if (conversationIds != null && conversationIds.contains(currentConvId)) {
                                ALog.i("AIRemixChatListPageComponent",
                                        "Bot message status changed to success while in chat page, marking read: " + msgId);
                                ReadReceiptManager.markRead(msgId);
                            }
                        }
                    }

                    // Reporting happens on every parsed update, changed or not, and only when a
                    // reporter exists; the task id is looked up per message.
                    ProgressReporter reporter = viewModel.getProgressReporter();
                    if (reporter != null) {
                        String taskId = viewModel.getTaskId(msgId);
                        reporter.reportProgress(progress.current, progress.total, progress.progress, taskId);
                    }
                    Set<String> convIds = viewModel.progressConversationIds.get(msgId);
                    // A missing conversation set becomes empty, so nothing is logged or refreshed
                    // for it.
                    if (convIds == null) {
                        convIds = SetsKt.emptySet();
                    }
                    for (String convId : convIds) {
                        // Logs only on change: with prev status 2 and progress 40, a new 2 and 40
                        // skips the log while 2 and 55 logs, and a first update with no prev
                        // always logs. The refresh below runs either way.
                        boolean shouldLog = prev == null || prev.status != progress.status || prev.progress != progress.progress;
                        if (shouldLog) {
                            ConversationInfo info = viewModel.conversationInfos.get(convId);
                            String name = info != null ? info.name : null;
                            ALog.i("AIRemixChatListPageComponent", "progressUpdate source=" + source + " convId=" + convId
                                    + " name=" + name + " msgId=" + msgId + " status=" + progress.status
                                    + " progress=" + progress.progress);
                        }
                        viewModel.refreshConversation(convId, null);
                    }
                }
            }
            // Pending messages only get their creation time recorded and their conversations
            // refreshed; no progress is parsed for them.
            if (viewModel.pendingConversationIds.containsKey(msgId)) {
                viewModel.pendingCreatedAt.put(msgId, message.getCreatedAt());
                Set<String> convIds = viewModel.pendingConversationIds.get(msgId);
                if (convIds == null) {
                    convIds = SetsKt.emptySet();
                }
                for (String convId : convIds) {
                    viewModel.refreshConversation(convId, null);
                }
            }
        }
    }

    @Override
    public final void onMessagesLoaded(List<ChatMessage2> messages, int total, LoadCallback2 loadCallback) {
        List<ChatMessage2> list = messages == null ? CollectionsKt.<ChatMessage2>emptyList() : messages;
        if (list.isEmpty()) {
            return;
        }
        // Work moves off the callback into a coroutine in the view model's lifecycle scope; the
        // task gets this listener and the non-empty list.
        CoroutineLaunchers.launchDefault(LifecycleOwnerKt.getLifecycleScope(chatViewModel), null, null,
                new LoadedMessagesProgressTask(this, list, null), 3);
    }

    @Override
    public final void onMessagesChanged(ChatMessageEvent2 event, List<? extends ChatMessage2> messages,
            Map<String, Map<String, String>> extra, int changeType) {
        List<? extends ChatMessage2> list = messages == null ? CollectionsKt.<ChatMessage2>emptyList() : messages;
        if (list.isEmpty()) {
            return;
        }
        // Same as onMessagesLoaded, with a separate task type for changed batches; event, extra
        // and changeType are not passed on.
        CoroutineLaunchers.launchDefault(LifecycleOwnerKt.getLifecycleScope(chatViewModel), null, null,
                new ChangedMessagesProgressTask(this, list, null), 3);
    }

    /**
     * All remaining callbacks are empty, so added, synced, sent or removed messages do not update
     * progress here.
     */
    @Override
    public final void onMessagesUpdated(List<? extends ChatMessage2> addedMessages,
            List<? extends ChatMessage2> changedMessages) {}

    @Override
    public final void onMessagesResolved(List<ChatMessage2> messages, Resolver2 resolver) {}

    @Override
    public final void onMessageInserted(ChatMessage2 message) {}

    @Override
    public final void onConversationChanged(String conversationID) {}

    @Override
    public final void onMessagesSynced(List<ChatMessage2> chatMessages, boolean isOffline) {}

    @Override
    public final void onMessageStatusChanged(ChatMessage2 message, int offset) {}

    @Override
    public final void onMessageRemoved(ChatMessage2 message) {}

    @Override
    public final void onListenerAdded(DraftBoxListener listener) {}

    @Override
    public final void onMessageChange(int totalAddedCount, MessageChange change, ChatMessage2 newMessage) {}

    @Override
    public final void onMessageUpdated(ChatMessage2 message, boolean removeParse) {}

    @Override
    public final void onLoadFailed(ChatMessageEvent2 event, int errorCode, ErrorInfo6 errorInfo) {}

    @Override
    public final void onMessagesRemoved(List<? extends ChatMessage2> removedMessages) {}

    @Override
    public final void onMessagesDeleted(ChatMessageEvent2 event, ChatMessage2 removedMessage,
            Map<String, List<Message2>> messagesDeleted, Map<String, List<Message2>> cascadedMessages,
            Long expiredCount, Long rejectedCount) {}

    @Override
    public final void onListenerRemoved(DraftBoxListener listener) {}

    @Override
    public final void onSyncStateChanged(int changeType, String changeDesc, List changeCharges, Long duration) {}

    @Override
    public final void onMessageSent(ChatMessage2 message) {}
}
