/*
 * Shows the series author header only on series feeds. On each bind it asks the series feed
 * service's session whether the item belongs to a series feed, then hides or shows the view. When
 * the view is shown it attaches the interact-area ability, and in every case it then runs the base
 * binding. As a priority component it reports fixed defaults, a fixed container key and slot
 * providers built from the current item.
 */
package com.ss.android.ugc.aweme.series.feed.tab.feed.author

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import app.ui.AbilityConfig
import shared.AbilityHolder2x
import shared.AbilityLocator
import app.ui.AssemKeyResolver
import shared.DslCandidateEntry
import shared.FeatureFlags
import app.ui.HotZoneShowEvent
import shared.LocalRecentsEntry
import app.ui.PaidLogExtraProvider
import shared.SeriesFeedServiceProvider
import shared.SeriesLogExtraMapper
import shared.ViewVisibility

class SeriesTabAuthorInfoPersistentAssem : SeriesTabAuthorInfoAssem(),
    ComponentPriorityProtocol {
    var interactAbility: InteractAreaCommonAbility? = null
    /**
     * Read once per instance; it must stay declared above abilityLazy, since that initializer
     * reads it during construction.
     */
    val featureFlags: Int = FeatureFlags.flags
    private fun bindServiceAbility(
        owner: Any
    ): InteractAreaCommonAbility? {
        // Returns the cached ability, or looks it up and caches the result; a null lookup is
        // stored too, so the next call searches again.
        return interactAbility ?: AbilityLocator.locate(
            AbilityLocator.hostOf(owner), InteractAreaCommonAbility::class.java, null
        ).also { interactAbility = it }
    }
    val abilityLazy: Lazy<InteractAreaCommonAbility?>? =
        if (featureFlags < 0) {
            lazy { AbilityLocator.locate(AbilityLocator.hostOf(this), InteractAreaCommonAbility::class.java, null) }
        } else {
            null
        }
    override fun onBind(data: VideoItemParams) {
        val service = SeriesFeedServiceProvider.get()
        val session = service?.getSession()
        // A missing service or session hides the view just as a non-series item does.
        if (service == null || session == null || !session.isSeriesFeed(data.aweme, data.mEventType)) {
            ViewVisibility.hide(getView())
        } else {
            ViewVisibility.show(getView())
            // 开关为负时使用懒加载的能力实例，否则按需查找并缓存
            (if (featureFlags < 0) abilityLazy?.value else bindServiceAbility(this))?.attach(this)
        }
        // Runs even when the view is hidden, so the base fields and views follow the current item.
        super.onBind(data)
    }
    override fun getAnchorProvider(): AbilityHolder2x? = null
    override fun getBottomBarProvider(): DslCandidateEntry? = null
    override fun getTopBarProvider(): LocalRecentsEntry? = null
    override fun isInteractionBlocked(): Boolean = false
    override fun setDrawerVisible(isDrawerVisible: Boolean) = Unit
    override fun isSkylightEnabled(): Boolean = false
    override fun isAutoScrollable(): Boolean = false
    override fun getSlotProviders(): AbilityConfig {
        // The item data may be null here and is passed as is to all three providers.
        val data = currentItem?.data as VideoItemParams?
        return AbilityConfig(
            HotZoneShowEvent(data),
            SeriesLogExtraMapper(data),
            PaidLogExtraProvider(data)
        )
    }
    override fun getAssemKey(): String = AssemKeyResolver.resolve(this)

    override fun getContainerKey(): String = "left_container_drama_info"

    override fun getContentView() = getView()
}
