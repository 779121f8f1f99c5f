/*
 * Function0 that locates IRefreshAbility through the host of the stored MFUGAssem each time it is
 * invoked. Unlike the home tab lookup, it has no direct path through the assem.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.MFUGAssem;
import com.ss.android.ugc.feed.platform.panel.refreshpanel.IRefreshAbility;

import kotlin.jvm.functions.Function0;

public final class RefreshAbilityLazy extends LambdaBase implements Function0 {
    public final MFUGAssem assem;

    public RefreshAbilityLazy(MFUGAssem mFUGAssem) {
        super(0);
        this.assem = mFUGAssem;
    }

    @Override
    public final Object invoke() {
        return AbilityLocator.locate(AbilityLocator.host(this.assem), IRefreshAbility.class, null);
    }
}
