/*
 * Shows the camera album as a bottom sheet in two ways, a direct album launch and a for-result
 * panel. It also decides whether to post a photo-swap inline message in a chat. Both sheet methods
 * warm the media preloader, size the sheet from the screen height, attach a dismiss listener and
 * record a dismiss reason after showing. tryShowPhotoSwap runs a chain of gates: session type,
 * settings, mode, eligibility, dismiss count, send and display times, follow status and affinity
 * rank. It returns true only when it sends the message.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.tux.sheet.BaseSheet
import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.FeatureAttachmentData
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class PhotoSwapAlbumLauncher : AlbumLauncher {
    override fun showAlbumSheet(
        hostActivity: HostActivity,
        pageUid: String,
        maxCount: Int,
        eventLogExtra: Map<String, String>?,
        stickerExtra: Map<String, String>?,
        quoteMode: QuoteMode?,
        onDismiss: Function0<Unit>?,
        quotedHeader: BaseHeaderComponent?,
        editTemplate: FeatureAttachmentData?,
        sendParams: ChatSendParams?
    ) {
        // The entry time is taken before any preloading and handed to the fragment.
        val enterTime = SystemClock.elapsedRealtime()
        val mediaPickerService = pluggableSpi(SocMediaPickerService::class.java)
        // When the picker service is not available, the warm-up is skipped through the safe calls.
        mediaPickerService?.getMediaPreloader()?.warmUpMediaResources()

        val screenHeight = ScreenUtils3.screenHeight(hostActivity)
        // With edge-to-edge on, the status bar height is taken off. For example, a 2400 screen
        // with a 100 status bar gives 2300, and 2400 otherwise.
        val maxHeight =
            if (CameraAlbumHelper.isEdgeToEdgeEnabled()) screenHeight - ScreenUtils3.statusBarHeight(hostActivity)
            else screenHeight
        val builder = SheetBuilder(false)
        val fragment = CameraAlbumHelper.newAlbumFragment(
            pageUid,
            maxCount,
            enterTime,
            eventLogExtra,
            stickerExtra,
            quoteMode,
            quotedHeader,
            editTemplate,
            sendParams
        )
        builder.sheet.LLJLILLLLZIIL = fragment
        val backgroundColor = ColorResources.colorOf(R.color.im_chat_black_translucent_center_70, hostActivity)
        val sheet = builder.sheet
        (sheet as BaseSheet).LLJJJIL = backgroundColor
        sheet.LLLIIII = true
        sheet.LLLII = false
        builder.setFullHeight(true)
        // Passes 75% of the screen height, truncated, together with maxHeight. For a 2400 screen
        // that is 1800 and 2300 or 2400.
        builder.setSize((screenHeight * 0.75).toInt(), maxHeight)
        builder.setStyle(2)
        val edgeToEdge = CameraAlbumHelper.isEdgeToEdgeEnabled()
        val shownSheet = builder.sheet
        (shownSheet as BaseSheet).LLJJIJIL = edgeToEdge
        // A dismiss listener is attached only when a callback is given.
        if (onDismiss != null) {
            (shownSheet as BaseSheet).LLJILLL = AlbumSheetDismissListener(onDismiss)
        }
        shownSheet.show(hostActivity.supportFragmentManager, "IMCameraAlbumFragment")
        // Recorded after show() under the key for the direct album launch.
        DismissReason.INSTANCE.record("dm_camera_album", true)
    }

    fun showAlbumPanel(
        hostActivity: HostActivity,
        maxCount: Int,
        supportRecentPhoto: Boolean,
        albumOptions: AlbumOptions?,
        onSendCallback: Function2<Any?, Any?, Unit>,
        onCloseCallback: Function0<Unit>,
        onSelectCallback: Function1<Any?, Unit>,
        onDismissCallback: Function1<Boolean, Unit>,
        onSheetDismissed: Function0<Unit>
    ) {
        // These callbacks live in static fields of IMCameraAlbumFragment. Each panel call
        // overwrites the ones set by the previous call, so they must be set before the fragment is
        // created.
        IMCameraAlbumFragment.onSendCallback = onSendCallback
        IMCameraAlbumFragment.onCloseCallback = onCloseCallback
        IMCameraAlbumFragment.onSelectCallback = onSelectCallback
        IMCameraAlbumFragment.onDismissCallback = onDismissCallback

        val mediaPickerService = pluggableSpi(SocMediaPickerService::class.java)
        mediaPickerService?.getMediaPreloader()?.warmUpMediaResources()
        // The recent-photo cache is preloaded only when the panel will show recent photos.
        if (supportRecentPhoto) {
            RecentPhotoCache.preload()
        }

        val screenHeight = ScreenUtils3.screenHeight(hostActivity)
        val maxHeight =
            if (CameraAlbumHelper.isEdgeToEdgeEnabled()) screenHeight - ScreenUtils3.statusBarHeight(hostActivity)
            else screenHeight
        val builder = SheetBuilder(false)
        // Result mode passes an empty pageUid and a maxCount of 0. The real limit goes in
        // resultMaxCount and is clamped to at least 1: 0 or -3 become 1, and 9 stays 9.
        val fragment = CameraAlbumHelper.newAlbumFragment(
            pageUid = "",
            maxCount = 0,
            enterTime = SystemClock.elapsedRealtime(),
            isForResult = true,
            supportRecentPhoto = supportRecentPhoto,
            resultMaxCount = if (maxCount < 1) 1 else maxCount,
            entryStyle = AlbumEntryStyle.ADD_STYLE,
            fromPanel = true,
            albumOptions = albumOptions
        )
        builder.sheet.LLJLILLLLZIIL = fragment
        val backgroundColor = ColorResources.colorOf(R.color.im_chat_black_translucent_center_70, hostActivity)
        val sheet = builder.sheet
        (sheet as BaseSheet).LLJJJIL = backgroundColor
        sheet.LLLIIII = true
        sheet.LLLII = false
        builder.setFullHeight(true)
        builder.setSize((screenHeight * 0.75).toInt(), maxHeight)
        builder.setStyle(2)
        val edgeToEdge = CameraAlbumHelper.isEdgeToEdgeEnabled()
        val shownSheet = builder.sheet
        (shownSheet as BaseSheet).LLJJIJIL = edgeToEdge
        (shownSheet as BaseSheet).LLJILLL = AlbumPanelDismissListener(onSheetDismissed)
        shownSheet.show(hostActivity.supportFragmentManager, "IMCameraAlbumFragment")
        DismissReason.INSTANCE.record("dm_image_picker_for_result", true)
    }

    override fun tryShowPhotoSwap(
        info: SessionInfo
    ): Boolean {
        // Only B2CRequestBody sessions can show photo swap; any other session returns false at
        // once.
        if (info !is B2CRequestBody) {
            return false;
        }

        val cameraFeatureStatus = info.cameraFeatureStatus

        val singleChatFromUser = info.singleChatFromUser

        if (singleChatFromUser == null) {
            return false;
        }

        val conversationId = info.conversationId

        if (!PhotoSwapSettings.isEnabled()) {
            return false;
        }

        val photoSwapMode = PhotoSwapSwitch.getMode()
        // The mode must be 2 or 3, and the settings switch is checked again here.
        if (photoSwapMode != 2 && photoSwapMode != 3 || !PhotoSwapSettings.isEnabled()) {
            return false;
        }

        // The conversation must be eligible, and the stored exit count must be below the
        // configured maximum of dismissals.
        if (PhotoSwapEligibility.canBeEligible(conversationId)
            && PhotoSwapStore.getPrefs().getInt("exit_times", 0) < PhotoSwapStore.config.maxDismissTimes) {
            // Only once a day has passed since the last photo swap was sent.
            val sendCutoff = System.currentTimeMillis() - 86_400_000L
            // A missing send time defaults to 0, so a first send passes. With now at 100,000,000,
            // the cutoff is 13,600,000: a last send at 10,000,000 passes, while one at 20,000,000
            // returns false.
            if (sendCutoff >= PhotoSwapStore.getPrefs().getLong("last_photo_swap_send_time", 0L)) {
                val nextDisplayTime = PhotoSwapStore.getPrefs().getLong("next_display_time", 0L)
                // A stored -1 blocks display from then on, and a future time blocks it until that
                // time. The default of 0 allows it.
                if (nextDisplayTime == -1L || nextDisplayTime > System.currentTimeMillis()) {
                    return false;
                }
                if (singleChatFromUser.followStatus != 2) {
                    return false;
                }

                val imUserService = IMServiceProvider.get().imUserService

                val uid = singleChatFromUser.uid

                if (uid == null) {
                    return false;
                }

                // The user's affinity rank must be below the configured threshold; a rank equal to
                // or above it returns false.
                if (imUserService.affinityRank(uid) >= ExperimentHelper.photoSwapConfig.value.inlineMessageConfig.affinityRank) {
                    return false;
                }

                // The callback is looked up by the session uuid, and onShow runs before the
                // message is sent.
                val inlineMessageCallback = PhotoSwapStore.inlineMessageCallback(info.uuid)
                inlineMessageCallback.onShow()

                ChatServiceRegistry.INSTANCE.chatService().sendInlineMessage(
                    info,
                    cameraFeatureStatus,
                    "photoswap",
                    null,
                    "photoswap_chat_page_inline",
                    AccountService2.defaultParams()
                )
                return true;
            }
        }
        return false;
    }

    /**
     * Delegates to the store, keyed by the given conversation id.
     */
    override fun inlineMessageCallback(conversationId: String): InlineMessageCallback {
        return PhotoSwapStore.inlineMessageCallback(conversationId)

    }


}
