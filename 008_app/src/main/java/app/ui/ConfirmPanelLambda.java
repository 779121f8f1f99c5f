/*
 * Confirm action of the advanced-setting panel: it applies the pending edits, recomputes the
 * preset flag, reports it, hides the panel and runs the optional dismiss callback.
 */
package app.ui;

import com.bytedance.als.ui.UIPanelComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmPanelLambda extends LambdaBase implements Function0<Unit> {
    public final AdvancedSettingComponent owner;

    public ConfirmPanelLambda(AdvancedSettingComponent advancedSettingComponent) {
        super(0);
        this.owner = advancedSettingComponent;
    }

    @Override
    public final Object invoke() {
        this.owner.notifyPendingValues();
        // Cleared only after notifyPendingValues has used them, so the next session starts without
        // stale edits.
        this.owner.pendingValues.clear();
        Boolean checkPresetFlag = EffectUtils4.checkPresetFlag(this.owner.propertyList);
        this.owner.notifyVisibilityChanged(checkPresetFlag);
        this.owner.reportAdvancedSettingClick(checkPresetFlag);
        ((UIPanelComponent) this.owner).hide();
        Function0<Unit> dismissCallback = this.owner.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
