/*
 * One-argument callback that records the received EffectEventLogger event and then reloads the
 * view's list.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.music.VerticalMusicView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicViewLoadAction extends Lambda implements Function1 {
    public final VerticalMusicView view;

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to EffectEventLogger first, so any other type fails before the
        // reload.
        EffectEventLogger.recordEvent((EffectEventLogger) obj);
        this.view.reloadList();
        return Unit.INSTANCE;
    }

    public MusicViewLoadAction(VerticalMusicView view) {
        super(1);
        this.view = view;
    }
}
