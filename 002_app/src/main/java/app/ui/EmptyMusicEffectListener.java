/*
 * Music effect listener whose callbacks all do nothing. isActive always returns false, so callers
 * that check it treat this listener as inactive.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EmptyMusicEffectListener implements MusicEffectListener2 {

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onMusicEffectChanged(MusicModel musicModel, Effect effect) {
    }

    @Override
    public final void onRelease() {
    }
}
