/*
 * When invoked, returns a new BPEAHandler on the main looper whose callback is a
 * FollowCardHandlerCallback for the widget. Every call builds a separate handler, and Android's
 * removeMessages only removes messages posted through the same handler.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveFollowCardWidget;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class ProgrammedFollowCardHandlerFactory extends Lambda implements Function0 {
    public final ProgrammedLiveFollowCardWidget widget;

    public ProgrammedFollowCardHandlerFactory(ProgrammedLiveFollowCardWidget widget) {
        super(0);
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        return new BPEAHandler(Looper.getMainLooper(), new FollowCardHandlerCallback(widget));
    }
}
