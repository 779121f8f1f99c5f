/*
 * Attach action used by AttachConstraintsSetup. It sets the side 2 margin, replaces the side 3 and
 * side 4 constraints with anchors to side 3 of R.id.ze_ and side 4 of target 0, and applies the
 * result.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import online.lihon.tiktok.R;

public final class MarginConstraints extends Lambda implements Function1 {
    public final DataChannelHost context;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstraintProperty constraintProperty = (ConstraintProperty) obj;
        DataChannelHost dataChannelHost = this.context;
        // The margin calls run in order, so side 2 is left at 0 after the second call.
        constraintProperty.margin(2, dataChannelHost.defaultMargin);
        constraintProperty.margin(2, 0);
        // Removing before connecting leaves only these two anchors on sides 3 and 4.
        constraintProperty.removeConstraints(3);
        constraintProperty.removeConstraints(4);
        constraintProperty.connect(3, R.id.ze_, 3, 0);
        constraintProperty.connect(4, 0, 4, 0);
        constraintProperty.apply();
        constraintProperty.apply();
        return Unit.INSTANCE;
    }

    public MarginConstraints(DataChannelHost dataChannelHost) {
        super(1);
        this.context = dataChannelHost;
    }
}
