/*
 * Declares the conversation API: lookups by string id, numeric id or code, queries that wrap their
 * results in ApiResult, and fetch and update calls that return void and report through a
 * ResponseCallback or a similar callback parameter. It also declares add/remove and
 * register/unregister pairs for listeners and observers. Settings and member sync calls report
 * per-item outcomes as lists of the protobuf SetConversationSettingInfoResponseBody.
 */
package app.ui;

import com.bytedance.im.core.proto.SetConversationSettingInfoResponseBody;
import com.bytedance.im.core.proto.im_biz_ext.BizConvCorePersistentExt;
import com.bytedance.im.core.proto.im_biz_ext.BizConvCoreTransientExt;

import java.util.List;
import java.util.Map;

public interface ConversationApi {
    Conversation getConversation(String conversationId);

    /**
     * Takes the same ConversationQuery2 as queryLocalConversations and queryConversationIds; the
     * three differ only in the result type that ApiResult wraps.
     */
    ApiResult<ConversationQueryResult> queryConversationsV2(ConversationQuery2 query);

    void removeConversation(String conversationId);

    Conversation getConversationById(long id);

    void updateConversationStatus(long id, String status);

    List<ConversationMember> getAllMembers();

    void deleteConversation(String conversationId);

    /**
     * Takes a raw List and a raw Map, so element types are not checked at compile time, and its
     * five String parameters share one type, so argument order is not checked either.
     */
    void syncConversationInfo(int type, List conversationIds, String name, Map extra, String first, String second,
            String third, String fourth, String fifth, Boolean flag, MessageFilter2 filter);

    void setSyncEnabled(boolean enabled);

    void updateMessageMembers(long id, MemberChange change, MemberRole[] roles, Boolean flag, MemberCallback callback);

    ConversationList getConversationList();

    long getLastSyncTime();

    /**
     * ConversationListener3 has an add method here but no matching remove in this interface,
     * unlike the message listeners and loader observers.
     */
    void addListener(ConversationListener3 listener);

    void loadMessages(List members, ConversationCallback callback);

    ConversationListResult getMessageCursor(long id, int count, LegacyConversationQuery query);

    void fetchMessages(String conversationId, long cursor, int count, ResponseCallback<Conversation> callback);

    void registerObserver(ChatListLoader loader);

    void fetchConversationKv(String conversationId, ResponseCallback<String> callback);

    List<Conversation> getConversationsByIds(List<String> conversationIds);

    Conversation getConversationByCode(String code);

    void unregisterObserver(ChatListLoader loader);

    boolean hasMessage(long id, int count, LegacyConversationQuery query);

    List<Conversation> getReadyConversations(List<String> conversationIds);

    boolean saveKvMap(Map<String, String> map);

    void fetchMembers(String conversationId, long cursor, int count, boolean flag,
            ResponseCallback<Conversation> callback);

    void addMessageListener(ConversationMessageListener listener);

    void refreshConversation(String conversationId);

    Map<String, Conversation> getConversationMap();

    void updateConversations(List<Conversation> conversations, Boolean flag,
            ResponseCallback<List<String>> callback);

    void removeMessageListener(ConversationMessageListener listener);

    void deleteConversations(List<String> conversationIds);

    void fetchConversationByTime(long time, ResponseCallback<Conversation> callback);

    void fetchConversation(String conversationId, ResponseCallback<Conversation> callback);

    ApiResult<ConversationCountResult> queryLocalConversations(ConversationQuery2 query);

    void fetchConversationsPage(int type, long cursor, ResponseCallback<Conversation> callback);

    /**
     * ResponseCallback is raw here and in fetchConversationBatch and fetchAllConversations, so
     * these signatures do not fix the callback's result type.
     */
    void fetchConversationsWithExt(int type, long id, ResponseCallback callback,
            BizConvCorePersistentExt persistentExt, BizConvCoreTransientExt transientExt);

    ApiResult<ConversationIdQueryResult> queryConversationIds(ConversationQuery2 query);

    List<Conversation> getPinnedConversations();

    /**
     * Outcomes arrive as a list of SetConversationSettingInfoResponseBody, the same callback type
     * that syncConversationMembers uses.
     */
    void updateConversationSettings(List<String> conversationIds, Boolean flag, Map<String, String> settings,
            ResponseCallback<List<SetConversationSettingInfoResponseBody>> callback);

    void updateConversationTitle(long id, String title);

    void setConversationKvBatch(Map<String, Map<String, String>> map, ResponseCallback<Boolean> callback);

    Conversation findConversation(String conversationId);

    void syncConversationMembers(List<Conversation> conversations, List<String> first, List<String> second,
            Boolean flag, ResponseCallback<List<SetConversationSettingInfoResponseBody>> callback);

    void fetchConversationDetail(String conversationId, ResponseCallback<Conversation> callback);

    void fetchConversationBatch(List conversationIds, ResponseCallback callback);

    void fetchAllConversations(ResponseCallback callback);

    List<Conversation> getUnreadConversations();

    void fetchConversationKvs(List<String> conversationIds, ResponseCallback<List<String>> callback);
}
