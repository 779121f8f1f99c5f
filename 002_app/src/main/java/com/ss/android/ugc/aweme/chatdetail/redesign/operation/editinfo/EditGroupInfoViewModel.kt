/*
 * Holds the editing state for a group's avatar, name and description. The starting values come
 * from GroupOwnerHelper and the IM message store, looked up by the conversation id in the params.
 * When featureFlag is negative, those values come from LazyFactory lazies; otherwise each getter
 * fills a private cache on its first read. defaultState builds the starting state from these
 * values, and updateDirtyState later compares edits against them to set canSave.
 * onChangePhotoClick limits how often it can run, logs the click and opens the photo picker.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo

import app.ui.AccountService
import app.ui.Conversation
import app.ui.EditGroupParams
import app.ui.EditGroupState
import app.ui.FeatureFlags
import app.ui.GroupOwnerHelper
import app.ui.HostActivity
import app.ui.ImMessageStore
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LazyValue3
import app.ui.PhotoPickerLauncher
import app.ui.ServiceLocator
import app.ui.ViewModelParamsProvider
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import kotlin.jvm.internal.AwS524S0100000_21_I1

/**
 * 编辑群信息ViewModel
 */
class EditGroupInfoViewModel : AssemViewModel<EditGroupState>() {

    private var cachedName: String? = null
    private var cachedDescription: String? = null
    private var cachedInitialValue: String? = null
    /**
     * Holds the time of the last accepted click in milliseconds. Starting at 0 lets the first
     * click through.
     */
    private var lastClickTime = 0L

    /**
     * Read once when the view model is created; every getter uses it to choose lazy mode or cached
     * mode. The lazies below are non-null only when it is negative, which is the same check that
     * guards each !!.
     */
    val featureFlag = FeatureFlags.NO_ANR_LAZY_VIEW

    val groupInfoProvider: GroupOwnerHelper? = GroupOwnerHelper

    private val paramsLazy: LazyValue3<EditGroupParams> =
        LazyValue3(true, ViewModelParamsProvider(this, EditGroupParams::class.java, null))

    // 以下懒加载值仅在懒加载模式下使用
    val initialValueLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 97)) else null
    private val nameLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 99)) else null
    private val descriptionLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 98)) else null

    /**
     * The name and description are read through their getters, so in cached mode calling
     * defaultState also fills those caches.
     */
    override fun defaultState(): EditGroupState {
        val initialValue: String
        if (featureFlag < 0) {
            initialValue = initialValueLazy!!.value as String
        } else {
            var cached = cachedInitialValue
            if (cached == null) {
                // A missing helper or a null result becomes an empty string. That empty string is
                // cached too, so the helper is asked only once.
                cached = groupInfoProvider?.getInitialValue(groupAvatarModel) ?: ""
                cachedInitialValue = cached
            }
            initialValue = cached
        }
        val groupName = name
        val groupDescription = description
        return EditGroupState(
            initialValue, null, null, false, null,
            groupName, false, groupDescription, false, false, null
        )
    }

    /**
     * 点击更换群照片
     * @param photoPicker 相册选择启动器
     * @param activityHost Activity 引用
     */
    fun onChangePhotoClick(photoPicker: PhotoPickerLauncher, activityHost: HostActivity) {
        val now = System.currentTimeMillis()
        // Example: an accepted click at 1000 and then clicks at 1300 and 1600. At 1300 the gap is
        // 300, which is under 500, so the click is ignored and lastClickTime stays 1000; at 1600
        // the gap is 600, so the click goes through.
        if (now - lastClickTime < 500L) return
        lastClickTime = now

        val enterFrom = params.enterFrom
        IMGroupChatDetailAnalytics.logEvent(
            "click_change_group_photo",
            arrayOf(Pair("enter_from", enterFrom)),
            AccountService.currentParams()
        )

        photoPicker.launch(11, activityHost, null)
    }

    /**
     * 统一更新dirty状态
     */
    fun updateDirtyState(state: EditGroupState): EditGroupState {
        // The name is compared with validName, not name. For example, a 35-character original name
        // gives a baseline of "", so only a non-empty name counts as a change. While isSaving is
        // true, canSave stays false even if something has changed.
        val avatarChanged = state.selectedAvatar != null
        val nameChanged = state.groupName != validName
        val descriptionChanged = state.description != description
        return state.copy(canSave = (avatarChanged || nameChanged || descriptionChanged) && !state.isSaving)
    }

    val groupAvatarModel: Conversation?
        get() {
            // Gives null when the store service is missing, and also when the store has no entry
            // for the id.
            val store = ServiceLocator.get(ImMessageStore)
            if (store != null) {
                return store.findMessage(params.conversationId)
            }
            return null
        }

    val params: EditGroupParams
        get() = paramsLazy.value

    /** 可编辑且未超过长度限制时返回群名称，否则返回空 */
    val validName: String
        get() = if (GroupOwnerHelper.isEditable(params.conversationId) && name.length <= 30) name else ""

    /**
     * After the first read in cached mode, changes made elsewhere to the group's description are
     * not picked up.
     */
    val description: String
        get() {
            if (featureFlag < 0) {
                return descriptionLazy!!.value as String
            }
            var cached = cachedDescription
            if (cached == null) {
                cached = groupInfoProvider?.getDescription(params.conversationId) ?: ""
                cachedDescription = cached
            }
            return cached
        }

    /**
     * The title comes from the conversation found in the store, so when there is no store or no
     * entry it falls back to the helper's result for null, or to "".
     */
    val name: String
        get() {
            if (featureFlag < 0) {
                return nameLazy!!.value as String
            }
            var cached = cachedName
            if (cached == null) {
                cached = groupInfoProvider?.getTitle(groupAvatarModel) ?: ""
                cachedName = cached
            }
            return cached
        }
}
