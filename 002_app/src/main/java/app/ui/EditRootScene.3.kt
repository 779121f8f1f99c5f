package app.ui

import Y.ARunnableS119S0100000_23_I1
import android.view.View
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1

// Excerpt: one part of the scene class that routes toolbar menu clicks to the
// matching editor action. The members it relies on are declared elsewhere:
//   getEditStickerScene(): BaseUiComponent?
//   getEditSceneApi(): AutoCutHost?
//   openMainPanel()
//   openVoiceEdit()
//   requireToolbarClickComponent(): ClickEventReporter2?
//   getEditFeatureConfig(): EditConfig
//   getEditRouter(): EditMusicControlApi?
//   getPreviewScene(): EditPreviewApi
//   getEditPanelConfig(): EditStickerApi?
//   getEffectEntranceHost(): EditToolbarView?
//   logMessage(message: String) (static)
//   dispatchWhenReady(action: () -> Unit)
//   dispatchPanelState(flag: Boolean)
//   openTextEditor(tag: String)
//   dispatchOnMain(action: () -> Unit)
//   launchEditCaptions(tag: String, action: () -> Unit): Boolean
//   getCutMusicApi(): EditCutMusicApi?
//   getSaveApi(): EditSaveApi?
//   onEditClicked(root: EditRootScene, flag: Boolean, level: Int) (static)
@EditFeature(featureKey = "tiktok_creation_edit")
class EditRootScene : AiLiveHostContext(), BackPressable, DiContainerOwner {
    var settingsPanel: EditSettingsPanel? = null
    var previewComponent: ToolPanelHost? = null
    var editModel: VideoPublishEditModel? = null
    var musicPanelView: MusicPanelView? = null
    var diContainer: DiContainer? = null
    var volumeApi: EditVolumeV2Api? = null
    var autoCutMusicReporter: AutoCutMusicReporter? = null
    var audienceDialog: AudienceDialog? = null
    var developerTool: DeveloperToolApi? = null
    var bottomSheetController: PublishStateController? = null
    var aiTheaterComponent: ResEvent? = null
    var livePhotoApi: LivePhotoPreviewApi? = null
    val settingsEntranceMode: Int = SettingsEntranceExperiment.value
    val componentLocator: ComponentLazy
    val settingsPanelLazy: ComponentLazy

    private fun showAddYoursSticker() {
        logMessage("click_edit_add_yours_entrance")
        val stickerApi: EditStickerApi? = getEditPanelConfig()
        if (stickerApi != null) {
            val controller: AddYoursListener? = stickerApi.addYoursController()
            controller?.setEnterFrom("edit_page_entrance")
        }
        val model = editModel
        val stickerModel: AddYoursStickerModel? = getEditPanelConfig()?.addYoursController()?.currentStickerModel()
        val callback = AwS548S0100000_14_I1(this, 340)
        AddYoursEventHelper.openAddYoursPanel(model, stickerModel, callback)
        val view: View? = this.mView
        if (view != null) {
            ViewHapticFeedback.post(view, AFwS144S0000000_23_I1.`get$arr$`(414))
        }
    }

    fun handleMenuClick(i: Int) {
        ToolbarClickTracker.onToolClicked(i)
        when (i) {
            1 -> {
                val editRouter = getEditRouter()
                if (editRouter != null) {
                    editRouter.openPanel()
                }
            }

            2 -> {
                openMainPanel()
            }

            3 -> {
                openTextEditor("click_button")
            }

            4 -> {
                if (ModeFlags2.isFullyEnabled()) {
                    val clickComponent = requireToolbarClickComponent()
                    if (clickComponent != null) {
                        clickComponent.onStickerClick()
                    }
                } else {
                    PreviewSceneHelper.hidePanels(getPreviewScene(), false, pausePlayback = false)
                    EditTab.enter("sticker")
                    if (StickerOptionFlag.isEnabled()) {
                        if (this.editModel!!.videoFps(true) < TimerOptionFlag.getLevel()) {
                            val previewState =
                                getPreviewScene().previewState().value as EditorState4?
                            previewState?.setPreviewFps(TimerOptionFlag.getLevel(), true)
                        }
                    }
                }
            }

            5 -> {
                (this.componentLocator.value as EditModelState).open()
            }

            6 -> {
                if (ModeFlags2.isFullyEnabled()) {
                    val clickComponent = requireToolbarClickComponent()
                    if (clickComponent != null) {
                        clickComponent.onVoiceEditClick()
                    }
                } else if (AdvancedEditChecker.needsOriginCheck(this.editModel) && this.editModel!!.origin == 2) {
                    openVoiceEdit()
                } else if ((AdvancedEditChecker.hasRestrictedContent(this.editModel) ||
                        AdvancedEditChecker.hasRestrictedSource(this.editModel)) &&
                    !AdvancedEditChecker.supportsVoiceEdit(this.editModel)
                ) {
                    // Voice edit is not available for this content: show a toast instead
                    val mActivity = this.mActivity
                    if (mActivity != null) {
                        val builder = CreativeToastBuilder()
                        builder.messageRes(2131830220)
                        builder.isTuxToastLegacy(true)
                        CreativeToastHelper.show(mActivity, 3066, builder)
                    }
                } else {
                    openVoiceEdit()
                }
            }

            7 -> {
                if (ModeFlags2.isFullyEnabled()) {
                    val clickComponent = requireToolbarClickComponent()
                    if (clickComponent != null) {
                        clickComponent.onVolumeClick()
                    }
                } else {
                    val stickerApi: EditStickerApi? = getEditPanelConfig()
                    if (stickerApi != null) {
                        val panelShowing = stickerApi.panelShowing()
                        panelShowing?.value = false
                    }
                    if (MusicPanelFlag.isEnabled() && !this.editModel!!.isDuet && !EntranceHelperCheck.isUnsupported(this.editModel)) {
                        if (ModeFlags2.isFullyEnabled()) {
                            val clickComponent = requireToolbarClickComponent()
                            if (clickComponent != null) {
                                clickComponent.onMusicPanelClick()
                            }
                        } else {
                            val nn: MusicPanelView? = this.musicPanelView
                            if (nn != null) {
                                nn.open()
                            }
                        }
                    } else {
                        val g = this.volumeApi
                        if (g != null) {
                            g.show()
                        }
                        EditLogger.logVolumeEntrance(this.editModel)
                    }
                    val bt = getEffectEntranceHost()
                    bt?.onPanelOpened()
                }
            }

            8 -> {
                if (ModeFlags2.isFullyEnabled()) {
                    val clickComponent = requireToolbarClickComponent()
                    if (clickComponent != null) {
                        clickComponent.onCutMusicClick()
                    }
                } else {
                    val stickerApi: EditStickerApi? = getEditPanelConfig()
                    if (stickerApi != null) {
                        val panelShowing = stickerApi.panelShowing()
                        panelShowing?.value = false
                    }
                    if (ModeFlags2.isFullyEnabled()) {
                        throw IllegalArgumentException("Use EditToolBarClickCallbacksComponent instead")
                    }
                    if (StickerCompiler.canCutMusic(this.editModel)) {
                        if (ModeFlags2.isFullyEnabled()) {
                            throw IllegalArgumentException("Use EditToolBarClickCallbacksComponent instead")
                        }
                        val cutMusic = getCutMusicApi()
                        cutMusic?.setFromToolbar(true)
                        val cutMusic2 = getCutMusicApi()
                        cutMusic2?.setShowGuide(false)
                        val cutMusic3 = getCutMusicApi()
                        cutMusic3?.show()
                    }
                    val bt2 = getEffectEntranceHost()
                    bt2?.onPanelOpened()
                }
            }

            else -> when (i) {
                10 -> {
                    dispatchWhenReady(AwS526S0100000_23_I1(this, 425))
                }

                11 -> {
                    EditLogger.logSubtitleEntrance(this.editModel, "main_first")
                    launchEditCaptions("edit_page_subtitle_sidebar", AFwS144S0000000_23_I1.`get$arr$`(963))
                }

                14 -> {
                    if (ModeFlags2.isFullyEnabled()) {
                        val clickComponent = requireToolbarClickComponent()
                        if (clickComponent != null) {
                            clickComponent.onSaveClick()
                        }
                    } else {
                        val saveApi = getSaveApi()
                        saveApi?.save()
                    }
                }

                15 -> {
                    onEditClicked(this, false, 3)
                }

                16 -> {
                    if (ModeFlags2.isFullyEnabled()) {
                        val clickComponent = requireToolbarClickComponent()
                        if (clickComponent != null) {
                            clickComponent.onAudienceClick()
                        }
                    } else {
                        if (!AiLivePhotoRegistrar.shouldBlock(
                                this.editModel!!.aILivePhotoModel,
                                this.mActivity
                            )
                        ) {
                            if (getEditFeatureConfig().useContainer) {
                                val container = this.diContainer
                                if (container != null) {
                                    val dialog =
                                        container.getComponent(null, AudienceDialog::class.java) as AudienceDialog?
                                    dialog?.show()
                                }
                            } else {
                                val dialog = this.audienceDialog
                                dialog?.show()
                            }
                            LivePhotoLogger.logEntranceClick(
                                LivePhotoLogger.instance,
                                this.editModel
                            )
                        }
                    }
                }

                17 -> {
                    logMessage("click_edit_settings_entrance")
                    this.editModel!!.creativeModel.transientPostPageModel.enterMethod =
                        "click_audience_select"
                    if (this.settingsEntranceMode < 0) {
                        val panel = this.settingsPanelLazy.value as EditSettingsPanel?
                        panel?.open()
                    } else {
                        var panel = this.settingsPanel
                        if (panel != null) {
                            panel.open()
                        } else {
                            val container = this.diContainer
                            panel = if (container != null) {
                                container.getComponent(
                                    null,
                                    EditSettingsPanel::class.java
                                ) as EditSettingsPanel?
                            } else {
                                null
                            }
                            this.settingsPanel = panel
                            if (panel != null) {
                                panel.open()
                            }
                        }
                    }
                    val bt3 = getEffectEntranceHost()
                    bt3?.onPanelOpened()
                    PublishService3.get().publishService.audienceSettingService()
                    PublishLogger2.logAudienceEntrance(
                        this.editModel,
                        "video_edit_page",
                        null
                    )
                }

                20 -> {
                    dispatchWhenReady(AwS526S0100000_23_I1(this, 426))
                }

                21 -> {
                    dispatchPanelState(false)
                }

                22 -> {
                    if (ModeFlags2.isFullyEnabled()) {
                        val clickComponent = requireToolbarClickComponent()
                        if (clickComponent != null) {
                            clickComponent.onQuickEditClick()
                        }
                    } else {
                        val sessionInfo: SessionInfo
                        if (QuickEditFlags.isEnabled()) {
                            val sessionKey = EditModelUtils.getSessionKey(this.editModel)
                            sessionInfo = SessionInfoProvider2.loadQuick(sessionKey)
                            val stickerScene = getEditStickerScene()
                            stickerScene?.applySessionState(sessionInfo.stickerState)
                            val previewApi = getPreviewScene()
                            val timeRange: TimeRange? = sessionInfo.timeRange
                            previewApi.playRange(
                                timeRange?.start ?: 0L,
                                timeRange?.end ?: 0L,
                                sessionInfo.playMode
                            )
                        } else {
                            val sessionKey = EditModelUtils.getSessionKey(this.editModel)
                            val creativeInfo = this.editModel!!.creativeInfo
                            sessionInfo = SessionInfoProvider2.load(creativeInfo, sessionKey)
                            getPreviewScene().applySession(sessionInfo.previewState)
                            val stickerScene = getEditStickerScene()
                            stickerScene?.applySessionState(sessionInfo.stickerState)
                            getEffectEntranceHost()?.updateItem(
                                22,
                                SessionInfoProvider2.toItemState(sessionInfo)
                            )
                        }
                        EditActionHandler.onQuickEditClicked(this.editModel)
                    }
                }

                23 -> {
                    if (ModeFlags2.isFullyEnabled()) {
                        val clickComponent = requireToolbarClickComponent()
                        if (clickComponent != null) {
                            clickComponent.onSavePopupClick()
                        }
                    } else if (EditModelUtils.isTextVideo(this.editModel)) {
                        val mt = autoCutMusicReporter
                        mt?.showPopup(false, "saveTextVideoFromEdit", "video_edit_page")
                    } else {
                        val mt2 = autoCutMusicReporter
                        mt2?.showPopup(false, "clickPopupFromEdit", "video_edit_page")
                    }
                }

                25 -> {
                    dispatchOnMain(AwS526S0100000_23_I1(this, 701))
                }

                26 -> {
                    if (ModeFlags2.isFullyEnabled()) {
                        val clickComponent = requireToolbarClickComponent()
                        if (clickComponent != null) {
                            clickComponent.onTemplateClick()
                        }
                    } else {
                        if (!AiLivePhotoRegistrar.shouldBlock(
                                this.editModel!!.aILivePhotoModel,
                                this.mActivity
                            )
                        ) {
                            val container = ContainerUnwrapper.containerOf(this)
                            if (container != null) {
                                val templateEntry =
                                    container.getComponent(
                                        null,
                                        TemplateEntry::class.java
                                    ) as TemplateEntry?
                                if (templateEntry != null) {
                                    templateEntry.open()
                                }
                            }
                        }
                    }
                }

                else -> when (i) {
                    1100 -> {
                        if (ModeFlags2.isFullyEnabled()) {
                            val clickComponent = requireToolbarClickComponent()
                            if (clickComponent != null) {
                                clickComponent.onAddYoursClick()
                            }
                        } else {
                            showAddYoursSticker()
                        }
                    }

                    1101 -> {
                        val editRouter = getEditRouter()
                        if (editRouter != null) {
                            editRouter.openPanel()
                        }
                    }

                    1104 -> {
                        if (ModeFlags2.isFullyEnabled()) {
                            val clickComponent = requireToolbarClickComponent()
                            if (clickComponent != null) {
                                clickComponent.onPhotoTemplateClick()
                            }
                        } else {
                            if (!AiLivePhotoRegistrar.shouldBlockTemplate(
                                    this.editModel!!.aILivePhotoModel,
                                    this.mActivity
                                )
                            ) {
                                if (PhotoTemplateChecker.canEnter(this.editModel, false) &&
                                    !this.editModel!!.isCurrentAutoCutMode
                                ) {
                                    val templateHost = this.previewComponent
                                    templateHost?.showTemplatePanel(true)
                                } else {
                                    val mActivity = this.mActivity
                                    if (mActivity != null) {
                                        val toast = ToastBuilder(mActivity)
                                        toast.setText(2131839366)
                                        toast.show()
                                    }
                                    ToastHelper3.logError("EditRootScene Unable to enter photo template")
                                }
                            }
                        }
                    }

                    1105 -> {
                        if (ModeFlags2.isFullyEnabled()) {
                            val clickComponent = requireToolbarClickComponent()
                            if (clickComponent != null) {
                                clickComponent.onLivePhotoClick()
                            }
                        } else {
                            if (!AiLivePhotoRegistrar.shouldBlock(
                                    this.editModel!!.aILivePhotoModel,
                                    this.mActivity
                                )
                            ) {
                                if (this.editModel!!.isCurrentAutoCutMode) {
                                    val mActivity = this.mActivity
                                    if (mActivity != null) {
                                        val toast = ToastBuilder(mActivity)
                                        toast.setText(2131837606)
                                        toast.show()
                                    }
                                } else {
                                    val livePhotoApi = this.livePhotoApi
                                    val mode: LivePhotoPreviewMode? = livePhotoApi?.previewMode()
                                    val toolbarView = getEffectEntranceHost()
                                    toolbarView?.openLivePhoto(mode)
                                }
                            }
                        }
                    }

                    1200 -> {
                        dispatchOnMain(AwS526S0100000_23_I1(this, 389))
                    }

                    1300 -> {
                        if (ModeFlags2.isEnabled()) {
                            val clickComponent = requireToolbarClickComponent()
                            if (clickComponent != null) {
                                clickComponent.onMoreToolsClick()
                            }
                        } else {
                            val toolbarView = getEffectEntranceHost()
                            toolbarView?.setItemSelected(1300, false)
                        }
                    }

                    1700 -> {
                        if (ModeFlags2.isFullyEnabled()) {
                            val clickComponent = requireToolbarClickComponent()
                            if (clickComponent != null) {
                                clickComponent.onAutoCutClick()
                            }
                        } else {
                            val autoCutHost = getEditSceneApi()
                            if (autoCutHost != null) {
                                autoCutHost.enterAutoCut(true)
                            }
                            PreviewSceneHelper.hidePanels(getPreviewScene(), false, pausePlayback = false)
                            EditLogger.logAutoCutEntrance(this.editModel)
                        }
                    }

                    1800 -> {
                        val item = ToolbarItemHolder2(0)
                        if (ModeFlags2.isFullyEnabled()) {
                            val clickComponent = requireToolbarClickComponent()
                            if (clickComponent != null) {
                                clickComponent.onPublishStateClick(item)
                            }
                        } else {
                            val bottomSheetHost = this.bottomSheetController
                            if (bottomSheetHost != null) {
                                bottomSheetHost.open(item)
                            }
                        }
                    }

                    1801 -> {
                        if (getEditFeatureConfig().lazyAiTheater && getEditFeatureConfig().useContainer) {
                            var component = this.aiTheaterComponent
                            if (component == null) {
                                // Resolve the component from the container on first use and cache it
                                val container = this.diContainer
                                if (container != null) {
                                    component = container.getComponent(
                                        null,
                                        ResEvent::class.java
                                    ) as ResEvent?
                                    if (component != null) {
                                        this.aiTheaterComponent = component
                                        component.show()
                                    }
                                }
                            } else {
                                component.show()
                            }
                        } else {
                            val aiTheaterHost = this.aiTheaterComponent
                            aiTheaterHost?.show()
                        }
                    }

                    8000, 8001 -> {
                        val tool = this.developerTool
                        if (tool != null) {
                            tool.show()
                        }
                    }
                }
            }
        }
        NleTemplateOfflineServiceProxy.instance.waitForOutput(
            this.editModel!!.outputFile,
            this,
            ARunnableS119S0100000_23_I1(this, 67)
        )
    }
}
