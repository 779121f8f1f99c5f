/*
 * Wraps an optional PlayStateListener and also reports completion through a Boolean callback when
 * playback ends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardingPlayListener implements PlayStateListener {
    public final PlayStateListener delegate;
    public final Function1<Boolean, Unit> callback;

    public ForwardingPlayListener(PlayStateListener delegate, Function1<? super Boolean, Unit> callback) {
        this.delegate = delegate;
        this.callback = (Function1<Boolean, Unit>)callback;
    }

    @Override
    public final void onPlayStart() {
        PlayStateListener lv = this.delegate;
        if (lv != null) {
            lv.onPlayStart();
        }
    }

    @Override
    public final void onPlayEnd() {
        PlayStateListener lv = this.delegate;
        if (lv != null) {
            lv.onPlayEnd();
        }
        this.callback.invoke(Boolean.TRUE);
    }
}
