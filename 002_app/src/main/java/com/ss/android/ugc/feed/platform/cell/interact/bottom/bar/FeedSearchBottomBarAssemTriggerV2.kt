/*
 * Decides whether a feed video's related-search banner appears at the bottom of the cell, and
 * reports when it is shown. On bind the container is hidden first. If the trigger conditions pass,
 * the bottom-bar priority ability is asked for the slot, and show(param) runs only from that
 * ability's callback. The slot config runs either a refresh action built on the cell adaption
 * ability or reportBannerEvent, which logs checkpoint events and then a search detail report. Both
 * abilities come from lazies or from cached fields, depending on the shared lazy mode.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar

import android.view.View
import app.ui.AbilityConfig
import shared.AbilityLocator
import app.ui.ActualReceiver
import app.ui.AdapterSpec
import shared.AppContext
import app.ui.AssemClass
import app.ui.AssemKeyResolver
import shared.BannerSearchHelper
import shared.BannerShowPoint
import shared.BottomBarConfig
import shared.BottomSlotSpec
import shared.ClassRefs
import shared.EventTracker
import shared.LazyFactory
import shared.LazyModeConfig
import shared.ListJoinUtils
import app.ui.ListUtils
import app.ui.ParamBuilder
import shared.PriorityProtocolDefaults
import app.ui.SearchBottomBarRefreshAction
import app.ui.SearchServiceProxy
import shared.SearchSettings
import shared.TopSlotSpec
import shared.ViewUtils

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility

import online.lihon.tiktok.R

class FeedSearchBottomBarAssemTriggerV2 : BaseCellTriggerComponent<FeedSearchBottomBarAssemTriggerV2>(), BottomBarPriorityProtocol {
    /**
     * Cached cell adaption ability, used only when featureFlag is zero or positive. It stays null
     * while the lookup finds nothing.
     */
    @JvmField
    var cellAdaptionAbility: CellAdaptionComponentAbility? = null

    @JvmField
    var bottomBarPriorityAbility: BottomBarPriorityAbility? = null

    // A negative mode resolves the abilities through the lazies below instead of the cached fields
    @JvmField
    val featureFlag: Int = LazyModeConfig.mode

    /**
     * Created only in negative mode, and otherwise null. It looks the ability up from this
     * component's owner on first value access, so the getter must check featureFlag before
     * dereferencing it.
     */
    @JvmField
    val bottomBarPriorityLazy = if (this.featureFlag < 0) LazyFactory.create {
        AbilityLocator.find(AbilityLocator.ownerOf(this), BottomBarPriorityAbility::class.java, null)
    } else null

    /**
     * Same scheme as bottomBarPriorityLazy, applied to the cell adaption ability.
     */
    @JvmField
    val cellAdaptionLazy = if (this.featureFlag < 0) LazyFactory.create {
        AbilityLocator.find(AbilityLocator.ownerOf(this), CellAdaptionComponentAbility::class.java, null)
    } else null

    override val type: AssemClass<out ReusedUISlotAssem<out ActualReceiver>>
        get() = ClassRefs.of(FeedSearchBottomBarAssemV2::class.java)

    /**
     * This and the top-slot and cell-state methods run the protocol default and then report null.
     */
    override fun getBottomSlot(): BottomSlotSpec? {
        PriorityProtocolDefaults.bottomSlot(this)
        return null
    }

    override fun getTopSlot(): TopSlotSpec? {
        PriorityProtocolDefaults.topSlot(this)
        return null
    }

    override fun getAssemKey(): String = AssemKeyResolver.resolve(this)

    /**
     * The same literal is sent as component_key by reportBannerShow, so all three must change
     * together.
     */
    override fun getBannerKey(): String {
        return "bottom_banner_search_rs"
    }

    override fun getBannerType(): String {
        return "bottom_banner_search_rs"
    }

    override fun getCellState(): AdapterSpec? {
        PriorityProtocolDefaults.cellState(this)
        return null
    }

    override fun getContentView(): View? {
        return getRootView()
    }

    override fun getRootView(): View {
        return getContainerView()
    }

    override fun isDismissible(): Boolean {
        return false
    }

    override fun isPreloadable(): Boolean {
        return false
    }

    override fun isStickyBottom(): Boolean {
        return false
    }

    override fun isTransparent(): Boolean {
        return false
    }

    override fun onAwemeUpdated(position: Int, aweme: Aweme) {
        val params = itemState?.item as VideoItemParams
        params.aweme
        System.currentTimeMillis()
    }

    /**
     * tryTrigger runs first, and the container is then set GONE (8). If shouldTrigger fails or no
     * priority ability is found, the banner stays hidden, because show(param) is deferred to the
     * ability's callback.
     */
    override fun onBind(param: VideoItemParams) {
        tryTrigger(param)
        ViewUtils.setVisibility(8, getContainerView())
        if (shouldTrigger(param)) {
            val ability: PriorityAbility? = getBottomBarPriorityAbility()
            if (ability != null) {
                ability.requestShow(this) { show(param) }
            }
        }
    }

    override fun onPositionChanged(position: Int) {
        // Looked up again on every position change instead of cached. Nothing happens when the
        // owner has no FeedBarSearchAbility.
        val ability = AbilityLocator.find(AbilityLocator.ownerOf(this), FeedBarSearchAbility::class.java, null)
        if (ability != null) {
            ability.notifyPositionChanged()
        }
    }

    /**
     * With useRefreshAction, the refresh action gets the result of setAdaptionFlag(false), or
     * false when no cell adaption ability is found. Otherwise the slot action is a lambda that
     * calls reportBannerEvent.
     */
    override fun createSlotConfig(): AbilityConfig {
        return if (BottomBarConfig.useRefreshAction) {
            val ability = getCellAdaptionAbility()
            AbilityConfig(SearchBottomBarRefreshAction(
                ability?.setAdaptionFlag(false) ?: false,
                this,
            ), null)
        } else {
            AbilityConfig({ reportBannerEvent() }, null)
        }
    }

    /**
     * Active when the related-search info at index 0 passes BannerSearchHelper.isValid for these
     * params.
     */
    override fun computeActive(params: VideoItemParams): Boolean =
        BannerSearchHelper.isValid(params, BannerSearchHelper.getSearchInfo(0, params))

    /**
     * The cast requires itemState to hold VideoItemParams. A missing video ends the method before
     * any event is sent.
     */
    fun reportBannerEvent() {
        val params = itemState?.item as VideoItemParams
        if (params.aweme == null) return

        val relatedSearchInfo = BannerSearchHelper.getSearchInfo(0, params)
        // First checkpoint event. is_keyword_empty carries whether the keyword is empty; for
        // example, keyword "" sends true, and the method stops on the next check.
        reportBannerShow(
            BannerShowPoint.AFTER_AWEME_CHECK,
            keyword = relatedSearchInfo.keyword.length == 0, rank = 0)
        if (relatedSearchInfo.keyword.length == 0) return
        // Reached only with a non-empty keyword, so is_keyword_empty is false here.
        reportBannerShow(
            BannerShowPoint.AFTER_KEYWORD_CHECK,
            keyword = false, rank = 0
        )

        // True when the event type is one of the three homepage feed types. Only then is groupId
        // stored against aid in the search service.
        val isFriendTab = ListUtils.listOf(
            "homepage_hot",
            "homepage_follow",
            "homepage_friends",
        ).contains(params.mEventType)
        if (isFriendTab) {
            SearchServiceProxy.instance.putSearchKeyValue(params.aweme.groupId, params.aweme.aid)
        }

        // The settings object is cast to SearchSettings, and any other type throws here.
        val sessionId = (AppContext.get().getSettingsProvider().get() as SearchSettings).sessionId
        // sourceFlag "1" selects reportSearchDetail. Any other value selects the extended report,
        // which also carries promotion info, request id and word ids.
        val isSubFromHotSearch = "1" == relatedSearchInfo.sourceFlag
        if (isSubFromHotSearch) {
            SearchServiceProxy.instance.reportSearchDetail(
                params.aweme,

                null,
                params.mEventType,
                relatedSearchInfo.searchId,
                relatedSearchInfo.keyword,

                params.baseFeedPageParams?.param?.tabName.orEmpty(),
                0.toString(),
                params.aweme.groupId.orEmpty(),

                sessionId,
                "",
            )
        } else {
            // Word ids are joined into one string, with "0" used when the join yields null.
            SearchServiceProxy.instance.reportSearchDetailExtended(
                params.aweme,

                params.mEventType,
                relatedSearchInfo.searchId,
                relatedSearchInfo.keyword,

                params.baseFeedPageParams?.param?.tabName.orEmpty(),
                "0",
                0.toString(),
                params.aweme.groupId.orEmpty(),

                sessionId,

                relatedSearchInfo.promotionInfo,
                relatedSearchInfo.requestId,
                ListJoinUtils.join(relatedSearchInfo.getWordIds()) ?: "0",

                null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null,

                "related_search_anchor_v2",
            )
        }
    }

    /**
     * Sends one search_banner_feed_bar_show event: mx gives log_scene, keyword becomes
     * is_keyword_empty, and rank becomes word_rank.
     */
    fun reportBannerShow(mx: BannerShowPoint, keyword: Boolean, rank: Int) {
        val container = getContainerView().findViewById<View>(R.id.i97)
        // A missing child view counts as not visible, the same as any state other than VISIBLE
        // (0), and is sent as "0".
        val isVisible = container != null && container.visibility == 0

        val builder = ParamBuilder()
        builder.putArgument("component_key", "bottom_banner_search_rs")
        builder.putArgument("enter_from", (itemState?.item as VideoItemParams).mEventType)
        builder.putArgument("log_scene", mx.value)
        builder.putBoolean(keyword, "is_keyword_empty")
        builder.putInt(rank, "word_rank")
        builder.putArgument("is_container_visible", if (isVisible) "1" else "0")
        EventTracker.onEvent("search_banner_feed_bar_show", builder.params)
    }

    /**
     * In negative mode the lazy is non-null, because both depend on the same featureFlag.
     * Otherwise a null cached field triggers a new lookup that is stored, so a failed lookup is
     * retried on the next call.
     */
    fun getCellAdaptionAbility(): CellAdaptionComponentAbility? {
        if (featureFlag < 0) {
            return cellAdaptionLazy!!.value as CellAdaptionComponentAbility?
        }
        var ability = cellAdaptionAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.ownerOf(this), CellAdaptionComponentAbility::class.java, null)
            cellAdaptionAbility = ability
        }
        return ability
    }

    /**
     * Same lookup and caching rules as getCellAdaptionAbility; onBind uses the result to request
     * the show.
     */
    fun getBottomBarPriorityAbility(): BottomBarPriorityAbility? {
        if (featureFlag < 0) {
            return bottomBarPriorityLazy!!.value as BottomBarPriorityAbility?
        }
        var ability = bottomBarPriorityAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.ownerOf(this), BottomBarPriorityAbility::class.java, null)
            bottomBarPriorityAbility = ability
        }
        return ability
    }
}
