/*
 * Drives the bill home screen: it finds its views lazily, wires them to BillHomeViewModel state,
 * and shows a promotion banner and two arc-light animations. onViewCreated first gives the
 * BillHomeArg to the view model, moves the header below the status bar, then registers subscribers
 * for bill overview, page tracking, loading, credit, repayment list and whole-state changes, each
 * built with this assem so it can call back into its getters. Each onResume records an entry or
 * return event, starts a background fetch of dynamic data and can open a pending banner url once.
 * bindBanner turns that dynamic data into a sized, themed banner image, or hides the banner.
 */
package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.home

import shared.AmountPanelView
import shared.AppDispatchers
import shared.ArcLightView
import shared.ArcRange
import shared.AssemArgLazy
import shared.AssemArgProvider
import shared.AssemHostUtils
import shared.AssemSubscriptions
import shared.AssemVMLazies
import shared.AvailableCreditProperty
import shared.BannerClickListener
import shared.BillActionButton
import shared.BillAmountProperty
import shared.BillDueDateProperty
import shared.BillHeaderView
import shared.BillHomeState
import shared.BillHomeStateSubscriber
import shared.BillListView
import shared.BillOverviewSubscriber
import shared.BillProgressBar
import shared.BillStatusProperty
import shared.BnplImageLoader
import shared.BnplRouter
import shared.CachedListProvider
import shared.ContentHelperProvider
import app.ui.CoroutineLauncher
import shared.CreditInfoSubscriber
import shared.CreditLimitProperty
import shared.CreditStatusProperty
import shared.CurrencyProperty
import shared.DefaultStateInitializer
import shared.DefaultVMScope
import shared.DeliveryPolicies
import shared.DeviceNetworkInfo
import app.ui.DimenUtils
import shared.DynamicDataFetchTask
import shared.EntryType
import shared.ImageDisplayer
import shared.ImageScaleType
import shared.JsonHelper
import shared.LoadingStateProperty
import shared.LoadingStateSubscriber
import shared.NavBarProvider
import shared.NumberUtils
import shared.PageTrackProperty
import shared.PageTrackSubscriber
import shared.RepaymentListProperty
import shared.RepaymentListSubscriber
import shared.RouteLauncher
import app.ui.ScreenUtils
import shared.SparkOpenAction
import shared.StatusBarUtils
import shared.ThemeUtils
import shared.UsedCreditProperty
import shared.VMFactories
import shared.VMKeyProvider
import shared.ViewHelper

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.biz.bnpl.biz.marketing.MarketingPromotionBanner
import com.ss.android.ugc.aweme.foundation.utils.BillHomeArg
import online.lihon.tiktok.R

/**
 * Subscribers and click listeners built in onViewCreated and bindBanner receive this instance, so
 * the public view fields and getters below are reached from outside as well as from here.
 */
class BillHomeAssem : UIContentAssem() {

    /**
     * View fields start null and are filled the first time a getter or method looks the view up
     * through LJJIZ(), so each lookup by id runs until it finds a view.
     */
    var headerView: BillHeaderView? = null
    var billCardView: CardView? = null
    var billAmountTextView: TuxTextView? = null
    var billDueTextView: TuxTextView? = null
    var billTipTextView: TuxTextView? = null
    var summaryIconView: TuxIconView? = null
    var repayTextView: TuxTextView? = null
    var overdueLayout: ConstraintLayout? = null
    var summaryAmountTextView: TuxTextView? = null
    var summaryDescTextView: TuxTextView? = null
    var amountPanelView: AmountPanelView? = null
    var progressBarView: BillProgressBar? = null
    var secondaryButton: BillActionButton? = null
    var actionButtonView: BillActionButton? = null
    var tertiaryButton: BillActionButton? = null
    var cardTitleTextView: TuxTextView? = null
    var billListView: BillListView? = null
    var cardIconView: TuxIconView? = null
    var cardContentLayout: ConstraintLayout? = null
    var summaryTitleTextView: TuxTextView? = null
    var leftArcView: ArcLightView? = null
    var rightArcView: ArcLightView? = null

    /**
     * Read and cleared only in onResume, which opens pendingUrl when this is true and then sets it
     * back to false, so one setting opens the page once.
     */
    var shouldShowBanner = false

    val vmLazy: AssemVMLazy<*>

    /**
     * Builds the lazy holder for BillHomeViewModel, keyed by its class, with the default scope,
     * factory and state initializer; vm reads through it.
     */
    init {
        val viewModelClass = BillHomeViewModel::class
        vmLazy = AssemVMLazies.create(
            this,
            AssemVMLazies.ownerProducer(this, viewModelClass),
            DefaultVMScope,
            VMFactories.DEFAULT,
            VMKeyProvider(viewModelClass),
            DefaultStateInitializer,
            null,
            true
        )
    }

    /**
     * Reads the BillHomeArg stored under "bill_detail_arg_key"; onViewCreated copies it into the
     * view model before any subscription is made.
     */
    val billArgLazy = AssemArgLazy(
        checkSupervisorPrepared(),
        AssemArgProvider(this, BillHomeArg::class.java, "bill_detail_arg_key")
    )

    /**
     * Only opened when non-empty, and only after being run through buildBannerUrl.
     */
    var pendingUrl: String = ""

    /**
     * Created by ContentHelperProvider on first access, then reused.
     */
    val contentHelper by lazy(ContentHelperProvider(this))

    val navBar: TuxNavBar by lazy(NavBarProvider(this))

    /**
     * Separates the first onResume, tracked as USER_ENTER, from later ones, tracked as USER_BACK.
     */
    var firstResume = true

    /**
     * Casts whatever the lazy holder yields, so every use of vm throws a cast exception if that
     * holder ever produced another type.
     */
    val vm: BillHomeViewModel
        get() = vmLazy.LIZ() as BillHomeViewModel

    /**
     * If LJJIZ() returns null or the id is not found, null is returned and the field stays null,
     * so the next call searches again; a found view is cached and never looked up twice.
     */
    fun getSummaryDesc(): TuxTextView? {
        var view: View? = summaryDescTextView
        if (view == null) {
            view = LJJIZ()?.findViewById<View>(R.id.bill_home_summary_desc)
            summaryDescTextView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun getAmountPanel(): AmountPanelView? {
        var view: View? = amountPanelView
        if (view == null) {
            view = LJJIZ()?.findViewById<View>(R.id.bill_home_amount_panel)
            amountPanelView = view as AmountPanelView?
        }
        return view as AmountPanelView?
    }

    fun getProgressBar(): BillProgressBar? {
        var view: View? = progressBarView
        if (view == null) {
            view = LJJIZ()?.findViewById<View>(R.id.bill_home_progress)
            progressBarView = view as BillProgressBar?
        }
        return view as BillProgressBar?
    }

    /**
     * The card is the reference for startArcAnimations: its position sets both arcs' heights and
     * origins.
     */
    fun getBillCard(): CardView? {
        var view: View? = billCardView
        if (view == null) {
            view = LJJIZ()?.findViewById<View>(1325727931)
            billCardView = view as CardView?
        }
        return view as CardView?
    }

    fun getCardContent(): ConstraintLayout? {
        var view: View? = cardContentLayout
        if (view == null) {
            view = LJJIZ()?.findViewById<View>(R.id.bill_home_card_content)
            cardContentLayout = view as ConstraintLayout?
        }
        return view as ConstraintLayout?
    }

    fun getCardTitle(): TuxTextView? {
        var view: View? = cardTitleTextView
        if (view == null) {
            view = LJJIZ()?.findViewById<View>(1325727935)
            cardTitleTextView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun getActionButton(): BillActionButton? {
        var view: View? = actionButtonView
        if (view == null) {
            view = LJJIZ()?.findViewById<View>(R.id.bill_home_action_button)
            actionButtonView = view as BillActionButton?
        }
        return view as BillActionButton?
    }

    // Sizes the two decorative arcs down to the card and starts their animation from the card's top corners.
    fun startArcAnimations() {
        // The non-null casts below throw if either arc view or the bill card is absent, so this
        // must only run once the layout holding them is inflated.
        var leftView: View? = leftArcView
        if (leftView == null) {
            leftView = LJJIZ()?.findViewById<View>(1325727785)
            leftArcView = leftView as ArcLightView?
        }
        val leftArc = leftView as ArcLightView
        // The card's y plus 12dp, rounded: with the card at 300px and 3px per dp this gives 300 +
        // 36 = 336px, so the arc ends just below the card's top edge. It relies on the card having
        // been laid out, because before layout its y, left and top are all zero.
        val leftHeight = (getBillCard()!!.y + NumberUtils.roundToInt(DimenUtils.dpToPx(12))).toInt()
        val leftParams = leftArc.layoutParams
        leftParams.height = leftHeight
        ViewHelper.setArcLayoutParams(leftArc, leftParams)
        ArcLightView.setArcRange(leftArc, ArcRange(1.2566371f, 6.2831855f))
        // The left arc's origin sits 20dp in from the card's left edge and 12dp below its top; the
        // right arc below mirrors this from the right edge.
        leftArc.setOrigin(getBillCard()!!.left + DimenUtils.dpToPx(20), getBillCard()!!.top + DimenUtils.dpToPx(12))
        leftArc.startSweep()

        // Same sizing as the left arc, but with its own arc range and an origin measured from the
        // card's right edge.
        var rightView: View? = rightArcView
        if (rightView == null) {
            rightView = LJJIZ()?.findViewById<View>(1325727791)
            rightArcView = rightView as ArcLightView?
        }
        val rightArc = rightView as ArcLightView
        val rightHeight = (getBillCard()!!.y + NumberUtils.roundToInt(DimenUtils.dpToPx(12))).toInt()
        val rightParams = rightArc.layoutParams
        rightParams.height = rightHeight
        ViewHelper.setArcLayoutParams(rightArc, rightParams)
        ArcLightView.setArcRange(rightArc, ArcRange(0.0f, 1.8849556f))
        rightArc.setOrigin(getBillCard()!!.right - DimenUtils.dpToPx(20), getBillCard()!!.top + DimenUtils.dpToPx(12))
        rightArc.startSweep()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after the first call, so USER_ENTER is recorded once per
        // instance.
        if (firstResume) {
            vm.trackEntry(EntryType.USER_ENTER, false, 0L)
            firstResume = false
        } else {
            // Returning from a dialog does not count as coming back to the page.
            val isDialogFragmentVisible = AssemHostUtils.getActivity(this)?.supportFragmentManager
                ?.fragments?.any { it is DialogFragment }
                ?: false

            if (!isDialogFragmentVisible) {
                vm.trackEntry(EntryType.USER_BACK, false, 0L)
            }
        }

        val model = vm
        // Runs on every resume, not only the first, so dynamic data is refreshed each time the
        // page returns to the foreground.
        CoroutineLauncher.launch(model.lifecycleScope, AppDispatchers.background, null, DynamicDataFetchTask(model, null), 2)
        // Both conditions are needed: a set flag with an empty url opens nothing and leaves the
        // flag set.
        if (shouldShowBanner && pendingUrl.isNotEmpty()) {
            val url = buildBannerUrl(pendingUrl)
            val router = BnplRouter
            RouteLauncher.open(BnplRouter.createRequest(router, url, null, 24), router.getOpenContext())
            // Cleared after the route is opened, so the next resume does not open the same page
            // again.
            shouldShowBanner = false
        }
    }

    fun getSummaryTitle(): TuxTextView? {
        var view: View? = summaryTitleTextView
        if (view == null) {
            view = LJJIZ()?.findViewById<View>(1325727779)
            summaryTitleTextView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun getSummaryIcon(): TuxIconView? {
        var view: View? = summaryIconView
        if (view == null) {
            view = LJJIZ()?.findViewById<View>(1325727780)
            summaryIconView = view as TuxIconView?
        }
        return view as TuxIconView?
    }

    fun getSummaryAmount(): TuxTextView? {
        var view: View? = summaryAmountTextView
        if (view == null) {
            view = LJJIZ()?.findViewById<View>(R.id.bill_home_summary_amount)
            summaryAmountTextView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun bindBanner(state: BillHomeState) {
        // The whole method does nothing, neither showing nor hiding the banner, unless the check
        // on "pipo_bnpl_bill_banner_switch", called with true, passes.
        if (SettingsManager.LIZLLL().LIZ("pipo_bnpl_bill_banner_switch", true)) {
            val dynamicData = state.dynamicData
            // Only "PromotionBanner" material is parsed; any other type or missing dynamic data
            // falls through to the hide step at the end.
            if (dynamicData != null && dynamicData.materialType == "PromotionBanner") {
                // runCatching is inline, so the bare returns inside it leave bindBanner at once,
                // skipping both the failure report and the hide step; the banner view then stays
                // as it was.
                val result = runCatching {
                    val banner = JsonHelper.fromJson(
                        dynamicData.materialContent,
                        MarketingPromotionBanner::class.java
                    ) as MarketingPromotionBanner
                    // Both theme variants are prefetched, whichever one is shown, so a theme
                    // switch does not have to wait for a download.
                    banner.bannerImage?.dark?.let { BnplImageLoader.prefetch(it) }
                    banner.bannerImage?.light?.let { BnplImageLoader.prefetch(it) }
                    val hostContext = context
                    // Dark mode picks the dark image and any other case, including a null context,
                    // picks the light one; a missing variant for the chosen theme returns with the
                    // banner unchanged.
                    val imageName = if (hostContext != null && ThemeUtils.isDarkMode(hostContext)) {
                        (banner.bannerImage?.dark ?: return).imageName
                    } else {
                        (banner.bannerImage?.light ?: return).imageName
                    }
                    if (imageName == null || imageName.isEmpty()) {
                        return
                    }
                    // Looked up in the fragment's root view rather than through LJJIZ(); if it is
                    // not found the code falls out of runCatching and the hide step runs, which
                    // also finds no view.
                    val bannerView = AssemHostUtils.getFragment(this)?.view?.findViewById<ImageView>(1325727936)
                    if (bannerView != null) {
                        ViewHelper.setVisibility(0, bannerView)
                        val layoutParams = bannerView.layoutParams
                        val screenWidth = ScreenUtils.getScreenWidth(AssemHostUtils.getActivity(this))
                        val width = banner.bannerImage?.width
                        // Sizing only happens when both declared dimensions are positive after
                        // dpToPx; otherwise the current layout params are applied unchanged.
                        if (width != null && NumberUtils.roundToInt(DimenUtils.dpToPx(width)) > 0) {
                            val height = banner.bannerImage?.height
                            if (height != null && NumberUtils.roundToInt(DimenUtils.dpToPx(height)) > 0) {
                                val imageWidth = banner.bannerImage?.width
                                    ?.let { NumberUtils.roundToInt(DimenUtils.dpToPx(it)) } ?: 0
                                // Scale the banner to the screen width and keep its aspect ratio.
                                val ratio = imageWidth.toFloat() / screenWidth
                                layoutParams.width = screenWidth
                                // Height is left as it was when ratio is zero; width has already
                                // been set to the screen width.
                                if (ratio != 0.0f) {
                                    val imageHeight = banner.bannerImage?.height
                                        ?.let { NumberUtils.roundToInt(DimenUtils.dpToPx(it)) } ?: 0
                                    layoutParams.height = (imageHeight / ratio).toInt()
                                }
                            }
                        }
                        ViewHelper.setImageLayoutParams(bannerView, layoutParams)
                        // Request setup follows: bind the target view, set FIT_CENTER, then
                        // display it with the image name, the resource type and the current time.
                        val loadResult = BnplImageLoader.load(imageName, "", true)
                        val request = loadResult.request
                        request.into(bannerView)
                        request.scaleType = ImageScaleType.FIT_CENTER
                        ImageDisplayer.display(
                            request,
                            mapOf(
                                "image_name" to imageName,
                                "resource_type" to loadResult.resourceType.toString()
                            ),
                            System.currentTimeMillis()
                        )
                        // The listener receives the parsed banner, so a click can act on its
                        // content without parsing it again.
                        ViewHelper.setOnClickListener(BannerClickListener(this, banner), bannerView)
                        // A successful display returns here, so the hide step below only runs on
                        // failure or when no banner applies.
                        return
                    }
                }
                // Any exception from parsing, loading or layout is reported with the material type
                // and content, "empty" standing in for a null; the banner is then hidden below.
                if (result.exceptionOrNull() != null) {
                    vm.reportBannerState(
                        "bill_home_display_banner",
                        "material type: ${dynamicData.materialType ?: "empty"}",
                        dynamicData.materialContent ?: "empty"
                    )
                }
            }
            // Reached when the data is absent or not a banner, when the banner view is missing, or
            // after a failure; visibility 8 is View.GONE.
            val bannerView = AssemHostUtils.getFragment(this)?.view?.findViewById<ImageView>(1325727936)
            ViewHelper.setVisibility(8, bannerView)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Must come before the subscriptions below, which may read these arguments from the view
        // model's state.
        vm.billDetailArgs = billArgLazy.value as BillHomeArg
        var header: View? = headerView
        if (header == null) {
            header = LJJIZ()?.findViewById<View>(R.id.bill_home_header)
            headerView = header as BillHeaderView?
        }
        // The non-null assertion throws if the header view is not in the layout.
        val layoutParams = header!!.layoutParams as ViewGroup.MarginLayoutParams
        // The status bar height is passed through dpToPx and rounded before becoming the top
        // margin, pushing the header below the status bar.
        layoutParams.topMargin = NumberUtils.roundToInt(DimenUtils.dpToPx(StatusBarUtils.getStatusBarHeight(0)))
        var headerAgain: View? = headerView
        if (headerAgain == null) {
            headerAgain = LJJIZ()?.findViewById<View>(R.id.bill_home_header)
            headerView = headerAgain as BillHeaderView?
        }
        ViewHelper.setHeaderLayoutParams(headerAgain as BillHeaderView?, layoutParams)

        val model = vm
        // BillOverviewSubscriber is notified when any of amount, due date or bill status changes;
        // the delivery policy depends on whether the view model is used in a reused scene.
        selectSubscribe(
            model,
            BillAmountProperty,
            BillDueDateProperty,
            BillStatusProperty,
            DeliveryPolicies.from(model.usedInReusedScene),
            null,
            BillOverviewSubscriber(this)
        )
        // Page tracking, loading state and, below, the repayment list each get a single-property
        // subscription; only the loading and repayment subscribers receive this assem.
        AssemSubscriptions.selectSubscribe(this, vm, PageTrackProperty, null, PageTrackSubscriber(), 6)
        AssemSubscriptions.selectSubscribe(this, vm, LoadingStateProperty, null, LoadingStateSubscriber(this), 6)

        val creditModel = vm
        // CreditInfoSubscriber watches five properties together: limit, available, used, status
        // and currency.
        selectSubscribe(
            creditModel,
            CreditLimitProperty,
            AvailableCreditProperty,
            UsedCreditProperty,
            CreditStatusProperty,
            CurrencyProperty,
            DeliveryPolicies.from(creditModel.usedInReusedScene),
            null,
            CreditInfoSubscriber(this)
        )
        AssemSubscriptions.selectSubscribe(this, vm, RepaymentListProperty, null, RepaymentListSubscriber(this), 6)

        val stateModel = vm
        // Subscribes to the whole state, so BillHomeStateSubscriber hears every state change, not
        // just the selected properties above.
        subscribe(stateModel, DeliveryPolicies.from(stateModel.usedInReusedScene), null, BillHomeStateSubscriber(this))
    }

    fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    companion object {
        /**
         * Built once on first access and shared by every instance, since it lives in the companion
         * object.
         */
        val cachedList: List<String> by lazy(CachedListProvider())

        @JvmStatic
        fun buildBannerUrl(url: String): String {
            val builder = UriProtector.parse(url).buildUpon()
            builder.appendQueryParameter("source", "bnpl_account_home")
            builder.appendQueryParameter("previous_page_id", "bnpl_account_home")
            builder.appendQueryParameter("ip_address", DeviceNetworkInfo.getIpAddress())
            return builder.build().toString()
        }

        @JvmStatic
        fun openSparkPage(assem: BillHomeAssem, schema: String) {
            // Runs SparkOpenAction against the view model's current state, passing the schema, the
            // assem and the "pipo_bnpl_spark" tag.
            assem.withState(assem.vm, SparkOpenAction(schema, assem, "pipo_bnpl_spark"))
        }
    }
}
