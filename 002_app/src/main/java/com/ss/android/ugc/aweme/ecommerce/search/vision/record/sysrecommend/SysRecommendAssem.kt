/*
 * Shows a grid of exactly four recommended products and records how often the module appears.
 * onViewCreated binds the header, close button and grid, wires both buttons to dismiss, and hides
 * the root. showRecommend later fills the grid when another component calls it through the ability
 * registered in onParentSet. Each card's size is derived from the screen width, and every card and
 * module event carries the enter params taken from the host's IEcPreviewViewAbility. The shown
 * flag backs isShown: showRecommend sets it and dismiss clears it.
 */
package com.ss.android.ugc.aweme.ecommerce.search.vision.record.sysrecommend

import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActivityViewModelResolver
import app.ui.BcmTracker
import app.ui.CacheManager4
import app.ui.CoroutineLauncher2
import app.ui.DensityUtils2
import app.ui.Dispatchers2
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.ProductShowTracker
import app.ui.RecommendItemView
import app.ui.RecommendShowBlock
import app.ui.ScreenUtils
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.IEcPreviewViewAbility
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.EcPhotoSearchAlbumVM
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendModel
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.sysrecommend.api.ISysRecommendAbility
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import online.lihon.tiktok.R

/**
 * 为你推荐 (System Recommend) assem showing a 4-column grid of recommended products.
 */
class SysRecommendAssem : UISlotAssem(), ISysRecommendAbility, AbilityProvider {

    // ── State ──────────────────────────────────────────────────────────────────
    @JvmField
    var cachedEnterParams: PhotoSearchEnterParams? = null

    /**
     * Holds the first computed size when lazyMode is not negative, so the screen width is read
     * only once.
     */
    @JvmField
    var cachedItemSize: Size? = null

    @JvmField
    var headerView: View? = null

    @JvmField
    var closeView: View? = null

    @JvmField
    var gridLayout: GridLayout? = null

    /**
     * True after a successful showRecommend until dismiss runs.
     */
    @JvmField
    var shown = false

    // A negative mode resolves the values through Lazy instances instead of the cached fields
    @JvmField
    val lazyMode: Int = FeatureFlags52.lazyMode

    /**
     * Non-null exactly when lazyMode is negative, which is the only case where itemSize
     * dereferences it with !!.
     */
    @JvmField
    val itemSizeLazy: Lazy<Size>? = if (lazyMode < 0) lazy { computeItemSize() } else null

    @JvmField
    val enterParamsLazy: Lazy<PhotoSearchEnterParams?>? =
        if (lazyMode < 0) lazy { obtainEnterParams() } else null

    // ── ViewBinding ───────────────────────────────────────────────────────────
    override fun ur(): Int = R.layout.bu8

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        headerView = rootView.findViewById(R.id.q1n)
        closeView = rootView.findViewById(R.id.ty8)
        gridLayout = rootView.findViewById(R.id.txo)

        headerView?.let {
            ViewUtils.setOnClickListener(View.OnClickListener { dismiss() }, it)
        }
        closeView?.let {
            ViewUtils.setOnClickListener(View.OnClickListener { dismiss() }, it)
        }

        // The root stays GONE until showRecommend succeeds.
        ViewUtils.setVisibility(View.GONE, LJJIZ())
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    // ── ISysRecommendAbility ──────────────────────────────────────────────────
    override fun isShown(): Boolean = shown

    override fun showRecommend(recommendData: SysRecommendModel, trackRecommendShow: Boolean) {
        // Without a context nothing changes, not even the shown flag.
        val ctx = getContext_2() ?: return

        // 仅支持 4 个卡片的推荐商品数据
        if (recommendData.feedList?.size != 4) return

        shown = true
        // Old cards are removed, so a repeated call replaces the grid instead of adding to it.
        gridLayout?.let { ViewUtils.removeAllViews(it) }

        val feedList = recommendData.feedList ?: return
        // Each item becomes a RecommendItemView whose click callback sends a click event with its
        // 1-based order and the request id; a null request id is sent as an empty string.
        val views = feedList.mapIndexed { index, item ->
            val recommendItemView = RecommendItemView(
                ctx,
                item,
                { _, _, _ ->
                    BcmTracker.track("photo_search_recom_product_clk", enterParams) { event ->
                        event.putAll(
                            mapOf<String, Any?>(
                                "product_id" to item.id,
                                "item_order" to (index + 1).toString(),
                                "request_id" to (recommendData.requestId ?: ""),
                            )
                        )
                    }
                })

            recommendItemView.setRoundedCornerRadius(DensityUtils2.dpToPxF(4))
            val showParams = mapOf<String, Any?>(
                "product_id" to item.id,
                "item_order" to (index + 1).toString()
            )
            val showEvent = item.product?.bcmStandardTrackEvent
            // Show events are sent while each view is built, before any card is added or the root
            // is made visible.
            BcmTracker.track("photo_search_recom_product_show", enterParams) { event ->
                event.putAll(showParams)
                event.bcmStandardTrackEvent = showEvent
            }
            ProductShowTracker.track(
                enterParams,
                mapOf<String, Any?>(
                    "page_name" to "photo_search_page_view",
                    "source_page_type" to "photo_search_page_view",
                    "source_module" to "rec_photo_search_page_view_outer_maybe_you_like_module",
                    "item_order" to (index + 1).toString(),
                    "product_id" to item.id,
                    "track_id" to "${recommendData.requestId}_${item.id}_${index + 1}",
                    "request_id" to (recommendData.requestId ?: ""),
                    "rec_params" to (item.extra?.recommendInfo ?: ""),
                ),
                item.product?.bcmStandardTrackEvent
            )
            recommendItemView
        }

        views.forEachIndexed { index, v ->
            val mp = android.view.ViewGroup.MarginLayoutParams(
                itemSize.width,
                itemSize.height
            )
            // The first card gets 1dp on the right only, the last gets 1dp on the left only, and
            // the middle two get 1dp on both sides. That totals 6dp, matching the three 2dp gaps
            // that computeItemSize subtracts.
            if (index == 0) {
                // 左边第一个Item靠左，中间Item等间隔，最后一个Item靠右
                mp.setMargins(0, 0, DensityUtils2.dpToPx(1), 0)
            } else if (index == feedList.size - 1) {
                mp.setMargins(DensityUtils2.dpToPx(1), 0, 0, 0)
            } else {
                mp.setMargins(DensityUtils2.dpToPx(1), 0, DensityUtils2.dpToPx(1), 0)
            }
            val group: ViewGroup? = gridLayout
            group?.addView(v, mp)
        }

        ViewUtils.setVisibility(View.VISIBLE, LJJIZ())

        // The module event and the stored counters are updated only when the caller asks for it.
        if (trackRecommendShow) {
            val moduleParams = mapOf<String, Any?>(
                "current_page" to (enterParams?.businessParams?.photoSearchPreviousPage ?: ""),
                "item_num" to "4"
            )
            BcmTracker.track("photo_search_recom_module_show", enterParams) { event ->
                event.putAll(moduleParams)
            }

            // Increments the persisted show count and stores the current time in milliseconds.
            val showCount = CacheManager4.storage().getInt("recommend_module_show_count", 0)
            CacheManager4.storage().storeInt("recommend_module_show_count", showCount + 1)
            CacheManager4.storage().storeLong("recommend_module_recent_time", System.currentTimeMillis())
        }

        // When a view model resolves, RecommendShowBlock with this data is launched on the IO
        // dispatcher.
        val albumVm: EcPhotoSearchAlbumVM? = ActivityViewModelResolver.resolve(FragmentUtils3.find(this))
        if (albumVm != null) {
            CoroutineLauncher2.launch(albumVm, Dispatchers2.IO, RecommendShowBlock(recommendData, null))
        }
    }

    override fun dismiss() {
        // Only hides the root; the cards stay in the grid until the next showRecommend clears
        // them.
        shown = false
        ViewUtils.setVisibility(View.GONE, LJJIZ())
    }

    val itemSize: Size
        get() {
            if (lazyMode < 0) {
                return itemSizeLazy!!.value
            }
            var size = cachedItemSize
            if (size == null) {
                size = computeItemSize()
                cachedItemSize = size
            }
            return size
        }

    val enterParams: PhotoSearchEnterParams?
        get() {
            if (lazyMode < 0) {
                return enterParamsLazy!!.value
            }
            var params = cachedEnterParams
            // A null result is not cached, so the lookup repeats on the next read.
            if (params == null) {
                params = obtainEnterParams()
                cachedEnterParams = params
            }
            return params
        }

    private fun computeItemSize(): Size {
        val screenW = ScreenUtils.getScreenWidth(getContext_2())
        val itemPadding = DensityUtils2.dpToPx(2)
        val parentPadding = DensityUtils2.dpToPx(48)
        // Worked example: on a 1080px screen, if dpToPx(2) is 6 and dpToPx(48) is 144, each card
        // is (1080 - 18 - 144) / 4 = 229px square after integer division.
        val w = (screenW - itemPadding * 3 - parentPadding) / 4
        return Size(w, w)
    }

    /**
     * Returns null when the host has no IEcPreviewViewAbility.
     */
    private fun obtainEnterParams(): PhotoSearchEnterParams? =
        AbilityLocator.find(AbilityLocator.findHost(this), IEcPreviewViewAbility::class.java, null)?.getEnterParams()

    // ── AbilityProvider ────────────────────────────────────────────────────
    // The ability key is matched by its hash code only
    override fun provideAbility(ability: String): Ability2? {
        // Any string with a different hash code gets null; every string that shares this hash code
        // gets this assem.
        if (ability.hashCode() != -710652070) {
            return null
        }
        return this
    }
}
