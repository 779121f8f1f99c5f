/*
 * Applies each frame's value from a ValueAnimator to one of many unrelated UI targets through a
 * single listener class. DispatchingAnimatorUpdateListener holds a target object and a fixed
 * integer type. On every frame, its onAnimationUpdate calls the top-level handler whose number
 * matches type, passing it the listener and the animator. Each handler casts target and the
 * animated value to the kinds it expects, then sets a size, margin, alpha, scale, translation,
 * color, progress or shader on that target. Whoever creates the listener must pair each type with
 * a matching target and value kind, because a mismatch throws a cast exception on the first frame.
 */
package anim

import android.animation.ValueAnimator
import android.graphics.LinearGradient
import android.graphics.PointF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.AddYoursSuggestionHost
import app.ui.AnimatedController
import app.ui.AnimatedImageView
import app.ui.BackPressListener2
import app.ui.BottomBarPresenter
import app.ui.CircularProgressView
import app.ui.ClickChangeablePager
import app.ui.CollapsiblePanel
import app.ui.ColorUtils
import app.ui.ColoredTextView
import app.ui.ConstraintLayoutParams
import app.ui.DensityUtils
import app.ui.DigitView
import app.ui.DimenUtils
import app.ui.DismissableView
import app.ui.DpConverter
import app.ui.ExpandableTextView2
import app.ui.ExpandableTextView3
import Y.FadeTextView
import app.ui.FadeTextView2
import app.ui.FractionProgressView
import app.ui.GlowLineView
import app.ui.GlowView
import app.ui.HeightAnimatedView
import app.ui.HintHandler
import app.ui.LottieHolder2
import app.ui.MathUtils2
import app.ui.NetDialog
import app.ui.OverlayView2
import app.ui.PlaylistBannerView
import app.ui.ProgressAnimationTarget
import Y.ProgressBarView
import Y.ProgressFillView
import app.ui.ProgressRingDrawable
import app.ui.PromptsListView
import app.ui.ResizableLayout
import app.ui.RevealStoryGuideFragment
import app.ui.RingProgressView2
import app.ui.RingPulseView
import Y.RippleView
import app.ui.ScaleAnimatedView
import app.ui.ScoreProgressBarHolder
import app.ui.ShareImageSource
import app.ui.ShimmerLinearLayout
import app.ui.ShimmerTipLayout
import app.ui.ShimmerView
import Y.SpinnerDrawable
import Y.SpinnerHolder
import app.ui.StyledTextView
import app.ui.SummaryCell2
import app.ui.SweepController
import app.ui.TextLoadingHelper
import app.ui.TextLoadingView
import app.ui.ToggleIconView
import app.ui.ViewUtils
import app.ui.ViewUtils2
import Y.WidthAnimatedView
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.assem.incentive.IncentiveBottomButtonAssem
import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssemV2
import com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.sendbtn.SendButtonAssemV2
import com.ss.android.ugc.aweme.search.pages.result.common.survey.core.viewmodel.SurveyViewController
import com.ss.android.ugc.aweme.shortvideo.album.preview.PreviewVideoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.story.feed.immersive.abroll.StoryAbRollProgressButton
import com.ss.android.ugc.aweme.tako.botpage.components.videogeneration.TakoVideoGenProgressAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelTitleAssem
import online.lihon.tiktok.R
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CancellationException

/**
 * Animator update listener that forwards every update to the handler selected by [type],
 * which applies the animated value to [target].
 */
class DispatchingAnimatorUpdateListener(
    var target: Any?,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Runs once per animator frame. The when has no else branch, so a type outside 0 to 179 turns
     * every frame into a no-op. Handlers read target afresh on each call, so reassigning the var
     * mid-animation sends the remaining frames to the new object.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> onAnimationUpdate0(this, animation)
            1 -> onAnimationUpdate1(this, animation)
            2 -> onAnimationUpdate2(this, animation)
            3 -> onAnimationUpdate3(this, animation)
            4 -> onAnimationUpdate4(this, animation)
            5 -> onAnimationUpdate5(this, animation)
            6 -> onAnimationUpdate6(this, animation)
            7 -> onAnimationUpdate7(this, animation)
            8 -> onAnimationUpdate8(this, animation)
            9 -> onAnimationUpdate9(this, animation)
            10 -> onAnimationUpdate10(this, animation)
            11 -> onAnimationUpdate11(this, animation)
            12 -> onAnimationUpdate12(this, animation)
            13 -> onAnimationUpdate13(this, animation)
            14 -> onAnimationUpdate14(this, animation)
            15 -> onAnimationUpdate15(this, animation)
            16 -> onAnimationUpdate16(this, animation)
            17 -> onAnimationUpdate17(this, animation)
            18 -> onAnimationUpdate18(this, animation)
            19 -> onAnimationUpdate19(this, animation)
            20 -> onAnimationUpdate20(this, animation)
            21 -> onAnimationUpdate21(this, animation)
            22 -> onAnimationUpdate22(this, animation)
            23 -> onAnimationUpdate23(this, animation)
            24 -> onAnimationUpdate24(this, animation)
            25 -> onAnimationUpdate25(this, animation)
            26 -> onAnimationUpdate26(this, animation)
            27 -> onAnimationUpdate27(this, animation)
            28 -> onAnimationUpdate28(this, animation)
            29 -> onAnimationUpdate29(this, animation)
            30 -> onAnimationUpdate30(this, animation)
            31 -> onAnimationUpdate31(this, animation)
            32 -> onAnimationUpdate32(this, animation)
            33 -> onAnimationUpdate33(this, animation)
            34 -> onAnimationUpdate34(this, animation)
            35 -> onAnimationUpdate35(this, animation)
            36 -> onAnimationUpdate36(this, animation)
            37 -> onAnimationUpdate37(this, animation)
            38 -> onAnimationUpdate38(this, animation)
            39 -> onAnimationUpdate39(this, animation)
            40 -> onAnimationUpdate40(this, animation)
            41 -> onAnimationUpdate41(this, animation)
            42 -> onAnimationUpdate42(this, animation)
            43 -> onAnimationUpdate43(this, animation)
            44 -> onAnimationUpdate44(this, animation)
            45 -> onAnimationUpdate45(this, animation)
            46 -> onAnimationUpdate46(this, animation)
            47 -> onAnimationUpdate47(this, animation)
            48 -> onAnimationUpdate48(this, animation)
            49 -> onAnimationUpdate49(this, animation)
            50 -> onAnimationUpdate50(this, animation)
            51 -> onAnimationUpdate51(this, animation)
            52 -> onAnimationUpdate52(this, animation)
            53 -> onAnimationUpdate53(this, animation)
            54 -> onAnimationUpdate54(this, animation)
            55 -> onAnimationUpdate55(this, animation)
            56 -> onAnimationUpdate56(this, animation)
            57 -> onAnimationUpdate57(this, animation)
            58 -> onAnimationUpdate58(this, animation)
            59 -> onAnimationUpdate59(this, animation)
            60 -> onAnimationUpdate60(this, animation)
            61 -> onAnimationUpdate61(this, animation)
            62 -> onAnimationUpdate62(this, animation)
            63 -> onAnimationUpdate63(this, animation)
            64 -> onAnimationUpdate64(this, animation)
            65 -> onAnimationUpdate65(this, animation)
            66 -> onAnimationUpdate66(this, animation)
            67 -> onAnimationUpdate67(this, animation)
            68 -> onAnimationUpdate68(this, animation)
            69 -> onAnimationUpdate69(this, animation)
            70 -> onAnimationUpdate70(this, animation)
            71 -> onAnimationUpdate71(this, animation)
            72 -> onAnimationUpdate72(this, animation)
            73 -> onAnimationUpdate73(this, animation)
            74 -> onAnimationUpdate74(this, animation)
            75 -> onAnimationUpdate75(this, animation)
            76 -> onAnimationUpdate76(this, animation)
            77 -> onAnimationUpdate77(this, animation)
            78 -> onAnimationUpdate78(this, animation)
            79 -> onAnimationUpdate79(this, animation)
            80 -> onAnimationUpdate80(this, animation)
            81 -> onAnimationUpdate81(this, animation)
            82 -> onAnimationUpdate82(this, animation)
            83 -> onAnimationUpdate83(this, animation)
            84 -> onAnimationUpdate84(this, animation)
            85 -> onAnimationUpdate85(this, animation)
            86 -> onAnimationUpdate86(this, animation)
            87 -> onAnimationUpdate87(this, animation)
            88 -> onAnimationUpdate88(this, animation)
            89 -> onAnimationUpdate89(this, animation)
            90 -> onAnimationUpdate90(this, animation)
            91 -> onAnimationUpdate91(this, animation)
            92 -> onAnimationUpdate92(this, animation)
            93 -> onAnimationUpdate93(this, animation)
            94 -> onAnimationUpdate94(this, animation)
            95 -> onAnimationUpdate95(this, animation)
            96 -> onAnimationUpdate96(this, animation)
            97 -> onAnimationUpdate97(this, animation)
            98 -> onAnimationUpdate98(this, animation)
            99 -> onAnimationUpdate99(this, animation)
            100 -> onAnimationUpdate100(this, animation)
            101 -> onAnimationUpdate101(this, animation)
            102 -> onAnimationUpdate102(this, animation)
            103 -> onAnimationUpdate103(this, animation)
            104 -> onAnimationUpdate104(this, animation)
            105 -> onAnimationUpdate105(this, animation)
            106 -> onAnimationUpdate106(this, animation)
            107 -> onAnimationUpdate107(this, animation)
            108 -> onAnimationUpdate108(this, animation)
            109 -> onAnimationUpdate109(this, animation)
            110 -> onAnimationUpdate110(this, animation)
            111 -> onAnimationUpdate111(this, animation)
            112 -> onAnimationUpdate112(this, animation)
            113 -> onAnimationUpdate113(this, animation)
            114 -> onAnimationUpdate114(this, animation)
            115 -> onAnimationUpdate115(this, animation)
            116 -> onAnimationUpdate116(this, animation)
            117 -> onAnimationUpdate117(this, animation)
            118 -> onAnimationUpdate118(this, animation)
            119 -> onAnimationUpdate119(this, animation)
            120 -> onAnimationUpdate120(this, animation)
            121 -> onAnimationUpdate121(this, animation)
            122 -> onAnimationUpdate122(this, animation)
            123 -> onAnimationUpdate123(this, animation)
            124 -> onAnimationUpdate124(this, animation)
            125 -> onAnimationUpdate125(this, animation)
            126 -> onAnimationUpdate126(this, animation)
            127 -> onAnimationUpdate127(this, animation)
            128 -> onAnimationUpdate128(this, animation)
            129 -> onAnimationUpdate129(this, animation)
            130 -> onAnimationUpdate130(this, animation)
            131 -> onAnimationUpdate131(this, animation)
            132 -> onAnimationUpdate132(this, animation)
            133 -> onAnimationUpdate133(this, animation)
            134 -> onAnimationUpdate134(this, animation)
            135 -> onAnimationUpdate135(this, animation)
            136 -> onAnimationUpdate136(this, animation)
            137 -> onAnimationUpdate137(this, animation)
            138 -> onAnimationUpdate138(this, animation)
            139 -> onAnimationUpdate139(this, animation)
            140 -> onAnimationUpdate140(this, animation)
            141 -> onAnimationUpdate141(this, animation)
            142 -> onAnimationUpdate142(this, animation)
            143 -> onAnimationUpdate143(this, animation)
            144 -> onAnimationUpdate144(this, animation)
            145 -> onAnimationUpdate145(this, animation)
            146 -> onAnimationUpdate146(this, animation)
            147 -> onAnimationUpdate147(this, animation)
            148 -> onAnimationUpdate148(this, animation)
            149 -> onAnimationUpdate149(this, animation)
            150 -> onAnimationUpdate150(this, animation)
            151 -> onAnimationUpdate151(this, animation)
            152 -> onAnimationUpdate152(this, animation)
            153 -> onAnimationUpdate153(this, animation)
            154 -> onAnimationUpdate154(this, animation)
            155 -> onAnimationUpdate155(this, animation)
            156 -> onAnimationUpdate156(this, animation)
            157 -> onAnimationUpdate157(this, animation)
            158 -> onAnimationUpdate158(this, animation)
            159 -> onAnimationUpdate159(this, animation)
            160 -> onAnimationUpdate160(this, animation)
            161 -> onAnimationUpdate161(this, animation)
            162 -> onAnimationUpdate162(this, animation)
            163 -> onAnimationUpdate163(this, animation)
            164 -> onAnimationUpdate164(this, animation)
            165 -> onAnimationUpdate165(this, animation)
            166 -> onAnimationUpdate166(this, animation)
            167 -> onAnimationUpdate167(this, animation)
            168 -> onAnimationUpdate168(this, animation)
            169 -> onAnimationUpdate169(this, animation)
            170 -> onAnimationUpdate170(this, animation)
            171 -> onAnimationUpdate171(this, animation)
            172 -> onAnimationUpdate172(this, animation)
            173 -> onAnimationUpdate173(this, animation)
            174 -> onAnimationUpdate174(this, animation)
            175 -> onAnimationUpdate175(this, animation)
            176 -> onAnimationUpdate176(this, animation)
            177 -> onAnimationUpdate177(this, animation)
            178 -> onAnimationUpdate178(this, animation)
            179 -> onAnimationUpdate179(this, animation)
        }
    }
}

/**
 * A null target skips both axes without error. A non-Float value throws on the cast, so this case
 * needs a float animator such as ofFloat(0f, 1f).
 */
private fun onAnimationUpdate0(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as View?)?.let {
        ViewUtils.setScaleX(it, animation.animatedValue as Float)
    }
    (listener.target as View?)?.let {
        // The value is cast again here; it is the same frame's value, so X and Y always end up
        // equal.
        ViewUtils.setScaleY(it, animation.animatedValue as Float)
    }
}

/**
 * The reverse of type 0: a non-Float value makes the frame return early, but a null target throws
 * at the non-null cast below.
 */
private fun onAnimationUpdate1(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as? Float ?: return
    (listener.target as View).let {
        ViewUtils.setScaleX(it, value)
        ViewUtils.setScaleY(it, value)
    }
}

/**
 * A null or non-PointF value moves the text to (0, 0) instead of failing, so motion needs an
 * evaluator that produces PointF. For example, PointF(12f, -4f) shifts the text 12 pixels right
 * and 4 pixels up.
 */
private fun onAnimationUpdate2(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val pointF = animation.animatedValue as? PointF
    ViewUtils.setTextTranslationX(listener.target as TuxTextView, pointF?.x ?: 0f)
    ViewUtils.setTextTranslationY(listener.target as TuxTextView, pointF?.y ?: 0f)
}

/**
 * A non-Int value throws here. With null layoutParams, the height write is skipped by the safe
 * call.
 */
private fun onAnimationUpdate3(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as ResizableLayout).layoutParams?.height = value
    (listener.target as ResizableLayout).let { view ->
        val layoutParams = view.layoutParams
        // ViewUtils2.beforeUpdate runs on the view just before its params are set back. In the
        // Android View API, setting layoutParams is what requests a new layout; a height written
        // into the existing params object does not by itself trigger one.
        ViewUtils2.beforeUpdate(view)
        view.layoutParams = layoutParams
    }
}

/**
 * Assumes layoutParams is non-null. The Int value becomes the exact height in pixels before the
 * params are handed to ViewUtils.setLayoutParams.
 */
private fun onAnimationUpdate4(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val view = listener.target as CollapsiblePanel
    val layoutParams = view.layoutParams
    layoutParams.height = animation.animatedValue as Int
    ViewUtils.setLayoutParams(view, layoutParams)
}

/**
 * Expects an Int color, for example from an ARGB evaluator; a float animator throws on the cast.
 */
private fun onAnimationUpdate5(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as TextView).setTextColor(animation.animatedValue as Int)
}

/**
 * Types 6 and 7 run the same code. Null layoutParams skip the frame instead of throwing.
 */
private fun onAnimationUpdate6(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val view = listener.target as FrameLayout
    val value = animation.animatedValue as Int
    view.layoutParams?.let { layoutParams ->
        layoutParams.height = value
        ViewUtils.setLayoutParams(view, layoutParams)
    }
}

/**
 * Same behaviour as type 6, reachable under its own type number.
 */
private fun onAnimationUpdate7(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val view = listener.target as FrameLayout
    val value = animation.animatedValue as Int
    view.layoutParams?.let { layoutParams ->
        layoutParams.height = value
        ViewUtils.setLayoutParams(view, layoutParams)
    }
}

/**
 * A null target is skipped. The Float width is truncated toward zero, so 120.9 becomes 120 pixels,
 * and TextView.setWidth fixes both minimum and maximum width to that number.
 */
private fun onAnimationUpdate8(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as TextView?)?.let {
        it.width = (animation.animatedValue as Float).toInt()
    }
}

/**
 * Same code as types 8, 12, 13, 141 and 142.
 */
private fun onAnimationUpdate9(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as TextView?)?.let {
        it.width = (animation.animatedValue as Float).toInt()
    }
}

/**
 * Scrolls the text content horizontally by the Int pixel value; the view's own bounds do not move.
 * A non-Int value throws.
 */
private fun onAnimationUpdate10(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as TextView).scrollX = animation.animatedValue as Int
}

/**
 * Does nothing when the target is null or its params are not margin params.
 */
private fun onAnimationUpdate11(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val view = listener.target as View?
    val layoutParams = view?.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        (listener.target as View?)?.let {
            // Only the fourth argument, the bottom margin, comes from the animator; the other
            // three are written back as they were.
            params.setMargins(params.marginStart, params.topMargin, params.marginEnd, animation.animatedValue as Int)
            ViewUtils.setLayoutParams(it, params)
        }
    }
}

/**
 * Same code as type 8.
 */
private fun onAnimationUpdate12(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as TextView?)?.let {
        it.width = (animation.animatedValue as Float).toInt()
    }
}

/**
 * Same code as type 8.
 */
private fun onAnimationUpdate13(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as TextView?)?.let {
        it.width = (animation.animatedValue as Float).toInt()
    }
}

/**
 * Stores the Float progress and then invalidates, so the view draws again with the new value.
 */
private fun onAnimationUpdate14(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val view = listener.target as DismissableView
    view.progress = animation.animatedValue as Float
    view.invalidate()
}

/**
 * The target must be a two-argument function. Generic types are erased, so the cast only checks
 * that it is a Function2. The first argument is always null and the second is the raw animated
 * value, whatever its type.
 */
private fun onAnimationUpdate15(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val callback = listener.target as Function2<Any?, Any?, Unit>
    callback(null, animation.animatedValue)
}

/**
 * Same contract as type 15.
 */
private fun onAnimationUpdate16(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val callback = listener.target as Function2<Any?, Any?, Unit>
    callback(null, animation.animatedValue)
}

/**
 * Ignores the animated value. Each frame only asks the view to rebuild its outline.
 */
private fun onAnimationUpdate17(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as AnimatedImageView).invalidateOutline()
}

/**
 * setTranslate replaces any earlier translation instead of adding to it, so each frame's Float is
 * an absolute vertical shader offset in pixels.
 */
private fun onAnimationUpdate18(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    (listener.target as ShimmerView).shaderMatrix.setTranslate(0f, value)
    (listener.target as ShimmerView).invalidate()
}

/**
 * The progress is stored on the ProgressBarView, but the redraw is requested on its hostView.
 */
private fun onAnimationUpdate19(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val view = listener.target as ProgressBarView
    view.progress = animation.animatedValue as Float
    view.hostView.invalidate()
}

/**
 * Negating the value pushes the banner past its parent's bottom edge: a value of 120 gives
 * bottomMargin -120. The cast below throws unless the banner's params are
 * FrameLayout.LayoutParams.
 */
private fun onAnimationUpdate20(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as PlaylistBannerView).let { view ->
        val lp = view.layoutParams as FrameLayout.LayoutParams
        lp.bottomMargin = -(animation.animatedValue as Int)
        ViewUtils.setLayoutParams(view, lp)
    }
}

/**
 * Same code as type 20.
 */
private fun onAnimationUpdate21(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as PlaylistBannerView).let { view ->
        val lp = view.layoutParams as FrameLayout.LayoutParams
        lp.bottomMargin = -(animation.animatedValue as Int)
        ViewUtils.setLayoutParams(view, lp)
    }
}

/**
 * The value is ignored; every frame only forces a redraw.
 */
private fun onAnimationUpdate22(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as AnimatedController).invalidate()
}

/**
 * Frames whose value is not an Int are skipped silently. Int frames become the exact layout width
 * in pixels, and the params are assumed non-null.
 */
private fun onAnimationUpdate23(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Int) {
        (listener.target as View).let {
            it.layoutParams.let { layoutParams ->
                layoutParams.width = value
                ViewUtils.setLayoutParams(it, layoutParams)
            }
        }
    }
}

/**
 * Height counterpart of type 23, with the same Int check.
 */
private fun onAnimationUpdate24(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Int) {
        (listener.target as View).let {
            it.layoutParams.let { layoutParams ->
                layoutParams.height = value
                ViewUtils.setLayoutParams(it, layoutParams)
            }
        }
    }
}

/**
 * Skips the frame when the value is not an Int or the params have no margins. Only marginStart
 * changes.
 */
private fun onAnimationUpdate25(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Int) {
        (listener.target as View).let {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.marginStart = value
                ViewUtils.setLayoutParams(it, lp)
            }
        }
    }
}

/**
 * Top-margin counterpart of type 25.
 */
private fun onAnimationUpdate26(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Int) {
        (listener.target as View).let {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.topMargin = value
                ViewUtils.setLayoutParams(it, lp)
            }
        }
    }
}

/**
 * Non-Float values leave the glow unchanged.
 */
private fun onAnimationUpdate27(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Float) {
        (listener.target as GlowView).let {
            it.progress = value
            it.invalidate()
        }
    }
}

/**
 * Order matters here: currentValue is set, then applied, then both a new layout and a redraw are
 * requested. The applied value can therefore affect both size and drawing.
 */
private fun onAnimationUpdate28(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Float) {
        (listener.target as StyledTextView).let {
            it.currentValue = value
            it.applyValue(it.currentValue)
            it.requestLayout()
            it.invalidate()
        }
    }
}

/**
 * A non-Float value resets progress to 0. The redraw is posted for the next animation frame and
 * only while the view is VISIBLE, so an invisible or gone view keeps the new progress without
 * drawing.
 */
private fun onAnimationUpdate29(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as FadeTextView2).progress = (animation.animatedValue as? Float) ?: 0f
    (listener.target as FadeTextView2).let {
        if (it.visibility == View.VISIBLE) {
            it.postInvalidateOnAnimation()
        }
    }
}

/**
 * Animates the height of the view returned by getAssemView and ignores non-Int values. Same code
 * as type 67.
 */
private fun onAnimationUpdate30(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Int) {
        (listener.target as MUFQuickDMBoxAssemV2).getAssemView().let {
            it.layoutParams.let { layoutParams ->
                layoutParams.height = value
                ViewUtils.setLayoutParams(it, layoutParams)
            }
        }
    }
}

/**
 * The Float value is the vertical offset in pixels, passed to ViewUtils.setFrameTranslationY.
 */
private fun onAnimationUpdate31(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as FrameLayout).let {
        ViewUtils.setFrameTranslationY(it, animation.animatedValue as Float)
    }
}

/**
 * Acts only when the params are LinearLayout.LayoutParams. A non-Int value gives width 0.
 */
private fun onAnimationUpdate32(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as LinearLayout).layoutParams?.let { layoutParams ->
        if (layoutParams is LinearLayout.LayoutParams) {
            val params = layoutParams as LinearLayout.LayoutParams
            (listener.target as LinearLayout).let {
                params.width = (animation.animatedValue as? Int) ?: 0
                // Weight is forced to 0 so that the parent LinearLayout uses the animated width
                // instead of sharing leftover space by weight.
                params.weight = 0f
                ViewUtils.setLinearLayoutParams(it, params)
            }
        }
    }
}

/**
 * Fades the holder's view in and slides it up in step. Alpha follows value. The Y offset is the
 * view height plus its bottom margin plus a converted extra of 130, all scaled by 1 - value. With
 * height 200, bottom margin 20 and the converted extra written as D, value 0.25 gives alpha 0.25
 * and offset (220 + D) * 0.75. At value 1 the offset is 0.
 */
private fun onAnimationUpdate33(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Float) {
        (listener.target as LottieHolder2).let { holder ->
            ViewUtils.setAlpha(holder.view, value)
            val view = holder.view
            val height = view.height
            val layoutParams = holder.view.layoutParams
            // Params without margins count as a bottom margin of 0.
            val bottomMargin = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.bottomMargin else 0
            ViewUtils.setTranslationY(
                view,
                (height + bottomMargin + DimenUtils.toPx(DpConverter.toDp(130))) * (1f - value)
            )
        }
    }
}

/**
 * Outward mirror of type 33: the offset grows with value, so value 0 leaves the view in place and
 * value 1 moves it the full height plus bottom margin plus converted 130 down. Alpha still equals
 * value, not 1 - value.
 */
private fun onAnimationUpdate34(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Float) {
        (listener.target as LottieHolder2).let { holder ->
            ViewUtils.setAlpha(holder.view, value)
            val view = holder.view
            val height = view.height
            val layoutParams = holder.view.layoutParams
            val bottomMargin = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.bottomMargin else 0
            ViewUtils.setTranslationY(
                view,
                (height + bottomMargin + DimenUtils.toPx(DpConverter.toDp(130))) * value
            )
        }
    }
}

/**
 * Only Float values change the preview's alpha. The helper takes the value first and the view
 * second. Same code as type 176.
 */
private fun onAnimationUpdate35(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Float) {
        ViewUtils.setPreviewAlpha(value, (listener.target as PreviewVideoScene).getPreviewView())
    }
}

/**
 * Scales the icon uniformly. A null iconView or a non-Float value leaves it as it was.
 */
private fun onAnimationUpdate36(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Float) {
        (listener.target as BottomBarPresenter).let {
            it.iconView?.let { view -> ViewUtils.setIconScaleX(view, value) }
            it.iconView?.let { view -> ViewUtils.setIconScaleY(view, value) }
        }
    }
}

/**
 * Requires a Float value; any other value type throws.
 */
private fun onAnimationUpdate37(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setTuxTextAlpha(listener.target as TuxTextView, animation.animatedValue as Float)
}

/**
 * Keeps the text view square by writing the same Int to width and height: 48 gives a
 * 48-by-48-pixel view.
 */
private fun onAnimationUpdate38(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as TuxTextView).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.width = value
            layoutParams.height = value
            ViewUtils.setTextLayoutParams(it, layoutParams)
        }
    }
}

/**
 * Sizes the icon square through the icon view's own setters, not its layout params.
 */
private fun onAnimationUpdate39(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as TuxIconView).let {
        it.setIconWidth(value)
        it.setIconHeight(value)
    }
}

/**
 * A null target is skipped. The Int is an ARGB color.
 */
private fun onAnimationUpdate40(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as View?)?.setBackgroundColor(animation.animatedValue as Int)
}

/**
 * Reads the view's current translationY on each frame and moves it toward getScreenHeight() by the
 * animated fraction of the remaining gap. For example, starting at 0 with screen height 2000,
 * fraction 0.5 gives 1000, and the next frame starts from that 1000. A null mView skips the frame.
 */
private fun onAnimationUpdate41(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as MvChoosePhotoScene).mView?.translationY?.let { translationY ->
        (listener.target as MvChoosePhotoScene).let {
            it.mView?.let { nonNullView ->
                ViewUtils.setTranslationY(
                    nonNullView,
                    translationY + (it.getScreenHeight() - translationY) * animation.animatedFraction
                )
            }
        }
    }
}

/**
 * Slides the view from one screen height below up to 0. With screen height 2000, fraction 0 gives
 * 2000, fraction 0.25 gives 1500 and fraction 1 gives 0. A null mView skips the frame.
 */
private fun onAnimationUpdate42(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as MvChoosePhotoScene).let {
        it.mView?.let { view ->
            ViewUtils.setTranslationY(
                view,
                it.getScreenHeight() - (listener.target as MvChoosePhotoScene).getScreenHeight() * animation.animatedFraction
            )
        }
    }
}

/**
 * The Float width is truncated to whole pixels and written onto targetView, not onto the
 * WidthAnimatedView itself.
 */
private fun onAnimationUpdate43(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as WidthAnimatedView).let {
        val width = (animation.animatedValue as Float).toInt()
        it.targetView.let { view ->
            val layoutParams = view.layoutParams
            layoutParams.width = width
            ViewUtils.setLayoutParams(view, layoutParams)
        }
    }
}

/**
 * Same code as type 43.
 */
private fun onAnimationUpdate44(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as WidthAnimatedView).let {
        val width = (animation.animatedValue as Float).toInt()
        it.targetView.let { view ->
            val layoutParams = view.layoutParams
            layoutParams.width = width
            ViewUtils.setLayoutParams(view, layoutParams)
        }
    }
}

/**
 * Progress is stored before invalidate so that the redraw sees the new value.
 */
private fun onAnimationUpdate45(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val view = listener.target as ToggleIconView
    view.progress = animation.animatedValue as Float
    view.invalidate()
}

/**
 * Uniform scale from a Float. Types 47, 62 and 97 run the same code.
 */
private fun onAnimationUpdate46(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    ViewUtils.setScaleX(listener.target as View, value)
    ViewUtils.setScaleY(listener.target as View, value)
}

private fun onAnimationUpdate47(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    ViewUtils.setScaleX(listener.target as View, value)
    ViewUtils.setScaleY(listener.target as View, value)
}

/**
 * Alpha from a Float that must be exactly a Float. Types 63, 64, 70, 75, 127, 143 and 150 run the
 * same code.
 */
private fun onAnimationUpdate48(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setAlpha(listener.target as View, animation.animatedValue as Float)
}

/**
 * Combines a fade with a slight zoom. Non-Float values leave the view unchanged.
 */
private fun onAnimationUpdate49(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Float) {
        ViewUtils.setAlpha(listener.target as View, value)
        // Scale runs from 0.9 to 1.0: value 0 gives 0.9, 0.5 gives 0.95 and 1 gives 1.0.
        val scale = (0.9 + 0.1 * value).toFloat()
        ViewUtils.setScaleX(listener.target as View, scale)
        ViewUtils.setScaleY(listener.target as View, scale)
    }
}

/**
 * Returns early when the arrow view is null. The Float value is a rotation in degrees, as
 * View.setRotation expects.
 */
private fun onAnimationUpdate50(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val ivRevealArrow = (listener.target as RevealStoryGuideFragment).ivRevealArrow ?: return
    val value = animation.animatedValue as Float
    ViewUtils2.beforeUpdate(ivRevealArrow)
    ivRevealArrow.rotation = value
}

/**
 * The offset is a fraction of the view's own height: value 0.5 on a 300-pixel view moves it 150
 * pixels down. Before the view is measured its height is 0, so it does not move.
 */
private fun onAnimationUpdate51(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    ViewUtils.setTranslationY(listener.target as View, value * (listener.target as View).height)
}

/**
 * A null target or null params leave the height untouched.
 */
private fun onAnimationUpdate52(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    val layoutParams = (listener.target as View?)?.layoutParams
    layoutParams?.height = value
    (listener.target as View?)?.let {
        ViewUtils.setLayoutParams(it, layoutParams)
    }
}

/**
 * Progress is stored before invalidate so that the redraw uses it.
 */
private fun onAnimationUpdate53(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val view = listener.target as GlowLineView
    view.progress = animation.animatedValue as Float
    view.invalidate()
}

/**
 * A hard cast to margin params, which throws if the parent supplies plain params. Types 80, 147
 * and 158 write the bottom margin the same way.
 */
private fun onAnimationUpdate54(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as View).let {
        val lp = it.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = animation.animatedValue as Int
        ViewUtils.setLayoutParams(it, lp)
    }
}

/**
 * The value is ignored; every frame only forces a redraw.
 */
private fun onAnimationUpdate55(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as SweepController).invalidate()
}

/**
 * Uses animatedFraction, the interpolated 0-to-1 position, instead of animatedValue, so the
 * evaluator's range does not affect this view.
 */
private fun onAnimationUpdate56(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as FractionProgressView).let {
        it.fraction = animation.animatedFraction
        it.invalidate()
    }
}

/**
 * Hands the Float straight to the target's onProgress.
 */
private fun onAnimationUpdate57(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val f = animation.animatedValue as Float
    val view = listener.target as ProgressAnimationTarget
    view.onProgress(f)
}

/**
 * Same code as type 59. Requires a Float and a FrameLayout target.
 */
private fun onAnimationUpdate58(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setFrameAlpha(listener.target as FrameLayout, animation.animatedValue as Float)
}

private fun onAnimationUpdate59(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setFrameAlpha(listener.target as FrameLayout, animation.animatedValue as Float)
}

/**
 * Scrolls the text horizontally. Types 61 and 166 run the same code.
 */
private fun onAnimationUpdate60(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as TuxTextView).scrollX = animation.animatedValue as Int
}

private fun onAnimationUpdate61(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as TuxTextView).scrollX = animation.animatedValue as Int
}

private fun onAnimationUpdate62(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val progress = animation.animatedValue as Float
    ViewUtils.setScaleX(listener.target as View, progress)
    ViewUtils.setScaleY(listener.target as View, progress)
}

private fun onAnimationUpdate63(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setAlpha(listener.target as View, animation.animatedValue as Float)
}

private fun onAnimationUpdate64(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setAlpha(listener.target as View, animation.animatedValue as Float)
}

/**
 * Non-Float values leave the tip's progress unchanged.
 */
private fun onAnimationUpdate65(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Float) {
        (listener.target as ShimmerTipLayout).let {
            it.progress = value
            it.invalidate()
        }
    }
}

/**
 * Like type 56, this uses the interpolated fraction, not the animated value.
 */
private fun onAnimationUpdate66(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as BackPressListener2).fraction = animation.animatedFraction
    (listener.target as BackPressListener2).invalidate()
}

/**
 * Same code as type 30.
 */
private fun onAnimationUpdate67(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Int) {
        (listener.target as MUFQuickDMBoxAssemV2).getAssemView().let {
            it.layoutParams.let { layoutParams ->
                layoutParams.height = value
                ViewUtils.setLayoutParams(it, layoutParams)
            }
        }
    }
}

/**
 * Expects an Int color.
 */
private fun onAnimationUpdate68(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as ColoredTextView).setTextColor(animation.animatedValue as Int)
}

/**
 * Rebuilds the whole shimmer gradient on every frame from the Float value, the layout's width,
 * shimmerWidth, endStop and angle, then moves it with the shader matrix.
 */
private fun onAnimationUpdate69(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    val endStop = (listener.target as ShimmerLinearLayout).endStop
    // Brightness swells with sin(value * pi). With endStop 0.3, value 0 gives 0.7, and value 0.5
    // gives 1.3, which the clamp cuts to 1.
    val currentAlpha =
        MathUtils2.clamp(1f - endStop + endStop * 2f * Math.sin(value * Math.PI).toFloat(), 0f, 1f)
    (listener.target as ShimmerLinearLayout).let {
        val currentLayoutWidth = it.width.toFloat()
        val startStop = (1f - it.shimmerWidth) / 2f
        val alphaInt = MathUtils2.clampInt((currentAlpha * 255f).toInt(), 0, 255)
        // At full brightness, alphaInt is 255 and the softer shoulder alpha is 255 * 0.34,
        // truncated to 86.
        val startLightAlpha = MathUtils2.clampInt((alphaInt * 0.34f).toInt(), 0, 255)
        // White with the computed alpha, fading out towards both ends of the band
        val colors = intArrayOf(
            ColorUtils.withAlpha(-1, 0),
            ColorUtils.withAlpha(-1, startLightAlpha),
            ColorUtils.withAlpha(-1, alphaInt),
            ColorUtils.withAlpha(-1, alphaInt),
            ColorUtils.withAlpha(-1, startLightAlpha),
            ColorUtils.withAlpha(-1, 0)
        )
        // The band is centered. With shimmerWidth 0.4, startStop is 0.3 and the stops are 0, 0.3,
        // 0.433, 0.567, 0.7 and 1, one per color. LinearGradient rejects color and position arrays
        // of different lengths.
        val positions = floatArrayOf(
            0f,
            startStop,
            it.shimmerWidth / 3f + startStop,
            it.shimmerWidth * 2f / 3f + startStop,
            startStop + it.shimmerWidth,
            1f
        )
        // angle is in degrees. The gradient line runs from -width*(cos, sin) to +width*(cos, sin),
        // twice the width long and centered on the origin; angle 0 gives a horizontal line from
        // -width to +width.
        val radians = Math.toRadians(it.angle.toDouble())
        val cos = Math.cos(radians).toFloat()
        val sin = Math.sin(radians).toFloat()
        it.shader =
            LinearGradient(
                -cos * currentLayoutWidth,
                -sin * currentLayoutWidth,
                cos * currentLayoutWidth,
                sin * currentLayoutWidth,
                colors,
                positions,
                Shader.TileMode.CLAMP
            )

        // Sweeps the band across the view: value 0 shifts it by -width, 0.5 leaves it centered and
        // 1 shifts it by +width.
        val totalTranslate = (value * 2f - 1f) * it.width
        it.shaderMatrix.reset()
        it.shaderMatrix.setTranslate(totalTranslate, 0f)
        // The matrix must be set on each new shader, because the gradient was replaced just above.
        it.shader?.setLocalMatrix(it.shaderMatrix)
        it.invalidate()
    }
}

/**
 * Same code as type 48.
 */
private fun onAnimationUpdate70(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setAlpha(listener.target as View, animation.animatedValue as Float)
}

/**
 * ViewUtils2.beforeUpdate runs before each direct scale write. Type 72 runs the same code.
 */
private fun onAnimationUpdate71(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    (listener.target as ScaleAnimatedView).let {
        ViewUtils2.beforeUpdate(it)
        it.scaleX = value
        ViewUtils2.beforeUpdate(it)
        it.scaleY = value
    }
}

/**
 * Same code as type 71.
 */
private fun onAnimationUpdate72(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    (listener.target as ScaleAnimatedView).let {
        ViewUtils2.beforeUpdate(it)
        it.scaleX = value
        ViewUtils2.beforeUpdate(it)
        it.scaleY = value
    }
}

/**
 * The alpha goes to the inner fadeView, not to the FadeTextView.
 */
private fun onAnimationUpdate73(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as FadeTextView).fadeView.let {
        val value = animation.animatedValue as Float
        ViewUtils2.beforeUpdate(it)
        it.alpha = value
    }
}

/**
 * A non-Float value makes the view fully transparent.
 */
private fun onAnimationUpdate74(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setAlpha(listener.target as View, (animation.animatedValue as? Float) ?: 0f)
}

private fun onAnimationUpdate75(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setAlpha(listener.target as View, animation.animatedValue as Float)
}

/**
 * Slides up from one own-height below while fading in. Value 0 gives offset equal to the height
 * and alpha 0. Value 0.5 on a 200-pixel view gives offset 100 and alpha 0.5. Value 1 gives 0 and
 * 1.
 */
private fun onAnimationUpdate76(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    (listener.target as View).let {
        ViewUtils.setTranslationY(it, (1f - value) * it.height)
    }
    ViewUtils.setAlpha(listener.target as View, value)
}

/**
 * Two overlapping phases keyed on the animated fraction. Up to 0.75, the height grows linearly to
 * the converted 28, written H: fraction 0.375 gives H/2 and 0.75 gives H. Past 0.25, alpha rises
 * as (f - 0.25) * 4/3, so 0.625 gives 0.5. Between 0.25 and 0.75 both change together.
 */
private fun onAnimationUpdate77(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    if (animation.animatedFraction <= 0.75f) {
        (listener.target as AddYoursSuggestionHost).suggestionView?.let {
            // The height is written straight into the params; the requestLayout at the end is what
            // gets it laid out.
            it.layoutParams?.height =
                (animation.animatedFraction * DimenUtils.toPx(DpConverter.toDp(28)) * 4 / 3).toInt()
        }
    }
    if (animation.animatedFraction > 0.25f) {
        (listener.target as AddYoursSuggestionHost).suggestionView?.let {
            ViewUtils.setAlpha(it, (animation.animatedFraction - 0.25f) * 4 / 3)
        }
        (listener.target as AddYoursSuggestionHost).suggestionList?.let {
            // Passes 0, the value of View.VISIBLE, on every frame past 0.25.
            ViewUtils.setRecyclerVisibility(it, 0)
        }
    }
    (listener.target as AddYoursSuggestionHost).suggestionView?.requestLayout()
}

/**
 * The value is ignored; only a redraw is requested.
 */
private fun onAnimationUpdate78(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as TextLoadingView).invalidate()
}

/**
 * The target must be a one-argument function; the erased cast only checks Function1. It receives
 * the raw animated value.
 */
private fun onAnimationUpdate79(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val action = listener.target as Function1<Any?, Unit>
    action(animation.animatedValue)
}

/**
 * Same hard margin cast and bottom-margin write as type 54.
 */
private fun onAnimationUpdate80(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as View).let {
        (it.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
            lp.bottomMargin = animation.animatedValue as Int
            ViewUtils.setLayoutParams(it, lp)
        }
    }
}

/**
 * Drawable alpha takes an Int from 0 to 255. A null background is skipped. Type 82 runs the same
 * code.
 */
private fun onAnimationUpdate81(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as ShareImageSource).backgroundView.background?.alpha = animation.animatedValue as Int
}

private fun onAnimationUpdate82(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as ShareImageSource).backgroundView.background?.alpha = animation.animatedValue as Int
}

/**
 * Passes the Int straight to the dialog's setProgress.
 */
private fun onAnimationUpdate83(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as NetDialog).setProgress(animation.animatedValue as Int)
}

/**
 * Same code as type 24.
 */
private fun onAnimationUpdate84(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Int) {
        (listener.target as View).let {
            it.layoutParams.let { layoutParams ->
                layoutParams.height = value
                ViewUtils.setLayoutParams(it, layoutParams)
            }
        }
    }
}

/**
 * Truncates the Float into the width and requests layout in a guarded block.
 */
private fun onAnimationUpdate85(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val view = listener.target as View
    try {
        view.layoutParams.width = (animation.animatedValue as Float).toInt()
        view.requestLayout()
    } catch (e: CancellationException) {
        throw e
    } catch (ignored: Throwable) { }
}

/**
 * The target is a List of views; the erased cast only checks List. Every view gets the same scale,
 * a non-Float value means full size 1, and an empty list does nothing. Type 87 runs the same code.
 */
private fun onAnimationUpdate86(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val animatedValue = animation.animatedValue
    val progress = if (animatedValue is Float) animatedValue else 1f
    (listener.target as List<View>).forEach {
        ViewUtils.setScaleX(it, progress)
        ViewUtils.setScaleY(it, progress)
    }
}

private fun onAnimationUpdate87(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val animatedValue = animation.animatedValue
    val progress = if (animatedValue is Float) animatedValue else 1f
    (listener.target as List<View>).forEach {
        ViewUtils.setScaleX(it, progress)
        ViewUtils.setScaleY(it, progress)
    }
}

/**
 * The height must come from an Int animator, and the params are assumed non-null.
 */
private fun onAnimationUpdate88(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val heightValue = animation.animatedValue as Int
    (listener.target as View).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.height = heightValue
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }
}

/**
 * Treats the Int as a percentage: 75 gives scale 0.75, so ofInt(0, 100) sweeps from 0 to full
 * size.
 */
private fun onAnimationUpdate89(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    ViewUtils.setScaleX(listener.target as View, value.toFloat() / 100)
    ViewUtils.setScaleY(listener.target as View, value.toFloat() / 100)
}

/**
 * The same percentage rule applied to alpha: 40 gives 0.4.
 */
private fun onAnimationUpdate90(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    ViewUtils.setAlpha(listener.target as View, value.toFloat() / 100)
}

/**
 * Progress is stored before invalidate so that the redraw uses it.
 */
private fun onAnimationUpdate91(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as RingPulseView).progress = animation.animatedValue as Float
    (listener.target as RingPulseView).invalidate()
}

/**
 * Frames whose value is not a Float are ignored instead of throwing.
 */
private fun onAnimationUpdate92(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Float) {
        ViewUtils.setAlpha(listener.target as View, value)
    }
}

/**
 * The target is a drawable, so it redraws through invalidateSelf rather than View.invalidate.
 */
private fun onAnimationUpdate93(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as ProgressRingDrawable).progress = animation.animatedValue as Float
    (listener.target as ProgressRingDrawable).invalidateSelf()
}

/**
 * Converts an Int pixel offset to the Float that translation takes.
 */
private fun onAnimationUpdate94(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setTranslationY(listener.target as View, (animation.animatedValue as Int).toFloat())
}

/**
 * Width goes through setLinearLayoutParams and is followed by an explicit requestLayout. Type 96
 * runs the same code.
 */
private fun onAnimationUpdate95(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as LinearLayout).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.width = animation.animatedValue as Int
            ViewUtils.setLinearLayoutParams(it, layoutParams)
        }
        it.requestLayout()
    }
}

private fun onAnimationUpdate96(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as LinearLayout).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.width = animation.animatedValue as Int
            ViewUtils.setLinearLayoutParams(it, layoutParams)
        }
        it.requestLayout()
    }
}

/**
 * Same code as type 46.
 */
private fun onAnimationUpdate97(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val scale = animation.animatedValue as Float
    ViewUtils.setScaleX(listener.target as View, scale)
    ViewUtils.setScaleY(listener.target as View, scale)
}

/**
 * A null drawable is skipped; the Int becomes its fill color. Type 99 runs the same code.
 */
private fun onAnimationUpdate98(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as GradientDrawable?)?.setColor(value)
}

private fun onAnimationUpdate99(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as GradientDrawable?)?.setColor(value)
}

/**
 * Unlike type 40, a null target throws here.
 */
private fun onAnimationUpdate100(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as View).setBackgroundColor(animation.animatedValue as Int)
}

/**
 * A null target is skipped, but non-null params are assumed.
 */
private fun onAnimationUpdate101(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as View?)?.let {
        it.layoutParams.let { layoutParams ->
            layoutParams.height = value
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }
}

/**
 * Width counterpart of type 101.
 */
private fun onAnimationUpdate102(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as View?)?.let {
        it.layoutParams.let { layoutParams ->
            layoutParams.width = value
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }
}

/**
 * Expects an Int color and a FrameLayout target.
 */
private fun onAnimationUpdate103(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as FrameLayout).setBackgroundColor(value)
}

/**
 * The height is written into the params directly, so the requestLayout below is needed for it to
 * take effect.
 */
private fun onAnimationUpdate104(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as HeightAnimatedView).layoutParams.height = animation.animatedValue as Int
    (listener.target as HeightAnimatedView).requestLayout()
}

/**
 * A null buttonView is skipped. ViewUtils2.beforeUpdate runs before the direct alpha write.
 */
private fun onAnimationUpdate105(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    (listener.target as IncentiveBottomButtonAssem).buttonView?.let {
        ViewUtils2.beforeUpdate(it)
        it.alpha = value
    }
}

/**
 * A null buttonView is skipped; its params are assumed non-null.
 */
private fun onAnimationUpdate106(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as IncentiveBottomButtonAssem).buttonView?.let {
        it.layoutParams.let { layoutParams ->
            layoutParams.height = value
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }
}

/**
 * Animates the content view's height. Non-Int values are ignored.
 */
private fun onAnimationUpdate107(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Int) {
        (listener.target as VideoExposeSharerInformationAssem).let {
            it.getContentView().let { view ->
                view.layoutParams.let { layoutParams ->
                    layoutParams.height = value
                    ViewUtils.setLayoutParams(view, layoutParams)
                }
            }
        }
    }
}

/**
 * After resizing, invalidateOutline makes the outline rebuild for the new size.
 */
private fun onAnimationUpdate108(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as ImageView).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.height = value
            ViewUtils.setImageLayoutParams(it, layoutParams)
        }
        it.invalidateOutline()
    }
}

/**
 * Width counterpart of type 108, which also calls invalidate before rebuilding the outline.
 */
private fun onAnimationUpdate109(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as ImageView).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.width = value
            ViewUtils.setImageLayoutParams(it, layoutParams)
        }
        it.invalidate()
        it.invalidateOutline()
    }
}

/**
 * The helper takes the value first and the group second. Type 111 runs the same code.
 */
private fun onAnimationUpdate110(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setGroupAlpha(animation.animatedValue as Float, listener.target as ViewGroup)
}

private fun onAnimationUpdate111(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setGroupAlpha(animation.animatedValue as Float, listener.target as ViewGroup)
}

/**
 * Progress is stored before invalidate so that the redraw uses it.
 */
private fun onAnimationUpdate112(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as DigitView).let {
        it.progress = animation.animatedValue as Float
        it.invalidate()
    }
}

/**
 * Same pattern as type 112, applied to SummaryCell2.
 */
private fun onAnimationUpdate113(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as SummaryCell2).let {
        it.progress = animation.animatedValue as Float
        it.invalidate()
    }
}

/**
 * Int height; types 115 and 153 run the same steps.
 */
private fun onAnimationUpdate114(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as View).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.height = value
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }
}

private fun onAnimationUpdate115(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as View).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.height = value
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }
}

/**
 * The Int is an ARGB tint color.
 */
private fun onAnimationUpdate116(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as TuxIconView).setTintColor(animation.animatedValue as Int)
}

/**
 * Fades three descendants of the target with the same Float: R.id.o7o as a LinearLayout, R.id.lxb
 * as a TuxIconView and R.id.tv_go_search as a TuxTextView. findViewById returns null for an id it
 * cannot find.
 */
private fun onAnimationUpdate117(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    ViewUtils.setLinearAlpha((listener.target as View).findViewById<LinearLayout>(R.id.o7o), value)
    ViewUtils.setIconAlpha((listener.target as View).findViewById<TuxIconView>(R.id.lxb), value)
    ViewUtils.setTuxTextAlpha((listener.target as View).findViewById<TuxTextView>(R.id.tv_go_search), value)
}

/**
 * Sets marginEnd on R.id.o7o's params, builds a new ConstraintLayoutParams from them, installs
 * that copy and then requests layout. The cast throws unless those params are
 * ConstraintLayoutParams. Each findViewById call searches the tree again.
 */
private fun onAnimationUpdate118(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    val layoutParams = (listener.target as View).findViewById<View>(R.id.o7o).layoutParams as ConstraintLayoutParams
    layoutParams.marginEnd = value
    val copiedParams = ConstraintLayoutParams(layoutParams)
    ViewUtils.setLinearLayoutParams((listener.target as View).findViewById<LinearLayout>(R.id.o7o), copiedParams)
    (listener.target as View).findViewById<View>(R.id.o7o).requestLayout()
}

/**
 * Applies the Float to the horizontal text scale of R.id.tv_go_search.
 */
private fun onAnimationUpdate119(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setTextScaleX(
        (listener.target as View).findViewById<TuxTextView>(R.id.tv_go_search),
        animation.animatedValue as Float
    )
}

/**
 * Only positive values are applied. A frame at 0 or below keeps the last height, so an animation
 * ending at 0 stops at its last positive frame.
 */
private fun onAnimationUpdate120(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    if (value > 0) {
        (listener.target as View).layoutParams.height = value
        (listener.target as View).requestLayout()
    }
}

/**
 * Drawable alpha runs from 0 to 255.
 */
private fun onAnimationUpdate121(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as GradientDrawable).alpha = animation.animatedValue as Int
}

/**
 * Int width; the params are assumed non-null.
 */
private fun onAnimationUpdate122(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as View).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.width = value
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }
}

/**
 * A null renderer skips the frame. The progress goes on the renderer, and the redraw is asked of
 * its hostView.
 */
private fun onAnimationUpdate123(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    (listener.target as TextLoadingHelper).renderer?.let {
        it.progress = value
        it.hostView.invalidate()
    }
}

/**
 * Same guarded width update as type 85.
 */
private fun onAnimationUpdate124(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val view = listener.target as View
    try {
        view.layoutParams.width = (animation.animatedValue as Float).toInt()
        view.requestLayout()
    } catch (e: CancellationException) {
        throw e
    } catch (ignored: Throwable) { }
}

/**
 * Shrinks and fades the holder's itemView. Alpha is 1 - p and scale is 1 - p/2, so p 0.4 gives
 * alpha 0.6 and scale 0.8, and p 1 gives alpha 0 and scale 0.5.
 */
private fun onAnimationUpdate125(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as RecyclerView.ViewHolder).itemView.let {
        val progress = animation.animatedValue as Float
        val reverseProgress = 1.0f - progress
        ViewUtils.setAlpha(it, reverseProgress)
        ViewUtils.setScaleX(it, 1.0f - progress * 0.5f)
        ViewUtils.setScaleY(it, 1.0f - progress * 0.5f)
    }
}

/**
 * Reads the value through its string form and CastIntegerProtector.parseInt instead of a cast: an
 * Int 240 becomes "240" and then 240.
 */
private fun onAnimationUpdate126(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as View).layoutParams.height = CastIntegerProtector.parseInt(animation.animatedValue.toString())
    (listener.target as View).requestLayout()
}

private fun onAnimationUpdate127(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setAlpha(listener.target as View, animation.animatedValue as Float)
}

/**
 * Int width from the animator.
 */
private fun onAnimationUpdate128(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as View).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.width = animation.animatedValue as Int
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }
}

/**
 * A null target is skipped.
 */
private fun onAnimationUpdate129(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    (listener.target as LinearLayout?)?.let {
        ViewUtils.setLinearAlpha(it, value)
    }
}

/**
 * Height follows the Int value. Alpha holds at 1 for the first half of the fraction and then falls
 * linearly: fraction 0.75 gives 1 - 2 * 0.25 = 0.5, and fraction 1 gives 0.
 */
private fun onAnimationUpdate130(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    val animatedFraction = animation.animatedFraction
    (listener.target as View).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.height = value
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }
    (listener.target as View).requestLayout()
    ViewUtils.setAlpha(
        listener.target as View,
        if (animatedFraction < 0.5f) 1f else 1f - 2 * (animatedFraction - 0.5f)
    )
}

/**
 * The same Float alpha goes to buildFlag through setTextAlpha and to debugScoreView.
 */
private fun onAnimationUpdate131(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    ViewUtils.setTextAlpha(value, (listener.target as SurveyViewController).buildFlag)
    ViewUtils.setAlpha((listener.target as SurveyViewController).debugScoreView, value)
}

/**
 * A non-Float value resets progress to 0.
 */
private fun onAnimationUpdate132(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as RippleView).let {
        it.progress = (animation.animatedValue as? Float) ?: 0f
        it.invalidate()
    }
}

/**
 * The let writes the height into the list's params and returns that same object for
 * setRecyclerLayoutParams. Non-Int values are ignored.
 */
private fun onAnimationUpdate133(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Int) {
        ViewUtils.setRecyclerLayoutParams(
            (listener.target as PromptsListView).getPromptListView(),
            (listener.target as PromptsListView).getPromptListView().layoutParams.let { layoutParams ->
                layoutParams.height = value
                layoutParams
            }
        )
    }
}

/**
 * Int height on the ExpandableTextView3 itself.
 */
private fun onAnimationUpdate134(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as ExpandableTextView3).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.height = animation.animatedValue as Int
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }
}

/**
 * Int width; the params are assumed non-null.
 */
private fun onAnimationUpdate135(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as View).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.width = animation.animatedValue as Int
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }
}

/**
 * Alpha driven by an Int value, with step as the value modulo 1000. In the pulsing range, value
 * 1150 gives step 150 and alpha 0.65, and value 1650 gives step 650 and alpha 1 - 350/700 * 0.7 =
 * 0.65. In the fading range, 5250 gives step 250 and alpha 0.5. Exactly 5000 falls in the pulsing
 * branch with step 0 and alpha 0.3.
 */
private fun onAnimationUpdate136(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    try {
        val value = CastIntegerProtector.parseInt(animation.animatedValue.toString())
        val step = (value % 1000).toFloat()
        // Above 5000 the hint fades out; below it pulses between 0.3 and 1.0
        val progress = if (value > 5000) {
            (1f - step / 500f).toDouble()
        } else {
            // The arithmetic is done in Double: step 0 gives 0.3 and step 300 gives exactly 1.0.
            if (step < 300f) step / 300 * 0.7 + 0.3 else 1 - (step - 300) / 700 * 0.7
        }
        // finishHint runs on a frame whose value is exactly 5500. There step is 500, so the alpha
        // set below is 0.
        if (value == 5500) {
            (listener.target as HintHandler).finishHint()
        }
        ViewUtils.setAlpha((listener.target as HintHandler).hintView, progress.toFloat())
    } catch (e: Exception) {
        e.message
    }
}

/**
 * Only Float values reach setProgressAlpha.
 */
private fun onAnimationUpdate137(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val progress = animation.animatedValue
    if (progress is Float) {
        (listener.target as CircularProgressView).setProgressAlpha(progress)
    }
}

/**
 * The Float height is truncated to pixels. A null target, null params or a non-Float value skips
 * the frame.
 */
private fun onAnimationUpdate138(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Float) {
        (listener.target as View?)?.let {
            it.layoutParams?.let { layoutParams ->
                layoutParams.height = value.toInt()
                ViewUtils.setLayoutParams(listener.target as View, layoutParams)
            }
        }
    }
}

/**
 * A null target or a non-Float value is skipped.
 */
private fun onAnimationUpdate139(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Float) {
        (listener.target as View?)?.let {
            ViewUtils.setAlpha(it, value)
        }
    }
}

/**
 * fillRatio is value / maxValue in Double, so 30 over 120 gives 0.25. A zero maxValue gives
 * Infinity, or NaN when value is also 0, rather than throwing.
 */
private fun onAnimationUpdate140(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    (listener.target as ProgressFillView).let {
        it.fillRatio = value.toDouble() / it.maxValue
        it.invalidate()
    }
}

/**
 * Same code as type 8.
 */
private fun onAnimationUpdate141(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as TextView?)?.let {
        it.width = (animation.animatedValue as Float).toInt()
    }
}

private fun onAnimationUpdate142(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as TextView?)?.let {
        it.width = (animation.animatedValue as Float).toInt()
    }
}

private fun onAnimationUpdate143(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setAlpha(listener.target as View, animation.animatedValue as Float)
}

/**
 * The Float is a vertical offset in pixels.
 */
private fun onAnimationUpdate144(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setTranslationY(listener.target as View, animation.animatedValue as Float)
}

/**
 * The helper takes the value first and the text view second.
 */
private fun onAnimationUpdate145(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val view = listener.target as TextView
    ViewUtils.setTextAlpha(animation.animatedValue as Float, view)
}

/**
 * Same code as type 94.
 */
private fun onAnimationUpdate146(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setTranslationY(listener.target as View, (animation.animatedValue as Int).toFloat())
}

/**
 * Same bottom-margin write as type 54.
 */
private fun onAnimationUpdate147(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as View).let {
        (it.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
            lp.bottomMargin = value
            ViewUtils.setLayoutParams(it, lp)
        }
    }
}

/**
 * A non-Float value falls back to 100f; type 149 falls back to 0f instead.
 */
private fun onAnimationUpdate148(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val button = listener.target as StoryAbRollProgressButton
    val progress = animation.animatedValue
    button.setProgress(progress as? Float ?: 100f)
}

private fun onAnimationUpdate149(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val button = listener.target as StoryAbRollProgressButton
    val progress = animation.animatedValue
    button.setProgress(progress as? Float ?: 0f)
}

private fun onAnimationUpdate150(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setAlpha(listener.target as View, animation.animatedValue as Float)
}

/**
 * Same code as type 40.
 */
private fun onAnimationUpdate151(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as View?)?.setBackgroundColor(animation.animatedValue as Int)
}

/**
 * A non-Int value gives height 0. A null titleLayout or null params are skipped. The same params
 * object is then passed back through setLinearLayoutParams.
 */
private fun onAnimationUpdate152(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as RepostPanelTitleAssem).titleLayout?.layoutParams?.let { layoutParams ->
        layoutParams.height = (animation.animatedValue as? Int) ?: 0
    }
    (listener.target as RepostPanelTitleAssem).titleLayout?.let {
        ViewUtils.setLinearLayoutParams(it, it.layoutParams)
    }
}

private fun onAnimationUpdate153(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val targetHeight = animation.animatedValue as Int
    (listener.target as View).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.height = targetHeight
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }
}

/**
 * Rebuilds a diagonal gradient on every frame from (offset, offset) to (offset + length, offset +
 * length). Offset 100 and length 300 give a line from 100,100 to 400,400, and CLAMP extends the
 * end colors beyond it.
 */
private fun onAnimationUpdate154(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as OverlayView2).gradientOffset = animation.animatedValue as Float
    val leftTop = (listener.target as OverlayView2).gradientOffset
    val rightBottom = leftTop + (listener.target as OverlayView2).gradientLength
    (listener.target as OverlayView2).gradient = LinearGradient(
        leftTop,
        leftTop,
        rightBottom,
        rightBottom,
        (listener.target as OverlayView2).startColor,
        (listener.target as OverlayView2).endColor,
        Shader.TileMode.CLAMP
    )
    (listener.target as OverlayView2).invalidate()
}

/**
 * Int height on the ExpandableTextView2 itself.
 */
private fun onAnimationUpdate155(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as ExpandableTextView2).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.height = animation.animatedValue as Int
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }
}

/**
 * With a null spinner drawable, only the host view is invalidated.
 */
private fun onAnimationUpdate156(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val t = animation.animatedValue as Float
    val spinnerDrawable: SpinnerDrawable? = (listener.target as SpinnerHolder).spinnerDrawable
    if (spinnerDrawable != null) {
        spinnerDrawable.progress = t
        spinnerDrawable.invalidateSelf()
    }
    (listener.target as SpinnerHolder).hostView.invalidate()
}

/**
 * Casts the value to Float before calling the one-argument function, unlike type 79, which passes
 * it raw.
 */
private fun onAnimationUpdate157(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val f = animation.animatedValue as Float
    val callback = listener.target as Function1<Any?, Unit>
    callback(f)
}

/**
 * Same bottom-margin write as type 54.
 */
private fun onAnimationUpdate158(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    (listener.target as View).let {
        (it.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
            lp.bottomMargin = value
            ViewUtils.setLayoutParams(it, lp)
        }
    }
}

/**
 * Same string-parse height update as type 126, on a FrameLayout.
 */
private fun onAnimationUpdate159(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as FrameLayout).layoutParams.height = CastIntegerProtector.parseInt(animation.animatedValue.toString())
    (listener.target as FrameLayout).requestLayout()
}

/**
 * Int width; the params are assumed non-null.
 */
private fun onAnimationUpdate160(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as View).let {
        it.layoutParams.let { layoutParams ->
            layoutParams.width = animation.animatedValue as Int
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }
}

/**
 * ViewUtils2.beforeUpdate runs before the direct horizontal offset write.
 */
private fun onAnimationUpdate161(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as ClickChangeablePager).let {
        val value = animation.animatedValue as Float
        ViewUtils2.beforeUpdate(it)
        it.translationX = value
    }
}

/**
 * Progress is stored before invalidateSelf so that the redraw uses it.
 */
private fun onAnimationUpdate162(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as ScoreProgressBarHolder).progress = animation.animatedValue as Float
    (listener.target as ScoreProgressBarHolder).invalidateSelf()
}

/**
 * Keeps the icon square. Non-Int values are skipped. Type 164 runs the same code.
 */
private fun onAnimationUpdate163(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Int) {
        (listener.target as TuxIconView).let {
            it.layoutParams.let { layoutParams ->
                layoutParams.height = value
                layoutParams.width = value
                ViewUtils.setIconLayoutParams(it, layoutParams)
            }
        }
    }
}

private fun onAnimationUpdate164(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Int) {
        (listener.target as TuxIconView).let {
            it.layoutParams.let { layoutParams ->
                layoutParams.height = value
                layoutParams.width = value
                ViewUtils.setIconLayoutParams(it, layoutParams)
            }
        }
    }
}

/**
 * Both members receive the same Float. Non-Float values are ignored.
 */
private fun onAnimationUpdate165(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Float) {
        (listener.target as SendButtonAssemV2).delegatedProperties.setValue(value)
        (listener.target as SendButtonAssemV2).emptyCallbacks.setValue(value)
    }
}

/**
 * Same code as type 60.
 */
private fun onAnimationUpdate166(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as TuxTextView).scrollX = animation.animatedValue as Int
}

/**
 * Skips the frame when the params are null or already hold this height, so frames that repeat the
 * same Int do not request another layout.
 */
private fun onAnimationUpdate167(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val height = animation.animatedValue as Int
    val layoutParams = (listener.target as View).layoutParams
    if (layoutParams != null && layoutParams.height != height) {
        layoutParams.height = height
        (listener.target as View).requestLayout()
    }
}

/**
 * A non-Float value gives 0 on both axes, shrinking the view to nothing.
 */
private fun onAnimationUpdate168(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setScaleX(listener.target as View, animation.animatedValue as? Float ?: 0f)
    ViewUtils.setScaleY(listener.target as View, animation.animatedValue as? Float ?: 0f)
}

/**
 * Sets the top margin of the first child. With no children, getChildAt(0) returns null and reading
 * its params throws. Type 170 runs the same code.
 */
private fun onAnimationUpdate169(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as ViewGroup).getChildAt(0).let {
        (it.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
            lp.topMargin = animation.animatedValue as Int
            ViewUtils.setLayoutParams(it, lp)
        }
    }
}

private fun onAnimationUpdate170(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as ViewGroup).getChildAt(0).let {
        (it.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
            lp.topMargin = animation.animatedValue as Int
            ViewUtils.setLayoutParams(it, lp)
        }
    }
}

/**
 * Fades in while rising from 40 dp below. Value 0 gives a 40 dp offset and alpha 0, 0.5 gives 20
 * dp and 0.5, and 1 gives 0 and 1. A non-Float value jumps to the end state.
 */
private fun onAnimationUpdate171(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    val floatValue = if (value is Float) value else 1f
    val offsetDp = 40.0 - floatValue * 40.0
    ViewUtils.setFrameAlpha(listener.target as FrameLayout, floatValue)
    ViewUtils.setFrameTranslationY(listener.target as FrameLayout, DensityUtils.dpToPx(offsetDp))
}

/**
 * Reverse of type 171: the offset grows to 40 dp as the alpha falls to 0. A non-Float value counts
 * as 1, so the view ends faded and 40 dp down.
 */
private fun onAnimationUpdate172(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    val floatValue = if (value is Float) value else 1f
    val offsetDp = floatValue * 40.0
    ViewUtils.setFrameAlpha(listener.target as FrameLayout, 1.0f - floatValue)
    ViewUtils.setFrameTranslationY(listener.target as FrameLayout, DensityUtils.dpToPx(offsetDp))
}

/**
 * Progress is stored before invalidate so that the redraw uses it.
 */
private fun onAnimationUpdate173(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as RingProgressView2).progress = animation.animatedValue as Float
    (listener.target as RingProgressView2).invalidate()
}

/**
 * A non-Int value becomes 0. The progress bar and the text receive the same number.
 */
private fun onAnimationUpdate174(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val animatedValue = animation.animatedValue
    val progress = if (animatedValue is Int) animatedValue else 0
    (listener.target as TakoVideoGenProgressAssem).updateProgressBar(progress)
    (listener.target as TakoVideoGenProgressAssem).updateProgressText(progress)
}

/**
 * Int height; the params are assumed non-null.
 */
private fun onAnimationUpdate175(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    (listener.target as View).let {
        it.layoutParams.let { lp ->
            lp.height = animation.animatedValue as Int
            ViewUtils.setLayoutParams(it, lp)
        }
    }
}

/**
 * Same code as type 35.
 */
private fun onAnimationUpdate176(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue
    if (value is Float) {
        ViewUtils.setPreviewAlpha(value, (listener.target as PreviewVideoScene).getPreviewView())
    }
}

/**
 * Scales only vertically and leaves scaleX as it was. Type 178 runs the same code.
 */
private fun onAnimationUpdate177(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setScaleY(listener.target as View, animation.animatedValue as Float)
}

private fun onAnimationUpdate178(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    ViewUtils.setScaleY(listener.target as View, animation.animatedValue as Float)
}

/**
 * Slides down by the converted 44 times the value while fading out: value 0.5 gives half that
 * offset and alpha 0.5.
 */
private fun onAnimationUpdate179(listener: DispatchingAnimatorUpdateListener, animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    ViewUtils.setTranslationY(listener.target as View, DimenUtils.toPx(DpConverter.toDp(44)) * value)
    ViewUtils.setAlpha(listener.target as View, 1.0F - value)
}
