/*
 * Renders the information-collection guide page. It shows a title, an image, instructions,
 * agreement text and an enable button, all read from the guide model in the supervisor's source
 * data. onViewCreated builds each section in turn, logs a show event and an info-collect event,
 * then subscribes to the view model so its isLoading flag drives the spinner and the enabled state
 * of the enable button and the skip action. Tapping enable calls submitRiskCheck, which changes
 * isLoading and so feeds back through that subscription. A scene of "SET_MOBILE" (any case)
 * selects the MOBILE business type; anything else, including a missing model, counts as PIN.
 */
package com.ss.android.ugc.aweme.component.guide

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.ActionButton
import app.ui.AppUtils
import app.ui.AssemActivityUtils
import app.ui.AssemVMFactory
import app.ui.BindModelRegistry
import app.ui.DarkModeChecker
import app.ui.DefaultVMOwner
import app.ui.DrawableBuilder
import app.ui.EventLogger
import app.ui.GuideImageListener
import app.ui.GuidePageState
import app.ui.GuideViewUtils
import app.ui.ImageDisplayCallback
import app.ui.ImageLoader
import app.ui.ImageScaleType
import app.ui.InfoCollectSourceData
import app.ui.InstructionBinder
import app.ui.LinkMovementUtils
import app.ui.LoadingView
import app.ui.ModeTracker
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavViewAction
import app.ui.ProtocolTextUtils
import app.ui.StringResolver
import app.ui.StringUtils
import app.ui.SubscriptionConfig
import app.ui.SupervisorDataLazy
import app.ui.SupervisorDataProvider
import app.ui.VMStateHolders
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import online.lihon.tiktok.R

class GuidePageAssem : UIContentAssem() {
    /**
     * The view model is obtained from AssemVMFactory on first access, using a store owner for
     * GuidePageViewModel and the class name as key.
     */
    private val vm: GuidePageViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.storeOwnerOf(this, GuidePageViewModel::class),
        DefaultVMOwner,
        VMStateHolders.DEFAULT,
        { GuidePageViewModel::class.java.name },
        { it },
        null,
        true
    )

    // Source data shared by the hosting supervisor under the "SOURCE_DATA" key.
    private val sourceData = SupervisorDataLazy(
        checkSupervisorPrepared(),
        SupervisorDataProvider(this, InfoCollectSourceData::class.java, "SOURCE_DATA")
    )
    private val startTimeMillis = System.currentTimeMillis()
    private var pageIndex: kotlin.Int = -1

    /**
     * Each view is looked up once, on first access, from containerView, so none of these may be
     * read before the container view exists; onViewCreated is the earliest place they are used
     * here.
     */
    private val imageView by lazy { containerView.findViewById<ImageView>(R.id.iv_guide_image) }
    private val titleText by lazy { containerView.findViewById<TuxTextView>(R.id.tv_guide_title) }
    private val enableButton by lazy { containerView.findViewById<ActionButton>(R.id.enable_btn) }
    private val agreementText by lazy { containerView.findViewById<TuxTextView>(R.id.tv_agreement) }
    private val instructionLayout by lazy { containerView.findViewById<LinearLayout>(R.id.ll_instruction_container) }
    private val loadingView by lazy { containerView.findViewById<LoadingView>(R.id.loading_view) }
    private val navBar by lazy { containerView.findViewById<TuxNavBar>(R.id.nav_bar) }
    private val rootView by lazy { containerView.findViewById<View>(R.id.root_container) }
    private val placeholderView by lazy { containerView.findViewById<View>(R.id.assem_guide_placeholder) }
    private val contentContainer by lazy { containerView.findViewById<View>(R.id.content_container) }
    private val skipText by lazy { containerView.findViewById<TextView>(R.id.tv_nav_skip) }
    /**
     * Used only by the default close icon; it sends a back press to the host activity and does
     * nothing when no activity is found.
     */
    private val skipActionCallback by lazy<() -> Unit> {
        {
            AssemActivityUtils.getActivity(this)?.onBackPressed()
        }
    }

    /**
     * Every read goes through the supervisor data lookup; getGuideModel, isMobileScene and both
     * event reporters depend on it.
     */
    val sourceDataValue: InfoCollectSourceData
        get() = sourceData.value

    /**
     * runCatching swallows any exception, including one from the source data lookup, so a logging
     * failure cannot break the page. The host comes from the bind model registered for the source
     * URL first, then falls back to the guide model's host after URL decoding. For example,
     * "pay%2Fx" becomes "pay/x", but only when no bind model exists.
     */
    fun reportGuideEvent(eventName: String?) {
        runCatching {
            val bindModel = BindModelRegistry.get(sourceDataValue.sourceUrl)
            val finalHost = bindModel?.host ?: getGuideModel()?.host?.let { Uri.decode(it) }
            val bizType = if (isMobileScene()) "MOBILE" else "PIN"
            EventLogger.reportInfoCollect(
                host = finalHost,
                sessionId = sourceDataValue.sessionId,
                enterFrom = sourceDataValue.enterFrom,
                bizType = bizType,
                eventName = eventName
            )
        }
    }

    /**
     * Driven by the state subscription: true shows the spinner and disables the enable button and
     * the nav action tagged "skip", while false hides the spinner with GONE and enables both
     * again.
     */
    fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            GuideViewUtils.show(loadingView)
        } else {
            AppUtils.setLoadingVisibility(loadingView, View.GONE)
        }
        enableButton.isEnabled = !isLoading
        navBar.LJJ({ it.isEnabled = !isLoading }, "skip")
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // An empty or missing skipBtn becomes null, which selects the icon close action instead of
        // a text action.
        val skipStr = getGuideModel()?.skipBtn?.takeIf { StringUtils.isNotEmpty(it) }
        setupGuideNavBar(skipStr)
        loadGuideImage(view)
        setupGuideContent()
        setupAgreement()
        setupEnableButton()

        ModeTracker.show(if (isMobileScene()) "MOBILE" else "PIN")
        // The relayout is posted so it runs after the current pass, once every section above has
        // set its content.
        HandlerHook.viewPost(rootView) {
            rootView.requestLayout()
        }
        // The null event name marks the entry report made on creation, as distinct from later
        // named events.
        reportGuideEvent(null)

        // Five properties are selected, but the callback uses only isLoading. The subscription
        // config depends on whether the view model is used in a reused scene.
        selectSubscribe(
            vm,
            GuidePageState::isLoading,
            GuidePageState::isSuccess,
            GuidePageState::errorCode,
            GuidePageState::errorMessage,
            GuidePageState::verifyType,
            SubscriptionConfig.create(vm.usedInReusedScene),
            null
        ) { isLoading, _, _, _, _ ->
            updateLoadingState(isLoading)
        }
    }

    private fun setupGuideNavBar(skipStr: String?) {
        // Both branches tag the action "skip" so that updateLoadingState can find it by that tag.
        val nd: NavAction = if (skipStr != null) {
            skipText.setText(skipStr)
            NavViewAction().apply {
                visible = true
                customView = skipText
                tag = "skip"
            }
        } else {
            // Only this icon branch attaches skipActionCallback as a click listener.
            NavIconAction().apply {
                applyDefaultStyle()
                iconRes = R.raw.icon_x_mark_small
                tag = "skip"
                setClickListener(skipActionCallback)
            }
        }
        val builder = NavActionsBuilder()
        builder.setPosition(0)
        builder.addAction(nd)
        navBar.setNavActions(builder)
    }

    /**
     * Dark mode is checked only when a context exists; without one, the light image URL is used. A
     * non-empty URL is loaded FIT_CENTER into imageView. Otherwise one of two bundled drawables,
     * chosen by scene, is set directly.
     */
    private fun loadGuideImage(view: View) {
        val hostContext = context
        val isDark = hostContext != null && DarkModeChecker.isDarkMode(hostContext)
        val imageUrl = if (isDark) getGuideModel()?.imageDark else getGuideModel()?.imageLight

        if (imageUrl != null && StringUtils.isNotEmpty(imageUrl)) {
            val request = ImageLoader.load(imageUrl)
            request.scaleType = ImageScaleType.FIT_CENTER
            request.setTarget(imageView)
            request.addListener(GuideImageListener())
            request.display(ImageDisplayCallback())
        } else {
            val placeholderResId: Int = if (isMobileScene()) {
                R.drawable.tt
            } else {
                R.drawable.tu
            }
            val builder = DrawableBuilder()
            builder.resId = placeholderResId
            imageView.setImageDrawable(builder.build(view.context))
        }
    }

    private fun setupGuideContent() {
        titleText.apply {
            LJJJJL(28f)
            // A missing model or title leaves the title view empty.
            text = getGuideModel()?.title
        }

        // The instruction value may be null when there is no guide model.
        InstructionBinder.bind(instructionLayout, getGuideModel()?.instruction)
    }

    /**
     * The agreement view is shown only when both an activity and agreement text exist; otherwise
     * it keeps its inflated visibility. Links in the built text open through the same activity,
     * and the link movement method is what lets those spans receive taps.
     */
    private fun setupAgreement() {
        val agreement = getGuideModel()?.agreement
        val hostActivity = AssemActivityUtils.getActivity(this)
        if (hostActivity != null && agreement != null) {
            AppUtils.setTextViewVisibility(agreementText, View.VISIBLE)
            agreementText.movementMethod = LinkMovementUtils.getMovementMethod()
            agreementText.text = ProtocolTextUtils.buildProtocolText(hostActivity, agreement) { link ->
                ProtocolTextUtils.openLink(hostActivity, link)
            }
        }
    }

    private fun setupEnableButton() {
        // Falls back to a string resource when the model supplies no button label.
        enableButton.text = getGuideModel()?.enableBtn ?: StringResolver.getString(2131841339)
        // Each accepted click submits a risk check with the current source URL and entry point.
        AppUtils.setOnDebounceClickListener(enableButton) {
            vm.submitRiskCheck(sourceDataValue.sourceUrl, sourceDataValue.enterFrom)
        }
    }

    fun getGuideModel(): InfoCollectGuideModel? = sourceDataValue.guideModel
    /**
     * A null model or scene yields false, which means PIN mode.
     */
    fun isMobileScene(): Boolean = getGuideModel()?.scene?.equals("SET_MOBILE", ignoreCase = true) == true
}
