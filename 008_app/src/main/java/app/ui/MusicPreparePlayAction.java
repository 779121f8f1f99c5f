/*
 * One-argument callback that takes a Boolean and posts a MusicPreparePlayTask, built from the
 * captured model, label and view, to DelayedExecutor with a delay of 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.music.VerticalMusicView;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicPreparePlayAction extends Lambda implements Function1 {
    public final MusicModel model;
    public final String label;
    public final VerticalMusicView view;

    /**
     * The argument is cast and unboxed, but true and false lead to the same post; null throws
     * NullPointerException and a non-Boolean throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        DelayedExecutor.post(0L, new MusicPreparePlayTask(this.model, this.label, this.view));
        return Unit.INSTANCE;
    }

    public MusicPreparePlayAction(MusicModel musicModel, String str, VerticalMusicView verticalMusicView) {
        super(1);
        this.model = musicModel;
        this.label = str;
        this.view = verticalMusicView;
    }
}
