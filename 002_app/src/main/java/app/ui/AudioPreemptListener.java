/*
 * Responds to a preemption notice by pausing the audio player reached through the captured helper.
 * The pause uses that helper's playback key and a fixed reason string.
 */
package app.ui;

import java.util.Set;

/** Pauses audio playback when another domain preempts it. */
public final class AudioPreemptListener implements ConflictListener {
    public final CommentPopupHelper player;

    public AudioPreemptListener(CommentPopupHelper player) {
        this.player = player;
    }

    @Override
    public final void onPreempted(BusinessDomain oldDomain, Set newWinners) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("Audio playback preempted by ");
        sb.append(oldDomain);
        sb.append(", lost=");
        sb.append(newWinners);
        sb.append("; pausing player");
        StringBuilderUtils.release(sb);

        // The helper's playbackKey tells the player which playback to pause.
        player.getAudioPlayer().pause(this.player.playbackKey, "preempted_by_voice_call");
    }
}
