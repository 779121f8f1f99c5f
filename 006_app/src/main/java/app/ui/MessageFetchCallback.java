/*
 * Handles the reply to one message fetch, requested by server id or by local id as fromServer
 * records. A server reply updates the view model's progress, timestamps and status. It may also
 * mark the message read, start processing handling, or reload the conversation. A local reply only
 * records the creation time. On success the id leaves its pending set and onMessageFinished runs.
 * On error the id only leaves its pending set, and onMessageFinished is not called.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;

public final class MessageFetchCallback implements ResponseCallback<ChatMessage2> {
        public final boolean fromServer;
        public final ChatViewModel viewModel;
        public final long msgId;
        public final String conversationId;

        public final void onError(SendError sendError) {
            (this.fromServer ? this.viewModel.pendingServerIds : this.viewModel.pendingLocalIds).remove(this.msgId);
        }
        public final void onSuccess(Object response) {
            ChatMessage2 chatMessage2 = (ChatMessage2) response;
            if (this.fromServer) {
                MessageProgress messageProgress = this.viewModel.buildMessageProgress(chatMessage2);
                // A reply that yields no progress skips all server bookkeeping, but the pending id
                // is still cleared and onMessageFinished still runs below.
                if (messageProgress != null) {
                    this.viewModel.messageProgressMap.put(this.msgId, messageProgress);
                    ALog.i("AIRemixChatListPageComponent", StringBuilderUtils.release(StringBuilderUtils.acquire().append("requestMsgByServerId    msgId=").append(this.msgId).append(" status=").append(messageProgress).append(" conversationId=").append(this.conversationId)));
                    this.viewModel.serverCreatedAtMap.put(this.msgId, chatMessage2.getCreatedAt());
                    this.viewModel.updateMessageStatus(this.msgId, chatMessage2.getCreatedAt(), messageProgress.status);
                    MessageReporter messageReporter = this.viewModel.getMessageReporter();
                    if (messageReporter != null) {
                        String senderId = this.viewModel.getSenderId(this.msgId);
                        messageReporter.reportMessage(messageProgress.messageId, messageProgress.conversationId, messageProgress.role, senderId);
                    }
                    // The mark-read request is consumed whether or not it is honoured. Only
                    // COMPLETED, PARTIAL or FAILED statuses mark the message read, and a status
                    // type that is null matches nothing. Example: a pending id whose status is
                    // PROCESSING is removed from the set but stays unread.
                    if (this.viewModel.pendingMarkReadIds.remove(this.msgId)) {
                        int i = messageProgress.status;
                        boolean shouldMark = true;
                        Integer type = MessageStatus.COMPLETED.getType();
                        if (type == null || i != type.intValue()) {
                            type = MessageStatus.PARTIAL.getType();
                            if (type == null || i != type.intValue()) {
                                type = MessageStatus.FAILED.getType();
                                if (type == null || i != type.intValue()) {
                                    shouldMark = false;
                                }
                            }
                        }
                        ALog.i("AIRemixChatListPageComponent", StringBuilderUtils.release(StringBuilderUtils.acquire().append("pendingMarkBotMsgReadIds resolved msgId=").append(this.msgId).append(" status=").append(messageProgress.status).append(" mark=").append(shouldMark)));
                        if (shouldMark) {
                            ReadReceiptManager.markRead(this.msgId);
                        }
                    }
                    int status = messageProgress.status;
                    Integer createdType = MessageStatus.CREATED.getType();
                    // CREATED and PROCESSING both lead to onProcessingStatus; the two branches
                    // make the same call.
                    if (createdType == null || status != createdType.intValue()) {
                        Integer processingType = MessageStatus.PROCESSING.getType();
                        if (processingType != null && status == processingType.intValue()) {
                            this.viewModel.onProcessingStatus(this.conversationId, this.msgId, chatMessage2, messageProgress);
                        }
                    } else {
                        this.viewModel.onProcessingStatus(this.conversationId, this.msgId, chatMessage2, messageProgress);
                    }
                    Integer completedType = MessageStatus.COMPLETED.getType();
                    // On completion, the conversation is loaded from its last message id only if
                    // that id has no local creation time yet. Once a local fetch has stored it in
                    // localCreatedAtMap, no reload happens.
                    if (completedType != null && messageProgress.status == completedType.intValue()) {
                        ChatListItem5 chatListItem5 = this.viewModel.conversationInfoMap.get(this.conversationId);
                        if (chatListItem5 != null) {
                            Long l = chatListItem5.lastMessageId;
                            if (l != null && !this.viewModel.localCreatedAtMap.containsKey(l)) {
                                this.viewModel.loadConversation(this.conversationId, l, false);
                            }
                        }
                    }
                }
            } else {
                // Local fetches only fill localCreatedAtMap, which the completion check above
                // consults.
                this.viewModel.localCreatedAtMap.put(this.msgId, chatMessage2.getCreatedAt());
            }
            (this.fromServer ? this.viewModel.pendingServerIds : this.viewModel.pendingLocalIds).remove(this.msgId);
            this.viewModel.onMessageFinished(this.conversationId, null);
        }
        public MessageFetchCallback(boolean z, ChatViewModel chatViewModel, long j, String str) {
            this.fromServer = z;
            this.viewModel = chatViewModel;
            this.msgId = j;
            this.conversationId = str;
        }
    }
