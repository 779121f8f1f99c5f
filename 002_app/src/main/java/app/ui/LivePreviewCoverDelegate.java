/*
 * Sends cover binding, clicks and unbinding to an optional player controller; when the controller
 * is null, each call does nothing and getPlayerTag returns null. Binding starts playback into the
 * given layout, a click installs a new callback tagged chat_live_cover with the click action, and
 * unbinding releases the player.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

public final class LivePreviewCoverDelegate implements LiveCoverCallback {

    public final PlayerController11 player;

    public LivePreviewCoverDelegate(PlayerController11 controller) {
        this.player = controller;
    }

    @Override
    public final void bindCover(LiveRoomStruct struct, FrameLayout layout) {
        if (this.player != null) {
            // Only the room struct and the layout vary between calls; the first flag is true and
            // the other options are fixed.
            this.player.startPlay(true, struct, layout, false, null, "", false, null);
        }
    }

    public final void onCoverClick(String roomId, boolean isAuto, boolean isForce) {
        if (this.player != null) {
            // Each click installs a fresh callback carrying the room id and both flags.
            this.player.setPlayerCallback(new PlayerCallback("chat_live_cover", "chat_live_cover", "click", roomId, isAuto, isForce));
        }
    }

    @Override
    public final void unbindCover() {
        if (this.player != null) {
            this.player.release();
        }
    }

    @Override
    public final String getPlayerTag() {
        if (this.player != null) {
            return this.player.getPlayerTag();
        }
        return null;
    }
}
