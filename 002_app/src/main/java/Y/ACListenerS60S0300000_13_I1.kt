/*
 * Handles clicks for two kinds of screens, picked by caseId: toggling a feedback reason on a
 * creator or user feedback view, and starting video generation from a video player fragment. The
 * three untyped slots are cast per case, so what they hold depends on caseId. An unknown caseId
 * does nothing.
 */
package Y

import X.ActionButton2
import X.BackStackGuard
import X.CoroutineLauncher
import X.Dispatchers2
import X.EventReporter39
import X.SelectableView2
import X.StringUtils4
import X.VideoGenerationTask
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.BotFeedbackReason
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.creator.CreatorAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.user.UserAssem
import com.ss.android.ugc.aweme.tako.otherpage.video.TakoVideoPlayerFragment
import kotlin.jvm.internal.AwS88S0110000_13_I1

class ACListenerS60S0300000_13_I1(@JvmField var first: Any?, @JvmField var second: Any?, @JvmField var third: Any?, @JvmField val caseId: Int) : View.OnClickListener {
    override public fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                val reasonView = first as SelectableView2
                // The toggle happens first, and the view's new selected state decides which flag
                // goes into the state pushed to the reason view model.
                reasonView.isSelected = !reasonView.isSelected
                if ((first as SelectableView2).isSelected) {
                    (second as CreatorAssem).reasonViewModel().setState(AwS88S0110000_13_I1(third as BotFeedbackReason, true, 4))
                } else {
                    (second as CreatorAssem).reasonViewModel().setState(AwS88S0110000_13_I1(third as BotFeedbackReason, false, 4))
                }
            }
            1 -> {
                val reasonView = first as SelectableView2
                reasonView.isSelected = !reasonView.isSelected
                if ((first as SelectableView2).isSelected) {
                    (second as UserAssem).reasonViewModel().setState(AwS88S0110000_13_I1(third as BotFeedbackReason, true, 5))
                } else {
                    (second as UserAssem).reasonViewModel().setState(AwS88S0110000_13_I1(third as BotFeedbackReason, false, 5))
                }
            }
            2 -> {
                // A busy button swallows the click so a second generation does not start while one
                // is running; missing video data or a missing URL also ends the click silently.
                if ((first as ActionButton2).isBusy) {
                    return
                }
                val videoData = (second as TakoVideoPlayerFragment).videoData ?: return
                val videoUrl: String = videoData.videoUrl ?: return
                val fileHash: String? = videoData.fileHash
                // Prefer a valid file hash as cache key, else fall back to the URL's hash code
                val cacheKey: String = if (fileHash != null && StringUtils4.isValid(fileHash)) {
                    (second as TakoVideoPlayerFragment).videoData?.fileHash ?: videoUrl.hashCode().toString()
                } else {
                    // Example: with no file hash, or one that StringUtils4 rejects, the key is the
                    // URL's hashCode as a decimal string, which can be negative.
                    videoUrl.hashCode().toString()
                }
                // Exactly one busy indicator is shown: the bottom panel when BackStackGuard is
                // enabled, otherwise the button's loading state.
                if (BackStackGuard.isEnabled()) {
                    (second as TakoVideoPlayerFragment).toggleBottomPanel(true)
                } else {
                    (first as ActionButton2).setLoading(true)
                }
                val currentData = (second as TakoVideoPlayerFragment).videoData
                EventReporter39.report(currentData?.params, "post", "video_generation", msgId = currentData?.msgId)
                // The event is reported before the work is launched; the task runs on
                // Dispatchers2.IO in the fragment's lifecycleScope, so it is cancelled when the
                // fragment's lifecycle is destroyed.
                CoroutineLauncher.launch(
                    (second as TakoVideoPlayerFragment).lifecycleScope,
                    Dispatchers2.IO,
                    block = VideoGenerationTask(first as ActionButton2, third as View, cacheKey, videoUrl, second as TakoVideoPlayerFragment, null)
                )
            }
            else -> {
            }
        }
    }
}
