/*
 * Prepares search ad UI and data ahead of display. preloadBottomLayout inflates a bottom layout
 * once and records it in preloadedLayouts. preloadLayout and preloadAweme hand layout loading to
 * IO-dispatched coroutines, and fetchAnchorMotionInfo requests anchor motion info for ad Awemes
 * with a positive selling point type. preloadedLayouts is the only state kept across calls;
 * clearPreloaded empties it so the next preloadBottomLayout inflates again.
 */
package com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.preload

import app.ui.AbSettings
import app.ui.AnchorFetchState
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.Dispatchers2
import app.ui.FailureCallback
import app.ui.FetchState
import app.ui.LayoutInflaterUtils
import app.ui.PreloadType
import app.ui.SuccessCallback
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.ISearchAdPreloadModule
import com.ss.android.ugc.aweme.ecommerce.model.EnterContext
import com.ss.android.ugc.aweme.ecommerce.model.GetAnchorMotionInfoRequest
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import online.lihon.tiktok.R

class SearchAdPreloadModule : ISearchAdPreloadModule {

    /**
     * Exposed as a plain field and returned as the same instance by getPreloaded, so callers see
     * and can change it directly.
     */
    @JvmField
    val preloadedLayouts = mutableSetOf<PreloadType>()

    override fun clearPreloaded() = preloadedLayouts.clear()

    override fun getPreloaded() = preloadedLayouts

    fun preloadBottomLayout() {
        val preloadType = PreloadType.BOTTOM_LAYOUT
        if (preloadedLayouts.contains(preloadType)) {
            return
        }
        // The AB setting picks which of the two bottom layouts is inflated. The type is recorded
        // either way, so flipping the setting later does not re-inflate until clearPreloaded runs.
        val layoutId = if (AbSettings.get().enableNewBottomLayout) R.layout.ezh else R.layout.f0a
        LayoutInflaterUtils.preload(SAFHelper.createLayoutHolder(null), layoutId)
        preloadedLayouts.add(preloadType)
    }

    override fun preloadLayout(iid: String) {
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.IO)) {
            loadPreloadLayout(null, iid, this@SearchAdPreloadModule)
        }
    }

    override fun fetchAnchorMotionInfo(aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        if (!aweme.isAdTraffic()) {
            return
        }
        val anchorSellingPoints = aweme.awemeRawAd?.shopAnchorSellingPoints ?: return
        if (anchorSellingPoints.promotionSellingPointType <= 0) {
            return
        }
        val dto = AnchorFetchState().apply {
            status = FetchState.IDLE
        }
        if (dto.status == FetchState.LOADING) {
            return
        }
        // Marks dto as loading and attaches the aweme before the request is built; the same dto is
        // handed to both callbacks.
        dto.status = FetchState.LOADING
        dto.awemeId = aweme
        runCatching {
            // Each product contributes productId as text, else idStr, else an empty string. For
            // example, productId 42 gives "42", and a null productId with idStr "a1" gives "a1".
            val promotionIds = aweme.awemeRawAd?.searchAdInfo?.productsInfo
                ?.map { it.productId?.toString() ?: it.idStr ?: "" }
                ?.let { ArrayList(it) }
            // Keyed by promotion id, so duplicate ids collapse into one entry while the first
            // insertion position is kept.
            val extras = LinkedHashMap<String, EnterContext>()
            promotionIds?.forEach {
                extras.put(it, EnterContext(2, aweme.groupId))
            }
            // When no IECommerceAnchorService is found, the safe call skips the request and the
            // evaluation of its arguments.
            pluggableSpi(IECommerceAnchorService::class.java)?.requestAnchorMotionInfo(
                GetAnchorMotionInfoRequest(
                    promotionIds,
                    aweme.getAuthorUid(),
                    extras,
                    intArrayOf(2),
                    1,
                    true,
                    aweme.aid,
                    "",
                    1,
                    aweme.awemeRawAd?.advId,
                    mutableMapOf(),
                    aweme.awemeRawAd?.shopAnchorSellingPoints?.promotionSellingPointType,
                ),
                SuccessCallback(dto),
                FailureCallback(dto),
            )
        }.onFailure {
            // Any exception thrown while building or sending the request is caught here and
            // reported to dto as a null result.
            dto.update(null)
        }
    }

    override fun preloadAweme(fromPage: Int, aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.IO)) {
            loadAnchorLayout(aweme, fromPage, aweme, this@SearchAdPreloadModule)
        }
    }

}
