/*
 * One-argument callback that records the received EffectEventLogger event and then makes the
 * view's header visible.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.music.VerticalMusicView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicViewShowAction extends Lambda implements Function1 {
    public final VerticalMusicView view;

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to EffectEventLogger first, so any other type fails before the
        // header is shown.
        EffectEventLogger.recordEvent((EffectEventLogger) obj);
        VerticalMusicView.setHeaderVisible(this.view, true);
        return Unit.INSTANCE;
    }

    public MusicViewShowAction(VerticalMusicView view) {
        super(1);
        this.view = view;
    }
}
