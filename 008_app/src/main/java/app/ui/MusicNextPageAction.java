/*
 * Zero-argument action that moves a VerticalMusicView to the page after the one captured at
 * construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.music.VerticalMusicView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicNextPageAction extends Lambda implements Function0 {
    public final VerticalMusicView view;
    public final int page;

    @Override
    public final Object invoke() {
        // The page is fixed when the action is built, so every call sets the same page; page 2
        // gives setPage(3) each time.
        this.view.setPage(this.page + 1);
        return Unit.INSTANCE;
    }

    public MusicNextPageAction(int i, VerticalMusicView verticalMusicView) {
        super(0);
        this.view = verticalMusicView;
        this.page = i;
    }
}
