/*
 * Copies the public-screen vertical shrink flag into BgAnimationSpec.animating.
 * GradientLayoutChangeListener reads that flag to build a two-stop gradient while it is true and a
 * three-stop one while it is false.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.PublicScreenVerticalShrinkChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class BgSceneObserver extends DataChannelSceneObserver {
    public final BgAnimationSpec owner;

    public BgSceneObserver(BgAnimationSpec bgAnimationSpec) {
        super(true);
        this.owner = bgAnimationSpec;
    }

    @Override
    public final Class<PublicScreenVerticalShrinkChannel> getType() {
        return PublicScreenVerticalShrinkChannel.class;
    }

    @Override
    public final void onEvent(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, Object obj) {
        // Only the flag is stored and nothing is redrawn here. GradientLayoutChangeListener uses
        // the new value the next time it rebuilds the gradient.
        this.owner.animating = ((Boolean) obj).booleanValue();
    }
}
