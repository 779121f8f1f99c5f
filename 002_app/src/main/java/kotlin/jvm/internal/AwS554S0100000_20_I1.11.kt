/*
 * Bundles many small one-argument handlers that share one captured value, the field l0, and each
 * handler casts it to the type it needs: a carousel host, a sticker fragment, a slide slot, a
 * presenter, a Boolean, a map, a Bundle or an Int. Each handler is a static companion function
 * that receives the instance and the call argument and also casts that argument, so a mismatched
 * type fails with a ClassCastException. Several handlers recompute bottom margins from
 * ExposureCounter.currentOffset() and write them only when they differ from a margin cached on the
 * host. Others copy immutable state objects with the captured value, run expand and collapse
 * animations, pick effects in the carousel or rank filter beans. invoke$493 creates a new instance
 * that carries a MotionEvent and the number 491, which matches invoke$491, the handler that
 * forwards that event to a RetakeTimeSpeedController.
 */
package kotlin.jvm.internal

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.anim.CallbackAnimatorListener
import app.anim.CallbackUpdateListener
import app.ui.CarouselCallbacks
import app.ui.CarouselPresenter
import app.ui.CircleHost
import app.ui.ColorGradientComponent
import app.ui.ComponentRegistry2
import app.ui.ComponentRegistry4
import app.ui.ControlProgressChecker
import app.ui.DimenUtils
import app.ui.DirectEffect
import app.ui.DpConverter
import app.ui.EffectExtractor
import app.ui.EffectLogger
import app.ui.ExposureCounter
import app.ui.InterpolatorFactory
import app.ui.LambdaBase
import app.ui.LayoutParamsHook
import app.ui.OnShowAction
import app.ui.RetakeTimeSpeedController
import app.ui.SlideSlot
import app.ui.SlotCallbacks
import app.ui.StickerAddFragment
import app.ui.StickerIconFragment
import app.ui.StringBuilderUtils
import app.ui.ToggleState
import app.ui.ToolbarState2
import app.ui.ValueHolder2
import app.ui.ValueTriple
import app.ui.ViewSetters
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import online.lihon.tiktok.R

/**
 * Implements Function1 over Any? in both positions, so nothing is type-checked at the call site
 * and every handler must cast its own input and result.
 */
open class AwS554S0100000_20_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * Holds the captured value that each handler casts, and stays null unless it is assigned, so
     * handlers that cast it to a non-null type need it set before they are invoked.
     */
    @JvmField
    var l0: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$480`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // The margin is the current offset plus 35 plus half of (110 − 84), which centres an
            // 84-sized item in a 110-sized band; if dp(n) returned n, an offset of 100 would give
            // 100 + 35 + 13 = 148.
            val l0 = i1.l0 as CircleHost
            val f1 = ExposureCounter.currentOffset().toFloat()
            val i2 = (f1 + DpConverter.dp(35) + (DpConverter.dp(110) - DpConverter.dp(84)) / 2).toInt()
            // The cached bottomMargin is updated before the layout params, so a repeated call with
            // the same offset logs nothing and triggers no layout work.
            if (i2 != l0.bottomMargin) {
                EffectLogger.log("CameraEffectCarouselScene",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("new bottom margin: ").append(i2)))
                l0.bottomMargin = i2
                val layoutParams = l0.getBottomContainer().layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = i2
                ViewUtils.setBottomContainerLayoutParams(l0.getBottomContainer(), layoutParams)
            }
            // The record centre margin adds dpToPx(dp(35)) to the offset and has no centring term,
            // so it follows its own cache, recordCenterBottomMargin, separately from the first
            // margin.
            val i4 = ExposureCounter.currentOffset() + DimenUtils.dpToPx(DpConverter.dp(35))
            if (i4 != l0.recordCenterBottomMargin) {
                EffectLogger.log("CameraEffectCarouselScene",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("new record center container bottom margin: ").append(i4)))
                l0.recordCenterBottomMargin = i4
                val layoutParams = l0.getRecordContainer().layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = i4
                ViewUtils.setRecordContainerLayoutParams(l0.getRecordContainer(), layoutParams)
                // The record button gets the same bottom margin as its container, and
                // LayoutParamsHook.beforeSet runs before the params are assigned to it.
                val layoutParams1 = l0.getRecordButton().layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.bottomMargin = i4
                val view = l0.getRecordButton()
                LayoutParamsHook.beforeSet(view)
                view.layoutParams = layoutParams1
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$481`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // The start time is taken before the component is built, so the value passed to
            // afterInit also covers construction and registration.
            val startTime = SystemClock.uptimeMillis()
            val component = ColorGradientComponent(2, 3, 1)
            ComponentRegistry2.register(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$482`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // ToggleState's first slot holds showMoreHint and its second holds eventTrigger; this
            // handler replaces showMoreHint with a new holder of the captured Boolean and keeps
            // eventTrigger.
            val ad = o1 as ToggleState
            val xw = ValueHolder2(i1.l0 as Boolean)
            val z = ad.eventTrigger
            return ToggleState(xw, z)
        }

        @JvmStatic
        fun `invoke$483`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // Only contentContainerVisible changes; copy keeps every other field of the action.
            return (o1 as OnShowAction).copy(contentContainerVisible = ValueHolder2(i1.l0 as Boolean))
        }

        @JvmStatic
        fun `invoke$484`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val l0 = i1.l0 as StickerAddFragment
            // This uses the same offset-plus-fixed-amount pattern with 189 and moves only the
            // linear container, logging under the effect-bar tag.
            val i2 = ExposureCounter.currentOffset() + DimenUtils.dpToPx(DpConverter.dp(189))
            if (i2 != l0.bottomMargin) {
                EffectLogger.log("EffectBarWidgetScene",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("new bottom margin: ").append(i2)))
                l0.bottomMargin = i2
                val layoutParams = l0.getLinearContainer().layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = i2
                ViewUtils.setEffectBarLayoutParams(l0.getLinearContainer(), layoutParams)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$485`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // This is the mirror of invoke$482: it keeps showMoreHint and sets eventTrigger to the
            // captured Boolean.
            val ad = o1 as ToggleState
            val booleanValue = i1.l0 as Boolean
            val xw = ad.showMoreHint
            return ToggleState(xw, booleanValue)
        }

        @JvmStatic
        fun `invoke$486`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // The pair is (topOffset, isSynchronous), and a topOffset of −1 skips all layout
            // changes.
            val pair = o1 as Pair<*, *>
            val l0 = i1.l0 as CircleHost
            val topOffset = (pair.first as Number).toInt()
            val isSynchronous = pair.second as Boolean

            if (topOffset != -1) {
                // The centring term uses a 110 band when synchronous and a 120 band otherwise; if
                // dp(n) returned n, a topOffset of 200 would give 213 or 218.
                val bottomOffset = ((DpConverter.dp(if (isSynchronous) 110 else 120) - DpConverter.dp(84)) / 2).toInt() + topOffset
                if (bottomOffset != l0.bottomMargin) {
                    EffectLogger.log("CameraEffectCarouselScene",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("new bottom margin: ").append(bottomOffset)))
                    l0.bottomMargin = bottomOffset
                    val layoutParams = l0.getBottomContainer().layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = bottomOffset
                    ViewUtils.setBottomContainerLayoutParams(l0.getBottomContainer(), layoutParams)
                }
                // The cache stores topOffset alone, without the 5-dp extra, so a call that changes
                // only isSynchronous with the same topOffset does not reapply the record margins.
                if (topOffset != l0.recordCenterBottomMargin) {
                    EffectLogger.log("CameraEffectCarouselScene",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("new record center container bottom margin: ").append(topOffset)))
                    l0.recordCenterBottomMargin = topOffset
                    val extraMargin = DimenUtils.dpToPx(DpConverter.dp(5))
                    val layoutParams = l0.getRecordContainer().layoutParams as ViewGroup.MarginLayoutParams
                    // The container and the button get the same value: topOffset when synchronous,
                    // and topOffset plus 5 dp converted to pixels otherwise.
                    layoutParams.bottomMargin = if (isSynchronous) topOffset else topOffset + extraMargin
                    ViewUtils.setRecordContainerLayoutParams(l0.getRecordContainer(), layoutParams)
                    val layoutParams1 = l0.getRecordButton().layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams1.bottomMargin = if (!isSynchronous) topOffset + extraMargin else topOffset
                    val view = l0.getRecordButton()
                    LayoutParamsHook.beforeSet(view)
                    view.layoutParams = layoutParams1
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$487`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // The safe call makes this a no-op while the slot has no text view.
            val text = o1 as String
            (i1.l0 as SlideSlot).textView?.text = text
            return Unit
        }

        @JvmStatic
        fun `invoke$488`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val l0 = i1.l0 as StickerIconFragment
            // Icon and label share one margin, the offset plus dpToPx(dp(60)), cached as
            // bottomMargin; reading the lazy values creates both views if they do not exist yet.
            val i2 = ExposureCounter.currentOffset() + DimenUtils.dpToPx(DpConverter.dp(60))
            if (i2 != l0.bottomMargin) {
                l0.bottomMargin = i2
                // The icon's margin goes through ViewUtils.setIconLayoutParams, while the label is
                // set directly after LayoutParamsHook.beforeSet.
                val layoutParams = (l0.iconViewLazy.value as View).layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = i2
                ViewUtils.setIconLayoutParams(l0.iconViewLazy.value as TuxIconView, layoutParams)
                val layoutParams1 = (l0.labelLazy.value as View).layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.bottomMargin = i2
                val value = l0.labelLazy.value as View
                LayoutParamsHook.beforeSet(value)
                value.layoutParams = layoutParams1
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$489`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // True shows the label and hides the icon, and false does the reverse; 0 is
            // View.VISIBLE.
            if (o1 as Boolean) {
                ViewSetters.hide((i1.l0 as StickerIconFragment).iconViewLazy.value as View)
                ViewUtils.setVisibility(0, (i1.l0 as StickerIconFragment).labelLazy.value as View)
            } else {
                ViewUtils.setVisibility(0, (i1.l0 as StickerIconFragment).iconViewLazy.value as View)
                ViewSetters.hide((i1.l0 as StickerIconFragment).labelLazy.value as View)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$49`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // The result is −1 when the map has an entry for the bean id whose first value is
            // true, and 1 otherwise, including a missing id; 0 is never returned.
            val bean = o1 as FilterBean
            val filterMap = (i1.l0 as Map<*, *>)[bean.id] as Pair<*, *>?
            return if (filterMap != null && filterMap.first as Boolean) -1 else 1
        }

        @JvmStatic
        fun `invoke$490`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // The triple is (position, shouldApply, byUser), and an empty slot at that position
            // makes this a no-op.
            val triple = o1 as ValueTriple<*, *, *>
            val position = (triple.first as Number).toInt()
            val shouldApply = triple.second as Boolean
            val byUser = triple.third as Boolean

            val effect = (i1.l0 as CircleHost).getEffectList().getItem(position)
            if (effect != null) {
                val l0 = i1.l0 as CircleHost
                EffectLogger.log("CameraEffectCarouselScene",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("SelectEffect externally: position: ").append(position)
                        .append(", effect: ").append(EffectExtractor.extract(effect).getName())
                        .append(", shouldApply: ").append(shouldApply)))
                // The third argument is true only for position 0.
                l0.selectEffect(position, effect, position == 0, shouldApply, byUser)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$491`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            (o1 as RetakeTimeSpeedController).onTimelineTouch(i1.l0 as MotionEvent)
            return Unit
        }

        @JvmStatic
        fun `invoke$492`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // The pair is (expand, animated), and the expanded flag is stored before either path
            // runs.
            val pair = o1 as Pair<*, *>
            val expand = pair.first as Boolean
            val animated = pair.second as Boolean
            val l0 = i1.l0 as SlideSlot
            l0.expanded = expand
            // Without animation the visibility switches at once, and onExpandChanged fires even
            // when the slot view is null.
            if (!animated) {
                val slotView = l0.getSlotView()
                slotView?.let {
                    ViewUtils.setVisibilityGone(if (expand) View.VISIBLE else View.GONE, it)
                }
                (l0.getHost() as SlotCallbacks).onExpandChanged.invoke(expand)
            } else {
                // With animation, a null slot view means nothing happens beyond the stored flag,
                // and onExpandChanged is not called here.
                val slotView = l0.getSlotView()
                slotView?.let {
                    val l0 = i1.l0 as SlideSlot
                    EffectLogger.log("CameraEffectCarouselBottomFuncComponentScene",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showWithAnim expand: ").append(expand)))
                    // Cancelling the running set first stops two opposite animations on the same
                    // view from overlapping.
                    l0.animatorSet?.cancel()
                    val animatorSet = if (l0.useV1Animation()) {
                            EffectLogger.log("CameraEffectCarouselBottomFuncComponentScene",
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showWithAnimV1 expand: ").append(expand)))
                            // The pivot sits at the top edge, 16 dp left of the horizontal screen
                            // centre, so scaling grows from that point.
                            it.pivotX = ScreenUtils.getScreenWidth(l0.getSceneContext()).toFloat() / 2 - DpConverter.dp(16).toFloat()
                            it.pivotY = 0F
                            // Expanding runs scale 0.5→1 and alpha 0→1, collapsing runs the
                            // reverse, all over 300 ms with their own interpolator instances.
                            val setScaleX = ObjectAnimator.ofFloat(it, "scaleX", if (expand) 0.5f else 1f, if (expand) 1f else 0.5f)

                            setScaleX.duration = 300
                            setScaleX.interpolator = InterpolatorFactory.create()
                            val setScaleY = ObjectAnimator.ofFloat(it, "scaleY", if (expand) 0.5f else 1f, if (expand) 1f else 0.5f)
                            setScaleY.duration = 300
                            setScaleY.interpolator = InterpolatorFactory.create()
                            val setAlpha = ObjectAnimator.ofFloat(it, "alpha", if (expand) 0f else 1f, if (expand) 1f else 0f)
                            setAlpha.duration = 300
                            setAlpha.interpolator = InterpolatorFactory.create()
                            AnimatorSet().apply { playTogether(setScaleX, setScaleY, setAlpha) }
                        } else if (l0.useV2Animation()) {
                            EffectLogger.log("CameraEffectCarouselBottomFuncComponentScene",
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showWithAnimV2 expand: ").append(expand)))
                            // The V2 style fades only, and it attaches an update listener built
                            // with the view and the code 6.
                            val setAlpha = ObjectAnimator.ofFloat(it, "alpha", if (expand) 0f else 1f, if (expand) 1f else 0f)
                            setAlpha.duration = 300
                            setAlpha.interpolator = InterpolatorFactory.create()
                            setAlpha.addUpdateListener(CallbackUpdateListener(it, 6))
                            AnimatorSet().apply { playTogether(setAlpha) }
                        } else {
                            // When neither style applies, the set is empty, but the same end
                            // listener is still attached and the set is started, so every branch
                            // follows one path.
                            AnimatorSet()
                        }
                    animatorSet.addListener(CallbackAnimatorListener(expand, l0, 0))
                    animatorSet.start()
                    // The set is stored so that the next call can cancel it.
                    l0.animatorSet = animatorSet
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$493`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val event = o1 as MotionEvent
            // When the progress check passes, a new instance carrying the event with code 491 is
            // bound for RetakeTimeSpeedController; otherwise the event goes straight to the player
            // controller, if there is one.
            if (ControlProgressChecker.check((i1.l0 as CarouselPresenter).controlProgressConfig)) {
                val container = (i1.l0 as CarouselPresenter).diContainer.resolve(ComponentRegistry4::class.java, null)
                container.bind(RetakeTimeSpeedController::class.java, AwS554S0100000_20_I1(event, 491))
            } else {
                val playerController = (i1.l0 as CarouselPresenter).playerController
                playerController?.onTimelineTouch(event)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$494`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            (i1.l0 as CircleHost).selectEffect((o1 as Number).toInt(), DirectEffect, true, true, true)
            return Unit
        }

        @JvmStatic
        fun `invoke$495`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            (i1.l0 as CarouselPresenter).isFirstShow = o1 as Boolean
            return Unit
        }

        @JvmStatic
        fun `invoke$496`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val booleanValue = o1 as Boolean
            (i1.l0 as SlideSlot).iconView?.let {
                // An active icon is fully opaque and an inactive one uses 0.4 alpha; the flag is
                // stored even when there is no icon view.
                ViewUtils.setAlpha(it, if (booleanValue) 1f else 0.4f)
            }
            (i1.l0 as SlideSlot).iconActive = booleanValue
            return Unit
        }

        @JvmStatic
        fun `invoke$497`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // Only positive positions are handled, and 0 or negative returns false without
            // logging.
            val position = (o1 as Number).toInt()
            if (position > 0) {
                EffectLogger.log("CameraEffectCarouselScene",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Found target snap position: ").append(position)))

                val effect = (i1.l0 as CircleHost).getEffectList().getItem(position)
                if (effect != null) {
                    val l0 = i1.l0 as CircleHost
                    // Landing on a DirectEffect redirects selection to the item before it
                    // (position 3 selects item 2) and returns true, even if that item is absent.
                    if (effect is DirectEffect) {
                        val previousPosition = position - 1
                        val previousEffect = l0.getEffectList().getItem(previousPosition)
                        if (previousEffect != null) {
                            l0.selectEffect(previousPosition, previousEffect, true, true, true)
                            (l0.getCallbacks() as CarouselCallbacks).onItemSelected.invoke(previousEffect, previousPosition)
                        }
                        return true
                    } else {
                        (l0.getCallbacks() as CarouselCallbacks).onItemSelected.invoke(effect, position)
                    }
                    return false
                }
            }
            return false
        }

        @JvmStatic
        fun `invoke$498`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val state = o1 as ToolbarState2
            // Only a captured 0 gives false; null or any other Int gives true.
            val l0 = i1.l0 as Int?
            return state.copy(isRunningState = l0 == null || l0 != 0)
        }

        @JvmStatic
        fun `invoke$499`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // Only sectionState changes, and it is wrapped in a new ValueHolder2 around the
            // captured triple.
            return (o1 as OnShowAction).copy(sectionState = ValueHolder2(i1.l0 as ValueTriple<*, *, *>))
        }

        @JvmStatic
        fun `invoke$5`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // A null Bundle gives null, and the argument must be the String key.
            return (i1.l0 as Bundle?)?.getString(o1 as String)
        }

        @JvmStatic
        fun `invoke$50`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            // The same −1/1 rule as invoke$49, but it reads the second value of the pair.
            val bean = o1 as FilterBean
            val filterMap = (i1.l0 as Map<*, *>)[bean.id] as Pair<*, *>?
            return if (filterMap != null && filterMap.second as Boolean) -1 else 1
        }

        @JvmStatic
        fun `invoke$500`(i1: AwS554S0100000_20_I1, o1: Any?): Any? {
            val isFavorite = o1 as Boolean
            val l0 = i1.l0 as SlideSlot
            // The animated style applies only when favourite animation is enabled and the icon is
            // not in the default style; otherwise the filled and outline bookmark icons are used.
            if (l0.favoriteAnimEnabled && !l0.isDefaultIconStyle()) {
                val l01 = i1.l0 as SlideSlot
                if (isFavorite) {
                    l01.iconView?.LIZ()
                    l01.iconView?.setIconRes(R.drawable.c79)
                } else {
                    // Unfavouriting in the animated style resets the tint before swapping the
                    // drawable; favouriting calls LIZ() first.
                    l01.iconView?.setTintColor(-1)
                    l01.iconView?.setIconRes(R.drawable.c7_)
                }
            } else if (isFavorite) {
                (i1.l0 as SlideSlot).iconView?.setIconRes(R.raw.icon_bookmark_fill)
            } else {
                (i1.l0 as SlideSlot).iconView?.setIconRes(R.raw.icon_bookmark)
            }
            return Unit
        }
    }
}
