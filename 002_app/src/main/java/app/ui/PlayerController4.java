/*
 * Contract for a controller over several player instances. It sets the source, surface, options
 * and mute state, and binds or unbinds listeners with options. It also looks up the current,
 * primary and active players or lists of them, and has clean, reset and release calls.
 */
package app.ui;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.List;

public interface PlayerController4 {
    void resetState();

    void setOptions(PlayerOptions options);

    @InternalApi
    PlayerInstance getCurrentPlayer();

    void setSource(PlaySource source);

    PlayerInstance getPrimaryPlayer();

    void setSurface(Surface surface);

    PlayerInstance getActivePlayer();

    void clean2();

    void bindPlayer(PlayerListener3 playerListener3, BindOptions bindOptions);

    List<PlayerInstance> getPlayers();

    void unbindPlayer(PlayerListener3 playerListener3, BindOptions bindOptions);

    void bindPlayerWithListener(PlayerListener3 playerListener3, OnUIPlayListener onUIPlayListener, BindOptions bindOptions);

    List<PlayerInstance> getAllPlayers();

    void prepareAll();

    void clean();

    void release();

    void setMute(boolean mute);
}
