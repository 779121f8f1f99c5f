/*
 * Acts as the root edit scene that joins the video publish edit model to the sticker, toolbar,
 * auto-cut, permission and publish logic. Nearly every method reads or changes editModel. That
 * property is lateinit, so it must be assigned before any method runs. Work is mostly routed
 * through the scenes returned by getPreviewScene and getEditStickerScene. Sticker setup goes
 * through initAllStickerModules, which must run before the sticker module is started or registered
 * for lazy creation. addOrReplaceSticker keeps the info sticker list ordered by layer weight, and
 * buildPublishState condenses preview, record, voice and time effect checks into PublishOptions.
 */
package app.ui

import Y.AComparatorS13S0000000_13_I1
import Y.AObserverS211S0100000_23_I1
import Y.ARunnableS116S0100000_20_I1

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View

import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.als.ValueHolder
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.shortvideo.edit.CaptionManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import lsc.AigcSlotHelper

import kotlin.jvm.internal.AwS190S0000000_23_I1
import kotlin.jvm.internal.AwS242S0300000_20_I1
import kotlin.jvm.internal.AwS516S0100000_13_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS94S0110000_20_I1

@FeatureGate(featureKey = "tiktok_creation_edit")
class EditRootScene() : AiLiveHostContext(), BackPressable, DiContainerOwner {

    var flagDraft = false
    var initialized = false
    /**
     * Decides what dispatchPanelState does when the toolbar component is not yet available. While
     * false, the requested visibility is parked in lastVisibleFlag instead of being forwarded.
     */
    var deferredReady = false
    var argsHolder: CoverPanel? = null
    var dataSource: EditStickerApi? = null
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, and almost every
     * method here reads it.
     */
    lateinit var editModel: VideoPublishEditModel
    var publishing = false
    var diContainerRef: DiContainer? = null
    var attachedEditContext: EditContext? = null
    var cachedPanelHost: EditorProvider? = null
    var cachedEffectPanel: EffectPanelHost? = null
    var autoCutNleBridge: AutoCutMediaBridge? = null
    var stickerModule: StickerModule? = null
    var voicePanel: VoicePanel? = null
    var cachedToolbarComponent: ClickEventReporter2? = null
    /**
     * The last panel visibility requested while the toolbar was absent and deferredReady was
     * false. Null means nothing has been parked.
     */
    var lastVisibleFlag: Boolean? = null
    var stickerPanel: StickerPanel? = null
    var audioPanel: AudioPanel? = null
    var filterPanel: FilterPanel? = null
    var templatePanel: TemplatePanel? = null
    var cachedStickerHost: ChallengeApi? = null
    var rootView: View? = null
    var stickerContainer: StickerContainer? = null
    lateinit var lifecycleOwnerSceneRef: DiContainer
    lateinit var editPageAccessor: LazyValue
    lateinit var lazyStateN: LazyValue
    lateinit var lazyStateL: LazyValue
    lateinit var lazyStateM: LazyValue
    lateinit var cacheLazy: LazyValue
    lateinit var sceneMonitor: SceneMonitor
    var overlayVisible = false
    lateinit var presenterProvider: LazyValue
    lateinit var mainScope: SceneScope
    lateinit var backgroundSubscriber: SceneScope
    lateinit var lazyStateR: LazyValue
    /**
     * dispatchPanelState peeks this holder. A null peek means the toolbar component has not been
     * delivered yet.
     */
    lateinit var editResultFlow: ValueHolder<ClickEventReporter2>

    /**
     * Returns the input bitmap untouched when there are no info stickers. Otherwise each type 2
     * sticker is loaded at the current result's size and overlaid in list order, so later stickers
     * cover earlier ones.
     */
    fun drawImageStickers(bitmap: Bitmap): Bitmap {
        var result = bitmap
        if (editModel.infoStickerModel != null && !editModel.infoStickerModel?.stickers.isNullOrEmpty()) {
            editModel.infoStickerModel?.stickers?.forEach { sticker ->
                // Type 2 stickers are images drawn on top of the frame
                if (sticker.type == 2) {
                    val stickerBitmap = StickerBitmapLoader.load(result.width, result.height, sticker.path)
                    result = BitmapUtils.overlay(result, stickerBitmap)
                    // Only the loaded sticker bitmap is recycled here, since its pixels are
                    // already part of the overlay result.
                    BitmapUtils.recycle(stickerBitmap)
                }
            }
        }
        return result
    }

    fun initAllStickerModules(editContext: EditContext) {
        TraceLogger.log("VEVideoPublishEditActivity initAllStickerModules")
        editContext.stickerPreparer()?.prepare()
        getEditStickerScene()?.initInfoStickerModule()
        getEditStickerScene()?.initTextStickerModule()
        getEditStickerScene()?.initStickerGestureModule()
        getPreviewScene().initStickerLayer()

        // Template sources only restore text stickers when they come from template creation
        if (!(CreativeModelChecker.isTemplateEdit(editModel.creativeModel) ||
                    EditModelChecker.isTemplateDraft(editModel) ||
                    editModel.editorProModel.fromEditorProEntranceInAlbum) ||
            editModel.creativeModel.pugcTemplateData.isFromCreateTemplate
        ) {
            getEditStickerScene()?.getTextStickerPanel()?.restoreTextStickers()
        }

        // The three tasks are queued against editModel and only run together once commit is called
        // below. Scheduling after commit would leave them out of this batch.
        EditTaskScheduler.schedule(editModel, AwS516S0100000_13_I1(AwS557S0100000_23_I1(this, 296), 5))
        EditTaskScheduler.schedule(editModel, AwS516S0100000_13_I1(AwS557S0100000_23_I1(this, 297), 4))
        EditTaskScheduler.schedule(editModel, AwS516S0100000_13_I1(AwS557S0100000_23_I1(this, 298), 6))
        EditTaskScheduler.commit()

        // An already created module is started directly. Otherwise the DI container decides, and
        // when no container is found nothing is started or registered.
        val module = stickerModule
        if (module != null) {
            module.start()
        } else {
            val container = ActivityHelper.findDiContainer(this)
            if (container != null) {
                // Immediate creation and start happen only when neither deferred init nor the
                // model's lazy-init preference applies.
                if (!isDeferredInit() && !StickerModuleChecker.preferLazyInit(editModel)) {
                    container.getOrNull(null, StickerModule::class.java)?.start()
                    return
                }
                // Otherwise the module is created on first use
                container.require(LazyModuleRegistry::class.java, null)
                    .registerLazy(StickerModule::class.java, AwS190S0000000_23_I1(8))
                return
            }
        }
    }

    override fun saveDraftThenRun(runnable: ARunnableS116S0100000_20_I1) {
        // Hands the runnable to saveDraftOrContinue along with fixed flag values.
        saveDraftOrContinue(false, false, runnable, true)
    }

    override fun setInteractive(enabled: Boolean) {
        initialized = enabled
    }

    override fun setListener(listener: ChallengeApi) {
        cachedStickerHost = listener
    }

    /**
     * The margin is applied only when the timeline view holder has a value, but the offset is
     * published to the edit context either way. For example, extraLeft 48 sets a 48 margin and
     * timelineOffset 48.
     */
    fun updateTimelineOffset(extraLeft: Int) {
        getPreviewScene().timelineView().value?.let { v ->
            RtlUtils.updateMargins(v, 0, extraLeft, 0, 0, false, 16)
        }

        getEditContext()?.timelineOffset()?.value = extraLeft
    }

    fun withRecordAudioPermission(block: () -> Unit) {
        // Without an attached activity the block is dropped silently.
        val activity = this.mActivity ?: return

        // A result of 0 runs the block at once. Any other result leads to a permission request
        // only for a HostActivity. Other activity types get neither the block nor a request.
        if (MusicServiceHolder.instance.permissionService().checkPermission(activity) == 0) {
            block.invoke()
        } else if (activity is HostActivity) {
            PermissionRequester.instance
                .with(
                    activity,
                    TokenCert.Companion.with("bpea-tools_request_record_audio_permission_edit_root_scene")
                )
                .permissions("android.permission.RECORD_AUDIO")
                .request(RecordAudioPermissionCallback(activity, this, block))
            return
        }
    }

    /**
     * Collects the flags that describe whether the draft carries edits needing processing before
     * publish. The source argument narrows the first field to the time effect flag alone.
     */
    fun buildPublishState(source: Boolean): PublishOptions {
        val hasPreview = AdvancedEditChecker.hasPreview(editModel)
        val hasRecord = AdvancedEditChecker.hasRecord(editModel)
        val isFromShoot = editModel.hasRecord()

        // True only for shot content whose preview editor state converts to a non-empty NLE model.
        // A missing state falls back to an empty model, giving false.
        val isTimeEffectApply = if (isFromShoot) {
            val previewCoordinator = getPreviewScene().editorState().value
                ?.let { TimelineChecker.toNleModel(it) } ?: NLEModel()
            !NleModelChecker.isEmpty(previewCoordinator)
        } else {
            false
        }

        val isTimeEffectOwned = editModel.isTimeEffectApply
        val coordinatorSignature = getPreviewScene().editorState().value
        val hasEditState = if (coordinatorSignature != null) {
            // The editor state is cast to EditorStateImpl to reach its NLE model. Any other
            // implementation would throw here.
            VoiceChecker.hasVoiceEffect((coordinatorSignature as EditorStateImpl).nleModel())
        } else {
            false
        }

        val hasVoiceChange = editModel.creativeModel.voiceConversionModel.hasDubVoiceConversion ||
                editModel.creativeModel.voiceConversionModel.hasOriginVoiceConversion ||
                hasEditState

        // With an audio effect param and no voice change, this is false only when there is no
        // preview but there is a record. Example: hasPreview false and hasRecord true give false.
        val requiresPreview: Boolean = if (editModel.veAudioEffectParam != null && !hasVoiceChange) {
            !(hasPreview.not() && hasRecord)
        } else {
            // In the other case it is false only when there is no preview and either there is no
            // voice change or track import is enabled.
            !(hasPreview.not() && (!hasVoiceChange || TrackImportChecker.enabled()))
        }

        val mayHaveEdits = if (source) {
            isTimeEffectOwned
        } else {
            // For example, with source false and only hasRecord true, mayHaveEdits is true. With
            // source true the same model gives false unless the time effect flag is set.
            isTimeEffectOwned || isTimeEffectApply || requiresPreview || hasPreview || hasRecord
        }

        return PublishOptions(
            mayHaveEdits,
            isTimeEffectApply,
            isTimeEffectOwned,
            requiresPreview,
            hasPreview,
            hasRecord
        )
    }

    fun dispatchPanelState(visible: Boolean) {
        // In this mode the request goes only to the toolbar component and the auto-cut flow below
        // is skipped.
        if (ModeFlags2.mode() == 4) {
            if (getEditFeatureConfig().asyncToolbar) {
                val toolbar = editResultFlow.peek()
                if (toolbar != null) {
                    toolbar.setPanelVisible(visible)
                } else if (!deferredReady) {
                    // Kept until the toolbar is ready
                    lastVisibleFlag = visible
                } else {
                    requireToolbarClickComponent()?.setPanelVisible(visible)
                }
            } else {
                requireToolbarClickComponent()?.setPanelVisible(visible)
            }
            return
        }

        // An AI live edit that is not mixed and whose entrance is intercepted ends here, before
        // any tracking.
        if (AiLiveEditPolicy.isAiLiveEdit(editModel)
            && !AiLiveMixCheck.isMixed(editModel)
            && AiLivePhotoRegistrar.interceptEntrance(editModel.getAILivePhotoModel(), this.mActivity)
        ) {
            return
        }

        autoCutNleBridge?.onTemplateEntranceClick()

        ClickNextTracker.track("click_edit_template_entrance")

        (ActivityHelper.getLogicContainer(this) as FeatureAlsLogicContainer)
            .sceneDiContainer?.let { tabDefault ->
                val config = AutoCutContextFactory.createConfig(
                    sceneContext,
                    editModel,
                    tabDefault,
                    true
                )

                // A hide request defaults an unset apply scenario to video edit and starts the
                // auto-cut lambda on the background scope. The support checks below still run
                // afterwards.
                if (!visible) {
                    if (editModel.creativeModel.autoCutModel.applyScenario == AutoCutScenario.UNSET.code) {
                        editModel.creativeModel.autoCutModel.applyScenario = AutoCutScenario.VIDEO_EDIT.code
                    }

                    CoroutineLauncher.launch(
                        backgroundSubscriber,
                        null,
                        null,
                        AutoCutLambda(this, config, null),
                        3
                    )
                }

                // Supported with a template opens auto-cut directly when there is no preview. With
                // a preview it asks for confirmation first. Unsupported or template-less cases
                // fall back to the effect entrance panel.
                if (AutoCutContextFactory.isSupported(lifecycleOwnerSceneRef, editModel)
                    && config.template != null
                ) {
                    if (!AdvancedEditChecker.hasPreview(editModel)) {
                        AutoCutContextFactory.openAutoCut(
                            sceneContext,
                            tabDefault,
                            editModel,
                            config,
                            lifecycle,
                            false,
                            96
                        )
                        return
                    }

                    PublishDialogs.showAutoCutConfirm(
                        requireSceneContext(),
                        getCutApi(),
                        getPreviewScene(),
                        editModel,
                        AwS242S0300000_20_I1(this, tabDefault, config, 4)
                    )
                } else {
                    getEffectEntranceHost()?.showPanel(21, false)
                }
            }
    }

    fun openTextEditor(stickerId: String) {
        // The toolbar path skips the entrance tracking and the editing check below.
        if (ModeFlags2.useToolbarTextEdit()) {
            requireToolbarClickComponent()?.openTextEditor(stickerId, null)
            return
        }

        trackEditEvent("click_edit_text_entrance")
        // Returns while a text sticker is already being edited, so a second editor is not opened
        // over it.
        if (getEditStickerScene()?.getTextStickerPanel()?.isEditing() == true) {
            return
        }

        // Open panels on the sticker scene are dismissed before the text sticker editor is opened.
        getEditStickerScene()?.let { textCoordinator ->
            BaseUiComponent.dismissPanels(textCoordinator, null, null, 3)
        }

        CaptionManager.openTextSticker(editModel, stickerId, 0, null, null, null, null, null, null, null, 1016)
    }

    fun openVideoTrim(callback: () -> Unit) {
        // Without an auto-cut bridge nothing happens and the callback is never passed on.
        val bridge = autoCutNleBridge
        if (bridge != null) {
            bridge.showTrimPanel(true, callback)

            // True only for exactly one segment. A null record data or segment list gives false.
            val singleSegmentMode = editModel.curMultiEditVideoRecordData?.segmentDataList?.size == 1

            EditEntryHost.checkBeforeEnter(
                editModel,
                "click_video_trim",
                AwS94S0110000_20_I1(this, singleSegmentMode, 10)
            )
        }
    }

    fun runCutAction(callback: () -> Unit) {
        // When the current panel supplies a cut action, that action receives the callback.
        // Otherwise the callback runs immediately.
        val cutAction = getEditStickerScene()?.currentPanel?.value?.getCutAction()
        if (cutAction != null) {
            cutAction.execute(
                this,
                getEditStickerScene()?.currentPanel?.value,
                editModel,
                callback
            )
            return
        }
        callback.invoke()
    }

    fun isTouchInsideTarget(touchEvent: MotionEvent): Boolean {
        // Shrinks the sticker container's screen rect by 120 dp at top and bottom and by 110 dp on
        // the trailing side, which is the left in RTL and the right otherwise. Example: at density
        // 2, top 200 and bottom 1800 become 440 and 1560.
        var targetRect = ViewEnabler.getScreenRect(stickerContainer)

        targetRect.top += DpUtils.round(DensityUtils.dpToPx(120))
        targetRect.bottom -= DpUtils.round(DensityUtils.dpToPx(120))

        if (RtlUtils2.isRtl()) {
            targetRect.left += DpUtils.round(DensityUtils.dpToPx(110))
        } else {
            targetRect.right -= DpUtils.round(DensityUtils.dpToPx(110))
        }

        // Raw coordinates are used because the rect is in screen space.
        return targetRect.contains(touchEvent.rawX, touchEvent.rawY)
    }

    /**
     * Filter changes are delivered to this scene, and the preview's filter switch is delivered to
     * the filter. Both observations are bound to this scene's lifecycle.
     */
    fun observeStickerData(filter: FilterController) {
        filter.getFilterLiveData().observe(this, AObserverS211S0100000_23_I1(this, 120))
        getPreviewScene().filterSwitch().observe(this, AObserverS211S0100000_23_I1(filter, 121))
    }

    override fun addOrReplaceSticker(stickerItem: StickerItemModel) {
        // A sticker whose file is missing is accepted only when it is a text sticker, the feature
        // flag is on and the edit model supports text stickers.
        if (!FileChecker.exists(stickerItem.path)) {
            if (!StickerFeatureFlag.isEnabled() || !stickerItem.isTextSticker()) {
                return
            }
            if (!EditModelUtils.supportsTextSticker(editModel)) {
                return
            }
        }

        // Creates the info sticker model with the sticker directory on first use, so the block
        // below always has a list.
        if (!editModel.hasInfoStickers()) {
            editModel.infoStickerModel = InfoStickerModel(
                ServiceLocator5.get()
                    .stickerService()
                    .pathAdapter
                    .stickerDir(editModel)
            )
        }

        editModel.infoStickerModel?.run {
            // The new sticker is placed above the highest layered sticker
            var currentLayerOffset = if (stickers.size > 0) {
                var maxLayerWeight = 1
                stickers.forEach { sticker ->
                    if (AigcSlotHelper.isLayerSticker(sticker)) {
                        sticker.layerWeight.takeIf { it > maxLayerWeight }?.let {
                            maxLayerWeight = it
                        }
                    }
                }
                maxLayerWeight
            } else {
                1
            }

            // Example: an incoming weight of 1 with a highest layer sticker at 5 becomes 6.
            stickerItem.layerWeight += currentLayerOffset

            // A sticker with the same view hash is replaced at its old index, keeping its list
            // position. Otherwise the new sticker is appended.
            val isOccupiedOldStickerIndex = stickers.indexOfFirst { it.viewHash == stickerItem.viewHash }
            if (isOccupiedOldStickerIndex > -1) {
                ListProtector.remove(stickers, isOccupiedOldStickerIndex)
                ListProtector.add(stickers, isOccupiedOldStickerIndex, stickerItem)
            } else {
                stickers.add(stickerItem)
            }

            // Stickers of these types always stay above all others
            val specialStickers = mutableListOf<StickerItemModel>()
            // The second pass takes the highest weight among non-special stickers, starting from
            // 1, and collects the special ones separately.
            var maxLayerWeight = 1

            if (stickers.size > 0) {
                stickers.forEach { sticker ->
                    when (sticker.type) {
                        4, 7, 26, 24 -> specialStickers.add(sticker)
                        else -> sticker.layerWeight.takeIf { it > maxLayerWeight }?.let {
                            maxLayerWeight = it
                        }
                    }
                }
            }

            if (specialStickers.size > 1) {
                // The comparator fixes the order among special stickers before their weights are
                // assigned.
                ListSorter.sort(specialStickers, AComparatorS13S0000000_13_I1(26))
            }

            // Special stickers get consecutive weights above that maximum in sorted order. For
            // example, a maximum of 6 and two special stickers give 7 and 8.
            specialStickers.indices.forEach { index ->
                (ListProtector.get(specialStickers, index) as StickerItemModel).layerWeight = maxLayerWeight + index + 1
            }
        }
    }

}
