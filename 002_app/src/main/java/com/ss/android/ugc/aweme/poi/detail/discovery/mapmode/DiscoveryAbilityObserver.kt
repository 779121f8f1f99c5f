/*
 * Undoes one section-visibility ability's registration when the observed lifecycle reaches
 * ON_DESTROY. It looks up what is stored under IDiscoverySectionVisibleAbility for the same scope
 * and key. If a shared proxy is stored there, the ability is dropped from that proxy's listeners.
 * If a plain object is stored there, it is removed only when it is this ability.
 */
package com.ss.android.ugc.aweme.poi.detail.discovery.mapmode

import common.Ability
import common.AbilityHost
import common.AbilityInvokeHandler
import common.AbilityLocator
import app.ui.ListUtils4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.poi.detail.discovery.ability.IDiscoverySectionVisibleAbility

import java.lang.reflect.Proxy

class DiscoveryAbilityObserver(
    val scope: AbilityHost,
    val ability: Ability,
    val abilityKey: String?,
) : LifecycleEventObserver {
    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            AbilityLocator.find(
                scope,
                IDiscoverySectionVisibleAbility::class.java,
                abilityKey
            )?.let { existed ->
                try {
                    // Proxy.getInvocationHandler throws IllegalArgumentException for a non-proxy,
                    // so a directly registered ability falls into the catch. The return skips that
                    // branch once the listener is removed.
                    val handler = Proxy.getInvocationHandler(existed)
                    if (handler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    ListUtils4.toMutable(handler.listeners)
                        .remove(ability)
                    return
                } catch (e: IllegalArgumentException) {
                    // Compared by equality, so a plain ability belonging to another section stays
                    // registered.
                    if (existed == ability) {
                        AbilityLocator.remove(
                            scope,
                            IDiscoverySectionVisibleAbility::class.java,
                            abilityKey
                        )
                    }
                }
            }
        }
    }
}
