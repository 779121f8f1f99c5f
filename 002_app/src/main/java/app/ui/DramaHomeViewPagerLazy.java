/*
 * Resolves the home view pager ability for a drama top tab fragment. With ScopeAbilityConfig
 * enabled, it finds the MainActivityScope from the fragment's host and reads the ability from that
 * scope. Host, scope and ability are cached on the fragment, so later calls skip the steps already
 * done. Otherwise it locates the ability through AbilityLocator from the fragment's host, with no
 * caching.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaTopTabMainFragment;

import kotlin.jvm.functions.Function0;

public final class DramaHomeViewPagerLazy extends Lambda implements Function0<HomeViewPagerAbility> {

    public final DramaTopTabMainFragment fragment;

    public DramaHomeViewPagerLazy(DramaTopTabMainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public HomeViewPagerAbility invoke() {
        if (ScopeAbilityConfig.isEnabled()) {
            DramaTopTabMainFragment fragment = this.fragment;
            HomeViewPagerAbility cached = fragment.cachedHomeViewPager;
            if (cached == null) {
                // The second read under the fragment lock stops two threads that both saw null
                // from resolving twice. The unlocked read keeps the cached case free of locking.
                synchronized (fragment) {
                    cached = fragment.cachedHomeViewPager;
                    if (cached == null) {
                        AbilityHost2 cachedScope = fragment.cachedScope;
                        if (cachedScope == null) {
                            AbilityHost cachedHost = fragment.cachedHost;
                            if (cachedHost == null) {
                                cachedHost = ScopeChecker.resolveHost(fragment);
                                fragment.cachedHost = cachedHost;
                            }
                            cachedScope = ScopeChecker.findScopes(cachedHost, new Class[]{MainActivityScope.class});
                            fragment.cachedScope = cachedScope;
                            // A missing scope gives null, and null is stored. Only a non-null
                            // value skips the lock, so the next call tries the lookup again.
                            if (cachedScope != null) {
                                cached = (HomeViewPagerAbility) cachedScope.getAbility(HomeViewPagerAbility.class);
                            } else {
                                cached = null;
                            }
                        } else {
                            cached = (HomeViewPagerAbility) cachedScope.getAbility(HomeViewPagerAbility.class);
                        }
                        fragment.cachedHomeViewPager = cached;
                    }
                }
            }
            return cached;
        }
        // This fallback runs in full on every call, because none of its results are cached.
        AbilityHost other = FragmentUtils2.hostOf(this.fragment, null);
        return AbilityLocator.locate(other, HomeViewPagerAbility.class, null);
    }
}
