package com.ss.android.ugc.aweme.feed.adapter.widget.aisummary

import Y.ACListenerS161S0100000_34_I1
import Y.ALAdapterS21S0100000_34_I1
import Y.AObserverS222S0100000_34_I1
import Y.ARunnableS130S0100000_34_I1
import Y.ARunnableS51S0300000_34_I1
import Y.AUListenerS235S0200000_34_I1
import Y.AUListenerS4S0100002_34_I1

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import clicktrace.TracedClickListener
import clickwrap.WrappedClickListener

import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.AbsLivePreviewBottomCardWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.player.highlight.LivePreviewHighlightsPlayerVM
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.PreviewSurveyViewModel

import kotlin.Pair
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1

import online.lihon.tiktok.R

import shared.AiSummaryBlockChecker
import shared.AiSummaryConfigProvider
import app.ui.AiSummaryContainer
import shared.AiSummaryDelayConfig
import shared.AiSummaryFrequencyStore
import shared.AiSummaryItemState
import shared.AiSummaryLazyExperiment
import shared.AiSummaryNewStyleSwitch
import shared.AiSummaryReportConfigs
import app.ui.AiSummaryShowOptSwitch
import shared.AiSummaryStyleMatcher
import shared.AiSummaryTextStyle
import shared.AiSummaryViewFactory
import shared.BuildEnvironment
import shared.ClickDebugFlags
import shared.DelayedTaskHandler
import app.ui.DpConverter
import app.ui.ExtraCardHelper
import app.ui.ExtraCardType
import shared.IconDrawableBuilder
import shared.LiveLogger
import shared.MainHandlerHolder
import shared.PxRounder
import shared.RoundRectBackgroundBuilder
import app.ui.RtlUtils
import app.ui.SummaryCloseReason
import shared.SurveyConflictSwitch
import shared.ThemeAttrs
import shared.ViewHelper
import shared.ViewListenerInjector
import shared.ViewReportBinder
import shared.ViewReportConfig
import shared.ViewSetup
import shared.ViewVisibility
import shared.WidgetScope

class LivePreviewAiSummaryNewWidget : AbsLivePreviewBottomCardWidget() {

    companion object {
        @JvmField
        val HORIZONTAL_MARGIN: Int = PxRounder.round(DpConverter.dp(12))

        init {
            PxRounder.round(DpConverter.dp(4))
        }

        @JvmField
        val BOTTOM_MARGIN: Int = PxRounder.round(DpConverter.dp(15))

        @JvmField
        val CARD_OFFSET: Float = DpConverter.dp(12)
    }

    @JvmField
    var cachedCardGroup: ViewGroup? = null

    @JvmField
    var cachedDelayInterval: Long? = null

    @JvmField
    var cachedSummaryList: MutableList<String>? = null

    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    var summaryContainer: AiSummaryContainer? = null

    @JvmField
    var showAnimator: Animator? = null

    @JvmField
    var hideAnimator: Animator? = null

    @JvmField
    var reasonDivider: View? = null

    @JvmField
    var reasonTextView: TuxTextView? = null

    @JvmField
    var reasonFadeAnimator: ValueAnimator? = null

    @JvmField
    var reasonShown = false

    @JvmField
    var summaryExposed = false

    @JvmField
    var pendingReshow = false

    @JvmField
    var showRunnable: ARunnableS130S0100000_34_I1? = null

    @JvmField
    var switchRunnable: ARunnableS51S0300000_34_I1? = null

    @JvmField
    var closeIconView: TuxIconView? = null

    @JvmField
    var pageVisible = false

    @JvmField
    var userInteracted = false

    @JvmField
    var contentReady = false

    // Negative values switch the cached fields below to lazy delegates.
    @JvmField
    val lazyMode: Int = AiSummaryLazyExperiment.MODE

    @JvmField
    val summaryListLazy: Lazy<*>?

    @JvmField
    val feedLiveViewHolderVM: Lazy<*>

    @JvmField
    val previewSurveyVM: Lazy<*>

    @JvmField
    val highlightsPlayerVM: Lazy<*>

    @JvmField
    val contextLazy: Lazy<*>

    @JvmField
    val cardGroupLazy: Lazy<*>?

    @JvmField
    val delayIntervalLazy: Lazy<*>?

    @JvmField
    val bottomCardGroupLazy: Lazy<*>

    @JvmField
    val resetRunnableLazy: Lazy<*>

    init {
        summaryListLazy = if (lazyMode < 0) lazy(AFwS159S0000000_34_I1.`get$arr$`(171) as () -> Any?) else null
        val feedVMClass = FeedLiveViewHolderVM::class
        feedLiveViewHolderVM = provideViewModelDelegate(
            this, feedVMClass, WidgetScope.WIDGET, AwS537S0100000_34_I1(feedVMClass, 453),
            getDefaultViewModelProviderFactoryProducer(this), WidgetWithoutSyncConfig.initVmWithoutSync
        )
        val surveyVMClass = PreviewSurveyViewModel::class
        previewSurveyVM = provideViewModelDelegate(
            this, surveyVMClass, WidgetScope.WIDGET, AwS537S0100000_34_I1(surveyVMClass, 454),
            getDefaultViewModelProviderFactoryProducer(this), WidgetWithoutSyncConfig.initVmWithoutSync
        )
        val highlightsVMClass = LivePreviewHighlightsPlayerVM::class
        highlightsPlayerVM = provideViewModelDelegate(
            this, highlightsVMClass, WidgetScope.WIDGET, AwS537S0100000_34_I1(highlightsVMClass, 455),
            getDefaultViewModelProviderFactoryProducer(this), WidgetWithoutSyncConfig.initVmWithoutSync
        )
        contextLazy = lazy(AwS537S0100000_34_I1(this, 449))
        cardGroupLazy = if (lazyMode < 0) lazy(AwS537S0100000_34_I1(this, 452)) else null
        delayIntervalLazy = if (lazyMode < 0) lazy(AwS537S0100000_34_I1(this, 450)) else null
        bottomCardGroupLazy = lazy(AwS537S0100000_34_I1(this, 448))
        resetRunnableLazy = lazy(AwS537S0100000_34_I1(this, 451))
    }

    override fun getLayoutId(): Int {
        return R.layout.dgg
    }

    override fun onInit(args: Array<Any?>?) {
    }

    override fun onLoad(args: Array<Any?>?) {
        super.onLoad(args)
        (feedLiveViewHolderVM.value as FeedLiveViewHolderVM?)?.roomUpdateEvent
            ?.observe(this, AObserverS222S0100000_34_I1(this, 40))
        (highlightsPlayerVM.value as LivePreviewHighlightsPlayerVM?)?.highlightPlayEvent
            ?.observe(this, AObserverS222S0100000_34_I1(this, 41))
    }

    override fun onStateChanged(lifecycleOwner: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(lifecycleOwner, event)
    }

    override fun onUnload() {
        hideAnimator?.cancel()
        hideAnimator = null
        cancelPending()
        showAnimator?.cancel()
        showAnimator = null
        hideGuideViews()
        summaryContainer?.reset()
        reasonFadeAnimator?.cancel()
        reasonFadeAnimator = null
    }

    override fun onBottomCardStateChanged(state: Int) {
        if (getBottomCardVM()?.aiSummaryGuideShowing?.value == true) {
            pendingReshow = true
        }
        hideGuide(false)
    }

    override fun resumeGuide() {
        if (pageVisible) {
            tryShowGuide()
        }
    }

    override fun pauseGuide() {
        contentReady = false
        val container = summaryContainer
        if (container != null) {
            for (item in container.aiSummaryContentViewList) {
                ViewVisibility.hide(item.first)
                val textSize = item.first.textSize
                val defaultSize = container.defaultTextSize
                if (textSize != defaultSize) {
                    item.first.setTextSize(defaultSize)
                }
            }
        }
        reasonFadeAnimator?.cancel()
        reasonFadeAnimator = null
        hideGuideViews()
        reasonShown = false
    }

    override fun onPageInvisible() {
        super.onPageInvisible()
        hideGuide(false)
        // Reset the stored exposure frequency when the summary was shown but never interacted with
        if (!userInteracted && summaryExposed) {
            AiSummaryFrequencyStore.storage().storeLong(AiSummaryFrequencyStore.lastShowTimeKey(), 0L)
            val shownIds = AiSummaryFrequencyStore.shownIds()
            if (shownIds != null) {
                val list = shownIds as ArrayList<String>
                list.clear()
                AiSummaryFrequencyStore.storage().storeStringArray(AiSummaryFrequencyStore.shownIdsKey(), list.toTypedArray())
            }
        }
        userInteracted = false
        pageVisible = false
        summaryExposed = false
        pendingReshow = false
    }

    override fun onPageVisible(state: Int) {
        super.onPageVisible(state)
        pageVisible = true
        tryShowGuide()
    }

    override fun refreshContent() {
        if (AiSummaryBlockChecker.findBlockReason(getPreviewContext()) == null) {
            val previewContext = getPreviewContext()
            getSummaryList().clear()
            if (previewContext != null) {
                val reason = previewContext.room?.watchReasonV2?.reasons?.firstOrNull()
                val aiSummary = previewContext.room?.getLiveAiSummary()
                if (reason != null && reason.style == 1) {
                    // Style 1 puts the watch reason in front of the first summary line
                    getSummaryList().add(reason.content)
                    val aiSummaryContent = aiSummary?.aiSummaryList?.firstOrNull()
                    if (aiSummaryContent != null) {
                        getSummaryList().add(aiSummaryContent)
                    }
                } else if (reason != null && reason.style == 2) {
                    aiSummary?.aiSummaryList?.let { getSummaryList().addAll(it) }
                } else {
                    aiSummary?.aiSummaryList?.let { getSummaryList().addAll(it) }
                }
            }

            val viewContext = contextLazy.value as Context?
            if (viewContext != null && summaryContainer == null) {
                val layoutParams = RelativeLayout.LayoutParams(-1, -2)
                val container = AiSummaryContainer(PxRounder.round(DpConverter.dp(5)), viewContext)
                ViewSetup.prepare(container)
                container.layoutParams = layoutParams
                container.id = ViewGroup.generateViewId()
                summaryContainer = container
            }

            summaryContainer?.showTextList?.clear()
            val initAiSummary = getPreviewContext()
            if (initAiSummary != null) {
                val room = initAiSummary.room
                if (room != null && room.getLiveAiSummary() != null) {
                    val aiSummaryContainer2 = summaryContainer
                    if (aiSummaryContainer2 != null) {
                        val content = getSummaryList()
                        aiSummaryContainer2.showTextList.addAll(content)
                        val length = if (aiSummaryContainer2.showTextList.size > 1) {
                            2
                        } else {
                            3
                        }

                        if (aiSummaryContainer2.aiSummaryContentViewList.size < content.size) {
                            val missing = content.size - aiSummaryContainer2.aiSummaryContentViewList.size
                            for (i in 0 until missing) {
                                val params = LinearLayout.LayoutParams(-1, -2)
                                // START | CENTER_VERTICAL
                                params.gravity = 8388627
                                val summaryText = TuxTextView(aiSummaryContainer2.context, null, 6, 0)
                                summaryText.setTextColorRes(R.attr.a2a)
                                summaryText.setTuxFont(42)
                                summaryText.gravity = 8388611
                                ViewHelper.setTextLayoutParams(summaryText, params)
                                summaryText.maxLines = length
                                ViewHelper.setTextAlpha(summaryText, AiSummaryTextStyle.initialAlpha())
                                aiSummaryContainer2.aiSummaryContentViewList.add(Pair(summaryText, AiSummaryItemState()))
                                aiSummaryContainer2.addView(summaryText)
                            }
                        }
                        val size = content.size
                        for (i2 in 0 until size) {
                            val summaryText: TextView = ListProtector.get(aiSummaryContainer2.aiSummaryContentViewList, i2).first
                            summaryText.maxLines = length
                            val layoutParams = summaryText.layoutParams
                            if (layoutParams is LinearLayout.LayoutParams) {
                                layoutParams.topMargin = if (i2 > 0) {
                                    aiSummaryContainer2.itemSpacing
                                } else {
                                    0
                                }
                            }
                            if (aiSummaryContainer2.aiSummaryContentViewList.size > i2) {
                                ViewVisibility.show(summaryText)
                            }
                        }
                    }
                }
            }
            contentReady = true

            val rootView = getView()
            var childCount = 0
            if (rootView is ViewGroup) {
                childCount = rootView.childCount
            }
            // The card views are built only once, on the first refresh
            if (childCount <= 0) {
                val cardGroup = getView() as? ViewGroup
                var titleTextView: TuxTextView? = null
                val titleContext = contextLazy.value as Context?
                if (titleContext != null) {
                    val iconSize = PxRounder.round(DpConverter.dp(10))
                    val builder = IconDrawableBuilder()
                    builder.iconRes = R.raw.icon_ai_library
                    builder.tintColorAttr = R.attr.a2d
                    builder.width = iconSize
                    builder.height = iconSize
                    val drawable = builder.build(titleContext)

                    val layoutParams = RelativeLayout.LayoutParams(-2, -2)
                    val textPadding = PxRounder.round(DpConverter.dp(1.5))
                    val txtView = TuxTextView(titleContext, null, 6, 0)
                    txtView.compoundDrawablePadding = textPadding
                    if (!RtlUtils.isRtl(txtView.context)) {
                        txtView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    } else {
                        txtView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }
                    txtView.text = txtView.context.getString(2131852744)
                    txtView.setTextColorRes(R.attr.a2d)
                    txtView.setTuxFont(91)
                    ViewHelper.setTextLayoutParams(txtView, layoutParams)
                    titleTextView = txtView
                }
                titleView = titleTextView

                val iconContext = contextLazy.value as Context?
                closeIconView = if (iconContext != null) AiSummaryViewFactory.createCloseIcon(iconContext) else null

                val backgroundColor = if (isCompactStyle()) R.attr.zy else R.attr.ee
                val cornerRadius = DpConverter.dp(8)
                val extraCardType = ExtraCardType.AI_SUMMARY_CARD
                if (ExtraCardHelper.hasCustomBackground(extraCardType)) {
                    cardGroup?.background = ExtraCardHelper.createBackground(extraCardType, context, cornerRadius, backgroundColor)
                } else if (cardGroup != null) {
                    val bg = RoundRectBackgroundBuilder()
                    bg.cornerRadius = cornerRadius
                    bg.colorAttr = backgroundColor
                    cardGroup.background = bg.build(context)
                }

                val closeContext = contextLazy.value as Context?
                val closeIcon = if (closeContext != null) AiSummaryViewFactory.createCloseIcon(closeContext) else null
                closeIconView = closeIcon
                cardGroup?.addView(closeIcon)

                val titleTopMargin = PxRounder.round(DpConverter.dp(9))
                val titleParams = titleView?.layoutParams
                if (titleParams is RelativeLayout.LayoutParams) {
                    // ALIGN_PARENT_TOP, ALIGN_PARENT_START
                    titleParams.addRule(10)
                    titleParams.addRule(20)
                    titleParams.topMargin = titleTopMargin
                    titleParams.marginStart = HORIZONTAL_MARGIN
                }
                titleView?.id = View.generateViewId()
                cardGroup?.addView(titleView)

                val layoutParams6 = summaryContainer?.layoutParams
                if (layoutParams6 is RelativeLayout.LayoutParams) {
                    // BELOW the title, ALIGN_PARENT_START, ALIGN_PARENT_END
                    layoutParams6.addRule(3, titleView?.id ?: 0)
                    layoutParams6.addRule(20)
                    layoutParams6.addRule(21)
                    layoutParams6.topMargin = PxRounder.round(DpConverter.dp(6))
                    layoutParams6.marginStart = HORIZONTAL_MARGIN
                    layoutParams6.marginEnd = HORIZONTAL_MARGIN
                    layoutParams6.bottomMargin = BOTTOM_MARGIN
                }
                cardGroup?.addView(summaryContainer)
            }

            ViewReportBinder.bind(closeIconView, AiSummaryReportConfigs.closeIcon.value as ViewReportConfig?)
            val closeIcon = closeIconView
            if (closeIcon != null) {
                ViewHelper.setIconClickListener(closeIcon, ACListenerS161S0100000_34_I1(this, 153))
            }
            ViewReportBinder.bind(titleView, AiSummaryReportConfigs.titleText.value as ViewReportConfig?)
            val title = titleView
            if (title != null) {
                ViewHelper.setTextClickListener(title, ACListenerS161S0100000_34_I1(this, 154))
            }
            ViewReportBinder.bind(summaryContainer, AiSummaryReportConfigs.contentArea.value as ViewReportConfig?)
            val contentView: View? = summaryContainer
            if (contentView != null) {
                val listener: View.OnClickListener = ACListenerS161S0100000_34_I1(this, 155)
                val tracedListener: View.OnClickListener = if (ClickDebugFlags.traceClicks) TracedClickListener(listener) else listener
                val wrappedListener = WrappedClickListener(tracedListener)
                if (BuildEnvironment.current.isOffline()) {
                    ViewListenerInjector.INSTANCE.injectViewListener(contentView)
                }
                contentView.setOnClickListener(wrappedListener)
            }

            if (getSummaryList().isNotEmpty()) {
                val aiSummaryContainer3 = summaryContainer
                if (aiSummaryContainer3 != null) {
                    var index = 0
                    for (text in aiSummaryContainer3.showTextList) {
                        val hasMultiple = aiSummaryContainer3.showTextList.size > 1
                        if (aiSummaryContainer3.aiSummaryContentViewList.size > index) {
                            val summaryText: TextView = ListProtector.get(aiSummaryContainer3.aiSummaryContentViewList, index).first
                            if (hasMultiple) {
                                summaryText.text = "  $text"
                            } else {
                                summaryText.text = text
                            }
                        }
                        index++
                    }
                    HandlerHook.viewPost(aiSummaryContainer3, ARunnableS130S0100000_34_I1(aiSummaryContainer3, 176))
                }
            }

            val style = getPreviewContext()?.room?.watchReasonV2?.reasons?.firstOrNull()?.style
            when (style) {
                // Style 1 already shows the reason inside the summary lines
                1 -> {
                }
                // Style 2 shows the reason below the summary, separated by a divider
                2 -> {
                    reasonTextView?.let { ViewVisibility.hide(it) }
                    reasonDivider?.let { ViewVisibility.hide(it) }
                    reasonFadeAnimator?.cancel()
                    reasonFadeAnimator = null
                    reasonShown = false
                    val item = getPreviewContext()?.room?.watchReasonV2?.reasons?.firstOrNull()
                    if (item != null) run reason@{
                        if (reasonDivider == null || reasonTextView == null) {
                            val reasonContext = contextLazy.value as Context? ?: return@reason
                            val group = getView() as? ViewGroup ?: return@reason
                            val anchor = summaryContainer ?: return@reason
                            val anchorId = anchor.id
                            if (anchorId == 0) {
                                return@reason
                            }
                            val divider = View(reasonContext)
                            divider.id = View.generateViewId()
                            val dividerColor = ThemeAttrs.resolveColor(R.attr.ep, reasonContext)
                            divider.setBackgroundColor(dividerColor ?: 0)
                            val dividerParams = RelativeLayout.LayoutParams(-1, PxRounder.round(DpConverter.dp(1)))
                            dividerParams.addRule(3, anchorId)
                            dividerParams.addRule(20)
                            dividerParams.addRule(21)
                            dividerParams.marginStart = HORIZONTAL_MARGIN
                            dividerParams.marginEnd = HORIZONTAL_MARGIN
                            dividerParams.bottomMargin = PxRounder.round(DpConverter.dp(8))
                            ViewHelper.setViewLayoutParams(divider, dividerParams)
                            ViewHelper.setViewVisibility(8, divider)
                            ViewHelper.setViewAlpha(divider, 0.0f)

                            val reasonView = TuxTextView(reasonContext, null, 6, 0)
                            reasonView.setTuxFont(82)
                            reasonView.setTextColorRes(R.attr.a2d)
                            reasonView.gravity = 8388611
                            val reasonParams = RelativeLayout.LayoutParams(-1, -2)
                            reasonParams.addRule(3, divider.id)
                            reasonParams.addRule(20)
                            reasonParams.addRule(21)
                            reasonParams.marginStart = HORIZONTAL_MARGIN
                            reasonParams.marginEnd = HORIZONTAL_MARGIN
                            reasonParams.bottomMargin = PxRounder.round(DpConverter.dp(10))
                            ViewHelper.setTextLayoutParams(reasonView, reasonParams)
                            ViewHelper.setTextVisibility(reasonView, 8)
                            ViewHelper.setTextAlpha(reasonView, 0.0f)
                            group.addView(divider)
                            group.addView(reasonView)
                            reasonDivider = divider
                            reasonTextView = reasonView
                        }
                        reasonTextView?.text = item.content
                        reasonDivider?.let { ViewVisibility.show(it) }
                        reasonDivider?.let { ViewHelper.setViewAlpha(it, 0.0f) }
                        reasonTextView?.let { ViewVisibility.show(it) }
                        reasonTextView?.let { ViewHelper.setTextAlpha(it, 0.0f) }
                        reasonShown = true
                    }
                }
                else -> {
                    reasonTextView?.let { ViewVisibility.hide(it) }
                    reasonDivider?.let { ViewVisibility.hide(it) }
                    reasonFadeAnimator?.cancel()
                    reasonFadeAnimator = null
                    reasonShown = false
                }
            }
            getView()?.let {
                ViewHelper.setViewAlpha(it, 0.0f)
            }
        } else {
            getSummaryList().clear()
            getView()?.let {
                ViewVisibility.hide(it)
            }
            getPreviewContext()?.aiSummaryVisible = false
        }
    }

    fun tryShowGuide() {
        if (!contentReady) {
            return
        }
        if (!pendingReshow) {
            val previewContext = getPreviewContext()
            if (previewContext != null && previewContext.previewMode == 1 ||
                AiSummaryBlockChecker.findBlockReason(getPreviewContext()) != null
            ) {
                return
            }
            val previewContext1 = getPreviewContext()
            if (previewContext1 != null && previewContext1.hasCompetingCard && !isGuideBlocked()) {
                getPreviewContext()?.summaryCloseReason = SummaryCloseReason.OTHER_CARD_SHOW
                return
            }
            if (getBottomCardVM()?.aiSummaryGuideShowing?.value == true) {
                return
            }
            if (getBottomCardVM()?.cardOverlayShowing?.value == true) {
                return
            }
            if (getBottomCardVM()?.panelOverlayShowing?.value == true) {
                return
            }
            // Survey versions 4 and 5 take the slot unless reversed or already completed
            if (SurveyConflictSwitch.ENABLED) {
                if ((previewSurveyVM.value as SurveyViewModel?)?.surveyData?.surveyVersion == 4L ||
                    (previewSurveyVM.value as SurveyViewModel?)?.surveyData?.surveyVersion == 5L
                ) {
                    if ((previewSurveyVM.value as SurveyViewModel?)?.surveyData?.isReverse != true &&
                        (previewSurveyVM.value as PreviewSurveyViewModel?)?.surveyState?.completed != true
                    ) {
                        getPreviewContext()?.summaryCloseReason = SummaryCloseReason.OTHER_CARD_SHOW
                        return
                    }
                }
            }
            if (showRunnable != null) {
                return
            }
        }
        pendingReshow = false
        cancelPending()
        showRunnable = ARunnableS130S0100000_34_I1(this, 57)
        val initDelay: Long
        if (isGuideBlocked()) {
            initDelay = AiSummaryDelayConfig.OPT_DELAY
        } else {
            var delayShowInterval: Long?
            if (lazyMode < 0) {
                delayShowInterval = delayIntervalLazy!!.value as Long?
            } else {
                delayShowInterval = cachedDelayInterval
                if (delayShowInterval == null) {
                    delayShowInterval = AiSummaryConfigProvider.configFor(getPreviewContext()?.room).delayShowInterval
                    cachedDelayInterval = delayShowInterval
                }
            }
            initDelay = delayShowInterval!!
        }
        showRunnable?.let {
            ViewHelper.postDelayed(initDelay, MainHandlerHolder.HANDLER, it)
        }
    }

    fun hideGuide(animated: Boolean) {
        cancelPending()

        if (getBottomCardVM()?.aiSummaryGuideShowing?.value != true) {
            return
        }
        val runningAnimator = hideAnimator
        if (runningAnimator != null && runningAnimator.isRunning) {
            return
        }

        val originalY = getBottomCardGroup()?.translationY ?: 0.0f
        val cardHeight = getView()?.height ?: 0
        val downDistance = if (isCompactStyle()) {
            0.0f
        } else {
            cardHeight + DpConverter.dp(12)
        }

        cancelPending()

        showAnimator?.cancel()
        showAnimator = null

        if (!animated) {
            hideAnimator?.cancel()
            hideAnimator = null

            getView()?.let {
                ViewHelper.setViewVisibility(8, it)
            }
            summaryContainer?.reset()
            val cardGroup = getBottomCardGroup()
            if (cardGroup != null) {
                repeat(cardGroup.childCount) { index ->
                    val child = cardGroup.getChildAt(index)
                    if (child.id != R.id.cnt) {
                        ViewHelper.setViewAlpha(child, 1.0f)
                    }
                }
            }
            getBottomCardGroup()?.let {
                ViewHelper.setTranslationY(0.0f, it)
            }
            hideGuideViews()
            getBottomCardVM()?.aiSummaryGuideShowing?.value = false
            return
        }

        if (hideAnimator?.isRunning == true) {
            return
        }

        summaryContainer?.stopAnimation()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = if (isCompactStyle()) 300L else 200L
        animator.addUpdateListener(AUListenerS4S0100002_34_I1(this, downDistance, originalY, 0))
        animator.addListener(ALAdapterS21S0100000_34_I1(this, 7))

        LiveLogger.info(
            "ttlive_preview_ai_summary",
            "translation bottomTips to hide guide translationY:$originalY"
        )
        animator.start()
        hideAnimator = animator
        getBottomCardVM()?.aiSummaryGuideShowing?.value = false
    }

    /**
     * Fades in the watch reason divider and text.
     */
    fun fadeInGuideText() {
        val originalText = reasonDivider ?: return
        val textView = reasonTextView ?: return

        reasonFadeAnimator?.cancel()

        reasonFadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            addUpdateListener(AUListenerS235S0200000_34_I1(originalText, textView, 2))
            start()
        }
    }

    /**
     * Makes the watch reason divider and text transparent.
     */
    fun hideGuideViews() {
        reasonDivider?.let { ViewHelper.setViewAlpha(it, 0f) }
        reasonTextView?.let { ViewHelper.setTextAlpha(it, 0f) }
    }

    /**
     * Cancels pending show tasks and running animations.
     */
    fun cancelPending() {
        showRunnable?.let { MainHandlerHolder.HANDLER.removeCallbacks(it) }
        showRunnable = null
        DelayedTaskHandler.get().removeCallbacks(resetRunnableLazy.value as Runnable)

        switchRunnable?.let { DelayedTaskHandler.get().removeCallbacks(it) }
        switchRunnable = null

        summaryContainer?.stopAnimation()

        reasonFadeAnimator?.cancel()
        reasonFadeAnimator = null
    }

    fun getBottomCardGroup(): ViewGroup? {
        return bottomCardGroupLazy.value as ViewGroup?
    }

    fun getCardGroup(): ViewGroup? {
        if (lazyMode < 0) {
            return cardGroupLazy!!.value as ViewGroup?
        }
        var group = cachedCardGroup
        if (group == null) {
            val view = getCardHolder()?.rootView
            group = view as? ViewGroup
            cachedCardGroup = group
        }
        return group
    }

    fun isGuideBlocked(): Boolean {
        return AiSummaryShowOptSwitch.ENABLED && getPreviewContext()?.hasCompetingCard == true
    }

    fun isCompactStyle(): Boolean {
        return AiSummaryNewStyleSwitch.isEnabled() &&
                AiSummaryStyleMatcher.matches(getPreviewContext())
    }

    fun getSummaryList(): MutableList<String> {
        if (lazyMode < 0) {
            return summaryListLazy!!.value as MutableList<String>
        } else {
            var list = cachedSummaryList
            if (list == null) {
                list = ArrayList()
                cachedSummaryList = list
            }
            return list
        }
    }
}
