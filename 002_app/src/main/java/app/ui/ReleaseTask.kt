/*
 * Runnable that calls performRelease on the main page business ability. It does so only on the For
 * You or Following tab, and only when both assem.avatarView and ReleaseConfig allow it. run wraps
 * releaseAbility in TraceLogger begin and end, swallows any Throwable that
 * ExceptionFilter.shouldCatch accepts, and rethrows the rest.
 */
package app.ui

import com.ss.android.ugc.aweme.base.mainpagefragment.MainPageBusinessAbility
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.aweme.ui.assem.MainPagePerformanceAssem

class ReleaseTask(
    @JvmField
    val assem: MainPagePerformanceAssem,
) : Runnable {

    override fun run() {
        TraceLogger.begin("MainPagePerformanceAssem@92d2.releaseTask\$1")
        try {
            releaseAbility()
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("MainPagePerformanceAssem@92d2.releaseTask\$1")
    }

    fun releaseAbility() {
        if (assem.avatarView && ReleaseConfig.isEnabled()) {
            val tab = AbilityContainer.findHomeTabAbility(AssemContext.of(assem))?.getCurrentTabName()
            if (tab == "For You" || tab == "Following") {
                // Lazily resolve the main page business ability and cache it on the assem
                val holder = assem.businessAbilityHolder ?: synchronized(assem) {
                    // This is double-checked under a lock on assem, so concurrent runs resolve the
                    // ability once. The scope and store are also created on first need and stored
                    // on assem.
                    assem.businessAbilityHolder ?: run {
                        var store = assem.abilityStore
                        val ability: MainPageBusinessAbility?
                        if (store == null) {
                            var scope = assem.abilityScope
                            if (scope == null) {
                                scope = ScopeAbilities.scopeOf(assem)
                                assem.abilityScope = scope
                            }
                            store = ScopeAbilities.storeOf(scope, arrayOf<Class<*>>(MainActivityScope::class.java))
                            assem.abilityStore = store
                            ability = store?.getAbility(MainPageBusinessAbility::class.java) as MainPageBusinessAbility?
                        } else {
                            ability = store.getAbility(MainPageBusinessAbility::class.java) as MainPageBusinessAbility?
                        }
                        // The holder is cached even when no ability was found, so a null result is
                        // never looked up again.
                        LazyValue(ability).also { assem.businessAbilityHolder = it }
                    }
                }
                val value = holder.value
                // UninitializedValue.INSTANCE counts as no ability, and in that case
                // performRelease is skipped.
                val ability = (if (value != UninitializedValue.INSTANCE) value else null) as MainPageBusinessAbility?
                ability?.performRelease()
            }
        }
    }
}
