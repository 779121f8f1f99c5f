/*
 * Forwards drag deltas to the video shrink ability with one config built at construction, and
 * ignores drags when no ability was given.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;

public final class ShrinkDragListener
        implements ShowHeightChangeListener {
    public final VideoShrinkAbility ability;
    public final ShrinkConfig config;

    @Override
    public final void onDrag(float deltaX, float deltaY) {
        VideoShrinkAbility videoShrinkAbility;
        if ((videoShrinkAbility = this.ability) != null) {
            videoShrinkAbility.applyDrag(deltaX, deltaY, this.config);
        }
    }

    public ShrinkDragListener(final VideoShrinkAbility ability) {
        super();
        this.ability = ability;
        // This single config instance is reused for every drag.
        this.config = new ShrinkConfig(false, 0, 1023);
    }
}
