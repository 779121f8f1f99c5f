/*
 * Attach action that sets the element's side 1 margin to the host's defaultMargin and applies it.
 * BottomLeftLinkConstraints uses it when its placeholder setting is off.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LinkHostMarginConstraints extends Lambda implements Function1 {
    /**
     * Host whose defaultMargin is read when the action runs, not when it is built.
     */
    public final DataChannelHost context;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstraintProperty constraintProperty = (ConstraintProperty) obj;
        DataChannelHost dataChannelHost = this.context;
        constraintProperty.margin(1, dataChannelHost.defaultMargin);
        constraintProperty.apply();
        return Unit.INSTANCE;
    }

    public LinkHostMarginConstraints(DataChannelHost dataChannelHost) {
        super(1);
        this.context = dataChannelHost;
    }
}
