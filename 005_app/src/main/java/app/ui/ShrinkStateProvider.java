/*
 * Thin adapter that exposes a video shrink ability's shrunk flag and size setter to scroll
 * callbacks; with a null ability, getShrunkState returns null rather than false and setShrinkSize
 * does nothing.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;

public final class ShrinkStateProvider
        implements ScrollStateListener {
    public final VideoShrinkAbility ability;

    /**
     * Returning null tells callers the state is unknown, which is distinct from a false answer
     * meaning not shrunk.
     */
    @Override
    public final Boolean getShrunkState() {
        Boolean shrunk = null;
        VideoShrinkAbility videoShrinkAbility;
        if ((videoShrinkAbility = this.ability) != null) {
            shrunk = videoShrinkAbility.isShrunk();
        }
        return shrunk;
    }

    public ShrinkStateProvider(final VideoShrinkAbility ability) {
        super();
        this.ability = ability;
    }

    @Override
    public final void setShrinkSize(int showHeight, int offset) {
        VideoShrinkAbility videoShrinkAbility;
        if ((videoShrinkAbility = this.ability) != null) {
            videoShrinkAbility.setShrinkSize(showHeight, offset);
        }
    }
}
