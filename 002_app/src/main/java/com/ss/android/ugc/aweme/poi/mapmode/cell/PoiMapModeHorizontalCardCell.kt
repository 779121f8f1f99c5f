/*
 * Renders one POI card in the map mode page's horizontally paged card list, and reports taps,
 * swipes and exposures. onCreateItemView inflates the layout, onItemViewCreated caches the child
 * views and attaches listeners once, and onBindItemView fills those views from the bound
 * PoiCardItem on every bind. The listeners read the cell's current item when the event fires, so
 * they act on whatever card is bound at that moment. onPageSelected tells the page view model
 * which POI is selected, compares the new position with the PoiMapModeCardInfo kept by the host's
 * card ability to report the swipe direction, and then stores the new position there.
 */
package com.ss.android.ugc.aweme.poi.mapmode.cell

import common.AbilityLocator
import common.ActionSheetHelper
import common.AttrResolver
import common.AwemeConfigHolder
import common.BorderConfig
import common.CardTrackParams
import common.CustomVMScope
import common.DarkModeChecker
import common.DefaultArgsAcquirer
import app.ui.DefaultVMScope
import app.ui.EventReporter
import common.FallbackIconSize
import common.GlobalVMScope
import app.ui.GradientDrawableBuilder
import common.IconConfig
import app.ui.ImageFallback
import app.ui.ImageFeatureFlag
import common.ImageRequestBuilder
import common.InflateHelper
import common.ListItem
import app.ui.MapFiller
import common.PageFinderConfig
import common.PageFinderSource
import app.ui.PoiCardItem
import common.PoiMapModeCardInfo
import common.PoiNavigationHelper
import common.PoiSecondaryCardView
import app.ui.PoiTracker
import app.ui.PreviewCellContract
import common.RoundCornerShape
import common.RoundedBorder
import app.ui.RtlUtils
import common.ScreenUtils
import common.SharedVMScope
import common.SheetItem
import common.StringUtils
import common.bindExposure
import common.dp
import common.findFragment
import common.getHost
import common.gone
import common.putCollectInfo
import common.putCollectParams
import common.putParam
import common.setListener
import common.show
import common.toPx

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeHorizontalCardAssem.PoiMapModeHorizontalCardAbility
import com.ss.android.ugc.aweme.poi.mapmode.model.Location
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModePageVM

import online.lihon.tiktok.R

/**
 * 底部横向滚动卡片 Cell
 */
class PoiMapModeHorizontalCardCell : PowerCell(), PreviewCellContract {

    // region ViewHolder
    private var cardContainer: View? = null          // 卡片容器
    private var coverImage: SmartImageView? = null   // 封面
    private var secondaryCardView: PoiSecondaryCardView? = null  // 二级信息视图
    private var distanceText: TuxTextView? = null    // 距离/地址
    private var addressView: View? = null
    private var collectIcon: TuxIconView? = null     // 收藏图标
    private var collectText: TuxTextView? = null      // 收藏文字
    private var routeView: View? = null               // 路线区域
    private var detailPanel: View? = null             // 详情面板
    private var summaryPanel: View? = null            // 摘要面板
    /**
     * Cached PageFinder, used only when pageFinderMode is zero or above; it is filled on the first
     * getPageFinder call and then reused.
     */
    private var pageFinder: PageFinder? = null        // PageFinder 缓存
    // endregion

    private val pageFinderMode: Int = PageFinderConfig.mode

    /**
     * scope is fixed to DefaultVMScope, so the first branch builds the AssemVMLazy, keyed by the
     * view model's class name and owned by this cell.
     */
    val pageVM: PoiMapModePageVM by run {
        val scope: Any = DefaultVMScope
        val vmClass = PoiMapModePageVM::class
        val keyFactory = { vmClass.java.name }
        val hostAcquirer = { it }
        when (scope) {
            DefaultVMScope -> AssemVMLazy(
                { vmClass.java },
                keyFactory,
                { it },
                { this@PoiMapModeHorizontalCardCell },
                { this@PoiMapModeHorizontalCardCell },
                { this@PoiMapModeHorizontalCardCell },
                hostAcquirer,
                { this@PoiMapModeHorizontalCardCell },
                null,
                { this@PoiMapModeHorizontalCardCell },
            )
            is CustomVMScope -> {
                val ownerProducer = { this@PoiMapModeHorizontalCardCell }
                // 父级作用域按需解析
                val parentOwner = lazy { scope.resolve(ownerProducer) }
                // Here the owner, store and host lambdas all point at the lazily resolved parent,
                // so the view model is shared with that parent instead of living on the cell.
                AssemVMLazy(
                    { vmClass.java },
                    keyFactory,
                    DefaultArgsAcquirer(),
                    { parentOwner.value },
                    { parentOwner.value },
                    { this@PoiMapModeHorizontalCardCell },
                    hostAcquirer,
                    { parentOwner.value },
                    { parentOwner.value },
                    { parentOwner.value },
                )
            }
            SharedVMScope -> AssemVMLazy(
                { vmClass.java },
                keyFactory,
                { it },
                { this@PoiMapModeHorizontalCardCell },
                { this@PoiMapModeHorizontalCardCell },
                { this@PoiMapModeHorizontalCardCell },
                hostAcquirer,
                { this@PoiMapModeHorizontalCardCell },
                null,
                { this@PoiMapModeHorizontalCardCell },
            )
            GlobalVMScope -> AssemVMLazy(
                { vmClass.java },
                keyFactory,
                { it },
                { this@PoiMapModeHorizontalCardCell },
                { this@PoiMapModeHorizontalCardCell },
                { this@PoiMapModeHorizontalCardCell },
                hostAcquirer,
                null,
                null,
                { this@PoiMapModeHorizontalCardCell },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Built only when pageFinderMode is negative; getPageFinder then relies on it being non-null.
     */
    private val pageFinderLazy: Lazy<PageFinder>? =
        if (pageFinderMode < 0) lazy { PageFinder.via(findFragment()) } else null

    /**
     * 从宿主 Fragment 查找卡片 Ability
     */
    val cardAbility: PoiMapModeHorizontalCardAbility?
        get() {
            // Looked up again on every read, so each access walks from the host fragment; it
            // yields null when the cell has no fragment.
            val fragment = findFragment() ?: return null
            return AbilityLocator.locate(fragment.getHost(null), PoiMapModeHorizontalCardAbility::class.java, null)
        }

    /**
     * 构建卡片埋点的基础参数
     */
    fun buildCardParams(): HashMap<String, String> {
        // Base tracking params: a fixed enter_from, the bound card's POI id and its collect info.
        // A missing item or card passes null values to putParam and putCollectInfo.
        return HashMap<String, String>().apply {
            putParam("enter_from", "map_mode", this)
            val cardPoi = (item as PoiCardItem?)?.card?.poiId
            putParam("target_poi_id", cardPoi, this)

            val cardCollectInfo = (item as PoiCardItem?)?.card?.collectInfo
            putCollectInfo(cardCollectInfo, this)
        }
    }

    /**
     * Two caching modes: a negative mode uses the lazy built at construction, and any other mode
     * builds a finder on first call and keeps it in pageFinder for later calls.
     */
    fun getPageFinder(): PageFinder? {
        if (pageFinderMode < 0) {
            // Safe to unwrap because pageFinderLazy is created exactly when pageFinderMode is
            // negative.
            return pageFinderLazy!!.value
        }
        val current = pageFinder
        if (current != null) return current
        val newFinder = PageFinder.via(findFragment())
        pageFinder = newFinder
        return newFinder
    }

    /**
     * Runs on every bind of a recycled view, so every field that is shown must be set here on each
     * call. An empty card only swaps panels; a non-empty card with a null card object shows the
     * detail panel without touching its contents.
     */
    override fun onBindItemView(item: ListItem) {
        val pCardItem = item as PoiCardItem
        "card_view onBindItemView  index: ${bindingAdapterPosition}  poiId: ${pCardItem.card?.poiId}  poiName: ${pCardItem.card?.poiName} "
        val isEmptyCard = pCardItem.isEmptyCard
        if (isEmptyCard) {
            summaryPanel?.show()
            detailPanel?.gone()
        } else {
            summaryPanel?.gone()
            detailPanel?.show()
            // region 渲染卡片数据
            pCardItem.card?.let { card ->
                // 初始化封面图
                val strokeColor = AttrResolver.resolve(R.attr.a0p, itemView.context)
                // The cover is loaded only when the stroke color attribute resolves, because that
                // color feeds the border below.
                if (strokeColor != null) {
                    val coverUri = card.poiHeaderImg
                    val coverRequest = ImageRequestBuilder(
                        "poi_map_mode", "poi_map_mode_card_list_img",
                        ImageFallback(itemView.context, FallbackIconSize.FALLBACK_26_PX, RoundCornerShape(12.dp), null)
                    ).load(coverUri ?: "")
                    // The pin-on-rounded-square placeholder is added only while the image feature
                    // flag is off; a null cover URI loads an empty string and falls back to the
                    // 12dp-rounded fallback image.
                    if (!ImageFeatureFlag.isEnabled()) coverRequest
                        .placeholder(
                            RtlUtils.layer(
                                IconConfig().apply {
                                    iconRes = R.raw.icon_map_pin_fill
                                    tintAttr = R.attr.a1k
                                    width = 42.dp.toPx()
                                    height = 42.dp.toPx()
                                }.build(itemView.context),
                                GradientDrawableBuilder().apply {
                                    colorAttr = R.attr.a0d
                                    radius = 12.dp
                                    width = 102.dp.toPx()
                                    height = 102.dp.toPx()
                                }.build(itemView.context)
                            )
                        )
                    // Gives the cover a 0.5dp border with 12dp corners in the resolved stroke
                    // color; this must be set on options before into and display run.
                    val borderConfig = BorderConfig().apply {
                        cornerRadius = 12.dp
                        color = strokeColor
                        width = 0.5.dp
                    }
                    coverRequest.options.border = RoundedBorder(borderConfig)
                    coverRequest.into(coverImage)
                    coverRequest.display()
                }
                // 二级信息
                val screenW = ScreenUtils.getScreenWidth(itemView.context)
                // Maximum width for the secondary info: screen width minus both card margins, the
                // cover margin, the content margin, one secondary padding and the cover width. If
                // each dp were 3px on a 1080px screen: 1080 − 72 − 72 − 24 − 24 − 30 − 306 =
                // 552px.
                val cardMarginPx = 24.dp.toPx()
                val coverPx = 102.dp.toPx()
                val coverMarginPx = 8.dp.toPx()
                val contentMarginPx = 8.dp.toPx()
                val secPadding = 10.dp.toPx()

                // 可用宽度：屏幕宽度减去各边距与封面宽度
                val mainMaxWidth = screenW
                    .minus(cardMarginPx)
                    .minus(cardMarginPx)
                    .minus(coverMarginPx)
                    .minus(contentMarginPx)
                    .minus(secPadding)
                    .minus(coverPx)
                // Collect info comes from the recommend score, not from the card's own collectInfo
                // that buildCardParams uses.
                val secondaryCollectInfo = card.recommendScore?.collectInfo

                secondaryCardView?.let { sv ->
                    val collectParams = linkedMapOf<String, String>().apply {
                        putCollectParams(secondaryCollectInfo, this)
                    }
                    // 只保留非空参数
                    val analyticsTimeline = CardTrackParams(
                        "poi_secondary_map_mode_page",
                        "map_poi_card",
                        collectParams.filterValues { it.isNotEmpty() }
                    )
                    // Focus id is present only for a non-blank POI id, for example "123" gives
                    // "map_horizontal_123"; otherwise null is passed.
                    val focusId = card.poiId?.takeIf { it.isNotBlank() }
                        ?.let { "map_horizontal_$it" }
                    sv.bindNew(card, false, mainMaxWidth, analyticsTimeline, focusId, null)
                }

                // Priority order: a non-empty distance, else a non-empty address, else an empty
                // string so a recycled view never keeps stale text.
                distanceText?.text = when {
                    // 有距离优先显示距离；否则显示地址；否则显示空
                    StringUtils.isNotEmpty(card.poiDistanceFromCenter) -> card.poiDistanceFromCenter

                    !card.formattedAddress.isNullOrEmpty() -> card.formattedAddress
                    else -> ""
                }

                // 收藏状态：空心/实心 + 文字
                if (card.isCollected == true) {
                    // Only an explicit true counts as collected; false or null both take the
                    // hollow bookmark branch.
                    collectIcon?.setTuxIcon(IconConfig().apply {
                        iconRes = R.raw.icon_bookmark_fill
                        tintAttr = R.attr.a2b
                    })
                    // The label string depends on both the collect state and dark mode, giving
                    // four possible strings.
                    collectText?.text = if (DarkModeChecker.isDarkMode()) {
                        context?.getString(2131846028)
                    } else {
                        context?.getString(2131821950)
                    }
                } else {
                    collectIcon?.setTuxIcon(IconConfig().apply {
                        iconRes = R.raw.icon_bookmark
                        tintAttr = R.attr.a2b
                    })
                    collectText?.text = if (DarkModeChecker.isDarkMode()) {
                        context?.getString(2131846027)
                    } else {
                        context?.getString(2131821949)
                    }
                }

            }
        }
        // endregion
    }

    override fun onPreview() {
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // Inflated without attaching to parent; the list adds the view itself.
        return InflateHelper.inflate(InflateHelper.from(parent.context), R.layout.eah, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Views are looked up once per created view and reused by every later bind.
        cardContainer = itemView.findViewById(R.id.nhh)
        coverImage = itemView.findViewById(R.id.fes)
        secondaryCardView = itemView.findViewById(R.id.dn8)
        distanceText = itemView.findViewById(R.id.g_w)
        addressView = itemView.findViewById(R.id.i5w)
        collectIcon = itemView.findViewById(R.id.i5y)
        collectText = itemView.findViewById(R.id.i5z)
        routeView = itemView.findViewById(R.id.uw5)
        itemView.findViewById<View>(R.id.uw7)
        itemView.findViewById<View>(R.id.uw8)
        detailPanel = itemView.findViewById(R.id.f5_)
        summaryPanel = itemView.findViewById(R.id.wi6)
        // Rounded 14dp background built from a theme attribute, so it follows the current theme's
        // color.
        cardContainer?.let { container ->
            val borderDrawable = GradientDrawableBuilder().apply {
                radius = 14.dp
                colorAttr = R.attr.a0b
            }
            container.background = borderDrawable.build(itemView.context)

        }
        // Tapping the card stores its current position, POI id and collect info in the host
        // ability, the same record onPageSelected compares against.
        cardContainer?.setListener {
            val tapped = item as PoiCardItem?
            cardAbility?.setCardInfo(PoiMapModeCardInfo(bindingAdapterPosition, tapped?.card?.poiId, tapped?.card?.collectInfo))
        }

        // Tapping this view toggles the card's collect state through the page view model, passing
        // the base params from buildCardParams.
        addressView?.setListener {
            val tapped = item as PoiCardItem?
            pageVM.toggleCollect(tapped?.card, buildCardParams())
        }

        // 导航入口
        routeView?.setListener {
            // The sheet is shown only when addNavigateItem added an entry; when the config check
            // fails it only tracks the tap and the list stays empty.
            val card = (item as PoiCardItem?)?.card
            val items = ArrayList<Any?>()
            addNavigateItem(itemView.context, items, card?.poiId, card?.cityName, card?.location, card?.poiName)
            if (items.isNotEmpty()) {
                ActionSheetHelper.show(itemView.context, items)
            }
        }
        // Each exposure of the item view reports the card that is bound at that moment to the page
        // view model.
        itemView.bindExposure {
            val tapped = item as PoiCardItem?
            pageVM.onCardExposed(tapped?.card)
        }
    }

    /**
     * 滑动到某个 item
     */
    override fun onPageSelected(position: Int) {
        "card_view onPageSelected, position is $position, poi_id:${(item as PoiCardItem?)?.card?.poiId}"
        // Selection and swipe reporting are skipped when no ability is found, when swiping is
        // blocked, or when the card is empty; the final setCardInfo still runs in every case.
        val ability = cardAbility
        if (ability != null && !ability.isSwipeBlocked()) {
            val current = item as PoiCardItem?
            if (current != null && !current.isEmptyCard) {
                pageVM.selectPoi((item as PoiCardItem?)?.card?.poiId, true)

                // cardInfo still holds the previous page here, so the swipe event's target_poi_id
                // is the card swiped away from.
                val cardInfo = cardAbility?.getCardInfo()
                if (null != cardInfo) {
                    val lastSlidePosition = cardInfo.position
                    // Direction comes from comparing stored and new positions: stored 2 and new 3
                    // reports "right", stored 3 and new 2 reports "left", and equal positions
                    // report nothing.
                    if (lastSlidePosition < position) {
                        sendSwipeEvent("right", cardInfo)
                    } else if (lastSlidePosition > position) {
                        sendSwipeEvent("left", cardInfo)
                    }
                }
            }
        }
        // Records the newly selected position for the next comparison, even when the swipe branch
        // was skipped.
        cardAbility?.setCardInfo(PoiMapModeCardInfo(position, (item as PoiCardItem?)?.card?.poiId, (item as PoiCardItem?)?.card?.collectInfo))
    }

    /** 上报卡片滑动事件 */
    fun sendSwipeEvent(enterMethod: String, cardInfo: PoiMapModeCardInfo) {
        // Gathers page-level ids and enter info from the view model's data and mob params; any of
        // them may be null when those params are absent.
        val targetPoiId = cardInfo.poiId
        val poiId = pageVM.dataParams?.getPagePoiId()
        val fromPoiId = pageVM.mobParams?.getFromPoiId()
        val fromGroupId = pageVM.mobParams?.getFromGroupId()
        val pageCollectInfo = pageVM.mobParams?.getPageCollectInfo()
        val collectInfo = cardInfo.collectInfo
        val initialPoiEnterFrom = pageVM.mobParams?.getInitialPoiEnterFrom()
        val initialPoiEnterMethod = pageVM.mobParams?.getInitialPoiEnterMethod()
        val poiDetailEnterFrom = pageVM.mobParams?.getPoiDetailEnterFrom()
        val poiDetailEnterMethod = pageVM.mobParams?.getPoiDetailEnterMethod()
        val mapModeType = pageVM.mobParams?.getMapModeType()
        val mainHost = findFragment()?.getHost(null)
        val pageFinder = getPageFinder()
        val params = LinkedHashMap<String, String>()
        // Host-derived params are written first, then the fixed swipe keys and collect info are
        // added in a set order into the ordered map.
        MapFiller.fillFrom(params, mainHost)
        putParam("enter_from", "map_mode", params)
        putParam("enter_method", enterMethod, params)
        putParam("target_poi_id", targetPoiId, params)
        putParam("from_poi_id", fromPoiId, params)
        putParam("poi_id", poiId, params)
        putParam("from_group_id", fromGroupId, params)
        putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        putParam("map_mode_type", mapModeType?.getType(), params)
        putCollectParams(pageCollectInfo, params)
        putCollectInfo(collectInfo, params)
        // Reported with the page finder that getPageFinder resolves for this cell.
        EventReporter.report("swipe_poi_card", params, PageFinderSource(pageFinder))
    }

    fun addNavigateItem(context:Context, list: ArrayList<Any?>, poiId:String?, cityName:String?, location: Location?, poiName:String?){
        // When the config is disabled, no sheet entry is added: the tap is only tracked with the
        // page finder and the POI id.
        if (!AwemeConfigHolder.instance().isEnabled(context)){
            val pageFinder = getPageFinder()
            PoiTracker.track(pageFinder,
                "map_mode",
                poiId)
            return
        }
        // One navigation entry of type 0 with a title and arrow icon is appended to the caller's
        // list.
        SheetItem().apply {
            title = context.resources.getString(2131846141)
            setIcon(R.raw.icon_arrow_up_right_ltr)
            type = 0
            // The page finder is resolved at click time, and the click navigates using the
            // location, city, name and id captured when the entry was built.
            setOnItemClick {
                PoiNavigationHelper.navigate(context, location, cityName, poiName, poiId, getPageFinder())
            }
        }.also {
            list.add(it)
        }
    }

}
