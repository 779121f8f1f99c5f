/*
 * Runs one of four deferred view updates chosen by kind, each guarded so that a stale callback
 * does not touch a view that has since been rebound. For kinds 0 and 1, tag is an epoch number
 * compared against the current one. For kinds 2 and 3, tag is a view tag key whose stored value
 * must equal text. Each task is wrapped in TraceLogger begin and end calls, and any throwable that
 * ExceptionFilter does not call ignorable is rethrown, which skips the end call.
 */
package Y

import X.AnimationPlayerView
import X.AppLogger
import X.DimenUtils
import X.DpConverter
import X.ExceptionFilter
import X.StringBuilderUtils
import X.TraceLogger
import X.ViewUtils
import android.view.View
import android.view.animation.PathInterpolator
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.components.loading.TakoLoadingAssem
import kotlin.jvm.functions.Function0

class UiTaskRunnable(var tag: Int, var target: Any?, var view: Any?, var text: String?, val kind: Int) : Runnable {
    
    fun checkAndPlayAnimation() {
        // Here target is a supplier of the current epoch, and tag is the epoch captured when the
        // task was posted. For example, tag 3 with a current epoch of 4 logs a warning and returns
        // without playing.
        val currentEpoch = ((target as Function0<*>).invoke() as Number).toInt()
        if (currentEpoch != tag) {
            AppLogger.warn("QuickPairWaitingAnimComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(text).append(" post-play epoch=").append(tag).append(" stale (current=").append(((target as Function0<*>).invoke() as Number).toInt()).append(") — SKIPPING playAnimation")))
            return
        }
        val lottie = view as AnimationPlayerView
        // Logs visibility, attachment, size and composition state just before playing, which helps
        // explain an animation that does not appear.
        AppLogger.info("QuickPairWaitingAnimComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(text).append(" post-play check — isShown=").append(lottie.isShown).append(" isAttached=").append(lottie.isAttachedToWindow).append(" visibility=").append(lottie.visibility).append(" parentVis=").append(if (lottie.parent is View) (lottie.parent as View).visibility else null).append(" size=(").append(lottie.width).append('x').append(lottie.height).append(") hasComposition=").append(lottie.composition != null).append(" → calling playAnimation()")))
        
        lottie.playAnimation()
        
        // Logs whether the animation is running and its progress right after the call returns.
        AppLogger.info("QuickPairWaitingAnimComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(text).append(" playAnimation() returned — isAnimating=").append(lottie.isAnimating).append(" progress=").append(lottie.progress)))
    }
    
    fun runBindThinkingPanel() {
        TraceLogger.begin("TakoLoadingAssem@ed0c.bindThinkingPanelEntry\$2")
        try {
            val localEpoch = tag
            val assem = target as TakoLoadingAssem
            // Only applies when the panel is still bound to the same epoch.
            if (localEpoch == assem.thinkingEpoch) {
                val tv = view as TuxTextView
                tv.setText(text)
                assem.updateThinkingText(text)
                // Sets a vertical offset of 5 dp, converted to pixels.
                assem.updateOffset(0, DimenUtils.toIntPx(DpConverter.dpToPx(5)))
                // The view is bound before the fade-in starts, so the fade runs on the view the
                // panel now tracks.
                assem.bindThinkingView(tv)
                
                (view as TuxTextView).animate()
                    .alpha(1.0f)
                    .setDuration(200L)
                    .setInterpolator(PathInterpolator(0.55f, 0.1f, 0.45f, 0.89f))
                    .start()
            }
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) throw th
        }
        TraceLogger.end("TakoLoadingAssem@ed0c.bindThinkingPanelEntry\$2")
    }
    
    fun runCheckAnimation() {
        TraceLogger.begin("QuickPairWaitingAnimComponent@a696.probeAndLoadLottie\$onComposition\$1\$2")
        try {
            checkAndPlayAnimation()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) throw th
        }
        TraceLogger.end("QuickPairWaitingAnimComponent@a696.probeAndLoadLottie\$onComposition\$1\$2")
    }
    
    fun runRewardIconComplete() {
        TraceLogger.begin("MinisRevisitMissionUiBinder@27ba.bindRewardIcon\$1\$onComplete\$1")
        try {
            val image = target as SmartImageView
            // The image's tag under the key tag must still equal text. A view that was rebound to
            // another value ignores this late completion.
            if (image.getTag(tag) == text) {
                // The value 0 makes the image VISIBLE, and 8 makes the fallback icon GONE, so the
                // icon stops taking up layout space.
                ViewUtils.setVisibility(0, image)
                val icon = view as TuxIconView?
                if (icon != null) {
                    ViewUtils.setViewVisibility(icon, 8)
                }
                image.invalidate()
            }
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) throw th
        }
        TraceLogger.end("MinisRevisitMissionUiBinder@27ba.bindRewardIcon\$1\$onComplete\$1")
    }
    
    fun runRewardIconFailed() {
        TraceLogger.begin("MinisRevisitMissionUiBinder@27ba.bindRewardIcon\$1\$onFailed\$1")
        try {
            val image = target as SmartImageView
            if (image.getTag(tag) == text) {
                // The value 4 makes the image INVISIBLE so it keeps its layout space, and the
                // fallback icon is made visible in its place.
                ViewUtils.setVisibility(4, image)
                val icon = view as TuxIconView?
                if (icon != null) {
                    ViewUtils.setViewVisibility(icon, 0)
                }
            }
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) throw th
        }
        TraceLogger.end("MinisRevisitMissionUiBinder@27ba.bindRewardIcon\$1\$onFailed\$1")
    }
    
    override fun toString(): String = kind.toString() + "_" + super.toString()
    
    // Dispatches to the task selected by kind.
    override fun run() {
        // Any kind outside 0 to 3 does nothing.
        when (kind) {
            0 -> runBindThinkingPanel()
            1 -> runCheckAnimation()
            2 -> runRewardIconComplete()
            3 -> runRewardIconFailed()
        }
    }
}
