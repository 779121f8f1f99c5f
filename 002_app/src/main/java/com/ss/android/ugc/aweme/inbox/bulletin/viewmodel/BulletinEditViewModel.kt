/*
 * Manages the editable text draft of a bulletin, keyed by bulletinId. getTextDraft loads the
 * stored draft into draftText, which is the last stored text, and into nowText, which is the
 * current editor text. storeTextDraft writes nowText on IO only when it differs from the relevant
 * earlier draft. clearTextDraft resets both fields and removes the stored draft. Save, focus and
 * publish signals go out as event objects copied into state, and draftParams holds tracking values
 * whose enter_method can allow storing when the draft flag is off.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.viewmodel

import androidx.lifecycle.viewModelScope

import app.ui.BulletinDraftRepo
import app.ui.BulletinInputState
import app.ui.BulletinRemoteService
import app.ui.CanPublishEvent
import app.ui.CoroutineContexts
import app.ui.DraftFeatureFlag
import app.ui.DraftJob
import app.ui.DraftParams
import app.ui.EnterMethod
import app.ui.FocusEvent
import app.ui.Logger21
import app.ui.OperatorHolder
import app.ui.SavedEvent
import app.ui.ViewModelLazy3

import com.bytedance.assem.arch.viewModel.AssemViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 星公告编辑VM
 */
class BulletinEditViewModel : AssemViewModel<BulletinInputState>() {

    val operatorLazy = ViewModelLazy3(this, BulletinRemoteService::class)

    @Suppress("UNCHECKED_CAST")
    private val operatorHolder: OperatorHolder<BulletinDraftRepo>
        get() = operatorLazy.value as OperatorHolder<BulletinDraftRepo>

    /**
     * Holds only non-blank values and is rebuilt on each applyDraftParams call.
     */
    val draftParams = mutableMapOf<String, String>()

    var keyboardVisible = false

    var bulletinId: String? = null

    var nowText: String = ""

    var draftText: String? = null

    var channelType: String? = null

    var canPublish = false

    var draftJob: DraftJob? = null

    var pendingDraft: String? = null

    @Volatile
    var isSaving: Boolean = false

    fun saveText() {
        log("saveText() - bulletinId = $bulletinId, nowText = $nowText")
        // Only emits a SavedEvent with the current text; nothing is persisted here.
        setState { copy(saveEvent = SavedEvent(nowText)) }
    }

    fun clearTextDraft() {
        log("clearTextDraft() - bulletinId = $bulletinId")
        // Without a bulletinId this returns before any field is reset.
        val key = bulletinId ?: return
        nowText = ""
        draftText = ""
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the key captured before launch, so a later change to bulletinId does not
            // redirect the clear.
            operatorHolder.operator.clearDraft(key)
        }
        pendingDraft = null
    }

    fun getTextDraft(): String? {
        // Reads synchronously; a null draft leaves draftText null and nowText empty.
        val draft = operatorHolder.operator.getDraftText(bulletinId)?.first
        log("getTextDraft() - bulletinId = $bulletinId, draft = $draft")
        draftText = draft
        nowText = draft ?: ""
        return draft
    }

    fun applyDraftParams(params: DraftParams) {
        // Cleared first so that keys from earlier params do not survive when a new value is blank
        // or null.
        draftParams.clear()
        val enterMethod = params.enterMethod
        val interactiveMethod = params.interactiveMethod
        val templateType = params.templateType
        val taskId = params.taskId
        val uniqueKey = params.uniqueKey
        if (!enterMethod.isNullOrBlank()) {
            draftParams["enter_method"] = enterMethod
        }
        if (!interactiveMethod.isNullOrBlank()) {
            draftParams["interactive_method"] = interactiveMethod
        }
        if (!templateType.isNullOrBlank()) {
            draftParams["template_type"] = templateType
        }
        if (!taskId.isNullOrBlank()) {
            draftParams["task_id"] = taskId
        }
        if (!uniqueKey.isNullOrBlank()) {
            draftParams["unique_key"] = uniqueKey
        }
    }

    fun setPublishState(canPublish: Boolean) {
        log("setPublishState() - bulletinId = $bulletinId, canPublish = $canPublish")
        setState { copy(canPublishEvent = CanPublishEvent(canPublish)) }
    }

    fun storeTextDraft(
        newestDraftText: String?,
        newestDraftKey: String?,
        previousDraftStatus: Pair<String, String>?
    ) {
        log("storeTextDraft() - bulletinId = $bulletinId, nowText = $nowText")
        // When the draft flag is off, storing is allowed only for the write-button entry method.
        if (!DraftFeatureFlag.isEnabled()
            && draftParams["enter_method"] != EnterMethod.WRITE_BUTTON.value
        ) return
        val channelId = bulletinId ?: return
        // Nothing has changed since the draft was loaded, so there is nothing to store.
        if (draftText == nowText) {
            return
        }
        // With no new text for the same key, compare against the stored draft
        val useStoredDraft = newestDraftText.isNullOrEmpty()
                && newestDraftKey == previousDraftStatus?.second
        // Example: with newestDraftText null and newestDraftKey equal to
        // previousDraftStatus.second, nowText is compared with draftText; with newestDraftText
        // "abc" it is compared with "abc".
        val targetDraft = if (useStoredDraft) {
            draftText
        } else {
            newestDraftText ?: ""
        }

        if (nowText == targetDraft) {
            return
        }

        // Writes on IO in the safe context, under the bulletinId captured above.
        viewModelScope.launch(CoroutineContexts.safeContext + Dispatchers.IO) {
            operatorHolder.operator.storeDraft(channelId, nowText)
        }

    }

    private fun log(content: String) {
        Logger21.info(content)
    }

    fun requestFocus(keyboardVisibility: Boolean) {
        log("requestFocus() - bulletinId = $bulletinId, keyboardVisibility = $keyboardVisibility")
        // Emits a FocusEvent carrying whether the keyboard should be visible.
        setState { copy(setFocusEvent = FocusEvent(keyboardVisibility)) }
    }

    override fun defaultState() = BulletinInputState(0)
}
