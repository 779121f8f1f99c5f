/*
 * Chooses the feed's bottom offset from splash events, the main business ability and the view
 * pager's current page, passing the result to the parent's setBottomOffset. The subscriber is
 * registered on the default EventBus once the view exists and unregistered on destroy.
 */
package com.ss.android.ugc.aweme.base.ui.assem

import X.Abilities
import X.AbilityLookupSettings
import X.AbilityScope
import X.EventSubscriber
import X.FeedUtils
import X.LazyFactory
import X.LazyRef
import X.ScopeOwner
import X.ScopeUtils
import X.SplashEvent
import android.view.View
import com.ss.android.ugc.aweme.base.MainBusinessAbility
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import kotlin.jvm.internal.AwS529S0100000_26_I1
import org.greenrobot.eventbus.EventBus

class FeedRecommendBottomAssem : FeedSkylightBottomAssem() {

    /**
     * Volatile so the unlocked read in onViewCreated sees a value published inside the
     * synchronized block.
     */
    @Volatile
    @JvmField
    var mainBusinessAbility: MainBusinessAbility? = null

    @JvmField
    var scopeProvider: ScopeOwner? = null

    @JvmField
    var mainScope: AbilityScope? = null

    @JvmField
    val viewPagerLazy: LazyRef<*> = LazyFactory.create(AwS529S0100000_26_I1(this, 54))

    @EventSubscriber
    fun onAwesomeSplashEvent(event: SplashEvent) {
        val status = event.status
        // Statuses 2 and 3 zero the offset unless FeedUtils.shouldKeepOffset says otherwise,
        // status 4 reapplies the current bottomOffset, and every other status is ignored. These
        // calls go to super, so they skip this class's page check.
        if (status != 2 && status != 3) {
            if (status == 4) {
                super.setBottomOffset(bottomOffset)
            }
            return
        }
        if (FeedUtils.shouldKeepOffset(event.data)) {
            return
        }
        super.setBottomOffset(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Splash events are only received between this call and the unregister in onDestroy.
        EventBus.getDefault().register(this)
        var ability: MainBusinessAbility?
        if (AbilityLookupSettings.isScopeLookupEnabled()) {
            ability = mainBusinessAbility
            if (ability == null) {
                // Double-checked lookup of the main activity scope's ability.
                ability = synchronized(this) {
                    var cached = mainBusinessAbility
                    if (cached == null) {
                        var scope = mainScope
                        if (scope == null) {
                            var owner = scopeProvider
                            if (owner == null) {
                                owner = ScopeUtils.getScopeOwner(this)
                                scopeProvider = owner
                            }
                            scope = ScopeUtils.findScope(owner, arrayOf<Class<*>>(MainActivityScope::class.java))
                            mainScope = scope
                        }
                        // A null scope or ability leaves mainBusinessAbility null, so the next
                        // call repeats the lookup.
                        cached = scope?.getAbility(MainBusinessAbility::class.java) as MainBusinessAbility?
                        mainBusinessAbility = cached
                    }
                    cached
                }
            }
        } else {
            // Without scope lookup the ability is looked up on every call and never cached.
            ability = Abilities.find(Abilities.scopeOf(this), MainBusinessAbility::class.java, null)
        }
        if (ability == null) return
        if (ability.shouldResetBottomOffset()) super.setBottomOffset(0)
    }

    override fun setBottomOffset(bottom: Int) {
        // For example, setBottomOffset(120) applies 0 when FeedUtils.shouldResetOffset is true for
        // the current page, and 120 otherwise.
        val viewPagerAbility = viewPagerLazy.value as IViewPagerComponentAbility?
        if (FeedUtils.shouldResetOffset(viewPagerAbility?.getCurrentPage())) {
            super.setBottomOffset(0)
            return
        }
        super.setBottomOffset(bottom)
    }
}
