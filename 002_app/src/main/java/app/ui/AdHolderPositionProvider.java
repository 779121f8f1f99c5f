/*
 * Reports the ad holder's playback position as the total play time stored in its multi-content
 * player holder's progress object.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.AdMultiContentViewHolder;

public final class AdHolderPositionProvider implements PositionProvider {
    public final AdMultiContentViewHolder holder;

    public AdHolderPositionProvider(AdMultiContentViewHolder adMultiContentViewHolder) {
        this.holder = adMultiContentViewHolder;
    }

    @Override
    public final long getCurrentPosition() {
        MultiContentPlayerHolder multiContentPlayerHolder = this.holder.multiContentPlayerHolder;
        if (multiContentPlayerHolder != null) {
            PlayProgress playProgress = multiContentPlayerHolder.playProgress;
            // If either the player holder or its progress object is missing, the method returns 0
            // instead of throwing a NullPointerException.
            return playProgress != null ? playProgress.totalPlayTime : 0;
        }
        return 0L;
    }
}
