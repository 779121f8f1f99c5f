/*
 * Implements the group shot service. It creates selection views and presenters, resolves and
 * caches local image paths for the share panel, banner and popup, and opens either the template
 * selection page or the shooting page. Cached paths live in GroupShotResources, and the getters
 * return only what has been filled in there; in this file that filling is done by
 * prepareSharePanelImages. Deleting a shot and removing one's own photo go through DMMediaApi and
 * report success only when both response codes are zero. After photos are published,
 * notifyPublishPhotos shows a snackbar naming the contact of the first session, with a count of
 * the others.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.creative.model.GroupShotDataModel
import com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate.GameEffectTemplateSelectionPanel
import com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate.GameEffectTemplateSelectionPanelConfig
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService
import com.ss.android.ugc.aweme.im.sdk.chat.feature.camera.publisher.auth.DMMediaApi
import com.ss.android.ugc.aweme.service.StartGroupShotConfig
import com.ss.android.ugc.aweme.service.UseThisStyleCTA
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GroupShotManager : GroupShotService {

    /**
     * Each call returns a new SelectionView; createSelectionPresenter likewise returns a new
     * presenter each time.
     */
    override fun createSelectionView(): SelectionViewContract {
        return SelectionView()
    }

    override suspend fun prepareSharePanelImages(): Boolean {
        // The block runs synchronously and resumes exactly once. Paths already cached are left as
        // they are, so repeated calls retry only the missing ones. The result is true when the
        // dark share panel and banner paths are both known; the light and popup paths do not
        // affect it.
        return suspendCoroutine { continuation ->
            if (GroupShotResources.darkSharePanelPath == null) {
                GroupShotResources.resolveLocalPath("/group_shot/dm_aigroupshot_sharepanel_dark.png")?.let {
                    GroupShotResources.darkSharePanelPath = it
                }
            }
            if (GroupShotResources.lightSharePanelPath == null) {
                GroupShotResources.resolveLocalPath("/group_shot/dm_aigroupshot_sharepanel_light.png")?.let {
                    GroupShotResources.lightSharePanelPath = it
                }
            }
            if (GroupShotResources.bannerImagePath == null) {
                // Banner and popup file names come from settings; an empty name skips the lookup
                // and leaves that path null.
                val bannerImageFileName = GroupShotSettings.get().bannerImageFileName
                if (TextChecks.isNotEmpty(bannerImageFileName)) {
                    GroupShotResources.resolveLocalPath(bannerImageFileName)?.let {
                        GroupShotResources.bannerImagePath = it
                    }
                }
            }
            if (GroupShotResources.popupImagePath == null) {
                val popupImageFileName = GroupShotSettings.get().popupImageFileName
                if (TextChecks.isNotEmpty(popupImageFileName)) {
                    GroupShotResources.resolveLocalPath(popupImageFileName)?.let {
                        GroupShotResources.popupImagePath = it
                    }
                }
            }
            continuation.resume(
                GroupShotResources.darkSharePanelPath != null && GroupShotResources.bannerImagePath != null
            )
        }
    }

    override fun createSelectionPresenter(): SelectionPresenterContract {
        return SelectionPresenter()
    }

    /**
     * Returns whatever is cached, which is null until the matching path has been resolved.
     */
    override fun getSharePanelPath(isDark: Boolean): String? {
        if (isDark) {
            return GroupShotResources.darkSharePanelPath
        }
        return GroupShotResources.lightSharePanelPath
    }

    override fun openGroupShotWhenReady(activity: HostActivity?, session: ChatPopupConfig?, forceInCall: Boolean) {
        val openAction = OpenGroupShotAction(activity, session, forceInCall)
        // Opens at once when the readiness checker reports ready. Otherwise it opens only if
        // availability allows it for the given forceInCall, and it does nothing when neither check
        // passes.
        if (ReadinessChecker.get().isReady()) {
            openAction.invoke()
        } else if (GroupShotAvailability.canOpen(forceInCall)) {
            openAction.invoke()
        }
    }

    override fun getPopupImagePath(): String? {
        return GroupShotResources.popupImagePath
    }

    override fun getBannerImagePath(): String? {
        return GroupShotResources.bannerImagePath
    }

    override suspend fun deleteAIGroupShot(id: String?): Boolean {
        // Success needs both status_code and error_code to be 0; any other pair gives false, and
        // exceptions from the call propagate to the caller.
        val response: BaseResponse = DMMediaApi.instance.deleteAIGroupShot(id)
        return response.status_code == 0 && response.error_code == 0
    }

    override suspend fun removeSelfPhoto(photoId: String?): Boolean {
        val response: BaseResponse = DMMediaApi.instance.removeSelfAIGroupShotPhoto(photoId)
        return response.status_code == 0 && response.error_code == 0
    }

    /**
     * Finishes the top activity only when it is a BaseActivity whose root attached fragment is the
     * template selection panel; otherwise nothing happens.
     */
    override fun finishTemplatePanelIfVisible() {
        val host = ActivityStack.topHost()
        val activity: Activity? = host?.activity()
        val hostActivity = activity as? HostActivity
        if (hostActivity is BaseActivity) {
            if (hostActivity.rootAttachFragment is GameEffectTemplateSelectionPanel) {
                hostActivity.finish()
            }
        }
    }

    override fun sendGroupShotMessage(
        activity: HostActivity?,
        targetUids: List<String>,
        templateId: String?,
        entrance: AiGroupShotEntrance,
        noticeType: EntranceMode,
        shootTimeSeconds: String?,
        selectedCount: Int,
        isMultiUser: Boolean,
        templateName: String?,
        shootModePhotoCount: Int?,
        initiatorUid: Long?
    ) {
        // An empty target list returns without launching anything. The first uid is passed as the
        // primary target, while the full list travels inside GroupShotDataModel.
        if (targetUids.isEmpty()) {
            return
        }
        val firstUid = targetUids.firstOrNull()
        // The source tag is group_shot_initiate_ followed by the entrance value for INITIATE, and
        // group_shot_participate_ followed by it for any other mode.
        ShootingPageLauncher.launch(
            activity,
            firstUid ?: "",
            selectedCount,
            null,
            null,
            shootTimeSeconds,
            null,
            "group_shot",
            null,
            null,
            null,
            false,
            null,
            null,
            shootModePhotoCount,
            GroupShotDataModel(targetUids, isMultiUser, templateId, templateName, initiatorUid),
            "group_shot_${if (noticeType == EntranceMode.INITIATE) "initiate" else "participate"}_${entrance.entranceValue}",
            true,
            entranceValue = entrance.entranceValue
        )
    }

    override fun sendSingleGroupShotMessage(
        activity: HostActivity?,
        targetUid: String,
        templateId: String?,
        entrance: AiGroupShotEntrance,
        noticeType: EntranceMode,
        shootTimeSeconds: String?,
        selectedCount: Int,
        isMultiUser: Boolean,
        templateName: String?,
        shootModePhotoCount: Int?,
        initiatorUid: Long?
    ) {
        // The single uid is wrapped in a one-element list, so this path never hits the empty-list
        // return.
        sendGroupShotMessage(
            activity,
            Collections.singletonList(targetUid),
            templateId,
            entrance,
            noticeType,
            shootTimeSeconds,
            selectedCount,
            isMultiUser,
            templateName,
            shootModePhotoCount,
            initiatorUid
        )
    }

    override fun openTemplateSelection(
        activity: HostActivity?,
        chatUid: String?,
        sessionId: String?,
        selfInfo: IMUser?,
        seletedCount: Int,
        entrance: AiGroupShotEntrance
    ) {
        // Auto-entry into the camera needs the experiment on, a selected count other than 3, and
        // device support; selecting 2 on a supported device with the experiment on gives true.
        val autoEnterCamera = AiGroupShotExperiment.isEnabled() && seletedCount != 3 && DeviceCapability.isSupported()
        // The start config points the style CTA at the shooting page for chatUid. It is attached
        // only when a group shot can start for this chat, count and user; otherwise the route
        // carries only the panel config.
        val groupShotConfig = if (GroupShotAvailability.canStartGroupShot(chatUid, seletedCount, selfInfo, true)) {
            StartGroupShotConfig(
                UseThisStyleCTA.JumpToShootingPage(chatUid),
                autoEnterCamera,
                entrance,
                "chat",
                chatUid,
                seletedCount,
                false,
                null,
                null,
                false
            )
        } else {
            null
        }
        GameEffectTemplateSelectionPanel._pnsPageId
        val panelConfig = GameEffectTemplateSelectionPanelConfig(chatUid, seletedCount, sessionId)
        TemplateSelectionRoutes.register()
        val route: SmartRoute = SmartRouter.buildRoute(activity, "//im/game/challenge/selection")
        if (groupShotConfig != null) {
            route.withParam("group_shot_config", groupShotConfig)
        }
        route.withParam("game_effect_template_selection_panel_config", panelConfig)
        route.open()
        // The flag is written after the route is opened, whether or not a group shot config was
        // attached.
        KeyValueStore.putBoolean("dm_camera_game_effect", true)
    }

    override fun prefetchGroupShotResources() {
        // Launches PrefetchResourcesTask on a new scope bound to the background dispatcher and
        // returns without waiting for it.
        CoroutineBuilders.launch(
            CoroutineScopes.create(CoroutineDispatchers.background),
            block = PrefetchResourcesTask(null)
        )
    }

    override fun notifyPublishPhotos(event: IMMediaPublishEvent.AIGroupShotPhotoPublishEvent) {
        // Each step depends on the one before: the top host, its activity as context, the
        // conversation for the first session id, and that conversation's contact. Any missing
        // piece ends the call without showing anything.
        if (event.sessionIds.isEmpty()) {
            return
        }
        val host = ActivityStack.topHost() ?: return
        val context: Context = host.activity() ?: return
        val conversationLookup = ServiceLocator.get(ConversationLookup.KEY) ?: return
        val conversation = conversationLookup.findConversation(event.sessionIds.firstOrNull()) ?: return
        val contactUtilService: IIMContactUtilService = ContactUtilServiceProvider.get() ?: return
        val contact: IMContact = contactUtilService.getContactFromConversation(conversation) ?: return
        // One and two sessions use their own strings. Larger counts pass the number of other
        // sessions, so 4 sessions show the contact's name together with 3.
        val message = when (event.sessionIds.size) {
            1 -> context.getString(2131836356, contact.displayName)
            2 -> context.getString(2131825345, contact.displayName)
            else -> context.getString(2131825346, contact.displayName, event.sessionIds.size - 1)
        }
        // Only hosts backed by an activity owner or a context owner can build the snackbar; any
        // other host returns without showing it.
        val snackbar = when (host) {
            is ActivityOwnerHost -> SnackbarBuilder(host.owner)
            is ContextOwnerHost -> SnackbarBuilder(host.owner)
            else -> return
        }
        snackbar.setMessage(message)
        snackbar.setStyle(2131886954)
        val params = snackbar.params
        // The side margins are zeroed and the bottom offset is set to 83 dp. Tapping the snackbar
        // runs PublishToastClickListener with the event, the context and the contact.
        params.rightMargin = 0
        params.leftMargin = 0
        snackbar.setBottomOffset(Pixels.round(Dimens.dp(83)))
        val clickListener = PublishToastClickListener(event, context, contact)
        snackbar.params.clickListener = clickListener
        snackbar.show()
    }

    override fun createPublishResult(
        context: HostActivity?,
        sessionInfo: SessionInfo?,
        message: String?
    ): MediaPublishResult? {
        // Passes the arguments straight into a new GroupShotPublishResult.
        return GroupShotPublishResult(context, sessionInfo, message)
    }
}
