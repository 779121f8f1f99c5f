/*
 * Drives a top-bar progress indicator for a feed item. It shows either a single formatted
 * consumption count, or a consumed/total bar with a lottie animation and a styled "consumed/total"
 * label. onViewCreated styles the lottie view and subscribes to the consumption view model, whose
 * selected (awemeId, ProgressInfo3) pairs flow into bindProgressBar. bindProgressBar switches
 * between the plain text and the progress container, and remembers the last drawn consumed count
 * in showingConsumedCount to choose how the bar updates. The progress controller is created lazily
 * from the lottie view, through one of two paths chosen by the feature setting.
 */
package com.ss.android.ugc.aweme.vibefeed.feed.topbar.assem

import app.ui.AssemArgsProvider
import app.AssemConfig
import app.ui.AssemVMFactory
import app.AssemVMScope
import app.AttrResolver
import app.BackgroundBuilder
import app.ConsumeAsyncKey
import app.ConsumeDefaultKey
import app.ConsumeEventKey
import app.ConsumeEventKeyB
import app.ConsumeSelectorKey
import app.ConsumeSelectorValue
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.LottieView
import app.ui.NewListFactory
import app.ProgressBarController
import app.ProgressBarSetting
import app.ProgressInfo3
import app.SharedViewModelLazy
import app.StateFactories
import app.StringBuilderUtils
import app.ui.SubscribeHelper
import app.SupervisorBinding
import app.SupervisorQuery
import app.UiUtils
import app.VibeFeedUtils
import app.ui.VibeTopBarData
import app.ui.ViewModelOwnerProvider
import app.ViewUtils

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.vibefeed.feed.VibeDetailSharedVM
import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedConsumeViewModel

import online.lihon.tiktok.R

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class VibeFeedProgressInfoAssem : UIContentAssem() {
    /**
     * Cached controller for the non-negative setting path; it stays null until
     * obtainProgressBarController finds the lottie view.
     */
    var progressBarController: ProgressBarController? = null
    /**
     * Consumed count last drawn by bindProgressBar; because it starts at 0, the first change to a
     * non-zero count takes the non-animated branch.
     */
    var showingConsumedCount: Int = 0
    /**
     * Read once at construction; a negative value routes controller creation through
     * legacyProgressBarController instead of the cached field.
     */
    val featureFlag: Int = ProgressBarSetting.VALUE
    /**
     * Each view is looked up on first access only and may be null if the layout lacks it, so every
     * use null-checks.
     */
    val progressText: kotlin.Lazy<TuxTextView?> = lazy { assemSafeFindViewById<TuxTextView>(R.id.progressText) }
    val progressContainer: kotlin.Lazy<LinearLayout?> = lazy { assemSafeFindViewById<LinearLayout>(R.id.progressContainer) }
    val progressLottieView: kotlin.Lazy<LottieView?> = lazy { assemSafeFindViewById<LottieView>(R.id.progressLottieView) }
    val progressCountText: kotlin.Lazy<TextView?> = lazy { assemSafeFindViewById<TextView>(R.id.progressCountText) }

    // Only created when the setting is negative; the controller is then built once from the lottie view
    val legacyProgressBarController: kotlin.Lazy<ProgressBarController?>? =
        if (featureFlag < 0) lazy { progressLottieView.value?.let { ProgressBarController(it) } } else null

    /**
     * Resolved through the assem view-model factory, keyed by the class name; bindProgressBar
     * reads its consumeCounter.
     */
    val consumeVM: VibeFeedConsumeViewModel by run {
        val vmClass = VibeFeedConsumeViewModel::class
        AssemVMFactory.assemViewModel(
            this, AssemVMFactory.storeProvider(this, vmClass), AssemVMScope.INSTANCE, StateFactories.DEFAULT,
            { vmClass.java.name }, ConsumeDefaultKey.INSTANCE, null, true
        )
    }

    val detailSharedVMProvider = SharedViewModelLazy(
        VibeDetailSharedVM::class, { }, NewListFactory(), AssemVMFactory.defaultStoreProvider(this),
        ViewModelOwnerProvider.of(this), { }, { this@VibeFeedProgressInfoAssem },
        AssemConfig(this, true, true), AssemArgsProvider(this)
    )

    val topBarDataBinding = SupervisorBinding(checkSupervisorPrepared(), SupervisorQuery(this, VibeTopBarData::class.java, null))

    /**
     * Returns the controller for the current setting path. With a negative setting the legacy lazy
     * is non-null, because it is built under the same condition. Otherwise the controller is built
     * once and stored; if the lottie view is missing, the field stays null and the next call tries
     * again.
     */
    fun obtainProgressBarController(): ProgressBarController? {
        if (featureFlag < 0) {
            return legacyProgressBarController!!.value
        }
        var value: ProgressBarController? = progressBarController
        if (value == null) {
            val lottieView: LottieView? = progressLottieView.value
            if (lottieView != null) {
                value = ProgressBarController(lottieView)
            } else {
                value = null
            }
            progressBarController = value
        }
        return value
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The lottie view gets the shared-progress animation and a background made of a rounded
        // layer under a stroked layer.
        val value: LottieView? = progressLottieView.value
        if (value != null) {
            value.setAnimation(R.raw.tux_lottie_common_social_shared_progress)
            val bgDrawable: Drawable = GradientDrawableBuilder().apply {
                backgroundAttr = R.attr.a01
                cornerRadius = DpConverter.dp2px(4)
            }.build(value.context)
            val fgDrawable: Drawable = BackgroundBuilder().apply {
                strokeWidth = 7.0F
                strokeColor = R.attr.pg
            }.build(value.context)
            value.setBackground(UiUtils.layerDrawables(bgDrawable, fgDrawable))
            // In right-to-left layouts the view is mirrored horizontally so the bar fills from the
            // other side.
            if (UiUtils.isRtl(value.context)) {
                ViewUtils.setScaleX(value, -1.0F)
            }
        }
        val model = this.consumeVM
        // Each selected (awemeId, ProgressInfo3) update is rendered with isFromSysMsg false, so it
        // always takes the consumed/total branch.
        this.selectSubscribe(model, ConsumeSelectorKey.INSTANCE, ConsumeSelectorValue.INSTANCE, DispatcherProvider.configFor(
            model.usedInReusedScene
        ), null) { awemeId: String, consumeArgs: ProgressInfo3 -> this.bindProgressBar(awemeId, false, consumeArgs) }
        SubscribeHelper.subscribe(this, this.consumeVM, ConsumeEventKey.INSTANCE, DispatcherProvider.uniqueOnly(), { }, 4)
        val detailSharedVM = this.detailSharedVMProvider.value
        getActualLifecycleOwner()
        detailSharedVM.asyncSubscribe(ConsumeAsyncKey.INSTANCE, this, DispatcherProvider.uniqueOnly(), { }, { }, { })
        SubscribeHelper.subscribe(this, this.consumeVM, ConsumeEventKeyB.INSTANCE, null, { }, 6)
    }

    /**
     * Does nothing for an empty id or one that VibeFeedUtils rejects. With isFromSysMsg, it shows
     * only the counter's count for the id: 0 when there is no counter, and empty text when
     * formatting yields null. Otherwise it renders the consumed/total bar and label.
     */
    fun bindProgressBar(awemeId: String, isFromSysMsg: Boolean, cnsmArgs: ProgressInfo3) {
        if (awemeId.length == 0) {
        } else if (VibeFeedUtils.isInvalidId(awemeId)) {
        } else {
            if (isFromSysMsg) {
                var curConsumedCntByPlanId: Long = 0
                val consumeCounter = this.consumeVM.consumeCounter
                if (consumeCounter != null) {
                    curConsumedCntByPlanId = consumeCounter.getConsumedCount(awemeId)
                }
                val value: TuxTextView? = progressText.value
                if (value != null) {
                    var string: String? = VibeFeedUtils.formatCount(curConsumedCntByPlanId)
                    if (string == null) {
                        string = ""
                    }
                    value.setText(string)
                    val value2: LinearLayout? = progressContainer.value
                    if (value2 != null) {
                        // This branch passes 8 to the container and 0 to the text; the
                        // consumed/total branch does the reverse.
                        ViewUtils.setVisibilityOf(8, value2)
                    }
                    ViewUtils.setVisibility(value, 0)
                }
            } else {
                val value3: ProgressInfo3 = cnsmArgs
                val totalCnt: Int = value3.totalCount
                // A non-positive total returns before any view changes, so the previous display
                // and showingConsumedCount stay as they were.
                if (totalCnt <= 0) {
                    return
                }
                val value4: TuxTextView? = progressText.value
                if (value4 != null) {
                    ViewUtils.setVisibility(value4, 8)
                }
                val value5: LinearLayout? = progressContainer.value
                if (value5 != null) {
                    ViewUtils.setVisibilityOf(0, value5)
                }
                // The old value is kept before it is overwritten so the comparison below can see
                // both; if the count is unchanged, the controller is not touched at all.
                val oldConsumedCnt: Int = showingConsumedCount
                showingConsumedCount = value3.consumedCount
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("[bindProgressBar] curConsumedCnt: ").append(value3.consumedCount).append(", totalCnt: ").append(value3.totalCount).append(", curShowingConsumedCnt: ").append(oldConsumedCnt))
                if (oldConsumedCnt != showingConsumedCount) {
                    // Animate from the previously shown count when it grew, otherwise jump straight to the new state
                    if (oldConsumedCnt != 0 && oldConsumedCnt <= showingConsumedCount) {
                        obtainProgressBarController()?.update { }
                    } else {
                        obtainProgressBarController()?.update { }
                    }
                }
                // Without the count view the bar is still updated, but no label is built.
                val value: TextView? = progressCountText.value
                if (value == null) {
                    return
                }
                // For consumed 3 and total 10 the text is "3/10" and the slash sits at index 1.
                // The first color attribute and bold style then cover "3", and the second color
                // attribute and normal style cover "/10".
                val progressText: String = StringBuilderUtils.release(StringBuilderUtils.obtain().append(value3.consumedCount).append('/').append(value3.totalCount))
                val progressSpan: SpannableString = SpannableString(progressText)
                val slashPosition: Int = progressText.indexOf('/')
                val consumedColorSpan = ForegroundColorSpan(AttrResolver.resolveColor(R.attr.a1c, value.context) ?: 0)
                // Each setSpan is wrapped on its own, so a failure drops only that span and the
                // label is still set with the others.
                try {
                    progressSpan.setSpan(consumedColorSpan, 0, slashPosition, 33)
                } catch (t: Throwable) {
                }
                val consumedStyleSpan = StyleSpan(Typeface.BOLD)
                try {
                    progressSpan.setSpan(consumedStyleSpan, 0, slashPosition, 33)
                } catch (t: Throwable) {
                }
                val totalColorSpan = ForegroundColorSpan(AttrResolver.resolveColor(R.attr.a03, value.context) ?: 0)
                try {
                    progressSpan.setSpan(totalColorSpan, slashPosition, progressText.length, 33)
                } catch (t: Throwable) {
                }
                val totalStyleSpan = StyleSpan(Typeface.NORMAL)
                try {
                    progressSpan.setSpan(totalStyleSpan, slashPosition, progressText.length, 33)
                } catch (t: Throwable) {
                }
                value.setText(progressSpan)
            }
        }
    }
}
