/*
 * Declares how callers create a caption mention panel, show a mention list panel, and push keyword
 * and limit changes into it.
 */
package mention

import common.HostActivity
import com.ss.android.ugc.aweme.mention.ui.page.VideoCaptionMentionPanel
import kotlin.jvm.internal.AwS570S0100000_36_I1

interface MentionController {

    fun createCaptionPanel(): VideoCaptionMentionPanel

    fun showListPanel(fragment: HostActivity, listener: AwS570S0100000_36_I1)

    fun updateKeyword(keyword: String)

    fun updateListState(limit: Boolean)
}
