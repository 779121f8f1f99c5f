/*
 * Immutable values for one star comment send, read by StarCommentSendFailHandler for event fields,
 * wallet handling and error reporting. The listener sits behind a WeakReference so these params do
 * not keep it alive, which means callers must check get() for null.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class StarCommentSendParams {
    public final long id;
    public final String text;
    public final String sessionId;
    public final int gearType;
    public final long amount;
    public final long price;
    public final int mode;
    public final boolean enabled;
    public final String source;
    public final String enterFrom;
    public final WeakReference<StarCommentSendListener> listenerRef;

    public StarCommentSendParams(long id, String text, String sessionId, int gearType, long amount, long price, int mode, boolean enabled, String source, String enterFrom, WeakReference<StarCommentSendListener> listenerRef) {
        this.id = id;
        this.text = text;
        this.sessionId = sessionId;
        this.gearType = gearType;
        this.amount = amount;
        this.price = price;
        this.mode = mode;
        this.enabled = enabled;
        this.source = source;
        this.enterFrom = enterFrom;
        this.listenerRef = listenerRef;
    }
}
