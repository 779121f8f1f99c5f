/*
 * Keeps the avatar state for one lifecycle owner: style lists, the current result page, the
 * selected avatar, a generation task, and per-avatar download tasks. A task's status LiveData is
 * observed on the owner and forwarded to an optional emitter, and only one task is attached at a
 * time. The room id is stored in a Keva repo under a key built from the current user's id.
 * Downloads are deduplicated by avatar id before a coroutine is started.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common

import app.ui.AvatarDownloadCallback
import app.ui.AvatarLoadEvent
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.Dispatchers2
import app.ui.DownloadCoroutine
import app.ui.Emitter3
import app.ui.FeatureFlags52
import app.ui.GeneratingStatus
import app.ui.LazyFactory
import app.ui.Logger13
import app.ui.Observable2
import app.ui.StylizeCallback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.keva.Keva

import java.util.concurrent.ConcurrentHashMap

import webcast.data.multi_guest_social_data.Avatar
import webcast.data.multi_guest_social_data.AvatarStyle

class AvatarBusinessAbilityImpl(
    @JvmField val lifecycleOwner: LifecycleOwner
) : IAvatarBusinessAbility {
    // below zero the keva repo is obtained lazily, otherwise it is cached on first use
    @JvmField
    val kevaMode = FeatureFlags52.VALUE

    /**
     * The observable is created on the first observeAvatars call.
     */
    @JvmField
    val avatarStyleState = LazyFactory.create {
        Observable2<GeneratingStatus>()
    }

    override fun observeAvatars(): Observable2<GeneratingStatus> {
        return avatarStyleState.value
    }

    @JvmField
    val avatarLiveData = MutableLiveData<AvatarLoadEvent?>(null)

    override fun getAvatarLiveData(): MutableLiveData<AvatarLoadEvent?> {
        return avatarLiveData
    }

    /** store **/
    @JvmField
    val kevaLazy = if (kevaMode < 0) {
        LazyFactory.create { Keva.getRepo("live-multi_live_avatar") }
    } else {
        null
    }

    @JvmField
    var keva: Keva? = null
    /**
     * If no user is present, the id interpolates as "null", so all such calls share a single key.
     */
    override fun setRoomId(roomId: Long) {
        val repo = if (kevaMode < 0) kevaLazy!!.value else keva ?: Keva.getRepo("live-multi_live_avatar").also { keva = it }
        repo.storeLong("avatar-${UserService.getInstance().user()?.currentUserId}", roomId)
    }

    /**
     * Returns 0 when nothing was stored for this user.
     */
    override fun getRoomStartTime(): Long {
        val repo = if (kevaMode < 0) kevaLazy!!.value else keva ?: Keva.getRepo("live-multi_live_avatar").also { keva = it }
        return repo.getLong("avatar-${UserService.getInstance().user()?.currentUserId}", 0L)
    }

    /** avatar style **/
    @JvmField
    var avatarStyles: List<AvatarStyle>? = null

    override fun getAvatarStyles(): List<AvatarStyle>? {
        return avatarStyles
    }

    override fun setAvatarStyles(data: List<AvatarStyle>) {
        avatarStyles = data
    }

    /** avatar result **/
    @JvmField
    var avatarListResult: Pair<Int, List<Avatar>>? = null

    override fun getAvatarPage(): Pair<Int, List<Avatar>>? {
        return avatarListResult
    }

    override fun setAvatarPage(data: Pair<Int, List<Avatar>>) {
        avatarListResult = data
    }

    @JvmField
    var currentAvatar: Avatar? = null

    override fun getCurrentAvatar(): Avatar? {
        return currentAvatar
    }

    override fun selectAvatar(data: Avatar) {
        currentAvatar = data
    }

    @JvmField
    var generatingTask: StylizeCallback? = null

    @Volatile
    @JvmField
    var generatingFlow: Emitter3<GeneratingStatus>? = null

    override fun getAvatarState(): StylizeCallback? {
        return generatingTask
    }

    /**
     * Null statuses are dropped, and nothing is forwarded while generatingFlow is unset.
     */
    @JvmField
    val generatingObserver = Observer<GeneratingStatus?> { value ->
        val generatingStatus = value ?: return@Observer
        generatingFlow?.emit(generatingStatus)
    }

    /**
     * The observer is detached from the previous task before the new one is attached, so statuses
     * from a replaced task stop reaching the emitter.
     */
    override fun setAvatarState(data: StylizeCallback) {
        Logger13.i("AvatarBusinessAbilityImpl", "setGeneratingTask")
        generatingTask?.statusLiveData?.removeObserver(generatingObserver)
        generatingTask = data
        data.statusLiveData.observe(lifecycleOwner, generatingObserver)
    }

    /**
     * Detaches and drops the task and clears the load event, but leaves cached styles, pages and
     * the selection intact.
     */
    override fun refreshAvatars() {
        generatingTask?.statusLiveData?.removeObserver(generatingObserver)
        generatingTask = null
        avatarLiveData.value = null
    }

    @JvmField
    val downloadTasks = ConcurrentHashMap<Long, AvatarDownloadCallback>()

    /**
     * A repeated id starts no new download. A non-error call only clears the error flag of the
     * existing entry. Entries are never removed here, so a given id downloads at most once per
     * instance.
     */
    override fun updateAvatar(avatar: Avatar, isError: Boolean) {
        val item = downloadTasks[avatar.avatarId]
        if (item != null) {
            if (!isError && item.isError) {
                item.isError = false
            }
            Logger13.w("AvatarBusinessAbilityImpl", "repeat download id:${avatar.avatarId}")
            return
        }
        val scope = CoroutineScopeFactory.create(Dispatchers2.IO)
        val callback = AvatarDownloadCallback(this, avatar, isError)
        // The callback is registered before launch, so a concurrent repeat call for the same id
        // sees it and returns early.
        downloadTasks[avatar.avatarId] = callback
        CoroutineLauncher.launch(scope, null, null, DownloadCoroutine(callback, avatar, null), 3)
    }
}
