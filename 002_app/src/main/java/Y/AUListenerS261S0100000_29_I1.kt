/*
 * Drives many unrelated animations through one AnimatorUpdateListener. Each instance holds an
 * untyped target and a classId, and on every frame onAnimationUpdate casts the target to the type
 * that classId implies and pushes the animator's current value or fraction into it. The caller
 * must pair each classId with a target of the matching type and an animator that yields the
 * matching value type. Branches that cast with "as" throw ClassCastException on the first frame
 * when these don't match. Branches that test with "is" skip the frame or fall back to zero. A
 * classId with no branch does nothing.
 */
package Y

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.groupshot.vh.AIGroupShotCardReusedUISlot
import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem
import com.ss.android.ugc.aweme.minis.feed.instantplay.vh.MiniGameInstantPlayContentAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareDMAssem
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostSharePanel
import kotlin.jvm.internal.AwS29S0001000_29_I1
import ui.AlphaHelper
import app.ui.AnchorContainer
import app.ui.AnimationController4
import app.ui.CardAnimHolder
import app.ui.CommentActionViewHolder
import app.ui.ContactViewHolder2
import ui.DimenUtils
import app.ui.DpConverter
import ui.ExpandHolder
import ui.FadeHolder
import app.ui.ItemContainerView2
import app.ui.LoadingDrawable
import app.ui.MarqueeController
import app.ui.MathUtils2
import app.ui.OperationBannerView
import app.ui.PanelWindowAnimator
import app.ui.RankChangeAnimator
import ui.RatioView
import app.ui.RtlUtils
import ui.SlideHolder
import app.ui.StringResolver3
import ui.TextCollapseHolder
import ui.TranslationHelper
import ui.ViewUtils
import ui.ViewUtils2

/** Shared update listener; [classId] selects which animation behaviour is applied to [target]. */
open class AUListenerS261S0100000_29_I1(@JvmField var target: Any?, @JvmField val classId: Int) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * The unchecked cast being silenced is the function-type cast in branch 3, which the JVM
     * cannot verify at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // classId is a val and is checked on every frame. target is a public var, so it can be
        // replaced between frames, but the new object must still suit the same branch.
        when (this.classId) {
            // The value must be an Int, as from ValueAnimator.ofInt. invalidateSelf comes after
            // the alpha is stored so that the next draw uses the new alpha.
            0 -> {
                (this.target as LoadingDrawable).currentAlpha = valueAnimator.animatedValue as Int
                (this.target as LoadingDrawable).invalidateSelf()
            }
            // Drawable.setAlpha expects 0 to 255, so the animator should run over that integer
            // range.
            1 -> {
                (this.target as Drawable).setAlpha(valueAnimator.animatedValue as Int)
            }
            // A non-Float value is ignored here rather than thrown, so the ratio keeps its last
            // value.
            2 -> {
                val animatedValue = valueAnimator.animatedValue
                if (animatedValue is Float) {
                    (this.target as RatioView).setCurrentRatio(animatedValue)
                }
            }
            // The animated value is passed through untouched, whatever its type. The cast is
            // unchecked, so a wrong parameter type fails only inside the invoked function.
            3 -> {
                (this.target as (Any?) -> Any?).invoke(valueAnimator.animatedValue)
            }
            // A null petView skips the frame. A non-Float value becomes 0f, which puts the view
            // back at zero horizontal translation.
            4 -> {
                val view = (this.target as StreakPetWidgetAssem).petView
                if (view != null) {
                    val animatedValue = valueAnimator.animatedValue
                    val floatValue = if (animatedValue is Float) animatedValue else 0.0f
                    ViewUtils2.ensureNotNull(view)
                    view.setTranslationX(floatValue)
                }
            }
            // This branch has exactly the same effect as branch 4.
            5 -> {
                val view2 = (this.target as StreakPetWidgetAssem).petView
                if (view2 != null) {
                    val animatedValue = valueAnimator.animatedValue
                    val floatValue2 = if (animatedValue is Float) animatedValue else 0.0f
                    ViewUtils2.ensureNotNull(view2)
                    view2.setTranslationX(floatValue2)
                }
            }
            // The value must be an Int, and it is handed as-is to applyOffset.
            6 -> {
                (this.target as AnchorContainer).applyOffset(valueAnimator.animatedValue as Int)
            }
            // The clamp keeps progress within 0 to 1 even when an overshooting interpolator emits
            // values past the end; for example, 1.08 is stored as 1.0 and -0.05 as 0.0.
            7 -> {
                (this.target as OperationBannerView).progress = MathUtils2.clamp(valueAnimator.animatedValue as Float, 0.0f, 1.0f)
                (this.target as OperationBannerView).invalidateAll()
            }
            // This branch is identical to branch 7.
            8 -> {
                (this.target as OperationBannerView).progress = MathUtils2.clamp(valueAnimator.animatedValue as Float, 0.0f, 1.0f)
                (this.target as OperationBannerView).invalidateAll()
            }
            // This branch reads animatedFraction, not animatedValue, so the animator's own value
            // range is ignored and only elapsed progress matters.
            9 -> {
                val itemContainerView2 = this.target as ItemContainerView2
                // Height phase covers fractions 0 to 0.75, and the factor 4/3 makes it reach the
                // full 40dp at 0.75; for example, at 0.375 the height is half of 40dp. Past 0.75
                // the height keeps its last value.
                if (valueAnimator.animatedFraction <= 0.75f) {
                    itemContainerView2.draftSubmissionItemList.layoutParams.height =
                        (valueAnimator.animatedFraction * DimenUtils.toPixels(DpConverter.fromDp(40)) * 4 / 3).toInt()
                }
                // Scale phase covers fractions 0.25 to 1, running from 0 to 1; for example, at
                // 0.625 the scale is 0.375 × 4/3 = 0.5. Between 0.25 and 0.75 the height and the
                // scale change together.
                if (valueAnimator.animatedFraction > 0.25f) {
                    ViewUtils.setScaleBoth(itemContainerView2.draftSubmissionItemList, (valueAnimator.animatedFraction - 0.25f) * 4 / 3)
                    // The value 0 is View.VISIBLE, set again on each frame once the scale phase
                    // has begun.
                    ViewUtils.setVisibility(itemContainerView2.draftSubmissionItemList, 0)
                }
                // The height was written straight into the existing layoutParams without calling
                // setLayoutParams, so without this request the new height would not take effect.
                itemContainerView2.draftSubmissionItemList.requestLayout()
            }
            10 -> {
                // When the panel has no recyclerView the frame is skipped. Otherwise the Int value
                // becomes the bottom padding.
                val recyclerView = (this.target as RepostSharePanel).recyclerView
                if (recyclerView != null) {
                    RtlUtils.applyPadding(recyclerView, 0, 0, 0, valueAnimator.animatedValue as Int, false, 16)
                }
            }
            11 -> {
                // The value is applied as the alpha of the activity window's decor background, so
                // it should stay within 0 to 255.
                val intValue = valueAnimator.animatedValue as Int
                (this.target as PanelWindowAnimator).activity.window.decorView.background.setAlpha(intValue)
            }
            12 -> {
                val animatedValue2 = valueAnimator.animatedValue
                // Values that are not Int are ignored. refresh runs after currentIndex is stored
                // so that the controller redraws with the new index.
                if (animatedValue2 is Int) {
                    val animationController4 = this.target as AnimationController4
                    animationController4.currentIndex = animatedValue2
                    animationController4.refresh()
                }
            }
            13 -> {
                val contactViewHolder2 = this.target as ContactViewHolder2
                // This return leaves onAnimationUpdate entirely, so nothing else runs for this
                // frame.
                val contentView = contactViewHolder2.contentView ?: return
                val intValue2 = valueAnimator.animatedValue as Int
                // The content view's layoutParams must be MarginLayoutParams, or this cast throws.
                val marginLayoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
                // Only the left margin follows the animation; the top, right and bottom margins
                // are copied from the current params.
                marginLayoutParams.setMargins(intValue2, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
                ViewUtils.setLayoutParams(contentView, marginLayoutParams)
            }
            // This branch is identical to branch 13.
            14 -> {
                val contactViewHolder22 = this.target as ContactViewHolder2
                val contentView2 = contactViewHolder22.contentView ?: return
                val intValue3 = valueAnimator.animatedValue as Int
                val marginLayoutParams2 = contentView2.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams2.setMargins(intValue3, marginLayoutParams2.topMargin, marginLayoutParams2.rightMargin, marginLayoutParams2.bottomMargin)
                ViewUtils.setLayoutParams(contentView2, marginLayoutParams2)
            }
            // Scrolls the TextView's content horizontally by an Int pixel value; the view's own
            // position stays the same.
            15 -> {
                (this.target as TextView).setScrollX(valueAnimator.animatedValue as Int)
            }
            16 -> {
                ViewUtils.setAlpha((this.target as CardAnimHolder).titleView, valueAnimator.animatedValue as Float)
            }
            // Scrolls the marquee's scrollView horizontally by an Int pixel value.
            17 -> {
                (this.target as MarqueeController).scrollView.setScrollX(valueAnimator.animatedValue as Int)
            }
            18 -> {
                ViewUtils.setTranslationX((this.target as CardAnimHolder).subtitleView, valueAnimator.animatedValue as Float)
            }
            // This helper takes the value first and the view second, the reverse of
            // setTranslationX.
            19 -> {
                ViewUtils.setTranslationY(valueAnimator.animatedValue as Float, (this.target as CardAnimHolder).labelView)
            }
            20 -> {
                ViewUtils.setTranslationX((this.target as RankChangeAnimator).iconView, valueAnimator.animatedValue as Float)
            }
            21 -> {
                ViewUtils.setRotation((this.target as RankChangeAnimator).titleView, valueAnimator.animatedValue as Float)
            }
            22 -> {
                ViewUtils.setAlpha((this.target as RankChangeAnimator).titleView, valueAnimator.animatedValue as Float)
            }
            23 -> {
                ViewUtils.setTranslationX((this.target as RankChangeAnimator).subtitleView, valueAnimator.animatedValue as Float)
            }
            24 -> {
                // applyAlpha also takes the value first and the view second.
                ViewUtils.applyAlpha(valueAnimator.animatedValue as Float, (this.target as RankChangeAnimator).labelView)
            }
            25 -> {
                ViewUtils.setTranslationY(valueAnimator.animatedValue as Float, (this.target as RankChangeAnimator).labelView)
            }
            26 -> {
                ViewUtils.setTranslationX((this.target as CardAnimHolder).iconView, valueAnimator.animatedValue as Float)
            }
            27 -> {
                (this.target as TextView).setScrollX(valueAnimator.animatedValue as Int)
            }
            // setCardBackgroundColor takes a packed ARGB Int. Plain ofInt interpolation between
            // two colors mixes their channels, so the animator needs an ARGB evaluator to produce
            // sensible in-between colors.
            28 -> {
                (this.target as RankChangeAnimator).cardView.setCardBackgroundColor(valueAnimator.animatedValue as Int)
            }
            // Slides the text up from one view-height below its place to its place. With a height
            // of 48px, a value of 0.5 gives a translation of 24px. A non-Float value counts as 0f,
            // which means fully offset.
            29 -> {
                val animatedValue3 = valueAnimator.animatedValue
                val floatValue3 = if (animatedValue3 is Float) animatedValue3 else 0.0f
                val textView = (this.target as TextCollapseHolder).textView
                ViewUtils.translateY(textView, textView.height * (1 - floatValue3))
            }
            // Both translations are measured in textView's height, so the two views move as one
            // column. With a height of 48px and a value of 0.25, the text sits at -12px and the
            // secondary view at 36px; at 1 they sit at -48px and 0.
            30 -> {
                val animatedValue4 = valueAnimator.animatedValue
                val floatValue4 = if (animatedValue4 is Float) animatedValue4 else 0.0f
                val textView2 = (this.target as TextCollapseHolder).textView
                ViewUtils.translateY(textView2, textView2.height * -floatValue4)
                val textCollapseHolder = this.target as TextCollapseHolder
                ViewUtils.translateY(textCollapseHolder.secondaryView, textCollapseHolder.textView.height * (1 - floatValue4))
            }
            // Only Float values apply, and the card is scaled equally on both axes.
            31 -> {
                val animatedValue5 = valueAnimator.animatedValue
                if (animatedValue5 is Float) {
                    val floatValue5: Float = animatedValue5
                    val cardView = (this.target as AIGroupShotCardReusedUISlot).getCardView()
                    ViewUtils2.ensureNotNull(cardView)
                    cardView.setScaleX(floatValue5)
                    val cardView2 = (this.target as AIGroupShotCardReusedUISlot).getCardView()
                    ViewUtils2.ensureNotNull(cardView2)
                    cardView2.setScaleY(floatValue5)
                }
            }
            // A non-Int value becomes 0. When petView is null the frame is skipped; otherwise the
            // value and the constant 5 are wrapped together and applied to petView.
            32 -> {
                val animatedValue6 = valueAnimator.animatedValue
                val intValue4 = if (animatedValue6 is Int) animatedValue6 else 0
                val petView = (this.target as StreakPetWidgetAssem).petView
                if (petView != null) {
                    StringResolver3.applyTo(petView, AwS29S0001000_29_I1(intValue4, 5))
                }
            }
            // This branch matches branch 32 except that the wrapped constant is 7.
            33 -> {
                val animatedValue7 = valueAnimator.animatedValue
                val intValue5 = if (animatedValue7 is Int) animatedValue7 else 0
                val petView2 = (this.target as StreakPetWidgetAssem).petView
                if (petView2 != null) {
                    StringResolver3.applyTo(petView2, AwS29S0001000_29_I1(intValue5, 7))
                }
            }
            34 -> {
                // The Float value becomes the layout weight of the LinearLayout.
                ViewUtils.setWeight(this.target as LinearLayout, valueAnimator.animatedValue as Float)
            }
            // The same value is always applied to the primary view, and to the secondary view only
            // when mirrored is true.
            35 -> {
                val floatValue6 = valueAnimator.animatedValue as Float
                TranslationHelper.apply((this.target as SlideHolder).primaryView, floatValue6)
                if ((this.target as SlideHolder).mirrored) {
                    TranslationHelper.apply((this.target as SlideHolder).secondaryView, floatValue6)
                }
            }
            // This branch is identical to branch 35.
            36 -> {
                val floatValue7 = valueAnimator.animatedValue as Float
                TranslationHelper.apply((this.target as SlideHolder).primaryView, floatValue7)
                if ((this.target as SlideHolder).mirrored) {
                    TranslationHelper.apply((this.target as SlideHolder).secondaryView, floatValue7)
                }
            }
            37 -> {
                val floatValue8 = valueAnimator.animatedValue as Float
                AlphaHelper.apply((this.target as FadeHolder).primaryView, floatValue8)
                if ((this.target as FadeHolder).mirrored) {
                    AlphaHelper.apply((this.target as FadeHolder).secondaryView, 1.0f)
                }
            }
            // When mirrored is true, both views fade by the same amount.
            38 -> {
                val floatValue9 = valueAnimator.animatedValue as Float
                AlphaHelper.apply((this.target as FadeHolder).primaryView, floatValue9)
                if ((this.target as FadeHolder).mirrored) {
                    AlphaHelper.apply((this.target as FadeHolder).secondaryView, floatValue9)
                }
            }
            39 -> {
                val animatedValue8 = valueAnimator.animatedValue
                // Values that are not Int are ignored, and so is a null shareGroup. Otherwise the
                // value becomes the bottom padding.
                if (animatedValue8 is Int) {
                    val shareGroup = (this.target as MixStudioShareDMAssem).shareGroup
                    if (shareGroup != null) {
                        RtlUtils.applyPadding(shareGroup, 0, 0, 0, animatedValue8, false, 16)
                    }
                }
            }
            40 -> {
                // The animator must carry PropertyValuesHolders named "scaleX" and "scaleY".
                // getAnimatedValue returns null for a missing name, and the Float cast then
                // throws.
                ViewUtils.setScaleX((this.target as CommentActionViewHolder).scaleTarget(), valueAnimator.getAnimatedValue("scaleX") as Float)
                ViewUtils.setScaleY((this.target as CommentActionViewHolder).scaleTarget(), valueAnimator.getAnimatedValue("scaleY") as Float)
            }
            41 -> {
                (this.target as MiniGameInstantPlayContentAssem).setClickListeners(valueAnimator.animatedValue as Int)
            }
            42 -> {
                val viewGroup = (this.target as ExpandHolder).container
                val layoutParams = viewGroup.layoutParams
                // The value must be an Int in pixels; it becomes the container's height.
                layoutParams.height = valueAnimator.animatedValue as Int
                // Unlike setTranslationX, this helper takes the params first and the view second.
                ViewUtils.applyLayoutParams(layoutParams, viewGroup)
            }
            else -> return
        }
    }
}
