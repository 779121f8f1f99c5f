/*
 * Lazily creates the container's effect panel from the store its storeSource provides and caches
 * it in effectPanel, returning the cached panel on later calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentServiceCreator extends LambdaBase implements Function0<BeautyEffectPanel> {
    public final ComponentContainer component;

    public ComponentServiceCreator(ComponentContainer component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ComponentContainer component = this.component;
        BeautyEffectPanelImpl result = component.effectPanel;
        if (result == null) {
            // double-checked lazy creation of the effect panel
            synchronized (component) {
                // Checked again while holding the container's monitor, the same lock the composer
                // controller creation uses, so concurrent first calls do not each build a panel.
                result = component.effectPanel;
                if (result == null) {
                    return component.effectPanel = (result = (BeautyEffectPanelImpl) AiMojiSyncFactory.createEffectPanel(component.storeSource.getStore()));
                }
            }
        }
        return result;
    }
}
