package com.ss.android.ugc.aweme.poi.uiwidget.gallery

import X._02y1
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.ui.ActionButton2
import app.ui.ActivityHelper2
import shared.AttrResolver
import app.ui.BtmTokenBuilder
import shared.ComplianceTheme
import app.ui.DotIndicatorV1
import app.ui.EventCallback
import app.ui.EventReporter
import app.ui.FeatureFlags52
import shared.FragmentUtils2
import app.ui.FragmentUtils4
import shared.GalleryConfig
import shared.GalleryItem
import shared.GalleryPagerAdapter
import app.ui.GsonFactory
import app.ui.JavaTypeConverter
import app.ui.KitHost
import shared.LazyFactory
import shared.LazyValue
import app.ui.ListUtils3
import app.ui.ListUtils4
import app.ui.MenuPanelBuilder
import shared.PagerController
import shared.PageChangeListener
import app.ui.ParamBuilder
import shared.PoiBizInfoView
import app.ui.PoiTracker
import app.ui.SheetItem3
import shared.SparkCallback
import app.ui.SparkLauncher
import app.ui.ThemeConfig
import app.ui.ThemeManager
import shared.ThemeVersion
import shared.ViewUtils
import app.ui.ViewVisibility2
import app.ui.ViewVisibility3
import app.listeners.CampaignClickListener
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.actionsheet.TuxActionSheet
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiInnerPageMobData
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS170S0000000_11_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.reflect.typeOf
import online.lihon.tiktok.R
import listeners.ViewClickListener

class PoiGalleryActivity : BaseActivity() {

    @JvmField var viewPager: ViewPager? = null
    @JvmField var indicatorView: DotIndicatorV1? = null
    @JvmField var galleryAdapter: GalleryPagerAdapter? = null
    @JvmField var pagerController: PagerController? = null
    @JvmField var container: FrameLayout? = null
    @JvmField var headerView: View? = null
    @JvmField var iconView: TuxIconView? = null
    @JvmField var dimView: View? = null
    @JvmField var actionSheet: TuxActionSheet? = null
    @JvmField var kitHost: KitHost? = null
    @JvmField val gateFlag = FeatureFlags52.gateValue
    @JvmField val imageUrls: LazyValue<ArrayList<String>>
    @JvmField val thumbnailUrls: LazyValue<ArrayList<String>?>
    @JvmField val initialIndex: LazyValue<Int>
    @JvmField val needReport: LazyValue<Boolean>
    @JvmField val imageIds: LazyValue<ArrayList<String>>

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGEmITIlHELIOSLSg2PGsrKCM/LTc1Zx88IQItJSM2OjwNKjs6Piw4MA=="
    }
    @JvmField val poiUid: LazyValue<String>
    @JvmField val anchorData: LazyValue<ArrayList<*>?>
    @JvmField val mobData: LazyValue<PoiInnerPageMobData?>

    @JvmField var trackParams: Map<String, Any?>? = null
    @JvmField val trackParamsJson: LazyValue<String?>

    @JvmField var bizInfo: PoiBizInfo? = null
    @JvmField val bizInfoJson: LazyValue<String?>

    @JvmField var bottomButtonData: BottomButtonData? = null
    @JvmField val bottomButtonJson: LazyValue<String?>

    @JvmField val disableAudienceFocus: LazyValue<Boolean?>
    @JvmField var lynxViewData: LynxViewData? = null
    @JvmField val lynxViewDataJson: LazyValue<String?>

    @JvmField val pageFinderLazy: LazyValue<PageFinder>?
    @JvmField var pageFinder: PageFinder? = null

    @JvmField val trackParamsLazy: LazyValue<Map<String, Any?>>?
    @JvmField val bizInfoLazy: LazyValue<PoiBizInfo>?
    @JvmField val bottomButtonLazy: LazyValue<BottomButtonData>?
    @JvmField val lynxViewLazy: LazyValue<LynxViewData>?

    @JvmField val sourceBtmToken: LazyValue<String?>

    fun getImageUrls(): ArrayList<String> = imageUrls.value

    fun getBottomButtonData(): BottomButtonData? {
        if (gateFlag < 0) return bottomButtonLazy?.value
        var d = bottomButtonData
        if (d != null) return d
        d = GsonProtectorUtils.fromJson(GsonFactory.create(), bottomButtonJson.value, JavaTypeConverter.toJavaType(typeOf<BottomButtonData>())) as? BottomButtonData
        bottomButtonData = d
        return d
    }

    fun getPageFinder(): PageFinder {
        if (gateFlag < 0) return pageFinderLazy!!.value
        var f = pageFinder
        if (f == null) {
            f = PageFinder.via(this)
            pageFinder = f
        }
        return f
    }

    fun getBizInfo(): PoiBizInfo? {
        if (gateFlag < 0) return bizInfoLazy?.value
        var b = bizInfo
        if (b != null) return b
        b = GsonProtectorUtils.fromJson(GsonFactory.create(), bizInfoJson.value, JavaTypeConverter.toJavaType(typeOf<PoiBizInfo>())) as? PoiBizInfo
        bizInfo = b
        return b
    }

    fun getLynxViewData(): LynxViewData? {
        if (gateFlag < 0) return lynxViewLazy?.value
        var d = lynxViewData
        if (d != null) return d
        d = GsonProtectorUtils.fromJson(GsonFactory.create(), lynxViewDataJson.value, JavaTypeConverter.toJavaType(typeOf<LynxViewData>())) as? LynxViewData
        lynxViewData = d
        return d
    }

    fun getTrackParams(): Map<String, Any?> {
        if (gateFlag < 0) return trackParamsLazy!!.value
        var tp = trackParams
        if (tp == null) {
            val obj = GsonProtectorUtils.fromJson(
                GsonFactory.create(),
                trackParamsJson.value,
                JavaTypeConverter.toJavaType(typeOf<MutableMap<String, Any?>>())
            )
            tp = if (ListUtils4.isMap(obj)) obj as? Map<String, Any?> else null
            if (tp == null) tp = linkedMapOf()
            trackParams = tp
        }
        return tp
    }

    fun getValidIndex(): Int {
        return if (initialIndex.value in 0 until getImageUrls().size) initialIndex.value else 0
    }

    init {
        imageUrls = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(434), "poi_gallery_images", ArrayList::class.java)
        initialIndex = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(433), "poi_gallery_index", Integer::class.javaObjectType)
        needReport = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(435), "poi_gallery_need_report", Boolean::class.javaObjectType)
        imageIds = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(432), "poi_gallery_image_ids", ArrayList::class.java)
        poiUid = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(436), "poi_gallery_uid", String::class.java)
        anchorData = RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(483), "poi_gallery_anchor_data", ArrayList::class.java)
        mobData = RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(487), "mob_data", PoiInnerPageMobData::class.java)
        trackParamsJson = RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(491), "poi_track_params", String::class.java)
        bizInfoJson = RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(488), "poi_biz_info", String::class.java)
        bottomButtonJson = RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(484), "bottom_button", String::class.java)
        lynxViewDataJson = RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(486), "lynx_view_data", String::class.java)
        disableAudienceFocus = RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(485), "disable_audience_focus", java.lang.Boolean::class.java)
        sourceBtmToken = RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(489), "source_btm_token", String::class.java)
        thumbnailUrls = RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(490), "thumbnail_urls", ArrayList::class.java)
        // A negative gate serves the parsed values from lazy delegates instead of the cached fields
        val useLazy = gateFlag < 0
        trackParamsLazy = if (useLazy) LazyFactory.create(AwS528S0100000_25_I1(this, 1431)) else null
        bizInfoLazy = if (useLazy) LazyFactory.create(AwS528S0100000_25_I1(this, 1430)) else null
        bottomButtonLazy = if (useLazy) LazyFactory.create(AwS528S0100000_25_I1(this, 1427)) else null
        lynxViewLazy = if (useLazy) LazyFactory.create(AwS528S0100000_25_I1(this, 1428)) else null
        pageFinderLazy = if (useLazy) LazyFactory.create(AwS528S0100000_25_I1(this, 1429)) else null
    }

    override fun finish() {
        super.finish()
        ViewVisibility2.hide(dimView)
        val (enterAnim, exitAnim) = try {
            if (ActivityHelper2.isNoAnimationMode(this)) 0 to 0 else R.anim.d9 to R.anim.d_
        } catch (e: Throwable) {
            R.anim.d9 to R.anim.d_
        }
        overridePendingTransition(enterAnim, exitAnim)
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryActivity",
            "onResume",
            false
        )
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryActivity",
            "onStart",
            false
        )
    }

    override fun setTheme(themeResId: Int) {
        super.setTheme(themeResId)
        if (ThemeConfig.getMode() != 0) {
            val baseStyles = listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z)
            if (!baseStyles.contains(themeResId)) {
                val primaryAttr = AttrResolver.resolve(R.attr.g5f, this)
                val usePrimaryAlt = primaryAttr != null && primaryAttr == -1
                val secondaryAttr = AttrResolver.resolve(R.attr.g5g, this)
                val useSecondaryAlt = secondaryAttr == null || secondaryAttr != 0
                if (usePrimaryAlt) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (useSecondaryAlt) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        val version = ThemeManager.getVersion()
        if (version == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (version == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
        try {
            getWindow().decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        kitHost?.release(true)
    }

    override fun onCreate(bundle: Bundle?) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryActivity",
            "onCreate",
            true
        )
        activityConfiguration(AwS559S0100000_25_I1(this, 461))
        super.onCreate(bundle)
        setContentView(R.layout.e_a)
        val (enterAnim, exitAnim) = try {
            if (ActivityHelper2.isNoAnimationMode(this)) 0 to 0 else R.anim.d9 to R.anim.d_
        } catch (e: Throwable) {
            R.anim.d9 to R.anim.d_
        }
        overridePendingTransition(enterAnim, exitAnim)
        viewPager = findViewById<ViewPager>(R.id.ryj)
        indicatorView = findViewById<DotIndicatorV1>(R.id.rxy)
        pagerController = findViewById<PagerController>(R.id.ryf)
        container = findViewById<FrameLayout>(R.id.rye)
        headerView = findViewById<View>(R.id.rxv)
        iconView = findViewById<TuxIconView>(R.id.rxu)
        dimView = findViewById<View>(R.id.ry0)

        val panelBuilder = MenuPanelBuilder()
        panelBuilder.setTheme(R.style.xn)
        panelBuilder.addItems(arrayOf(
            SheetItem3().apply {
                setIcon(R.raw.icon_flag)
                setTitle(R.string.t_f)
                setOnClick(AwS559S0100000_25_I1(this@PoiGalleryActivity, 1013))
            }
        ))
        actionSheet = panelBuilder.build()

        if (needReport.value) {
            val reportIcon = findViewById<TuxIconView>(R.id.ryd)
            ViewUtils.setVisibility(reportIcon, 0)
            ViewUtils.setClickListener(reportIcon, ViewClickListener(this, 193))
        }

        val imageUrls = getImageUrls()
        val clampedIndex = getValidIndex()
        val galleryItems = getImageUrls().mapIndexed { i, item ->
            GalleryItem(item, thumbnailUrls.value?.let { ListUtils3.getOrNull(i, it) as String? })
        }
        val adapter = GalleryPagerAdapter(
            this,
            imageUrls,
            clampedIndex,
            items = galleryItems
        )
        adapter.anchorData = anchorData.value
        galleryAdapter = adapter
        val vp = viewPager
        val offsetLimit = (GalleryConfig.offscreenLimit.value as Number).toInt()
        if (offsetLimit >= 0) {
            vp?.setOffscreenPageLimit(offsetLimit)
        }
        viewPager?.setAdapter(galleryAdapter)
        viewPager?.setCurrentItem(getValidIndex())
        val pageIndex = _02y1()
        pageIndex.element = getValidIndex()
        viewPager?.addOnPageChangeListener(PageChangeListener(this, pageIndex))
        indicatorView?.setCount(getImageUrls().size)
        indicatorView?.setLifecycleOwner(this)
        indicatorView?.apply {
            animateSelection = true
            setSelectedIndex(getValidIndex())
        }
        pagerController?.setViewPager(viewPager)
        if (getBizInfo() != null) {
            val bizInfoView = findViewById<PoiBizInfoView>(R.id.s56)
            ViewVisibility3.show(bizInfoView)
            bizInfoView!!.setData(getBizInfo())
        }
        if (getBottomButtonData() != null) {
            val actionButton = findViewById<ActionButton2>(R.id.rxw)
            if (actionButton != null) {
                ViewVisibility3.show(actionButton)
                actionButton.setText(getBottomButtonData()?.text)
            }
            if (getBottomButtonData()?.complianceTheme == ComplianceTheme.TOKOPEDIA.type) {
                actionButton!!.setIconName(AFwS170S0000000_11_I1.`get$arr$`(115))
            } else {
                actionButton!!.setIconName(AFwS194S0000000_25_I1.`get$arr$`(874))
                actionButton.setButtonVariant(0)
            }
            val btmToken = BtmTokenBuilder.buildToken(PageFinder.via(actionButton))
            val params = getTrackParams()
            val pageFinderForClick = getPageFinder()
            val paramBuilder = ParamBuilder()
            FragmentUtils4.putParam(paramBuilder, "bcm_chain", btmToken)
            val iterator = params.entries.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                FragmentUtils4.putParam(paramBuilder, next.key, next.value.toString())
            }

            EventReporter.report(
                "ttls_inner_detail_page_btn_show",
                paramBuilder.values,
                EventCallback(pageFinderForClick)
            )

            getBottomButtonData()?.let { bottomButtonData ->
                bottomButtonData.schema?.let { schema ->
                    ViewUtils.bindClickListener(
                        CampaignClickListener(this, btmToken, schema, 1),
                        actionButton
                    )
                }
            }
        }
        getLynxViewData()?.let { lynxViewData ->
            lynxViewData.url?.let { url ->
                if (url.length != 0) {
                    kitHost = SparkLauncher(
                        this,
                        SparkContext().apply {
                            LJJLIIJ(url)
                            LJJJJZ(SparkCallback(this@PoiGalleryActivity))
                        }
                    ).build(false)
                    kitHost?.start()
                    val lynxContainer = findViewById<ViewGroup>(R.id.ryc)
                    if (lynxContainer != null) {
                        ViewVisibility3.show(lynxContainer)
                        lynxContainer.addView(kitHost!!, ViewGroup.LayoutParams(-1, -1))
                    }
                }
            }
        }

        iconView?.let { ViewUtils.setClickListener(it, ViewClickListener(this, 101)) }

        BtmTokenBuilder.attach(this, "a4257.b75061", sourceBtmToken.value)

        val pageMobData = mobData.value
        if (pageMobData != null) {
            PoiTracker.trackPoiDetail(
                pageMobData.poiId,
                pageMobData.collectInfo,
                pageMobData.moduleName,
                extraParams = getTrackParams(),
                fragmentParams = FragmentUtils2.getFragmentParams(this, null),
                pageFinder = getPageFinder()
            )
        }
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryActivity",
            "onCreate",
            false
        )
    }

}
