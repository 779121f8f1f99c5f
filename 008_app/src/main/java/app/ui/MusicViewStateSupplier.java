/*
 * Supplier that reports whether the music area of the given view is visible, reading the view live
 * on each call rather than caching a value.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.music.VerticalMusicView;

import kotlin.jvm.functions.Function0;

public final class MusicViewStateSupplier extends LambdaBase implements Function0<Boolean> {
    public final VerticalMusicView view;

    public MusicViewStateSupplier(VerticalMusicView verticalMusicView) {
        super(0);
        this.view = verticalMusicView;
    }

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(view.isMusicVisible());
    }
}
