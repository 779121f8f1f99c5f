/*
 * Attach action that edits the element's constraints only when the host reports a pad and the app
 * context has a pad layout. Otherwise it returns without touching them.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import online.lihon.tiktok.R;

public final class PadConstraints extends Lambda implements Function1 {
    public PadConstraints() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstraintProperty constraintProperty = (ConstraintProperty) obj;
        // The && short-circuits, so isPadLayout is not called when the host is not a pad. In this
        // branch, width is set to -2, sides 1 and 2 are cleared, and side 2 connects to side 1 of
        // R.id.uoh, leaving side 1 without an anchor.
        if (ServiceLocator.getService(IHostPad.class).isPad() && ViewUtils.isPadLayout(ResourceUtils.appContext)) {
            constraintProperty.constrainWidth(-2);
            constraintProperty.removeConstraints(1);
            constraintProperty.removeConstraints(2);
            constraintProperty.connect(2, R.id.uoh, 1, 0);
            constraintProperty.apply();
        }
        return Unit.INSTANCE;
    }
}
