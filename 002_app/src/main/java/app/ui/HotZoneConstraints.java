/*
 * Attach action, registered by SceneObserverSetup, that sets margins from the held host and
 * applies them. When LiveCommentWidgetHotZoneOpt is on, it then replaces the constraints on sides
 * 3 and 4 and applies a second time.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveCommentWidgetHotZoneOpt;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import online.lihon.tiktok.R;

public final class HotZoneConstraints extends Lambda implements Function1 {
    public final DataChannelHost context;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstraintProperty constraintProperty = (ConstraintProperty) obj;
        DataChannelHost dataChannelHost = this.context;
        // The margin calls run in order, so side 1 ends at 0 from the later call, while its gone
        // margin is the host's goneMargin.
        constraintProperty.margin(1, dataChannelHost.defaultMargin);
        constraintProperty.margin(2, 0);
        constraintProperty.goneMargin(1, dataChannelHost.goneMargin);
        constraintProperty.margin(1, 0);
        constraintProperty.apply();
        // The old anchors on sides 3 and 4 are removed first so that only the new connections
        // remain. Side 3 goes to side 3 of R.id.ze_ and side 4 goes to side 4 of target id 0, and
        // the second apply commits them.
        if (LiveCommentWidgetHotZoneOpt.INSTANCE.getValue()) {
            constraintProperty.removeConstraints(3);
            constraintProperty.removeConstraints(4);
            constraintProperty.connect(3, R.id.ze_, 3, 0);
            constraintProperty.connect(4, 0, 4, 0);
            constraintProperty.apply();
        }
        return Unit.INSTANCE;
    }

    public HotZoneConstraints(DataChannelHost dataChannelHost) {
        super(1);
        this.context = dataChannelHost;
    }
}
