/*
 * Undoes one IPoiDetailDiscoveryAbility registration when the observed lifecycle reaches
 * ON_DESTROY. If the scope holds a shared proxy, only this listener is removed. If it holds a
 * plain object, the entry is removed only when it is this ability.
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

import java.lang.reflect.Proxy

class PoiDiscoveryAbilityObserver(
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
                IPoiDetailDiscoveryAbility::class.java,
                abilityKey
            )?.let { existed ->
                try {
                    // Proxy.getInvocationHandler throws IllegalArgumentException for a non-proxy,
                    // so a directly registered ability lands in the catch. The return skips that
                    // branch after the listener is dropped.
                    val handler = Proxy.getInvocationHandler(existed)
                    if (handler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    ListUtils4.toMutable(handler.listeners)
                        .remove(ability)
                    return
                } catch (e: IllegalArgumentException) {
                    // Compared by equality, so another assem's plain ability is never unregistered
                    // here.
                    if (existed == ability) {
                        AbilityLocator.remove(
                            scope,
                            IPoiDetailDiscoveryAbility::class.java,
                            abilityKey
                        )
                    }
                }
            }
        }
    }
}
