package app.ui

import Y.AObjectS235S0100000_23_I1
import Y.AObjectS294S0200000_23_I1
import Y.AObserverS211S0100000_23_I1
import Y.ARunnableS116S0100000_20_I1
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.bytedance.als.BackHandler2
import com.ss.android.ugc.aweme.editSticker.model.CoverNewItem
import com.ss.android.ugc.aweme.experiment.EditSessionExperiment
import com.ss.android.ugc.aweme.infoSticker.customsticker.model.CustomStickerInfo
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.effectmanager.effect.model.Effect
import editflow.EditFlowReporter
import editservice.ServiceLocator
import java.util.ArrayList
import app.config2.FeatureFlag
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS245S0300000_23_I1
import kotlin.jvm.internal.AwS40S0310000_23_I1
import kotlin.jvm.internal.AwS419S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS95S0400000_15_I1
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

@FeatureScope(featureKey = "tiktok_creation_edit")
class CoverExtractor : AiLiveHostContext(), BackPressable, DiContainerOwner {

    var timestamp: Long = 0L
    var cachedStickerScene: EditStickerScene? = null
    lateinit var videoModel: VideoPublishEditModel
    var editorPanelView: EditorPanelView? = null
    var addYoursManager: EditStickerApi? = null
    var aiTheaterComponent: PlaybackHost? = null
    var editVolumeApi: EditVolumeV2Api? = null
    var captionApi: MemeAudioCaptionApi? = null
    var commandDispatcher: CommandDispatcher2? = null
    var cachedTimelineHost: DisplaySizeProvider? = null
    var editCutMusicApi: EditCutMusicApi? = null
    var currentRequest: CaptionCache? = null
    var bottomSheetController: PublishStateController? = null
    var mixEditingApi: MixEditingApi? = null
    var cachedPlayerHost: ConsentDialog? = null
    var cachedPanelHost: AiLiveMixApi? = null
    var shareComponent: EditorProAdapterApi? = null
    var uiComponent: BaseUiComponent? = null
    var sessionHandle: SessionHandle? = null
    var loadingDialog: Dialog? = null
    lateinit var captionLive: LazyValue<*>
    lateinit var editPageLive: BackHandler2<EditToolbarView>
    lateinit var stickerSceneLazy: LazyValue<*>
    lateinit var lazyRouteState: LazyValue<*>
    lateinit var lazyStateN: LazyValue<*>
    lateinit var cachedPanelLazy: LazyValue<*>
    lateinit var editConfigLazy: LazyValue<*>
    lateinit var serverRenderLazy: LazyValue<*>
    lateinit var toolbarLazy: LazyValue<*>
    lateinit var cutApiLazy: LazyValue<*>
    lateinit var disposableLazy: LazyValue<*>
    lateinit var itemLazy: LazyValue<*>
    lateinit var disposables: DisposableBag
    var cachedWorkspace: Workspace? = null
    lateinit var stickerHost: EffectEventBus

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ServiceLocator.instance.editService().onCreate()
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onServerRenderingEvent(event: ServerRenderEvent) {
        handleServerRendering()
        EventBus.getDefault().LJJI(this)
    }

    override fun launchEditCaptions(text: String, function: Function0<Unit>): Boolean {
        reportEvent("click_edit_captions_entrance")
        val aweme = videoModel
        val value = getPreviewScene()!!.getPlayerData().value as PreviewPlayer?
        val captionNleModel = value?.let { NleModelUtil.toNleModel(it) }
        val captionsEditorLauncher = CaptionsEditorLauncher(
            getEditPanelConfig(),
            aweme,
            requireActivity(),
            this,
            getEffectPanel(),
            captionApi,
            getEffectEntranceHost(),
            getPreviewScene(),
            getEditStickerScene(),
            getWorkspace(),
            NeedRecognizeUpdater(this),
            currentRequest,
            AwS526S0100000_23_I1(this, 421),
            getSupportedApi(),
            AwS526S0100000_23_I1(this, 422),
            captionNleModel
        )
        return captionsEditorLauncher.launch(text, function)
    }

    override fun runWhenReady(runnable: Runnable?, runnable1: Runnable?) {
        postWhenReady(AwS245S0300000_23_I1(this, runnable, runnable1, 10))
    }

    override fun applyCustomSticker(effect: Effect, customStickerInfo: CustomStickerInfo) {
        getPreviewScene()!!.getProgressState().setValue(AiLiveEmptyState.of(0L))
        val bus = stickerHost
        val event = StickerEffectEvent(effect, customStickerInfo)
        bus.channel.send(event)
    }

    fun submitCover(immediate: Boolean, info: FeatureFlag) {
        val coverSaver = ServiceLocator5.get().getPublishService().getCoverModule().getSaver()
        val list = ArrayList<Any?>()
        val coverStore = CoverPathStore
        val model = videoModel
        val coverIndex = CoverPathStore.getCoverIndex(videoModel)
        val model2 = CoverNewItem(coverIndex, info.coverPath, 2, null, 0L, true, null)
        coverStore.addCover(model, model2, false)
        val coverResultHandler = AwS40S0310000_23_I1(coverSaver, this, list, immediate, 8)
        val ipublish = videoModel
        val builder = PublishBuilder(ipublish)
        builder.config.previewPlayer = getPreviewPlayer()
        builder.config.coverPath = info.coverPath
        builder.config.coverTitle = info.coverTitle
        builder.config.coverIndex = CoverPathStore.getCoverIndex(videoModel)
        val config = builder.config
        config.cropStart = info.cropStart
        config.cropEnd = info.cropEnd
        config.onError = PublishErrorCallback(info, coverResultHandler)
        builder.config.onFinish = AwS40S0310000_23_I1(coverSaver, this, list, immediate, 7)
        builder.config.onSuccess = DelegatingSuccessCallback(coverResultHandler)

        val config2 = builder.config
        config2.onDismiss = AwS557S0100000_23_I1(this, 299)

        MultiEditProcessorHolder.process(config2)
    }

    fun runOrDefault(runnable: Runnable?, immediate: Boolean): TaskExecutor<*> {
        val dataService = getEditDataService() ?: return TaskExecutor.completed(Unit)
        return dataService.runWithCheck(runnable, true, immediate) ?: TaskExecutor.completed(Unit)
    }

    fun applyPageIndex(index: Int, seek: Boolean) {
        val effectPanel = getEffectPanel()
        if (effectPanel != null) {
            effectPanel.selectPage(index)
            effectPanel.refreshPanel()
            effectPanel.setPanelVisible(true)
            effectPanel.scrollToPage(index)
        }
        val player = getPreviewPlayer()
        if (player != null) {
            val panelConfig = getEditPanelConfig()
            if (panelConfig != null) {
                panelConfig.onIndexChanged(Pair(player.getCurrentIndex(), index))
            }
            if (seek) {
                val panelConfig2 = getEditPanelConfig()
                if (panelConfig2 != null) {
                    panelConfig2.seekToPage(index, true)
                }
            }
            val panelConfig3 = getEditPanelConfig()
            if (panelConfig3 != null) {
                panelConfig3.refreshState()
            }
        }
        val panelController = getPanelController()
        if (panelController != null) {
            panelController.onPageApplied()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        EditHolder5.initialize()
    }

    override fun prepareEditSession(onReady: ARunnableS116S0100000_20_I1?, checkDraft: Boolean, showLoading: Boolean) {
        ServiceLocator.instance.sceneTracker().onScene(EditScene2.NextPage.instance)
        if (EditSessionExperiment.mode.value.toInt() != 0) {
            RecycledItemPool.prefetch(videoModel, getEditStickerScene())
        } else if (EditOptionFlag.isEnabled()) {
            if (CoverOptionFlag.isEnabled()) {
                RecycledItemPool.pending = RecycledItemPool.collect(videoModel, getEditStickerScene())
                RecycledItemPool.flush()
            } else {
                RecycledItemPool.recycle(videoModel, getEditStickerScene())
            }
        }
        if (videoModel.creativeModel.imageEditModel.isVideoChildPageFromImage) {
            videoModel.creativeModel.imageEditModel.isVideoChildPageFromImage = false
        }
        EditFlowReporter.onEnterNext(videoModel)
        proceedToNextStep(onReady, null, checkDraft, showLoading, false)
    }

    companion object {
        @JvmStatic
        fun bindEditorViewModel(editor: CoverExtractor, listener: EditStickerApi) {
            editor.addYoursManager = listener
            listener.getStickerState().observe(editor, AObserverS211S0100000_23_I1(editor, 118))
            editor.bottomSheetController?.getStateEvent()?.observe(editor,
                AObjectS294S0200000_23_I1(editor, listener, 9))
            editor.getEditStickerScene()?.textStickerModule?.getDataLiveData()?.observe(editor, AObserverS211S0100000_23_I1(editor, 119))
            editor.getEditStickerScene()?.textStickerModule?.observeTranslate()?.observe(editor,
                AObjectS235S0100000_23_I1(editor, 94))
        }

        @JvmStatic
        fun onEditClicked(editor: CoverExtractor, forcePro: Boolean = false) {
            if (!AiLivePhotoRegistrar.handleEdit(editor.videoModel.getAILivePhotoModel(), editor.mActivity)) {
                editor.cachedTimelineHost?.onEditEntered()
                val aWemePost = editor.videoModel
                val hasAiCaptionMeme = aWemePost.creativeModel.stickerModel.isAiCaptionAdded &&
                    aWemePost.creativeModel.stickerModel.memeSoundMusicParam != null &&
                    AiCaptionFeature.isEnabled()
                // Falls back to the edit page's entrance host when the effect entrance host has no state.
                val entranceVisible = editor.getEffectEntranceHost()?.observeEntrance(15)?.value
                    ?: editor.editPageLive.current()?.observeEntrance(15)?.value
                if (!hasAiCaptionMeme) {
                    if (entranceVisible != false || forcePro) {
                        if (!editor.videoModel.creativeModel.pugcTemplateData.featureCodes.contains(
                                ConfigKey.UGC_I2V_FRAME.value)) {
                            val stickerScene = editor.getEditStickerScene()
                            if (stickerScene != null) {
                                val componentHost = ActivityHelper.getComponentHost(stickerScene)
                                if (componentHost != null) {
                                    val infiniStickerApi = componentHost.findComponent(EditorInfiniStickerApi::class.java)
                                    infiniStickerApi?.dismissPanel(null, null)
                                }
                            }
                            editor.getEditLogger().logStep("Click Advance Edit Page!")
                            if (!PublishParamsFactory.requiresEditorPro(editor.videoModel) && !forcePro ||
                                !RtlUtils2.isRtlLayout() || ProFeatureCheck.isRtlSupported()) {
                                if (!PublishParamsFactory.canEnterEditorPro(editor.videoModel) && !forcePro) {
                                    if (SettingsManager2.getInstance().getIntValue(31744, 0, "studio_editor_pro", true) != 0 &&
                                        RtlUtils2.isRtlLayout() && !ProFeatureCheck.isRtlSupported()) {
                                        val activity = editor.mActivity
                                        val prefs = EditorProPrefs.prefs
                                        if (!prefs.getBoolean("remind_switch_language_enter_editor_pro", false) && activity != null) {
                                            val builder = CreativeToastBuilder()
                                            builder.messageRes(2131852047)
                                            builder.acrossActivities(true)
                                            ToastHelper.show(activity, 1052, builder)
                                            prefs.putBoolean("remind_switch_language_enter_editor_pro", true)
                                        }
                                    }
                                    if (AdvancedEditChecker.needsConfirmation(editor.videoModel)) {
                                        val context = editor.requireSceneContext()
                                        val cutApi = editor.getCutApi()
                                        val previewScene = editor.getPreviewScene()
                                        val model = editor.videoModel
                                        val onConfirm = AwS419S0200000_23_I1(editor, null as Function0<*>?, 59)
                                        val dialogBuilder = DialogBuilder3(context)
                                        dialogBuilder.setTitleRes(2131860841)
                                        DialogHelper3.setActions(dialogBuilder,
                                            AwS95S0400000_15_I1(cutApi, previewScene, model, onConfirm, 19))
                                        DialogShower(dialogBuilder).show()
                                        return
                                    }
                                    editor.enterAdvancedEditPage(null)
                                    return
                                }
                                reportEvent("click_edit_pro_entrance")
                                enterEditorPro(editor, forcePro, !forcePro)
                                return
                            }
                            val context = SceneContextHelper.getContext(editor)
                            if (context != null) {
                                val text = context.getString(2131852042, EditStringProvider.getRequiredLanguage())
                                if (FeatureFlags66.useComposeDialog() && ActivityResolver.findActivity(context) != null) {
                                    val draftSubtitleContent = DraftSubtitleContent(text)
                                    ActivityLauncher.showDialog(context,
                                        ComposeLambdaHolder(true, -1147720576, draftSubtitleContent))
                                } else {
                                    val dialogBuilder = DialogBuilder3(context)
                                    dialogBuilder.setTitle(text)
                                    DialogHelper3.setActions(dialogBuilder, AFwS191S0000000_23_I1.`get$arr$`(453))
                                    DialogShower(dialogBuilder).show()
                                }
                            }
                            if (!forcePro) {
                                EventParamFactory2.report(editor.videoModel, true, false, false, false, false, true, false,
                                    false, CreativeDraftHelper.extractParams(editor.videoModel), false, false, false, false,
                                    31612)
                                return
                            }
                            return
                        }
                    }
                    val activity = editor.requireActivity()
                    val builder = CreativeToastBuilder()
                    builder.messageRes(2131838530)
                    (CreativeToastFactory.createToast(activity, 6016, builder) as CreativeToast).show()
                    return
                }
                val activity = editor.requireActivity()
                val builder = CreativeToastBuilder()
                builder.messageRes(2131838193)
                (CreativeToastFactory.createToast(activity, 6016, builder) as CreativeToast).show()
            }
        }
    }
}
