/*
 * Opens the gift panel and yields a GiftPanelBase that is either a PanelDataEvent or an Error. It
 * first tries pre-computed data carried in the params; it uses that data only when it is at most
 * 5000 ms old, has pages, and GiftPages reports displayable pages for it. Otherwise it loads pages
 * through the page loader and assembles them. Both paths end in buildPanelResult, which picks a
 * default tab, keeping a requested tab only when it still exists, and then asks the ranker for a
 * default gift. Load failures and other exceptions become Error values, but cancellation is
 * rethrown.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import java.util.concurrent.CancellationException

/**
 * 打开面板用例
 */
class OpenPanelUseCase(
    private val pageLoader: GiftPageLoader,
    private val pageSelector: GiftDefaultTabResolver,
    private val giftRanker: GiftDefaultSelector,
    private val assembler: GiftPanelAssembler
) {

    /**
     * 打开面板
     *
     * @param params 打开面板参数
     * @param loadPolicy 加载策略
     * @param keepTabType 可选的 tab 类型参数
     * @param preferredGiftId 指定默认选中的礼物ID
     * @return PanelDataEvent 或 Error
     */
    suspend fun open(
        params: OpenPanelParams,
        loadPolicy: FetchPolicy,
        keepTabType: Int? = null,
        preferredGiftId: Long? = null
    ): GiftPanelBase {
        val room = params.room
        Logger.info("GiftMVI.UC.Open", "OpenPanel start - roomId=${params.roomId}, enterFrom=${params.enterFrom}, loadPolicy=$loadPolicy, keepTab=$keepTabType, preferredGift=$preferredGiftId")

        return try {
            // ── 预计算数据快速路径 ──
            val preComputed = params.preComputedData
            // The pre-computed fields are typed Any?, so a value of another type becomes null here
            // instead of throwing.
            val panelSnapshot = preComputed?.panelSnapshot as? PanelSnapshot
            val pageIndex = preComputed?.sourceTagIndex as? GiftPageIndex
            // Age check example: timestamp 10000 with now 14999 gives 4999 ms and is used, while
            // now 15001 is skipped. keepTabType and preferredGiftId are not passed on this path.
            if (preComputed != null && (System.currentTimeMillis() - preComputed.timestamp) <= 5000L &&
                preComputed.assembledPages.isNotEmpty() &&
                GiftPages.hasDisplayablePages(preComputed.assembledPages, panelSnapshot)
            ) {
                // requireNotNull cannot fail here because preComputed was checked non-null in the
                // condition above.
                Logger.info("GiftMVI.UC.Open", "OpenPanel - using pre-computed data, age=${System.currentTimeMillis() - requireNotNull(preComputed).timestamp}ms, pages=${preComputed.assembledPages.size}")
                val result = buildPanelResult(
                    pages = preComputed.assembledPages,
                    room = room,
                    openParams = params,
                    fromCache = true,
                    pagesAssembled = true,
                    snapshot = panelSnapshot,
                    pageIndex = pageIndex
                )
                Logger.info("GiftMVI.UC.Open", "OpenPanel pre-computed success - result=${PanelStateDescriber.describe(result)}")
                // Returning inside try means exceptions thrown by buildPanelResult are still
                // turned into Error below.
                return result
            } else if (preComputed != null) {
                // The warning reports which conditions failed, and then execution falls through to
                // a normal load.
                Logger.warn(
                    "GiftMVI.UC.Open",
                    "OpenPanel - pre-computed data skipped: expired=${System.currentTimeMillis() - preComputed.timestamp > 5000L}, empty=${preComputed.assembledPages.isEmpty()}, snapshotUsable=${GiftPages.hasDisplayablePages(preComputed.assembledPages, panelSnapshot)}"
                )
            }

            // ── 1. Load gift pages ──
            val loadResult = pageLoader.load(
                roomId = params.roomId,
                isAnchorLive = params.isAnchor,
                forceRefresh = params.forceRefresh,
                loadPolicy = loadPolicy
            )

            if (loadResult.isFailure) {
                val exception = loadResult.exceptionOrNull() ?: Exception("Unknown error")
                // Only GiftPanelException supplies a code; any other exception maps to 0.
                val failureCode = (exception as? GiftPanelException)?.getErrorCode() ?: 0
                Logger.error("GiftMVI.UC.Open", "OpenPanel - LoadGiftPages failed", exception)
                return Error(exception, failureCode)
            }

            // The failure case has already returned, so getOrThrow does not throw here.
            val loaded = loadResult.getOrThrow()
            val pages = loaded.pages
            // An empty load is reported as an Error with code 0 before any assembly runs.
            if (pages.isEmpty()) {
                Logger.warn("GiftMVI.UC.Open", "OpenPanel - Empty gift pages")
                val exception = Exception("Empty gift pages")
                return Error(exception, 0)
            }

            // ── 3. Build result ──
            val result = buildPanelResult(
                pages = pages,
                room = room,
                openParams = params,
                fromCache = loaded.fromCache,
                pagesAssembled = false,
                snapshot = null,
                keepTabType = keepTabType,
                preferredGiftId = preferredGiftId
            )
            Logger.info("GiftMVI.UC.Open", "OpenPanel success - result=${PanelStateDescriber.describe(result)}")
            result
        } catch (e: CancellationException) {
            Logger.info("GiftMVI.UC.Open", "OpenPanel cancelled")
            throw e
        } catch (e: Exception) {
            Logger.error("GiftMVI.UC.Open", "OpenPanel exception", e)
            // Any other exception becomes an Error with code 0.
            Error(e, 0)
        }
    }

    /**
     * 构建面板结果
     */
    private fun buildPanelResult(
        pages: List<GiftPage>,
        room: Room?,
        openParams: OpenPanelParams,
        fromCache: Boolean,
        pagesAssembled: Boolean = false,
        snapshot: PanelSnapshot? = null,
        pageIndex: GiftPageIndex? = null,
        keepTabType: Int? = null,
        preferredGiftId: Long? = null
    ): PanelDataEvent {
        // Each of these is assigned exactly once, in one branch or the other.
        val assembledPages: List<GiftPage>
        val assembledSnapshot: PanelSnapshot?
        val assembledPageIndex: GiftPageIndex?

        if (!pagesAssembled) {
            // Only the load path reaches here; pre-computed pages arrive already assembled.
            val assembled = assembler.assemble(pages, room, openParams)
            assembledPages = assembled.pages
            assembledSnapshot = assembled.snapshot
            assembledPageIndex = assembled.pageIndex
        } else {
            assembledPages = pages
            assembledSnapshot = snapshot
            assembledPageIndex = pageIndex
        }

        // 如果传入了 keepTabType，验证该 tab 是否在新数据列表中存在
        // 存在则使用，不存在则降级为默认 tab
        val validKeepTabType = keepTabType?.takeIf { targetTabType ->
            GiftTabTypes.isIndependent(targetTabType) || assembledPages.any { page -> page.pageType == targetTabType }
        }

        // With no pages, a kept tab survives only if it is independent; otherwise the tab type is
        // 0 and there is no gift.
        if (assembledPages.isEmpty()) {
            return PanelDataEvent(
                pages = emptyList(),
                defaultTabType = validKeepTabType ?: 0,
                defaultGift = null,
                fromCache = fromCache,
                pageIndex = assembledPageIndex
            )
        }

        // Step 3: Select default tab
        val keepDefaultTab = GiftConfigHolder.getInstance().getFeatureValue()
        val defaultPage = PreferenceCache.getInt(ResourceUtils.getContext(), 1)
        // A kept tab wins over the resolver. For example, keep 5 with page types 1 and 2, and 5
        // not independent, gives a null kept tab, so the resolver decides.
        val tabSelection = if (validKeepTabType != null) {
            // keepTabType 有效：直接使用
            TabSelectionResult(validKeepTabType, "KeepCurrent")
        } else {
            pageSelector.selectTab(assembledPages, openParams, keepDefaultTab, defaultPage)
        }
        // When keepTabType was requested, this tab is also passed to the ranker as the tab to
        // keep; animation is allowed only when neither keepTabType nor preferredGiftId was given.
        val defaultTabType = tabSelection.tabType

        // Step 4: Select default gift - Use GiftDefaultSelector for unified logic
        // keepTabType 或 preferredGiftId 存在时，排除礼物动画
        val allowAnimation = (keepTabType == null && preferredGiftId == null)

        // 选择礼物，传入 preferredGiftId
        val defaultResult = giftRanker.determineDefaultGift(
            assembledPages,
            defaultTabType,
            openParams,
            assembledSnapshot,
            preferredGiftId,
            if (keepTabType != null) defaultTabType else null,
            allowAnimation
        )

        return PanelDataEvent(
            pages = assembledPages,
            defaultTabType = tabSelection.tabType,
            defaultGift = defaultResult.gift,
            fromCache = fromCache,
            panelSnapshot = assembledSnapshot,
            defaultGiftIndex = defaultResult.selectedIndex,
            defaultGiftSource = defaultResult.source,
            pageIndex = assembledPageIndex
        )
    }
}
