/*
 * Serves as the popup ability of a feed panel: it binds the fragment's current aweme to the
 * player, pauses playback, and keeps the shared FeedPopupAbilityWrapper.currentPopupAbility weak
 * reference pointed at this component across lifecycle events. The player ability comes from
 * getPlayerAbility, either through a lazy initializer or through an AbilityLocator lookup cached
 * in playerAbility. Fragment resume and pause set and clear that reference while the fragment is
 * user-visible. Page resume and pause do so only while the fragment is not user-visible or is
 * missing.
 */
package com.ss.android.ugc.feed.platform.popup.component

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility
import java.lang.ref.WeakReference
import shared.Ability
import shared.AbilityLocator
import app.ui.AbilityProvider
import shared.FeatureFlags
import shared.FragmentUtils
import shared.PanelAbilityResolver
import shared.PlayerAbilityInitializer

class FeedPopupPanelComponent : BasePanelComponent(), IFeedPopupAbility, AbilityProvider {

    @JvmField
    var playerAbility: IPlayerComponentAbility? = null

    @JvmField
    val featureFlag: Int = FeatureFlags.popupPlayerFlag

    // A negative flag resolves the player ability lazily instead of caching it on first lookup
    @JvmField
    val playerAbilityLazy = if (featureFlag < 0) {
        lazy(PlayerAbilityInitializer(this))
    } else null

    /**
     * A failed lookup leaves playerAbility null, so the next call searches again; a found ability
     * is reused on later calls.
     */
    fun getPlayerAbility(): IPlayerComponentAbility? {
        if (featureFlag < 0) {
            // The !! holds because playerAbilityLazy is non-null exactly when featureFlag is
            // negative, and both are fixed at construction.
            return playerAbilityLazy!!.value as IPlayerComponentAbility?
        }
        var ability = playerAbility
        if (ability == null) {
            val scope = AbilityLocator.scopeOf(this)
            ability = AbilityLocator.locate(scope, IFeedPanelPlatformAbility::class.java, null)?.getPlayerAbility()
            playerAbility = ability
        }
        return ability
    }

    override fun bindAwemeToPlayer() {
        // Any missing link (no fragment, no resolved ability, no current aweme or no player) turns
        // this into a no-op.
        panelContext.fragment?.let { PanelAbilityResolver.resolve(it) }?.getCurrentAweme()?.let { aweme ->
            getPlayerAbility()?.bindAweme(aweme)
        }
    }

    override fun pauseVideo() {
        getPlayerAbility()?.pause()
    }

    override fun onPause() {
        super.onPause()
        panelContext.fragment?.let {
            // Clearing only when the reference still points at this instance keeps a registration
            // made by another component intact.
            if (FragmentUtils.isUserVisible(it) && this == FeedPopupAbilityWrapper.currentPopupAbility?.get()) {
                FeedPopupAbilityWrapper.currentPopupAbility = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        panelContext.fragment?.let {
            if (FragmentUtils.isUserVisible(it)) {
                FeedPopupAbilityWrapper.currentPopupAbility = WeakReference(this)
            }
        }
    }

    override fun onPagePause(position: Int) {
        super.onPagePause(position)
        val fragment = panelContext.fragment
        if (fragment == null || !FragmentUtils.isUserVisible(fragment)) {
            if (this == FeedPopupAbilityWrapper.currentPopupAbility?.get()) {
                FeedPopupAbilityWrapper.currentPopupAbility = null
            }
        }
    }

    override fun onPageResume(position: Int) {
        super.onPageResume(position)
        val fragment = panelContext.fragment
        if (fragment != null && FragmentUtils.isUserVisible(fragment)) {
            return
        }
        FeedPopupAbilityWrapper.currentPopupAbility = WeakReference(this)
    }

    // Only the ability key with this hash is served by this component
    override fun provideAbility(key: String): Ability? {
        if (key.hashCode() != 39224906) {
            return null
        }
        return this
    }
}
