/*
 * Builds the OCR verification guide screen from the verify content's guide section. Once the view
 * exists, it links the shared OCRVerifyViewModel to the content model and an event tracker. It
 * then fills the title, steps, privacy, button and fallback texts, and loads an optional picture
 * whose URL comes from a remote setting. Clicks on the clickable area and on the main button start
 * normal verification, and the fallback text starts the fallback path. Subscriptions pass result
 * and request pairs back to the ViewModel, finish the host activity, and open the capture guide.
 * The capture and submission flags are static fields of OCRVerifyViewModel, and onDestroy resets
 * them.
 */
package com.ss.android.ugc.aweme.verify.ocr

import common.AssemFragments
import common.AssemSubscriptions
import app.ui.AssemVMFactory
import common.AssemVMHooks
import common.AssemVMScope
import common.AttrResolver
import app.ui.BioVerifyFlow
import common.ButtonView
import common.CallProxies
import common.DensityUtils
import common.DimensionUtils
import common.FeatureFlags
import common.ImageLoader
import common.ImageScaleType
import app.ui.LinkMovementUtils
import app.ui.NavActionsBuilder
import common.NavBarIconConfig
import app.ui.ProtocolTextUtils
import common.StringChecks
import common.SubscriberConfigs
import common.ToastBuilder
import app.ui.TuxIconParams
import common.VerifyEventTracker
import common.VerifyFlowOptions
import common.VerifyFragments

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.verify.BaseVerifyUIContentAssem
import com.ss.android.ugc.aweme.verify.ab.OcrVerifyGuidePictureSettings

import online.lihon.tiktok.R

class OCRVerifyGuideAssem : BaseVerifyUIContentAssem() {
    /**
     * Filled by the first lookup in onViewCreated when pageMode is not negative, and reused after
     * that.
     */
    private var eventTracker: VerifyEventTracker? = null
    /**
     * Read once when the assem is built, and it picks how the tracker is found: a negative value
     * uses fallbackEventTracker, any other value uses the cached eventTracker.
     */
    private val pageMode: Int = FeatureFlags.enabledMode
    /**
     * These views are found lazily, so the first access must come after the layout is inflated,
     * which means from onViewCreated onward.
     */
    private val navBar by lazy { findViewById<TuxNavBar>(R.id.h1j) }
    private val clickableView by lazy { findViewById<View>(R.id.h1o) }
    private val securityText by lazy { findViewById<TextView>(R.id.h1p) }
    private val titleText by lazy { findViewById<TextView>(R.id.h1n) }
    private val contentText by lazy { findViewById<TextView>(R.id.h1j_) }
    private val stepsTitleText by lazy { findViewById<TextView>(R.id.h1m) }
    private val buttonText by lazy { findViewById<ButtonView>(R.id.h1i) }
    private val virtualCardText by lazy { findViewById<TuxTextView>(R.id.h1q) }
    private val stepsContainer by lazy { findViewById<ViewGroup>(R.id.h1l) }
    private val privacyText by lazy { findViewById<TuxTextView>(R.id.h1k) }
    private val pictureView by lazy { findViewById<ImageView>(R.id.h1l__) }

    /**
     * onViewCreated sets verifyState, verifyFlow and tracker on this ViewModel before any click
     * handler or subscription reads them.
     */
    val vm: OCRVerifyViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerProvider(this, OCRVerifyViewModel::class),
        AssemVMScope.DEFAULT,
        AssemVMHooks.DEFAULT,
        { OCRVerifyViewModel::class.java.name },
        { it },
        null,
        true
    )

    // With a negative page mode the tracker is resolved through this lazy instead of the cached field
    private val fallbackEventTracker = if (pageMode < 0) lazy {
        VerifyFragments.findVerifyFragment(this)?.getEventTracker()
    } else {
        null
    }

    companion object {
        @JvmStatic
        fun showToast(reactor: OCRVerifyGuideAssem) {
            // runCatching swallows any failure while finding the fragment or showing the toast. If
            // the fragment has no context, the toast text is null.
            runCatching {
                AssemFragments.findFragment(reactor)?.let { fragment ->
                    val toast = ToastBuilder(fragment)
                    toast.setText(fragment.context?.getString(R.string.brf))
                    toast.show()
                }
            }
        }
    }

    override val disableSetTitleByCurPage: Boolean
        get() = true

    override fun onDestroy() {
        super.onDestroy()
        // These fields are static, so they outlive this assem. Clearing them here keeps a later
        // guide from seeing the capture or submit state of this one.
        OCRVerifyViewModel.cachedCaptureResult = null
        OCRVerifyViewModel.cachedCaptureRequest = null
        OCRVerifyViewModel.isCaptureStarted = false
        OCRVerifyViewModel.isSubmitting = false
        OCRVerifyViewModel.isResultHandled = false
    }

    override fun onViewCreated(reactor: View) {
        super.onViewCreated(reactor)
        vm.run {
            val contentModel = getContentModel()
            // With a negative pageMode the lazy is evaluated. Otherwise the cached field is used,
            // and the fragment lookup runs only while the field is still null.
            val eventReporter = if (pageMode < 0) {
                fallbackEventTracker?.value
            } else {
                eventTracker ?: VerifyFragments.findVerifyFragment(this@OCRVerifyGuideAssem)?.getEventTracker().also {
                    eventTracker = it
                }
            }
            // A null content model leaves verifyState and verifyFlow as they were, but tracker is
            // still assigned.
            contentModel?.let {
                verifyState = it
                verifyFlow = BioVerifyFlow(it, eventReporter, null, VerifyFlowOptions(null))
            }
            tracker = eventReporter
        }

        val guideContent = getContentModel()?.getVerifyDetail()?.guideContent
        // A missing content model is handled by the remote setting. The value 1, which is also the
        // default, shows a toast. The value 2 finishes the activity, but only when the host is
        // OCRVerifyGuideFragment. Any other value does nothing. Setup goes on in every case, with
        // guideContent null.
        if (getContentModel() == null) {
            if (SettingsManager.getInstance().getIntValue("pipo_vc_ocr_verify_recreate_ctx_null_handler", 1) == 1) {
                showToast(this@OCRVerifyGuideAssem)
            } else if (SettingsManager.getInstance().getIntValue("pipo_vc_ocr_verify_recreate_ctx_null_handler", 1) == 2) {
                val fragment = AssemFragments.findFragment(this)
                if (fragment is OCRVerifyGuideFragment) {
                    fragment.activity?.finish()
                }
            }
        }

        // getValueSafely falls back to DEFAULT, and the elvis covers a null return as well.
        val model = SettingsManager.getInstance().getValueSafely(
            "ocr_verify_guide_picture",
            OcrVerifyGuidePictureSettings.OcrVerifyGuidePictureModel::class.java,
            OcrVerifyGuidePictureSettings.DEFAULT
        ) ?: OcrVerifyGuidePictureSettings.DEFAULT
        val url = model.dataObject?.imageUrl ?: ""
        // A missing or empty imageUrl becomes "", so no image is requested.
        if (StringChecks.isNotNullOrEmpty(url)) {
            val request = ImageLoader.buildRequest(url)
            request.into(pictureView)
            request.imageScaleType = ImageScaleType.FIT_CENTER
            // The requested size is whatever width and height pictureView reports at this moment.
            request.requireWidth = pictureView.width
            request.requireHeight = pictureView.height
            CallProxies.displayImage(request)
        }

        navBar.setNavActions(
            NavActionsBuilder().apply {
                isFixView = false
                add(
                    NavBarIconConfig().apply {
                        applyDefaults()
                        iconRes = R.raw.icon_x_mark
                        // Closing goes to the verify fragment's handleClose, which either shows
                        // the retain dialog or reports a cancel.
                        setOnClick { VerifyFragments.findVerifyFragment(this@OCRVerifyGuideAssem)?.handleClose() }
                    }
                )
            }
        )

        securityText.text = guideContent?.security?.text

        // This handler and the main button both call requestNormalVerify with the same tracker.
        CallProxies.setOnClickListener(View.OnClickListener {
            vm.requestNormalVerify(vm.tracker)
        }, clickableView)

        titleText.text = guideContent?.title
        contentText.text = guideContent?.content
        stepsTitleText.text = guideContent?.steps?.title

        // Each step becomes one horizontal row. The row holds a 20dp box with a 6dp ellipsis icon,
        // then a vertical column with the step title above its tips. Rows are appended to
        // stepsContainer in list order, and a null step list adds none.
        guideContent?.steps?.allSteps?.forEach { stepItem ->
            val stepLayout = LinearLayout(context)
            val stepLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // This is the 6dp gap above each step row.
            stepLayoutParams.setMargins(0, DimensionUtils.roundToPx(DensityUtils.dp(6)), 0, 0)
            CallProxies.setLinearLayoutParams(stepLayout, stepLayoutParams)
            stepLayout.orientation = LinearLayout.HORIZONTAL

            val iconView = TuxIconView(reactor.context)
            iconView.setTuxIcon(
                TuxIconParams().apply {
                    width = DimensionUtils.roundToPx(DensityUtils.dp(6))
                    height = DimensionUtils.roundToPx(DensityUtils.dp(6))
                    iconRes = R.raw.icon_ellipsis_single
                    tintColorId = R.attr.a2d
                    iconColor = AttrResolver.resolveColor(R.attr.a2d, reactor.context)
                }
            )
            CallProxies.setIconLayoutParams(
                iconView,
                LinearLayout.LayoutParams(
                    DimensionUtils.roundToPx(DensityUtils.dp(20)),
                    DimensionUtils.roundToPx(DensityUtils.dp(20))
                )
            )

            val verifyStepsTextLayout = LinearLayout(context)
            val textLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The text column sits 6dp to the right of the icon box and 2dp below the row top.
            textLayoutParams.setMargins(
                DimensionUtils.roundToPx(DensityUtils.dp(6)),
                DimensionUtils.roundToPx(DensityUtils.dp(2)),
                0,
                0
            )
            CallProxies.setLinearLayoutParams(verifyStepsTextLayout, textLayoutParams)
            verifyStepsTextLayout.orientation = LinearLayout.VERTICAL

            val stepTitleView = TuxTextView(reactor.context, null, 6, 0)
            // Generated ids give each step text view its own id.
            stepTitleView.id = View.generateViewId()
            CallProxies.setTextLayoutParams(
                stepTitleView,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            stepTitleView.text = stepItem.title
            stepTitleView.setTextColorRes(R.attr.uq)
            stepTitleView.setTuxFont(62)

            val stepTipsView = TuxTextView(reactor.context, null, 6, 0)
            stepTipsView.id = View.generateViewId()
            CallProxies.setTextLayoutParams(
                stepTipsView,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            stepTipsView.text = stepItem.tips
            stepTipsView.setTextColorRes(R.attr.a2c)
            stepTipsView.setTuxFont(62)

            stepLayout.addView(iconView)
            verifyStepsTextLayout.addView(stepTitleView)
            verifyStepsTextLayout.addView(stepTipsView)
            stepLayout.addView(verifyStepsTextLayout)
            stepsContainer.addView(stepLayout)
        }

        // The privacy text is shown only when the fragment, its activity, guideContent and privacy
        // are all non-null. Otherwise privacyText keeps its visibility from the layout.
        val containerFragment = AssemFragments.findFragment(this)
        if (containerFragment != null) {
            val hostActivity = containerFragment.activity
            if (hostActivity != null && guideContent != null) {
                val privacy = guideContent.privacy
                if (privacy != null) {
                    CallProxies.setVisibility(privacyText, View.VISIBLE)
                    // A movement method is needed so the link spans that parseProtocol builds can
                    // receive clicks. A highlight color of 0 means no color is drawn over a tapped
                    // link.
                    privacyText.movementMethod = LinkMovementUtils.getInstance()
                    privacyText.highlightColor = 0
                    privacyText.text = ProtocolTextUtils.parseProtocol(hostActivity, privacy) { link ->
                        vm.openPrivacyLink(hostActivity, link)
                    }
                }
            }
        }

        buttonText.text = guideContent?.button?.buttonText
        CallProxies.setButtonClickListener(buttonText, View.OnClickListener {
            vm.requestNormalVerify(vm.tracker)
        })

        virtualCardText.text = guideContent?.virtualCardFallback
        CallProxies.setTextClickListener(virtualCardText, View.OnClickListener {
            // The fallback text starts requestFallbackVerify instead of the normal path.
            vm.requestFallbackVerify(vm.tracker)
        })

        // When verifyResult or verifyRequest changes, the pair is handed back to
        // requestVerifyResult together with the current tracker.
        selectSubscribe(
            vm,
            OCRVerifyState::verifyResult,
            OCRVerifyState::verifyRequest,
            SubscriberConfigs.create(vm.usedInReusedScene),
            null
        ) { result, request ->
            vm.requestVerifyResult(vm.tracker, request, result)
        }

        // A close event finishes the activity only when the host fragment is
        // OCRVerifyGuideFragment.
        AssemSubscriptions.subscribe(this, vm, OCRVerifyState::closeGuideEvent, null, { _ ->
            val fragment = AssemFragments.findFragment(this)
            if (fragment is OCRVerifyGuideFragment) {
                fragment.activity?.finish()
            }
        }, 6)
        AssemSubscriptions.subscribe(this, vm, OCRVerifyState::captureGuideEvent, null, { event ->
            vm.openCaptureGuide(context, event)
        }, 6)

        // This page-show event is logged on every view creation, recreation included.
        VerifyFragments.findVerifyFragment(this)?.getEventTracker()?.logEvent(
            "rd_pipo_veri_center_page_show",
            null
        )
    }

}
