/*
 * Four-argument playback-change callback that forwards selected, start, end and duration to the
 * onChanged handler in the host fragment's PlaybackCallbacks2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PlaybackForwarder extends Lambda implements Combiner3<Boolean, Integer, Integer, Long, Unit> {

    public final StickerEditHost host;

    public PlaybackForwarder(StickerEditHost host) {
        super(4);
        this.host = host;
    }

    @Override
    public final Unit invoke(Boolean selected, Integer start, Integer end, Long duration) {
        // Unboxing throws on a null selected flag before anything is forwarded. Start, end and
        // duration are passed along as received.
        boolean selectedBoolean = selected.booleanValue();
        ((Combiner3) ((PlaybackCallbacks2) ((BaseEditFragment) this.host).getCallbacks()).onChanged).invoke(Boolean.valueOf(selectedBoolean), start, end, duration);
        return Unit.INSTANCE;
    }

}
