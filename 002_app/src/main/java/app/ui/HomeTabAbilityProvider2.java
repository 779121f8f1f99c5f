/*
 * Locates the home tab ability from the host that AbilityLocator derives from the held component.
 * The component must be an AssemHost for the cast to succeed.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;

import kotlin.jvm.functions.Function0;

public final class HomeTabAbilityProvider2 extends Lambda implements Function0 {
    public final ComponentHolder source;

    public HomeTabAbilityProvider2(ComponentHolder source) {
        super(0);
        this.source = source;
    }

    @Override
    public Object invoke() {
        ComponentHolder compAHolder = this.source;
        return AbilityLocator.locate(AbilityLocator.toHost((AssemHost) compAHolder), HomeTabAbility.class, null);
    }
}
