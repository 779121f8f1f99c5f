package app.listeners

import android.view.View
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryRemixDmFeature
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostActionCell
import common.DebounceClickListener
import common.EventLogger
import common.HostActivity
import common.RemixContent
import common.RemixMobParams
import common.RepostAction
import kotlin.jvm.internal.AFwS201S0000000_29_I1

open class RemixClickListener(
    @JvmField var target: Any?,
    @JvmField var arg: Any?,
    @JvmField val tag: Int
) : DebounceClickListener() {

    final override fun onDebouncedClick(v: View) {
        when (tag) {
            0 -> onRepostClick(this, v)
            1 -> onAddToStoryClick(this, v)
            2 -> onStoryRemixClick(this, v)
            else -> super.onDebouncedClick(v)
        }
    }

    fun onRepostClick(i: RemixClickListener, v: View) {
        val self = i.target as RepostActionCell
        if (self.enabled) {
            val onClick = i.arg as RepostAction
            onClick.onClick.invoke()
        } else {
            val viewModel = self.shareVmLazy.value
            viewModel.setStateImmediate(AFwS201S0000000_29_I1.`get$arr$`(150))
        }
    }

    fun onAddToStoryClick(i: RemixClickListener, v: View) {
        EventLogger.logEvent("ttsocial_remix_add_to_story_button_click", RemixMobParams.build("chat_image_detail_page"))
        val activity = i.target as HostActivity?
        if (activity != null) {
            val feature = StoryRemixDmFeature.companion.initRemixDm()
            feature?.sendRemix(activity, i.arg as RemixContent)
        }
    }

    fun onStoryRemixClick(i: RemixClickListener, v: View) {
        val activity = i.target as HostActivity?
        if (activity != null) {
            val feature = StoryRemixDmFeature.companion.initRemixDm()
            feature?.onRemixSelected(activity, i.arg as RemixContent)
        }
    }
}
