/*
 * Runs only on ON_DESTROY and ignores every other lifecycle event. It then undoes the
 * PoiReviewsListAbility registration that was made for one ability on the given host under the
 * given id.
 */
package com.ss.android.ugc.aweme.poi.reviews.landing.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.Ability
import app.ui.AbilityHost
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import com.ss.android.ugc.aweme.poi.reviews.landing.ability.PoiReviewsListAbility
import java.lang.reflect.Proxy

class LoadAbilityObserver(
    private val host: AbilityHost,
    private val ability: Ability,
    private val abilityId: String?
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return

        // Removes the ability from the shared proxy, or unregisters it if it was registered alone
        val registered = AbilityLocator.find(host, PoiReviewsListAbility::class.java, abilityId)
        if (registered != null) {
            try {
                // getInvocationHandler throws IllegalArgumentException when registered is not a
                // proxy, and a proxy with a different handler throws the same below. Both cases
                // reach the catch, which unregisters only when the registered object is this exact
                // ability.
                val invocationHandler = Proxy.getInvocationHandler(registered)
                if (invocationHandler !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                @Suppress("UNCHECKED_CAST")
                (invocationHandler.targets as MutableCollection<Ability>).remove(ability)
            } catch (e: IllegalArgumentException) {
                if (registered == ability) {
                    AbilityLocator.unregister(host, PoiReviewsListAbility::class.java, abilityId)
                }
            }
        }
    }
}
