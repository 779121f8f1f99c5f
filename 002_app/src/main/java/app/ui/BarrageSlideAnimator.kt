package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import kotlin.jvm.internal.AFwS164S0000000_38_I1
import online.lihon.tiktok.R

class BarrageSlideAnimator(context: Context, val parentView: ViewGroup) :
    BarrageSlideListener {
    var enabled = true
    var visible = true

    val slideView = parentView.findViewById<ViewGroup>(R.id.x42)
    val controller = BarrageSlideController(context, slideView);

    fun slideIn() {
        if (!enabled) return
        if (!visible) {
            visible = true
            CallProxy.setViewGroupVisibility(View.VISIBLE, slideView)
            slideView.startAnimation(AnimationSet(true).apply {
                addAnimation(
                    TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF,
                        1f, Animation.RELATIVE_TO_SELF, 0f
                    )
                )
                addAnimation(AlphaAnimation(-0.5f, 1f))
                duration = 300L
                fillAfter = false
            })
            controller.start(AFwS164S0000000_38_I1.`get$arr$`(47))
        }
    }

    override fun slideOut() {
        if (!enabled || !visible) return
        controller.stop(AFwS164S0000000_38_I1.`get$arr$`(48))
        slideView.startAnimation(AnimationSet(true).apply {
            addAnimation(TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
            )
            addAnimation(AlphaAnimation(1f, 0f).apply{ duration = 200 })
            duration = 300L
            fillAfter = false
        })
        CallProxy.setViewGroupVisibility(View.GONE, slideView)
        visible = false
    }

    override fun hide() {
        CallProxy.setViewGroupVisibility(View.GONE, slideView)
        enabled = false
    }

    override fun show() {
        slideIn()
    }

    override fun onPageSelected() {
        slideIn()
    }

    override fun start() {
        controller.start(AFwS164S0000000_38_I1.`get$arr$`(47))
    }

    override fun stop() {
        controller.stop(AFwS164S0000000_38_I1.`get$arr$`(48))
    }
}
