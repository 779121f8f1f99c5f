/*
 * Dismiss action of the advanced-setting panel: pending edits are discarded unapplied, the panel
 * hides and the optional dismiss callback runs, with none of the notify or report steps
 * ConfirmPanelLambda takes.
 */
package app.ui;

import com.bytedance.als.ui.UIPanelComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HidePanelLambda extends LambdaBase implements Function0<Unit> {
    public final AdvancedSettingComponent owner;

    public HidePanelLambda(AdvancedSettingComponent advancedSettingComponent) {
        super(0);
        this.owner = advancedSettingComponent;
    }

    @Override
    public final Object invoke() {
        this.owner.pendingValues.clear();
        ((UIPanelComponent) this.owner).hide();
        Function0<Unit> dismissCallback = this.owner.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
