/*
 * Attach action that sets the element's visibility to 8 unless enableLeftToolbarOpt is on. In
 * every case it replaces the side 3 and side 4 constraints with anchors to R.id.ze_ and target 0,
 * then applies once.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptV2Setting;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import online.lihon.tiktok.R;

public final class LeftToolbarConstraints extends Lambda implements Function1 {
    public LeftToolbarConstraints() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstraintProperty constraintProperty = (ConstraintProperty) obj;
        // Visibility is set only in this branch. With the setting on, the element keeps whatever
        // visibility it already has.
        if (!WidgetPlaceholderOptV2Setting.enableLeftToolbarOpt()) {
            constraintProperty.visibility(8);
        }
        constraintProperty.removeConstraints(3);
        constraintProperty.removeConstraints(4);
        constraintProperty.connect(3, R.id.ze_, 3, 0);
        constraintProperty.connect(4, 0, 4, 0);
        constraintProperty.apply();
        return Unit.INSTANCE;
    }
}
