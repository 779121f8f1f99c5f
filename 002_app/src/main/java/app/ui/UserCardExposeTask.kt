/*
 * Runs when a recommended user card's follow status changes. If the aggregate entrance experiment
 * is on, it resolves the cell's list ability, maps its experiment key to an expose type and resets
 * that type's stored expose and load counters to 0. It then registers an expose observer on the
 * ability passed in, which forwards the status change to the cell. The file-private lookup checks
 * that the cell is still bound and alive before it queries the ability registry.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.relation.usercard.ability.IUserCardListAbility
import com.ss.android.ugc.aweme.relation.usercard.impl.cell.AbsRecUserCell
import online.lihon.tiktok.R

class UserCardExposeTask(val cell: AbsRecUserCell, val ability: IUserCardListAbility?, val awemeRef: AwemeRef) : Function2<FollowStatus, FollowStatus, Unit> {
    override fun invoke(fromStatus: FollowStatus, toStatus: FollowStatus): Unit {
        if (FFPAggregateEntranceExperiment.shouldShowEntrance()) {
            // A failed lookup gives a null key, which is still passed to resolveType.
            val listAbility = findAbility(cell, IUserCardListAbility::class.java) as IUserCardListAbility?
            val key = listAbility?.config?.apiConfig?.experimentKey
            val type = ExposeStats.resolveType(key)
            // Storage keys are the prefix followed by the type, such as "exposeTime" plus the
            // type. An UNKNOWN type writes nothing.
            if (type != ExposeType.UNKNOWN) {
                ExposeStats.storage().storeInt("exposeTime$type", 0)
                ExposeStats.storage().storeInt("loadTime$type", 0)
            }
        }
        // This uses the constructor's ability, not the one just looked up. The cell update is
        // deferred until the observer fires and is skipped when that ability is null.
        ability?.observeExpose { cell.onFollowStatusChanged(fromStatus, toStatus, awemeRef) }
    }
}

// Looks up the ability of the given class for the cell; null when the cell is unbound, its fragment is gone or its lifecycle is destroyed.
private fun findAbility(cell: AbsRecUserCell, abilityClass: Class<*>): Ability? {
    return try {
        // The tag is compared with true, so a missing or non-Boolean tag counts as still bound.
        if (cell.itemView.getTag(R.id.usercard_unbind_tag) == true) {
            null
        } else {
            // A null fragment is let through; only a fragment that is found but detached or not
            // added stops the lookup.
            val fragment = cell.lifecycleOwner as? Fragment ?: ViewFragments.findFragment(cell.itemView)
            if (fragment != null && (fragment.isDetached || !fragment.isAdded)) {
                AbilityLogger.error("Ability", "attach fragment illegal!", null)
                null
            } else {
                // A null lifecycle owner or lifecycle returns null without logging.
                val lifecycle = cell.lifecycleOwner?.lifecycle
                if (lifecycle == null) {
                    null
                } else if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    AbilityLogger.error("Ability", "get ability illegal!", null)
                    null
                } else {
                    val key = cell.getListScope()?.getAbilityKey()
                    // The host is taken from itemView, and the list scope's ability key may be
                    // null.
                    val ability = AbilityRegistry.find(AbilityHosts.fromView(cell.itemView, null), abilityClass, key)
                    if (ability == null) {
                        AbilityLogger.error("Ability", "$key's ${abilityClass.kotlin.simpleName} not found, parent: ${cell.itemView.parent}", null)
                    }
                    ability
                }
            }
        }
    } catch (e: Throwable) {
        // Any throwable is logged and turned into null, so callers cannot tell it apart from "not
        // found".
        AbilityLogger.error("Ability", "get ability error!", e)
        null
    }
}
