/*
 * Declares the conversation store contract: look up conversations by string id, short numeric id
 * or list of ids; query, load, fetch from the server, sync, modify and delete them; and manage
 * listeners and list loaders. Most loading and changing calls return void and report through
 * callback parameters, while the getters return conversations or lists directly. The Companion
 * field exposes the ServiceRegistry2 singleton through the interface itself.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface ImMessageStore {
    /**
     * As an interface field it is implicitly public static final, so callers reach it as
     * ImMessageStore.Companion without an instance.
     */
    ServiceRegistry2 Companion = ServiceRegistry2.INSTANCE;

    Conversation getConversation(String conversationId);

    ApiResult<ConversationQueryResult> queryConversations(ConversationQuery2 conversationQuery);

    void updateConversation(String conversationId);

    List<Conversation> getAllConversations();

    void loadConversations(List conversationIds, boolean forceRefresh, Map extras, ConversationCallback2 callback);

    /**
     * Keyed by the long short id, unlike the string-keyed methods; updateMemberRoles uses the same
     * key, and getConversationByShortId takes it boxed.
     */
    void setConversationValue(long conversationShortId, String value);

    List<Conversation> getCachedConversations();

    void modifyConversations(List added, List updated, List removed, Boolean notify, ConversationModifyCallback callback);

    void applySettings(Map settings, ConversationMapCallback callback);

    void searchConversations(int type, List ids, String keyword, Map extras, String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue, Boolean flag, MessageFilter2 filter);

    void setActive(boolean active);

    void updateMemberRoles(long conversationShortId, MessageRole role, MemberRole[] memberRoles, Boolean notify, MemberUpdateCallback callback);

    ConversationStatistic getStatistic();

    long getCursor();

    void addListener(ConversationListener3 listener);

    void fetchConversations(List conversationIds, ConversationCallback callback);

    /**
     * createLoadTask and hasLoadTask take the same cursor, count and query arguments, and
     * cancelLoadTask takes the task that createLoadTask returns.
     */
    ConversationLoadTask createLoadTask(long cursor, int count, LegacyConversationQuery query);

    void getConversationAsync(String conversationId, long shortId, int type, ResponseCallback<Conversation> callback);

    void registerListLoader(ChatListLoader loader);

    void requestConversationId(String key, ResponseCallback<String> callback);

    List<Conversation> getConversations(List<String> conversationIds);

    Conversation findConversation(String conversationId);

    void unregisterListLoader(ChatListLoader loader);

    boolean hasLoadTask(long cursor, int count, LegacyConversationQuery query);

    void cancelLoadTask(ConversationLoadTask task);

    void addConversationListener(ConversationListener listener);

    void loadConversationPage(int count, ResponseCallback callback, String source);

    void deleteConversations(List conversationIds, ConversationCallback2 callback);

    void saveConversation(Conversation conversation);

    List<Conversation> getLocalConversations(List<String> conversationIds);

    Conversation getConversationByShortId(Long shortId);

    void syncConversations(List added, List updated, List removed, Boolean notify, ConversationCallback2 callback);

    List<Conversation> getRecentConversations();

    void loadConversation(String conversationId, ResponseCallback<Conversation> callback);

    void loadConversationList(ResponseCallback callback, List conversationIds, boolean forceRefresh);

    void removeConversationListener(ConversationListener listener);

    void refreshConversation(String conversationId, ResponseCallback<Conversation> callback);

    void fetchConversationsFromServer(List conversationIds, ConversationCallback callback);
}
