/*
 * Watches the public-screen vertical shrink channel and passes each change to the owning
 * ConstraintSpec as a margin switch, inverting the flag on the way.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.PublicScreenVerticalShrinkChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class MarginSceneObserver extends DataChannelSceneObserver {

    public final ConstraintSpec owner;

    public MarginSceneObserver(ConstraintSpec constraintSpec) {
        super(true);
        this.owner = constraintSpec;
    }

    @Override
    public final Class<PublicScreenVerticalShrinkChannel> getType() {
        return PublicScreenVerticalShrinkChannel.class;
    }

    @Override
    public final void onEvent(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, Object obj) {
        // The value is unboxed as a Boolean and negated, so a shrink flag of true calls
        // applyMargin(false). A null event value would throw on unboxing.
        this.owner.applyMargin(!((Boolean) obj).booleanValue());
    }
}
