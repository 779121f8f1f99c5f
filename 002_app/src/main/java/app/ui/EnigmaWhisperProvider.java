/*
 * Delegate for the "enigma_whisper_common" view type whose layout depends on the screen context's
 * alternate-layout flag: one layout when the flag is set, another when it is not. The holder
 * receives the inflated view twice, along with that same flag, the holder options and the anchor
 * flag.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import online.lihon.tiktok.R;

public final class EnigmaWhisperProvider extends ExtendedDelegateBase {
    @Override
    public final int getLayoutId() {
        if (getScreenContext().useAltLayout) {
            return R.layout.go0;
        }
        return R.layout.go1;
    }

    @Override
    public final LayoutInflater wrapInflater(LayoutInflater inflater) {
        return LayoutInflaterHelper.wrap(inflater);
    }

    @Override
    public final String getViewTypeName() {
        return "enigma_whisper_common";
    }

    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        return new EnigmaWhisperViewHolder(view, view, getScreenContext().useAltLayout, getScreenContext().holderOptions, getScreenContext().isAnchor);
    }
}
