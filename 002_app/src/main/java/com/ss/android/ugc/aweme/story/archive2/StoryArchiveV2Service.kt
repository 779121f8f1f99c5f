/*
 * Maps a story item's page key, stored under "story_archive_v2_page_key" in its extra map, to the
 * view model class and instance behind that archive page. getPageKeyAndClass and getFeedViewModel
 * read the same key, and getFeedViewModel hands it to createFeedViewModel, which builds the view
 * model through a ViewModelDelegate. The list and thought keys share StoryArchiveV2ListViewModel,
 * and the calendar key uses StoryArchiveV2CalendarViewModel. A missing or unknown key yields null.
 */
package com.ss.android.ugc.aweme.story.archive2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import common.AssemContextProvider
import common.AssemViewModelFactory
import common.AwemeRef
import common.EmptyCallback
import common.ViewModelDelegate
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.story.archive2.calendar.StoryArchiveV2CalendarViewModel
import com.ss.android.ugc.aweme.story.archive2.feed.BaseStoryArchiveV2FeedSharedViewModel
import com.ss.android.ugc.aweme.story.archive2.feed.StoryArchiveV2FeedSharedViewModel
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListViewModel

class StoryArchiveV2Service : IStoryArchiveV2Service {

    override fun getPageKeyAndClass(awemeRef: AwemeRef): Pair<String, Class<out BaseDetailShareVM<*, *, *>>>? {
        // A missing key returns null; a non-String value under the key makes this cast throw.
        val pageKey = awemeRef.extra["story_archive_v2_page_key"] as String? ?: return null
        // The thought key resolves to the same class as the list key; an unknown key returns null
        // from the whole function, not just from the when.
        val clazz: Class<out BaseDetailShareVM<*, *, *>> = when (pageKey) {
            "story_archive_v2_list" -> StoryArchiveV2ListViewModel::class.java
            "story_archive_v2_calendar" -> StoryArchiveV2CalendarViewModel::class.java
            "story_archive_v2_thought" -> StoryArchiveV2ListViewModel::class.java
            else -> return null
        }

        return Pair(pageKey, clazz)
    }

    override fun getFeedViewModel(
        owner: LifecycleOwner,
        awemeRef: AwemeRef
    ): BaseStoryArchiveV2FeedSharedViewModel<*, *>? {
        val pageKey = awemeRef.extra["story_archive_v2_page_key"] as String? ?: return null
        return createFeedViewModel(pageKey, owner)
    }

    /**
     * Compares the raw extra value directly, so a missing key or a non-String value returns false.
     */
    override fun isThoughtPage(awemeRef: AwemeRef): Boolean {
        return awemeRef.extra["story_archive_v2_page_key"] == "story_archive_v2_thought"
    }

    override fun createFeedViewModel(
        pageKey: String,
        owner: LifecycleOwner
    ): BaseStoryArchiveV2FeedSharedViewModel<*, *>? = runCatching {
        // runCatching covers both view model creation and the cast to
        // StoryArchiveV2FeedSharedViewModel, so a creation failure or a mismatched type yields
        // null.
        when (pageKey) {
            "story_archive_v2_list", "story_archive_v2_thought" -> {
                // Each call builds a new delegate and reads value at once, passing the page key as
                // the delegate's second argument; the list and thought keys share this branch.
                ViewModelDelegate(
                    StoryArchiveV2ListViewModel::class,
                    { pageKey },
                    EmptyCallback(),
                    AssemContextProvider.from(owner),
                    AssemViewModelFactory.from(owner as? HasDefaultViewModelProviderFactory),
                    { it },
                    null,
                    null,
                    null
                ).value as StoryArchiveV2FeedSharedViewModel<*, *>
            }
            "story_archive_v2_calendar" -> {
                // Built the same way as the list branch; only the view model class differs.
                ViewModelDelegate(
                    StoryArchiveV2CalendarViewModel::class,
                    { pageKey },
                    EmptyCallback(),
                    AssemContextProvider.from(owner),
                    AssemViewModelFactory.from(owner as? HasDefaultViewModelProviderFactory),
                    { it },
                    null,
                    null,
                    null
                ).value as StoryArchiveV2FeedSharedViewModel<*, *>
            }
            else -> null
        }
    }.getOrNull()
}
