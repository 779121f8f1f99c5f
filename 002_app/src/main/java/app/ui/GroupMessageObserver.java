/*
 * Observes group message events for a group creation assem and forwards three of them to a posted
 * task: a sent message, a failed send and a conversation result each post a GroupPostRunnable
 * carrying the assem, the conversation and a distinct code (5, 7 and 6). Every other callback is
 * empty, and getType returns 0.
 */
package app.ui;

import app.lambda.GroupPostRunnable;

import com.ss.android.ugc.aweme.msg.GroupCreationAssem;

import java.util.List;

public final class GroupMessageObserver implements AvatarAssets {
    public final GroupCreationAssem assem;

    public GroupMessageObserver(final GroupCreationAssem assem) {
        this.assem = assem;
    }

    /**
     * Code 5 marks a sent message; the same runnable class also receives codes 6 and 7.
     */
    @Override
    public void onMessageSent(Conversation conversation) {
        final Conversation finalConversation = conversation;
        TaskPoster.post(new GroupPostRunnable(assem, finalConversation, 5));
    }

    @Override
    public void onMessageRecalled(Conversation conversation) {
    }

    @Override
    public void onMembersAdded(List<GroupMember> members) {
    }

    @Override
    public void onMembersRemoved(List<GroupMember> members) {
    }

    @Override
    public void onMembersUpdated(List<GroupMember> members) {
    }

    @Override
    public void onConversationUpdated(String convId, List<GroupMember> members) {
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void onMessageFailed(int errCode, Conversation conversation) {
        // Error code 10 is ignored; any other failure posts code 7.
        if (errCode == 10) return;
        final Conversation finalConversation = conversation;
        TaskPoster.post(new GroupPostRunnable(assem, finalConversation, 7));
    }

    @Override
    public void onMessageRead(Conversation conversation) {
    }

    @Override
    public void onMessageDeleted(Conversation conversation) {
    }

    @Override
    public void onError(int errCode, String errMsg) {
    }

    @Override
    public void onResult(ConvInfo info) {
        // A null result, or a result without a conversation, posts nothing.
        if (info == null) return;
        Conversation conversation = info.conversation;
        if (conversation == null) return;
        final Conversation finalConversation = conversation;
        TaskPoster.post(new GroupPostRunnable(assem, finalConversation, 6));
    }

    @Override
    public void onBatchResult(int requestId, String errCode, List results) {
    }
}
