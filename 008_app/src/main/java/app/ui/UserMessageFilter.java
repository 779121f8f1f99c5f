/*
 * Predicate keeping chat messages from the user: a message passes only when its messageType is
 * non-null and equals MessageRole.USER's wire value, so messages with no type are dropped.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEChatMessageModel;

import kotlin.jvm.functions.Function1;

public final class UserMessageFilter extends Lambda implements Function1<AIGEChatMessageModel, Boolean> {
    public UserMessageFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(AIGEChatMessageModel message) {
        Integer messageType = message.messageType;
        int wireValue = MessageRole.USER.getWireValue();
        return Boolean.valueOf(messageType != null && messageType.intValue() == wireValue);
    }
}
