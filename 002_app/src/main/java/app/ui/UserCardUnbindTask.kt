/*
 * Handles the unbind of an auth card cell. It runs the variant's unbind callback and removes the
 * item's channel from the list ability. If a track ability is found, it clears the cell's tracking
 * and sends a removal event built from the ability's params provider and the item's channel. It
 * returns Unit when the event is sent and null when no track ability is found. The private lookup
 * does the same guarded registry search as for recommended-user cells, typed to auth cells.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.relation.usercard.ability.AuthCardCellTrackAbility
import com.ss.android.ugc.aweme.relation.usercard.ability.IUserCardListAbility
import com.ss.android.ugc.aweme.relation.usercard.impl.cell.AbsAuthCell
import online.lihon.tiktok.R

class UserCardUnbindTask(val cardVariant: CardVariant, val cell: AbsAuthCell, val authItem: AuthItem) : Function0<Unit?> {
    override fun invoke(): Unit? {
        /** **** 执行外部设置的 unbindCallback **** */
        cardVariant.unbindCallback?.invoke()
        // If the list ability is missing, removing the channel is skipped silently and the
        // tracking steps are still attempted.
        val listAbility = findAbility(cell, IUserCardListAbility::class.java) as IUserCardListAbility?
        listAbility?.removeChannel(authItem.channelInfo)
        // Each lookup runs its own guards, so an unbound or destroyed cell ends the call here with
        // null after the callback has already run.
        val trackAbility = findAbility(cell, AuthCardCellTrackAbility::class.java) as AuthCardCellTrackAbility?
                ?: return null
        // Tracking is cleared before the event is built, and only when a track ability exists.
        cell.clearTrack()
        val channel = authItem.channelInfo.channel
        AbilityLogger.info("CellTrack", "remove $channel!")
        val provider = trackAbility.paramsProvider()
        // The channel goes both into the built params and into the event's subcategory.
        val params = AuthCardCellTrackAbility.builderParams(provider, channel)
        TrackEventSender(
                event = provider.eventName,
                scene = provider.eventType,
                eventExtra = provider.eventExtra,
                category = provider.eventSource,
                subcategory = channel,
                params = params
        ).send(null)
        // Unit tells the caller that the removal event was sent.
        return Unit
    }
}

// Looks up the ability of the given class for the cell; null when the cell is unbound, its fragment is gone or its lifecycle is destroyed.
private fun findAbility(cell: AbsAuthCell, abilityClass: Class<*>): Ability? {
    return try {
        // Once a cell carries the unbind tag, both lookups in invoke return null, so neither the
        // channel removal nor the event happens.
        if (cell.itemView.getTag(R.id.usercard_unbind_tag) == true) {
            null
        } else {
            val fragment = cell.lifecycleOwner as? Fragment ?: ViewFragments.findFragment(cell.itemView)
            // Only a fragment that exists but is detached or not added is rejected and logged.
            if (fragment != null && (fragment.isDetached || !fragment.isAdded)) {
                AbilityLogger.error("Ability", "attach fragment illegal!", null)
                null
            } else {
                val lifecycle = cell.lifecycleOwner?.lifecycle
                // A missing lifecycle returns null without logging, unlike the destroyed state
                // below.
                if (lifecycle == null) {
                    null
                } else if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    AbilityLogger.error("Ability", "get ability illegal!", null)
                    null
                } else {
                    val key = cell.getListScope()?.getAbilityKey()
                    val ability = AbilityRegistry.find(AbilityHosts.fromView(cell.itemView, null), abilityClass, key)
                    if (ability == null) {
                        AbilityLogger.error("Ability", "$key's ${abilityClass.kotlin.simpleName} not found, parent: ${cell.itemView.parent}", null)
                    }
                    ability
                }
            }
        }
    } catch (e: Throwable) {
        // Any exception during the lookup is logged here and gives null, the same as an ability
        // that is not registered.
        AbilityLogger.error("Ability", "get ability error!", e)
        null
    }
}
