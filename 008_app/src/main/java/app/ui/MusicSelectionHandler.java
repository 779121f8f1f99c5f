/*
 * Reacts to a Boolean result by posting a MusicRequestAction, built from the captured music, music
 * view and parameter map, to MainHandler with a delay of 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.music.VerticalMusicView;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicSelectionHandler extends LambdaBase implements Function1<Boolean, Unit> {
    public final MusicModel music;
    public final VerticalMusicView musicView;
    public final Map<String, String> params;

    public MusicSelectionHandler(MusicModel music, VerticalMusicView musicView, Map<String, String> params) {
        super(1);
        this.music = music;
        this.musicView = musicView;
        this.params = params;
    }

    @Override
    public Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        MainHandler.postDelayed(0L, new MusicRequestAction(music, musicView, params));
        return Unit.INSTANCE;
    }
}
