/*
 * One-argument function that takes a Boolean and applies it as the draggable flag of the popup's
 * bottom sheet behavior.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailPopup;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.common.PrivilegeBottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivilegeBehaviorFlagSetter extends LambdaBase implements Function1 {
    public final SubPrivilegeDetailPopup popup;

    public PrivilegeBehaviorFlagSetter(SubPrivilegeDetailPopup popup) {
        this.popup = popup;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing throws if the value is null, and the cast throws if the value is not a Boolean.
        boolean booleanValue = (Boolean) value;
        PrivilegeBottomSheetBehavior behavior = this.popup.sheetBehavior;
        // The behavior is read from the popup on each call; if none is set yet, the value is
        // dropped rather than kept for later.
        if (behavior != null) {
            behavior.draggable = booleanValue;
        }
        return Unit.INSTANCE;
    }
}
