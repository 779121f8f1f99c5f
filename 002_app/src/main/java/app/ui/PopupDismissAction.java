/*
 * Zero-argument function that dismisses the privilege detail popup when invoked and returns Unit.
 * It can be passed wherever a Kotlin callback without arguments is expected.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupDismissAction extends LambdaBase implements Function0 {
    public final SubPrivilegeDetailPopup popup;

    public PopupDismissAction(SubPrivilegeDetailPopup popup) {
        this.popup = popup;
        super(0);
    }

    @Override
    public final Object invoke() {
        this.popup.dismiss();
        return Unit.INSTANCE;
    }
}
