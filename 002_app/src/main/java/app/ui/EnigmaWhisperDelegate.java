/*
 * Serves the extended_enigma_whisper scene: inflates layout gob through a wrapped inflater and
 * builds EnigmaWhisperViewHolder instances with avatar, name and tag switches taken from config.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import online.lihon.tiktok.R;

public final class EnigmaWhisperDelegate extends ExtendedDelegateBase {

    @Override
    public final String getSceneName() {
        return "extended_enigma_whisper";
    }

    /**
     * The same inflated view is passed as both of the first two arguments, so the holder's root
     * and its second view reference are one object.
     */
    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        return new EnigmaWhisperViewHolder(
                view,
                view,
                getConfig().avatarEnabled,
                getConfig().nameEnabled,
                getConfig().tagEnabled
        );
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gob;
    }

    @Override
    public final LayoutInflater wrapInflater(LayoutInflater inflater) {
        return LayoutInflaterHelper.wrap(inflater);
    }
}
