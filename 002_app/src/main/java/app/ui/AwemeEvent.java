/*
 * An event that carries an Aweme and an extra string, and can post itself to EventBus4 as a normal
 * or a sticky event.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class AwemeEvent implements IEvent {
    public final Aweme aweme;
    public final String extra;

    public AwemeEvent(Aweme aweme, String extra) {
        this.aweme = aweme;
        this.extra = extra;
    }

    @Override
    public IEvent post() {
        // Both post methods return this, so a caller can build, post and keep the event in one
        // expression.
        EventBus4.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus4.postSticky(this);
        return this;
    }
}
