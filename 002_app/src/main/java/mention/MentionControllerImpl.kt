/*
 * Implements MentionController by creating the panel fragments. showListPanel keeps the list panel
 * in listPanel, and both update methods forward state to that panel's view model. They do so only
 * while it has an activity, so calls made before showListPanel, or after the panel detaches, do
 * nothing.
 */
package mention

import android.os.Bundle
import common.HostActivity
import com.ss.android.ugc.aweme.mention.ui.page.VideoCaptionMentionPanel
import com.ss.android.ugc.aweme.mention.ui.page.VideoMentionListPanel
import kotlin.jvm.internal.AwS14S0010000_15_I1
import kotlin.jvm.internal.AwS39S1000000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class MentionControllerImpl : MentionController {

    /**
     * Replaced on every showListPanel call, so only the newest list panel receives keyword and
     * limit updates.
     */
    var listPanel: VideoMentionListPanel? = null

    override fun updateListState(limit: Boolean) {
        val listFragment = listPanel
        if (listFragment?.activity != null) {
            listFragment.mentionListViewModel().setState(AwS14S0010000_15_I1(limit, 30))
        }
    }

    override fun createCaptionPanel(): VideoCaptionMentionPanel {
        val captionFragment = VideoCaptionMentionPanel()
        captionFragment.arguments = Bundle().apply {
            putBoolean("need_nav", false)
        }
        return captionFragment
    }

    override fun showListPanel(fragment: HostActivity, listener: AwS570S0100000_36_I1) {
        val listFragment = VideoMentionListPanel()
        listPanel = listFragment

        fragment.supportFragmentManager.openTransaction().also {
            it.putFragment(R.id.oxk, listFragment)
        }.commitChanges()

        // Wraps the caller's listener and attaches it to the panel just committed.
        listPanel?.onUserSelected = AwS549S0100000_15_I1(listener, 924)
    }

    override fun updateKeyword(keyword: String) {
        val listFragment = listPanel
        if (listFragment?.activity != null) {
            listFragment.mentionListViewModel().setState(AwS39S1000000_15_I1(keyword, 14))
        }
    }
}
