/*
 * Sends head-card tracking events for the sea PDP: video show, head show, card show and card
 * click. It looks up the list helper, common params and page state through ability scopes. When
 * the mode flag is negative it uses Lazy2 instances instead of the cached fields. Two sets make
 * each card and each video report its show only once per helper. Events go to the LaneContext
 * dispatcher, and a non-empty impression id together with a page finder routes them through
 * ViewBinder6.trackWithPage.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.track

import app.ui.AbilityHost
import app.ui.CardNode
import app.ui.CardTrackEvent
import app.ui.FeatureFlags52
import app.ui.HeadPicShowEvent
import app.ui.HeadShowParams
import app.ui.ImpressionSender
import app.ui.LaneContext
import app.ui.Lazy2
import app.ui.LazyFactory
import app.ui.ScopeChecker
import app.ui.ScrollSource2
import app.ui.ShowTrackEvent
import app.ui.ViewBinder6
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.SeaHeadViewHolderScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.list.ISeaListHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.CommonParamsContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlin.jvm.internal.AwS0S0411000_34_I1
import kotlin.jvm.internal.AwS0S0421000_34_I1
import kotlin.jvm.internal.AwS4S2100100_16_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1

class SeaGodaV1TrackHelper(
    @JvmField val container: AbilityHost?,
    @JvmField val dispatcher: LaneContext?,
    @JvmField val viewModel: SeaPdpViewModel,
    @JvmField val pageFinder: PageFinder?,
) : ISeaTrackHelper {
    /**
     * Cache filled by findListHelper once a scope lookup succeeds. It stays null after a failed
     * lookup, so the next call tries again.
     */
    @JvmField
    var listHelper: ISeaListHelper? = null
    @JvmField
    var commonParamsContext: CommonParamsContext? = null
    @JvmField
    var pageStateContext: PageStateContext? = null
    /**
     * The selectIndex of the previous trackHeadShow call. It starts at 0, so a first show at index
     * 2 reports "left".
     */
    @JvmField
    var lastIndex = 0
    /**
     * Read once at construction, so later flag changes do not switch this instance between lazy
     * and cached lookup.
     */
    @JvmField
    val mode = FeatureFlags52.mode

    // A negative mode resolves the abilities through these lazies instead of the cached fields
    @JvmField
    val lazyListHelper: Lazy2<ISeaListHelper?>? =
        if (mode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 202)) else null
    @JvmField
    val lazyCommonParams: Lazy2<CommonParamsContext?>? =
        if (mode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 201)) else null
    @JvmField
    val lazyPageState: Lazy2<PageStateContext?>? =
        if (mode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 203)) else null

    /**
     * Node ids whose card show has already been sent. Each id is sent at most once per helper.
     */
    @JvmField
    val reportedItems = mutableSetOf<String>()
    /**
     * Video ids whose show has already been sent by trackVideoShow.
     */
    @JvmField
    val reportedVideoIds = mutableSetOf<String>()


    /**
     * In negative mode the lazy always exists, because it is built under the same condition, so
     * the !! holds. Otherwise it finds SeaHeadViewHolderScope from the container and caches its
     * ISeaListHelper ability. A null container, a missing scope or an ability of another type
     * returns null.
     */
    fun findListHelper(): ISeaListHelper? {
        if (mode < 0) {
            return lazyListHelper!!.getValue()
        }
        if (listHelper == null) {
            val scope = container?.let {
                ScopeChecker.findScope(
                    it,
                    SeaHeadViewHolderScope::class.java
                )
            }
            val ability = scope?.getAbility(
                ISeaListHelper::class.java
            )
            if (ability is ISeaListHelper) {
                listHelper = ability
            }
        }
        return listHelper
    }

    /**
     * Same lookup and caching as findListHelper, but against SeaPdpFragmentScope for
     * CommonParamsContext.
     */
    fun getCommonParams(): CommonParamsContext? {
        if (mode < 0) {
            return lazyCommonParams!!.getValue()
        }
        if (commonParamsContext == null) {
            val scope = container?.let { ScopeChecker.findScope(it, SeaPdpFragmentScope::class.java) }
            val ability = scope?.getAbility(CommonParamsContext::class.java)
            if (ability is CommonParamsContext) {
                commonParamsContext = ability
            }
        }
        return commonParamsContext
    }

    /**
     * Same pattern for PageStateContext from SeaPdpFragmentScope.
     */
    fun findPageState(): PageStateContext? {
        if (mode < 0) {
            return lazyPageState!!.getValue()
        }
        if (pageStateContext == null) {
            val scope = container?.let { ScopeChecker.findScope(it, SeaPdpFragmentScope::class.java) }
            val ability = scope?.getAbility(PageStateContext::class.java)
            if (ability is PageStateContext) {
                pageStateContext = ability
            }
        }
        return pageStateContext
    }

    /**
     * Rank is 1-based. Position type is "single" unless render info has more than one node. With 3
     * nodes, rankIndex 0 gives rank 1 "first", 1 gives "middle", 2 gives "last", and an
     * out-of-range 5 also gives "middle".
     */
    fun buildPositionParams(rankIndex: Int): Map<String?, Any?> {
        val params = mutableMapOf<String?, Any?>()
        val rank = rankIndex + 1

        val listHelper = findListHelper()
        val node = listHelper?.renderInfo()?.nodes
        var positionType = "single"
        if (node != null && node.size > 1) {
            positionType = when (rankIndex) {
                0 -> "first"
                node.size - 1 -> "last"
                else -> "middle"
            }
        }

        params["position_rank"] = rank
        params["position_type"] = positionType

        return params
    }

    /**
     * Sent only for the default index and once per vid. The vid "video" also needs
     * atmosphereEnabled true and the view model's videoReady. The time is taken before the checks,
     * so entering at 1000 ms and arriving at 3500 ms gives 2500. The vid is recorded before the
     * tracker checks, so a missing tracker or lane context still marks it as reported.
     */
    override fun trackVideoShow(
        index: Int,
        vid: String,
        atmosphereEnabled: Boolean?,
        podId: String?,
    ) {
        val currentTimeMillis = System.currentTimeMillis()
        val listHelper = findListHelper()
        val defaultIndex = listHelper?.defaultIndex() ?: 0
        val isSelected = index == defaultIndex
        if (reportedVideoIds.contains(vid) || !isSelected) {
            return
        }
        if (vid == "video" && atmosphereEnabled != true) {
            return
        }
        if (vid == "video" && !viewModel.videoReady) {
            return
        }
        reportedVideoIds.add(vid)
        val showDuration = currentTimeMillis - viewModel.enterTime
        val tracker = viewModel.pdpTracker ?: return
        val laneContext = tracker.laneContext() ?: return
        HeadPicShowEvent().send(
            laneContext,
            AwS4S2100100_16_I1(tracker, podId ?: "", showDuration, vid, 0),
        )
    }

    override fun trackHeadShow(
        card: CardNode,
        selectIndex: Int,
        scrollSource: ScrollSource2?,
        headTrackParams: Map<String?, Any?>?,
    ) {
        // Moving from lastIndex 1 to 2 gives "left". An equal or smaller index gives "right".
        val direction = if (selectIndex > lastIndex) "left" else "right"
        // Any source other than BLACK_PAGE, null included, counts as "main".
        val scope = if (scrollSource == ScrollSource2.BLACK_PAGE) "viewer" else "main"
        lastIndex = selectIndex
        val pageState = findPageState()
        // Full screen only when the page_show_type state equals 2. A missing page state falls back
        // to false, which never equals 2.
        val isFullScreen: Boolean = (pageState?.getState("page_show_type") ?: false) == 2
        // True when any sale prop shows image prop selection. A null pack or null props give
        // false.
        val hasProp: Boolean = viewModel.productPack?.saleProps?.any { it.isShowImagePropSelection == true } == true
        val data = HeadShowParams(
            this,
            isFullScreen,
            direction,
            scope,
            card,
            headTrackParams,
            selectIndex,
            hasProp
        )
        // Without a dispatcher nothing is sent, but lastIndex has already moved on.
        dispatcher?.let {
            ShowTrackEvent().send(dispatcher, data)
        }
    }

    override fun trackCardShow(
        card: CardNode,
        impressionId: String?,
        trackParams: Map<String?, Any?>?,
    ) {
        // Deduplicated by node id before anything else, so the id is marked even if the dispatcher
        // is null and no event is sent.
        val cardKey = card.nodeId
        if (reportedItems.contains(cardKey)) {
            return
        }
        reportedItems.add(cardKey)
        val listHelper = findListHelper()
        val listIndex = listHelper?.listIndex()
        // Rank is listIndex + 1, or -1 when no list helper is found.
        val rank = if (listIndex != null) listIndex + 1 else -1
        val pageState = findPageState()
        val isFullScreen = (pageState?.getState("page_show_type") ?: false) == 2
        val hasProp: Boolean = viewModel.productPack?.saleProps?.any { it.isShowImagePropSelection == true } == true
        val data = AwS0S0421000_34_I1(
            this,
            listIndex,
            rank,
            isFullScreen,
            card,
            trackParams,
            hasProp,
            0
        )
        if (!impressionId.isNullOrEmpty() && pageFinder != null) {
            dispatcher?.let {
                ViewBinder6.trackWithPage(
                    dispatcher,
                    CardTrackEvent(),
                    impressionId,
                    pageFinder,
                    data
                )
            }
        } else {
            dispatcher?.let {
                CardTrackEvent().send(
                    dispatcher, data,
                )
            }
        }
    }

    /**
     * Unlike card show, clicks are not deduplicated and carry no hasProp flag. Every call builds
     * and sends an event.
     */
    override fun trackCardClick(
        card: CardNode,
        impressionId: String?,
        trackParams: Map<String?, Any?>?,
    ) {
        val listHelper = findListHelper()
        val listIndex = listHelper?.listIndex()
        val rank = if (listIndex != null) listIndex + 1 else -1
        val pageState = findPageState()
        val isFullScreen = (pageState?.getState("page_show_type") ?: false) == 2
        val data = AwS0S0411000_34_I1(
            this,
            listIndex,
            rank,
            isFullScreen,
            card,
            trackParams,
            0
        )

        if (!impressionId.isNullOrEmpty() && pageFinder != null) {
            dispatcher?.let {
                ViewBinder6.trackWithPage(dispatcher, ImpressionSender(), impressionId, pageFinder, data)
            }
        } else {
            dispatcher?.let {
                ImpressionSender().send(
                    dispatcher, data
                )
            }
        }
    }
}
