/*
 * Turns the jumpToTako method of a Top1AnswerAIGCCardAssem receiver into a one-argument function
 * over SearchPovCardRenderData that returns whether a jump was recorded. It first builds a
 * TakoJumpState, which needs a Tako card, search info from the assem's ServiceConfig, and carry
 * data. If any of these is missing, it returns false before any reporting or counter update.
 * Otherwise it starts a click or preload report, updates the shared ServiceConfig state, binds the
 * rendered summary into the carry item and reports a "click_info" event.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AnswerAIGCCardAssem
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard
import com.ss.android.ugc.aweme.tako.entrance.ITakoCarryPreloadProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The base gets arity 1, the bound receiver, the owner class and the target method's name and JVM
 * signature; invoke casts the receiver back to the assem.
 */
class JumpToTakoHandler(receiver: Any?) : FunctionReferenceBase(
    1, receiver,
    Top1AnswerAIGCCardAssem::class.java,
    "jumpToTako",
    "jumpToTako(Lcom/ss/android/ugc/aweme/search/pages/result/pov/SearchPovCardRenderData;)Z",
    0,
), (SearchPovCardRenderData) -> Boolean {

    override fun invoke(p1: SearchPovCardRenderData): Boolean {
        val assem = this.receiver as Top1AnswerAIGCCardAssem
        val config = assem.serviceConfig.value as ServiceConfig
        // Each nested null check collapses to a null state, which makes invoke return false.
        val takoJumpState: TakoJumpState? = if (p1.isTako) {
            val searchInfo = config.searchInfoProvider.invoke()
            if (searchInfo == null) {
                null
            } else {
                val keyword = searchInfo.keyword
                val searchType = SearchTypeHelper.toSearchType(searchInfo.queryInfo)
                val docId = p1.searchMixFeed.providerDocIdStr
                // Carry data from the builder is preferred; the card's own takoData is only the
                // fallback.
                val carryData = TakoCarryBuilder.build(keyword, searchType, docId) ?: p1.takoData
                if (carryData == null) {
                    null
                } else {
                    val docIdStr = p1.searchMixFeed.providerDocIdStr

                    // With the flag on, only a token click report runs on a background IO
                    // coroutine. Otherwise the preload branch runs inside runCatching, so any
                    // failure there is dropped and the jump still goes ahead.
                    if (ExperimentFlags.isEnabled()) {
                        CoroutineScope(Dispatchers.IO).launch {
                            TakoTokenReportHelper.reportPovCardClick(config, keyword, docIdStr, carryData)
                        }
                    } else {
                        runCatching {
                            if (PreloadFlag.isEnabled()) {
                                val awemes = carryData.placeholderAwemes
                                // Only placeholder awemes that have a video count; a null or empty
                                // result skips reporting entirely.
                                val videoAwemes: List<Aweme>? = awemes?.filter { it.video != null }
                                if (!videoAwemes.isNullOrEmpty()) {
                                    // The schedule id joins keyword and doc id, so keyword "cats"
                                    // and doc id "123" give "pov_click:cats:123".
                                    val sb = StringBuilderUtils.create()
                                    sb.append("pov_click:")
                                    sb.append(keyword)
                                    sb.append(':')
                                    sb.append(docIdStr)
                                    val scheduleId = StringBuilderUtils.toText(sb)
                                    val source = PovReportSource.SEARCH_TOP1_POV_CARD
                                    val report = PovClickReport(scheduleId, source, videoAwemes)
                                    // A missing provider counts as unable to preload, so the
                                    // report is sent synchronously as a CLICK.
                                    val canPreload = pluggableSpi(ITakoCarryPreloadProvider::class.java)?.canPreload() ?: false
                                    if (!canPreload) {
                                        PovReporter.report(report, PovReportAction.CLICK)
                                    } else {
                                        val reportAwemes = report.awemes()
                                        if (reportAwemes.isNotEmpty()) {
                                            // Launched on a new IO scope, so invoke does not wait
                                            // for this report.
                                            CoroutineScope(Dispatchers.IO).launch {
                                                reportPovClick(scheduleId, source, reportAwemes)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    val now = System.currentTimeMillis()
                    val requestId = searchInfo.requestId
                    val tracker = TakoTrackerFactory.create(carryData)
                    val trackingMap = config.trackingProvider.invoke(p1)
                    val universalRank = trackingMap["universal_rank"]
                    // Every successful jump bumps the counter, and getAndSet(null) takes the
                    // pending request so a later jump cannot pick up the same one.
                    config.counter.incrementAndGet()
                    val pending = config.pendingRequest.getAndSet(null)
                    TakoJumpState(now, keyword, requestId, searchType, carryData, tracker, universalRank, pending)
                }
            }
        } else {
            null
        }
        // No state means no jump; the caller gets false.
        if (takoJumpState == null) return false
        val summary = p1.top1Summary
        // A summary that is not a Top1SummaryCard becomes null and is still passed to the renderer
        // and item builder.
        val fusionCard = summary as? Top1SummaryCard
        val renderer = CardRenderHelper.createRenderer(fusionCard, assem.LJJIZ().context)
        val renderData = assem.presenter.buildData(p1)
        // The bound render result replaces the carry data, and this new value decides whether a
        // card view is looked up below.
        takoJumpState.carryInItem.carryData = CardRenderHelper.bind(renderer, renderData)
        val context = assem.context
        val enterFrom = ChatManagerHolder.instance.enterFrom()
        val timeMillis = takoJumpState.timeMillis
        val keyword = takoJumpState.keyword
        val requestId = takoJumpState.requestId
        val item = takoJumpState.carryInItem
        var cardView: View? = null
        // The card view is searched for only when binding produced data and the recycler view
        // exists; otherwise null is reported.
        if (item.carryData != null) {
            val recyclerView = assem.recyclerView
            if (recyclerView != null) {
                cardView = TakoCardHelper.findCardView(recyclerView)
            }
        }
        val clickInfoItem = TakoCardHelper.buildItem(item, cardView, fusionCard)
        val clickInfoTracker = TakoCardHelper.buildTracker(takoJumpState.tracker, takoJumpState.carryInItem.carryData)
        val searchType = takoJumpState.searchType
        val tokenType = p1.tokenType
        val universalRank = takoJumpState.universalRank
        val extraDisclaimer = p1.takoExtraDisclaimer
        val placeholderAwemes = takoJumpState.carryInItem.placeholderAwemes
        val pageSource = p1.pageSource
        val povRegistryId = SearchPovCardRegistry.keyOf(assem)
        val pendingRequest = takoJumpState.pendingRequest
        TakoMobReporter.reportClickInfo(
            context, enterFrom, "click_info", timeMillis, searchType, keyword,
            requestId, clickInfoItem, clickInfoTracker, tokenType, universalRank, extraDisclaimer,
            placeholderAwemes, pageSource, povRegistryId, pendingRequest,
        )
        // True tells the caller that the jump was handled and reported.
        return true
    }
}
