/*
 * Declares remote updates to conversation settings. The single-conversation calls (category, ext,
 * members, mute) complete with an SdkResult of Conversation. The list-based updateSettings and
 * updateSettingsBatch complete with a list of SetConversationSettingInfoResponseBody.
 */
package app.ui;

import com.bytedance.im.core.proto.SetConversationSettingInfoResponseBody;

import java.util.List;
import java.util.Map;

import X._03X3;

public interface ConversationSettingsRemote {
    Object updateCategory(String str, ConversationCategory conversationCategory, _03X3<? super SdkResult<Conversation>> continuation);

    /**
     * updateExt takes its continuation before the trailing boolean and uses raw Map and
     * continuation types.
     */
    Object updateExt(String str, Map map, _03X3 continuation, boolean z);

    Object updateMembers(String str, List<String> list, List<String> list2, Boolean bool, _03X3<? super SdkResult<Conversation>> continuation);

    Object updateMute(String str, boolean z, _03X3<? super SdkResult<Conversation>> continuation);

    Object updateSettings(List<String> list, List<String> list2, List<String> list3, Boolean bool, _03X3<? super SdkResult<List<SetConversationSettingInfoResponseBody>>> continuation);

    Object updateSettingsBatch(List<String> list, boolean z, Map<String, String> map, _03X3<? super SdkResult<List<SetConversationSettingInfoResponseBody>>> continuation);
}
