/*
 * Configures a fake message that matches message type 1, with order 2, span 3 and priority 2, and
 * always supplies the shared FakeTypingMsgContent. It is shown only while the feature toggle is
 * off. reset and onShown do nothing, so no per-message state is kept.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Collections;
import java.util.Set;

public final class FakeMessageConfig implements FakeMsgContent2 {
    /**
     * The set is immutable and holds one element, so callers cannot add types through getMsgTypes.
     */
    public final Set<Integer> typeSet = Collections.singleton(Integer.valueOf(1));

    @Override
    public final boolean shouldShow(MsgWrapper msgWrapper) {
        // The message argument is ignored; the toggle alone decides.
        return !FeatureToggles.isEnabled();
    }

    @Override
    public final int getOrder() {
        return 2;
    }

    @Override
    public final Set<Integer> getMsgTypes() {
        return this.typeSet;
    }

    @Override
    public final int getSpan() {
        return 3;
    }

    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final FakeMsgContent getContent(MsgWrapper msgWrapper) {
        return FakeTypingMsgContent.INSTANCE;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onShown(MsgWrapper msgWrapper, ChatMessage chatMessage) {
    }
}
