/*
 * Declares the read side for conversation members. Each fetch method takes its inputs plus a
 * continuation typed for an SdkResult of ConversationMember data and returns Object, while
 * clearCache, getUnreadCount and getEvents are plain synchronous calls.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import X._03X3;

public interface ConversationDataSource {
    Object fetchConversationList(String str, _03X3<? super SdkResult<List<ConversationMember>>> continuation);

    Object fetchConversationMembers(String str, _03X3<? super SdkResult<List<ConversationMember>>> continuation);

    Object fetchConversationsByIds(String str, List<Long> list, Map<String, String> map, _03X3<? super SdkResult<List<ConversationMember>>> continuation);

    Object fetchConversationsByQuery(ConversationQuery3 conversationQuery3, _03X3<? super SdkResult<List<ConversationMember>>> continuation);

    Object fetchMember(String str, String str2, _03X3<? super SdkResult<ConversationMember>> continuation);

    void clearCache(String str);

    int getUnreadCount(String str);

    /**
     * Unlike the other fetch methods, sendRequest uses raw List, Map and continuation types, so
     * its signature does not fix the result type.
     */
    Object sendRequest(int i, String str, List list, Map map, _03X3 continuation);

    Object updateConversationSetting(String str, long j, MemberUpdateParams memberUpdateParams, _03X3<? super SdkResult<ConversationMember>> continuation);

    EventStream<DataSourceEvent> getEvents();
}
