/*
 * ChatMessageHandler that gives fixed answers: type 1, a count range of 1 to 3, no recall for any
 * message, and null for the message-type set. clear and onBind change no state.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Set;

/**
 * 假消息处理
 */
public final class FakeMsgHandler implements ChatMessageHandler {
    @Override
    public final int getMaxCount() {
        return 3;
    }

    @Override
    public final int getMinCount() {
        return 1;
    }

    @Override
    public final boolean canRecall(MsgWrapper msgWrapper) {
        return false;
    }

    @Override
    public final void clear() {

    }

    public final FakeMsgContent toFakeMsgContent(MsgWrapper msgWrapper) {
        // Unchecked cast: a wrapper whose content is not a FakeMsgContent throws
        // ClassCastException.
        return (FakeMsgContent) msgWrapper.content;
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final Set<Integer> getMsgTypes() {
        // Callers receive null here, not an empty set.
        return null;
    }

    @Override
    public final void onBind(MsgWrapper msgWrapper, ChatMessage2 chatMessage2) {
        boolean isSocialModel = msgWrapper.content instanceof AIGCSocialModel;
    }
}
