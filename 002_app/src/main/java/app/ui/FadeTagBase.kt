package app.ui

import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS159S0000000_34_I1

abstract class FadeTagBase(type: Int, group: ViewGroup) : TagBaseView(group, type) {
    val fadeLazy = LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(254))
    companion object {
        @JvmStatic
        fun buildFadeAnimator(view: TuxTextView): AnimatorSet {
            ViewUtils.applyVisibility(view, View.VISIBLE)
            ViewUtils.applyAlpha(view, 0f)
            val fadeIn = TextSlideAnimators.fadeInAnimator(view, null, 14)
            val fadeScale = TextSlideAnimators.scaleInAnimator(view, null, 14)
            return AnimatorSet().apply { play(fadeIn).with(fadeScale) }
        }
    }
}
