package app.ui

import Y.AObjectS235S0100000_23_I1
import Y.AObserverS184S0200000_23_I1
import Y.ARunnableS119S0100000_23_I1
import Y.ARunnableS74S0200000_23_I1
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.services.uikit.CreativeToast
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import editorpro.ObjectEditLogic
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS242S0300000_20_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import online.lihon.tiktok.R
import savelocal.SaveLocalTracker

/**
 * 编辑页工具栏各入口的点击回调实现，并负责分发工具栏条目的点击。
 */
public class EditToolBarClickCallbacksComponent(
    override val diContainer: DiContainer,
    private val editViewProvider: () -> AiLiveHostContext,
    private val editorBridgeProvider: () -> TextStickerState?,
    private val contextProvider: () -> Context?,
    private val exitHandlerProvider: () -> EditModelState?,
    public var isCreateSkipped: Boolean,
) : BaseComponent(), EditToolbarClickListener, DiContainerOwner {

    public var previewHost: EditToolbarView? = null

    public var cachedGalleryIntegration: GalleryIntegration? = null

    public var componentMode: Int = ComponentModeConfig.mode

    public val mModel: VideoPublishEditModel by PropertyDelegate.of(diContainer, VideoPublishEditModel::class.java, null)

    public val editPreviewApi: EditPreviewApi by PropertyDelegate.of(diContainer, EditPreviewApi::class.java, null)

    // componentMode < 0 时工具栏改为懒加载获取
    public var lazyPreviewHost: LazyValue<*>? =
        if (componentMode < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 648)) else null

    public val baseEditToolbarApi: BaseEditToolbarApi? by PropertyDelegate.ofOptional(diContainer, BaseEditToolbarApi::class.java, null)

    public var lazyGalleryIntegration: LazyValue<*>? =
        if (componentMode < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 651)) else null

    private val editExitApi: EditExitApiComponent? by PropertyDelegate.ofOptional(diContainer, EditExitApiComponent::class.java, null)

    private val cropApi: CropApi? by PropertyDelegate.ofOptional(diContainer, CropApi::class.java, null)

    private val aiMeEditPreviewApi: AiMeEditPreviewApi? by PropertyDelegate.ofOptional(diContainer, AiMeEditPreviewApi::class.java, null)

    private val editAudioRecordApi: EditAudioRecordApi? by PropertyDelegate.ofOptional(diContainer, EditAudioRecordApi::class.java, null)

    private val editAudioEnhanceApi: EditAudioEnhanceApi? by PropertyDelegate.ofOptional(diContainer, EditAudioEnhanceApi::class.java, null)

    private val aiLivePhotoApi: AILivePhotoApi? by PropertyDelegate.ofOptional(diContainer, AILivePhotoApi::class.java, null)

    private val sendToDMApi: SendToDMApiComponent? by PropertyDelegate.ofOptional(diContainer, SendToDMApiComponent::class.java, null)

    private val editAudioEffectApi: EditAudioEffectApi? by PropertyDelegate.ofOptional(diContainer, EditAudioEffectApi::class.java, null)

    private val editAdjustClipsApi: EditAdjustClipsApi? by PropertyDelegate.ofOptional(diContainer, EditAdjustClipsApi::class.java, null)

    public val editEffectApi: EditEffectApi? by PropertyDelegate.ofOptional(diContainer, EditEffectApi::class.java, null)

    private val switchModePayloadProviderApi: ImageModeSwitchPayloadProviderApi? by PropertyDelegate.ofOptional(diContainer, ImageModeSwitchPayloadProviderApi::class.java, null)

    private val livePhotoEditApi: LivePhotoEditApi? by PropertyDelegate.ofOptional(diContainer, LivePhotoEditApi::class.java, null)

    private val audioEditApi: AudioEditApi? by PropertyDelegate.ofOptional(diContainer, AudioEditApi::class.java, null)

    private val editStickerApi: EditStickerApi? by PropertyDelegate.ofOptional(diContainer, EditStickerApi::class.java, null)

    private val editVolumeV2Api: EditVolumeV2Api? by PropertyDelegate.ofOptional(diContainer, EditVolumeV2Api::class.java, null)

    private val editMusicApi: EditMusicApi? by PropertyDelegate.ofOptional(diContainer, EditMusicApi::class.java, null)

    private val storyEditFilterApi: StoryEditFilterApi? by PropertyDelegate.ofOptional(diContainer, StoryEditFilterApi::class.java, null)

    private val editCutMusicApi: EditCutMusicApi? by PropertyDelegate.ofOptional(diContainer, EditCutMusicApi::class.java, null)

    private val photoTemplateApi: PhotoTemplateApi? by PropertyDelegate.ofOptional(diContainer, PhotoTemplateApi::class.java, null)

    private val editorProAdapterApi: EditorProAdapterApiComponent? by PropertyDelegate.ofOptional(diContainer, EditorProAdapterApiComponent::class.java, null)

    private val editMusicControlApi: EditMusicControlApi? by PropertyDelegate.ofOptional(diContainer, EditMusicControlApi::class.java, null)

    private val retouchApiComponent: RetouchApiComponent? by PropertyDelegate.ofOptional(diContainer, RetouchApiComponent::class.java, null)

    public val editExitHelper: IEditExitHelper by PropertyDelegate.of(diContainer, IEditExitHelper::class.java, null)

    public val toastLazy: LazyValue<*> = LazyFactory.create(AwS526S0100000_23_I1(this, 652))

    public val editToolbarApi: EditToolbarView?
        get() {
            if (componentMode < 0) {
                return this.lazyPreviewHost!!.value as EditToolbarView?
            }
            var toolbar = previewHost
            if (toolbar == null) {
                val base = this.baseEditToolbarApi
                toolbar = if (base is EditToolbarView) base else null
                previewHost = toolbar
            }
            return toolbar
        }

    public val activity: Activity?
        get() = if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) (this.diContainer.getOrNull(null, Activity::class.java) as Activity?) else null

    public val mContext: Context?
        get() = this.contextProvider()

    public val mViewHost: AiLiveHostContext
        get() = this.editViewProvider()

    private val mView: View?
        get() = this.mViewHost.mView

    public val diContainerIfCreated: DiContainer?
        get() = if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) this.diContainer else null

    private val editorBridge: TextStickerState?
        get() = this.editorBridgeProvider()

    public val creativeToast: CreativeToast?
        get() = this.toastLazy.value as CreativeToast?

    private val previewPlayer: PreviewPlayer?
        get() = this.editPreviewApi.getPlayerLiveData().value as PreviewPlayer?

    private fun getGalleryIntegration(): GalleryIntegration? {
        if (componentMode < 0) {
            return this.lazyGalleryIntegration!!.value as GalleryIntegration?
        }
        var integration = cachedGalleryIntegration
        if (integration == null) {
            val container = this.diContainerIfCreated
            integration = null
            if (container != null) {
                integration = container.getOrNull(null, GalleryIntegration::class.java) as GalleryIntegration?
            }
            cachedGalleryIntegration = integration
        }
        return integration
    }

    private fun isPlainVideoEdit(): Boolean {
        return !this.mModel.isDuet() && !EditModeChecker.isRestrictedMode(this.mModel)
    }

    private fun dispatchAutoCutTag() {
        val bd = this.editToolbarApi
        if (bd != null) {
            val tag = bd.getAutoCutTag()
            if (tag != null) {
                val bd1 = this.editToolbarApi
                if (bd1 != null) {
                    bd1.clearAutoCutTag()
                }
                val model = this.mModel
                AutoCutTagTracker.record(model, tag)
                val listener = this.diContainer.getOrNull(null, AutoCutTagListener::class.java) as AutoCutTagListener?
                if (listener != null) {
                    listener.onAutoCutTag(tag)
                }
            }
        }
    }

    private fun enterVoiceEdit() {
        val zka = this.editAudioEffectApi
        if (zka != null) {
            zka.open()
        }
        PreviewPlayerState.pausePreview(this.editPreviewApi, false, false, false, false, 12)
        EffectTracker.logPanelOpen("voice")
        EditLogger.logVoiceEntranceClick(this.mModel)
    }

    private fun showCutMusicPanel() {
        val gf = this.editCutMusicApi
        if (gf != null) {
            gf.setFromToolbar(true)
        }
        val gf1 = this.editCutMusicApi
        if (gf1 != null) {
            gf1.setAutoPlay(false)
        }
        val gf2 = this.editCutMusicApi
        if (gf2 != null) {
            gf2.show()
        }
    }

    private fun refreshEditorHost() {
        if (!CutMusicChecker.canShowOnToolbar(this.mModel)) {
            return
        }
        showCutMusicPanel()
    }

    public override fun onEditorPanelClick() {
        val bridge = this.editorBridge
        if (bridge != null) {
            val container = SceneDi.containerOf(bridge)
            if (container != null) {
                val panel = container.getOrNull(null, EditorPanelApi::class.java) as EditorPanelApi?
                if (panel != null) {
                    panel.showPanel()
                }
            }
        }
    }

    public override fun saveToLocal() {
        SaveLocalTracker.logClick(this.mModel, "save_local")
        val publishService = ServiceLocator5.get().publishService
        if (publishService.canSaveLocal(this.mModel, true)) {
            this.mViewHost.runWithStoragePermission(_0qwS.LL, ARunnableS74S0200000_23_I1(this, publishService, 28))
        }
    }

    public override fun onEditorClosed() {
        val e: StickerPanelStateApi? = this.editStickerApi
        if (e != null) {
            val data = e.getPanelShowingLiveData()
            if (data != null) {
                data.value = false
            }
        }
        if (MusicEntryFlag.isEnabled() && isPlainVideoEdit()) {
            this.onMusicEntranceClick()
        } else {
            val g = this.editVolumeV2Api
            if (g != null) {
                g.show()
            }
            EditLogger.logVolumeEntranceClick(this.mModel)
        }
        val bt = this.baseEditToolbarApi
        if (bt != null) {
            bt.collapse()
        }
    }

    public override fun onBackPressed() {
        val handler = this.exitHandlerProvider()
        if (handler != null) {
            handler.handleExit()
        }
    }

    public override fun onToolbarShown() {
        if (NoticeDebouncer.isFastClick(this.mView)) {
            return
        }
        val ms = this.sendToDMApi
        if (ms != null) {
            ms.setEntranceClicked(true)
        }
    }

    public override fun openAiLivePhotoEntry() {
        if (AiLivePhotoRegistrar.interceptClick(this.mModel.aILivePhotoModel, this.activity)) {
            return
        }
        val diContainer = this.diContainer
        val entrance = diContainer.getOrNull(null, AiLivePhotoEntranceApi::class.java) as AiLivePhotoEntranceApi?
        if (entrance != null) {
            entrance.onEntranceClick()
        }
    }

    public override fun onVoiceEntranceClick() {
        val context = this.mContext
        if (context != null) {
            if (!SceneFlags.of(this.diContainer).lookupAudioEdit) {
                logEntranceClick("click_edit_voice_entrance")
                val qv = this.audioEditApi
                if (qv != null) {
                    qv.prepare(context)
                }
                PreviewPlayerState.pausePreview(this.editPreviewApi, false, false, false, false, 12)
                val qv2 = this.audioEditApi
                if (qv2 != null) {
                    qv2.open()
                }
                EditLogger.logVoiceEntranceClick(this.mModel)
                return
            }
            if (!this.mViewHost.mViewDestroyed) {
                val nxu = this.diContainerIfCreated
                if (nxu != null) {
                    val qv = nxu.getOrNull(null, AudioEditApi::class.java) as AudioEditApi?
                    if (qv != null) {
                        logEntranceClick("click_edit_voice_entrance")
                        qv.prepare(context)
                        PreviewPlayerState.pausePreview(this.editPreviewApi, false, false, false, false, 12)
                        qv.open()
                        EditLogger.logVoiceEntranceClick(this.mModel)
                    }
                }
            }
        }
    }

    public override fun showConfirmDialog() {
        val name = getStringRes(2131834236)
        val activity = this.activity
        if (activity != null) {
            val builder = AlertDialogBuilder(activity)
            builder.message = AppContextHolder6.getContext().getString(2131825358, name)
            builder.setPositiveButton(R.string.g35, _0see(this, 6), false)
            builder.setNegativeButton(R.string.f_t, _0qwT.LL, false)
            AlertDialogWrapper(builder).show()
        }
    }

    public override fun onPhotoPreviewClick() {
        if (AiLivePhotoRegistrar.interceptClick(this.mModel.aILivePhotoModel, this.activity)) {
            return
        }
        if (this.mModel.isCurrentAutoCutMode()) {
            val activity = this.activity
            if (activity != null) {
                val toast = ToastBuilder(activity)
                toast.setMessage(2131837606)
                toast.show()
            }
        } else {
            val s = this.livePhotoEditApi
            val mode: LivePhotoPreviewMode? = s?.getPreviewMode()
            val bd = this.editToolbarApi
            if (bd != null) {
                bd.openLivePhotoPreview(mode)
                return
            }
        }
    }

    public override fun onEditStepDone() {
        PreviewPlayerState.pausePreview(this.editPreviewApi, false, false, false, false, 12)
        val b = this.editAudioRecordApi
        if (b != null) {
            b.open()
        }
    }

    public override fun onEditorPanelRefresh() {
        val e: StickerPanelStateApi? = this.editStickerApi
        if (e != null) {
            val data = e.getPanelShowingLiveData()
            if (data != null) {
                data.value = false
            }
        }
        this.refreshEditorHost()
        val bt = this.baseEditToolbarApi
        if (bt != null) {
            bt.collapse()
        }
    }

    public override fun onSettingsEntranceClick() {
        logEntranceClick("click_edit_settings_entrance")
        this.mModel.creativeModel.transientPostPageModel.enterMethod = "click_audience_select"
        val yn = this.getGalleryIntegration()
        if (yn != null) {
            yn.Mc0()
        }
        val bt = this.baseEditToolbarApi
        if (bt != null) {
            bt.collapse()
        }
        ServiceLocator5.get().publishService.privacySettingTracker.logAudienceEntrance(this.mModel, "video_edit_page", null)
    }

    public override fun onPhotoTemplateClick() {
        if (AiLivePhotoRegistrar.interceptTemplateClick(this.mModel.aILivePhotoModel, this.activity)) {
            return
        }
        if (BoolUtils.canUsePhotoTemplate(this.mModel, false) && !this.mModel.isCurrentAutoCutMode()) {
            val p = this.photoTemplateApi
            if (p != null) {
                p.enterPhotoTemplate(true)
            }
            return
        }
        val activity = this.activity
        if (activity != null) {
            val toast = ToastBuilder(activity)
            toast.setMessage(2131839366)
            toast.show()
        }
        Logger6.warn("EditToolBarClickCallbacksComponent Unable to enter photo template")
    }

    public override fun onPublishTipCheck() {
        if (AdvancedEditChecker.isImageMode(this.mModel) && this.mModel.origin == 2) {
            enterVoiceEdit()
            return
        }
        if (!AdvancedEditChecker.isMultiImageMode(this.mModel) && !AdvancedEditChecker.isSlideshowMode(this.mModel) || AdvancedEditChecker.isVoiceAllowed(this.mModel)) {
            enterVoiceEdit()
            return
        }
        val activity = this.activity
        if (activity != null) {
            val builder = CreativeToastBuilder()
            builder.messageRes(2131830220)
            builder.isTuxToastLegacy(true)
            ToastHelper10.show(activity, 3066, builder)
        }
    }

    public override fun onCreativeModeSwitch() {
        if (Companion2.isEnabled()) {
            val s = EditModelUtils.getCreationId(this.mModel)
            val qv = SessionInfoProvider2.resolveById(s)
            val rci1 = this.editorBridge
            if (rci1 != null) {
                rci1.setSessionData(qv.sessionData)
            }
            val r = this.editPreviewApi
            val range = qv.timeRange
            val l: Long
            val l1: Long
            if (range != null) {
                l = range.start
                l1 = range.end
            } else {
                l = 0L
                l1 = 0L
            }
            r.applyTemplateRange(l, l1, qv.extra)
        } else {
            val s = EditModelUtils.getCreationId(this.mModel)
            val creativeInfo = this.mModel.creativeInfo
            val qv = SessionInfoProvider2.resolve(creativeInfo, s)
            this.editPreviewApi.applyCreativeInfo(qv.creativeInfo)
            val rci1 = this.editorBridge
            if (rci1 != null) {
                rci1.setSessionData(qv.sessionData)
            }
            val bd = this.editToolbarApi
            if (bd != null) {
                bd.updateItem(22, SessionInfoProvider2.toToolbarData(qv))
            }
        }
        val model = this.mModel
        EditActionHandler.reportModeSwitch(model)
    }

    public override fun onAddYoursEntranceClick() {
        logEntranceClick("click_edit_add_yours_entrance")
        val l = this.editStickerApi
        if (l != null) {
            val ij = l.getAddYoursHelper()
            if (ij != null) {
                ij.setEnterFrom("edit_page_entrance")
            }
        }
        val model = this.mModel
        val l1 = this.editStickerApi
        val addYoursModel: AddYoursStickerModel?
        val ij = l1?.getAddYoursHelper()
        if (ij != null) {
            addYoursModel = ij.getAddYoursModel()
        } else {
            addYoursModel = null
        }
        val callback = AwS557S0100000_23_I1(this, 535)
        AddYoursEventHelper.onEntranceClick(model, addYoursModel, callback)
        val view = this.mView
        if (view != null) {
            ViewHapticFeedback.perform(view, AFwS144S0000000_23_I1.`get$arr$`(400))
        }
    }

    public override fun onEffectEntranceClick() {
        val jb: DismissibleTip? = this.editAdjustClipsApi
        if (jb != null) {
            jb.dismissTip()
        }
        if (AdvancedEditChecker.isEditorProMode(this.mModel) && this.mModel.aILivePhotoModel.hasLivePhoto()) {
            AiLivePhotoRegistrar.confirmExit(this.mContext, "effect", AwS526S0100000_23_I1(this, 645))
            return
        }
        if (AdvancedEditChecker.isEditorProMode(this.mModel) && this.editorProAdapterApi != null) {
            ObjectEditLogic.enteredFromEffect = true
            val host = this.mViewHost
            if (host is EditRootScene) {
                EditRootScene.updateEditorProMode(host, true, 2)
            }
            this.mModel.creativeModel.effectEntrancePosition = "editor_pro_panel"
            val bd = this.editToolbarApi
            if (bd != null) {
                val shown = bd.hasEffectBadge()
                EditLogger.logEffectEntranceClick(this.mModel, shown, true)
            }
            return
        }
        openEffectPanel()
    }

    public override fun onFilterEntranceClick() {
        val qy = this.storyEditFilterApi
        if (qy != null) {
            qy.showFilterPanel(true)
        }
        PreviewPlayerState.pausePreview(this.editPreviewApi, false, false, false, false, 12)
        EditLogger.logFilterEntranceClick(this.mModel, null, false, 14)
    }

    public override fun onTrimClick() {
        val bd = this.editToolbarApi
        if (bd != null) {
            bd.clickItem(1300, false)
        }
    }

    public override fun getApiComponent(): ApiComponent {
        getClickListener()
        return this
    }

    public override fun onStickerClick() {
        PreviewPlayerState.pausePreview(this.editPreviewApi, false, false, false, false, 12)
        EffectTracker.logPanelOpen("sticker")
        if (StickerOptionFlag.isEnabled() && this.mModel.videoFps(true) < TimerOptionFlag.getPreviewFps()) {
            val value = this.editPreviewApi.getPlayerLiveData().value as PreviewPlayer?
            if (value != null) {
                value.setPreviewFps(TimerOptionFlag.getPreviewFps(), true)
            }
        }
    }

    public fun openEffectPanel() {
        logEntranceClick("click_edit_effect_entrance")
        this.mModel.creativeModel.effectEntrancePosition = "edit_page_panel"
        val bd = this.editToolbarApi
        if (bd != null) {
            val shown = bd.hasEffectBadge()
            EditLogger.logEffectEntranceClick(this.mModel, shown, false)
        }
        val effect = this.editEffectApi
        if (effect != null) {
            effect.show()
        }
        PreviewPlayerState.pausePreview(this.editPreviewApi, false, false, false, false, 12)
        this.editPreviewApi.setTouchEnabled(false)
        EffectTracker.logPanelOpen("effect")
        val bt = this.baseEditToolbarApi
        if (bt != null) {
            bt.collapse()
        }
        if (StickerOptionFlag.isEnabled() && this.mModel.videoFps(true) < TimerOptionFlag.getPreviewFps()) {
            val value = this.editPreviewApi.getPlayerLiveData().value as PreviewPlayer?
            if (value != null) {
                value.setPreviewFps(TimerOptionFlag.getPreviewFps(), true)
            }
        }
    }

    public override fun onAudioEffectPanelChange() {
        val qx = this.editAudioEnhanceApi
        if (qx != null) {
            qx.onEntranceClick()
        }
    }

    public override fun onTextVideoSave() {
        if (EditModelUtils.isTextVideo(this.mModel)) {
            val mt = this.editExitApi
            if (mt != null) {
                mt.requestExit(false, "saveTextVideoFromEdit", "video_edit_page")
            }
        } else {
            val mt = this.editExitApi
            if (mt != null) {
                mt.requestExit(false, "clickPopupFromEdit", "video_edit_page")
                return
            }
        }
    }

    public override fun onSaveAndExport() {
        if (AdvancedEditChecker.supportsSaveOptions(this.mModel)) {
            if (SaveOptionFlag.isEnabled()) {
                val bt = this.baseEditToolbarApi
                if (bt != null) {
                    bt.setToolbarVisible(false, false)
                }
            }
            val activity = this.activity
            if (activity != null) {
                val ug = this.diContainer.getOrNull(null, ContactStateHolder::class.java) as ContactStateHolder?
                val model = this.mModel
                val rci1 = this.editorBridge
                val r = this.editPreviewApi
                val bt = this.baseEditToolbarApi
                val i = AwS526S0100000_23_I1(this, 646)
                val i1 = AwS526S0100000_23_I1(this, 647)
                SaveLocalHelper2.showSaveOptions(activity, model, rci1, r, ug, i, i1, bt, null)
            }
            return
        }
        this.mModel.creativeModel.editSaveLocalModel.withSaveTypeOption = false
        this.saveToLocal()
        val model = this.mModel
        SaveLocalHelper2.logSave(0, 0, model, "save")
    }

    public override fun onMusicControlClick() {
        val c = this.editMusicControlApi
        if (c != null) {
            c.onMusicClick()
        }
    }

    public override fun onCreate() {
        super.onCreate()
        if (isCreateSkipped) {
            return
        }
        val diContainer = this.diContainer
        val model = this.mModel
        if (SceneFlags.of(diContainer).deferToolbarSetup) {
            val registry = diContainer.get(DiCallbackRegistry::class.java, null)
            registry.onAvailable(BaseEditToolbarApi::class.java, AwS557S0100000_23_I1(this, 536))
        } else if (!ToolbarInitPolicy.isDeferred(model)) {
            val bt = diContainer.getOrNull(null, BaseEditToolbarApi::class.java) as BaseEditToolbarApi?
            if (bt != null) {
                val data: LiveData<Int>? = bt.getItemClickLiveData()
                if (data != null) {
                    data.observe(this, AObserverS184S0200000_23_I1(this, bt, 17))
                }
            }
        } else {
            val registry = diContainer.get(DiCallbackRegistry::class.java, null)
            registry.onAvailable(BaseEditToolbarApi::class.java, AwS557S0100000_23_I1(this, 537))
        }
        OutputFileObserver.instance.watch(this.mModel.outputFile, this, ARunnableS119S0100000_23_I1(this, 92))
        val uu = this.switchModePayloadProviderApi
        if (uu != null) {
            val event = uu.getPayloadEvent()
            if (event != null) {
                event.observe(this, AObjectS235S0100000_23_I1(this, 206))
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    public fun openAdjustClips() {
        val toast = this.creativeToast
        if (toast != null) {
            toast.dismiss()
        }
        if (!this.mModel.editMusicSyncMode) {
            val g = this.previewPlayer
            if (g != null) {
                val model: NLEModel? = NleModelHelper.getNleModel(g)
                if (model != null) {
                    val mainTrack: NLETrack? = model.mainTrack
                    if (mainTrack != null) {
                        val slots: VecNLETrackSlotSPtr? = mainTrack.slots
                        // 至少两个片段时才可调整片段
                        if (slots != null && slots.size >= 2) {
                            val z = this.editAdjustClipsApi
                            if (z != null) {
                                z.openAdjustClips(true, AwS557S0100000_23_I1(this, 539))
                                return
                            }
                            return
                        }
                    }
                }
            }
            val activity = this.activity
            if (activity != null) {
                val builder = CreativeToastBuilder()
                builder.messageRes(2131834231)
                ToastHelper10.show(activity, 1055, builder)
            }
            return
        }
        val z = this.editAdjustClipsApi
        if (z != null) {
            z.openAdjustClips(false, AwS557S0100000_23_I1(this, 538))
        }
    }

    public override fun onAudioRecordClick() {
        if (AiLivePhotoRegistrar.interceptClick(this.mModel.aILivePhotoModel, this.activity)) {
            return
        }
        val lq = this.cropApi
        if (lq != null) {
            lq.show()
        }
        EditEventReporter.logCropEntrance(EditEventReporter.instance, this.mModel)
    }

    public override fun onMusicEntranceClick() {
        val nn = this.editMusicApi
        if (nn != null) {
            nn.openMusicPanel()
        }
    }

    private fun logEntranceClick(event: String) {
        EntranceClickLogger.log(event)
    }

    private fun getStringRes(id: Int): String {
        return this.mViewHost.getString(id)
    }

    public fun onToolbarItemClicked(i: Int) {
        when (i) {
            10 -> {
                val host = this.mViewHost
                if (host is EditRootScene) {
                    host.runWhenEditorReady(AwS526S0100000_23_I1(this, 649))
                }
            }
            11 -> {
                EditLogger.logSubtitleEntranceClick(this.mModel, "main_first", 0, null, null, EditLogger.getContentType(this.mModel), 60)
                this.mViewHost.showSidebar("edit_page_subtitle_sidebar", AFwS144S0000000_23_I1.`get$arr$`(963))
            }
            25 -> this.onSaveAndExport()
            26 -> this.openAiLivePhotoEntry()
            1100 -> this.onAddYoursEntranceClick()
            1101 -> {
                val c = this.editMusicControlApi
                if (c != null) {
                    c.onMusicClick()
                }
            }
            1104 -> this.onPhotoTemplateClick()
            1105 -> this.onPhotoPreviewClick()
            1200 -> this.onToolbarShown()
            1300 -> this.onTrimClick()
            1700 -> this.onFilterEntranceClick()
            1800 -> this.dispatchEditAction(ToolbarEditAction(0))
            8000, 8001 -> {
                val retouch = this.retouchApiComponent
                if (retouch != null) {
                    retouch.openRetouch()
                }
            }
            1 -> {
                val c = this.editMusicControlApi
                if (c != null) {
                    c.onMusicClick()
                }
            }
            2 -> this.onEffectEntranceClick()
            3 -> openStickerEditor(
                "click_button",
                null,
            )
            4 -> this.onStickerClick()
            5 -> this.onBackPressed()
            6 -> this.onPublishTipCheck()
            7 -> this.onEditorClosed()
            8 -> this.onEditorPanelRefresh()
            14 -> this.onAudioEffectPanelChange()
            15 -> {
                val host = this.mViewHost
                if (host is EditRootScene) {
                    EditRootScene.updateEditorProMode(host, false, 3)
                }
            }
            16 -> this.onAudioRecordClick()
            17 -> this.onSettingsEntranceClick()
            20 -> {
                val host = this.mViewHost
                if (host is EditRootScene) {
                    host.runWhenEditorReady(AwS526S0100000_23_I1(this, 650))
                }
            }
            21 -> this.onTemplateEntranceClick(false)
            22 -> this.onCreativeModeSwitch()
            23 -> this.onTextVideoSave()
        }
        OutputFileObserver.instance.watch(this.mModel.outputFile, this, ARunnableS119S0100000_23_I1(this, 91))
    }

    public override fun onTemplateEntranceClick(isTemplateSupported: Boolean) {
        val mModel = this.mModel
        val activity = this.activity
        if (AiLiveEditPolicy.isAiLiveEdit(mModel) && !AiLiveMixCheck.isMixed(mModel) && AiLivePhotoRegistrar.interceptTemplateClick(mModel.aILivePhotoModel, activity)) {
            return
        }
        val jb: DismissibleTip? = this.editAdjustClipsApi
        if (jb != null) {
            jb.dismissTip()
        }
        EntranceClickLogger.log("click_edit_template_entrance")
        val diContainer = this.diContainer
        val d = AutoCutContextFactory.create(this.mContext, this.mModel, diContainer, true)
        if (!isTemplateSupported) {
            if (this.mModel.creativeModel.autoCutModel.applyScenario == AutoCutState.UNSET.code) {
                this.mModel.creativeModel.autoCutModel.applyScenario = AutoCutState.VIDEO_EDIT.code
            }
            CoroutineLauncher.launch(
                this.lifecycleScope,
                null,
                null,
                _0leg(this, d, null),
                3,
            )
        }
        val bd = this.editToolbarApi
        val s = bd?.getAiAutoCutStatus()
        if (s != "complete_picture" && s != "complete_toast") {
            if (AutoCutContextFactory.isAutoCutAvailable(null, this.mModel) && d.autoCutData != null) {
                if (AdvancedEditChecker.isGalleryMode(this.mModel)) {
                    val context = requireNotNull(this.mContext)
                    val zka = this.editAudioEffectApi
                    val r = this.editPreviewApi
                    val model1 = this.mModel
                    val callback = AwS242S0300000_20_I1(this, diContainer, d, 8)
                    PublishDialogs.showGalleryPublishDialogIfNeeded(context, zka, r, model1, callback)
                } else {
                    AutoCutContextFactory.startAutoCut(this.mContext, diContainer, this.mModel, d, this.mViewHost.lifecycle, false, 96)
                }
                dispatchAutoCutTag()
                return
            }
            val bd1 = this.editToolbarApi
            if (bd1 != null) {
                bd1.clickItem(21, false)
            }
            return
        }
        Logger6.info(
            LogTags2.EDIT,
            "EditToolBarClickCallbacksComponent",
            "clickAutoCut: completed cover branch, aiAutoCutStatus=$s",
        )
        val coverApi = this.diContainer.getOrNull(null, AutoCutCoverApi::class.java) as AutoCutCoverApi?
        if (coverApi != null) {
            coverApi.showCompletedCover()
        }
    }

    public override fun dispatchEditAction(action: EditAction) {
        val receiver: EditActionReceiver? = this.aiLivePhotoApi
        if (receiver != null) {
            receiver.dispatch(action)
        }
    }

    public override fun openStickerEditor(enterMethod: String, onStickerAdded: ((StickerModel) -> Unit)?) {
        logEntranceClick("click_edit_text_entrance")
        val rci1 = this.editorBridge
        if (rci1 != null) {
            val textState = rci1.getTextEditState()
            if (textState != null && textState.isEditing()) {
                return
            }
        }
        val rci2 = this.editorBridge
        if (rci2 != null) {
            TextStickerState.openTextEditor(rci2, null, onStickerAdded, 1)
        }
        PublishParamsFactory.logTextEntrance(this.mModel, enterMethod, 0, null, null, null, null, null, null, null, 1016)
    }

    public fun getClickListener(): EditToolbarClickListener {
        return this
    }

    companion object {
        @JvmStatic
        public fun checkFeatureLocked(r: EditToolBarClickCallbacksComponent, i: Int): Boolean {
            val q = r.aiMeEditPreviewApi
            if (q != null) {
                @Suppress("UNCHECKED_CAST")
                val first = q.getAllowedItems().first as List<Int>
                val second = q.getAllowedItems().second as String
                val q1 = r.aiMeEditPreviewApi
                if (q1 != null && !q1.isUnlocked() && !first.contains(i)) {
                    val activity = r.activity
                    if (activity != null) {
                        val builder = CreativeToastBuilder()
                        builder.message(second)
                        ToastHelper10.show(activity, 6015, builder)
                    }
                    return true
                }
            }
            return false
        }
    }
}
