/*
 * Callback that logs the received item through EffectEventLogger and then makes the music area of
 * the view visible.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.music.VerticalMusicView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicViewCallback2 extends LambdaBase implements Function1<CreatorItem, Unit> {
    public final VerticalMusicView view;

    public MusicViewCallback2(VerticalMusicView verticalMusicView) {
        super(1);
        this.view = verticalMusicView;
    }

    @Override
    public Unit invoke(Object builder) {
        // The argument is cast to EffectEventLogger, so any other type fails with a
        // ClassCastException before the view is touched.
        EffectEventLogger.logEvent((EffectEventLogger) builder);
        this.view.setMusicVisible(true);
        return Unit.INSTANCE;
    }
}
