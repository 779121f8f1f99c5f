/*
 * Contract for an effect panel: attach it to a fragment and channel, bind or unbind channels,
 * apply a LiveEffect with a string and an extra n_2 value, and control visibility, interaction,
 * pause, resume, stop, reset and release.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.google.gson.n_2;

public interface EffectPanelController {
    void attach(Fragment fragment, DataChannel dataChannel);

    void prepare();

    void bindChannel(DataChannel dataChannel);

    void setInteractive(boolean z);

    void setVisible(boolean z);

    void unbindChannel(DataChannel dataChannel);

    void stop();

    void reset();

    void release(boolean z);

    void applyEffect(DataChannel dataChannel, LiveEffect liveEffect, String str, n_2 extra);

    void pause();

    void resume();
}
