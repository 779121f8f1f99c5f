/*
 * Builds the bottom tab list for the shooting screen from the ShortVideoContext it resolves out of
 * the DI container. buildQuickShootTabs returns a short quick-shoot list. buildShootTabs tests
 * special cases in a fixed order and returns at the first match: bulletin, immersive story reply,
 * DM camera, then story entrances. Only when none match does it assemble the general list, log
 * tab-show events and pass that list to the live module. Both builders overwrite
 * shortVideoContext, and reportNoLiveTabReason reads it, so one of the builders must run before
 * that method.
 */
package app.ui

import aiself.AiSelfBottomTab
import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.DMTBottomTabIntegrationServiceImplDiff
import com.ss.android.ugc.aweme.services.SplitShootBottomTabModule
import com.ss.android.ugc.aweme.shortvideo.ShootContextChecks
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.editorpro.IEditorProTabService
import com.ss.android.ugc.tiktok.IEditorProService
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import org.json.JSONObject
import phototab.PhotoBottomTab

/**
 * 拍摄页底部 Tab 列表的构建。
 */
class ShootTabProvider {

    /**
     * Set by each builder call. Reading it before any builder has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shortVideoContext: ShortVideoContext

    fun buildQuickShootTabs(host: DiContainer): List<AbsBottomTab> {
        val tabs = mutableListOf<AbsBottomTab>()
        // The activity is used only to look up tab label strings.
        val hostActivity: Context = host.resolve(HostActivity::class.java, null)
        shortVideoContext = host.resolve(ShortVideoContext::class.java, null)
        // Bulletin DM cameras get no quick tabs at all.
        if (shortVideoContext.creativeModel.initialModel.dmCameraModel.isBulletin) {
            return tabs
        }
        if (ShootContextChecks.isDmCamera(shortVideoContext)) {
            // When ShootWayFlag is off, a DM camera gets an empty list and does not fall through
            // to the general quick tabs.
            if (!ShootWayFlag.isEnabled()) {
                return tabs
            }
            // Both DM tabs pass defaultSelected = true; the video tab is added first, then the
            // photo tab.
            tabs += DmCameraBottomTab(
                host = host,
                isPhotoMode = false,
                showRecordHint = true,
                name = hostActivity.getString(EditorTabType.RECORD_LIGHTENING_DM_VIDEO.nameResId),
                tag = EditorTabType.RECORD_LIGHTENING_DM_VIDEO.tag,
                topCategoryTag = "quick_video",
                defaultSelected = true,
            )
            tabs += DmCameraBottomTab(
                host = host,
                isPhotoMode = true,
                showRecordHint = true,
                name = hostActivity.getString(EditorTabType.RECORD_LIGHTENING_DM_PHOTO.nameResId),
                tag = EditorTabType.RECORD_LIGHTENING_DM_PHOTO.tag,
                topCategoryTag = "quick_photo",
                defaultSelected = true,
            )
            return tabs
        }
        // Quick tabs are offered only when combine is neither supported nor blocked and the mode
        // is not restricted.
        if (shortVideoContext.supportsCombine() || shortVideoContext.isCombineBlocked() || TabModeHelper.isRestrictedMode(shortVideoContext)) {
            return tabs
        }
        // Content with a non-empty paid collection id gets no quick tabs.
        if (StringUtils4.isNotNullOrEmpty(shortVideoContext.creativeModel.paidContentModel.getCollectionId())) {
            return tabs
        }
        // This tab uses the RECORD_LIGHTENING_PHOTO label with the PHOTO_SHORT tag and, unlike in
        // buildShootTabs, is not selected by default; it comes before the quick video tab.
        tabs += PhotoBottomTab(
            name = hostActivity.getString(EditorTabType.RECORD_LIGHTENING_PHOTO.nameResId),
            tag = EditorTabType.PHOTO_SHORT.tag,
            defaultSelected = false,
            host = host,
        )
        tabs += QuickVideoBottomTab(
            name = hostActivity.getString(EditorTabType.RECORD_LIGHTENING_VIDEO.nameResId),
            tag = EditorTabType.RECORD_LIGHTENING_VIDEO.tag,
            modeType = "quick_video",
            showRecordHint = true,
            host = host,
        )
        return tabs
    }

    /**
     * Each early-return case yields its own small list. Only the general path reaches the combine,
     * movable, AI-self, split, editor, quick video, photo and live tabs.
     */
    fun buildShootTabs(host: DiContainer): List<AbsBottomTab> {
        val tabs = mutableListOf<AbsBottomTab>()
        val hostActivity: Context = host.resolve(HostActivity::class.java, null)
        shortVideoContext = host.resolve(ShortVideoContext::class.java, null)
        val dmCameraModel = shortVideoContext.creativeModel.initialModel.dmCameraModel
        // A bulletin gets exactly one photo tab, selected by default.
        if (dmCameraModel.isBulletin) {
            tabs += PhotoBottomTab(
                name = hostActivity.getString(EditorTabType.RECORD_LIGHTENING_PHOTO.nameResId),
                tag = EditorTabType.PHOTO_SHORT.tag,
                defaultSelected = true,
                host = host,
            )
            return tabs
        }
        // An immersive story reply also gets a single default-selected photo tab, labelled from a
        // raw string resource id.
        if (shortVideoContext.creativeModel.initialModel.dmCameraModel.isStoryQuickImmersiveReply) {
            tabs += PhotoBottomTab(
                name = hostActivity.getString(2131828607),
                tag = EditorTabType.PHOTO_SHORT.tag,
                defaultSelected = true,
                host = host,
            )
            return tabs
        }
        // 私信相机入口
        if (ShootContextChecks.isDmCamera(shortVideoContext)) {
            val dmCameraModel = shortVideoContext.creativeModel.initialModel.dmCameraModel
            val isEnablePhotoSwap = dmCameraModel.enablePhotoSwap
            // A photo-swap reply means photo swap is enabled and there is a non-empty paired
            // message id. It suppresses the camera, playground and group shot tabs, and it stops
            // the photo swap tab from being default-selected.
            val isPhotoSwapImmersiveReply =
                isEnablePhotoSwap && StringUtils4.isNotNullOrEmpty(dmCameraModel.photoSwapPairedMsgId)
            // When true, the camera tab switches to video mode (isPhotoMode = false) and the photo
            // swap tab switches to photo mode.
            val shouldUsePhotoSwapTab =
                isEnablePhotoSwap && ShootContextChecks.supportsPhotoSwap(shortVideoContext)
            val isEnableGroupShot = shortVideoContext.creativeModel.initialModel.dmCameraModel.enableGroupShot
            val isEnablePlayground = shortVideoContext.creativeModel.initialModel.dmCameraModel.enablePlayground
            val dEnableAIGroupShot = shortVideoContext.creativeModel.initialModel.dmCameraModel.fetchGroupEffectForAIGroupShot
            // AI group shot needs both the group shot flag and the context check. When it holds,
            // the camera and photo swap tabs are left out, and GroupShotBottomTab is added unless
            // this is also a photo-swap reply.
            val isEnableAIGroupShot = isEnableGroupShot &&
                shortVideoContext.isAiGroupShot()
            val isPhotoSwapArDmStyle =
                PhotoSwapSwitch.mode() == 1 ||
                    PhotoSwapSwitch.mode() == 2
            if (!isPhotoSwapImmersiveReply && !isEnableAIGroupShot) {
                // The camera tab shows the record hint only when at least one of group shot, photo
                // swap or playground is enabled.
                val shouldUseCameraTab = isEnableGroupShot ||
                    isEnablePhotoSwap || isEnablePlayground
                // This tab is added with defaultSelected = false, so any default selection in the
                // DM case comes from the photo swap tab.
                tabs += DmCameraBottomTab(
                    host = host,
                    isPhotoMode = !shouldUsePhotoSwapTab,
                    showRecordHint = shouldUseCameraTab,
                    name = hostActivity.getString(EditorTabType.NEW_BOTTOM_DM_CAMERA.nameResId),
                    tag = EditorTabType.NEW_BOTTOM_DM_CAMERA.tag,
                    topCategoryTag = "quick_video",
                    defaultSelected = false,
                )
            }
            if (isEnablePhotoSwap && !isEnableAIGroupShot) {
                // The photo swap tab is selected by default unless this is a photo-swap reply.
                tabs += PhotoSwapBottomTab(
                    host = host,
                    isPhotoMode = shouldUsePhotoSwapTab,
                    isArStyle = isPhotoSwapArDmStyle,
                    defaultSelected = !isPhotoSwapImmersiveReply,
                )
            }
            // Cases with no photo-swap reply and no AI group shot: group shot plus playground
            // gives PlaygroundBottomTab (group shot flag true); group shot alone gives
            // GroupShotBottomTab; playground alone gives PlaygroundBottomTab (group shot flag
            // false); neither adds nothing.
            if (!isEnableAIGroupShot && !isPhotoSwapImmersiveReply &&
                isEnableGroupShot && isEnablePlayground
            ) {
                tabs += PlaygroundBottomTab(host, dEnableAIGroupShot, isEnableGroupShot)
            } else if (isEnableGroupShot && !isPhotoSwapImmersiveReply) {
                tabs += GroupShotBottomTab(
                    host,
                    isEnableAIGroupShot,
                    isEnableAIGroupShot,
                    dEnableAIGroupShot,
                )
            } else if (!isEnableGroupShot && !isPhotoSwapImmersiveReply && isEnablePlayground) {
                tabs += PlaygroundBottomTab(host, dEnableAIGroupShot, isEnableGroupShot)
            }
            // cameraTabSelect repeats the exact condition under which the camera tab was added
            // above.
            val cameraTabSelect = !isPhotoSwapImmersiveReply &&
                !isEnableAIGroupShot
            val params = EventParams3().apply {
                putList(
                    buildList {
                        // tab_name lists playground or group_shot (at most one, playground first),
                        // then photoswap when enabled, then camera. Photoswap is decided from the
                        // enable flag alone.
                        when {
                            isEnablePlayground -> add("playground")
                            isEnableGroupShot -> add("group_shot")
                        }
                        if (isEnablePhotoSwap) add("photoswap")
                        if (cameraTabSelect) add("camera")
                    },
                    "tab_name",
                )
                put("enter_dm", dmCameraModel.enterDM)
                val enterMethodType = dmCameraModel.enterMethodType
                // enter_dm_type uses enterMethodType when present. Otherwise, only when the photo
                // swap tab is in use, it becomes "photoswap_" plus enterDM; for example, enterDM
                // "chat" gives "photoswap_chat". Failing both, the key is omitted.
                if (enterMethodType != null) {
                    put("enter_dm_type", enterMethodType)
                } else if (shouldUsePhotoSwapTab) {
                    put(
                        "enter_dm_type",
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("photoswap_").append(dmCameraModel.enterDM),
                        ),
                    )
                }
            }
            // The DM case returns here, so it never reaches the general tabs or the live module.
            EventTracker2.logEvent("show_dm_camera_tab", params.map)
            return tabs
        }
        // True only when the editor-pro service exists and reports enabled, and the context is not
        // a social camera entrance. It adds the editor tab and blocks every MovableBottomTab
        // candidate.
        val isStoryReadFromSocialService =
            pluggableSpi(IEditorProService::class.java)?.isEditorProEnabled(shortVideoContext) == true &&
                shortVideoContext.creativeModel?.storyModel?.isSocialCameraEntrance != true
        // Each of the four story checks returns a single StoryBottomTab. The third and fourth
        // together cover every "story" shoot way with shootMode 0, whatever the enter method.
        if (shortVideoContext.creativeModel.storyModel.isSocialCameraEntrance && shortVideoContext.shootMode == 0) {
            tabs += StoryBottomTab(host, TabModeHelper.getStoryTabConfig(shortVideoContext))
            return tabs
        }
        if (ShootContextChecks.isStoryShoot(shortVideoContext)) {
            tabs += StoryBottomTab(host, TabModeHelper.getStoryTabConfig(shortVideoContext))
            return tabs
        }
        if (shortVideoContext.shootWay == "story" && shortVideoContext.shootMode == 0 && shortVideoContext.enterMethod != "swipe_right" && shortVideoContext.enterMethod != "pull_down") {
            tabs += StoryBottomTab(host, TabModeHelper.getStoryTabConfig(shortVideoContext))
            return tabs
        }
        if (shortVideoContext.shootWay == "story" && shortVideoContext.shootMode == 0) {
            if (shortVideoContext.enterMethod == "swipe_right" || shortVideoContext.enterMethod == "pull_down") {
                tabs += StoryBottomTab(host, TabModeHelper.getStoryTabConfig(shortVideoContext))
                return tabs
            }
        }
        // These two values choose between the combine tab here and the split tab below. When the
        // mode is unrestricted, exactly one is added: combine if combine is supported and not
        // blocked, split otherwise.
        val isVideoAvailable = shortVideoContext.supportsCombine()
        val isPhotoMvMode = shortVideoContext.isCombineBlocked()
        if (isVideoAvailable && !isPhotoMvMode && !TabModeHelper.isRestrictedMode(shortVideoContext)) {
            tabs += CombineBottomTab(
                name = hostActivity.getString(EditorTabType.RECORD_COMBINE_LIGHTENING.nameResId),
                tag = EditorTabType.RECORD_COMBINE_LIGHTENING.tag,
                host = host,
            )
        }
        // 按 TabModeConfig 的取值在不同位置插入 MovableBottomTab
        val shootMode = TabModeConfig.modeValue.value as Int
        // A MovableBottomTab is added here only for config value 3, which places it before the
        // AI-self tab. Value 4 adds it after that tab, and the check near the end runs for any
        // value, each under the same visibility tests.
        if (shootMode == 3) {
            if (TabModeHelper.shouldShowMovableTab(shortVideoContext)) {
                if (!TabModeHelper.isRestrictedMode(shortVideoContext) &&
                    !TabModeHelper.hidesMovableTab(shortVideoContext) &&
                    !isStoryReadFromSocialService
                ) {
                    tabs += MovableBottomTab(host)
                }
            }
        }
        // The AI-self tab requires availability for this context and ExperimentFlags21 being off.
        if (AiSelfTabConfig.isAvailable(shortVideoContext) && !ExperimentFlags21.isEnabled()) {
            tabs += AiSelfBottomTab(
                host,
                shortVideoContext.creativeModel.toAiSelfTab,
                hostActivity.getString(EditorTabType.AI_SELF.nameResId),
            )
        }
        if (shootMode == 4) {
            if (TabModeHelper.shouldShowMovableTab(shortVideoContext)) {
                if (!TabModeHelper.isRestrictedMode(shortVideoContext) &&
                    !TabModeHelper.hidesMovableTab(shortVideoContext) &&
                    !isStoryReadFromSocialService
                ) {
                    tabs += MovableBottomTab(host)
                }
            }
        }
        // Restricted mode gets neither the split tab nor the combine tab.
        if (!TabModeHelper.isRestrictedMode(shortVideoContext)) {
            if (!isVideoAvailable || isPhotoMvMode) {
                tabs += SplitShootBottomTabModule(
                    name = hostActivity.getString(EditorTabType.RECORD_SPLIT_LIGHTENING.nameResId),
                    tag = EditorTabType.RECORD_SPLIT_LIGHTENING.tag,
                    modeType = "video_15",
                    host = host,
                    defaultSelected = TabModeHelper.isSplitShootDefault(shortVideoContext),
                )
            }
        }
        val reporter = pluggableSpi(IEditorProTabService::class.java)
        // The editor tab comes from the optional IEditorProTabService. Adding it is logged as
        // edit_tab_show with the creation id, shoot way and creative params.
        if (isStoryReadFromSocialService && reporter != null) {
            tabs += reporter.createTab(
                host,
                "RecordShoot180s",
                TabModeHelper.isEditorTabDefault(shortVideoContext),
            )
            val params = EventParams3().apply {
                put("creation_id", shortVideoContext.getCreationId())
                put("shoot_way", shortVideoContext.shootWay)
                put("enter_from", "video_shoot_page")
                put("content_source", "video_shoot_page")
                CreativeReporter.appendCreativeParams(shortVideoContext.creativeModel, this)
            }
            EventTracker2.logEvent("edit_tab_show", params.map)
        }
        // A draft reopened with shootMode 15, when not in photo MV mode, also gets the quick video
        // tab.
        if (shortVideoContext.mIsFromDraft && shortVideoContext.shootMode == 15 && !shortVideoContext.isPhotoMvMode) {
            tabs += QuickVideoBottomTab(
                name = hostActivity.getString(EditorTabType.RECORD_LIGHTENING_VIDEO.nameResId),
                tag = EditorTabType.RECORD_LIGHTENING_VIDEO.tag,
                modeType = "quick_video",
                showRecordHint = true,
                host = host,
            )
        }
        // When TabModeHelper allows the photo tab here, it is always default-selected.
        if (TabModeHelper.shouldShowPhotoTab(shortVideoContext)) {
            tabs += PhotoBottomTab(
                name = hostActivity.getString(EditorTabType.RECORD_LIGHTENING_PHOTO.nameResId),
                tag = EditorTabType.PHOTO_SHORT.tag,
                defaultSelected = true,
                host = host,
            )
        }
        // This movable check does not depend on the config value read above.
        if (TabModeHelper.shouldShowMovableTab(shortVideoContext)) {
            if (!TabModeHelper.isRestrictedMode(shortVideoContext) &&
                !TabModeHelper.hidesMovableTab(shortVideoContext) &&
                !isStoryReadFromSocialService
            ) {
                tabs += MovableBottomTab(host)
            }
        }
        // 解析不出 request_from 时回退为 "camera"
        val requestFrom = runCatching {
            // A parse failure of liveSourceParams yields an empty string through getOrDefault, and
            // a missing key gives an empty optString result.
            JSONObject(shortVideoContext.liveSourceParams).optString("request_from")
        }.getOrDefault("")
        // Stored on the shared LiveTabSource before addLiveModule is called, replacing values from
        // any earlier build.
        LiveTabSource.requestFrom = requestFrom.ifEmpty { "camera" }
        LiveTabSource.enterFrom = shortVideoContext.enterFrom
        // The live module gets the same list object that is returned below, along with callbacks
        // bound to this provider.
        DMTBottomTabIntegrationServiceImplDiff.addLiveModule(
            host,
            tabs,
            LiveModuleArgs(
                AwS523S0100000_20_I1(this, 655),
                shortVideoContext,
                AwS523S0100000_20_I1(this, 658),
                AwS554S0100000_20_I1(this, 578),
                AwS554S0100000_20_I1(this, 579),
            ),
        )
        return tabs
    }

    /**
     * Logs livesdk_no_live_tab_reason using the context from the latest build, unless
     * LiveLogSwitch reports logging disabled. The context is read before that check, so calling
     * this before any builder throws even when logging is off.
     */
    fun reportNoLiveTabReason(reason: String) {
        val shootWay = shortVideoContext.shootWay
        val creationId = shortVideoContext.getCreationId()
        if (!LiveLogSwitch.isDisabled()) {
            val params = EventParams3().apply {
                put("content_type", "normal_type")
                put("shoot_way", shootWay)
                put("creation_id", creationId)
                put("no_tab_reason", reason)
            }
            LiveEventLogger.log("livesdk_no_live_tab_reason", params.map)
        }
    }
}
