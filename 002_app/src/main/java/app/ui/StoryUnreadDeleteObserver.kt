/*
 * Handles video events of type 2 that carry an aweme by deleting an unread story. A scheduled
 * story first has its draft removed and is marked deleted. Then, if the aweme is the gallery's
 * current one, a background coroutine deletes it through the list view model with a nav-bar
 * callback. A dislike event is posted last.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.scheduleId
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryListViewModel
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryNavBarAssem
import kotlin.jvm.internal.AwS529S0100000_26_I1

/**
 * 删除单条未读Story的Observer
 */
class StoryUnreadDeleteObserver<T>(val navBarAssem: StoryGalleryNavBarAssem) :
    AwemeProvider<T> {

    override fun onChanged(value: T?) {
        val vse = value as VideoEvent?
        if (vse == null || vse.type != 2) {
            return
        }
        val aweme = vse.payload as? Aweme ?: return
        if (AwemeUtils.isScheduled(aweme)) { // 预发布Story
            val draftId = aweme.scheduleId ?: ""
            val repository = StoryDraftHelper.provider().draftRepository
            // Only a draft that is found gets deleted, but the story is marked deleted either way.
            val draft = repository.findDraft(draftId)
            if (draft != null) {
                repository.draftDao().deleteDraft(draft.draftId)
            }
            StoryDraftHelper.markDeleted(aweme.scheduleId, true)
        }

        val viewModel: StoryGalleryListViewModel = navBarAssem.galleryListVM.value
        val aid = aweme.aid
        val deleteCallBack = AwS529S0100000_26_I1(navBarAssem, 1054)
        val currentAweme = viewModel.currentState().currentAweme
        // Deletion runs only for the currently shown aweme, matched by aid. For any other aweme it
        // is skipped, yet the event below is still posted.
        if (currentAweme != null && currentAweme.aid == aid) {
            val authorUid = currentAweme.authorUid
            CoroutineLauncher.launch(
                viewModel.coroutineScope(),
                DispatcherProvider.background,
                null,
                DeleteUnreadStoryBlock(aid, viewModel, authorUid, deleteCallBack, null),
                2,
            )
        }

        val adDislikeEvent = AdDislikeEvent(
            "story_views_list_panel",
            "FUNCTION_FROM_DEFAULT",
            "story_unread_delete",
            aweme,
        )
        EventPoster.post(adDislikeEvent)
    }
}
