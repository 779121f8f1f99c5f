/*
 * Event-bus event carrying a sticker source. post and postSticky hand the event to EventBus4 and
 * return it for chaining, and equality and hashing depend only on the source.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StickerCreateCompleteEvent implements IEvent {
    public final StickerSource source;

    public StickerCreateCompleteEvent() {
        // The no-argument constructor chains through the int overload, so it ends up with the
        // VIDEO_STICKER source.
        this(0);
    }

    // Default-argument constructor; the argument is ignored.
    public StickerCreateCompleteEvent(int unused) {
        this(StickerSource.VIDEO_STICKER);
    }

    public StickerCreateCompleteEvent(StickerSource stickerSource) {
        this.source = stickerSource;
    }

    @Override
    public final IEvent post() {
        EventBus4.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus4.postSticky(this);
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerCreateCompleteEvent)) {
            return false;
        }
        StickerCreateCompleteEvent otherEvent = (StickerCreateCompleteEvent) other;
        // Sources are compared with ==, so two events are equal only when they hold the identical
        // source object.
        return this.source == otherEvent.source;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderPool.obtain().append("StickerCreateCompleteEvent(source=").append(this.source).append(')');
        return StringBuilderPool.release(sb);
    }
}
