/*
 * Decides what happens when the user leaves the editor: onBackClick picks a legacy or a unified
 * exit flow depending on UnifiedQuitFlag. Each flow either leaves at once, shows a confirm or
 * start-over dialog on the bottom panel, or builds an action popup through popupHost. Whether a
 * prompt is needed comes from comparing the live NLE model and the serialized sticker list against
 * a baseline. onCreate captures that baseline through refreshOriginalModel and updateStickerJson,
 * so those must run before any back press. The exit actions cancel autosave, may clean caches, and
 * leave the last step to BottomPanel or the root scene. The remaining API methods hand out live
 * events and pass draft-saving calls through to BottomPanel.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.bytedance.als.LiveEvent
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoRecallWay
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.StoryEditModels
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.social.creation.api.IStoryEditExitDialogRelaxPolicy
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import java.util.Collections
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mixediting.MixEditingFlag
import online.lihon.tiktok.R

/**
 * Every collaborator comes from diContainer. The DiDelegates properties resolve on first access,
 * hostActivity is fetched while the object is constructed, and getApiComponent hands back this
 * same instance.
 */
class EditExitComponent(private val diContainer: DiContainer) : BaseComponent(), IApiComponent, EditExitApi {
    var editorHost: EditorHost? = null
    /**
     * Baseline NLE model used for change detection. hasNleChanges and nleModelChanged dereference
     * it with !!, so refreshOriginalModel must have stored a model before they run.
     * handleUnitedQuit may replace it with a pending baseline belonging to the same creation.
     */
    var originalNode: NLENode? = null
    var exitRecord: EditExitRecord? = null
    /**
     * Baseline sticker JSON that hasEditChanges compares against a freshly serialized sticker
     * list. It stays null when the unified flag is off, when there are no stickers, or when
     * serialization throws.
     */
    var selfNodeText: String? = null
    /**
     * Set once by updateStickerJson, so syncStickerCount registers its text-sticker observer at
     * most once per component.
     */
    var stickerObserverRegistered: Boolean = false
    /**
     * A negative value makes requireEditorHost use lazyEditorHost. Any other value makes it create
     * the host on first call and cache it in editorHost.
     */
    var apiInitMode: Int = LazyApiConfig.mode
    val rootScene: TikTokSAARootGroupScene by DiDelegates.inject(getDiContainer(), TikTokSAARootGroupScene::class.java, null)
    val editModel: VideoPublishEditModel by DiDelegates.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    val editExitHelper: IEditExitHelper? by DiDelegates.injectOptional(getDiContainer(), IEditExitHelper::class.java, null)
    val editPreviewApi: TiktokEditPreviewApi by DiDelegates.inject(getDiContainer(), TiktokEditPreviewApi::class.java, null)
    val editStickerApi: BaseEditStickerApi? by DiDelegates.injectOptional(getDiContainer(), BaseEditStickerApi::class.java, null)
    val editEffectApi: EditEffectApi? by DiDelegates.injectOptional(getDiContainer(), EditEffectApi::class.java, null)
    private val editAdapterApi: EditAdapterApi by DiDelegates.inject(getDiContainer(), EditAdapterApi::class.java, null)
    private val memeSongStickerApi: MemeSongStickerApi? by DiDelegates.injectOptional(getDiContainer(), MemeSongStickerApi::class.java, null)
    private val editPrePublishApi: EditPrePublishApi? by DiDelegates.injectOptional(getDiContainer(), EditPrePublishApi::class.java, null)
    val editAutoSaveDraftApi: EditAutoSaveDraftApi? by DiDelegates.injectOptional(getDiContainer(), EditAutoSaveDraftApi::class.java, null)
    val hostActivity: HostActivity = getDiContainer().get(HostActivity::class.java, null)
    /**
     * Stays -1 until updateStickerJson runs with the unified flag on, then holds the number of
     * collected sticker models.
     */
    var stickerCount: Int = -1
    /**
     * Only built when apiInitMode is negative; otherwise null, and requireEditorHost never reads
     * it in that case.
     */
    var lazyEditorHost: Lazy<EditorHost>? = if (apiInitMode < 0) lazy { EditorHostProvider.create(getDiContainer()) } else null
    val editAudioCopyrightDetectApi: EditAudioCopyrightDetectApi? by DiDelegates.injectOptional(getDiContainer(), EditAudioCopyrightDetectApi::class.java, null)
    /**
     * Created on first use. The legacy flows show their dialogs through it, and the final discard,
     * exit and save operations also go through it.
     */
    val bottomPanel: BottomPanel by lazy { BottomPanel(rootScene, editModel, hostActivity) }
    /**
     * Created on first use. The unified flows show their popups and panels through it; onBackClick
     * gives it an anchor view only when the unified flag is on.
     */
    private val popupHost: PopupController by lazy { PopupController(rootScene, editModel) }
    val selfComponent: EditExitComponent = this

    /**
     * Each source/view pair refers to the same EditLiveEvent object, exposed as a read-only
     * LiveEvent through the API getters. discardSource is posted by recordTextStickerStep and
     * recordEditSession and is handed out by discardDoneLiveEvent.
     */
    val exitEvent = EditLiveEvent<Unit>()
    val exitEventLive: LiveEvent<Unit> = exitEvent
    val cancelSource = EditLiveEvent<Unit>()
    val cancelLive: LiveEvent<Unit> = cancelSource
    val previewEvent: LiveEvent<Unit> = EditLiveEvent<Unit>()
    val discardEvent: LiveEvent<Unit> = EditLiveEvent<Unit>()
    val closeEventSource = EditLiveEvent<Unit>()
    val closeEvent: LiveEvent<Unit> = closeEventSource
    val discardSource = EditLiveEvent<Unit>()
    val discardLive: LiveEvent<Unit> = discardSource
    val exitMobHelper: EditExitMobHelper by lazy { EditExitMobHelper(editModel) }

    /**
     * True when an autosaved draft exists for a session that did not start from a draft, so
     * autosaved work still counts as an edit.
     */
    private fun hasUnsavedDraft(): Boolean {
        return EditModelUtils.hasAutoSavedDraft(editModel) && !EditModelUtils.isFromDraft(editModel)
    }

    /**
     * Legacy (unified flag off) exit handling, reached from onBackClick when handleLegacyMainQuit
     * did not handle the press or was skipped. It returns false only in one case: inside the
     * non-quick-camera, non-shoot-photo branch, when the model is not original 1 with record mode
     * 0.
     */
    private fun handleLegacyDraftQuit(): Boolean {
        if (VideoEditChecker.isSinglePhotoDirectPublish(editModel)) {
            quitToLastPage()
            return true
        }
        // Models with original 0 or 2, or that used AI live photo, skip to the plain edited check
        // at the end. There an unedited session leaves at once, and an edited one asks first.
        if (editModel.getOriginal() != 0 && editModel.getOriginal() != 2
            && !editModel.getAILivePhotoModel().hasUsedAILive()
        ) {
            if (!ModelSaver.isFromQuickCamera(editModel) && !ModelSaver.isShootPhotoMode(editModel)) {
                // An unedited recording gets the start-over dialog. Its first action goes back to
                // the record page and its second discards. The reshoot option is offered only when
                // reshoot is enabled and the current NLE model does not block it.
                if (editModel.getOriginal() == 1 && editModel.getRecordMode() == 0 && !hasEdited()) {
                    val reshootBlocked = NleModelChecks.isReshootBlocked(editPreviewApi.getNleModel())
                    val panel = bottomPanel
                    val showReshoot = ReshootConfig.isReshootEnabled(editModel) && !reshootBlocked
                    panel.showStartOverDialog(2131830233, R.raw.icon_camera, { quitToRecordPage() }, { discardAndExit() }, showReshoot)
                    return true
                }
                // An edited recording gets the reshoot dialog when reshoot is allowed. Otherwise
                // the recorded session steps are cleared before asking to confirm the return to
                // the record page.
                if (editModel.getOriginal() == 1 && editModel.getRecordMode() == 0 && hasEdited()) {
                    val reshootBlocked = NleModelChecks.isReshootBlocked(editPreviewApi.getNleModel())
                    if (ReshootConfig.isReshootEnabled(editModel) && !reshootBlocked) {
                        ReshootHelper.showReshootDialog(editModel, editPreviewApi.getNleModel(), hostActivity) { quitToRecordPage() }
                        return true
                    }
                    EditSessionStore.reset()
                    bottomPanel.showConfirmDialog(R.raw.icon_x_mark_circle, 2131830223) { quitToRecordPage() }
                    return true
                }
                return false
            }
            // Quick-camera or shoot-photo sessions reach this point. If they are edited, a
            // confirmation must be accepted before the discard.
            if (hasEdited()) {
                bottomPanel.showConfirmDialog(R.raw.icon_x_mark_circle, 2131830223) { discardAndExit() }
                return true
            }
            // When the AB value under this key is true, the start-over dialog is skipped and the
            // session is discarded straight away.
            if (ABManager.getInstance().getBooleanValue(31744, "studio_remove_start_over_in_story_draft", true, false)) {
                discardAndExit()
                return true
            }
            val panel = bottomPanel
            // The title depends on shoot-photo mode. The first action is an empty lambda, so only
            // the second action (discard) leaves the editor.
            val titleRes = if (ModelSaver.isShootPhotoMode(editModel)) 2131841024 else 2131830238
            panel.showStartOverDialog(titleRes, R.raw.icon_arrow_turn_left, {}, { discardAndExit() }, false)
            return true
        }
        // Unedited sessions leave directly. Edited ones must confirm the same
        // exitToLastPageOrDraft action first.
        if (!hasEdited()) {
            exitToLastPageOrDraft()
            return true
        }
        bottomPanel.showConfirmDialog(R.raw.icon_x_mark_circle, 2131830223) { exitToLastPageOrDraft() }
        return true
    }

    /**
     * Legacy exit for sessions that are not from a draft, or drafts from a shoot or a crash. A
     * false return lets onBackClick continue into handleLegacyDraftQuit.
     */
    private fun handleLegacyMainQuit(): Boolean {
        if (VideoEditChecker.isSinglePhotoDirectPublish(editModel)) {
            quitToLastPage()
            return true
        }
        // Template MV and template sessions skip all branches and always get a confirmation that
        // ends in finishEditing.
        if (!editModel.isTemplateMv() && !ModelSaver.isFromTemplate(editModel)) {
            if (editModel.isDuet()) {
                bottomPanel.showConfirmDialog(R.raw.icon_x_mark_circle, 2131830223) { quitToRecordPage() }
                return true
            }
            // Ultra-fast AI self creation goes back to the AI self tab, asking first only when
            // something was edited.
            if (editModel.creativeModel.aiSelfModel.isUltraFastModelCreation) {
                if (hasEdited()) {
                    bottomPanel.showConfirmDialog(R.raw.icon_trash_bin, 2131830231) { quitToAiSelfTab() }
                    return true
                }
                quitToAiSelfTab()
                return true
            }
            // Streaks posts and entries are handled at the end through hideStickerAndFinish; all
            // other sessions go through the upload, record and camera branches here.
            if (!EditModelUtils.isStreaksPost(editModel) && !EditModelUtils.isStreaksEntry(editModel)) {
                // A single uploaded picture or video finishes editing, with a confirmation only if
                // it was edited.
                if (ModelSaver.isUploadSinglePictureOrVideo(editModel)) {
                    if (hasEdited()) {
                        bottomPanel.showConfirmDialog(R.raw.icon_trash_bin, 2131830231) { finishEditing() }
                        return true
                    }
                    finishEditing()
                    return true
                }
                if (!ModelSaver.isFromQuickCamera(editModel) && !ModelSaver.isShootPhotoMode(editModel)) {
                    // Only original 1 or 2 with record mode 0 is handled here. Any other
                    // combination returns false for the draft handler to decide.
                    if (editModel.getOriginal() != 1 && editModel.getOriginal() != 2
                        || editModel.getRecordMode() != 0
                    ) {
                        return false
                    }
                    if (hasEdited()) {
                        bottomPanel.showConfirmDialog(R.raw.icon_x_mark_circle, 2131830223) { quitToRecordPage() }
                        return true
                    }
                    quitToRecordPage()
                    return true
                }
                // Quick-camera or shoot-photo sessions return to the record page, with a trash-bin
                // confirmation when edited.
                if (hasEdited()) {
                    bottomPanel.showConfirmDialog(R.raw.icon_trash_bin, 2131830231) { quitToRecordPage() }
                    return true
                }
                quitToRecordPage()
                return true
            }
            // Streaks sessions hide the sticker panel before finishing, again confirming only when
            // edited.
            if (hasEdited()) {
                bottomPanel.showConfirmDialog(R.raw.icon_trash_bin, 2131830231) { hideStickerAndFinish() }
                return true
            }
            hideStickerAndFinish()
            return true
        }
        bottomPanel.showConfirmDialog(R.raw.icon_trash_bin, 2131830231) { finishEditing() }
        return true
    }

    // Records the text sticker step once, if no edit session steps were recorded yet.
    private fun recordTextStickerStep() {
        if (!FeatureToggle.isEnabled()) {
            return
        }
        if (EditSessionStore.steps.isNotEmpty()) {
            return
        }
        // Falls back to 0 when the player state or its value is missing.
        val duration = editPreviewApi.getPlayerState().value?.duration ?: 0
        val model = editPreviewApi.getNleModel()
        if (model != null) {
            val textStickers = ArrayList<TextStickerData>()
            // The holder's entries are copied into a new list, so an absent holder or list simply
            // yields no text stickers.
            val stickerHolder = getDiContainer().get(EditAdapterApi::class.java, null).textStickerState().currentValue() as TextStickerHolder?
            if (stickerHolder != null) {
                val stickerList = stickerHolder.getTextStickerDataList()
                if (stickerList != null) {
                    for (sticker in stickerList) {
                        textStickers.add(sticker)
                    }
                }
            }
            val steps = ArrayList<EditRecordStep>()
            steps.add(TextStickerStep())
            EditSessionStore.runSteps(steps, editModel, model, textStickers, duration)
        }
        discardSource.post(Unit)
    }

    /**
     * Unified exit flow for drafts, and for non-draft sessions that handleUnitedMainExit left
     * unhandled; onBackClick returns its result directly. The checks run in order: mock route, AI
     * live photo, deep-think interception, single-photo direct publish, baseline adoption, then
     * branches by origin. Every path returns true except one false return for recorded sessions
     * that do not match the long-press or normal-record cases.
     */
    private fun handleUnitedQuit(): Boolean {
        val tag = LogTag.CREATIVE
        ExitLogger.info(tag, "EditExitComponent", "unitedQuitEditForDraftToEdit")
        if (MaeRouteUtils.isMaePostMockRoute(editModel.creativeModel)) {
            ExitLogger.debug(tag, "EditExitComponent", "isMaePostMockRoute")
            val dialogFlag = ExitDialogFlag.isEnabled()
            // Mock-route posts always show discard-or-save, even with no edits. Discard drops the
            // session, and the other choice leaves through exitToLastPageOrDraft.
            popupHost.showDiscardOrSave({ discardAndExit() }, { exitToLastPageOrDraft() }, false, dialogFlag)
            return true
        }
        // Computed once here and reused by every branch below.
        val hasEdit = shouldShowQuitDialog()
        // With the AI live photo exit setting on, a session that used AI live photo gets the
        // save-draft panel. This happens when its draft status was LOADING or when it was edited.
        if (AiLivePhotoExitSettings.enabled.value && editModel.getAILivePhotoModel().hasUsedAILive()
            && (editModel.getAILivePhotoModel().statusFromDraft == UsageStatus.LOADING || hasEdit)
        ) {
            popupHost.showSaveDraftPanel()
            return true
        }
        if (DeepThinkHandlerFactory.getEditService().interceptsExit(editModel.creativeModel)) {
            popupHost.showSaveDraftPanel()
            return true
        }
        if (VideoEditChecker.isSinglePhotoDirectPublish(editModel)) {
            ExitLogger.debug(tag, "EditExitComponent", "isSinglePhotoDirectPublish")
            quitToLastPage()
            return true
        }
        // For original 1 with record mode 0, a pending baseline stored for the same creation id is
        // taken over. Example: pendingCreationId "A", current id "A" and a pending node present.
        // The three pending fields are cleared and originalNode and selfNodeText take the pending
        // values. With id "B" the pending fields stay untouched and the baseline is unchanged.
        if (editModel.getOriginal() == 1 && editModel.getRecordMode() == 0) {
            val creationId = editModel.getCreationId()
            val pendingNode = EditSessionStore.pendingBaselineNode
            // Take over the baseline left by the original draft, if it belongs to this creation.
            val baseline: Pair<NLENode?, String?> =
                if (EditSessionStore.pendingCreationId == creationId && pendingNode != null) {
                    val pendingJson = EditSessionStore.pendingStickerJson
                    // Clearing all three pending fields means a stored baseline is adopted at most
                    // once.
                    EditSessionStore.pendingBaselineNode = null
                    EditSessionStore.pendingStickerJson = null
                    EditSessionStore.pendingCreationId = null
                    Pair(pendingNode, pendingJson)
                } else {
                    Pair(null, null)
                }
            val baselineNode = baseline.first
            val baselineJson = baseline.second
            if (baselineNode != null) {
                originalNode = baselineNode
                selfNodeText = baselineJson
                ExitLogger.warn(tag, "EditExitComponent", "update baseline by original draft, ${editModel.getCreationId()}")
            }
        }
        // Sessions with original 0 or 2, or that used AI live photo, skip this block and go to the
        // draft-panel or discard-or-save handling at the end.
        if (editModel.getOriginal() != 0 && editModel.getOriginal() != 2
            && !editModel.getAILivePhotoModel().hasUsedAILive()
        ) {
            // Shoot-photo or long-press sessions outside a story entrance use the draft-exit panel
            // when its flag is on. An unedited session that is not from a crash, or whose crash
            // draft was recovered, leaves directly; anything else gets the save-draft panel.
            if (DraftExitPanelFlag.isEnabled()
                && (ModelSaver.isShootPhotoMode(editModel) || ModelSaver.isFromLongPressPhotoMode(editModel))
                && !StoryEditModels.fromStoryEntrance(editModel)
            ) {
                if (!hasEdit && (!editModel.isFromCrash() || EditModelUtils.isCrashRecoveredDraft(editModel))) {
                    exitToLastPageOrDraft()
                    return true
                }
                popupHost.showSaveDraftPanel()
                return true
            }
            // By operator precedence this reads as (not quick camera and not shoot photo) or
            // long-press photo mode.
            if (!ModelSaver.isFromQuickCamera(editModel) && !ModelSaver.isShootPhotoMode(editModel)
                || ModelSaver.isFromLongPressPhotoMode(editModel)
            ) {
                // A countdown effect attached offline counts as AIGC as well, unless the
                // killswitch setting read here is true.
                var treatAsAigc = editModel.creativeModel.aigcMetadataModel.isAigcEffect
                if (!treatAsAigc && editModel.creativeModel.aigcOfflineModel.isAttachCountdownEffect) {
                    SettingsManager.LIZLLL()
                    treatAsAigc = !SettingsManager.LIZ("aigc_countdown_draft_exit_killswitch", false)
                }
                if (!treatAsAigc) {
                    // Long-press photo sessions get discard-or-save only when edited; otherwise
                    // they leave directly.
                    if (ModelSaver.isFromLongPressPhotoMode(editModel)) {
                        ExitLogger.debug(tag, "EditExitComponent", "isFromLongPressPhotoMode")
                        if (hasEdit) {
                            val dialogFlag = ExitDialogFlag.isEnabled()
                            popupHost.showDiscardOrSave({ discardAndExit() }, { exitToLastPageOrDraft() }, false, dialogFlag)
                            return true
                        }
                        exitToLastPageOrDraft()
                        return true
                    }
                    // Recorded sessions in normal record mode: the outcome depends on the
                    // draft-exit panel flag, whether reshoot is blocked, and whether there were
                    // edits.
                    if (editModel.getOriginal() == 1 && editModel.getRecordMode() == 0) {
                        val reshootBlocked = NleModelChecks.isReshootBlocked(editPreviewApi.getNleModel())
                        if (DraftExitPanelFlag.isEnabled()) {
                            // When reshoot is blocked, the same rule as above applies: an unedited
                            // session that is not a crash, or a recovered one, leaves; otherwise
                            // the save-draft panel appears.
                            if (reshootBlocked) {
                                if (!hasEdit && (!editModel.isFromCrash() || EditModelUtils.isCrashRecoveredDraft(editModel))) {
                                    exitToLastPageOrDraft()
                                    return true
                                }
                                popupHost.showSaveDraftPanel()
                            } else {
                                // By precedence this is hasEdit, or (crash and not recovered), or
                                // needsSaveOption. Example: an unedited crash draft that was not
                                // recovered gives true, so the draft is kept when exiting.
                                val keepDraft = hasEdit || editModel.isFromCrash() && !EditModelUtils.isCrashRecoveredDraft(editModel)
                                        || EditModelUtils.needsSaveOption(editModel)
                                val helper = popupHost
                                val onReshoot: () -> Unit = { quitToRecordPage() }
                                // Any popup still showing is dismissed, and both lists are cleared
                                // so the menu is rebuilt from scratch. menuItemKeys is kept in the
                                // same order as menuItems, one key per string resource.
                                val current = helper.popup
                                if (current != null && current.isShowing()) {
                                    helper.popup?.dismiss()
                                }
                                helper.menuItems.clear()
                                helper.menuItemKeys.clear()
                                helper.menuItems.add(
                                    ActionMenuItem(helper.context.getString(2131848076), { helper.exitWithDraft(keepDraft) },
                                        R.raw.icon_arrow_to_left, type = 1)
                                )
                                helper.menuItemKeys.add(EditExitUtils.menuKeyOf(2131848076))
                                helper.menuItems.add(
                                    ActionMenuItem(helper.context.getString(2131830233), { helper.dismissPopup(); onReshoot() },
                                        R.raw.icon_camera)
                                )
                                helper.menuItemKeys.add(EditExitUtils.menuKeyOf(2131830233))
                                // A popup is built only when onBackClick stored an anchor view and
                                // a context can be obtained from the host. Otherwise helper.popup
                                // becomes null, nothing is shown, and the method still returns
                                // true below.
                                var popup: ExitActionPopup? = null
                                val anchor = helper.anchorView
                                if (anchor != null) {
                                    val context = ContextUtils.getContext(helper.host)
                                    if (context != null) {
                                        val builder = ActionPopupBuilder(context)
                                        builder.setItemGroups(Collections.singletonList(helper.menuItems))
                                        builder.showCancel = true
                                        val config = builder.config
                                        config.anchorView = anchor
                                        config.outsideTouchable = true
                                        config.focusable = false
                                        PopupStyles.applyDefault(builder)
                                        // The builder's config is set to show the popup at the
                                        // bottom of the anchor. The helper's show and dismiss
                                        // listeners are attached, so popupHost keeps track of its
                                        // own popup.
                                        val position = PopupPosition.BOTTOM
                                        val styledConfig = builder.config
                                        styledConfig.position = position
                                        styledConfig.onShowListener = helper.onShowListener
                                        styledConfig.onDismissListener = helper.onDismissListener
                                        popup = builder.build()
                                    }
                                }
                                helper.popup = popup
                                if (popup != null) {
                                    popup.show()
                                    return true
                                }
                            }
                            // Also reached after the save-draft panel in the reshoot-blocked case,
                            // so the back press always counts as handled here.
                            return true
                        }
                        // An edited recording gets discard, save-draft and, when reshoot is not
                        // blocked, a reshoot item. The same builder steps as above create and show
                        // the popup at the bottom of the anchor.
                        if (hasEdit) {
                            ExitLogger.debug(tag, "EditExitComponent",
                                "editModel.original == RECORD && editModel.recordMode == RECORD_MODE_NORMAL && hasEdited()")
                            val helper = popupHost
                            val showReshoot = !reshootBlocked
                            val onReshoot: () -> Unit = { quitToRecordPage() }
                            val onDiscard: () -> Unit = { discardAndExit() }
                            val current = helper.popup
                            if (current != null && current.isShowing()) {
                                helper.popup?.dismiss()
                            }
                            helper.menuItems.clear()
                            helper.menuItemKeys.clear()
                            helper.menuItems.add(
                                ActionMenuItem(helper.context.getString(2131848070), { helper.dismissPopup(); onDiscard() },
                                    R.raw.icon_trash_bin, type = 1)
                            )
                            helper.menuItemKeys.add(EditExitUtils.menuKeyOf(2131848070))
                            helper.menuItems.add(
                                ActionMenuItem(helper.context.getString(2131848072), { helper.saveDraftAndExit() }, R.raw.icon_draft)
                            )
                            helper.menuItemKeys.add(EditExitUtils.menuKeyOf(2131848072))
                            // When reshoot is blocked, the menu holds only discard and save draft.
                            if (showReshoot) {
                                helper.menuItems.add(
                                    ActionMenuItem(helper.context.getString(2131830233), { helper.dismissPopup(); onReshoot() },
                                        R.raw.icon_camera)
                                )
                                helper.menuItemKeys.add(EditExitUtils.menuKeyOf(2131830233))
                            }
                            val anchor = helper.anchorView
                            val context = if (anchor != null) ContextUtils.getContext(helper.host) else null
                            val popup: ExitActionPopup?
                            if (anchor != null && context != null) {
                                val builder = ActionPopupBuilder(context)
                                builder.setItemGroups(Collections.singletonList(helper.menuItems))
                                builder.showCancel = true
                                val config = builder.config
                                config.anchorView = anchor
                                config.outsideTouchable = true
                                config.focusable = false
                                PopupStyles.applyDefault(builder)
                                val position = PopupPosition.BOTTOM
                                val styledConfig = builder.config
                                styledConfig.position = position
                                styledConfig.onShowListener = helper.onShowListener
                                styledConfig.onDismissListener = helper.onDismissListener
                                popup = builder.build()
                            } else {
                                popup = null
                            }
                            helper.popup = popup
                            if (popup != null) {
                                popup.show()
                            }
                            return true
                        }
                        // An unedited recording gets two items, discard and reshoot. The reshoot
                        // item is always listed, but its action only dismisses the popup when
                        // reshoot is blocked.
                        val helper = popupHost
                        val showReshoot = !reshootBlocked
                        val onReshoot: () -> Unit = { quitToRecordPage() }
                        val onDiscard: () -> Unit = { discardAndExit() }
                        val current = helper.popup
                        if (current != null && current.isShowing()) {
                            helper.popup?.dismiss()
                        }
                        helper.menuItems.clear()
                        helper.menuItemKeys.clear()
                        helper.menuItems.add(
                            ActionMenuItem(helper.context.getString(2131848075), { helper.dismissPopup(); onDiscard() },
                                R.raw.icon_trash_bin, type = 1)
                        )
                        helper.menuItemKeys.add(EditExitUtils.menuKeyOf(2131848075))
                        helper.menuItems.add(
                            ActionMenuItem(helper.context.getString(2131848071),
                                { helper.dismissPopup(); if (showReshoot) onReshoot() }, R.raw.icon_camera)
                        )
                        helper.menuItemKeys.add(EditExitUtils.menuKeyOf(2131848071))
                        val anchor = helper.anchorView
                        val context = if (anchor != null) ContextUtils.getContext(helper.host) else null
                        val popup: ExitActionPopup?
                        if (anchor != null && context != null) {
                            val builder = ActionPopupBuilder(context)
                            builder.setItemGroups(Collections.singletonList(helper.menuItems))
                            builder.showCancel = true
                            val config = builder.config
                            config.anchorView = anchor
                            config.outsideTouchable = true
                            config.focusable = false
                            PopupStyles.applyDefault(builder)
                            val position = PopupPosition.BOTTOM
                            val styledConfig = builder.config
                            styledConfig.position = position
                            styledConfig.onShowListener = helper.onShowListener
                            styledConfig.onDismissListener = helper.onDismissListener
                            popup = builder.build()
                        } else {
                            popup = null
                        }
                        helper.popup = popup
                        if (popup != null) {
                            popup.show()
                        }
                        return true
                    }
                    // A non-AIGC session that is neither long-press nor original 1 with record
                    // mode 0 is left unhandled, so the back press is not consumed.
                    return false
                }
                // AIGC sessions: with the draft-exit panel flag on and no AI live photo, the
                // unedited / recovered rule applies; otherwise discard-or-save appears only when
                // edited.
                ExitLogger.debug(tag, "EditExitComponent", "isAigcEffect")
                if (DraftExitPanelFlag.isEnabled() && !editModel.getAILivePhotoModel().hasUsedAILive()) {
                    if (!hasEdit && (!editModel.isFromCrash() || EditModelUtils.isCrashRecoveredDraft(editModel))) {
                        exitToLastPageOrDraft()
                        return true
                    }
                    popupHost.showSaveDraftPanel()
                    return true
                }
                if (hasEdit) {
                    val dialogFlag = ExitDialogFlag.isEnabled()
                    popupHost.showDiscardOrSave({ discardAndExit() }, { exitToLastPageOrDraft() }, false, dialogFlag)
                    return true
                }
                exitToLastPageOrDraft()
                return true
            }
            // Quick-camera or shoot-photo sessions that are not long-press land here.
            ExitLogger.debug(tag, "EditExitComponent",
                "editModel.isFromQuickCamera() || editModel.isShootPhotoMode()  ${ModelSaver.isFromQuickCamera(editModel)} ${ModelSaver.isShootPhotoMode(editModel)}")
            if (DraftExitPanelFlag.isEnabled() && !editModel.getAILivePhotoModel().hasUsedAILive()) {
                if (!hasEdit && (!editModel.isFromCrash() || EditModelUtils.isCrashRecoveredDraft(editModel))) {
                    exitToLastPageOrDraft()
                    return true
                }
                popupHost.showSaveDraftPanel()
                return true
            }
            if (hasEdit) {
                val dialogFlag = ExitDialogFlag.isEnabled()
                // The keep callback is empty here and the third argument is true, unlike the other
                // discard-or-save calls in this method.
                popupHost.showDiscardOrSave({ discardAndExit() }, {}, true, dialogFlag)
                return true
            }
            ExitLogger.debug(tag, "EditExitComponent", "exitToLastPageOrDraft")
            exitToLastPageOrDraft()
            return true
        }
        // Sessions with original 0 or 2, or that used AI live photo: the draft-exit panel rule
        // when its flag is on, otherwise discard-or-save only when edited.
        ExitLogger.debug(tag, "EditExitComponent",
            "${editModel.getOriginal()}   editModel.original == UPLOAD || editModel.original == RECORD_UPLOAD || editModel.aiLivePhotoModel.hasUsedAILive()")
        if (DraftExitPanelFlag.isEnabled()) {
            if (!hasEdit && (!editModel.isFromCrash() || EditModelUtils.isCrashRecoveredDraft(editModel))) {
                exitToLastPageOrDraft()
                return true
            }
            popupHost.showSaveDraftPanel()
            return true
        }
        if (!hasEdit) {
            ExitLogger.debug(tag, "EditExitComponent", "hasEdit = false")
            exitToLastPageOrDraft()
            return true
        }
        popupHost.showDiscardOrSave({ discardAndExit() }, { exitToLastPageOrDraft() }, false, true)
        return true
    }

    /**
     * The comparison runs in relaxed mode only when a pluggable relax policy exists and says so
     * for this model. " quitDialog" is appended to the log messages of hasEditChanges.
     */
    private fun shouldShowQuitDialog(): Boolean {
        val policy = pluggableSpi(IStoryEditExitDialogRelaxPolicy::class.java)
        return hasEditChanges(policy != null && policy.isRelaxed(editModel), " quitDialog")
    }

    /**
     * Copies the share context's app name into the edit model, storing "" when the name is null.
     * Without a share context the field is left as it was.
     */
    private fun applyShareAppName() {
        val shareContext = ShortVideoServices.getBridgeService().getShareContext(editModel)
        if (shareContext != null) {
            val editModelData = editModel.creativeModel.editModel
            val appName = shareContext.mAppName
            editModelData.sdkSourceApp = appName ?: ""
        }
    }

    /**
     * Unified exit for sessions that are not from a draft. A false return sends onBackClick on to
     * handleUnitedQuit. The saveEnabled value computed first is passed to most dialogs, so they
     * can leave out the save option.
     */
    private fun handleUnitedMainExit(): Boolean {
        val tag = LogTag.CREATIVE
        ExitLogger.info(tag, "EditExitComponent", "unitedQuitEditFroMainPath")
        val saveEnabled: Boolean
        // Story entrance, streaks posts and the AI chat tab never offer saving. Elsewhere saving
        // is offered unless the deep-think edit service exists and refuses; a missing service
        // counts as enabled.
        if (!StoryEditModels.fromStoryEntrance(editModel) && !EditModelUtils.isStreaksPost(editModel)
            && !EditModelUtils.isFromAiChatTab(editModel)
        ) {
            val service = DeepThinkHandlerFactory.getEditService()
            saveEnabled = service == null || service.isSaveDraftEnabled(editModel.creativeModel)
        } else {
            saveEnabled = false
        }
        if (VideoEditChecker.isSinglePhotoDirectPublish(editModel)) {
            ExitLogger.debug(tag, "EditExitComponent", "isSinglePhotoDirectPublish")
            quitToLastPage()
            return true
        }
        // The discard label used by several dialogs below is chosen by DspExperimentFlag.
        val discardTextRes = if (DspExperimentFlag.isEnabled()) 2131830232 else 2131848075
        // AIGC and offline-generated AIGC sessions always get the discard/save dialog, even when
        // nothing changed. They return before hasEdit is computed, so no model comparison runs for
        // them.
        if (editModel.creativeModel.aigcMetadataModel.isAigcEffect) {
            ExitLogger.debug(tag, "EditExitComponent", "isAigcEffect")
            popupHost.showDiscardAndSave(2131848075, { finishEditing() }, { quitToLastPage() }, true, saveEnabled)
            return true
        }
        if (editModel.creativeModel.aigcOfflineModel.isOfflineAIGCEffectGenerated) {
            ExitLogger.debug(tag, "EditExitComponent", "isOfflineAIGCEffect")
            popupHost.showDiscardAndSave(2131848075, { finishEditing() }, { quitToLastPage() }, true, saveEnabled)
            return true
        }
        val hasEdit = shouldShowQuitDialog()
        if (editModel.isDuet()) {
            // With DuetFlag on, duets always see the dialog; with it off, only edited duets do.
            val showDiscardAndSave = if (DuetFlag.enabled.value) true else hasEdit
            ExitLogger.debug(tag, "EditExitComponent", "isDuet showDiscardAndSave")
            if (showDiscardAndSave) {
                popupHost.showDiscardAndSave(discardTextRes, { quitToRecordPage() }, { quitToLastPage() }, true, saveEnabled)
                return true
            }
            quitToRecordPage()
            return true
        }
        if (!editModel.isTemplateMv() && !ModelSaver.isFromTemplate(editModel)) {
            // Diary creations not opened from a draft show the save-draft popup when edited and
            // finish directly otherwise.
            if (EditModelUtils.isDiaryCreation(editModel) && !EditModelUtils.isFromDraft(editModel)) {
                if (hasEdit) {
                    popupHost.showSaveDraftPopup("clickPopupFromEdit", { finishEditing() }, { quitToLastPage() },
                        true, false, true)
                    return true
                }
                finishEditing()
                return true
            }
            if (editModel.creativeModel.aiSelfModel.isUltraFastModelCreation) {
                ExitLogger.debug(tag, "EditExitComponent", "isAISelfUltraFastCreation showDiscardAndSave")
                if (hasEdit) {
                    popupHost.showDiscardAndSave(2131848075, { quitToAiSelfTab() }, { quitToLastPage() }, true, saveEnabled)
                    return true
                }
                quitToAiSelfTab()
                return true
            }
            if (!EditModelUtils.isStreaksPost(editModel) && !EditModelUtils.isStreaksEntry(editModel)) {
                // An unedited story-entrance session with a nonzero draft-save mode gets an exit
                // type. DraftSaveConfig then decides between the discard/save dialog and an
                // immediate return to the record page.
                if (DraftSaveConfig.getMode() != 0 && StoryEditModels.fromStoryEntrance(editModel) && !hasEdit) {
                    val albumModel = editModel.creativeModel.albumModel
                    val exitType: DraftExitType
                    if (ModelSaver.isUploadSinglePictureOrVideo(editModel)) {
                        // Example: a single upload with albumModel.videoCount 0 picks
                        // EmptyAlbumExitType, and with 2 it picks VideoAlbumExitType.
                        exitType = if (albumModel.videoCount > 0) VideoAlbumExitType else EmptyAlbumExitType
                    } else if (ModelSaver.isFromTemplate(editModel)) {
                        exitType = ImageExitType
                    } else {
                        // A story-entrance session that is neither upload, template nor quick
                        // camera returns to the record page without consulting DraftSaveConfig.
                        if (!ModelSaver.isFromQuickCamera(editModel)) {
                            quitToRecordPage()
                            return true
                        }
                        exitType = StoryExitType
                    }
                    if (DraftSaveConfig.isEnabledFor(exitType)) {
                        popupHost.showDiscardAndSave(2131848075, { quitToRecordPage() }, { quitToLastPage() }, true, saveEnabled)
                        return true
                    }
                    quitToRecordPage()
                    return true
                }
                if (ModelSaver.isUploadSinglePictureOrVideo(editModel)) {
                    ExitLogger.debug(tag, "EditExitComponent", "uploadSinglePictureOrVideo showDiscardAndSave")
                    // The editor finishes directly only when all of these hold: the keep-draft
                    // check is off or says no, nothing was edited, the session is not from the AI
                    // chat tab, and it did not enter from the image secondary page. In addition,
                    // the tangram model must be missing, its flow config missing, or draft
                    // retention not exactly true.
                    if ((!SingleUploadDraftFlag.enabled.value || !EditExitUtils.shouldKeepDraftOnExit(editModel)) && !hasEdit
                        && !EditModelUtils.isFromAiChatTab(editModel)
                        && !editModel.creativeModel.imageEditModel.enterFromImageSecondaryPage
                    ) {
                        val tangramPersistenceModel = editModel.creativeModel.tangramPersistenceModel
                        if (tangramPersistenceModel == null) {
                            finishEditing()
                            return true
                        }
                        val editFlowConfigModel = tangramPersistenceModel.getEditFlowConfigModel()
                        // The != true check also treats a null retention value as "don't retain",
                        // so such sessions finish.
                        if (editFlowConfigModel == null || editFlowConfigModel.getDraftRetentionWhenNoChanges() != true) {
                            finishEditing()
                            return true
                        }
                    }
                    // Story replies finish without any dialog, even when edited.
                    if (StoryEditModels.isFromStoryReply(editModel)) {
                        finishEditing()
                        return true
                    }
                    popupHost.showDiscardAndSave(discardTextRes, { finishEditing() }, { quitToLastPage() }, true, saveEnabled)
                    return true
                }
                // By precedence this reads as (not shoot photo and not long-press) or story
                // entrance.
                if (!ModelSaver.isShootPhotoMode(editModel) && !ModelSaver.isFromLongPressPhotoMode(editModel)
                    || StoryEditModels.fromStoryEntrance(editModel)
                ) {
                    if (ModelSaver.isFromQuickCamera(editModel) && StoryEditModels.fromStoryEntrance(editModel)) {
                        ExitLogger.debug(tag, "EditExitComponent",
                            "editModel.isFromQuickCamera() && editModel.fromStoryEntrance()")
                        if (hasEdit) {
                            val dialogFlag = ExitDialogFlag.isEnabled()
                            popupHost.showDiscardAndSave(2131848075, { quitToRecordPage() }, { quitToLastPage() },
                                dialogFlag, saveEnabled)
                            return true
                        }
                        quitToRecordPage()
                        return true
                    }
                    // Only original 1 or 2 with record mode 0 is handled here; anything else falls
                    // through to handleUnitedQuit.
                    if (editModel.getOriginal() != 1 && editModel.getOriginal() != 2
                        || editModel.getRecordMode() != 0
                    ) {
                        return false
                    }
                    ExitLogger.debug(tag, "EditExitComponent", "editModel.original == RECORD")
                    // DuetFlag affects non-duet recordings here too. With it off, an unedited
                    // recording clears the session store and goes back to the record page;
                    // otherwise the discard/save dialog appears.
                    if (!DuetFlag.enabled.value && !hasEdit) {
                        EditSessionStore.reset()
                        quitToRecordPage()
                        return true
                    }
                    popupHost.showDiscardAndSave(discardTextRes, { quitToRecordPage() }, { quitToLastPage() }, true, saveEnabled)
                    return true
                }
                // Shoot-photo or long-press sessions outside a story entrance always get the
                // dialog, with its third argument taken from ExitDialogFlag.
                ExitLogger.debug(tag, "EditExitComponent",
                    "editModel.isShootPhotoMode() || editModel.isFromLongPressPhotoMode()")
                val dialogFlag = ExitDialogFlag.isEnabled()
                popupHost.showDiscardAndSave(discardTextRes, { quitToRecordPage() }, { quitToLastPage() }, dialogFlag, saveEnabled)
                return true
            }
            // Streaks posts and entries use the streaks-specific discard dialog when edited, and
            // otherwise hide the sticker panel and finish.
            ExitLogger.debug(tag, "EditExitComponent", "isStreaksPost showDiscardAndSave")
            if (hasEdit) {
                popupHost.showStreaksDiscard(false, ExitDialogFlag.isEnabled(), 2131848075, { hideStickerAndFinish() },
                    { quitToLastPage() }, saveEnabled)
                return true
            }
            hideStickerAndFinish()
            return true
        }
        // Template MV and template sessions ask only when edited.
        ExitLogger.debug(tag, "EditExitComponent", "isTemplateMv showDiscardAndSave")
        if (hasEdit) {
            popupHost.showDiscardAndSave(discardTextRes, { finishEditing() }, { quitToLastPage() }, true, saveEnabled)
            return true
        }
        finishEditing()
        return true
    }

    /**
     * With the unified flag on, every emission of the text sticker state recomputes selfNodeText
     * through updateStickerJson, for as long as this component's lifecycle lets the observer run.
     */
    private fun syncStickerCount() {
        if (UnifiedQuitFlag.isEnabled()) {
            editAdapterApi.textStickerState().observe(this) { updateStickerJson() }
        }
    }

    /**
     * Uses an unordered comparison between the baseline and the NLE model held by the player
     * state. With no player state, it reports no change. The state is cast to
     * NlePreviewPlayerState, so another state type would throw here.
     */
    private fun hasNleChanges(): Boolean {
        val state = editPreviewApi.getPlayerState().value
        if (state != null) {
            val nleState = state as NlePreviewPlayerState
            return !originalNode!!.unorderEquals(nleState.getNleModel())
        }
        return false
    }

    /**
     * The text sticker step is recorded first, while the stickers still exist, and autosave is
     * stopped so it cannot write after the discard. Upload cache cleanup runs as a background task
     * unless UploadCleanupSettings is enabled. AI draft cleanup runs on an IO coroutine only for
     * sessions that need it and were not opened from a draft. Mixed-editing feature extraction is
     * cancelled for uploads, and bottomPanel.discard comes last.
     */
    override fun finishEditing() {
        recordTextStickerStep()
        editAutoSaveDraftApi?.cancelAutoSave()
        if (UploadVideoCleanFlag.isEnabled() && editModel.isUploadVideo()) {
            val panel = bottomPanel
            val creativeInfo = panel.editModel.getCreativeInfo()
            if (!UploadCleanupSettings.enabled.value) {
                BackgroundTasks.call(Callable { DraftCacheCleaner.cleanUploadCache(creativeInfo) })
            }
        }
        if (PostDiscardCleanupSettings.enabled.value && EditModelUtils.needsPostDiscardCleanup(editModel)
            && !EditModelUtils.isFromDraft(editModel)
        ) {
            CoroutineScope(Dispatchers.IO).launch { DraftCacheCleaner.cleanAiDraft(editModel) }
        }
        if (MixEditingFlag.isEnabled() && editModel.isUploadVideo()) {
            ServiceManager.get().getService(IMixEditingFeatureExtractionService::class.java).cancelExtraction()
        }
        bottomPanel.discard()
    }

    /**
     * Leaves to the previous page when the session counts as coming from a draft prompt, or from a
     * crash under the unified flag; otherwise it discards and exits.
     */
    fun exitToLastPageOrDraft() {
        if (EditModelUtils.isStreaksPost(editModel) || EditModelUtils.isStreaksEntry(editModel)) {
            editStickerApi?.hide()
        }
        val fromPrompt: Boolean
        // A crash session never counts as from a prompt. A non-crash one does when it is a
        // post-draft prompt, a recall draft, or an offline-generated AIGC draft; otherwise the
        // draft service decides, and a missing service counts as false.
        if (!editModel.isFromCrash()) {
            if (!editModel.isPostDraftPrompt() && !editModel.getAILivePhotoModel().isDraftFromRecall()
                && !editModel.creativeModel.aigcOfflineModel.isOfflineAIGCEffectGenerated
            ) {
                val service = DeepThinkHandlerFactory.getDraftService()
                fromPrompt = service != null && service.isFromDraftPrompt(editModel.creativeModel)
            } else {
                fromPrompt = true
            }
        } else {
            fromPrompt = false
        }
        // By precedence: (unified flag and crash) or fromPrompt.
        if (UnifiedQuitFlag.isEnabled() && editModel.isFromCrash() || fromPrompt) {
            editAutoSaveDraftApi?.cancelAutoSave()
            val aiLivePhotoModel = editModel.getAILivePhotoModel()
            val ways = arrayOf(AILivePhotoRecallWay.OUT_APP_PUSH)
            // Example: recall way OUT_APP_PUSH makes indexOf return 0, so the offline AIGC dialog
            // is shown before leaving. Any other recall way leaves at once, unless the effect was
            // generated offline and OfflineAigcExitFlag is off.
            if (ways.indexOf(aiLivePhotoModel.mobParam.recallWay) < 0
                && (!editModel.creativeModel.aigcOfflineModel.isOfflineAIGCEffectGenerated || OfflineAigcExitFlag.isEnabled())
            ) {
                quitToLastPage()
                return
            }
            OfflineAigcExitDialog.show(rootScene.requireSceneContext()) { quitToLastPage() }
            return
        }
        discardAndExit()
    }

    override fun discardLiveEvent(): LiveEvent<Unit> {
        return discardEvent
    }

    override fun dismissExitLoading() {
        bottomPanel.loadingController?.dismiss()
    }

    override fun exitLiveEvent(): LiveEvent<Unit> {
        return exitEventLive
    }

    /**
     * The save action saves the draft and exits, and the second action only dismisses the popup.
     */
    override fun showAddMorePopup() {
        val helper = popupHost
        helper.showSaveDraftPopup("editor_pro_add_more", { helper.saveDraftAndExit() }, { helper.dismissPopup() },
            false, true, false)
    }

    fun asComponent(): EditExitComponent {
        return selfComponent
    }

    /**
     * Rebuilds the sticker baseline. With the unified flag off it is always null. With the flag on
     * it holds the serialized sticker list, or null when there are no stickers or serialization
     * throws a RuntimeException. The first time stickers are found, the observer registration is
     * also triggered.
     */
    override fun updateStickerJson() {
        val json: String?
        if (UnifiedQuitFlag.isEnabled()) {
            stickerCount = -1
            val stickers = StickerChecker.collectStickerModels(editModel.creativeModel.stickerModel)
            stickerCount = stickers.size
            if (stickerCount > 0 && !stickerObserverRegistered) {
                stickerObserverRegistered = true
                syncStickerCount()
            }
            if (stickerCount > 0) {
                ExitLogger.info(LogTag.CREATIVE, "EditExitComponent", "updateStickerModel")
                json = try {
                    GsonProtectorUtils.toJson(GsonHolder.getGson(), stickers)
                } catch (e: RuntimeException) {
                    null
                }
            } else {
                json = null
            }
        } else {
            json = null
        }
        selfNodeText = json
    }

    override fun previewLiveEvent(): LiveEvent<Unit> {
        return previewEvent
    }

    /**
     * Logs whether the root scene is the last one, stops autosave, then lets the bottom panel
     * switch to the AI self tab.
     */
    fun quitToAiSelfTab() {
        val lastScene = rootScene.isLastScene()
        ExitEventTracker.logQuit("quit_to_ai_self_tab", lastScene)
        editAutoSaveDraftApi?.cancelAutoSave()
        bottomPanel.quitToAiSelf()
    }

    /**
     * Sets the scene result before finishing, so the caller receives it; the quit is logged along
     * with whether this was the last scene.
     */
    fun quitToLastPage() {
        val lastScene = rootScene.isLastScene()
        ExitEventTracker.logQuit("quit_to_last_page", lastScene)
        rootScene.setResult()
        rootScene.finish()
    }

    override fun closeLiveEvent(): LiveEvent<Unit> {
        return closeEvent
    }

    /**
     * When the record config disallows returning for this model, it only shows a toast and nothing
     * else changes. Otherwise it records the text sticker step, resets the model for recording,
     * switches the preview back to record, and then cancels autosave.
     */
    fun quitToRecordPage() {
        if (CreativeServiceProvider.get().getRecordConfig().shouldDisable10MinDraftRecord(editModel)) {
            val host = hostActivity
            val builder = CreativeToastBuilder()
            builder.messageRes(2131824892)
            builder.isTuxToastLegacy(true)
            CreativeToasts.show(host, 1047, builder)
            return
        }
        ExitEventTracker.logQuit("quit_to_record_page", false)
        recordTextStickerStep()
        EditModelResetter.resetForRecord(editModel)
        editPreviewApi.backToRecord()
        editAutoSaveDraftApi?.cancelAutoSave()
    }

    /**
     * Autosave is stopped before anything else. With CleanDraftsFlag on, the useless-draft
     * provider receives a copy of the creative info built from its creation id, version and
     * session id. The bottom panel then exits with false.
     */
    override fun discardAndExit() {
        editAutoSaveDraftApi?.cancelAutoSave()
        if (CleanDraftsFlag.isEnabled()) {
            val cleanUselessDraftsProvider = CreativeServiceProvider.get().getDraftService().getCleanUselessDraftsProvider()
            val creativeInfo = editModel.getCreativeInfo()
            cleanUselessDraftsProvider.clean(
                creativeInfo.copy(creativeInfo.creationId, creativeInfo.version, creativeInfo.sessionId)
            )
        }
        bottomPanel.exit(false)
    }

    // Records the current edit state step by step so it can be restored after returning from the record page.
    fun recordEditSession() {
        val duration = editPreviewApi.getPlayerState().value?.duration ?: 0
        memeSongStickerApi?.recordMemeSong()
        val model = editPreviewApi.getNleModel()
        if (model != null) {
            val textStickers = ArrayList<TextStickerData>()
            val stickerHolder = getDiContainer().get(EditAdapterApi::class.java, null).textStickerState().currentValue() as TextStickerHolder?
            if (stickerHolder != null) {
                val stickerList = stickerHolder.getTextStickerDataList()
                if (stickerList != null) {
                    for (sticker in stickerList) {
                        textStickers.add(sticker)
                    }
                }
            }
            val stickerHolderToReset = getDiContainer().get(EditAdapterApi::class.java, null).textStickerState().currentValue() as TextStickerHolder?
            stickerHolderToReset?.resetTextStickers()
            val editModel = editModel
            EditSessionStore.reset()
            EditSessionStore.creationId = editModel.getCreationId()
            EditSessionStore.showFirstTimeAnim = editModel.creativeModel.editModel.showFirstTimeAnim
            // The store's steps list is cast to ArrayList, so it must be that concrete type.
            val steps = EditSessionStore.steps as ArrayList<EditRecordStep>
            steps.clear()
            steps.add(VideoSegmentRecordStep())
            steps.add(TextSpeakAudioTrackManager())
            steps.add(StickerRecordStep())
            if (FeatureToggle.isEnabled()) {
                steps.add(TextStickerStep())
            } else {
                steps.add(LegacyTextStickerStep())
            }
            steps.add(FilterRecordStep())
            steps.add(EffectRecordStep())
            // The create ids of the original recorded segments are collected, skipping segments
            // without an id.
            val multiEditVideoRecordData = editModel.getMultiEditVideoRecordData()
            if (multiEditVideoRecordData != null) {
                val originalSegments = multiEditVideoRecordData.originalSegments
                if (originalSegments != null) {
                    for (segment in originalSegments) {
                        val createId = segment.getCreateId()
                        if (createId != null) {
                            EditSessionStore.originalSegmentIds.add(createId)
                        }
                    }
                }
            }
            for (step in EditSessionStore.steps) {
                step.record(editModel, model, textStickers, duration)
            }
            for (track in model.tracks) {
                // Example: a track that resolves to a given type is passed to every step whose
                // trackType() matches, so one track may reach several steps and a step may receive
                // none.
                val matchedSteps = EditSessionStore.steps.filter { TrackTypeResolver.resolve(track) == it.trackType() }
                for (step in matchedSteps) {
                    step.recordTrack(track, editModel)
                }
            }
            // When the root is a container scene, its current sub-scene is told that the session
            // was recorded.
            val scene = rootScene
            if (scene is VideoEditContainerScene) {
                scene.contentScene?.getCurrentSubScene()?.onEditRecorded()
            }
        }
        discardSource.post(Unit)
    }

    override fun getApiComponent(): ApiComponent {
        return selfComponent
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    /**
     * Returns false only when all four checks are negative: no stickers according to the exit
     * helper (or no helper), no NLE change, no autosave draft edits, and no unsaved autosaved
     * draft. A single positive check makes it true.
     */
    override fun hasEdited(): Boolean {
        val tag = LogTag.CREATIVE
        val exitHelper = editExitHelper
        ExitLogger.verbose(tag,
            "EditExitComponent -> hasEdited() -> hasStickers = ${exitHelper?.hasStickers() ?: false}, nleHasEdited() = ${hasNleChanges()}")
        val currentExitHelper = editExitHelper
        if ((currentExitHelper == null || !currentExitHelper.hasStickers()) && !hasNleChanges()) {
            val autoSave = editAutoSaveDraftApi
            if ((autoSave == null || !autoSave.hasDraftEdits()) && !hasUnsavedDraft()) {
                return false
            }
        }
        return true
    }

    override fun isExitLoadingShowing(): Boolean {
        // False when no loading controller has been created yet.
        val loading = bottomPanel.loadingController
        return loading != null && loading.isShowing()
    }

    override fun discardEdit() {
        finishEditing()
    }

    /**
     * The order matters: the component is bound to the adapter first, then the NLE baseline and
     * the sticker baseline are captured, before the share app name is written into the edit model.
     */
    override fun onCreate() {
        super.onCreate()
        editAdapterApi.bindExitComponent(this)
        refreshOriginalModel()
        updateStickerJson()
        applyShareAppName()
    }

    /**
     * Unbinds from the adapter so it no longer holds this component after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        editAdapterApi.bindExitComponent(null)
    }

    /**
     * Marks the edit page inactive for the DM send-to-friend helper, if one exists.
     */
    override fun onPause() {
        super.onPause()
        val helper = DMSendToFriendHelpers.getHelper()
        helper?.setEditPageActive(false)
    }

    /**
     * Marks the page active again and refreshes the helper; nothing happens when no helper exists.
     */
    override fun onResume() {
        super.onResume()
        val helper = DMSendToFriendHelpers.getHelper()
        if (helper != null) {
            helper.setEditPageActive(true)
            helper.refresh()
        }
    }

    override fun cancelLiveEvent(): LiveEvent<Unit> {
        return cancelLive
    }

    override fun discardDoneLiveEvent(): LiveEvent<Unit> {
        return discardLive
    }

    fun hideStickerAndFinish() {
        editStickerApi?.hide()
        finishEditing()
    }

    /**
     * Stores a deep clone, so later edits to the live model leave the baseline unchanged. With the
     * unified flag on, tracks are removed the same way stripModelForCompare does in non-relaxed
     * mode. A missing state, node or clone leaves originalNode as it was.
     */
    override fun refreshOriginalModel() {
        ExitLogger.info(LogTag.CREATIVE, "EditExitComponent", "updateOriginalModel")
        val state = editPreviewApi.getPlayerState().value
        if (state != null) {
            val node = PreviewStates.toNleNode(state)
            if (node != null) {
                val cloned = node.deepClone()
                if (cloned != null) {
                    val model: NLEModel?
                    if (UnifiedQuitFlag.isEnabled()) {
                        val stripped = NLEModel.dynamicCast(cloned)
                        val tracks = stripped.tracks
                        if (tracks != null) {
                            val removed = ArrayList<NLETrack>()
                            // A track is kept only if it is not a placeholder, is enabled and has
                            // at least one slot. Removal happens after the loop, so the track list
                            // is not changed while it is being iterated.
                            for (track in tracks) {
                                if (!NleTrackChecks.isPlaceholderTrack(track) && track.enable) {
                                    val slots = track.slots
                                    if (slots != null && !slots.isEmpty()) {
                                        continue
                                    }
                                }
                                removed.add(track)
                            }
                            for (track in removed) {
                                stripped.removeTrack(track)
                            }
                        }
                        val mainTrack = stripped.mainTrack
                        if (mainTrack != null) {
                            val slots = mainTrack.slots
                            if (slots != null) {
                                for (slot in slots) {
                                    val video = NLESegmentVideo.dynamicCast(slot.mainSegment)
                                    val enableAudio = video?.enableAudio ?: true
                                    val sameVideo = NLESegmentVideo.dynamicCast(slot.mainSegment)
                                    if (sameVideo != null) {
                                        sameVideo.enableAudio = enableAudio
                                    }
                                }
                            }
                        }
                        model = stripped
                    } else {
                        model = NLEModel.dynamicCast(cloned)
                    }
                    originalNode = model
                }
            }
        }
    }

    /**
     * A stricter variant of the quit-dialog check: always non-relaxed, with no log suffix.
     */
    override fun hasEditedOpt(): Boolean {
        return hasEditChanges(false, "")
    }

    /**
     * Cancels any pre-publish work first. Non-draft sessions: uploads and templates clean the
     * upload cache (under the same settings as finishEditing) and discard; quick-camera and
     * shoot-photo sessions reset and return to record; all others do nothing. Draft sessions that
     * are not crashes and came from a prompt, recall or draft service leave to the previous page;
     * the rest exit through the bottom panel.
     */
    override fun quitEditPage() {
        editPrePublishApi?.cancelPrePublish("quit edit page!")
        if (!EditModelUtils.isFromDraft(editModel)) {
            if (!ModelSaver.isUploadSinglePictureOrVideo(editModel) && !ModelSaver.isFromTemplate(editModel)) {
                if (ModelSaver.isFromQuickCamera(editModel) || ModelSaver.isShootPhotoMode(editModel)) {
                    EditModelResetter.resetForRecord(editModel)
                    editPreviewApi.backToRecord()
                }
                return
            }
            if (UploadVideoCleanFlag.isEnabled() && editModel.isUploadVideo()) {
                val panel = bottomPanel
                val creativeInfo = panel.editModel.getCreativeInfo()
                if (!UploadCleanupSettings.enabled.value) {
                    BackgroundTasks.call(Callable { DraftCacheCleaner.cleanUploadCache(creativeInfo) })
                }
            }
            bottomPanel.discard()
            return
        }
        if (!editModel.isFromCrash()) {
            if (editModel.isPostDraftPrompt() || editModel.getAILivePhotoModel().isDraftFromRecall()) {
                quitToLastPage()
                return
            }
            val service = DeepThinkHandlerFactory.getDraftService()
            if (service != null && service.isFromDraftPrompt(editModel.creativeModel)) {
                quitToLastPage()
                return
            }
        }
        bottomPanel.exit(false)
    }

    /**
     * hasEdited is read before saving starts and is passed to panel.exit when the save succeeds.
     * Unless the session came from the publish page button or the image publish preview, a loading
     * dialog that back cannot cancel stays up during the save; on failure it is dismissed and the
     * user remains in the editor. Otherwise the panel goes back to publish without saving.
     */
    override fun exitWithAutoSave() {
        val panel = bottomPanel
        val hasEdited = hasEdited()
        if (!panel.editModel.getFromPublishPageEditBtn()
            && !panel.editModel.creativeModel.imageEditModel.enterFromImagePublishPreview
        ) {
            val host = panel.host
            val builder = CreativeLoadingDialogBuilder()
            builder.showProgress(false)
            builder.backCanCancel(false)
            builder.loadingMessage(panel.host.getString(2131848350))
            val dialog: CreativeLoadingDialog = CreativeUiKit.createLoadingDialog(host, 1121, builder)
            val wrapper = dialog as CreativeDialogWrapper
            panel.saveDraft("click_exit_edit_page_auto_save", 26,
                { wrapper.show() },
                { wrapper.dismiss(); panel.exit(hasEdited) },
                { wrapper.dismiss() })
            return
        }
        panel.backToPublish()
    }

    // Compares the current NLE model with the baseline; in relaxed mode some tracks are left out of the comparison.
    private fun nleModelChanged(relaxed: Boolean): Boolean {
        // When there is no live model, no change is reported. In non-relaxed mode only the live
        // model is stripped, and it is compared with the stored baseline. In relaxed mode both
        // sides are stripped with text and info-sticker tracks removed, and a failed cast on
        // either side counts as unchanged.
        if (!relaxed) {
            val model = editPreviewApi.getNleModel() ?: return false
            val stripped = stripModelForCompare(model, false)
            return !originalNode!!.unorderEquals(stripped)
        }
        val model = editPreviewApi.getNleModel() ?: return false
        val stripped = stripModelForCompare(model, true) ?: return false
        val baseline = stripModelForCompare(originalNode!!, true) ?: return false
        return !baseline.unorderEquals(stripped)
    }

    /**
     * A true return consumes the back press. Pre-publish work is cancelled first, then
     * publish-preview and QR-scan entries leave immediately.
     */
    override fun onBackClick(view: View): Boolean {
        editPrePublishApi?.cancelPrePublish("quit edit page!")
        if (editModel.creativeModel.imageEditModel.enterFromImagePublishPreview) {
            bottomPanel.backToPublish()
            return true
        }
        if (TextUtils.equals(editModel.getEnterFrom(), "effect_qr_scan")) {
            quitToLastPage()
            return true
        }
        val exitHelper = editExitHelper
        // An open exit-helper panel is closed, and false is returned so the caller still sees the
        // press as not consumed.
        if (exitHelper != null && exitHelper.isPanelShowing()) {
            exitHelper.closePanel()
            return false
        }
        // Original 1 with record mode 1 is never handled here.
        if (editModel.getOriginal() == 1 && editModel.getRecordMode() == 1) {
            return false
        }
        // The anchor views must be set before any popup is built, since the popup builders return
        // nothing without an anchor.
        bottomPanel.anchorView = view
        if (UnifiedQuitFlag.isEnabled()) {
            popupHost.anchorView = view
        }
        // Canvas videos always return to the record page without a dialog.
        if (CanvasUtils.isCanvasVideo(editModel.getCanvasVideoData())) {
            quitToRecordPage()
            return true
        }
        if (DeepThinkHandlerFactory.getEditService().interceptsExit(editModel.creativeModel)) {
            val helper = popupHost
            helper.showSaveDraftPopup("clickPopupFromEdit", { helper.saveDraftAndExit() }, {}, false, true, true)
            return true
        }
        // Non-draft sessions, and drafts from a shoot or a crash, first go through the main-path
        // handlers; other drafts go straight to the draft handlers below.
        if (!EditModelUtils.isFromDraft(editModel)
            || EditModelUtils.isFromDraft(editModel) && (editModel.getDraftFromShoot() || editModel.isFromCrash())
        ) {
            // Legacy mode with reshoot available: edited sessions get the reshoot dialog. Unedited
            // ones record the edit session and go back to record, so the state can be restored.
            // When reshoot is unavailable, the session store is cleared.
            if (!UnifiedQuitFlag.isEnabled()) {
                val reshootBlocked = NleModelChecks.isReshootBlocked(editPreviewApi.getNleModel())
                if (ReshootConfig.isReshootEnabled(editModel) && !reshootBlocked) {
                    if (hasEdited()) {
                        ReshootHelper.showReshootDialog(editModel, editPreviewApi.getNleModel(), hostActivity) { quitToRecordPage() }
                        return true
                    }
                    recordEditSession()
                    quitToRecordPage()
                    return true
                }
                EditSessionStore.reset()
            }
            if (UnifiedQuitFlag.isEnabled()) {
                // Under the unified flag only non-draft sessions try handleUnitedMainExit. Shoot
                // and crash drafts continue into handleUnitedQuit.
                if (!EditModelUtils.isFromDraft(editModel) && handleUnitedMainExit()) {
                    return true
                }
            } else if (handleLegacyMainQuit()) {
                return true
            }
        }
        if (UnifiedQuitFlag.isEnabled()) {
            return handleUnitedQuit()
        }
        return handleLegacyDraftQuit()
    }

    /**
     * The checks run in order: NLE model change, unsaved text in an open text panel, autosave
     * draft edits, unsaved autosaved draft. Only when all are negative are the current stickers
     * serialized and compared with selfNodeText. Example: baseline null and now one sticker whose
     * serialization succeeds gives a non-null JSON, so the method reports a sticker change.
     */
    private fun hasEditChanges(relaxed: Boolean, tag: String): Boolean {
        val scene = rootScene
        var stickerJson: String? = null
        val subScene = if (scene is VideoEditContainerScene) scene.contentScene?.getCurrentSubScene() else null
        // textEdited is null outside the text-edit sub-scene; an unchanged or null original text
        // counts as not edited.
        val textSceneApi = if (subScene is TextEditSubScene) subScene as TextEditSceneApi else null
        val textPanel = textSceneApi?.getTextEditPanel()
        val textEdited: Boolean? = if (textPanel != null) {
            val originalText = textPanel.originalText
            originalText != null && originalText != textPanel.getEditTextStr()
        } else {
            null
        }
        if (!nleModelChanged(relaxed) && textEdited != true) {
            val autoSave = editAutoSaveDraftApi
            if ((autoSave == null || !autoSave.hasDraftEdits()) && !hasUnsavedDraft()) {
                val stickers = StickerChecker.collectStickerModels(editModel.creativeModel.stickerModel)
                if (stickers.isNotEmpty()) {
                    // A RuntimeException here leaves stickerJson null, which counts as no
                    // stickers.
                    try {
                        stickerJson = GsonProtectorUtils.toJson(GsonHolder.getGson(), stickers)
                    } catch (e: RuntimeException) {
                    }
                }
                if (stickerJson != selfNodeText) {
                    ExitLogger.debug(LogTag.CREATIVE, "EditExitComponent", "sticker changed$tag")
                    return true
                }
                ExitLogger.debug(LogTag.CREATIVE, "EditExitComponent", "hasEditedOpt: no edit$tag")
                return false
            }
        }
        ExitLogger.debug(LogTag.CREATIVE, "EditExitComponent", "NLE hasEditedOpt or dp edit: true$tag")
        return true
    }

    // Clones the model and drops placeholder, disabled and empty tracks so that only real content is compared.
    private fun stripModelForCompare(node: NLENode, relaxed: Boolean): NLEModel? {
        // Returns null when the clone is not an NLEModel. In relaxed mode, text and info-sticker
        // tracks are removed even when they have slots, so changes limited to them are ignored.
        val model = NLEModel.dynamicCast(node.deepClone()) ?: return null
        val tracks = model.tracks
        if (tracks != null) {
            val removed = ArrayList<NLETrack>()
            for (track in tracks) {
                if (!NleTrackChecks.isPlaceholderTrack(track) && track.enable) {
                    val slots = track.slots
                    if (slots != null && !slots.isEmpty()
                        && (!relaxed || !NleTrackChecks.isTextTrack(track) && !NleTrackChecks.isInfoStickerTrack(track))
                    ) {
                        continue
                    }
                }
                removed.add(track)
            }
            for (track in removed) {
                model.removeTrack(track)
            }
        }
        val mainTrack = model.mainTrack
        if (mainTrack != null) {
            val slots = mainTrack.slots
            if (slots != null) {
                for (slot in slots) {
                    val video = NLESegmentVideo.dynamicCast(slot.mainSegment)
                    val enableAudio = video?.enableAudio ?: true
                    val sameVideo = NLESegmentVideo.dynamicCast(slot.mainSegment)
                    if (sameVideo != null) {
                        sameVideo.enableAudio = enableAudio
                    }
                }
            }
        }
        return model
    }

    /**
     * The methods from here to requireEditorHost pass straight through to the bottom panel.
     */
    override fun showSaveResult(success: Boolean, message: String, extra: String) {
        bottomPanel.showSaveResult(success, message, extra)
    }

    override fun saveAndExit(event: String, hasEdited: Boolean, extra: String, onSuccess: () -> Unit, onFail: () -> Unit) {
        bottomPanel.saveAndExit(event, hasEdited, extra, onSuccess, onFail)
    }

    override fun saveDraftForShare(
        event: String,
        type: Int,
        onSaved: (String) -> Unit,
        onModelReady: (VideoPublishEditModel) -> Unit,
        onFail: () -> Unit,
    ) {
        // The type argument is not passed on to the panel.
        bottomPanel.saveDraftForShare(event, onSaved, onModelReady, onFail)
    }

    override fun saveDraft(event: String, type: Int, onStart: () -> Unit, onSuccess: () -> Unit, onFail: () -> Unit) {
        bottomPanel.saveDraft(event, type, onStart, onSuccess, onFail)
    }

    /**
     * With a negative apiInitMode, the lazily built host is used, and it is created on the first
     * access. Otherwise the host is created on the first call, stored in editorHost, and returned
     * on later calls.
     */
    fun requireEditorHost(): EditorHost {
        if (apiInitMode < 0) {
            return lazyEditorHost!!.value
        }
        var host = editorHost
        if (host == null) {
            host = EditorHostProvider.create(getDiContainer())
            editorHost = host
        }
        return host
    }
}
