/*
 * Supplies the home tab ability for an MFUGAssem on demand and picks its source by login state.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFUGAssem;

import kotlin.jvm.functions.Function0;

public final class HomeTabAbilityLazy extends LambdaBase implements Function0 {
    public final MFUGAssem assem;

    public HomeTabAbilityLazy(MFUGAssem mFUGAssem) {
        super(0);
        this.assem = mFUGAssem;
    }

    @Override
    public final Object invoke() {
        // When logged in, the assem's own getHomeTab is returned. Otherwise HomeTabAbility is
        // located through the assem's host.
        return AccountLoginChecker.isLoggedIn() ? this.assem.getHomeTab() : AbilityLocator.locate(AbilityLocator.host(this.assem), HomeTabAbility.class, null);
    }
}
