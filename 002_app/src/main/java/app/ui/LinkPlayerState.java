/*
 * Pairs a link player's info with whether they are speaking and whether they are muted.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

public final class LinkPlayerState {
    public final boolean isMuted;
    public final boolean isSpeaking;
    public final LinkPlayerInfo playerInfo;

    /**
     * Argument order is info, speaking, muted; swapping the two booleans compiles but inverts the
     * state.
     */
    public LinkPlayerState(LinkPlayerInfo linkPlayerInfo, boolean z, boolean z2) {
        this.playerInfo = linkPlayerInfo;
        this.isSpeaking = z;
        this.isMuted = z2;
    }
}
