/*
 * Backs the author's story-note panel: when a note finishes publishing, it updates LiveData state,
 * keeps the new note collection, marks the new story as viewed and sends a panel-show analytics
 * event. The publish callback feeds noteCollection, and reportPanelShow reads that field for its
 * text-extra params, so the order of those steps inside the callback matters. enterFrom and
 * enterMethod must be set by the caller before any report method runs, or null values go into the
 * events. fetchAweme is a separate suspend lookup that tries the in-memory service first and falls
 * back to a blocking fetch on the IO dispatcher.
 */
package com.ss.android.ugc.aweme.story.note.panel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import X.AvatarThoughtChecker
import X.AvatarType
import X.AwemeFetcher
import X.ChatSessionType
import X.CoroutineLauncher
import X.Dispatchers2
import X.EventTracker2
import X.ExperimentManager
import X.LazyFactory
import X.ParamBuilder
import X.SocPubStatusRepoProxy
import X.StoryLiteStore
import X.StoryNoteFormatter
import X.StoryViewReporter
import X.TextExtraChecker
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.story.note.StoryNoteStatusChangeCallback

class StoryNotePanelAuthorVM : ViewModel(), StoryNoteStatusChangeCallback {

    companion object {
        // Marks a story as viewed locally and reports the view, unless it is faked or still publishing.
        @JvmStatic
        fun markViewed(aweme: Aweme) {
            // The repo is updated first and unconditionally, even when the story is null or
            // already viewed; the trailing lambda is an empty completion callback.
            SocPubStatusRepoProxy.INSTANCE.markViewed(ChatSessionType.STORY, aweme.authorUid, aweme.getAid(), null) { }
            val story = aweme.getStory()
            if (story != null && !story.viewed) {
                // Only a story explicitly neither faked nor publishing goes through the full path;
                // otherwise only the local viewed flag is set below, with no store update, show
                // record or report.
                if (aweme.getStory()?.isFaked() == false && aweme.getStory()?.isPublishing() == false) {
                    // With a null aid nothing inside runs, yet the return still happens, so such a
                    // story is not marked viewed at all.
                    aweme.getAid()?.let { awemeId ->
                        aweme.getStory()?.setViewed(true)
                        StoryLiteStore.INSTANCE.markItemViewed(aweme.authorUid, awemeId)
                        ExperimentManager.INSTANCE.getViewRecorder().recordShow(null, awemeId, aweme.authorUid)
                        // A null aid or requestId is reported as an empty string rather than
                        // skipping the report.
                        StoryViewReporter.reportStoryView(-1, aweme.awemeType, aweme, "", aweme.getAid() ?: "", aweme.requestId ?: "")
                    }
                    return
                }
                aweme.getStory()?.setViewed(true)
            }
        }
    }

    val lazyService = LazyFactory.create { ServiceManager.get().getService(IAwemeService::class.java) }

    /**
     * Latest collection from a publish callback; a callback with a null collection leaves the
     * previous value in place.
     */
    var noteCollection: StoryNoteDataCollection? = null

    val _intState = MutableLiveData<Int>()

    val intState: MutableLiveData<Int> = _intState

    val _boolState = MutableLiveData<Boolean>()

    val boolState: MutableLiveData<Boolean> = _boolState

    val _publishedFlag = MutableLiveData<Boolean>()
    /**
     * Set to true on every publish-finished callback and never reset here.
     */
    val publishedFlag: MutableLiveData<Boolean> = _publishedFlag

    val _unitEvent = MutableLiveData<Unit>()

    val unitEvent: MutableLiveData<Unit> = _unitEvent

    val _refreshEvent = MutableLiveData<Unit>()

    /**
     * Emitted only when the publish callback carries a non-null collection.
     */
    val refreshEvent: MutableLiveData<Unit> = _refreshEvent

    var enterFrom: String? = null

    var enterMethod: String? = null

    override fun onStoryNotePublishFinished(
        awemeId: String?,
        noteDataCollection: StoryNoteDataCollection?,
        newAweme: Aweme?
    ) {
        // LiveData's value setter must run on the main thread, so this callback has to be
        // delivered there.
        _boolState.value = true
        _publishedFlag.value = true
        if (noteDataCollection != null) {
            noteCollection = noteDataCollection
            _refreshEvent.value = Unit
        }
        // noteCollection is already updated above, so the show event below reports the new note's
        // text extras.
        if (newAweme != null) {
            markViewed(newAweme)
            reportPanelShow(newAweme)
        }
    }

    /**
     * Must be called from a coroutine; returns null when neither the cache nor the blocking fetch
     * finds the id.
     */
    suspend fun fetchAweme(awemeId: String): Aweme? {
        return ServiceManager.get().getService(IAwemeService::class.java).getAwemeById(awemeId) ?:
                    CoroutineLauncher.withContext(Dispatchers2.IO) { AwemeFetcher.getBlockingAweme(awemeId) }
    }

    override fun onStoryNotePublishStart(noteDataCollection: StoryNoteDataCollection?) {

    }

    override fun onStoryNoteDelete() {

    }

    fun reportPanelShow(aweme: Aweme) {
        val params = ParamBuilder()
        params.putEncoded("enter_from", enterFrom)
        params.putEncoded("enter_method", enterMethod)
        // has_gif is always reported as 0 from this panel.
        params.putInt(0, "has_gif")
        StoryNoteFormatter.putSubType(params, aweme.storyNoteInfo?.subType)
        StoryNoteFormatter.putSubTypeLabel(params, aweme.storyNoteInfo?.subType)
        StoryNoteFormatter.putSubTypeCategory(params, aweme.storyNoteInfo?.subType)
        StoryNoteFormatter.putStoryParams(aweme, params)
        params.putInt(if (AvatarThoughtChecker.isAvatarThought(aweme)) 1 else 0, "is_avatar_thought")
        val collection = noteCollection
        // Extras ["a","b"] become "a,b"; an empty list becomes null, but the checker still runs on
        // it, and both values are null when there is no collection or no extras.
        StoryNoteFormatter.putTextExtraParams(collection?.textExtras?.let { if (it.isNullOrEmpty()) null else it.joinToString(",") }, params, collection?.textExtras?.let { TextExtraChecker.check(it) })
        EventTracker2.sendEvent("note_creator_half_screen_show", params.values)
    }

    fun reportConfirmDelete(aweme: Aweme) {
        val params = ParamBuilder()
        params.putEncoded("is_note", "1")
        StoryNoteFormatter.putAwemeParams(aweme, params)
        params.putEncoded("story_type", "story")
        params.putEncoded("enter_from", enterFrom)
        StoryNoteFormatter.putSubType(params, aweme.storyNoteInfo?.subType)
        StoryNoteFormatter.putSubTypeLabel(params, aweme.storyNoteInfo?.subType)
        StoryNoteFormatter.putSubTypeCategory(params, aweme.storyNoteInfo?.subType)
        StoryNoteFormatter.putStoryParams(aweme, params)
        // Unlike reportPanelShow, the avatar flag here compares the note's avatar type with the
        // generated-avatar value instead of calling AvatarThoughtChecker.
        params.putInt(if (aweme.storyNoteInfo?.avatarInfo?.avatarType == AvatarType.GENERATED_AVATAR.value) 1 else 0, "is_avatar_thought")
        EventTracker2.sendEvent("confirm_delete_video", params.values)
    }
}
