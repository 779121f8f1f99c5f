/*
 * Turns a video's anchor structs into the list of anchor cards shown in the feed. A template list
 * of anchor makers is built once, cached in cachedCards, and each buildFeed call works on
 * duplicates of those templates. buildFeed removes duplicate props, filters and caps the anchors,
 * and then offers them to each maker copy in list order. It keeps asking fresh copies for more
 * while a copy reports PROCEED, and sets aside any cards the optional render gate refuses. It then
 * records an FCP trace through an optional plugin, reports the filter outcome to AnchorMonitor,
 * and stores a business-filter result on the anchor state.
 */
package app.ui

import com.ss.android.ugc.IFcpTraceRecorderService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.multi.maker.GamingAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.PoiAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.ServicePluginAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.ShopWindowAnchorMaker
import com.ss.android.ugc.aweme.utils.IDonationAnchorMakerService
import com.ss.android.ugc.aweme.utils.ILyricEffectAnchorService
import com.ss.android.ugc.aweme.utils.ISportAnchorProviderService
import com.ss.android.ugc.tiktok.anchor.EffectAnchorServiceImpl
import com.ss.android.ugc.tiktok.anchor.lyric.LyricEffectAnchorServiceImpl

object AnchorFeedBuilder {
    @JvmField
    var cachedCards: List<AnchorCard>? = null
    @JvmField
    val fcpTraceRecorder: LazyValue = LazyFactory.create(FcpTraceRecorderSupplier())

    @JvmStatic
    fun buildDefaultCards(): MutableList<AnchorCard> {
        val list: MutableList<AnchorCard> = ArrayList()
        val cards = ListUtils3.compact(ListUtils.asList(
            AnchorMakerGroupA(),
            AnchorMakerGroupB(),
            AnchorMakerGroupC(),
            AnchorMakerGroupD(),
            AnchorMakerGroupE(),
            AnchorMakerGroupF(),
            AnchorMakerGroupG(),
            ShopWindowAnchorMaker(),
            AnchorMakerGroupH(),
            AnchorMakerGroupI(),
            AnchorMakerGroupJ(),
            AnchorMakerGroupK(),
            PoiAnchorMaker(),
            CampusAnchorComponent(),
            AnchorMakerGroupM(),
            AnchorMakerGroupN(),
            EffectAnchorServiceImpl.instance().createEffectAnchor(),
            EffectAnchorServiceImpl.instance().createLyricAnchor(),
            AnchorMakerGroupO(),
            AnchorMakerGroupP(),
            AnchorMakerGroupQ(),
            pluggableSpi(IDonationAnchorMakerService::class.java)?.createAnchor(),
            AnchorMakerGroupR(),
            AnchorMakerGroupS(),
            AnchorMakerGroupT(),
            AnchorMakerGroupU(),
            AnchorMakerGroupV(),
            AnchorMakerGroupW(),
            AnchorMakerGroupX(),
            AnchorMakerGroupY(),
            AnchorMakerGroupZ(),
            AnchorMakerGroupAA(),
            AnchorMakerGroupAB(),
            AnchorMakerGroupAC(),
            AnchorMakerGroupAD(),
            AnchorMakerGroupAE(),
            AnchorMakerGroupAF(),
            AnchorMakerGroupAG(),
            AnchorMakerGroupAH(),
            AnchorMakerGroupAI(),
            GamingAnchorMaker(),
            AnchorMakerGroupAJ(),
            AnchorMakerGroupAK(),
            AnchorMakerGroupAL(),
            AnchorMakerGroupAM(),
            AnchorMakerGroupAN(),
            AnchorMakerGroupAO(),
            pluggableSpi(ISportAnchorProviderService::class.java)?.createAnchor(),
            AnchorMakerGroupAP(),
            AnchorMakerGroupAQ(),
        AnchorMakerGroupAR(),
            AnchorMakerGroupAS(),
            AnchorMakerGroupAT(),
            AnchorMakerGroupAU(),
            AnchorMakerGroupAV(),
            AnchorMakerGroupAW(),
            AnchorMakerGroupAX(),
            AnchorMakerGroupAY(),
            ServicePluginAnchorMaker(),
            AnchorMakerGroupAZ(),
            AnchorMakerGroupBA(),
            AnchorMakerGroupBB(),
            AnchorMakerGroupBC(),
            AnchorMakerGroupBD(),
            AnchorMakerGroupBE(),
            AiLivePhotoAnchor(),
            AiPortraitAnchor(),
            AnchorMakerGroupBH(),
            AnchorMakerGroupBI(),
            AnchorMakerGroupBJ(),
            AnchorMakerGroupBK(),
            run {
                // Falls back to a lazily created default implementation when no service is registered
                val foundService = ServiceLocator2.find(ILyricEffectAnchorService::class.java, false)
                val lyricService = if (foundService != null) {
                    foundService as ILyricEffectAnchorService
                } else {
                    if (ServiceLocator2.lyricEffectAnchorService == null) {
                        // The second null check inside the lock keeps two threads that both saw
                        // null from each creating their own instance.
                        synchronized(ILyricEffectAnchorService::class.java) {
                            if (ServiceLocator2.lyricEffectAnchorService == null) {
                                ServiceLocator2.lyricEffectAnchorService = LyricEffectAnchorServiceImpl()
                            }
                        }
                    }
                    ServiceLocator2.lyricEffectAnchorService
                }
                lyricService.createAnchor()
            },
            AnchorMakerGroupBL(),
            AnchorMakerGroupBM(),
            AnchorMakerGroupBN(),
            AnchorMakerGroupBO(),
            if (SettingsManager2.settings()
                    .getBooleanFlag(31744, "enable_ttshop_auto_anchor_client", true, false)
            ) ShopIdentityAnchorComponent() else null,
            AnchorMakerGroupBP(),
        AnchorMakerGroupBQ(),
            AnchorMakerGroupBR(),
            AnchorMakerGroupBS(),
            AnchorMakerGroupBT(),
        AnchorMakerGroupBU(),
            AnchorMakerGroupBV(),
            AnchorContext2(),
            AnchorMakerGroupBX()
        ))
        // The result is copied into a new ArrayList, so callers get a list they can change.
        list.addAll(cards)
        return list
    }

    // Drops a prop anchor whose id and keyword already appear in the kept list
    @JvmStatic
    fun removeDuplicateProps(list: List<AnchorCommonStruct>): ArrayList<AnchorCommonStruct> {
        val filteredList = ArrayList<AnchorCommonStruct>()
        for (anchor in list) {
            var issame = false
            for (anchorFix in filteredList) {
                // Only entries of PROP type are compared, so a repeated non-prop anchor is kept.
                // Example: [prop(1,"a"), prop(1,"a"), news(1,"a")] becomes [prop(1,"a"),
                // news(1,"a")].
                if (anchor.id == anchorFix.id && anchor.keyword == anchorFix.keyword && anchor.type == AnchorType.PROP.TYPE) {
                    issame = true
                }
            }
            if (!issame) {
                filteredList.add(anchor)
            }
        }
        return filteredList
    }

    /**
     * startTime becomes each card's pinned flag. A null anchorExtras means no policy, no render
     * gate and no selected-key lookup, so no cards are set aside.
     */
    @JvmStatic
    fun buildFeed(
        aweme: Aweme,
        startTime: Boolean,
        anchorContext: AnchorContext,
        anchorExtras: AnchorExtras?
    ): List<AnchorCard?> {
        val res: MutableList<AnchorCard> = ArrayList()
        // This value is used only as the first argument of the FCP trace record call.
        val stateProvider = anchorExtras?.policySupplier()?.invoke()
        // A null anchor list is treated as empty. Duplicate props are dropped before any other
        // filter.
        val anchorList = removeDuplicateProps(ArrayList(aweme.anchors ?: emptyList()))
        anchorContext.reportScene
        // When the page-key feature flag is on, only the anchor types accepted by TypeFilterHelper
        // stay in the list.
        val keyBasedAnchorList = if (ExperimentManager.instance.featureFlags().isEnabled(anchorContext.pageKey)) {
            val filteredAnchorList = ArrayList<AnchorCommonStruct>()
            for (anchor in anchorList) {
                if (TypeFilterHelper.matches(anchor.type)) {
                    filteredAnchorList.add(anchor)
                }
            }
            filteredAnchorList
        } else {
            anchorList
        }
        val filteredByAppealAnchorList = ArrayList<AnchorCommonStruct>()
        for (anchor in keyBasedAnchorList) {
            var skip = false
            // Only NEWS anchors are checked here. One whose review status is FAILED, PENDING or
            // TNS_VIOLATION is dropped, and every other anchor passes through.
            if (anchor.type == AnchorType.NEWS.TYPE) {
                val reviewStatus = ReviewStatusResolver.resolve(anchor)
                if (ListUtils3.containsItem(
                        reviewStatus, ListUtils.listOf(
                            ReviewStatus.FAILED,
                            ReviewStatus.PENDING,
                            ReviewStatus.TNS_VIOLATION
                        )
                    )
                ) {
                    skip = true
                }
            }
            if (!skip) {
                filteredByAppealAnchorList.add(anchor)
            }
        }

        // Cut to a limit of 50 before the list reaches any maker.
        val limitedAnchorList = ArrayList(ListUtils3.limit(filteredByAppealAnchorList, 50))
        val anchorState = anchorExtras?.stateSupplier()
        val renderGate = anchorState?.owner?.renderGate
        // The gate is initialised before any accepts call in the maker loop below.
        renderGate?.init()

        val fallbackCards = ArrayList<AnchorCard>()
        // With no anchors left, no maker runs, but the trace, the report and the filter result are
        // still produced from empty lists.
        if (limitedAnchorList.isNotEmpty()) {
            val builders = cachedCards ?: buildDefaultCards().also { cachedCards = it }
            for (builder in builders) {
                // Later makers are skipped once this list becomes empty, which can happen only if
                // buildCards removes entries from it.
                if (limitedAnchorList.isNotEmpty()) {
                    // The cached template is duplicated so that per-video flags and the host never
                    // land on the shared instance.
                    var card = builder.duplicate()
                    if (card is AnchorCardBase) {
                        card.pinned = startTime
                        card.loaded = ExperimentManager.instance.featureFlags().isEnabled(anchorContext.pageKey)
                        card.dismissed = AnalyticsService.instance.wasDismissed(anchorContext.pageKey)
                    }
                    card.setHost(anchorContext)
                    var status = card.buildCards(limitedAnchorList)
                    // While a maker asks to proceed, a fresh copy of it is tried on the remaining anchors
                    while (status === AnchorCardList.PROCEED) {
                        res.add(card)
                        if (renderGate != null) {
                            val dataComponent = card.data()
                            if (!renderGate.accepts(aweme, dataComponent?.componentKey)) {
                                fallbackCards.add(card)
                            }
                        }
                        val next = card.duplicate()
                        // The loaded and dismissed flags are carried over only when the copy has
                        // the same class. Otherwise the copy keeps whatever duplicate gave it.
                        if (next is AnchorCardBase && card.javaClass == next.javaClass) {
                            next.loaded = card.isLoaded
                            next.dismissed = card.isDismissed
                        }
                        next.setHost(anchorContext)
                        status = next.buildCards(limitedAnchorList)
                        card = next
                    }
                    // A final DONE card is kept. Any other status discards this last copy, while
                    // the cards already added on PROCEED stay.
                    if (status === AnchorCardList.DONE) {
                        if (renderGate != null) {
                            val dataComponent = card.data()
                            if (!renderGate.accepts(aweme, dataComponent?.componentKey)) {
                                fallbackCards.add(card)
                            }
                        }
                        res.add(card)
                    }
                }
            }
        }

        // These are the cards the gate did not refuse. Their data forms renderedIds.
        val allCards = res.filterNot { it in fallbackCards }
        val renderedIds = ArrayList<AnchorCommonStruct>()
        for (card in allCards) {
            val data = card.data()
            if (data != null) {
                renderedIds.add(data)
            }
        }

        val selectedAnchorProvider = anchorExtras?.keyProvider()
        // The key provider is given the deduplicated list from before the type, review and size
        // filters. A key that is not a String makes the cast below throw.
        val selectedAnchorKey = selectedAnchorProvider?.invoke(anchorList)
        val sourceKey = selectedAnchorKey as String?

        var selectedAnchorFromRendered = renderedIds.find {
            it.componentKey == sourceKey
        }

        val fallbackCardSet = fallbackCards.toSet()
        val availableAnchorList = ArrayList<AnchorCommonStruct>()
        // Built from res rather than allCards, so the data of gate-refused cards counts as
        // available here.
        for (card in res) {
            val data = card.data()
            if (data != null) {
                availableAnchorList.add(data)
            }
        }

        // These are the anchors from the deduplicated list for which no card produced data,
        // compared with equals. They are recorded as the business-filter result.
        val filteredAvailableAnchors = anchorList.subtract(availableAnchorList.toSet()).toList()

        val fcpTraceRecorderService = fcpTraceRecorder.value as IFcpTraceRecorderService?
        fcpTraceRecorderService?.record(
            stateProvider,
            AnchorCollectCallback(
                res,
                fallbackCardSet,
                renderGate,
                filteredAvailableAnchors,
                selectedAnchorFromRendered?.componentKey,
                renderedIds,
                sourceKey,
                selectedAnchorFromRendered
            )
        )

        // The report compares what was rendered against the capped input. A missing awemeTrace is
        // passed as an empty string.
        AnchorMonitor.report(
            anchorContext.reportScene,
            aweme.aid,
            TraceTagResolver.resolveFilter(
                TraceTag.ANCHOR_FILTER,
                aweme.contentModel?.customBizInfo?.awemeTrace ?: "",
                renderedIds,
                limitedAnchorList
            )
        )

        // This is skipped when the context has no anchor state.
        anchorContext.getAnchorState()?.setFilterResult(
            aweme,
            AnchorFilterType.BUSINESS_FILTER,
            TraceTagResolver.resolve(filteredAvailableAnchors)
        )
        // Gate-refused cards are excluded again before the result is collected through
        // AnchorListFactory.
        val allowedCards = res.filterNot { it in fallbackCards }
        return ListUtils3.collectWith(
            AnchorListFactory<AnchorCard>(),
            allowedCards
        ).toMutableList()
    }
}
