/*
 * Handles a pending inserted story on the inbox skylight widget, then recounts the widget's list
 * items. When the entry source is "to_inbox_value", it scrolls the list to the inbox item of the
 * inserted story's user. Otherwise it looks up that user and story in the top-list pod and either
 * shows a toast or opens the story detail route. The pending story and its source are then
 * cleared, so each insert is handled once.
 */
package app.ui

import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.inbox.skylight.InboxSkylightWidgetV2
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem

class StoryInsertFunction(val widget: InboxSkylightWidgetV2) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val topListPod = widget.topListPod
        
        if (topListPod != null) {
            val insertStory = widget.insertStory
            if (insertStory != null) {
                if ("to_inbox_value" == widget.enterFrom) {
                    val fragment = FragmentUtils.findFragment(widget)
                    if (fragment != null) {
                        val v = SkylightListHelper.getViewModel(fragment)
                        val list = v.listGetAll()
                        // The index is -1 when the list is null or no StoryInboxItem's uid matches
                        // the inserted user id.
                        val index = if (list != null) {
                            list.indexOfFirst { feedItem ->
                                when (feedItem) {
                                    is StoryInboxItem -> {
                                        val uid = AwemeUtils.extractUid(feedItem.getStoryCollection())
                                        uid == widget.insertStory?.userId?.toString()
                                    }
                                    else -> false
                                }
                            }
                        } else -1
                        v.scrollTo(index, null, true, false)
                    }
                } else {
                    val stories = topListPod.extractStories()
                    if (stories != null) {
                        val topListAweme = stories.find { 
                            // If insertStory is null, `?.userId.toString()` gives the text "null"
                            // rather than null, so the match simply fails.
                            it.authorUid == widget.insertStory?.userId.toString()
                        }
                        
                        val targetUser = topListAweme?.userStory?.stories?.find { 
                            it.aid == widget.insertStory?.storyId.toString()
                        }
                        
                        val isLiveUser = topListPod.isUserOnLive(widget.insertStory?.userId.toString())
                        
                        // A toast is shown when the story is no longer in the author's list or the
                        // author is live; otherwise the detail page opens.
                        if (targetUser == null || isLiveUser) {
                            val fragment = FragmentUtils.findFragment(widget)
                            if (fragment != null) {
                                val toastText = fragment.getString(2131850808)
                                val toast = ToastBuilder(fragment)
                                toast.setText(toastText)
                                toast.show()
                            }
                        } else {
                            if (StoryFeatureFlag.ENABLED.value) {
                                widget.markStoryRead()
                            }
                            SmartRouter.buildRoute(FragmentUtils.findFragment(widget), "aweme://story/detail")
                                .withParam("video_from", "STORY_ENTRANCE_INBOX_TOP_LIST")
                                .withParam("enter_from", widget.enterFrom)
                                .withParam("id", widget.insertStory?.userId.toString())
                                .open()
                        }
                    }
                }
                // Both fields are cleared on every branch, including after a toast or a failed
                // lookup.
                widget.insertStory = null
                widget.enterFrom = null
            }

            // This recount runs on every invocation while the top-list pod exists, whether or not
            // a story was inserted.
            val newCount = SkylightListHelper.getWidgetViewModel(widget).listGetAll()?.let { list ->
                var count = 0
                list.forEach { feedItem ->
                    if (feedItem is FollowerItem) {
                        val type = feedItem.getCellType()
                        // Only FollowerItem cells count, excluding the five listed cell types,
                        // e.g. one "create" cell plus two others gives 2.
                        if (type != "unknown" && type != "create" && type != "widget" && 
                            type != "birthday" && type != "year_memories") {
                            count++
                            if (count < 0) ListUtils.throwOverflow()
                        }
                    }
                }
                count
            } ?: 0
            
            // A null list from the view model stores a count of 0.
            FeedConfig.store.get().setStoryCount(newCount)
        }
    }
}
