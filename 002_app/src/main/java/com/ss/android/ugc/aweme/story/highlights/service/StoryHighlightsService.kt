/*
 * Picks the shared feed view model for a story-highlights page and fetches highlight data from
 * StoryApi. The page key comes from the "story_highlights_page_key" entry of the aweme reference's
 * extra map. getHighlightsPageClass and getHighlightsFeedSharedVM match the same seven key
 * strings, so a new page must be added to both or they will disagree. getHighlightCollectionCache
 * fetches the cache and, behind a feature flag, marks its stories as unviewed before returning it.
 * highlightAwemeDetail forwards its arguments unchanged.
 */
package com.ss.android.ugc.aweme.story.highlights.service

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import app.ui.AssemContextProvider
import app.ui.AssemViewModelFactory
import app.ui.AwemeRef
import app.ui.EmptyCallback
import app.ui.FeatureFlagHolder3
import app.ui.ViewModelDelegate

import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.highlights.feed.AddToStoryToastHighlightsFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.feed.BaseStoryHighlightsFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.feed.InboxSkylightHighlightsCellFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.feed.MyProfileStoryHighlightsFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.feed.OtherProfileStoryHighlightsFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.feed.ShareHighlightCollectionFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.feed.ShareHighlightFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.feed.SkylightStoryHighlightsFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightsAwemeDetailResponse
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightsCollectionCacheResponse

class StoryHighlightsService : IStoryHighlightsService {

    /**
     * Returns the page key paired with its view model class, for example extra key "skylight"
     * gives ("skylight", SkylightStoryHighlightsFeedSharedVM::class.java); a missing or unknown
     * key gives null.
     */
    override fun getHighlightsPageClass(awemeRef: AwemeRef): Pair<String, Class<out BaseDetailShareVM<*, *, *>>>? {
        // A missing key returns null; a value present but not a String makes the unsafe cast throw
        // instead.
        val pageKey = awemeRef.extra["story_highlights_page_key"] as String? ?: return null
        // The else branch returns from the whole function, so an unrecognised key never produces a
        // Pair.
        val vmClass: Class<out BaseDetailShareVM<*, *, *>> = when (pageKey) {
            "my_profile" -> MyProfileStoryHighlightsFeedSharedVM::class.java
            "skylight" -> SkylightStoryHighlightsFeedSharedVM::class.java
            "page_key_add_to_highlight_toast" -> AddToStoryToastHighlightsFeedSharedVM::class.java
            "page_key_share_story_in_highlight" -> ShareHighlightFeedSharedVM::class.java
            "page_key_share_highlight_collection" -> ShareHighlightCollectionFeedSharedVM::class.java
            "other_profile" -> OtherProfileStoryHighlightsFeedSharedVM::class.java
            "inbox_skylight_feed_anchor" -> InboxSkylightHighlightsCellFeedSharedVM::class.java
            else -> return null
        }
        return Pair(pageKey, vmClass)
    }

    // Resolves the shared feed VM for the page key; any failure while creating it yields null.
    override fun getHighlightsFeedSharedVM(owner: LifecycleOwner, awemeRef: AwemeRef): BaseStoryHighlightsFeedSharedVM? {
        // The key is read outside runCatching, so a failed cast here propagates to the caller
        // instead of becoming null.
        val pageKey = awemeRef.extra["story_highlights_page_key"] as String? ?: return null
        // runCatching catches any Throwable from building or reading the delegate, and getOrNull
        // turns it into null, so callers cannot tell an unknown key from a failed creation.
        return runCatching<BaseStoryHighlightsFeedSharedVM?> {
            // Every branch uses the page key itself as the key supplier and the same factory and
            // context arguments, differing only in the view model class. When the owner does not
            // implement HasDefaultViewModelProviderFactory, the safe cast passes null to
            // AssemContextProvider.from. Reading .value inside runCatching means any creation
            // error is caught.
            when (pageKey) {
                "my_profile" -> ViewModelDelegate(
                    MyProfileStoryHighlightsFeedSharedVM::class,
                    { pageKey },
                    EmptyCallback(),
                    AssemViewModelFactory.from(owner),
                    AssemContextProvider.from(owner as? HasDefaultViewModelProviderFactory),
                    { it },
                    null,
                    null,
                    null,
                ).value
                "skylight" -> ViewModelDelegate(
                    SkylightStoryHighlightsFeedSharedVM::class,
                    { pageKey },
                    EmptyCallback(),
                    AssemViewModelFactory.from(owner),
                    AssemContextProvider.from(owner as? HasDefaultViewModelProviderFactory),
                    { it },
                    null,
                    null,
                    null,
                ).value
                "page_key_add_to_highlight_toast" -> ViewModelDelegate(
                    AddToStoryToastHighlightsFeedSharedVM::class,
                    { pageKey },
                    EmptyCallback(),
                    AssemViewModelFactory.from(owner),
                    AssemContextProvider.from(owner as? HasDefaultViewModelProviderFactory),
                    { it },
                    null,
                    null,
                    null,
                ).value
                "page_key_share_story_in_highlight" -> ViewModelDelegate(
                    ShareHighlightFeedSharedVM::class,
                    { pageKey },
                    EmptyCallback(),
                    AssemViewModelFactory.from(owner),
                    AssemContextProvider.from(owner as? HasDefaultViewModelProviderFactory),
                    { it },
                    null,
                    null,
                    null,
                ).value
                "page_key_share_highlight_collection" -> ViewModelDelegate(
                    ShareHighlightCollectionFeedSharedVM::class,
                    { pageKey },
                    EmptyCallback(),
                    AssemViewModelFactory.from(owner),
                    AssemContextProvider.from(owner as? HasDefaultViewModelProviderFactory),
                    { it },
                    null,
                    null,
                    null,
                ).value
                "other_profile" -> ViewModelDelegate(
                    OtherProfileStoryHighlightsFeedSharedVM::class,
                    { pageKey },
                    EmptyCallback(),
                    AssemViewModelFactory.from(owner),
                    AssemContextProvider.from(owner as? HasDefaultViewModelProviderFactory),
                    { it },
                    null,
                    null,
                    null,
                ).value
                "inbox_skylight_feed_anchor" -> ViewModelDelegate(
                    InboxSkylightHighlightsCellFeedSharedVM::class,
                    { pageKey },
                    EmptyCallback(),
                    AssemViewModelFactory.from(owner),
                    AssemContextProvider.from(owner as? HasDefaultViewModelProviderFactory),
                    { it },
                    null,
                    null,
                    null,
                ).value
                else -> null
            }
        }.getOrNull()
    }

    /**
     * Suspends on the network fetch for highlightId and returns that same response object,
     * possibly modified in place.
     */
    override suspend fun getHighlightCollectionCache(highlightId: String): StoryHighlightsCollectionCacheResponse {
        val response = StoryApi.highlightCollectionCache(highlightId)
        // When the flag is on, every story in the cached highlights is shown as unviewed.
        if (FeatureFlagHolder3.flag.value) {
            // Awemes with no userStory, a null stories list or a null story entry are skipped
            // without error.
            for (aweme in response.awemes) {
                val userStory = aweme.userStory
                if (userStory != null) {
                    val stories = userStory.stories
                    if (stories != null) {
                        for (storyAweme in stories) {
                            val story = storyAweme.story
                            if (story != null) {
                                // This changes the response objects themselves, so the returned
                                // response carries the unviewed state.
                                story.setViewed(false)
                            }
                        }
                    }
                }
            }
        }
        return response
    }

    /**
     * A null limit is passed on to StoryApi as is.
     */
    override suspend fun highlightAwemeDetail(highlightId: String, awemeId: String, limit: Int?): StoryHighlightsAwemeDetailResponse {
        return StoryApi.highlightAwemeDetail(highlightId, awemeId, limit)
    }
}
