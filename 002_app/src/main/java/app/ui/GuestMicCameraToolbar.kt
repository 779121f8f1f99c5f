/*
 * Handles toolbar taps that toggle a guest's microphone and camera in a multi-guest session.
 * toggleMic runs a chain of early-return guards before it flips holder.micEnabled and posts a
 * mute-audio event. toggleCamera checks guest status and a setting first. A camera that is on is
 * switched off through toggleVideo, while a camera that is off only opens a preview panel. The
 * MultiGuestDataHolder is the shared state these methods read and change, and the DataChannel
 * carries the resulting events to their listeners.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestSelectAvatarEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3PreviewPanelV2OpenEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.IAvatarBusinessAbility
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteAudioEvent
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteVideoEvent
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarFeatureSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import webcast.data.multi_guest_social_data.Avatar

/**
 * 嘉宾麦克风/摄像头工具栏组件
 */
object GuestMicCameraToolbar {
    fun toggleMic(holder: MultiGuestDataHolder, dataChannel: DataChannel?) {
        val guestStatus = holder.guestStatus
        // For guest status 1, 0 or -1 the tap is ignored without any toast; only other status
        // values continue.
        if (guestStatus == 1 || 
            guestStatus == 0 || 
            guestStatus == -1) return
        
        val service = ServiceLocator7.getService(IInteractService::class.java)
        // The link key is the current room id as a string, or null when no room is stored.
        val linkKey = (DataChannelGlobal.instance.get(RoomDataKey::class.java) as Room?)?.id?.toString()
        val isLinkKeyValid = service.isLinkKeyValid(linkKey)
        // Stops with no feedback when the interact service reports this key as valid.
        if (isLinkKeyValid) return
        
        val hasGuestMicPermission = holder.hasMicPermission
        // Without mic permission the user sees a toast, a mic-occupied event is reported with the
        // guest_connection link type, and nothing is toggled.
        if (!hasGuestMicPermission) {
            ToastUtils.show(2131844381)
            MicOccupiedToastReporter.reportMicOccupiedToast(
                eventName = "pm_mic_occupy_during_live_toast",
                linkType = "guest_connection"
            )
            return
        }
        
        val isInProfile = AppContext.getInstance().isInProfile
        // Toggling is blocked while the app reports it is in the profile state.
        if (isInProfile) {
            ToastUtils.show(2131844511)
            return
        }
        
        val openLiveShow = MultiGuestLiveShowConfigSetting.isOpenLiveShow()
        if (openLiveShow) {
            val content = LiveShowServiceHelper.getLiveShowService()?.content
            val showConfig = content?.showConfig
            
            // The live-show rule applies only when a show config exists and does not allow opening
            // the mic freely.
            if (showConfig != null && !showConfig.allowOpenMicFreely) {
                // Picks the first user in the showing-and-ready list whose status is 2.
                val activeMicUser = content.showingAndReadyList.firstOrNull { user -> user.status == 2 }
                val activeUserId = activeMicUser?.userId
                
                // That slot counts as another user's only when its id is non-null and differs from
                // the current user's id.
                val isOtherUser = activeUserId != null &&
                    activeUserId != UserService.getInstance().user().currentUserId
                
                val shouldBlock = isOtherUser || GuestOpenMicChecker.isRestricted()

                // Blocks only turning the mic on. For example, with micEnabled false and another
                // active user, a toast shows and it returns; with micEnabled true the tap proceeds
                // and turns the mic off.
                if (shouldBlock && !holder.micEnabled) {
                    ToastUtils.show(2131844886)
                    return
                }
            }
        }
        
        val linkId = holder.linkId
        // The click is reported with the state before the toggle.
        LinkTracker.reportMicClick(holder.linkScene, linkId, "button_icon", holder.micEnabled)
        
        // The flip happens before the read, so isMuted holds the new micEnabled value; false
        // becomes true and the event is sent with isMuted = true.
        holder.micEnabled = !holder.micEnabled
        val isMuted = holder.micEnabled
        
        Logger13.info("ToolbarMultiGuestMicBehavior", "ToolbarMultiGuestMic#onClick enable = $isMuted")
        
        // With a null dataChannel the holder state still flips, but no mute event is posted.
        dataChannel?.put(MultiLiveGuestMuteAudioEvent::class.java, MuteAudioSource(
            isMuted = isMuted,
            sceneKey = "business_mute_click_toolbar"
        ))
        
        ToolbarTracker.trackClick("toolBarMuteVideo")
    }
    
    fun toggleVideo(dataChannel: DataChannel?, holder: MultiGuestDataHolder, isInPanel: Boolean, panelMode: LinkPanelMode?) {
        // Clears the camera-requested flag before flipping the holder's camera state.
        CameraStateHelper.setCameraRequested(dataChannel, false)
        // isOnCamera below holds the new state, and both the published setting and the mute-video
        // event use it.
        holder.updateCameraOn(!holder.cameraOn)
        val isOnCamera = holder.cameraOn
        var avatar: Avatar? = null

        GuestSettingPublisher.publish(dataChannel, null, isOnCamera, GuestDeviceType.CAMERA)
        // The avatar step runs only when avatar mode and the avatar ability setting are both on
        // and the channel holds an ability host; it posts the current avatar, which may be null,
        // with false.
        if (LinkModeChecker2.isAvatarEnabled() && MultiGuestAvatarFeatureSetting.hasUseAbility()) {
            dataChannel?.let { channel ->
                val abilityHost = channel.get(ToolbarEventSource::class.java) as AbilityHost?
                if (abilityHost != null) {
                    val ability = AbilityResolver4.getAbility(abilityHost, IAvatarBusinessAbility::class.java, null as java.lang.String?)
                    avatar = ability?.getCurrentAvatar()
                    channel.put(MultiGuestSelectAvatarEvent::class.java, AvatarSelectEvent(avatar, false))
                }
            }
        }
        // isInvalid receives the new camera state, so switching the camera on sends true.
        dataChannel?.put(MultiLiveGuestMuteVideoEvent::class.java, LinkStateEvent(
            isInvalid = isOnCamera,
            source = "business_mute_click_toolbar"
        ))
        
        // V3 panels map to guest_interact_panel and V4 panels to guest_manage_panel; other modes,
        // or a tap outside a panel, give button_icon.
        val openSource = if (isInPanel && panelMode != null) {
            when (panelMode) {
                LinkPanelMode.V3 -> "guest_interact_panel"
                LinkPanelMode.V4 -> "guest_manage_panel"
                else -> "button_icon"
            }
        } else {
            "button_icon"
        }
        
        val currentLinkId = holder.linkId
        // Sends true, false here, whereas the preview path in toggleCamera sends true, true.
        ToolbarStateReporter.reportState(openSource, currentLinkId, true, false, holder.isAnchor)
        ToolbarTracker.trackDone("toolBarMuteVideo")
    }
    
    fun toggleCamera(holder: MultiGuestDataHolder, dataChannel: DataChannel?, isInPanel: Boolean, panelMode: LinkPanelMode?, checkPermission: Boolean) {
        val guestStatus = holder.guestStatus
        
        // Statuses 2, 0 and -1, or an enabled FixGuestSettings, stop the toggle with a toast; the
        // setting takes priority in choosing which message is shown.
        if (guestStatus == 2 || 
            guestStatus == 0 || 
            guestStatus == -1 || FixGuestSettings.isEnabled()) {
            
            val message = if (FixGuestSettings.isEnabled()) {
                2131854029
            } else {
                2131844912
            }
            ToastUtils.show(message)
            return
        }
        
        val isOnCamera = holder.cameraOn
        if (isOnCamera) {
            // Switching the camera off goes through toggleVideo, posted through DataChannelSender
            // when it is enabled and run at once otherwise.
            if (DataChannelSender.isEnabled()) {
                DataChannelSender.post({
                    toggleVideo(dataChannel, holder, isInPanel, panelMode)
                })
            } else {
                toggleVideo(dataChannel, holder, isInPanel, panelMode)
            }
        } else {
            // The anchor-panel permission is checked only on the switch-on path, and only when the
            // caller asks for it.
            if (checkPermission) {
                val holderSettings = holder.getAnchorPanelSettings()
                if (IntegerChecker.isDisabled(holderSettings?.disableGuestOpenCamera)) {
                    ToastUtils.show(2131856475)
                    IntegerChecker.reportDisabled()
                    return
                }
            }
            
            // Turning the camera on posts a preview-panel event and leaves holder.cameraOn
            // unchanged; without a channel no panel is requested.
            if (dataChannel != null) {
                val ev = PreviewOpenEvent(
                    PreviewSettings(
                        !LinkModeChecker2.isPreviewDisabled(),
                        holder.isAnchor,
                        SettingsHolder3.getInstance().previewConfig,
                        SettingsHolder3.getInstance().previewOptions),
                    "camera_icon", "button_icon")
                dataChannel.put(MultiGuestV3PreviewPanelV2OpenEvent::class.java, ev)
            }
            
            // Uses the same open-source mapping as toggleVideo.
            val openSource = if (isInPanel && panelMode != null) {
                when (panelMode) {
                    LinkPanelMode.V3 -> "guest_interact_panel"
                    LinkPanelMode.V4 -> "guest_manage_panel"
                    else -> "button_icon"
                }
            } else {
                "button_icon"
            }
            
            val currentLinkId = holder.linkId
            ToolbarStateReporter.reportState(openSource, currentLinkId, true, true, holder.isAnchor)
        }
    }
}
