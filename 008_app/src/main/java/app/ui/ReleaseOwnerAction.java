/*
 * Closes the owner's settings panel if it has one, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleaseOwnerAction extends LambdaBase implements Function0<Unit> {
    public final AIEffectVideoUploadUIComponent owner;

    public ReleaseOwnerAction(AIEffectVideoUploadUIComponent owner) {
        super(0);
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        AdvancedSettingView settingsView = this.owner.getSettingsPanelApi2();
        // A null panel means there is nothing to close, and the action just returns.
        if (settingsView != null) {
            settingsView.close();
        }
        return Unit.INSTANCE;
    }
}
