/*
 * One-argument callback that records the received EffectEventLogger event and then sets the view
 * back to page 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.music.VerticalMusicView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicViewResetAction extends Lambda implements Function1 {
    public final VerticalMusicView view;

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to EffectEventLogger first, so any other type fails before the page
        // reset.
        EffectEventLogger.recordEvent((EffectEventLogger) obj);
        this.view.setPage(0);
        return Unit.INSTANCE;
    }

    public MusicViewResetAction(VerticalMusicView view) {
        super(1);
        this.view = view;
    }
}
