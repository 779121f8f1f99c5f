/*
 * Locates the home view pager ability from the host that AbilityLocator derives from the held
 * component. The component must be an AssemHost for the cast to succeed.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;

import kotlin.jvm.functions.Function0;

public final class HomeViewPagerAbilityProvider extends Lambda implements Function0 {
    public final ComponentHolder source;

    public HomeViewPagerAbilityProvider(ComponentHolder source) {
        super(0);
        this.source = source;
    }

    @Override
    public Object invoke() {
        ComponentHolder compAHolder = this.source;
        return AbilityLocator.locate(AbilityLocator.toHost((AssemHost) compAHolder), HomeViewPagerAbility.class, null);
    }
}
