/*
 * Supplies a log line for an opponent gifts message. The text is assembled from the message's
 * string form on each get call, not at construction.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

public final class LinkMicOpponentGiftsLog<T> implements LazyProvider {
    public final IMessage message;

    public LinkMicOpponentGiftsLog(IMessage message) {
        this.message = message;
    }

    @Override
    public final Object get() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("LinkMicOpponentGifts: ");
        sb.append(this.message);
        return StringBuilderUtils.release(sb);
    }
}
