/*
 * Stateless fake message content whose type is always 4047; the shared INSTANCE saves callers from
 * allocating copies.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class FakeTypingMsgContent implements FakeMsgContent {
    public static final FakeTypingMsgContent INSTANCE = new FakeTypingMsgContent();

    @Override
    public final int getMsgType() {
        return 4047;
    }
}
