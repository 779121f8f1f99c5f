/*
 * Decides whether the group chat sticker feature and its entrance are on, answers whether the
 * current user owns a given group conversation, and opens the group selection panel. Entrance
 * checks combine a remote boolean setting read through SettingsManager2 with
 * GroupChatStickerConfig, and isEntranceEnabled and checkGroupOwnership apply the same rule.
 * Ownership is read from a per-user comma-separated list in a Keva store, and a one-time
 * background task refreshes that list. openEditPage filters its parameters, then either opens the
 * panel at once through openStickerPanel or hands off to a StickerSelectTask in the activity's
 * lifecycle scope.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.sticker.group

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityProvider4
import app.ui.ApiResult3
import app.ui.ComponentBase
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.CurrentUserProvider
import app.ui.Dispatchers2
import app.ui.ErrorReporter5
import app.ui.GroupChatParams
import app.ui.GroupChatRequest
import app.ui.GroupConvCache
import app.ui.GroupSelectCallback
import app.ui.GroupStickerScene
import app.ui.HostActivity
import app.ui.SettingsManager2
import app.ui.ShareContext2
import app.ui.StickerDisplayConfig
import app.ui.StickerListUtils
import app.ui.StickerSelectTask
import app.ui.StyleColors
import app.ui.OwnedGroupIdsTask
import app.ui.OwnedGroupsTask
import app.ui.GroupChatStickerConfig
import app.ui.GroupChatStickerComponent
import app.ui.GroupChatStickerEntrance
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.IGroupChatStickerApi
import online.lihon.tiktok.R

class GroupChatStickerServiceImpl : IGroupChatStickerApi {

    override fun isGroupChatStickerEnabled(): Boolean {
        return GroupChatStickerConfig.isEnabled()
    }

    /**
     * Returns the component class when either the remote setting or the local config is on; null
     * tells the caller that no entrance component should be built.
     */
    override fun getEntranceComponent(): Class<out ComponentBase<*>>? {
        val settingEnabled = SettingsManager2.getInstance().getBoolean(
            31744, "im_group_chat_sticker_entrance", false, false
        )
        return if (settingEnabled || GroupChatStickerConfig.isEnabled()) {
            GroupChatStickerComponent::class.java
        } else {
            null
        }
    }

    override fun isOwnedGroup(convId: String?): Boolean {
        // A missing key, or any exception while reading the store, yields null, so the method
        // answers false instead of throwing.
        val cachedIds: List<String>? = try {
            // The key is scoped to the signed-in user, so a different account reads a different
            // list.
            val key = "owned_public_group_conv_ids" + CurrentUserProvider.getCurrentUserId()
            val keva: Keva = GroupConvCache.kevaLazy.value
            if (keva.contains(key)) {
                // Blank pieces are dropped: a stored "a,,b" gives [a, b], and an empty stored
                // string gives an empty list.
                keva.getString(key, "").split(",").filter { !it.isBlank() }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        // Refresh the cached owned group ids in the background only once
        if (GroupConvCache.refreshStarted.compareAndSet(false, true)) {
            // The refresh is launched before the answer is computed and is not awaited, so this
            // call still answers from the list already stored; the atomic compare-and-set lets
            // only the first caller, on any thread, launch it.
            CoroutineLauncher.launch(GroupConvCache.scope, null, null, OwnedGroupsTask(null), 3)
        }
        if (cachedIds == null) return false
        if (convId.isNullOrBlank()) return cachedIds.size > 1
        return cachedIds.any { it == convId }
    }

    /**
     * With ignoreLocalSetting, only the remote setting counts; otherwise only the local config
     * counts, and skipLocalConfig forces false.
     */
    override fun isEntranceEnabled(ignoreLocalSetting: Boolean, skipLocalConfig: Boolean): Boolean {
        if (ignoreLocalSetting) {
            return SettingsManager2.getInstance().getBoolean(
                31744, "im_group_chat_sticker_entrance", false, false
            )
        }
        if (!skipLocalConfig && GroupChatStickerConfig.isEnabled()) {
            return true
        }
        return false
    }

    override suspend fun checkGroupOwnership(ignoreLocalSetting: Boolean, skipLocalConfig: Boolean): ApiResult3 {
        // This is isEntranceEnabled negated, so ownership is only queried when the entrance would
        // be shown and the user is logged in.
        val entranceDisabled = if (ignoreLocalSetting) {
            !SettingsManager2.getInstance().getBoolean(
                31744, "im_group_chat_sticker_entrance", false, false
            )
        } else {
            skipLocalConfig || !GroupChatStickerConfig.isEnabled()
        }
        if (entranceDisabled || !CurrentUserProvider.isLoggedIn()) {
            return ApiResult3(false)
        }
        // The owned group id lookup runs on the IO dispatcher and suspends the caller; any
        // non-empty result counts as ownership.
        val ids: Collection<*> = CoroutineLauncher.withContext(Dispatchers2.io, OwnedGroupIdsTask(null))
        return ApiResult3(ids.isNotEmpty())
    }

    companion object {
        /**
         * Static so it can be called without a service instance; openEditPage calls it with the
         * video_edit_page scene. The panel stays open after submit and after a group is picked,
         * fills 90% of the height, and reports the chosen group through callback.
         */
        @JvmStatic
        fun openStickerPanel(
            activity: android.content.Context,
            scene: String,
            conversationId: String?,
            extraParams: Map<String, String>,
            callback: (Any?) -> Unit
        ) {
            val host: GroupChatRequest = ErrorReporter5.createGroupChatRequest(IMGroupChatApi, "", "")
            val shareContext = ShareContext2(
                StyleColors(),
                GroupChatParams(
                    scene = scene,
                    conversationId = conversationId,
                    fromUserId = CurrentUserProvider.getCurrentUserId(),
                    dismissPanelAfterSubmit = false,
                    showImportantInfoTip = true,
                    groupStickerScene = GroupStickerScene.STICKER_CHOOSE_GROUP,
                    extraParams = extraParams,
                    onGroupSelected = GroupSelectCallback(callback),
                    selectionPanelConfig = StickerDisplayConfig(
                        panelHeightRatio = 0.9f,
                        hideSelectionPanelAfterGroupSelected = false,
                        navigationBarTextColor = R.attr.a1z
                    )
                )
            )
            val request = host
            request.show(activity, shareContext)
        }
    }

    override fun openEditPage(
        context: android.content.Context,
        openDirectly: Boolean,
        callback: (Any?) -> Unit,
        conversationId: String?,
        extraParams: Map<String, String?>
    ) {
        // Entries with null or empty values are dropped so the panel receives only non-null
        // Strings; LinkedHashMap keeps the caller's key order.
        val filteredEntries = LinkedHashMap<String, String>()
        for ((key, value) in extraParams.entries) {
            if (!value.isNullOrEmpty()) {
                filteredEntries[key] = value
            }
        }
        if (openDirectly) {
            openStickerPanel(context, "video_edit_page", conversationId, filteredEntries, callback)
            return
        }
        // Without an activity there is no lifecycle scope to launch in, so the panel opens
        // directly, as it does when openDirectly is set.
        val hostActivity: HostActivity? = ContextUtils.getActivity(context)
        if (hostActivity == null) {
            openStickerPanel(context, "video_edit_page", conversationId, filteredEntries, callback)
            return
        }
        // The task receives this service, the context and the filtered params. It runs in the
        // activity's lifecycleScope, so it is cancelled when the activity is destroyed.
        CoroutineLauncher.launch(hostActivity.lifecycleScope, null, null, StickerSelectTask(hostActivity, callback, this, context, "video_edit_page", conversationId, filteredEntries, null), 3)
    }

    override fun createEntrance(
        context: android.content.Context,
        containerView: FrameLayout,
        secondaryContainerView: FrameLayout,
        lifecycleOwner: LifecycleOwner,
        viewModel: AbilityProvider4,
        onDismiss: () -> Unit
    ): GroupChatStickerEntrance {
        // The view model is passed twice: once wrapped by StickerListUtils.create and once as it
        // is.
        return GroupChatStickerEntrance(
            context, containerView, secondaryContainerView, lifecycleOwner,
            StickerListUtils.create(viewModel), viewModel, onDismiss
        )
    }
}
