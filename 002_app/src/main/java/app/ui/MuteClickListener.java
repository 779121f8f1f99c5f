/*
 * Click handler that toggles mute for one video cell. It writes the new state to the persisted
 * LiveSettings.muteSetting, to the cell's player and to its mute icon.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;

public final class MuteClickListener implements View.OnClickListener {
    public final VideoViewHolder holder;
    public final VideoCardAdapter adapter;

    public MuteClickListener(VideoViewHolder holder, VideoCardAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        VideoPlayer vp = holder.player;
        // With no player the state counts as unmuted, so a click stores true (muted). A muted
        // player gives false, and the player is then unmuted.
        boolean isMuted = vp != null && vp.isMute();
        PersistentValue<Boolean> ps = LiveSettings.muteSetting;
        boolean newMuteState = !isMuted;
        ps.set(newMuteState);

        vp = holder.player;
        if (vp != null) {
            vp.setMute(newMuteState);
        }

        // update the mute icon
        VideoViewHolder h2 = holder;
        TuxIconView iv = h2.muteIcon;
        VideoCardAdapter.setMuteIcon(iv, newMuteState);
    }
}
