/*
 * One-argument function object that writes the Boolean it receives into
 * SubOnlyLiveSettingDialogNew's static dialogShowing field and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyLiveSettingToggle extends BaseLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws ClassCastException for a non-Boolean and NullPointerException for null,
        // before the field is written.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SubOnlyLiveSettingDialogNew.dialogShowing = booleanValue;
        return Unit.INSTANCE;
    }

    public SubOnlyLiveSettingToggle() {
        super(1);
    }
}
