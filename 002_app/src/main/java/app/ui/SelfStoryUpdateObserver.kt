/*
 * Reacts to user-story change events by recomputing reveal state with reason self_story, but only
 * when the event's aweme belongs to the current user, bracketing the work with MethodTracer begin
 * and end markers.
 */
package app.ui

import X._02vk
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.reveal.StoryRevealServiceImpl

/**
 * 当前用户自己的 Story 发生变化时，重新计算 reveal 状态。
 */
class SelfStoryUpdateObserver<T>(val storyRevealService: StoryRevealServiceImpl) : _02vk<T> {
    override fun accept(obj: T) {
        MethodTracer.begin("StoryRevealServiceImpl@ed27.observeSelfStoryUpdates\$1")
        val event = obj as UserStoryChangeEvent
        storyRevealService.runCatching {
            val selfUid = ServiceLocator.userService().curUserId
            if (selfUid == null) return@runCatching
            val aweme = event.aweme as Aweme
            // Either the author uid or the aweme aid matching the user id counts as the user's own
            // story.
            val isSelf = aweme.author?.uid == selfUid ||
                aweme.aid == selfUid
            if (!isSelf) return@runCatching
            recomputeActiveState("self_story")
        }.onFailure {
            "observeSelfStoryUpdates callback failed: ${it.message}"
        }
        MethodTracer.end("StoryRevealServiceImpl@ed27.observeSelfStoryUpdates\$1")
    }
}
