/*
 * Shows the SKU list block of the order-submit page: a title built from the POI prefix and name,
 * an out-of-stock label taken from the first SKU, and one item view per SKU whose quantity the
 * user can change. onBind stores the SKU list and the thin-divider flag, restyles the root, and
 * builds the item views. Each item view sends quantity changes and limit hits to the main view
 * model, together with the host page's OrderDataBundle. onShow reads the state that onBind stored,
 * so the guidelines exposure event can only fire after a bind. The sheet view model gets guideline
 * popup data as each item is bound.
 */
package com.ss.android.ugc.aweme.poi.osp.component

import app.ui.ViewUtils
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.DpConverter
import app.ui.NoopComponentMarker
import app.ui.DslBuilderHolder
import app.ui.AssemVMFactory
import app.ui.DimenUtils
import app.ui.FragmentUtils4
import app.ui.EventReporter
import app.ui.EventCallback
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import app.ui.MapFactory
import app.ui.DataKey2
import app.ui.AssemHelper3
import app.ui.ThinDividerStyleHelper
import app.ui.OrderDataBundle
import app.ui.SkuQuantityClickTracker
import app.ui.SheetCallback
import app.ui.SkuItemView
import app.ui.SkuListBinding
import app.ui.ExposureEvent
import app.ui.ClickEvent
import app.ui.MainVmInitializer
import app.ui.PanelVmInitializer
import app.ui.PoiOrderSubmitSkuView
import app.ui.PoiOrderSubmitSkuFlatView

import android.view.View
import android.view.ViewGroup

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitSlashFragment
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitViewModel
import com.ss.android.ugc.aweme.poi.osp.assem.PoiOrderSubmitSheetViewModel
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuData
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData
import com.ss.android.ugc.aweme.slash.component.BaseSlashReusedComponent

import online.lihon.tiktok.R

import org.json.JSONObject

/**
 * SKU 列表组件
 */
class PoiOrderSubmitSkuListAssem : BaseSlashReusedComponent<SkuListData>() {

    /**
     * Bound on first use to the inflated content view, so it must not be read before that view
     * exists.
     */
    val binding by lazy { SkuListBinding.bind(getContentView()) }
    /**
     * Resolved once from the hosting fragment and passed to the exposure event callback in onShow.
     */
    val pageFinder by lazy { PageFinder.via(FragmentUtils4.getFragment(this)) }

    /**
     * Receives the quantity-change and limit-hit callbacks of every item, and its isNewUser value
     * picks each item's sheet styling.
     */
    private val mainVm: PoiOrderSubmitViewModel by ViewModelLazyFactory.create(
        this,
        AssemVMFactory.ownerProvider(this, PoiOrderSubmitViewModel::class),
        NoopComponentMarker.INSTANCE,
        DslBuilderHolder.DEFAULT,
        { PoiOrderSubmitViewModel::class.java.name },
        null,
        MainVmInitializer.INSTANCE
    )
    /**
     * Sheet view model; onBind writes guideline popup data into its state.
     */
    val panelVm: PoiOrderSubmitSheetViewModel by ViewModelLazyFactory.create(
        this,
        AssemVMFactory.ownerProvider(this, PoiOrderSubmitSheetViewModel::class),
        NoopComponentMarker.INSTANCE,
        DslBuilderHolder.DEFAULT,
        { PoiOrderSubmitSheetViewModel::class.java.name },
        null,
        PanelVmInitializer.INSTANCE
    )

    /**
     * Replaced on each bind. A null list from the data is stored as empty, so onShow and
     * getSkuSummary then see no SKUs.
     */
    private var skuList: List<SkuData> = emptyList()
    /**
     * Item views keyed by SKU id, with "" used when the id is null; an item whose id repeats
     * replaces the earlier map entry, though both views are added to the container.
     */
    private val skuViews = mutableMapOf<String, SkuItemView>()
    /**
     * Set in onBind and read in onShow; it also chooses between the flat and the regular item view
     * class.
     */
    private var thinDivider: Boolean = false

    override fun getLayoutId(): Int = R.layout.ebc

    /**
     * Joins "id：name" pairs with joinToString's default ", " separator; null fields become empty
     * strings, so SKUs (A1, "Set") and (B2, null) give "A1：Set, B2：".
     */
    override fun getSkuSummary(): String {
        return skuList.joinToString { sku ->
            val skuId = sku.skuId ?: ""
            val skuName = sku.name ?: ""
            "$skuId：$skuName"
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        SubscribeHelper.selectSubscribe(this, mainVm, ExposureEvent.INSTANCE, null, {
        }, 6)
        SubscribeHelper.selectSubscribe(this, mainVm, ClickEvent.INSTANCE, null, {
        }, 6)
    }

    // 组件展示时，若有 SKU 含须知信息则上报须知入口曝光
    override fun onShow() {
        // Notifies the helper first, so the shown state is recorded even when the early returns
        // below skip the event.
        AssemHelper3.notifyShown(this)
        // No exposure event in the thin-divider style. The flag is false until the first bind, and
        // at that point skuList is still empty, so the next check returns anyway.
        if (thinDivider) return
        if (skuList.none { it.guidelines != null }) return
        // Every POI field below falls back to "" or an empty map, so the event still reports when
        // the host has no OrderDataBundle.
        val pageData = AssemHelper3.getPageHost(this)?.createScope()?.value as OrderDataBundle?
        val poiInfo = pageData?.poiInfo
        val poiId = poiInfo?.poiId ?: ""
        val enterFrom = poiInfo?.poiDetailEnterFrom ?: ""
        val enterMethod = poiInfo?.poiDetailEnterMethod ?: ""
        val submitEnterFrom = poiInfo?.enterFrom ?: ""
        val submitEnterMethod = poiInfo?.enterMethod ?: ""
        val collectInfo = poiInfo?.collectInfo ?: ""
        val passThroughInfo = poiInfo?.passThroughInfo ?: mutableMapOf()
        val trackInfo = poiInfo?.trackInfo ?: mutableMapOf()
        val skuData = AssemHelper3.getPageHost(this)?.getData(DataKey2("osp_buy_sku_info")) as SkuListData?
        val finder = pageFinder
        @Suppress("UNCHECKED_CAST")
        val logExtra = MapFactory.create(3) as LinkedHashMap<String, String>
        // Parameters are written in a fixed order. The fixed keys come after passThroughInfo, so
        // if putParam uses JSONObject.put, they replace any passThroughInfo entry with the same
        // name; trackInfo entries are written later and can replace them in turn.
        val params = JSONObject()
        logExtra.entries.forEach { entry ->
            FragmentUtils4.putParam(entry.key, entry.value, params)
        }
        passThroughInfo.entries.forEach { entry ->
            FragmentUtils4.putParam(entry.key, entry.value?.toString(), params)
        }
        params.put("poi_id", (poiId))
        // enter_from is always the literal page name; the POI's own enterFrom is sent as
        // order_submit_enter_from.
        params.put("enter_from", ("order_submit_page"))
        params.put("poi_detail_enter_from", (enterFrom))
        params.put("poi_detail_enter_method", (enterMethod))
        params.put("order_submit_enter_from", (submitEnterFrom))
        params.put("order_submit_enter_method", (submitEnterMethod))
        FragmentUtils4.putCollectInfo(collectInfo, params)
        trackInfo.entries.forEach { entry ->
            FragmentUtils4.putParam(entry.key, entry.value.toString(), params)
        }
        // These ids come from the host's osp_buy_sku_info data, not from the list bound to this
        // component.
        FragmentUtils4.putParam("product_ids", skuData?.mobProductIds, params)
        FragmentUtils4.putParam("sku_ids", skuData?.mobSkuIds, params)
        FragmentUtils4.putParam("merchant_ids", skuData?.mobMerchantIds, params)
        val param = params
        EventReporter.report("show_note_module_entrance", param, EventCallback(finder))
    }

    override fun onBind(data: SkuListData) {
        super.onBind(data)
        // Must run before the loop and before onShow, because both read skuList.
        skuList = data.skuDataList ?: emptyList()

        // 根据页面配置应用分隔线样式
        val slashHost = AssemHelper3.getPageHost(this)
        val hostData = slashHost?.getPageInfo()?.data
        val pageInfoData = ThinDividerStyleHelper.toPageInfoData(hostData)
        val isThinDividerStyle = pageInfoData?.isThinDividerStyle() ?: false
        // Keeps the host page's divider style for onShow and for choosing the item view class
        // below.
        thinDivider = isThinDividerStyle
        val rootView = binding.root
        ThinDividerStyleHelper.applyStyle(
            rootView,
            AssemHelper3.getPageHost(this),
            ThinDividerStyleHelper.THIN_DIVIDER_HEIGHT,
            rootView
        )

        // POI 标题
        val titleText = if (StringUtils4.isNotNullOrEmpty(data.poiPrefix)) {
            // Gives "prefix · name", for example "Store" and "Central" become "Store · Central";
            // without a prefix the title is the bare name.
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append(data.poiPrefix)
                    .append(" · ")
                    .append(data.poiName)
            )
        } else {
            data.poiName
        }
        binding.titleView.setText(titleText?.orEmpty() ?: "")
        val titleViewParams = binding.titleView
        // 8 is View.GONE and 0 is View.VISIBLE; the title and the icon are hidden together when
        // the title is empty.
        ViewUtils.setVisibility(if (titleText.isNullOrEmpty()) 8 else 0, titleViewParams)

        val iconViewParams = binding.iconView
        ViewUtils.setVisibility(if (titleText.isNullOrEmpty()) 8 else 0, iconViewParams)

        // 缺货标识
        val outOfStockView = binding.outOfStockView
        // Only the first SKU decides the out-of-stock label, and it is shown only when that SKU
        // has non-empty text for it.
        val firstSku = skuList.getOrNull(0) ?: null
        if (firstSku?.isOutOfStock == true && StringUtils4.isNotNullOrEmpty(firstSku.outOfStockText)) {
            outOfStockView.setText(firstSku.outOfStockText)
            ViewUtils.setVisibilityOf(outOfStockView, 0)
        } else {
            ViewUtils.setVisibilityOf(outOfStockView, 8)
        }

        // The list gets a 16dp top margin only when something is shown above it (a title or the
        // out-of-stock label), otherwise 0.
        val contentExists = StringUtils4.isNotNullOrEmpty(titleText) || binding.outOfStockView.visibility == 0
        val skuContainerLP = binding.skuContainer.layoutParams as ViewGroup.MarginLayoutParams
        skuContainerLP.topMargin = if (contentExists) DimenUtils.toPx(DpConverter.toDp(16)) else 0
        ViewUtils.setLayoutParams(binding.skuContainer, skuContainerLP)
        ViewUtils.requestLayout(binding.skuContainer)

        // 清除旧 SKU 视图
        skuViews.clear()

        // 获取 host 层级的 OrderDataBundle 用于 tracking
        val hostBundle = AssemHelper3.getPageHost(this)?.createScope()?.value
        val pageData = hostBundle as OrderDataBundle?

        // 添加新的 SKU 视图
        skuList.forEachIndexed { index, skuData ->
            val ctx = context ?: return@forEachIndexed
            val skuView: SkuItemView = if (thinDivider) {
                PoiOrderSubmitSkuFlatView(ctx, null, 0)
            } else {
                PoiOrderSubmitSkuView(ctx, null, 0)
            }

            // 设置 UI 样式
            skuView.uIForSheet = mainVm.isNewUser

            // 设置 SKU 数据
            val skuName = skuData.name ?: ""
            skuView.skuTitle = skuName

            val subTag = skuData.subTag ?: ""
            skuView.skuSubtitle = subTag

            skuData.image?.let {
                skuView.skuImage = it
            }

            val skuId = skuData.skuId ?: ""
            skuView.skuId = skuId

            // 设置价格
            skuView.setOriginalPrice(
                price = skuData.price?.originalPrice ?: "",
                symbol = skuData.price?.currencySymbol ?: ""
            )
            skuView.setPriceText(
                text = skuData.price?.offerPrice ?: "",
                symbol = skuData.price?.currencySymbol ?: ""
            )

            // 设置折扣标签
            skuView.setSkuPriceRange(
                skuData.price?.discountTag,
                skuData.price?.discountPercent
            )

            // 设置专属优惠标签
            skuView.setExclusiveDealText(
                skuData.resolveExclusiveDealText()
            )

            // 设置套餐数量提示（从 buyLimit 动态获取）
            val comboMultiplierHint = skuData.buyLimit?.comboMultiplierHint ?: ""
            skuView.setQuantityHint(comboMultiplierHint)

            // 设置采购须知和使用规则
            skuView.setGuidelines(skuData.guidelines, SheetCallback(pageData, this))
            // 同步须知弹窗数据到面板
            panelVm.setState {
                // Each SKU overwrites the popup data, so after the loop the state holds the last
                // SKU's popup, or null if that SKU has no guidelines.
                copy(guidelinePopupData = skuData.guidelines?.popup)
            }
            // 从 buyLimit 动态获取数量限制参数
            val buyLimit = skuData.buyLimit
            // With no buyLimit the range is 1..100 with a step of 1.
            val maxNum = buyLimit?.maxNum ?: 100
            val minNum = buyLimit?.minNum ?: 1
            val multiplier = buyLimit?.comboMultiplier ?: 1

            // 设置数量范围
            skuView.setQuantityRange(
                max = maxNum,
                min = minNum,
                multiplier = multiplier
            )
            // The starting quantity is num, then comboMultiplier, then 1; for example, num null
            // and comboMultiplier 2 gives 2.
            val skuNum = skuData.num ?: skuData.buyLimit?.comboMultiplier ?: 1
            skuView.setSkuEnabled(
                quantity = skuNum,
                fixedQuantity = false
            )

            // 设置数量变更监听
            skuView.quantityChangeListener = { quantity: Int ->
                mainVm.onSkuQuantityChanged(skuData, quantity, pageData)
            }

            // 设置数量达上限监听
            skuView.quantityHitLimitListener = { isMax: Boolean ->
                mainVm.onSkuQuantityHitLimit(skuData, data, isMax, pageData)
            }

            skuView.clickProductQuantityListener = SkuQuantityClickTracker(pageData, this)

            // 向 Fragment 注册回调，用于刷新 SKU UI
            val fragment = FragmentUtils4.getFragment(this)
            if (fragment is PoiOrderSubmitSlashFragment) {
                // The callback is reassigned on each iteration, so after the loop the fragment
                // refreshes the last bound item's view.
                fragment.skuCallback = { updatedData -> skuView.refresh(updatedData) }
            }

            // 设置条目间距
            val itemViewParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The first item has no top margin,
                // and each later item gets 16dp of spacing.
                if (index > 0) topMargin = DimenUtils.toPx(DpConverter.toDp(16))
            }
            ViewUtils.setLayoutParams(skuView.itemView, itemViewParams)

            val skuViewKey = skuData.skuId ?: ""
            skuViews[skuViewKey] = skuView
            // Views are appended to the container here; clearing skuViews above does not remove
            // views already added to the container.
            binding.skuContainer.addView(skuView.itemView)
        }
    }
}
