/*
 * Attach action used by GroupBindAttachAction, made of two independent steps that each call apply.
 * It fixes the element's size when toolbar buttons have no text, and sets margins when
 * enableGamePartnershipEntranceOpt is off. When buttons show text and the setting is on, it
 * changes nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment;
import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptV2Setting;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToolbarMarginConstraints extends Lambda implements Function1 {
    public final DataChannelHost context;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstraintProperty constraintProperty = (ConstraintProperty) obj;
        boolean z = ToolBarButtonWithTextExperiment.hasText();
        DataChannelHost dataChannelHost = this.context;
        // Sizes come from DimenUtils3 in dp, are converted by ResourceUtils.dpToPx, and are
        // truncated to int.
        if (!z) {
            constraintProperty.constrainWidth((int) ResourceUtils.dpToPx(DimenUtils3.widthDp(true, false)));
            constraintProperty.constrainHeight((int) ResourceUtils.dpToPx(DimenUtils3.heightDp(true, false)));
            constraintProperty.apply();
        }
        if (!WidgetPlaceholderOptV2Setting.enableGamePartnershipEntranceOpt()) {
            // Side 1 takes the host's goneMargin as an ordinary margin, and side 2 takes
            // bottomMargin.
            constraintProperty.margin(1, dataChannelHost.goneMargin);
            constraintProperty.margin(2, dataChannelHost.bottomMargin);
            constraintProperty.apply();
        }
        return Unit.INSTANCE;
    }

    public ToolbarMarginConstraints(DataChannelHost dataChannelHost) {
        super(1);
        this.context = dataChannelHost;
    }
}
