/*
 * Edits and saves a bulletin account or channel profile, driven by an avatar upload result that
 * arrives as a handler message. handleMsg reads an AvatarUri from the message and launches either
 * the account save or the channel save, choosing by whether channelId is set; any other message
 * records an upload error in state. Both save paths publish their result into state and set saved
 * only on a status code of 0. The caller must fill the mutable fields (name, desc, originals,
 * avatarChanged, publishable) before a save. updateName and onCleared cache the current edit
 * through the same operator.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.viewmodel

import android.os.Message

import androidx.lifecycle.viewModelScope

import app.ui.AccountEditService
import app.ui.AvatarUploadTracker
import app.ui.BulletinAccountService
import app.ui.BulletinEventTracker
import app.ui.BulletinRequestState
import app.ui.ChannelInfoLogger
import app.ui.ErrorResult
import app.ui.OperatorHolder
import app.ui.SuccessResult
import app.ui.ViewModelLazy3

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountEditResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBizResourceEntryToggle
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardUpdateInfo
import com.ss.android.ugc.aweme.profile.model.AvatarUri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 星公告编辑VM
 */
class BulletinBoardEditViewModel : AssemViewModel<BulletinRequestState>(), WeakHandler.IHandler {

    /**
     * Latest background cache write from updateName, kept so that a newer name cancels the
     * previous write if it is still pending.
     */
    var saveJob: Job? = null

    val operatorLazy = ViewModelLazy3(this, BulletinAccountService::class)

    /**
     * Casts the lazily resolved value on every read; at runtime only the holder class is checked,
     * not its operator type.
     */
    @Suppress("UNCHECKED_CAST")
    val operatorHolder: OperatorHolder<AccountEditService>
        get() = operatorLazy.value as OperatorHolder<AccountEditService>

    var name = ""

    /**
     * originalName and originalDesc are compared with name and desc in saveChannelInfo, both to
     * send only changed fields and to pick the edit types to log.
     */
    var originalName: String? = null

    var originalDesc: String? = null

    var desc = ""

    /**
     * Null selects the account save in handleMsg; otherwise the channel save runs, which parses
     * this value to a Long.
     */
    var channelId: String? = null

    /**
     * extraKeyOne and extraKeyTwo are passed unchanged to the operator's channel save.
     */
    var extraKeyOne: String? = null

    var extraKeyTwo: String? = null

    var shouldNotify = true

    /**
     * Set only after a save that returns status 0; once true, onCleared no longer caches the edit.
     */
    var saved = false

    var eventId = ""

    /**
     * Used only in the cached update info; the avatarUrl parameter of saveAccountInfo shadows it
     * there.
     */
    var avatarUrl: String? = null

    var publishable = false

    /**
     * Gates the avatar upload tracking in handleMsg and the cache write in onCleared.
     */
    var avatarChanged = false

    var eventPage = "notification_page"

    var eventExtra = ""

    var resourceEntryToggles: MutableList<BulletinBizResourceEntryToggle>? = null

    override fun defaultState() = BulletinRequestState(0)

    override fun handleMsg(msg: Message?) {
        // Only a non-null message whose object resolves to an AvatarUri counts as a successful
        // upload; a null message or any other object takes the error branch.
        if (msg != null && HandlerHook.getMessageObj(msg.obj) is AvatarUri) {
            // The first URL of the list, or null when the list is null or empty.
            val avatarImageUrl = (HandlerHook.getMessageObj(msg.obj) as? AvatarUri)?.urlList?.firstOrNull()
            val avatarUri = (HandlerHook.getMessageObj(msg.obj) as? AvatarUri)?.uri
            if (avatarChanged) {
                // The success value for is_change_avatar_success is recorded only when the avatar
                // was actually changed.
                AvatarUploadTracker.putParam(1, "is_change_avatar_success")
            }
            withState {
                // Both save functions suspend, so they run in viewModelScope.
                viewModelScope.launch {
                    if (channelId == null) {
                        saveAccountInfo(avatarImageUrl, avatarUri)
                    } else {
                        // The avatar flow never passes a cover, so coverUrl is null.
                        saveChannelInfo(avatarImageUrl, avatarUri, null)
                    }
                }
            }
        } else {
            // The error carries no message; the UI only sees that the upload failed.
            setState { copy(avatarUploadError = Throwable()) }
            if (avatarChanged) {
                BulletinEventTracker.logSaveResult(eventPage, publishable, "photo_fail", eventId, "0", 0, "")
                AvatarUploadTracker.putParam(2, "is_change_avatar_success")
                AvatarUploadTracker.putParam(-9999, "error_code")
                if (AvatarUploadTracker.isEnabled()) {
                    AvatarUploadTracker.params.put("error_msg", "avatar upload error")
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Keeps an avatar edit that was never saved by caching it as account info when the view
        // model is cleared.
        if (avatarChanged && !saved) {
            operatorHolder.operator.cacheAccountInfo(
                BulletinBoardUpdateInfo(name, avatarUrl, null, desc, publishable, false)
            )
        }
    }

    suspend fun saveAccountInfo(imageUrl: String?, avatarUrl: String?) {
        val accountInfo = BulletinBoardUpdateInfo(
            name,
            imageUrl ?: ServiceManager.get().getService(IUserService::class.java)
                .currentUser.avatarLarger.urlList.firstOrNull(),
            avatarUrl,
            desc,
            publishable,
            false
        )

        val state = operatorHolder.operator.saveAccountInfo(accountInfo)
        // Success requires both a SuccessResult and status code 0, so a SuccessResult with a null
        // response or a nonzero status takes the failure branch.
        if (state is SuccessResult<*> && (state.value as BulletinAccountEditResponse?)?.statusCode == 0) {
            saved = true
            // Clears the cached draft so a later screen does not restore already saved edits.
            operatorHolder.operator.cacheAccountInfo(null)
            setState { copy(result = state) }
            BulletinEventTracker.logSaveResult(eventPage, publishable, "success", eventId, "0", 0, "")
        } else {
            val response = state?.dataOrNull() as BulletinAccountEditResponse?
            val error = if (state is ErrorResult<*>) state.throwable else Throwable(response?.statusMsg)
            setState { copy(result = state) }
            // Records -1 as error_code when there is no response at all.
            AvatarUploadTracker.putParam(response?.statusCode ?: -1, "error_code")
            val message = error.message ?: ""
            if (AvatarUploadTracker.isEnabled()) {
                AvatarUploadTracker.params.put("error_msg", message)
            }
            BulletinEventTracker.logSaveResult(
                eventPage,
                publishable,
                "request_fail",
                eventId,
                response?.logPb?.imprId,
                response?.statusCode,
                response?.statusMsg
            )
        }
    }

    /**
     * Sends name and description only when they differ from the originals, otherwise null, and
     * leaves the last two fields null.
     */
    suspend fun saveChannelInfo(imageUrl: String?, avatarUrl: String?, coverUrl: String?) {
        val id = channelId
        // Without a channelId no request is made, and the null response falls through to the final
        // setState.
        val response = if (id == null) {
            null
        } else {
            val accountInfo = BulletinBoardUpdateInfo(
                if (originalName == name) null else name,
                imageUrl,
                avatarUrl,
                if (originalDesc == desc) null else desc,
                null,
                null
            )
            operatorHolder.operator.saveChannelInfo(
                CastLongProtector.parseLong(id),
                accountInfo,
                extraKeyOne,
                extraKeyTwo,
                coverUrl
            )
        }
        // Success requires a non-null response with status code 0; everything else only publishes
        // the response.
        if (response != null && response.statusCode == 0) {
            saved = true
            val channelId = channelId
            val channelEditTypes = ArrayList<String>()
            // Example: a new image plus an edited description yields ["channel_avatar",
            // "channel_desc"].
            if (imageUrl != null || avatarUrl != null) {
                channelEditTypes.add("channel_avatar")
            }
            if (originalDesc != desc) {
                channelEditTypes.add("channel_desc")
            }
            if (originalName != name) {
                channelEditTypes.add("channel_name")
            }
            // Logs the edit only when at least one field type changed.
            if (channelEditTypes.isNotEmpty()) {
                ChannelInfoLogger.onEditChannelInfo(
                    channelId,
                    "channel_info",
                    mapOf("info_type" to channelEditTypes)
                )
            }
            setState { copy(channelResult = response) }
            // Returns early so the success path publishes channelResult only once.
            return
        }
        setState { copy(channelResult = response) }
    }

    companion object {

        const val DEFAULT_STATUS = 0
    }

    fun updateName(name: String) {
        // Cancels the previous cache job, if any, so rapid edits do not queue one write per
        // keystroke.
        saveJob?.cancel(null)
        this.name = name
        // The cache write runs on IO and captures the name passed in, not a later value of the
        // field.
        saveJob = viewModelScope.launch(Dispatchers.IO) {
            operatorHolder.operator.cacheAccountInfo(
                BulletinBoardUpdateInfo(name, avatarUrl, null, desc, publishable, false)
            )
        }
    }

}
