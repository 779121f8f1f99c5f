/*
 * Locates the panel UI ability from the host that AbilityLocator derives from the held component.
 * The component must be an AssemHost for the cast to succeed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IPanelUIAbility;

import kotlin.jvm.functions.Function0;

public final class PanelUIAbilityProvider extends Lambda implements Function0 {
    public final ComponentHolder source;

    public PanelUIAbilityProvider(ComponentHolder source) {
        super(0);
        this.source = source;
    }

    @Override
    public Object invoke() {
        ComponentHolder compAHolder = this.source;
        return AbilityLocator.locate(AbilityLocator.toHost((AssemHost) compAHolder), IPanelUIAbility.class, null);
    }
}
