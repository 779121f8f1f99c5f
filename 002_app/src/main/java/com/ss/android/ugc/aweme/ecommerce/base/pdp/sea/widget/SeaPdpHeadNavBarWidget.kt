package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget

import X._0chQ
import X._0chh
import X._0ck8
import X._0cmj
import X._0cml
import X._0cxb
import X._0cxd
import X._0cxe
import X._0cxf
import X._0cxg
import X._0cxh
import X._0cxm
import X._0cxn
import X._0cxq
import X._0cxr

import app.ui.AttrResolver
import app.ui.BuildEnv
import app.ui.CartBubbleClickListener
import app.ui.CartBubbleController
import app.ui.CartBubbleDismissListener
import app.ui.CartBubbleShowListener
import app.ui.CartEntryData
import app.ui.CartEntryDelegate
import app.ui.CartEntryStyle
import app.ui.CartEntryView
import app.ui.CartLinks
import app.ui.ChartTabLayout
import app.ui.CollectionUtils
import app.ui.ComponentController
import app.ui.ConfirmButtonView
import app.ui.ContextProvider2
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.HeadNavStyler
import app.ui.HeaderPaddingSettings
import app.ui.JediSubscribeHelper
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MapUtils2
import app.ui.MenuPanelBuilder
import app.ui.MonsterPluginSwitch
import app.ui.PdpLayoutConfig
import app.ui.PdpTabNodeSettings
import app.ui.PdpTracker2
import app.ui.PdpWidgetHost
import app.ui.ProductPackHelper
import app.ui.Reflection
import app.ui.ReportParamKeys
import app.ui.ReportParams
import app.ui.SellerReportEvent
import app.ui.ServiceLookupMonitor
import app.ui.ServiceManager
import app.ui.ShareBubbleClickListener
import app.ui.ShareSuccessEvent
import app.ui.ShareTagView
import app.ui.SheetAction
import app.ui.StyleType
import app.ui.TabSelectListener
import app.ui.TabTag
import app.ui.UriUtils
import app.ui.ViewLayoutUtils
import app.ui.ViewUtils
import app.ui.ViewUtils2

import Y.ARunnableS67S0200000_16_I1

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBenefitInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShareInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Tab
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpCutPriceSettings
import com.ss.android.ugc.aweme.ecommerce.dependency.appsetting.AppSettingDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.share.ShareDependencyService
import com.ss.android.ugc.aweme.ecommerce.pdp.repository.dto.CartEntry
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.appsetting.IAppSettingDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.share.IShareDependencyService

import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS112S1100000_16_I1
import kotlin.jvm.internal.AwS114S0400000_35_I1
import kotlin.jvm.internal.AwS128S0101000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS5S1500000_16_I1
import kotlin.jvm.internal.AwS611S0100000_16_I1
import kotlin.text.b0

import online.lihon.tiktok.R

import ecommerce.clicklisteners.AjS171S0400000_16_I1
import ecommerce.clicklisteners.AjS638S0100000_16_I1

/**
 * SEA PDP navigation bar: back/share/more/cart controls, the tab bar and the share/cart bubbles.
 */
class SeaPdpHeadNavBarWidget(
    val fragment: SeaPdpFragment,
    val fragmentManager: FragmentManager?,
) : JediBaseWidget(), PdpWidgetHost {

    companion object {
        @JvmField
        val layoutFlag: Int = PdpLayoutConfig.getLayoutFlag()

        @JvmStatic
        fun getTabName(index: Int): String = when (index) {
            1 -> "overview"
            2 -> "review"
            3 -> "description"
            4 -> "recommendation"
            else -> ""
        }
    }

    var headerLayout: ConstraintLayout? = null
    var moreButton: ConfirmButtonView? = null
    var shareButton: ConfirmButtonView? = null
    var backButton: ConfirmButtonView? = null
    var shareIcon: ConfirmButtonView? = null
    var secondaryTagLayout: ConstraintLayout? = null
    var bottomFrame: FrameLayout? = null
    var titleView: TuxTextView? = null
    var footerView: View? = null
    var secondaryHeadView: CartEntryView? = null
    var primaryHeadView: CartEntryView? = null
    var tagContainerRoot: View? = null
    var tabLayout: ChartTabLayout? = null
    var closeIcon: ConfirmButtonView? = null
    var topFrame: FrameLayout? = null
    var primaryNav: HeadNavStyler? = null
    var secondaryNav: HeadNavStyler? = null
    var pageContainer: ViewGroup? = null
    var subtitleView: TuxTextView? = null
    var captionView: TuxTextView? = null
    var componentController: ComponentController? = null
    var stylesApplied = false
    var moreTrackSent = false
    var layoutReady = false
    var pageUrlCache: String? = null
    var headerBound = false
    var tabsBound = false
    var bubbleBound = false
    val viewModelLazy: LazyValue<*>

    init {
        val viewModelClass = Reflection.getOrCreateKotlinClass(SeaPdpViewModel::class.java)
        viewModelLazy = LazyFactory.lazy(AwS238S0300000_16_I1(this, viewModelClass, viewModelClass, 85))
    }

    var pendingIndex = -1
    var firstLaunch = true
    val tabListener = TabSelectListener(this)

    override fun getLayoutId(): Int = R.layout.ax6

    fun findPrimaryHead(): CartEntryView? = primaryHeadView
        ?: (rootView()?.findViewById<CartEntryView>(R.id.duv)?.also { primaryHeadView = it })

    fun findSecondaryHead(): CartEntryView? = secondaryHeadView
        ?: (rootView()?.findViewById<CartEntryView>(R.id.dux)?.also { secondaryHeadView = it })

    fun findBackButton(): ConfirmButtonView? = backButton
        ?: (rootView()?.findViewById<ConfirmButtonView>(R.id.e_q)?.also { backButton = it })

    fun findTopFrame(): FrameLayout? = topFrame
        ?: (rootView()?.findViewById<FrameLayout>(R.id.ipp)?.also { topFrame = it })

    fun findBottomFrame(): FrameLayout? = bottomFrame
        ?: (rootView()?.findViewById<FrameLayout>(R.id.ipu)?.also { bottomFrame = it })

    fun findShareButton(): ConfirmButtonView? = shareButton
        ?: (rootView()?.findViewById<ConfirmButtonView>(R.id.pay)?.also { shareButton = it })

    fun findMoreButton(): ConfirmButtonView? = moreButton
        ?: (rootView()?.findViewById<ConfirmButtonView>(R.id.pax)?.also { moreButton = it })

    fun findTagContainerRoot(): View? = tagContainerRoot
        ?: (rootView()?.findViewById<View>(R.id.qzf)?.also { tagContainerRoot = it })

    fun findSecondaryTagLayout(): ConstraintLayout? = secondaryTagLayout
        ?: (rootView()?.findViewById<ConstraintLayout>(R.id.qzj)?.also { secondaryTagLayout = it })

    fun findTabLayout(): ChartTabLayout? = tabLayout
        ?: (rootView()?.findViewById<ChartTabLayout>(R.id.qzw)?.also { tabLayout = it })

    fun findPageContainer(): ViewGroup? = pageContainer
        ?: (rootView()?.findViewById<ViewGroup>(R.id.uk5)?.also { pageContainer = it })

    fun findPrimaryNav(): HeadNavStyler? = primaryNav
        ?: (rootView()?.findViewById<HeadNavStyler>(R.id.w3c)?.also { primaryNav = it })

    fun findShareIcon(): ConfirmButtonView? = shareIcon
        ?: (rootView()?.findViewById<ConfirmButtonView>(R.id.w3a)?.also { shareIcon = it })

    fun findSecondaryNav(): HeadNavStyler? = secondaryNav
        ?: (rootView()?.findViewById<HeadNavStyler>(R.id.w3f)?.also { secondaryNav = it })

    fun findTitleView(): TuxTextView? = titleView
        ?: (rootView()?.findViewById<TuxTextView>(R.id.title)?.also { titleView = it })

    fun viewModel(): SeaPdpViewModel = viewModelLazy.value as SeaPdpViewModel

    /**
     * Opens the "more" action sheet (report, help center and, on debug builds, debug tools).
     */
    fun onMoreClick(view: View) {
        val tracker = viewModel().tracker
        if (tracker != null) {
            val sellerId = viewModel().productPack?.sellerInfo?.sellerId ?: ""
            val trackContext = tracker.getTrackContext()
            if (trackContext != null) {
                SellerReportEvent().post(trackContext, AwS112S1100000_16_I1(tracker, sellerId, 37))
            }
        }

        val context = view.context
        val manager = fragmentManager
        val model = viewModel()

        val trackParams = HashMap<String, Any?>(model.enterParam?.trackParams ?: MapUtils2.emptyMap())
        var disabledKeys = ReportParamKeys.defaultDisabledKeys
        val configuredKeys = SettingsManager.getInstance()
            .getValue("ecom_report_params_disable_list", Array<String>::class.java, disabledKeys) as Array<String>?
        if (configuredKeys != null) {
            disabledKeys = configuredKeys
        }
        for (key in disabledKeys) {
            trackParams.remove(key)
        }
        val reportParams = MapUtils2.hashMapOf(
            "track_params" to trackParams,
            "store_name" to (model.productPack?.sellerInfo?.name ?: ""),
            "product_name" to (model.productPack?.baseInfo?.title ?: ""),
            "product_id" to (model.productPack?.productId ?: ""),
            "shop_id" to (if (ProductPackHelper.usesPlatformSellerId(model.productPack)) model.productPack?.sellerInfo?.platformSellerId ?: "" else model.productPack?.sellerInfo?.sellerId ?: ""),
            "product_image_url" to (model.productPack?.baseInfo?.images?.let { CollectionUtils.firstOrNull(it) }?.urls?.let { CollectionUtils.firstOrNull(it) } ?: ""),
        )

        val helpCenterSchemaUrl = viewModel().productPack?.helpCenterSchemaUrl
        val onReportClicked = AwS519S0100000_16_I1(this, 1519)
        val onHelpCenterShown = AwS519S0100000_16_I1(this, 1520)
        val onHelpCenterClicked = AwS550S0100000_16_I1(this, 283)

        val reportQuery = HashMap<String, Any?>()
        reportQuery["hide_nav_bar"] = 1
        reportQuery["disableBounces"] = 1
        reportQuery["soft_input_adjust"] = "pan"
        val appSettingService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceManager.INSTANCE.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            appSettingService = AppSettingDependencyService.createIAppSettingDependencyServicebyMonsterPlugin(false)
            ServiceLookupMonitor.report(startTime, 1, IAppSettingDependencyService::class.java.name,
                appSettingService?.javaClass?.name, appSettingService != null)
        } else {
            ServiceManager.INSTANCE.ensureInit()
            appSettingService = ServiceManager.provider.getService(IAppSettingDependencyService::class.java)
        }
        reportQuery["locale"] = (appSettingService as IAppSettingDependencyService).getCurrentLocaleStr(context)
        reportQuery.putAll(reportParams)
        ReportParams.appendCommonParams(reportQuery)
        val uri = UriUtils.buildUpon("https://oec-api.example/view/fe_ecommerce_report/index.html/reasons", reportQuery)
            .build()

        val actions = ArrayList<SheetAction>()
        val reportAction = SheetAction()
        reportAction.setTextRes(2131833351)
        reportAction.setIconRes(R.raw.icon_flag)
        reportAction.setOnClick(AwS114S0400000_35_I1(manager, context, uri, onReportClicked, 0))
        actions.add(reportAction)
        if (helpCenterSchemaUrl != null) {
            val helpCenterAction = SheetAction()
            helpCenterAction.setTextRes(2131833363)
            helpCenterAction.setIconRes(R.raw.icon_question_mark_circle_ltr)
            helpCenterAction.setOnClick(AwS112S1100000_16_I1(helpCenterSchemaUrl, onHelpCenterClicked, 45))
            actions.add(helpCenterAction)
            onHelpCenterShown.invoke()
        }
        if (BuildEnv.isDebug() || BuildEnv.isTestBuild()) {
            val debugPanelAction = SheetAction()
            debugPanelAction.text = "debug panel"
            debugPanelAction.setIconRes(R.raw.icon_color_queue)
            debugPanelAction.setOnClick(AFwS177S0000000_15_I1.`get$arr$`(534))
            actions.add(debugPanelAction)
            val deleteCacheAction = SheetAction()
            deleteCacheAction.text = "Delete Cache"
            deleteCacheAction.setIconRes(R.raw.icon_3pt_refresh)
            deleteCacheAction.setOnClick(AwS549S0100000_15_I1(context, 606))
            actions.add(deleteCacheAction)
        }
        val sheetBuilder = MenuPanelBuilder()
        sheetBuilder.setActions(actions)
        val sheet: DialogFragment = sheetBuilder.build()
        if (manager != null) {
            sheet.show(manager, "pdp_more")
        }

        viewModel().tracker?.logClick("more_function")
    }

    fun applyIcon(resId: Int, iconView: View) {
        when (iconView) {
            is ConfirmButtonView -> iconView.setIconRes(resId)
            is TuxIconView -> iconView.setIconRes(resId)
        }
    }

    fun bindPrimaryHead(headView: CartEntryView) {
        ViewUtils.setVisibility(View.VISIBLE, headView)
        viewModel().navBarHolder?.let { it.state.cartView = headView }
        viewModel().navBarHolder?.let { it.state.onCartViewUpdate = AwS550S0100000_16_I1(headView, 284) }
    }

    fun bindBackButton(button: ConfirmButtonView) {
        ViewUtils.setVisibility(View.VISIBLE, button)
        viewModel().navBarHolder?.let { it.state.navButton = button }
        viewModel().navBarHolder?.let { it.state.onNavButtonUpdate = AwS381S0200000_16_I1(this, button, 460) }
        if (viewModel().tracker != null) {
            AwS519S0100000_16_I1(this, 2203).invoke()
        }
    }

    fun onPageSelected(position: Int) {
        if (position == 3 && !moreTrackSent && componentController != null) {
            moreTrackSent = true
            val btmParams: Map<String, Any> = viewModel().btmHelper.getBtmParams("c35259.d8823")
            if (viewModel().tracker != null) {
                AwS412S0200000_16_I1(this, btmParams, 41).invoke()
            }
        }
    }

    /**
     * Reports the cart entry exposure once, when either cart entry and its container are visible.
     */
    fun trackTabShown() {
        if (viewModel().cartShownTracked) return
        val secondaryHead: View? = findSecondaryHead()
        if (secondaryHead == null || secondaryHead.visibility != View.VISIBLE
            || contentView?.findViewById<View>(R.id.qzj)?.visibility != View.VISIBLE) {
            val primaryHead: View? = findPrimaryHead()
            if (primaryHead == null || primaryHead.visibility != View.VISIBLE) return
            val content = contentView ?: return
            val tagRoot: View? = content.findViewById(R.id.qzf)
            if (tagRoot == null || tagRoot.visibility != View.VISIBLE) return
        }
        viewModel().cartShownTracked = true
        val itemCount = viewModel().productPack?.cartEntry?.itemCount ?: 0
        if (viewModel().tracker != null) {
            AwS128S0101000_16_I1(itemCount, this, 4).invoke()
        }
    }

    /**
     * Reports the share entry exposure once; with cut-price bubbles enabled the bubble's btm is attached.
     */
    fun trackBenefit(benefitInfo: PDPBenefitInfo?) {
        var btmParams: Map<String, Any>? = null
        if (!EcSeaPdpCutPriceSettings.isEnabled()) {
            if (!viewModel().shareShownTracked) {
                val content = contentView
                if (content != null) {
                    val shareIconView: View? = content.findViewById(R.id.w3a)
                    if (shareIconView != null && shareIconView.visibility == View.VISIBLE) {
                        val content2 = contentView
                        if (content2 != null) {
                            val tagLayout: View? = content2.findViewById(R.id.qzj)
                            if (tagLayout != null && tagLayout.visibility == View.VISIBLE) {
                                viewModel().shareShownTracked = true
                                if (viewModel().tracker != null) {
                                    AwS519S0100000_16_I1(this, 1521).invoke()
                                }
                            }
                        }
                    }
                }
            }
            return
        }
        if (!viewModel().isHeaderReady) return
        if (viewModel().shareShownTracked || findSecondaryTagLayout()?.visibility != View.VISIBLE
            || findSecondaryNav()?.visibility != View.VISIBLE) {
            if (findTagContainerRoot()?.visibility != View.VISIBLE) return
            if (findPrimaryNav()?.visibility != View.VISIBLE) return
        }
        viewModel().shareShownTracked = true
        val shareBubble = viewModel().shareBubble
        if (shareBubble != null) {
            val btm = if (benefitInfo == null) {
                "c35259.d9324"
            } else if (benefitInfo.style == StyleType.BUBBLE.value || benefitInfo.style == StyleType.DYNAMIC_TAG.value) {
                benefitInfo.dynamicItem?.contentInfo?.btm ?: "c35259.d9324"
            } else if (benefitInfo.style == StyleType.TAG.value) {
                benefitInfo.staticItem?.contentInfo?.btm ?: "c35259.d9324"
            } else {
                "c35259.d9324"
            }
            btmParams = shareBubble.btmHelper.getBtmParams(btm)
        }
        if (viewModel().tracker != null) {
            AwS238S0300000_16_I1(this, btmParams, benefitInfo, 86).invoke()
        }
    }

    fun positionPrimaryTag() {
        val headView = if (viewModel().isCollapsed) findSecondaryHead() else findPrimaryHead()
        val tagView = if (viewModel().isCollapsed) findSecondaryHead()!!.tagView else findPrimaryHead()!!.tagView
        val tagContainer = if (viewModel().isCollapsed) findSecondaryHead()!!.tagViewContainer else findPrimaryHead()!!.tagViewContainer
        viewModel().cartBubble?.attach(fragment.getHostActivity(), headView, tagView, 10f, if (viewModel().isCollapsed) -3f else -4.5f, tagContainer, null)
    }

    fun onScrollTag(progress: Float, fraction: Float, isActive: Boolean) {
        if (isActive) {
            val isSecondary = progress >= 0.6f
            val headView = if (isSecondary) findSecondaryHead() else findPrimaryHead()
            val tagView = if (isSecondary) findSecondaryHead()!!.tagView else findPrimaryHead()!!.tagView
            val tagContainer = if (isSecondary) findSecondaryHead()!!.tagViewContainer else findPrimaryHead()!!.tagViewContainer
            viewModel().cartBubble?.attach(fragment.getHostActivity(), headView, tagView, 10f, if (isSecondary) -3f else -4.5f, tagContainer, null)
        }
        viewModel().cartBubble?.updateProgress(fraction)
    }

    /**
     * Re-anchors the share bubble to the nav bar that is visible at the given scroll progress.
     */
    fun updateShareBubble(progress: Float) {
        val isSecondary: Boolean
        val target: HeadNavStyler?
        val tagView: ShareTagView
        val tagContainer: CardView
        if (progress >= 0.6f) {
            isSecondary = true
            target = findSecondaryNav()
            tagView = findSecondaryNav()!!.tagView
            tagContainer = findSecondaryNav()!!.tagViewContainer
        } else {
            isSecondary = false
            target = findPrimaryNav()
            tagView = findPrimaryNav()!!.tagView
            tagContainer = findPrimaryNav()!!.tagViewContainer
        }
        val bubbleSettings = EcSeaPdpCutPriceSettings.config.bubbleConfig
        val shareBubble = viewModel().shareBubble ?: return
        val activity = fragment.getHostActivity()
        val xOffset = bubbleSettings?.shareBubbleXOffset ?: 4f
        val yOffset = if (isSecondary) {
            bubbleSettings?.shareBubbleFullScreenYOffset ?: -1f
        } else {
            bubbleSettings?.shareBubbleHalfScreenYOffset ?: 4f
        }
        val changed = !(activity == shareBubble.activity && target == shareBubble.anchorView && tagView == shareBubble.tagView)
        if (changed) shareBubble.dismiss()
        shareBubble.activity = activity
        shareBubble.anchorView = target
        shareBubble.tagView = tagView
        shareBubble.tagContainer = tagContainer
        shareBubble.xOffset = DimensionUtils.dpToPx(xOffset)
        shareBubble.yOffset = DimensionUtils.dpToPx(yOffset)
        if (shareBubble.isStarted) {
            if (changed) {
                shareBubble.benefitInfo?.let { shareBubble.showBenefit(it, false) }
            }
        } else {
            shareBubble.start(true)
        }
        if (target is HeadNavStyler) {
            target.setOnClickListener(ShareBubbleClickListener(shareBubble))
        }
    }

    fun onAlphaChange(progress: Float, alpha: Float, isActive: Boolean) {
        if (isActive) updateShareBubble(progress)
        val shareBubble = viewModel().shareBubble ?: return
        val popup = shareBubble.popup
        if (popup != null && popup.isShowing() && !popup.isDismissing) {
            if (alpha >= 0f && alpha <= 1f) {
                val bubbleView: View? = popup.bubbleView
                if (bubbleView != null) {
                    ViewUtils2.prepareAlphaChange(bubbleView)
                    bubbleView.alpha = alpha
                }
            }
            val bubbleView = popup.bubbleView
            if (bubbleView != null && bubbleView.hasAnimation) {
                if (bubbleView.animator.isRunning) {
                    bubbleView.animator.cancel()
                    ViewUtils2.prepareAlphaChange(bubbleView)
                    bubbleView.alpha = 1f
                }
                bubbleView.resetAnimation()
            }
        }
    }

    fun bindShare(shareInfo: ShareInfo?, container: ConstraintLayout, benefitInfo: PDPBenefitInfo?) {
        if (shareInfo != null && shareInfo.canShare == false) {
            ViewUtils.setVisibility(View.GONE, container)
            return
        }
        ViewUtils.setVisibility(View.VISIBLE, container)
        if (shareInfo != null && shareInfo.canShare == true) {
            ViewUtils.setOnClick(AjS171S0400000_16_I1(container, this, benefitInfo, shareInfo, 25), container)
            trackBenefit(benefitInfo)
        }
    }

    fun bindCart(cartEntry: CartEntry?, cartView: CartEntryView, style: CartEntryStyle) {
        val content = contentView ?: return
        val link = cartEntry?.link
        // Falls back to the default cart link when the entry has none.
        val targetLink = if (link != null && !b0.LJJJJIZL(link)) link else CartLinks.defaultLink.value as String
        val data = CartEntryData(cartEntry?.itemCount, style, targetLink)
        cartView.bindCartEntry(data, false)
        cartView.setDelegate(CartEntryDelegate(this, content))
        trackTabShown()
    }

    fun bindTabs(tabs: List<Tab>, nodes: List<Any>) {
        if (tabsBound) {
            bindTabNames(tabs, nodes)
            return
        }
        tabsBound = true
        val tabsView = findTabLayout()!!
        ViewUtils2.prepareAlphaChange(tabsView)
        tabsView.alpha = 0f
        val tabItems = tabs.mapIndexed { index, tab ->
            val chartTab = tabsView.newTab()
            chartTab.setText(tab.tabTitle)
            val toBrick = tab.toBrick ?: 0
            chartTab.tag = (chartTab.tag as? TabTag)?.copy(toBrick = toBrick) ?: TabTag(toBrick = toBrick)
            val tabName = tab.tabName ?: 0
            chartTab.tag = (chartTab.tag as? TabTag)?.copy(tabName = tabName) ?: TabTag(tabName = tabName)
            tabsView.addTab(chartTab, index, index == 0)
            chartTab
        }
        bindTabNames(tabs, nodes)
        val tabList = CollectionUtils.toList(tabItems)
        tabsView.addOnTabSelectedListener(tabListener)
        if (!PdpTabNodeSettings.isEnabled()) {
            viewModel().subscribeProperty(AwS550S0100000_16_I1(tabList, 285), _0cmj.LL)
            return
        }
        viewModel().subscribeProperty(AwS381S0200000_16_I1(tabList, this, 122), _0cml.LL)
    }

    fun bindTabNames(tabs: List<Tab>, nodes: List<Any>) {
        tabs.forEachIndexed { index, tab ->
            val chartTab = findTabLayout()?.getTabAt(index)
            if (chartTab != null) {
                val brickIndex = if (PdpTabNodeSettings.isEnabled()) {
                    SeaPdpViewModel.findBrickIndex(tab.toBrick, tab.nodeId, nodes)
                } else {
                    -1
                }
                chartTab.tag = (chartTab.tag as? TabTag)?.copy(brickIndex = brickIndex) ?: TabTag(brickIndex = brickIndex)
                val tabNameEn = if (PdpTabNodeSettings.isEnabled()) tab.tabNameEn ?: "" else ""
                chartTab.tag = (chartTab.tag as? TabTag)?.copy(tabNameEn = tabNameEn) ?: TabTag(tabNameEn = tabNameEn)
            }
        }
    }

    override fun onCreate() {
        isDestroyed = false
        if (viewModel().cartBubble == null) {
            val model = viewModel()
            val bubble = CartBubbleController(ContextProvider2.getContext(this))
            bubble.isEnabled = !EcSeaPdpCutPriceSettings.isEnabled()
            model.cartBubble = bubble
        }
        val cartBubble = viewModel().cartBubble
        if (cartBubble != null) {
            cartBubble.onAttachRequest = AwS519S0100000_16_I1(this, 2198)
            cartBubble.clickListener = CartBubbleClickListener(this)
            cartBubble.showListener = CartBubbleShowListener(this)
            cartBubble.dismissListener = CartBubbleDismissListener(this)
        }
        if (EcSeaPdpCutPriceSettings.isEnabled()) {
            if (viewModel().shareBubble == null) {
                viewModel().shareBubble = app.ui.ShareBubbleController(ContextProvider2.getContext(this), viewModel().btmHelper)
            }
            viewModel().shareBubble?.let { it.onAnchorUpdate = AwS519S0100000_16_I1(this, 2201) }
        }
        if (!HeaderPaddingSettings.isEnabled()) {
            var header: View? = headerLayout
            if (header == null) {
                header = rootView()?.findViewById(R.id.qzk)
                headerLayout = header as ConstraintLayout?
            }
            if (header != null) {
                ViewLayoutUtils.updateOffsets(header, top = viewModel().getHeaderTopOffset())
            }
        }
        ViewUtils.setOnClick(AjS638S0100000_16_I1(this, 175), findMoreButton())
        ViewUtils.setOnClick(AjS638S0100000_16_I1(this, 176), findShareButton())

        val secondaryHead = findSecondaryHead()!!
        secondaryHead.setTagSpaceWidth(DensityUtils.toPixelSize(DimensionUtils.dpToPx(2)))
        secondaryHead.setTagSpaceHeight(DensityUtils.toPixelSize(DimensionUtils.dpToPx(7)))

        val content = contentView
        if (content != null) {
            val context = content.context
            if (context != null) {
                HandlerHook.viewPost(hostView(), ARunnableS67S0200000_16_I1(this, context, 64))
            }
        }

        findBackButton()!!.setBackgroundColor(0)
        findBackButton()!!.setTintColorRes(R.attr.a2a)
        findMoreButton()!!.setBackgroundColor(0)
        findMoreButton()!!.setTintColorRes(R.attr.a2a)
        findShareIcon()!!.setBackgroundColor(0)
        findShareIcon()!!.setTintColorRes(R.attr.a2a)

        positionPrimaryTag()
        updateShareBubble(0f)

        val tabsView: View = findTabLayout()!!
        val backgroundColor = AttrResolver.resolveColor(R.attr.a0b, ContextProvider2.getContext(this))
        tabsView.setBackgroundColor(backgroundColor ?: -16777216)

        viewModel().subscribeProperty(AwS550S0100000_16_I1(this, 1329), _0cxe.LL)
        viewModel().subscribeProperty(AwS550S0100000_16_I1(this, 1338), _0chh.LL)
        if (!PdpTabNodeSettings.isEnabled()) {
            JediSubscribeHelper.selectSubscribe(this, viewModel(), _0cxq.LL, _0cxg.LL, AwS611S0100000_16_I1(this, 54))
        } else {
            viewModel().subscribeProperties(_0cxr.LL, _0ck8.LL, _0cxh.LL, AwS611S0100000_16_I1(this, 55))
        }
        viewModel().subscribeProperty(AwS550S0100000_16_I1(this, 1351), _0cxn.LL)
        viewModel().subscribeProperty(AwS550S0100000_16_I1(this, 1320), _0cxb.LL)
        JediSubscribeHelper.selectSubscribe(this, viewModel(), _0cxd.LL, _0chQ.LL, AwS611S0100000_16_I1(this, 52))
        viewModel().subscribeProperty(AwS550S0100000_16_I1(this, 1333), _0cxm.LL)
        viewModel().subscribeProperty(AwS550S0100000_16_I1(this, 1336), _0cxf.LL)

        val shareService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceManager.INSTANCE.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            shareService = ShareDependencyService.createIShareDependencyServicebyMonsterPlugin(false)
            ServiceLookupMonitor.report(startTime, 1, IShareDependencyService::class.java.name,
                shareService?.javaClass?.name, shareService != null)
        } else {
            ServiceManager.INSTANCE.ensureInit()
            shareService = ServiceManager.provider.getService(IShareDependencyService::class.java)
        }
        (shareService as IShareDependencyService).subscribeShareEvent(this)
    }

    override fun onDestroy() {
        isDestroyed = true
        findTabLayout()?.removeOnTabSelectedListener(tabListener)
        contentView?.findViewById<ChartTabLayout>(R.id.qzw)?.removeOnTabSelectedListener(tabListener)

        val shareService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceManager.INSTANCE.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            shareService = ShareDependencyService.createIShareDependencyServicebyMonsterPlugin(false)
            ServiceLookupMonitor.report(startTime, 1, IShareDependencyService::class.java.name,
                shareService?.javaClass?.name, shareService != null)
        } else {
            ServiceManager.INSTANCE.ensureInit()
            shareService = ServiceManager.provider.getService(IShareDependencyService::class.java)
        }
        (shareService as IShareDependencyService).unsubscribeShareEvent(this)
    }

    override fun onResume() {
        if (!EcSeaPdpCutPriceSettings.isEnabled()) {
            viewModel().onPageResume()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onShareEvent(channel: String, primaryList: List<*>, secondaryList: List<*>, extraList: List<*>) {
        val shareService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceManager.INSTANCE.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            shareService = ShareDependencyService.createIShareDependencyServicebyMonsterPlugin(false)
            ServiceLookupMonitor.report(startTime, 1, IShareDependencyService::class.java.name,
                shareService?.javaClass?.name, shareService != null)
        } else {
            ServiceManager.INSTANCE.ensureInit()
            shareService = ServiceManager.provider.getService(IShareDependencyService::class.java)
        }
        (shareService as IShareDependencyService).showShareSnakeBar(contentView)

        val tracker: PdpTracker2? = viewModel().tracker
        if (tracker != null) {
            val model = viewModel()
            val trackContext = tracker.getTrackContext()
            if (trackContext != null) {
                ShareSuccessEvent().post(trackContext, AwS5S1500000_16_I1(tracker, model, primaryList, secondaryList, extraList, channel, 5))
            }
        }
    }
}
