/*
 * Zero-argument function that builds a new CollageLayoutState from a Size made of the session's
 * width and height.
 */
package app.ui;

import com.bytedance.ies.cutsame.util.Size;

import kotlin.jvm.functions.Function0;

public final class CutSameSizeProvider extends Lambda implements Function0 {
    public final CutSameSession session;

    @Override
    public final Object invoke() {
        // The width field and getHeight() are both read at invoke time, so the size reflects the
        // session's current values.
        return new CollageLayoutState(new Size(this.session.width, this.session.getHeight()));
    }

    public CutSameSizeProvider(CutSameSession cutSameSession) {
        super(0);
        this.session = cutSameSession;
    }
}
