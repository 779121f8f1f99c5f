/*
 * Pushes each frame of a ValueAnimator into one UI target. The listener is built with an untyped
 * target object and an integer selector. On every callback, the branch for that selector casts the
 * target to the type it expects. It then reads either getAnimatedValue (Float, Int, IntArray or
 * Pair) or getAnimatedFraction and writes it as scale, alpha, translation, colour, size, margin,
 * progress or scroll offset. Nothing is kept between frames except the two constructor fields, and
 * `$lambda` is a var, so the target can be replaced between frames. The animator's value type must
 * match what the branch casts to, because an unchecked `as` throws ClassCastException on a
 * mismatch.
 */
package Y

import android.animation.ValueAnimator
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ActionController2
import app.ui.AnchorAnimHost
import app.ui.AnchorProductAnimHost
import app.ui.AnimatedScaleView
import app.ui.AppBarLayoutHost
import app.ui.ColorBackgroundView
import app.ui.CountdownButton
import app.ui.CustomValueTransition
import app.ui.CutAvatarView
import app.ui.CutMusicIndicatorView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EditPreviewHolder
import app.ui.ExpandableView3
import app.ui.FooterView
import app.ui.LayoutFrameHolder
import app.ui.MarginHolder2
import app.ui.MotionEventFactory
import app.ui.PostModeEnterPresenter
import app.ui.RoundedOutlineProvider2
import app.ui.ScrollContainerHolder
import app.ui.ShimmerView3
import app.ui.SlidingView
import app.ui.TitleHolder
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.WaveAnimationView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowGuideButtonWidget
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailBottomAreaAssem
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule
import com.ss.android.ugc.aweme.story.feed.immersive.abroll.StoryAbRollProgressButton
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent

// Shared animator update listener: `$id` selects which update is applied to the captured `$lambda`.
class AUListenerS258S0100000_26_I1(@JvmField var `$lambda`:kotlin.Any?, @JvmField val `$id`:kotlin.Int) :
        ValueAnimator.AnimatorUpdateListener {
  /**
   * Runs once per animation frame. The `when` has no else branch, so an id outside 0..65 matches
   * nothing and the frame is silently ignored.
   */
  override fun onAnimationUpdate(it:ValueAnimator): Unit {
    when(`$id`) {
      // Ids 0 and 1 run identical code. The one Float value goes to both axes, so the layout
      // scales uniformly.
      0 -> {
        val alpha = it.getAnimatedValue() as Float
        val me1 = `$lambda` as ConstraintLayout
        ViewUtils.setLayoutScaleX(me1,alpha)
        ViewUtils.setLayoutScaleY(me1,alpha)
      }
      1 -> {
        val alpha = it.getAnimatedValue() as Float
        val me1 = `$lambda` as ConstraintLayout
        ViewUtils.setLayoutScaleX(me1,alpha)
        ViewUtils.setLayoutScaleY(me1,alpha)
      }
      2 -> {
        val scale = it.getAnimatedValue() as Float
        // getChildAt returns null when the container has too few children, so the null check skips
        // the frame rather than failing. Id 2 drives child 0 and id 3 drives child 1.
        val layout = (`$lambda` as WaveAnimationView).getWaveAnimationContainerFromXml().getChildAt(0)
        if (layout != null) ViewUtils.setViewScale(layout,scale)
      }
      3 -> {
        val scale = it.getAnimatedValue() as Float
        val layout = (`$lambda` as WaveAnimationView).getWaveAnimationContainerFromXml().getChildAt(1)
        if (layout != null) ViewUtils.setViewScale(layout,scale)
      }
      4 -> {
        val f = it.getAnimatedValue() as Float
        val livePreviewFollowGuideButtonWidget = `$lambda` as LivePreviewFollowGuideButtonWidget
        // The base is half the parent's width, using integer division. For example, a parent 301
        // px wide gives i = 150.
        val i = ((livePreviewFollowGuideButtonWidget.getFollowButton().getParent() as View).getWidth() /
            2)
        val layoutParams = livePreviewFollowGuideButtonWidget.getFollowButton().getLayoutParams()
        // Width grows from half to full parent width as f goes from 0 to 1. With i = 150 and f =
        // 0.5, the width is 150 + 75 = 225, and toInt truncates any fraction.
        layoutParams.width = (i + (f * i)).toInt()
        livePreviewFollowGuideButtonWidget.getFollowButton().requestLayout()
      }
      5 -> {
        val animatorHost = `$lambda` as AnchorAnimHost
        // The pivot is reset to the bottom-left corner (x 0, y equal to the current height) on
        // every frame, so it follows height changes.
        animatorHost.setPivotX(0.0f)
        animatorHost.setPivotY(animatorHost.getHeight().toFloat())
        val intValue = it.getAnimatedValue() as Int
        // The params are read from the anchor image but passed to the helper with the product
        // image. Width and height both take the same Int, so the result is square.
        val layoutParams1 = (`$lambda` as AnchorAnimHost).getAnchorImgFromXml().getLayoutParams()
        layoutParams1.width = intValue
        layoutParams1.height = intValue
        ViewUtils.setAnchorImageLayoutParams((`$lambda` as AnchorAnimHost).getAnchorProductImgFromXml(),layoutParams1)
      }
      6 -> {
        // Same steps as id 5, applied to an AnchorProductAnimHost target.
        val animatorHost2 = `$lambda` as AnchorProductAnimHost
        animatorHost2.setPivotX(0.0f)
        animatorHost2.setPivotY(animatorHost2.getHeight().toFloat())
        val intValue2 = it.getAnimatedValue() as Int
        val layoutParams2 = (`$lambda` as AnchorProductAnimHost).getAnchorImgFromXml().getLayoutParams()
        layoutParams2.width = intValue2
        layoutParams2.height = intValue2
        ViewUtils.setAnchorImageLayoutParams((`$lambda` as AnchorProductAnimHost).getAnchorProductImgFromXml(),layoutParams2)
      }
      7 -> {
        // Values up to 1.5 pass through unchanged, and anything above becomes -1.0. For example,
        // 1.2 stays 1.2 while 1.6 is sent as -1.0.
        val value = it.getAnimatedValue() as Float
        (`$lambda` as ShimmerView3).updateProgress((if (value <= 1.5f) value else -1.0f))
      }
      8 -> {
        val lambda = `$lambda` as EditPreviewHolder
        // The ?. chain skips both the width write and the relayout when editPreviewApi or its
        // params are null. Id 9 is identical.
        lambda.editPreviewApi?.getLayoutParams()?.width=(it.getAnimatedValue() as Int)
        lambda.editPreviewApi?.requestLayout()
      }
      9 -> {
        val lambda1 = `$lambda` as EditPreviewHolder
        lambda1.editPreviewApi?.getLayoutParams()?.width=(it.getAnimatedValue() as Int)
        lambda1.editPreviewApi?.requestLayout()
      }
      10 -> {
        // This branch ignores the animated value and uses only the fraction.
        val animatedFraction = it.getAnimatedFraction()
        @Suppress("UNCHECKED_CAST")
        val t = `$lambda` as Function2<Float, Float, Any?>
        // The first argument rises from 0.2 to 1.2 while the second falls from 1 to 0. At fraction
        // 0.5 the call is invoke(0.7, 0.5).
        val floatValue = (0.2f + (animatedFraction * 1.0f))
        t.invoke((floatValue),(1.0f - animatedFraction))
      }
      // Ids 11, 13, 15 and 17 all set alpha on a non-null View.
      11 -> {
        ViewUtils.setViewAlpha(`$lambda` as View,(it.getAnimatedValue() as Float))
      }
      // Ids 12 and 16 accept a null target and then skip the frame.
      12 -> {
        (`$lambda` as View?)?.let{ view ->
          ViewUtils.setViewAlpha(view,(it.getAnimatedValue() as Float))
        }

      }
      13 -> {
        ViewUtils.setViewAlpha(`$lambda` as View,(it.getAnimatedValue() as Float))
      }
      // The target's own params object is mutated, then passed back through the helper. Ids 14 and
      // 18 run the same code.
      14 -> {
        val view = `$lambda` as View
        val layoutParams3 = view.getLayoutParams()
        layoutParams3.width = (it.getAnimatedValue() as Int)
        ViewUtils.setViewLayoutParams(view,layoutParams3)
      }
      15 -> {
        ViewUtils.setViewAlpha(`$lambda` as View,(it.getAnimatedValue() as Float))
      }
      16 -> {
        (`$lambda` as View?)?.let{ view ->
          ViewUtils.setViewAlpha(view,(it.getAnimatedValue() as Float))
        }

      }
      17 -> {
        ViewUtils.setViewAlpha(`$lambda` as View,(it.getAnimatedValue() as Float))
      }
      18 -> {
        val view2 = `$lambda` as View
        val layoutParams4 = view2.getLayoutParams()
        layoutParams4.width = (it.getAnimatedValue() as Int)
        ViewUtils.setViewLayoutParams(view2,layoutParams4)
      }
      19 -> {
        // Id 19 animates the width of featureEnabledCache. Id 41 animates its height, and id 42
        // animates the height of editExitApi.
        val intValue3 = it.getAnimatedValue() as Int
        val actionController2 = `$lambda` as ActionController2
        val layoutParams5 = actionController2.featureEnabledCache.getLayoutParams()
        layoutParams5.width = intValue3
        ViewUtils.setPanelLayoutParams(actionController2.featureEnabledCache,layoutParams5)
      }
      20 -> {
        // The view's own backgroundDrawable is recoloured and then set again as its background on
        // every frame.
        val me12 = `$lambda` as ColorBackgroundView
        me12.backgroundDrawable.setColor((it.getAnimatedValue() as Int))
        me12.setBackground(me12.backgroundDrawable)
      }
      21 -> {
        val view3 = `$lambda` as ColorBackgroundView
        val layoutParams6 = view3.getLayoutParams()
        layoutParams6.width = (it.getAnimatedValue() as Int)
        // checkView is called on the target before its params are applied. The same order appears
        // in ids 23, 25, 38, 39, 44, 54 and 55.
        ViewUtils2.checkView(view3)
        view3.setLayoutParams(layoutParams6)
      }
      22 -> {
        // Non-Float values are skipped instead of throwing. A null imageView is skipped too.
        val animatedValue = it.getAnimatedValue()
        if (animatedValue is Float) {
          val text = (`$lambda` as FooterView).imageView
          if (text != null) {
            ViewUtils.setImageAlpha(text,animatedValue)
          }
        }
      }
      23 -> {
        // Animates only the height. The width keeps whatever value the params already hold.
        val lambda2 = `$lambda` as ExpandableView3
        val layoutParams7 = lambda2.getLayoutParams()
        layoutParams7.height = (it.getAnimatedValue() as Int)
        ViewUtils2.checkView(lambda2)
        lambda2.setLayoutParams(layoutParams7)
      }
      24 -> {
        val descIdeasModuleKt = `$lambda` as DescIdeasModule
        val layoutParams8 = descIdeasModuleKt.ideasContainer.getLayoutParams()
        layoutParams8.width = (it.getAnimatedValue() as Int)
        descIdeasModuleKt.ideasContainer.requestLayout()
      }
      25 -> {
        val me13 = `$lambda` as SlidingView
        val floatValue3 = (it.getAnimatedValue() as Float)
        ViewUtils2.checkView(me13)
        me13.setTranslationX(floatValue3)
      }
      26 -> {
        // `as?` with a 0 default means a non-Float value sets scale 0 rather than throwing. Id 27
        // does the same for translationY.
        val lightAlpha = (it.getAnimatedValue() as? Float) ?: 0.0f
        ViewUtils.setViewScale(`$lambda` as View,lightAlpha)
      }
      27 -> {
        val darkAlpha = (it.getAnimatedValue() as? Float) ?: 0.0f
        ViewUtils.setViewTranslationY(`$lambda` as View,darkAlpha)
      }
      28 -> {
        // Colours the view recorded in the TransitionValues, and only when the value is an Int.
        val value = it.getAnimatedValue()
        if (value is Int) {
          (`$lambda` as TransitionValues).view.setBackgroundColor(value)
        }
      }
      29 -> {
        val animatedValue1 = it.getAnimatedValue()
        if (animatedValue1 is Int) {
          (`$lambda` as View).setBackgroundColor(animatedValue1)
        }
      }
      // The colour is applied only when getAnimatedView returns non-null.
      30 -> {
        (`$lambda` as PostModeEnterPresenter).getAnimatedView()?.setBackgroundColor((it.getAnimatedValue() as Int))
      }
      31 -> {
        (`$lambda` as View).setBackgroundColor((it.getAnimatedValue() as Int))
      }
      32 -> {
        (`$lambda` as PostModeNestHeaderComponent).onScrollProgress((it.getAnimatedValue() as Int),true)
      }
      33 -> {
        val layoutParams9 = (`$lambda` as LayoutFrameHolder).frameLayout?.getLayoutParams()
        val t2 = `$lambda` as LayoutFrameHolder
        // The IntArray is read as [width, height], so fewer than two elements throws. The params
        // are written only when frameLayout had params at the start of the frame.
        val sizes = it.getAnimatedValue() as IntArray
        if (layoutParams9 != null) {
          layoutParams9.width = sizes[0]
          layoutParams9.height = sizes[1]
          t2.frameLayout?.let{ layout ->
            ViewUtils.setFrameLayoutParams(layout,layoutParams9)
          }

        }
      }
      34 -> {
        (`$lambda` as View).setBackgroundColor((it.getAnimatedValue() as Int))
      }
      35 -> {
        // Converts the fraction to a whole percent, truncated and capped at 100. A fraction of
        // 0.456 gives 45, and anything above 1.0 gives 100. There is no lower bound.
        val percent = it.getAnimatedFraction()
        (`$lambda` as ProgressBar).setProgress(if ((percent*100).toInt() <= 100) (
            percent*100).toInt() else 100)
      }
      36 -> {
        val intValue6 = it.getAnimatedValue() as Int
        // The cast throws unless the view's params are MarginLayoutParams. Only the bottom margin
        // changes.
        val marginLayoutParams = (`$lambda` as View).getLayoutParams() as ViewGroup.MarginLayoutParams
        marginLayoutParams.bottomMargin = intValue6
        ViewUtils.setViewLayoutParams((`$lambda` as View),marginLayoutParams)
      }
      37 -> {
        // A null listener means the value is read but goes nowhere.
        val animatedValue2 = it.getAnimatedValue() as Float
        (`$lambda` as CustomValueTransition).listener?.invoke(animatedValue2)
      }
      38 -> {
        val animatedValue3 = it.getAnimatedValue() as Float
        // Ids 38 and 39 are identical, and each sets the same value on both axes.
        val v = `$lambda` as AnimatedScaleView
        ViewUtils2.checkView(v)
        v.setScaleX(animatedValue3)
        val v2 = `$lambda` as AnimatedScaleView
        ViewUtils2.checkView(v2)
        v2.setScaleY(animatedValue3)
      }
      39 -> {
        val animatedValue4 = it.getAnimatedValue() as Float
        val v3 = `$lambda` as AnimatedScaleView
        ViewUtils2.checkView(v3)
        v3.setScaleX(animatedValue4)
        val v2 = `$lambda` as AnimatedScaleView
        ViewUtils2.checkView(v2)
        v2.setScaleY(animatedValue4)
      }
      40 -> {
        (`$lambda` as AppBarLayoutHost.Behavior?)?.setTopAndBottomOffset((it.getAnimatedValue() as Int))
      }
      41 -> {
        val intValue7 = it.getAnimatedValue() as Int
        val actionController22 = `$lambda` as ActionController2
        val layoutParams10 = actionController22.featureEnabledCache.getLayoutParams()
        layoutParams10.height = intValue7
        ViewUtils.setPanelLayoutParams(actionController22.featureEnabledCache,layoutParams10)
      }
      42 -> {
        val intValue8 = it.getAnimatedValue() as Int
        val actionController23 = `$lambda` as ActionController2
        val layoutParams11 = actionController23.editExitApi.getLayoutParams()
        layoutParams11.height = intValue8
        ViewUtils.setExitViewLayoutParams(actionController23.editExitApi,layoutParams11)
      }
      43 -> {
        (`$lambda` as View).setBackgroundColor((it.getAnimatedValue() as Int))
      }
      44 -> {
        val modeCutAvatarView = `$lambda` as CutAvatarView
        val layoutParams12 = modeCutAvatarView.getLayoutParams()
        // Both the CutAvatarView and its inner avatarView get the same square size. A non-Int
        // value collapses both to 0×0.
        layoutParams12.width = (it.getAnimatedValue() as? Int) ?: 0
        layoutParams12.height = (it.getAnimatedValue() as? Int) ?: 0
        ViewUtils2.checkView(modeCutAvatarView)
        modeCutAvatarView.setLayoutParams(layoutParams12)
        val avatarView = (`$lambda` as CutAvatarView).avatarView
        val layoutParams13 = avatarView.getLayoutParams()
        layoutParams13.width = (it.getAnimatedValue() as? Int) ?: 0
        layoutParams13.height = (it.getAnimatedValue() as? Int) ?: 0
        ViewUtils.setAvatarLayoutParams(avatarView,layoutParams13)
      }
      45 -> {
        val animatedValue5 = it.getAnimatedValue() as? Pair<*, *>
        // A Pair of Numbers is read as (x, y), and a value that is not a Pair gives (0, 0). Both
        // are used to build an event with 2 as its third argument, which is dispatched to the
        // target view.
        val f3 = if (animatedValue5 != null) (animatedValue5.first as Number).toFloat() else 0.0f
        val f4 = if (animatedValue5 != null) (animatedValue5.second as Number).toFloat() else 0.0f
        val lambda3 = `$lambda` as View
        lambda3.dispatchTouchEvent(MotionEventFactory.createMotionEvent(f3,f4,2))
      }
      46 -> {
        (`$lambda` as View?)?.setBackgroundColor((it.getAnimatedValue() as Int))
      }
      47 -> {
        (`$lambda` as View).setBackgroundColor((it.getAnimatedValue() as Int))
      }
      48 -> {
        // A non-Float value sets progress 0. invalidate is needed so the button redraws with the
        // new field value.
        val progress = (it.getAnimatedValue() as? Float) ?: 0.0f
        val l2 = `$lambda` as CountdownButton
        l2.progress = (progress)
        l2.invalidate()
      }
      49 -> {
        val animatedValue6 = it.getAnimatedValue() as Float
        ViewUtils.setViewTranslationY(`$lambda` as View,animatedValue6)
      }
      50 -> {
        val lambda4 = `$lambda` as View
        val layoutParams14 = lambda4.getLayoutParams()
        layoutParams14.height = (it.getAnimatedValue() as Int)
        ViewUtils.setViewLayoutParams(lambda4,layoutParams14)
      }
      51 -> {
        val animatedValue7 = it.getAnimatedValue()
        // Ids 51 to 53 skip non-Float values and a null editStickerScene. Ids 51 and 52 set text
        // alpha, and id 53 sets the same scale on both axes.
        if (animatedValue7 is Float) {
          val view5 = (`$lambda` as TitleHolder).editStickerScene
          if (view5 != null) {
            ViewUtils.setTextAlpha(view5,animatedValue7)
          }
        }
      }
      52 -> {
        val animatedValue8 = it.getAnimatedValue()
        if (animatedValue8 is Float) {
          val view6 = (`$lambda` as TitleHolder).editStickerScene
          if (view6 != null) {
            ViewUtils.setTextAlpha(view6,animatedValue8)
          }
        }
      }
      53 -> {
        val animatedValue9 = it.getAnimatedValue()
        if (animatedValue9 is Float) {
          val view7 = (`$lambda` as TitleHolder).editStickerScene
          if (view7 != null) {
            ViewUtils.setTextScaleX(view7,animatedValue9)
            ViewUtils.setTextScaleY(view7,animatedValue9)
          }
        }
      }
      54 -> {
        val animatedValue10 = it.getAnimatedValue()
        if (animatedValue10 is Float) {
          // Ids 54 and 55 run the same alpha update.
          val v4 = `$lambda` as CutMusicIndicatorView
          ViewUtils2.checkView(v4)
          v4.setAlpha((animatedValue10))
        }
      }
      55 -> {
        val animatedValue11 = it.getAnimatedValue()
        if (animatedValue11 is Float) {
          val v5 = `$lambda` as CutMusicIndicatorView
          ViewUtils2.checkView(v5)
          v5.setAlpha((animatedValue11))
        }
      }
      56 -> {
        // A value within 2 of 100 is snapped to 100, and so is any value above 100. For example,
        // 98.5 becomes 100 while 97.9 is kept.
        val value2 = (it.getAnimatedValue() as? Float) ?: 0.0f
        (`$lambda` as StoryAbRollProgressButton).setProgress(if ((100.0f - value2) < 2.0f) 100.0f else value2)
      }
      57 -> {
        val radius = (it.getAnimatedValue() as? Float) ?: 0.0f
        val v6 = `$lambda` as View
        // The radius is truncated, so 7.8 becomes 7. Clipping is enabled on every frame.
        val roundedCorner = radius.toInt()
        v6.setClipToOutline(true)
        val outlineProvider = v6.getOutlineProvider()
        // An existing RoundedOutlineProvider2 is reused and only its radius changes, which needs
        // invalidateOutline. Otherwise a new provider is installed, and later frames take the
        // reuse path.
        if (outlineProvider is RoundedOutlineProvider2) {
          (outlineProvider as RoundedOutlineProvider2).radius=roundedCorner
          v6.invalidateOutline()
        } else {
          v6.setOutlineProvider(RoundedOutlineProvider2(roundedCorner))
        }
      }
      58 -> {
        (`$lambda` as TuxIconView).setTintColor((it.getAnimatedValue() as Int))
      }
      // Ids 59, 60 and 50 animate the view's height with the same steps.
      59 -> {
        val intValue9 = it.getAnimatedValue() as Int
        val layoutParams15 = (`$lambda` as View).getLayoutParams()
        layoutParams15.height = intValue9
        ViewUtils.setViewLayoutParams((`$lambda` as View),layoutParams15)
      }
      60 -> {
        val intValue10 = it.getAnimatedValue() as Int
        val v7 = `$lambda` as View
        val layoutParams16 = v7.getLayoutParams()
        layoutParams16.height = intValue10
        ViewUtils.setViewLayoutParams(v7,layoutParams16)
      }
      // Ignores the animated value. On each frame it copies the bottom area view's current alpha
      // onto the slide indicator, if the indicator is present.
      61 -> {
        ((`$lambda` as FriendsDetailBottomAreaAssem).slideIndicatorAbility.value as ISlideIndicatorAbility?)?.setAlpha((`$lambda` as FriendsDetailBottomAreaAssem).getBottomAreaView().getAlpha())
      }
      62 -> {
        val intValue2 = it.getAnimatedValue() as Int
        // Ids 62 and 63 are identical. They set the top margin of targetView, whose params must be
        // MarginLayoutParams.
        val v8 = (`$lambda` as MarginHolder2).targetView
        val marginLayoutParams2 = v8.getLayoutParams() as ViewGroup.MarginLayoutParams
        marginLayoutParams2.topMargin = intValue2
        ViewUtils.setViewLayoutParams(v8,marginLayoutParams2)
      }
      63 -> {
        val intValue22 = it.getAnimatedValue() as Int
        val v9 = (`$lambda` as MarginHolder2).targetView
        val marginLayoutParams3 = v9.getLayoutParams() as ViewGroup.MarginLayoutParams
        marginLayoutParams3.topMargin = intValue22
        ViewUtils.setViewLayoutParams(v9,marginLayoutParams3)
      }
      64 -> {
        val animatedValue12 = it.getAnimatedValue() as Float
        // The value moves the view down and fades it out together: at 0.5 it is shifted by half of
        // 44 dp in pixels and alpha is 0.5. At 1.0 it is shifted the full distance and fully
        // transparent.
        ViewUtils.setViewTranslationY((`$lambda` as View),(DimenUtils.asPixels(DpConverter.dpToPx(44))*animatedValue12))
        ViewUtils.setViewAlpha((`$lambda` as View),(1.0f - animatedValue12))
      }
      65 -> {
        // The Float offset is truncated to whole pixels and scrolls only horizontally, with y
        // fixed at 0. A null scrollView throws at the `!!`.
        val scrollX = (it.getAnimatedValue() as Float).toInt()
        val s = (`$lambda` as ScrollContainerHolder).scrollView
        s!!.scrollTo(scrollX,0)
      }
    }
  }
}
