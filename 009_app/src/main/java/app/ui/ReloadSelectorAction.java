package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles the sheet's start action by navigating the panel's host to NavigationTarget.INSTANCE. It
 * does nothing while featureEnabledCache holds no host.
 */
public final class ReloadSelectorAction extends LambdaBase implements Function0<Unit> {
    public final SelectPanelSheet panel;

    @Override
    public final Unit invoke() {
        ConvSearchHost host = this.panel.featureEnabledCache.host;
        if (host != null) {
            host.navigateTo(NavigationTarget.INSTANCE, null);
        }
        return Unit.INSTANCE;
    }

    public ReloadSelectorAction(SelectPanelSheet pu) {
        super(0);
        this.panel = pu;
    }
}
