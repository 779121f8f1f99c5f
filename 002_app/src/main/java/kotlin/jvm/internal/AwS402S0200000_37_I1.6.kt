package kotlin.jvm.internal

import app.AbilityLocator
import app.AbilityResolver
import app.AutoPickPanel
import app.ui.AwemeEventPayload
import app.ui.BackgroundBuilder
import app.ui.BindingParams
import app.BooleanRef
import app.BubbleLayoutListener
import app.ui.BubbleRegistry
import app.ui.ConfigValues
import app.DimenUtils
import app.ui.DisappearStrategy
import app.ui.DpConverter
import app.EventDispatcher
import app.ui.FeatureCheck
import app.FeatureFlags
import app.FeatureSwitch
import app.ui.FeedParam
import app.FragmentUtils
import app.ui.GuideCondition
import app.ui.GuideEvent
import app.ui.GuideGroupCondition
import app.ui.GuideManager
import app.ui.ItemCountAdapter
import app.ui.KeyboardExperiment
import app.ui.KeyboardHiddenEvent
import app.ui.KeyboardModeA
import app.ui.KeyboardModeB
import app.KeyboardState
import app.LambdaBase
import app.LayoutParamsHolder
import app.ObjectRef
import app.ui.SwitchFlagBeta
import app.ui.ViewMeasure
import app.ViewTreeObserverHook
import app.ui.WrapperAdapter
import Y.ACListenerS118S0200000_37_I1
import Y.ACallableS61S1200000_24_I1
import Y.ARunnableS88S0200000_37_I1
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment
import com.ss.android.ugc.aweme.checkout.model.ShopifyCheckoutTokenResponse
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardIconGroupAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardVMV2
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.RefactorKeyboardPanelV2
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings
import kotlin.Unit
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

import unnamed.TokenRequest

// Part of a larger class; its other members are declared elsewhere in the class.
// Used here, declared elsewhere in the class:
// fun invoke(o: Any?): Any?
open class AwS402S0200000_37_I1 : LambdaBase(), Function1<Any?, Any?> {
    @JvmField
    var captured0: Any? = null
    @JvmField
    var captured1: Any? = null

    companion object {
        @JvmStatic
        fun invoke71(i: AwS402S0200000_37_I1, obj: Any?): Any? {
            val cell = i.captured0 as BaseCommentCell
            if (cell.popupWindow === (i.captured1 as ObjectRef<*>).element) cell.popupWindow = null
            return Unit
        }

        @JvmStatic
        fun invoke72(i: AwS402S0200000_37_I1, obj: Any?): Any? {
            EventDispatcher.post(AwemeEventPayload(i.captured0 as Aweme, i.captured1 as FeedParam, (obj as Number).toLong()))
            return Unit
        }

        @JvmStatic
        fun invoke73(i: AwS402S0200000_37_I1, obj: Any?): Any? {
            EventDispatcher.post(ACallableS61S1200000_24_I1(i.captured0 as Aweme, i.captured1 as FeedParam, obj as String, 1))
            return Unit
        }

        @JvmStatic
        fun invoke74(i: AwS402S0200000_37_I1, obj: Any?): Any? {
            val view = obj as View?
            view?.let {
                val panel = i.captured1 as AutoPickPanel
                it.background = BackgroundBuilder().apply {
                    strokeWidth = 3
                    radius = panel.cornerRadiusPx
                }.build((i.captured0 as View).context)
            }
            return Unit
        }

        @JvmStatic
        fun invoke75(i: AwS402S0200000_37_I1, obj: Any?): Any? {
            val kf = obj as ViewMeasure?
            val fragment = i.captured0 as SearchJediMixFeedFragment
            val recyclerView = fragment.recyclerView
            val padding = (i.captured1 as LayoutParamsHolder).marginDp
            var size = 0
            val eep = fragment.getViewConfig(false)
            val strategy = eep?.searchConfig?.disappearStrategy
            when {
                strategy == DisappearStrategy.FIXED_HEIGHT.type -> {
                    if (kf != null) {
                        val width = kf.view?.width?.takeIf { it > 0 }
                            ?: kf.view?.context?.let { DpConverter.screenWidth(it) } ?: size
                        size = (width * 1.0F / kf.referenceWidth.toFloat() * kf.factor - kf.inset).toInt()
                    } else {
                        size = recyclerView.paddingTop + DimenUtils.scale(DpConverter.toPx(padding.toInt()))
                    }
                }
                strategy == DisappearStrategy.UNTIL_FIRST_CARD_BOTTOM.type -> {
                    val inner = (recyclerView.adapter as? WrapperAdapter)?.innerAdapter as? ItemCountAdapter
                    if (inner != null) {
                        val count = inner.itemCount()
                        if (count >= 0) {
                            for (i in 0..count) {
                                val vh = recyclerView.findViewHolderForAdapterPosition(i)
                                val height = vh?.itemView?.let { vh.itemView }?.measuredHeight ?: if (FeatureCheck.check()) return -1 else 0
                                size += height
                            }
                        }
                    } else {
                        size = recyclerView.paddingTop + DimenUtils.scale(DpConverter.toPx(padding.toInt()))
                    }
                }
                strategy == DisappearStrategy.UNTIL_CUSTOM_CARD_BOTTOM.type -> {
                    size = DimenUtils.scale(DpConverter.toPx(60))
                }
                else -> {
                    size = recyclerView.paddingTop + DimenUtils.scale(DpConverter.toPx(padding.toInt()))
                }
            }
            return size
        }

        @JvmStatic
        fun invoke76(i: AwS402S0200000_37_I1, obj: Any?): Any? {
            val kf = obj as ViewMeasure?
            val fragment = i.captured0 as SearchJediMixFeedFragment
            val recyclerView = fragment.recyclerView
            val eep = fragment.getViewConfig(false)
            val topBar = i.captured1 as View?
            val strategy = eep?.searchConfig?.disappearStrategy
            var size = -1
            when {
                strategy == DisappearStrategy.ALWAYS_SHOW.type -> {
                    size = Int.MAX_VALUE
                }
                strategy == DisappearStrategy.SHOW_WITH_TOP_ONE_CARD.type -> {
                    val firstChild = recyclerView.getChildAt(0)
                    if (firstChild != null && recyclerView.getChildAdapterPosition(firstChild) == 0) {
                        size = firstChild.height + recyclerView.paddingTop
                    }
                }
                strategy == DisappearStrategy.SHOW_WITH_TOP_BAR.type -> {
                    size = topBar?.let {
                        val topMargin = (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                        if (topMargin + it.height > 0) Int.MAX_VALUE else recyclerView.paddingTop
                    } ?: recyclerView.paddingTop
                }
                strategy == DisappearStrategy.FIXED_HEIGHT.type -> {
                    size = if (kf != null) {
                        val width = kf.view?.width?.takeIf { it > 0 }
                            ?: kf.view?.context?.let { DpConverter.screenWidth(it) } ?: 0
                        (width * 1.0F / kf.referenceWidth.toFloat() * kf.factor - kf.inset).toInt()
                    } else -1
                }
                strategy == DisappearStrategy.UNTIL_FIRST_CARD_BOTTOM.type -> {
                    val inner = (recyclerView.adapter as? WrapperAdapter)?.innerAdapter as? ItemCountAdapter
                    size = if (inner != null) {
                        val count = inner.itemCount()
                        var sum = 0
                        if (count >= 0) {
                            for (i in 0..count) {
                                val vh = recyclerView.findViewHolderForAdapterPosition(i)
                                val height = vh?.itemView?.let { vh.itemView }?.measuredHeight ?: if (FeatureCheck.check()) return -1 else 0
                                sum += height
                            }
                        }
                        sum
                    } else -1
                }
                strategy == DisappearStrategy.UNTIL_CUSTOM_CARD_BOTTOM.type -> {
                    val inner = (recyclerView.adapter as? WrapperAdapter)?.innerAdapter as? ItemCountAdapter
                    size = inner?.let {
                        val extra = (ConfigValues.defaultCardHeight.value as Number).toInt()
                        val count = it.itemCount() + extra
                        var sum = 0
                        for (pos in 0 until count) {
                            val vh = recyclerView.findViewHolderForAdapterPosition(pos) ?: return@let -1
                            sum += vh.itemView?.let { vh.itemView }?.measuredHeight ?: return@let -1
                        }
                        sum
                    } ?: -1
                }
            }
            return size
        }

        @JvmStatic
        fun invoke77(i: AwS402S0200000_37_I1, obj: Any?): Any? {
            val bitmap = obj as Bitmap?
            val callback = i.captured0 as Function1<Any?, Any?>
            callback.invoke(bitmap?.let { BitmapDrawable((i.captured1 as View).resources, it) })
            return Unit
        }

        @JvmStatic
        fun invoke78(i: AwS402S0200000_37_I1, obj: Any?): Any? {
            val response = obj as ShopifyCheckoutTokenResponse?
            if (response != null) {
                val request = i.captured0 as TokenRequest
                val callback = i.captured1 as Function1<Boolean?, Unit>
                if (response.statusCode == 0) {
                    request.attempts.set(0)
                    request.tokenResponse = response
                    callback.invoke(true)
                } else {
                    request.attempts.incrementAndGet()
                    request.requestToken(callback)
                }
            } else {
                val request = i.captured0 as TokenRequest
                val callback = i.captured1 as Function1<Boolean?, Unit>
                request.attempts.incrementAndGet()
                request.requestToken(callback)
            }
            return Unit
        }

        @JvmStatic
        fun invoke79(i: AwS402S0200000_37_I1, obj: Any?): Any? {
            (obj as Assembler).assemble(i.captured0 as RefactorKeyboardPanelV2, AFwS215S0000000_37_I1.`get$arr$`(402))
            return Unit
        }

        @JvmStatic
        fun invoke8(i: AwS402S0200000_37_I1, obj: Any?): Any? {
            return (obj as BindingParams).copy(
                source = ACListenerS118S0200000_37_I1(i.captured0 as CaptionsPanelFragment, i.captured1 as PushSettings, 7),
            )
        }

        @JvmStatic
        fun invoke80(i: AwS402S0200000_37_I1, obj: Any?): Any? {
            val state = obj as KeyboardState
            val vm = i.captured0 as KeyboardVMV2
            return state.copy(
                syncState = KeyboardVMV2.stateOf(i.captured1 as KeyboardState),
            )
        }

        @JvmStatic
        fun invoke81(i: AwS402S0200000_37_I1, obj: Any?): Any? {
            val assem = obj as Assembler
            val dismissed = i.captured0 as BooleanRef
            if (!dismissed.element) (i.captured1 as RefactorKeyboardPanelV2).attach(assem)
            return Unit
        }

        @JvmStatic
        fun invoke82(i: AwS402S0200000_37_I1, obj: Any?): Any? {
            val fcv = obj as KeyboardState
            val panelVisible = fcv.panelData?.run { visible && content != null } ?: false
            val group = i.captured0 as KeyboardIconGroupAssem
            val wasHidden = group.currentSource == KeyboardHiddenEvent && fcv.source != KeyboardHiddenEvent
            val didSwitchPanels = group.currentSource != KeyboardHiddenEvent &&
                fcv.source != KeyboardHiddenEvent &&
                group.currentSource != fcv.source
            val becameHidden = group.currentSource != KeyboardHiddenEvent && fcv.source == KeyboardHiddenEvent
            FeatureSwitch.refresh()
            group.getIconGroupVM().updatePanelShown(panelVisible)
            group.getIconGroupVM().updateState(fcv.panelData != null && fcv.panelData?.content != null, fcv.source == KeyboardModeB)
            group.moreIcon?.setIconRes(if (fcv.source is KeyboardModeA || fcv.source is KeyboardModeB) R.raw.icon_keyboard_circle else R.raw.icon_circle_plus)
            if (group.isIconGroupHidden()) group.updateFunctionVisibility(fcv.source !is KeyboardHiddenEvent)
            if (wasHidden) {
                if (FeatureFlags.isOn()) {
                    // Registers the poll and audio-record guides, then fires KEYBOARD_OPEN.
                    group.run {
                        val currentSourceValue = fcv.source
                        GuideManager.beginGuide("poll_guide")
                        GuideManager.enqueue(
                            GuideGroupCondition(
                                AwS540S0100000_37_I1(this, 1223),
                                AwS433S0200000_37_I1(this, currentSourceValue, 96),
                                AwS540S0100000_37_I1(this, 1215)
                            )
                        )
                        if (SwitchFlagBeta.isEnabled) {
                            audioIcon?.run {
                                GuideManager.beginGuide("audio_record_guide")
                                GuideManager.enqueue(
                                    GuideCondition(
                                        AwS433S0200000_37_I1(this, group, 94),
                                        AwS540S0100000_37_I1(group, 1219)
                                    )
                                )
                            }
                        } else {
                            GuideManager.beginGuide("audio_record_guide")
                        }
                        GuideManager.fire(GuideEvent.KEYBOARD_OPEN)
                    }
                } else {
                    // Nothing is scheduled while the fake input is visible.
                    val ti = AbilityLocator.locateHost((i.captured1 as UIAssem))
                    val ability = AbilityResolver.resolve(FragmentUtils.findFragment((i.captured1 as UIAssem)), ti)
                    if (ability == null || !ability.isFakeInputVisible()) {
                        if (SwitchFlagBeta.isEnabled && KeyboardExperiment.isActive) {
                            group.run {
                                val anchorView = audioIcon ?: return@run
                                removeIconListeners()
                                if (KeyboardExperiment.isActive) {
                                    BubbleRegistry.ratio
                                    val audioBubbleAwemeId = getCommentSource()?.aweme()?.aid
                                    if (audioBubbleAwemeId == null || !BubbleRegistry.shownAwemeIds.contains(audioBubbleAwemeId)) {
                                        keyboardVM.bubbleShown = true
                                        bubbleRunnable = ARunnableS88S0200000_37_I1(this, anchorView, 50)
                                        if (anchorView.isLaidOut && !anchorView.isLayoutRequested) {
                                            HandlerHook.viewPostDelay(anchorView, bubbleRunnable, 350L)
                                        } else {
                                            val listener = BubbleLayoutListener(anchorView, this).also { layoutListener = it }
                                            ViewTreeObserverHook.addOnGlobalLayoutListener(anchorView.viewTreeObserver, listener)
                                        }
                                    }
                                }
                            }
                        } else if (group.shouldShowPlusGuide()) {
                            group.scheduleBubbleGuide()
                        } else {
                            group.schedulePollGuide(fcv.source, false)
                        }
                    }
                }
            } else if (didSwitchPanels) {
                if (FeatureFlags.isOn()) {
                    GuideManager.beginGuide("audio_record_guide")
                    group.dismissPollGuide(true)
                } else {
                    group.removeIconListeners()
                    group.dismissPollGuide(false)
                    group.dismissAudioBubble()
                }
            } else if (becameHidden) {
                group.dismissPollGuide(FeatureFlags.isOn())
                group.dismissAudioGuide(FeatureFlags.isOn())
                if (!FeatureFlags.isOn()) {
                    group.dismissAudioBubble()
                }
            }
            group.currentSource = fcv.source
            return Unit
        }
    }
}
