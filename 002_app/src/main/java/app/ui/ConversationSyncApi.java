/*
 * Declares sync calls for conversations. syncByType and the fetch methods return Object and report
 * through a continuation, while clear and saveSeq are plain calls keyed by a string.
 */
package app.ui;

import com.bytedance.im.core.proto.SetConversationSettingInfoResponseBody;

import java.util.List;

import X._03X3;

public interface ConversationSyncApi {
    Object syncByType(int i, String str, _03X3 continuation);

    Object fetchConversation(String str, _03X3<? super SdkResult<Conversation>> continuation);

    Object fetchConversationIds(List<String> list, _03X3<? super SdkResult<List<String>>> continuation);

    Object fetchSettings(List<String> list, _03X3<? super SdkResult<List<SetConversationSettingInfoResponseBody>>> continuation);

    void clear(String str);

    void saveSeq(long j, String str);
}
