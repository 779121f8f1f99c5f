/*
 * Finds the position of the first story inbox item whose user uid equals the given string. After
 * clearing the view's item animator, it posts a runnable with that position, the view and the
 * previous animator.
 */
package app.ui

import Y.ARunnableS22S0201000_27_I1
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem

object ScrollToStoryUser {
    @JvmStatic
    fun scrollToStoryUser(str: String?, powerListView: PowerListView?) {
        powerListView ?: return
        val itemAnimator = powerListView.itemAnimator
        powerListView.itemAnimator = null
        // Stays 0 when the view has no state.
        var index = 0
        val state = powerListView.state
        if (state != null) {
            // -1 when no story item of the user is in the list
            index = -1
            for ((position, item) in state.listItems().withIndex()) {
                if (item is StoryInboxItem && item.user?.uid == str) {
                    index = position
                    break
                }
            }
        }
        HandlerHook.viewPost(powerListView, ARunnableS22S0201000_27_I1(index, powerListView, itemAnimator, 3))
    }
}
