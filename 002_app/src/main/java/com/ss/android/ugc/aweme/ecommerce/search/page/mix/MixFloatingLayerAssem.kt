package com.ss.android.ugc.aweme.ecommerce.search.page.mix

import helpers.AbilityLocator
import helpers.ActivityVMIdentityMapper
import helpers.ActivityVMScope
import app.ui.ArrayUtils
import helpers.AssemContextUtils
import helpers.AssemDataProvider
import helpers.AssemHostFinder
import helpers.AssemSettings
import app.ui.AssemVMFactory
import helpers.AttrResolver
import helpers.BizVMIdentityMapper
import helpers.BulletinRecyclerView
import helpers.CartRefreshEventParser
import app.ui.ChunkListItem
import helpers.CollectionUtils
import helpers.ColorUtils
import helpers.ConditionalLazy
import helpers.ContainerType
import helpers.CountBadgeView
import app.ui.DarkModeChecker
import helpers.DefaultVMStateFactory
import app.ui.DensityConverter
import app.ui.DensityUtils5
import helpers.DimensionUtils
import helpers.EcEventLogger
import helpers.EventBus5
import helpers.FloatingViewMap
import helpers.FragmentVMIdentityMapper
import helpers.FragmentVMScope
import helpers.IconImageView
import helpers.ImageLoader
import helpers.JsEvent
import helpers.JsEventSubscriber
import helpers.JsParamsConverter
import app.ui.JsonGetter
import helpers.JsonValueUtils
import helpers.LoadingStyle
import app.ui.LogPbParams
import helpers.LynxCardListener
import app.ui.LynxEventBridge
import helpers.LynxSchemaUtils
import helpers.MathUtils
import helpers.MixLayerDelegate
import helpers.MixShopPageData
import helpers.PageStatusProperty
import app.ui.ParamBuilder
import app.ui.PowerListView
import app.ui.ScaleType2
import helpers.SearchLogger2
import helpers.ShadowGradientDrawable
import helpers.SkeletonLoadingView
import app.ui.SparkViewConfig
import helpers.StatusView
import app.ui.StringUtils4
import app.ui.SubscribeHelper
import app.ui.ToastBuilder4
import app.ui.UrlBuilder
import helpers.ViewClickLambda
import helpers.ViewMarginUtils
import helpers.ViewUtils
import app.ui.ViewVisibility
import Y.ACListenerS162S0100000_35_I1
import Y.AObjectS100S0100000_35_I1
import Y.AObserverS223S0100000_35_I1
import Y.ARunnableS131S0100000_35_I1
import Y.ARunnableS29S0201000_35_I1
import Y.ARunnableS86S0200000_35_I1
import adapters.ScrollStateListener
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.google.gson.JsonObject
import com.lynx.tasm.TemplateData
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.arch.SearchBffItem
import com.ss.android.ugc.aweme.ecommerce.search.pendant.coin.ability.IEcSearchCoinAbility
import com.ss.android.ugc.aweme.ecommerce.search.result.ISearchResultSubPageContextAbility
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.VerticalParamsBuildAbility
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ISearchContainerTypeAbility
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AwS128S0201000_35_I1
import kotlin.jvm.internal.AwS137S0110000_35_I1
import kotlin.jvm.internal.AwS400S0200000_35_I1
import kotlin.jvm.internal.AwS431S0200000_35_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS600S0100000_35_I1
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import online.lihon.tiktok.R

class MixFloatingLayerAssem :
    UIContentAssem(),
    JsEventSubscriber {
    var pageViewModel: MixPageViewModel? = null
    var recyclerView: PowerListView? = null
    var floatingView: SkeletonLoadingView? = null
    var searchParam: SearchResultParam? = null
    var viewCreated = false
    var layerData: MixLayerDelegate? = null
    var floatingWidgetView: LynxEventBridge? = null
    var thirdLayerVisible = false
    var isLayerShown = false
    var pendingRunnable: ARunnableS86S0200000_35_I1? = null
    var isScrollingDown = false
    var isAnimating = false
    var layerOffset = 0f
    var animatorSet: AnimatorSet? = null
    var translateAnimator: Animator? = null
    var showAnimator: ObjectAnimator? = null
    var hideAnimator: ObjectAnimator? = null
    val vmLookupMode: Int = AssemSettings.vmLookupMode
    val containerLayout: FrameLayout by lazy(AwS538S0100000_35_I1(this, 336) as () -> FrameLayout)
    val layoutHost: StatusView by lazy(AwS538S0100000_35_I1(this, 347) as () -> StatusView)
    val deferredLazy: Lazy<Any?> = lazy(AwS538S0100000_35_I1(this, 339) as () -> Any?)
    val mixShopBizVM: MixShopSearchBizVM by AssemVMFactory.createLazy(
        this,
        AssemVMFactory.keyOf(this, MixShopSearchBizVM::class),
        FragmentVMScope,
        DefaultVMStateFactory,
        AObjectS100S0100000_35_I1(MixShopSearchBizVM::class, 67),
        BizVMIdentityMapper,
        null,
        true
    )
    val pageViewModelLazy: Lazy<MixPageViewModel>? = if (vmLookupMode < 0) {
        lazy(AwS538S0100000_35_I1(this, 353) as () -> MixPageViewModel)
    } else {
        null
    }
    val bpeaHandler: BPEAHandler = BPEAHandler()
    val layoutRunnable = ARunnableS131S0100000_35_I1(this, 18)
    val floatingViews: Map<Int, Pair<View, SearchBffItem>> = mutableMapOf()
    val floatingViewsMap = FloatingViewMap(this)
    val scrollListener = ScrollStateListener(this, 4)

    fun getSearchEntrance(): String {
        val sp = searchParam
        val info = sp?.searchEnterParam
        if (info != null) {
            val v = info.obtainEcLogData("result_search_entrance")
                ?: info.obtainEcLogData("search_entrance") ?: info.enterSearchFrom
            if (v is String) return v
        }
        return ""
    }

    fun getEnterFromScene(): String {
        val abilityHost = AbilityLocator.getAbilityHost(this)
        val buildAbility = AbilityLocator.findAbility(abilityHost, VerticalParamsBuildAbility::class.java, null)
        val params = buildAbility?.buildParams(searchParam)
        val track = params?.get("ecTrackParams")
        val scene = if (track is Map<*, *>) track["vertical_search_scene"] else null
        if (scene is String) return scene
        val sp = searchParam
        val info = sp?.searchEnterParam
        val entrance = info?.enterSearchFrom
        return if (entrance == "product_detail") "product_detail_search" else "goods_search"
    }

    fun findPageViewModel(): MixPageViewModel {
        if (AssemHostFinder.findFragment(this) != null) {
            val vmClass = MixPageViewModel::class
            val vm: MixPageViewModel by AssemVMFactory.createLazy(
                this,
                AssemVMFactory.keyOf(this, vmClass),
                FragmentVMScope,
                DefaultVMStateFactory,
                AObjectS100S0100000_35_I1(vmClass, 68),
                FragmentVMIdentityMapper,
                null,
                true
            )
            return vm
        }
        if (AssemHostFinder.findActivity(this) == null) {
            throw IllegalStateException("No mounted MixPageViewModel found in Fragment or Activity.")
        }
        val vmClass = MixPageViewModel::class
        val vm: MixPageViewModel by AssemVMFactory.createLazy(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            ActivityVMScope,
            DefaultVMStateFactory,
            AObjectS100S0100000_35_I1(vmClass, 69),
            ActivityVMIdentityMapper,
            null,
            true
        )
        return vm
    }

    fun showStatusView() {
        ViewUtils.setVisibility(layoutHost, 0)
        val list = recyclerView
        if (list != null) {
            ViewUtils.applyVisibility(8, list)
        }
    }

    fun updateThirdLayerVisibility() {
        SearchLogger2.logInfo(AFwS160S0000000_35_I1.`get$arr$`(169))
        val famView = floatingViewsMap[17]?.first
        if (thirdLayerVisible) {
            if (famView != null && famView.visibility == View.VISIBLE) {
                SearchLogger2.logInfo(AFwS160S0000000_35_I1.`get$arr$`(171))
                ViewVisibility.setVisibility(View.INVISIBLE, famView)
                SearchLogger2.logInfo(AwS538S0100000_35_I1(famView, 348))
                return
            }
            SearchLogger2.logInfo(AwS538S0100000_35_I1(famView, 349))
            return
        }
        if (famView != null) {
            SearchLogger2.logInfo(AwS538S0100000_35_I1(famView, 350))
            ViewVisibility.setVisibility(View.VISIBLE, famView)
            if (famView.visibility != View.VISIBLE) {
                ViewUtils.forceVisibility(View.VISIBLE, famView)
                SearchLogger2.logInfo(AwS538S0100000_35_I1(famView, 351))
            }
            SearchLogger2.logInfo(AwS538S0100000_35_I1(famView, 352))
            return
        }
        SearchLogger2.logInfo(AFwS160S0000000_35_I1.`get$arr$`(172))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewCreated = false
        pendingRunnable?.let {
            val list = recyclerView
            if (list != null) {
                HandlerHook.viewRemoveCallbacks(list, it)
            }
            pendingRunnable = null
        }
        animatorSet?.cancel()
        animatorSet = null
        translateAnimator?.cancel()
        translateAnimator = null
        showAnimator?.cancel()
        showAnimator = null
        hideAnimator?.cancel()
        hideAnimator = null
        val exemptView = AssemContextUtils.getFragment(this)?.view
            ?.findViewById<View>(R.id.v_search_third_layer)
        if (exemptView is FrameLayout) {
            ViewUtils.removeAllChildren(exemptView)
        }
        floatingViewsMap.clear()
    }

    fun removeCardView() {
        val key = 34
        val cardView = floatingViewsMap[key]?.first
        if (cardView != null) {
            floatingViewsMap.remove(key)
            ViewUtils.removeChild(cardView, containerLayout)
        }
    }

    fun isViewUncovered(view: View): Boolean {
        SearchLogger2.logInfo(AwS538S0100000_35_I1(view, 342))
        val rect = Rect()
        val globalVisibleRect = view.getGlobalVisibleRect(rect)
        SearchLogger2.logInfo(AwS137S0110000_35_I1(rect, globalVisibleRect, 4))
        if (globalVisibleRect && rect.height() > 0) {
            val srcRect = AssemContextUtils.getFragment(this)?.view?.findViewById<ViewGroup>(R.id.vdw)
            if (srcRect == null) {
                SearchLogger2.logInfo(AFwS160S0000000_35_I1.`get$arr$`(167))
                return true
            }
            val childCount = srcRect.childCount
            for (i in 0 until childCount) {
                val child = srcRect.getChildAt(i)
                if (child.id != R.id.xc5 && child.id != R.id.gu6 && child.id != R.id.gt2 &&
                    child.id != R.id.vjv && child.visibility == View.VISIBLE
                ) {
                    val childRect = Rect()
                    child.getGlobalVisibleRect(childRect)
                    SearchLogger2.logInfo(AwS128S0201000_35_I1(i, childRect, child, 1))
                    if (Rect.intersects(childRect, rect)) {
                        val intersection = Rect()
                        intersection.setIntersect(childRect, rect)
                        SearchLogger2.logInfo(AwS538S0100000_35_I1(intersection, 346))
                        val originalArea = rect.width() * rect.height()
                        // Only a view that covers the whole visible area hides it
                        if (intersection.width() * intersection.height() >= originalArea * 1.0) {
                            SearchLogger2.logInfo(AFwS160S0000000_35_I1.`get$arr$`(168))
                            return false
                        }
                    }
                }
            }
            SearchLogger2.logInfo(AFwS160S0000000_35_I1.`get$arr$`(170))
            return true
        }
        SearchLogger2.logInfo(AFwS160S0000000_35_I1.`get$arr$`(166))
        return false
    }

    fun trackSurveyDocClick(survey: JsonObject) {
        val params = ParamBuilder()
        params.putEncoded("search_entrance", getSearchEntrance())
        params.putEncoded("enter_from", getEnterFromScene())
        params.putEncoded("survey_id", JsonGetter.getString(survey, "survey_id"))
        params.putEncoded("submit_id", JsonGetter.getString(survey, "submit_id"))
        params.putEncoded("survey_type", "icon")
        params.putEncoded("search_id", mixShopBizVM.searchInfo.value?.let { JsonGetter.getString(it, "search_id") })
        params.putEncoded("impr_id", mixShopBizVM.logPb.value?.imprId)
        EcEventLogger.logEvent("survey_search_doc_click", params.map)
    }

    fun trackSurveyDocShow(survey: JsonObject) {
        val params = ParamBuilder()
        params.putEncoded("search_entrance", getSearchEntrance())
        params.putEncoded("enter_from", getEnterFromScene())
        params.putEncoded("survey_id", JsonGetter.getString(survey, "survey_id"))
        params.putEncoded("submit_id", JsonGetter.getString(survey, "submit_id"))
        params.putEncoded("survey_type", "icon")
        params.putEncoded("search_id", mixShopBizVM.searchInfo.value?.let { JsonGetter.getString(it, "search_id") })
        params.putEncoded("impr_id", mixShopBizVM.logPb.value?.imprId)
        EcEventLogger.logEvent("survey_search_doc_show", params.map)
    }

    fun addFloatingItem(it: SearchBffItem) {
        SearchLogger2.logInfo(AwS538S0100000_35_I1(it, 340))
        val view = getLayerItemView(it, null)
        if (view == null) {
            SearchLogger2.logInfo(AwS538S0100000_35_I1(it, 345))
            return
        }
        SearchLogger2.logInfo(AwS538S0100000_35_I1(it, 341))
        val layoutParams = FrameLayout.LayoutParams(-2, -2, 8388693)
        layoutParams.marginEnd = DensityConverter.dpToPx(abs(it.style?.marginInfo?.marginRight?.toInt() ?: 0))
        layoutParams.bottomMargin = DensityConverter.dpToPx(abs(it.style?.marginInfo?.marginBottom?.toInt() ?: 0))
        if (it.type == 17) {
            ViewUtils.setInitialVisibility(view, 4)
        }
        containerLayout.addView(view, layoutParams)
        floatingViewsMap[it.type] = Pair(view, it)
        SearchLogger2.logInfo(AwS431S0200000_35_I1(it, this, 26))
        SearchLogger2.logInfo(AwS538S0100000_35_I1(this, 343))
        if (it.type == 17) {
            SearchLogger2.logInfo(AwS538S0100000_35_I1(view, 344))
        }
    }

    override fun onJsEvent(event: JsEvent) {
        if (event.name == "ec_cart_refresh") {
            val eventParams = event.params ?: return
            val value = CartRefreshEventParser.parse(
                ViewUtils.toJsonString(JsParamsConverter.toJsonObject(eventParams))
            ) ?: return
            val count = value.count ?: return
            val view = floatingViewsMap[1008]?.first
            if (view is FrameLayout) {
                val childCount = view.childCount
                for (i in 0 until childCount) {
                    val child = view.getChildAt(i)
                    if (child is CountBadgeView) {
                        if (child.isAttachedToWindow && child.context != null) {
                            HandlerHook.viewPost(child, ARunnableS29S0201000_35_I1(count, child, this, 4))
                            break
                        }
                        return
                    }
                }
            }
            val toast = value.toast
            if (toast != null) {
                val activity = AssemContextUtils.getActivity(this)
                if (activity != null) {
                    val builder = ToastBuilder4(activity)
                    builder.setText(toast)
                    builder.setIcon(R.raw.icon_tick)
                    builder.setDuration(-1)
                    builder.show()
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        var isDefaultContainer = true
        viewCreated = true
        val zero = 0
        layoutHost.setLayoutVariant(0)

        val data = ConditionalLazy(
            checkSupervisorPrepared(),
            AssemDataProvider(this, MixShopPageData::class.java, "key_mix_shop_assem_page_data")
        )

        searchParam = data.value?.pageContext?.getSearchResultParam()
        recyclerView = data.value?.pageContext?.getListView()
        layerData = data.value?.pageContext?.getLayerDelegate()

        val pageData = data.value
        if (pageData != null && pageData.loadingStyle == LoadingStyle.LOADING_STYLE_SKELETON.value) {
            var containerType: Int? = null
            val containerAbility = AbilityLocator.findAbility(
                AbilityLocator.getAbilityHost(this), ISearchContainerTypeAbility::class.java, null
            )
            if (containerAbility != null) {
                containerType = containerAbility.containerType
            } else {
                val subPageAbility = AbilityLocator.findAbility(
                    AbilityLocator.getAbilityHost(this), ISearchResultSubPageContextAbility::class.java, null
                )
                if (subPageAbility != null) {
                    containerType = subPageAbility.containerType
                }
            }
            val context = view.context
            if (containerType != ContainerType.DEFAULT.value && containerType != ContainerType.SIMPLE.value) {
                isDefaultContainer = false
            }
            val skeleton = SkeletonLoadingView(context, isDefaultContainer)
            floatingView = skeleton
            layoutHost.setLoadingView(skeleton)
            if (skeleton.layoutParams != null) {
                ViewMarginUtils.setMargins(
                    skeleton,
                    MathUtils.toRoundedInt(DimensionUtils.toPx(4)),
                    MathUtils.toRoundedInt(DimensionUtils.toPx(zero)),
                    MathUtils.toRoundedInt(DimensionUtils.toPx(4)),
                    MathUtils.toRoundedInt(DimensionUtils.toPx(zero)),
                    false,
                    16
                )
            }
        }

        mixShopBizVM.floatingItemList.observe(this, AObserverS223S0100000_35_I1(this, 10))
        SubscribeHelper.selectSubscribe(
            this, obtainPageViewModel(), PageStatusProperty, null, AwS600S0100000_35_I1(this, 26), 6
        )
        obtainPageViewModel().pageStateData.observe(this, AObserverS223S0100000_35_I1(this, 11))
        mixShopBizVM.lynxCardItem.observe(this, AObserverS223S0100000_35_I1(this, 12))
        mixShopBizVM.iconItem.observe(this, AObserverS223S0100000_35_I1(this, 13))
        obtainPageViewModel().pageEventData.observe(this, AObserverS223S0100000_35_I1(this, 14))
        mixShopBizVM.layerRemoveEvent.observe(this, AObserverS223S0100000_35_I1(this, 15))
        mixShopBizVM.layerRefreshEvent.observe(this, AObserverS223S0100000_35_I1(this, 16))

        val list: RecyclerView? = recyclerView
        list?.addOnScrollListener(scrollListener)
    }

    fun getLayerItemView(it: SearchBffItem, oldView: LynxEventBridge?): LynxEventBridge? {
        val itemData = it.data
        if (itemData is JsonObject) {
            val cardKeyRef = Ref.ObjectRef<String>()
            var rawData = ""
            cardKeyRef.element = ""
            val cardKey = JsonValueUtils.optString(itemData, "lynx_card_key")
            val schema: String
            val extraParams: String
            if (cardKey != null) {
                cardKeyRef.element = cardKey
                schema = LynxSchemaUtils.toSchema(cardKey)
                extraParams = LynxSchemaUtils.getExtraParams(cardKeyRef.element)
            } else {
                schema = ""
                extraParams = ""
            }
            val rawDataValue = JsonValueUtils.optString(itemData, "raw_data")
            if (rawDataValue != null) {
                rawData = rawDataValue
            }
            val height = JsonValueUtils.optLong(itemData, "height") ?: 0L
            JsonValueUtils.optLong(itemData, "width")?.toLong()
            val templateData = TemplateData.fromString(rawData)
            val finalSchema = if (extraParams.length > 0) UrlBuilder(schema).build() else schema

            val config = SparkViewConfig(
                it.id,
                templateData,
                true,
                null,
                height.toInt(),
                null,
                null,
                null,
                finalSchema,
                AwS400S0200000_35_I1(this, cardKeyRef, 25),
                27092
            )
            config.lynxViewLifeCycle = LynxCardListener(it, this)
            return obtainPageViewModel().getCardManager().bindCard(config, oldView)
        }
        return oldView
    }

    fun checkProductCardVisibility(view: RecyclerView, update: Boolean) {
        try {
            val layoutManager = view.layoutManager
            if (layoutManager !is StaggeredGridLayoutManager) return
            val positions = IntArray(layoutManager.LJJIII())
            layoutManager.LJIJ(positions)
            var minPosition = ArrayUtils.minOrNull(positions) ?: -1
            layoutManager.LJIJJ(positions)
            val maxPosition = ArrayUtils.maxOrNull(positions) ?: -1
            if (minPosition < 0 || maxPosition < 0) return
            val lastVisibleItem = Ref.BooleanRef()
            if (minPosition <= maxPosition) {
                while (true) {
                    val itemView = layoutManager.findViewByPosition(minPosition)
                    if (itemView != null) {
                        val list = if (view is BulletinRecyclerView) view.listItems else null
                        val item = if (list != null) {
                            CollectionUtils.getOrNull(minPosition, list)
                        } else {
                            null
                        }
                        if (item is ChunkListItem) {
                            val nType = item.meta?.cardType
                            // Product card types that cover the floating item while visible
                            if (nType != null && (nType == 12 || nType == 24 || nType == 40 || nType == 42 || nType == 43) &&
                                isViewUncovered(itemView)
                            ) {
                                lastVisibleItem.element = true
                                break
                            }
                        }
                    }
                    if (minPosition == maxPosition) break
                    minPosition++
                }
            }
            if (lastVisibleItem.element != thirdLayerVisible) {
                SearchLogger2.logInfo(AwS431S0200000_35_I1(this, lastVisibleItem, 25))
                thirdLayerVisible = lastVisibleItem.element
                updateThirdLayerVisibility()
                if (!lastVisibleItem.element) {
                    if (floatingViewsMap[17]?.first != null) {
                        return
                    }
                    SearchLogger2.logInfo(AFwS160S0000000_35_I1.`get$arr$`(161))
                    return
                }
                return
            }
            if (update) {
                SearchLogger2.logInfo(AFwS160S0000000_35_I1.`get$arr$`(162))
                updateThirdLayerVisibility()
            }
            SearchLogger2.logInfo(AwS538S0100000_35_I1(this, 337))
        } catch (e: Exception) {
            SearchLogger2.logError(AwS538S0100000_35_I1(e, 338))
        }
    }

    fun addIconItem(item: SearchBffItem, trs: LogPbParams) {
        val imageContext = context
        val isDarkMode = imageContext != null && DarkModeChecker.isDarkMode(imageContext)
        val image = if (isDarkMode) {
            item.style?.bgStyle?.darkImage
        } else {
            item.style?.bgStyle?.lightImage
        }
        val colorContext = context
        val colorString = if (colorContext != null && DarkModeChecker.isDarkMode(colorContext)) {
            item.style?.bgStyle?.darkColor
        } else {
            item.style?.bgStyle?.lightColor
        }
        val color = runCatching { colorString?.let { Color.parseColor(ColorUtils.normalizeColor(it)) } }
            .getOrNull()
        if (image != null) {
            val container = IconImageView(context)
            val shapeDrawable = ShadowGradientDrawable()
            shapeDrawable.shadowCornerRadius = item.style?.let { DimensionUtils.toPx(it.cornerRadius) } ?: 0F
            shapeDrawable.invalidateSelf()
            val shadowContext = context
            if (shadowContext != null) {
                val shadow = AttrResolver.resolveColor(R.attr.bsg, shadowContext)
                if (shadow != null) {
                    shapeDrawable.getShadowPaint().setShadowLayer(
                        DimensionUtils.toPx(12),
                        DimensionUtils.toPx(0F),
                        DimensionUtils.toPx(2F),
                        shadow
                    )
                    shapeDrawable.invalidateSelf()
                }
            }
            shapeDrawable.setShape(0)
            shapeDrawable.setCornerRadius(item.style?.let { DimensionUtils.toPx(it.cornerRadius) } ?: 0F)
            val strokeContext = context
            if (strokeContext != null) {
                AttrResolver.resolveColor(R.attr.a0o, strokeContext)?.let {
                    shapeDrawable.setStroke(DensityUtils5.dpToPx(0.5), it)
                }
            }
            runCatching {
                if (color == null) {
                    val fillContext = context
                    if (fillContext != null) {
                        AttrResolver.resolveColor(R.attr.a08, fillContext)?.let { shapeDrawable.setColor(it) }
                    }
                } else {
                    shapeDrawable.setColor(color)
                }
            }.onFailure {
                val fillContext = context
                if (fillContext != null) {
                    AttrResolver.resolveColor(R.attr.a08, fillContext)?.let { shapeDrawable.setColor(it) }
                }
            }

            container.background = shapeDrawable
            val padding = DensityConverter.dpToPx(9)
            container.setPadding(padding, padding, padding, padding)

            val iconLive = FrameLayout.LayoutParams(
                DensityConverter.dpToPx(40),
                DensityConverter.dpToPx(40),
                8388693
            )
            iconLive.marginEnd = DensityConverter.dpToPx(abs(item.style?.marginInfo?.marginRight?.toInt() ?: 0))

            iconLive.bottomMargin = if (item.type == 1005 &&
                AbilityLocator.findAbility(
                    AbilityLocator.getAbilityHost(this), IEcSearchCoinAbility::class.java, null
                )?.isCoinEnabled() == true
            ) {
                MathUtils.toRoundedInt(DimensionUtils.toPx(48))
            } else {
                DensityConverter.dpToPx(abs(item.style?.marginInfo?.marginBottom?.toInt() ?: 0))
            }

            if (item.type == 1008) {
                val ddo = context
                if (ddo != null) {
                    val layer = FrameLayout(ddo)
                    layer.addView(
                        container,
                        FrameLayout.LayoutParams(DensityConverter.dpToPx(40), DensityConverter.dpToPx(40), 17)
                    )
                    val badge = CountBadgeView(ddo, null, 6)
                    badge.setVariant(1)
                    badge.setMaxCount(2)
                    AttrResolver.resolveColor(R.attr.a2b, ddo)?.let { badge.setBadgeBackgroundColor(it) }
                    AttrResolver.resolveColor(R.attr.a1b, ddo)?.let { badge.setBadgeTextColor(it) }
                    layer.addView(badge, FrameLayout.LayoutParams(-2, -2, 8388613))
                    containerLayout.addView(layer, iconLive)

                    var noticeCount: Int? = null
                    val cartData = item.data
                    if (cartData is JsonObject) {
                        val count = JsonValueUtils.optLong(cartData, "count")
                        if (count != null) {
                            noticeCount = count.toInt()
                            if (count > 0L) {
                                ViewVisibility.setVisibility(View.VISIBLE, badge)
                                badge.setCount(count.toInt())
                            } else {
                                ViewVisibility.setVisibility(View.INVISIBLE, badge)
                            }
                        }
                    }
                    val searchEnterParam = searchParam?.searchEnterParam
                    val searchId = mixShopBizVM.searchInfo.value?.let { JsonGetter.getString(it, "search_id") } ?: ""
                    val params = ParamBuilder()
                    params.putEncoded("EVENT_ORIGIN_FEATURE", "TEMAI")
                    params.putEncoded("page_name", searchEnterParam?.pageName ?: "goods_search")
                    params.putEncoded(
                        "previous_page",
                        if (searchEnterParam != null) {
                            searchEnterParam.previousPage ?: searchEnterParam.enterSearchFrom
                        } else {
                            null
                        }
                    )
                    params.putEncoded("enter_from", searchEnterParam?.enterSearchFrom)
                    params.putNumber(noticeCount, "notice_number")
                    params.putEncoded("notice_type", "black_number")
                    params.putEncoded("cart_entrance", "search_float_cart")
                    params.putEncoded("search_id", searchId)
                    EcEventLogger.logEvent("tiktokec_cart_entrance_show", params.map)
                    floatingViewsMap[item.type] = Pair(layer, item)
                    EventBus5.subscribe("ec_cart_refresh", this)
                }
            } else {
                containerLayout.addView(container, iconLive)
                floatingViewsMap[item.type] = Pair(container, item)
            }

            if (item.type == 1005) {
                ViewUtils.applyState(container, 4)
                ViewUtils.setClickListener(container, ACListenerS162S0100000_35_I1(this, 32))
            } else {
                (item.data as? JsonObject)?.let { n2 ->
                    val schema = JsonValueUtils.optString(n2, "schema")
                    if (StringUtils4.isNotEmpty(schema) && schema != null) {
                        floatingViewsMap[item.type]?.first?.let {
                            ViewUtils.setThrottledClickListener(
                                ViewClickLambda(this@MixFloatingLayerAssem, schema, item, n2, trs), it
                            )
                        }
                    }

                    if (item.type == 1004) {
                        runCatching {
                            trackSurveyDocShow(n2)
                        }
                    }
                }
            }

            val request = ImageLoader.load(ImageUrlModel("", image.urlList))
            request.scaleType = ScaleType2.FIT_XY
            request.into(container)
            ViewUtils.submit(request)
        }
    }

    fun obtainPageViewModel(): MixPageViewModel {
        if (vmLookupMode < 0) {
            return pageViewModelLazy!!.value
        }
        var model = pageViewModel
        if (model == null) {
            model = findPageViewModel()
            pageViewModel = model
        }
        return model
    }

    companion object {
        @JvmStatic
        fun createTranslationAnimator(view: View, translationX: Float): AnimatorSet {
            val animator = ObjectAnimator.ofFloat(view, "translationX", view.translationX, translationX)
            val set = AnimatorSet()
            set.interpolator = AccelerateInterpolator()
            set.setDuration(650L)
            set.playTogether(animator)
            return set
        }
    }
}
