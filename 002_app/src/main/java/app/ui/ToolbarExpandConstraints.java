/*
 * Attach action used by ToolbarGroupSetup. It sizes a toolbar element, sets its side 1 margins
 * from the held host, and commits everything with one apply.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfig;
import com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToolbarExpandConstraints extends Lambda implements Function1 {
    public final DataChannelHost context;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstraintProperty constraintProperty = (ConstraintProperty) obj;
        // When toolbar buttons carry no text, width and height are fixed from DimenUtils3 dp
        // values, converted to pixels and truncated to int. When buttons have text, the size is
        // left unchanged.
        boolean z = ToolBarButtonWithTextExperiment.hasText();
        DataChannelHost dataChannelHost = this.context;
        if (!z) {
            constraintProperty.constrainWidth((int) ResourceUtils.dpToPx(DimenUtils3.widthDp(true, false)));
            constraintProperty.constrainHeight((int) ResourceUtils.dpToPx(DimenUtils3.heightDp(true, false)));
        }
        // expandContainer chooses expandedMargin over defaultMargin. The gone margin always comes
        // from goneMargin.
        constraintProperty.margin(1, LiveToolbarUIConfig.expandContainer() ? dataChannelHost.expandedMargin : dataChannelHost.defaultMargin);
        constraintProperty.goneMargin(1, dataChannelHost.goneMargin);
        constraintProperty.apply();
        return Unit.INSTANCE;
    }

    public ToolbarExpandConstraints(DataChannelHost dataChannelHost) {
        super(1);
        this.context = dataChannelHost;
    }
}
