/*
 * Holds the current user's story note state in memory: the note data, its aweme, a publishing
 * flag, a pending flag, deleted note ids and the avatar from the latest publish. Reads such as
 * getStoryNoteData, getAweme and fetchStoryNoteData return the cache only when its uid matches the
 * current user. On a cache miss, fetchStoryNoteData launches FetchStoryNoteTask on ioScope.
 * updateStoryNoteData replaces the cache and launches SaveStoryNoteTask. Publish start, publish
 * finish and delete first change this state, then post notifier tasks through DelayedExecutor with
 * zero delay.
 */
package com.ss.android.ugc.aweme.story.note

import app.ui.AppDispatchers
import app.ui.CallbackViewIdFilter
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.CurrentUserHelper
import app.ui.DelayedExecutor
import app.ui.DeleteNotifier
import app.ui.FeatureFlags
import app.ui.FetchStoryNoteTask
import app.ui.GsonInitializer
import app.ui.IoDispatcher
import app.ui.LazyFactory
import app.ui.ListUtils
import app.ui.PublishFinishedNotifier
import app.ui.PublishStartNotifier
import app.ui.SaveStoryNoteTask
import app.ui.StoryNoteSwitch
import app.ui.TaskScope

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.experiment.thought.StoryNoteLocalStateFallbackExp

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class StoryThoughtMyDataManagerImpl : IStoryThoughtMyDataManager {
    val featureFlag = FeatureFlags.value
    /**
     * Each callback maps to the view id it was registered with, so clearCallbacksFor can drop all
     * of a view's callbacks at once; registering the same callback again replaces its view id.
     */
    val callbacks = ConcurrentHashMap<StoryNoteStatusChangeCallback, String>()
    val kevaRepo = Keva.getRepo("story_note_data")
    var noteAweme: Aweme? = null
    var gson: Gson? = null
    /**
     * Set at publish start and cleared on delete; updateStoryNoteData sets it only for non-null,
     * non-forced data. isOwnStoryNote returns false without it.
     */
    @Volatile
    var hasPendingNote: Boolean = false

    // Only created when the flag value is negative
    val lazyGson = if (featureFlag < 0) {
        LazyFactory.create(GsonInitializer())
    } else {
        null
    }

    /**
     * Aids are added only by onStoryNoteDelete and read by isDeletedStoryNote.
     */
    val deletedAids = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    var storyNoteData: StoryNoteDataCollection? = null
    var publishing = false

    /**
     * Holds the note aid (empty when the note has none) and its animated avatar uri.
     */
    var publishAvatar: Pair<String, UrlModel?>? = null

    val ioScope: TaskScope = CoroutineScopeFactory.create(AppDispatchers.background)

    val mainScope: TaskScope = CoroutineScopeFactory.create(IoDispatcher.dispatcher)

    fun getCurrentUserId(): String? =
        pluggableSpi(IAccountService::class.java)?.userInfoProvider()?.curUserId

    override fun isOwnStoryNote(): Boolean {
        if (StoryNoteLocalStateFallbackExp.fallback()) {
            return false
        }
        if (!hasPendingNote) {
            return false
        }
        val data = storyNoteData ?: return false
        val uid = data.uid
        // A note without an owner id counts as the current user's
        return uid == null || uid == getCurrentUserId()
    }

    override fun getStoryNoteData(allowCacheCheck: Boolean): StoryNoteDataCollection? {
        // A uid match alone is not enough: when allowCacheCheck is false, the cache is returned
        // only while StoryNoteSwitch is enabled.
        if (CurrentUserHelper.currentUid() == storyNoteData?.uid && (allowCacheCheck || StoryNoteSwitch.isEnabled())) {
            return storyNoteData
        }
        return null
    }

    override fun fetchStoryNoteData(onGetDataResult: (typeData: StoryNoteDataCollection?) -> Unit) {
        if (!StoryNoteSwitch.isEnabled()) {
            onGetDataResult(null)
            return
        }
        // A cache hit answers synchronously; otherwise onGetDataResult is handed to
        // FetchStoryNoteTask on ioScope.
        if (storyNoteData != null && CurrentUserHelper.currentUid() == storyNoteData?.uid) {
            onGetDataResult(storyNoteData)
            return
        }
        // Mask 3: context and start keep their defaults
        CoroutineLauncher.launch(ioScope, null, null, FetchStoryNoteTask(this, getCurrentUserId(), onGetDataResult, null), 3)
    }

    override fun isDeletedStoryNote(aid: String?): Boolean {
        if (StoryNoteLocalStateFallbackExp.fallback()) {
            return false
        }
        // A null or empty aid never counts as deleted.
        if (aid != null && aid.length > 0) {
            return deletedAids.contains(aid)
        }
        return false
    }

    override fun isPublishing(): Boolean {
        return publishing
    }

    override fun addStatusChangeCallback(
        callback: StoryNoteStatusChangeCallback,
        viewId: String) {
        callbacks[callback] = viewId
    }

    override fun removeStatusChangeCallback(callback: StoryNoteStatusChangeCallback) {
        callbacks.remove(callback)
    }

    override fun clearCallbacksFor(viewId: String) {
        ListUtils.removeMatching(callbacks.entries, CallbackViewIdFilter(viewId), true)
    }

    override fun onStoryNotePublishStart(data: StoryNoteDataCollection) {
        publishing = true
        storyNoteData = data
        hasPendingNote = true
        var aid = data.aid
        if (aid == null) {
            aid = ""
        }
        publishAvatar = Pair(aid, data.animatedAvatarUri)
        // State is set before the notifier is posted, so the notifier sees publishing already
        // true.
        DelayedExecutor.execute(0L, PublishStartNotifier(this, data))
    }

    override fun onStoryNotePublishFinished(
        aid: String?,
        data: StoryNoteDataCollection?,
        aweme: Aweme?) {
        publishing = false
        val pair = publishAvatar
        // The avatar is replaced only when the finished aid equals the stored one; for example, a
        // start with a null aid stores "", so a finish with aid null does not match and the old
        // pair is kept.
        if (pair?.first == aid) {
            var avatarKey = if (data != null) data.aid else null
            var urlModel: UrlModel? = if (data != null) data.animatedAvatarUri else null

            if (avatarKey == null) {
                avatarKey = ""
            }
            publishAvatar = Pair(avatarKey, urlModel)
        }
        DelayedExecutor.execute(0L, PublishFinishedNotifier(this, aid, data))
    }

    override fun updateStoryNoteData(
        data: StoryNoteDataCollection?,
        aweme: Aweme?,
        force: Boolean) {
        // Non-forced updates always apply. Forced updates apply only when the cached note is not
        // the user's own, or when the new non-empty aid equals the cached aid; for example, force
        // with own aid "7" and new aid "8" is skipped.
        if (!force || !isOwnStoryNote() || (data != null && (data.aid?.length ?: 0) > 0 && data.aid == storyNoteData?.aid)) {
            this.storyNoteData = data
            var aweme = aweme
            if (aweme == null) {
                // Reuse the cached aweme only when it belongs to the new note
                aweme = this.noteAweme
                if (aweme == null || data == null || aweme.aid != data.aid) {
                    aweme = null
                }
            }
            this.noteAweme = aweme
            // Forced updates leave the note not pending.
            hasPendingNote = data != null && !force
            CoroutineLauncher.launch(ioScope, null, null, SaveStoryNoteTask(data, this, getCurrentUserId(), null), 3)
        }
    }

    override fun getAweme(): Aweme? {
        val data = storyNoteData ?: return null
        if (CurrentUserHelper.currentUid() == data.uid) {
            return noteAweme
        }
        return null
    }

    override fun onStoryNoteDelete() {
        val deletedAid = storyNoteData?.aid
        storyNoteData = null
        publishing = false
        hasPendingNote = false
        if (deletedAid != null && deletedAid.length > 0) {
            deletedAids.add(deletedAid)
        }
        // The user's stored entry is overwritten with an empty string rather than removed.
        kevaRepo.storeString(getCurrentUserId(), "")
        DelayedExecutor.execute(0L, DeleteNotifier(this))
    }
}
