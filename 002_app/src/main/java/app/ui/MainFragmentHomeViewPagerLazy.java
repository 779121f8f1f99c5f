/*
 * Supplies the home view pager ability for an MFUGAssem on demand and chooses its source by a
 * feature gate.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFUGAssem;

import kotlin.jvm.functions.Function0;

public final class MainFragmentHomeViewPagerLazy extends LambdaBase implements Function0 {
    public final MFUGAssem assem;

    public MainFragmentHomeViewPagerLazy(MFUGAssem mFUGAssem) {
        super(0);
        this.assem = mFUGAssem;
    }

    @Override
    public final Object invoke() {
        // With FeatureGate4 enabled, the assem's own getHomeViewPager is used. Otherwise
        // HomeViewPagerAbility is located through the assem's host.
        return FeatureGate4.isEnabled() ? this.assem.getHomeViewPager() : AbilityLocator.locate(AbilityLocator.host(this.assem), HomeViewPagerAbility.class, null);
    }
}
