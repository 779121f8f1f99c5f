/*
 * Resolves the home view pager ability for an auto-play-next component. With ScopeAbilityConfig
 * enabled, it uses the component's own getViewPagerAbility. Otherwise it locates the ability from
 * the host that AbilityLocator derives from the component.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.series.commonfeed.component.playnext.AutoPlayNextAssem;

import kotlin.jvm.functions.Function0;

public final class AutoPlayNextAbilityLazy extends Lambda implements Function0<HomeViewPagerAbility> {
    public final AutoPlayNextAssem assem;

    public AutoPlayNextAbilityLazy(AutoPlayNextAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final HomeViewPagerAbility invoke() {
        if (ScopeAbilityConfig.isEnabled()) {
            return assem.getViewPagerAbility();
        }
        return AbilityLocator.locate(AbilityLocator.toHost(assem), HomeViewPagerAbility.class, null);
    }
}
