/*
 * Shows the Friends-tab popups according to the permission state. On create it listens for main
 * tab changes. When the parent view is created without permission, it records that the permission
 * dialog was shown and requests permission on a background dispatcher. With permission, it shows
 * the avatar prompt and, for users who have friends, either a unified auth guide or a notice
 * guide. A FRIENDS_TAB dialog event also shows the avatar prompt when permission is held, and
 * every parent-view creation ends by posting onFriendsTabShown.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import androidx.lifecycle.lifecycleScope
import app.ui.AccountServices
import app.ui.ComponentHost
import app.ui.ContextUtils
import app.ui.ExecutorHolder
import app.ui.FeatureFlagsHolder
import app.ui.MainTabState
import app.ui.NoticeGuideParams
import app.ui.PermissionHelper
import app.ui.PopupRequest
import app.ui.PopupScene
import app.ui.PopupTag
import app.ui.TabChangeListener
import app.ui.TaskRunner
import android.os.Bundle
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.aweme.notice.api.services.INoticeService
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelAuthEdmAndSmsGuideV3
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthRefactorExp
import com.ss.android.ugc.aweme.unifiedauthapi.push.IUniAuthGuidePopupApi
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent
import com.ss.android.ugc.ur.socialavatar.SocialAvatarEffectPopupService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class FriendsV3DialogAssem : BasePanelComponent(), IFriendsDialogAbility, TabChangeListener {
    override fun onDialogEvent(key: String?, clickedId: String?, isActive: Boolean, isDismissed: Boolean, data: Bundle?, event: String?) {
        // Reacts only to the FRIENDS_TAB key, and only while permission is held.
        if (key == "FRIENDS_TAB" && PermissionHelper.hasPermission()) {
            showAvatarPrompt()
        }
    }

    override fun onCreate() {
        super.onCreate()
        val activity = ComponentHost.activityOf(this)
        if (activity != null) {
            // Registers for tab changes only when a host activity is available.
            MainTabState.forActivity(activity).addListener(this)
        }
    }

    /**
     * Launches a permission-state sync without waiting for it, then requests the friends-scene
     * avatar popup through PopupManager when the service exists and is enabled for the current
     * user; the popup check can therefore run before the sync finishes.
     */
    fun showAvatarPrompt() {
        val flags = FeatureFlagsHolder.flags.value.toInt()
        // Bit 0 of the flags picks the shared executor, otherwise IO is used; e.g. flags 3 gives
        // the executor and flags 2 gives IO.
        val dispatcher = if ((flags and 0x01) == 1) {
            ExecutorHolder.executor.asCoroutineDispatcher()
        } else {
            Dispatchers.IO
        }
        lifecycleScope.launch(dispatcher) {
            PermissionHelper.syncPermissionState(this@FriendsV3DialogAssem)
        }
        val popupService = pluggableSpi(SocialAvatarEffectPopupService::class.java)
        if (popupService != null && popupService.isEnabledFor(AccountServices.userService().curUserId)) {
            val activity = ComponentHost.activityOf(this)
            if (activity != null) {
                val request = PopupRequest(activity, PopupScene.FRIENDS)
                val tag = PopupTag("social_social_avatar_effect_avatar_generation_prompt_friends_tab")
                PopupManager.show(request, tag)
            }
        }
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        if (!PermissionHelper.hasPermission()) {
            // The flag is stored before the request is launched, so it is set even if the request
            // never completes.
            PermissionHelper.storage.storeBoolean("has_shown_permission_dialog", true)
            val flags = FeatureFlagsHolder.flags.value.toInt()
            val dispatcher = if ((flags and 0x01) == 1) {
                ExecutorHolder.executor.asCoroutineDispatcher()
            } else {
                Dispatchers.IO
            }
            lifecycleScope.launch(dispatcher) {
                PermissionHelper.requestPermission(this@FriendsV3DialogAssem)
            }
        } else {
            showAvatarPrompt()
            // Guide popup for users who already have friends
            val stateOwner = StateOwner.getInstance()
            // The guide needs a StateOwner instance and a current user with at least one friend.
            if (stateOwner != null && AccountServices.userService().curUser.friendCount > 0) {
                val fragment = ComponentHost.fragmentOf(this)
                val context = fragment?.context
                if (context != null) {
                    // Either experiment routes through the unified auth guide API; with both off,
                    // the notice service shows its guide instead.
                    if (ChannelsAuthRefactorExp.enabled() || ChannelAuthEdmAndSmsGuideV3.enabled()) {
                        val guideApi = pluggableSpi(IUniAuthGuidePopupApi::class.java)
                        if (guideApi != null) {
                            val popupConfig = guideApi.createConfig("friends_tab")
                            popupConfig.setSceneId("friends_tab_scene")
                            val activity = ContextUtils.hostActivity(context)
                            if (activity != null) {
                                val subSceneId = pluggableSpi(IUniAuthGuidePopupApi::class.java)?.subSceneId(activity)
                                // Falls back to an empty sub-scene id when the API returns null.
                                popupConfig.setSubSceneId(subSceneId ?: "")
                            }
                            popupConfig.setEnterFrom("homepage_friends")
                            popupConfig.setPopupTriggerId("ug_338_friends")
                            val instances = popupConfig.popupInstances
                            // Only the first popup instance gets combination type 1, and only when
                            // the list is non-empty.
                            if (instances != null && !instances.isEmpty()) {
                                val instance = ListProtector.get(instances, 0)
                                if (instance != null) {
                                    instance.setPopupCombinationType(1)
                                }
                            }
                            guideApi.show(context, null, popupConfig)
                        }
                    } else {
                        val noticeService = pluggableSpi(INoticeService::class.java)
                        if (noticeService != null) {
                            val guideConfig = NoticeGuideParams(
                                null, "homepage_friends", null,
                                "enter_homepage_friends", null, null,
                                null, null, "ug_338_friends", 4085
                            )
                            noticeService.showNotice(context, guideConfig)
                        }
                    }
                }
            }
        }
        // Posted on both branches, after any permission request or popup has been started.
        TaskRunner.post { PermissionHelper.onFriendsTabShown(this) }
    }
}
