/*
 * Conversation observer tied to one QuickShareButtonAssem. It passes a conversation to
 * assem.updateConversation only when that conversation is created or updated. Every other callback
 * is an empty body, so deletions, dissolutions, member changes, loads and errors never reach the
 * assem. The observer reports priority 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem;

import java.util.List;
import java.util.Map;

public final class QuickShareEventListener implements ConversationObserver {
    /**
     * The assem that receives every forwarded conversation. It is fixed at construction and is
     * never replaced.
     */
    public final QuickShareButtonAssem assem;
    
    public QuickShareEventListener(final QuickShareButtonAssem assem) {
        this.assem = assem;
    }
    
    @Override
    public final void onConversationDeleted(final Conversation conversation) {
    }
    
    @Override
    public final void onConversationUpdated(final Conversation conversation) {
        // An updated conversation goes through the same updateConversation path as a newly created
        // one, so the assem handles both alike.
        this.assem.updateConversation(conversation);
    }
    
    @Override
    public final void onMembersAdded(final List<ConversationMember> list) {
    }
    
    @Override
    public final void onMembersRemoved(final List<ConversationMember> list) {
    }
    
    @Override
    public final void onMembersUpdated(final List<ConversationMember> list) {
    }
    
    @Override
    public final void onMembersLoaded(final String s, final List<ConversationMember> list) {
    }
    
    @Override
    public final void onConversationChanged(final int n, final Conversation conversation) {
    }
    
    @Override
    public final void onConversationDissolved(final Conversation conversation) {
    }
    
    @Override
    public final void onConversationCreated(final Conversation conversation) {
        this.assem.updateConversation(conversation);
    }
    
    @Override
    public final void onError(final int n, final String s) {
    }
    
    @Override
    public final void onConvInfoUpdated(final ConvInfo convInfo) {
    }
    
    @Override
    public final void onMembersResult(final int n, final String s, final List list) {
    }
    
    @Override
    public final int getPriority() {
        // A constant priority of 0, which the observer reports on every call.
        return 0;
    }
    
    @Override
    public final void onConversationsLoaded(final Map<String, Conversation> map) {
    }
}
