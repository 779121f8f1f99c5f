/*
 * Registers the video editor page's components with the host's registry when it is invoked with a
 * ComponentHost. Each entry pairs an API class with an implementing class, a load mode and either
 * the shared Boolean cache or null, and gives the registry a factory lambda that builds the
 * component. Slot UI entries also name a view class, a container view id and a VisibilityState.
 * Constructor values flow into those factories, while feature gates, settings and EditConfig2
 * flags decide which entries are registered at all. Each factory stores the instance it builds in
 * its own ComponentHolder, and the text edit panel service is wired up through either
 * registerPanel or bindPanel.
 */
package app.ui

import android.widget.FrameLayout
import com.bytedance.als.BackHandler2
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.editorpro.components.api.text.editpanel.IEPTextEditPanelService
import online.lihon.tiktok.R

/**
 * Holds the page index, tool type and collaborators that the factory lambdas capture. As a
 * Function1 of ComponentHost to Unit, it can be passed wherever such a callback is expected, and
 * all of its work happens in invoke. Several fields reach exactly one factory: pageIndex and
 * toolType reach SlideAdjustPanel, modelHolder reaches EditorProComponentManager,
 * publishEditHandler reaches CutComponent2, stickerController reaches SpeedComponent2, and
 * slotPresenter and visibilityCheck reach FullScreenPresenter.
 */
class ComponentRegistrar(
    val pageIndex: Int,
    val toolType: Int,
    val featureEnabledCache: BackHandler2<Boolean>,
    val maskParams: CanvasPanel?,
    val textEditPanelService: IEPTextEditPanelService,
    val slotPresenter: ActionHandler5,
    val editHost: EditHost,
    val stickerController: StickerPresenter2,
    val modelHolder: ModelHolder4,
    val editConfig: EditConfig2,
    val visibilityCheck: Function1<Boolean, Boolean>,
    val publishEditHandler: Function2<VideoPublishEditModel, Boolean, CaptionController2>,
) : Function1<ComponentHost, Unit> {

    /**
     * Makes every register call in a single pass, in source order. Each condition is checked once
     * per call, so a gate that changes later does not add or remove entries that were already
     * decided. Calling invoke again repeats every register call against the same registry; how a
     * repeated API class is handled is up to the registry.
     */
    override fun invoke(host: ComponentHost) {
        // Called before any register call, so whatever it prepares is in place before the registry
        // receives its first entry.
        RegistryInit.ensure()
        val flagCache = featureEnabledCache
        val config = editConfig
        // The local maskParams shadows the nullable property, so every later mention of maskParams
        // in invoke reads this copy.
        val maskParams = maskParams

        // Every registration below follows the same pattern: log the implementing class and API
        // class names, create a holder, then call register or registerSlot with the scope, load
        // mode, cache or null, API class, implementation class and factory.
        Logger2.log("register component ${AudioScene::class.java.name} api ${EpStateApi::class.java.name}")
        val audioSceneHolder = ComponentHolder()
        // The first six entries, from AudioScene through FilterComponent4, all use
        // LoadMode.IMMEDIATE with a null cache and are registered unconditionally.
        host.registry.register(
            host.scope,
            LoadMode.IMMEDIATE,
            null,
            EpStateApi::class.java,
            AudioScene::class.java,
            { AudioScene(host, editHost).also { audioSceneHolder.set(it) } },
        )
        Logger2.log("register slotUIComponent ${PreviewPresenter::class.java.name} api ${PreviewPanelApi2::class.java.name}")
        val previewHolder = ComponentHolder()
        // registerSlot takes the same leading arguments as register, then adds the view class
        // paired with the component, the container id and an initial VisibilityState. All four
        // slots in this opening group pass SHOW.
        host.registry.registerSlot(
            host.scope,
            LoadMode.IMMEDIATE,
            null,
            PreviewPanelApi2::class.java,
            PreviewPresenter::class.java,
            AnimationViewHolder::class.java,
            R.id.h76,
            VisibilityState.SHOW,
            { PreviewPresenter(host, editHost).also { previewHolder.set(it) } },
        )
        Logger2.log("register slotUIComponent ${TrackEditPresenter::class.java.name} api ${TimelineView2::class.java.name}")
        val trackEditHolder = ComponentHolder()
        host.registry.registerSlot(
            host.scope,
            LoadMode.IMMEDIATE,
            null,
            TimelineView2::class.java,
            TrackEditPresenter::class.java,
            SubtitlePanel::class.java,
            R.id.zov,
            VisibilityState.SHOW,
            { TrackEditPresenter(host, editHost).also { trackEditHolder.set(it) } },
        )
        Logger2.log("register slotUIComponent ${ToolbarPresenter3::class.java.name} api ${ConsoleBarApi::class.java.name}")
        val toolbarHolder = ComponentHolder()
        host.registry.registerSlot(
            host.scope,
            LoadMode.IMMEDIATE,
            null,
            ConsoleBarApi::class.java,
            ToolbarPresenter3::class.java,
            SlotUiBase::class.java,
            R.id.gpn,
            VisibilityState.SHOW,
            { ToolbarPresenter3(host, editHost).also { toolbarHolder.set(it) } },
        )
        // EditorBottomBarComponent is the last of the four SHOW slots. Each of these slots names
        // its own container id, so none of them share a container.
        Logger2.log("register slotUIComponent ${EditorBottomBarComponent::class.java.name} api ${EditorSessionApi::class.java.name}")
        val bottomBarHolder = ComponentHolder()
        host.registry.registerSlot(
            host.scope,
            LoadMode.IMMEDIATE,
            null,
            EditorSessionApi::class.java,
            EditorBottomBarComponent::class.java,
            EditorBottomBarView::class.java,
            R.id.gpo,
            VisibilityState.SHOW,
            { EditorBottomBarComponent(host, editHost).also { bottomBarHolder.set(it) } },
        )
        Logger2.log("register component ${FilterComponent4::class.java.name} api ${FilterApi3::class.java.name}")
        val filterHolder = ComponentHolder()
        host.registry.register(
            host.scope,
            LoadMode.IMMEDIATE,
            null,
            FilterApi3::class.java,
            FilterComponent4::class.java,
            { FilterComponent4(host).also { filterHolder.set(it) } },
        )
        // The ReframeApi2 entry exists only if EditFeatureFlags reports enabled during this call.
        // Otherwise no component is registered under that API here.
        if (EditFeatureFlags.isEnabled()) {
            Logger2.log("register component ${ReframeComponent::class.java.name} api ${ReframeApi2::class.java.name}")
            val reframeHolder = ComponentHolder()
            // This is the first entry to pass flagCache, the featureEnabledCache from the
            // constructor, together with LoadMode.LAZY. The same cache instance is shared by every
            // later entry that passes flagCache, and by the EditorPanelBinding near the end.
            host.registry.register(
                host.scope,
                LoadMode.LAZY,
                flagCache,
                ReframeApi2::class.java,
                ReframeComponent::class.java,
                { ReframeComponent(host, editHost).also { reframeHolder.set(it) } },
            )
        }
        Logger2.log("register component ${ControlPanel::class.java.name} api ${EpInitLegacyApi::class.java.name}")
        val controlPanelHolder = ComponentHolder()
        host.registry.register(
            host.scope,
            LoadMode.LAZY,
            flagCache,
            EpInitLegacyApi::class.java,
            ControlPanel::class.java,
            { ControlPanel(host, editHost).also { controlPanelHolder.set(it) } },
        )
        Logger2.log("register component ${FilterPanelComponent2::class.java.name} api ${FilterPanelApi::class.java.name}")
        val filterPanelHolder = ComponentHolder()
        host.registry.register(
            host.scope,
            LoadMode.LAZY,
            flagCache,
            FilterPanelApi::class.java,
            FilterPanelComponent2::class.java,
            { FilterPanelComponent2(host, editHost).also { filterPanelHolder.set(it) } },
        )
        Logger2.log("register component ${LayoutComponent::class.java.name} api ${LayoutApi::class.java.name}")
        val layoutHolder = ComponentHolder()
        host.registry.register(
            host.scope,
            LoadMode.LAZY,
            flagCache,
            LayoutApi::class.java,
            LayoutComponent::class.java,
            { LayoutComponent(host).also { layoutHolder.set(it) } },
        )
        // Either condition is enough. If config.enableTransition is true, VoiceComponent is
        // registered whatever RecordGuard.check(null) returns. Because || short-circuits, the
        // check is skipped only in the opposite case, when it returns true first.
        if (RecordGuard.check(null) || config.enableTransition) {
            Logger2.log("register component ${VoiceComponent::class.java.name} api ${VoiceApi::class.java.name}")
            val voiceHolder = ComponentHolder()
            host.registry.register(
                host.scope,
                LoadMode.LAZY,
                flagCache,
                VoiceApi::class.java,
                VoiceComponent::class.java,
                { VoiceComponent(host, editHost).also { voiceHolder.set(it) } },
            )
        }
        // ResourceDownloader is registered under CaptionApi only when config.isPinned is true.
        if (config.isPinned) {
            Logger2.log("register component ${ResourceDownloader::class.java.name} api ${CaptionApi::class.java.name}")
            val downloaderHolder = ComponentHolder()
            host.registry.register(
                host.scope,
                LoadMode.LAZY,
                flagCache,
                CaptionApi::class.java,
                ResourceDownloader::class.java,
                { ResourceDownloader(host).also { downloaderHolder.set(it) } },
            )
        }
        // MusicComponent3 is registered unconditionally under KeyframeController, with LAZY and
        // the shared cache.
        Logger2.log("register component ${MusicComponent3::class.java.name} api ${KeyframeController::class.java.name}")
        val musicHolder = ComponentHolder()
        host.registry.register(
            host.scope,
            LoadMode.LAZY,
            flagCache,
            KeyframeController::class.java,
            MusicComponent3::class.java,
            { MusicComponent3(host).also { musicHolder.set(it) } },
        )
        // Copies maskParams into a val checked once for null, so the factories below receive a
        // non-null CanvasPanel. When maskParams is null, neither SlideAdjustPanel nor
        // VideoEditPageScene is registered, because the scene's condition is nested inside this
        // block.
        val slideMaskParams = maskParams
        if (slideMaskParams != null) {
            Logger2.log("register component ${SlideAdjustPanel::class.java.name} api ${RangeController::class.java.name}")
            val slideAdjustHolder = ComponentHolder()
            host.registry.register(
                host.scope,
                LoadMode.LAZY,
                flagCache,
                RangeController::class.java,
                SlideAdjustPanel::class.java,
                {
                    // This is the only factory that receives pageIndex and toolType. It captures
                    // slideMaskParams, which is already known to be non-null.
                    SlideAdjustPanel(
                        host,
                        editHost,
                        slideMaskParams,
                        pageIndex,
                        toolType,
                    ).also { slideAdjustHolder.set(it) }
                },
            )
            ServiceProxy.instance.commerceService
            // The region is read here only to feed ThresholdSwitch.shouldShow in the condition
            // below.
            val region = Convert.region()
            // Because && binds tighter than ||, this reads as enableCaption || showProgress ||
            // (shouldShow(region) && !enableSpeed). For example, with enableCaption and
            // showProgress false, shouldShow true and enableSpeed true, the result is false and
            // the scene is not registered. Setting enableSpeed to false in that same case
            // registers it.
            if (
                config.enableCaption ||
                config.showProgress ||
                ThresholdSwitch.shouldShow(region) && !config.enableSpeed
            ) {
                Logger2.log("register component ${VideoEditPageScene::class.java.name} api ${TransitionApi::class.java.name}")
                val sceneHolder = ComponentHolder()
                // VideoEditPageScene receives the same non-null slideMaskParams as
                // SlideAdjustPanel.
                host.registry.register(
                    host.scope,
                    LoadMode.LAZY,
                    flagCache,
                    TransitionApi::class.java,
                    VideoEditPageScene::class.java,
                    { VideoEditPageScene(host, editHost, slideMaskParams).also { sceneHolder.set(it) } },
                )
            }
        }
        // EditorProComponentManager is the only factory given modelHolder. It is registered
        // unconditionally, with LAZY and the shared cache.
        Logger2.log("register component ${EditorProComponentManager::class.java.name} api ${SubtitleApi::class.java.name}")
        val subtitleManagerHolder = ComponentHolder()
        host.registry.register(
            host.scope,
            LoadMode.LAZY,
            flagCache,
            SubtitleApi::class.java,
            EditorProComponentManager::class.java,
            { EditorProComponentManager(host, modelHolder).also { subtitleManagerHolder.set(it) } },
        )
        // ExportComponent2 is added only when AsyncEditGate is enabled at the time of this call.
        if (AsyncEditGate.isEnabled()) {
            Logger2.log("register component ${ExportComponent2::class.java.name} api ${ExportApi::class.java.name}")
            val exportHolder = ComponentHolder()
            host.registry.register(
                host.scope,
                LoadMode.LAZY,
                flagCache,
                ExportApi::class.java,
                ExportComponent2::class.java,
                { ExportComponent2(host).also { exportHolder.set(it) } },
            )
        }
        // This registration is unconditional and IMMEDIATE, and its factory hands
        // publishEditHandler, which maps a VideoPublishEditModel and a Boolean to a
        // CaptionController2, to CutComponent2.
        Logger2.log("register component ${CutComponent2::class.java.name} api ${CutApi2::class.java.name}")
        val cutHolder = ComponentHolder()
        host.registry.register(
            host.scope,
            LoadMode.IMMEDIATE,
            null,
            CutApi2::class.java,
            CutComponent2::class.java,
            { CutComponent2(host, publishEditHandler).also { cutHolder.set(it) } },
        )
        // From here, many LAZY entries pass null rather than flagCache. The load mode and the
        // cache argument are chosen independently, so changing one does not imply changing the
        // other.
        Logger2.log("register component ${EditorProStickerComponent::class.java.name} api ${StickerPanelView3::class.java.name}")
        val stickerPanelHolder = ComponentHolder()
        host.registry.register(
            host.scope,
            LoadMode.LAZY,
            null,
            StickerPanelView3::class.java,
            EditorProStickerComponent::class.java,
            { EditorProStickerComponent(host, editHost).also { stickerPanelHolder.set(it) } },
        )
        Logger2.log("register component ${TextStickerComponent::class.java.name} api ${TextStickerApi::class.java.name}")
        val textStickerHolder = ComponentHolder()
        host.registry.register(
            host.scope,
            LoadMode.LAZY,
            null,
            TextStickerApi::class.java,
            TextStickerComponent::class.java,
            { TextStickerComponent(host, editHost).also { textStickerHolder.set(it) } },
        )
        Logger2.log("register component ${ClipPresenter::class.java.name} api ${CoverApi::class.java.name}")
        val clipHolder = ComponentHolder()
        // ClipPresenter, SpeedComponent2 and FeaturePresenter all use IMMEDIATE with no cache and
        // no condition.
        host.registry.register(
            host.scope,
            LoadMode.IMMEDIATE,
            null,
            CoverApi::class.java,
            ClipPresenter::class.java,
            { ClipPresenter(host, editHost).also { clipHolder.set(it) } },
        )
        Logger2.log("register component ${SpeedComponent2::class.java.name} api ${SpeedApi2::class.java.name}")
        val speedHolder = ComponentHolder()
        // SpeedComponent2 is the only factory given stickerController rather than editHost.
        host.registry.register(
            host.scope,
            LoadMode.IMMEDIATE,
            null,
            SpeedApi2::class.java,
            SpeedComponent2::class.java,
            { SpeedComponent2(host, stickerController).also { speedHolder.set(it) } },
        )
        Logger2.log("register component ${FeaturePresenter::class.java.name} api ${BottomBarApi::class.java.name}")
        val featureHolder = ComponentHolder()
        host.registry.register(
            host.scope,
            LoadMode.IMMEDIATE,
            null,
            BottomBarApi::class.java,
            FeaturePresenter::class.java,
            { FeaturePresenter(host, editHost).also { featureHolder.set(it) } },
        )
        Logger2.log("register component ${MagicDataLogicComponent::class.java.name} api ${VideoAnimPanel::class.java.name}")
        val videoAnimHolder = ComponentHolder()
        // The nullable maskParams is passed through as is, so MagicDataLogicComponent can receive
        // null. SlideAdjustPanel, by contrast, is only built when the value is non-null.
        host.registry.register(
            host.scope,
            LoadMode.LAZY,
            null,
            VideoAnimPanel::class.java,
            MagicDataLogicComponent::class.java,
            { MagicDataLogicComponent(host, editHost, maskParams).also { videoAnimHolder.set(it) } },
        )
        Logger2.log("register slotUIComponent ${FullScreenPresenter::class.java.name} api ${EffectState9::class.java.name}")
        val fullScreenHolder = ComponentHolder()
        // This LAZY slot passes slotPresenter and the visibilityCheck function to
        // FullScreenPresenter, and is shown initially through VisibilityState.SHOW.
        host.registry.registerSlot(
            host.scope,
            LoadMode.LAZY,
            null,
            EffectState9::class.java,
            FullScreenPresenter::class.java,
            FullScreenControlsFragment::class.java,
            R.id.j5b,
            VisibilityState.SHOW,
            {
                FullScreenPresenter(host, slotPresenter, editHost, visibilityCheck)
                    .also { fullScreenHolder.set(it) }
            },
        )
        // The sticker preview lives in its own scope of the same registry.
        val stickerPreviewHost = ComponentRegistry2(host.registry, "sticker_preview")
        Logger2.log("register component ${TextStickerComponent2::class.java.name} api ${StickerPreviewApi::class.java.name}")
        val stickerPreviewHolder = ComponentHolder()
        // This is the only registration in invoke that is not made under host.scope. It uses the
        // literal "sticker_preview", the same string given to ComponentRegistry2 just above, and
        // its component is built from that wrapper rather than from host.
        host.registry.register(
            "sticker_preview",
            LoadMode.IMMEDIATE,
            null,
            StickerPreviewApi::class.java,
            TextStickerComponent2::class.java,
            { TextStickerComponent2(stickerPreviewHost).also { stickerPreviewHolder.set(it) } },
        )
        // The voice clone slot, with its own named container id, exists only when FilterPanelGate
        // is enabled.
        if (FilterPanelGate.isEnabled()) {
            Logger2.log("register slotUIComponent ${VoiceCloneScene::class.java.name} api ${ConfirmApi::class.java.name}")
            val voiceCloneHolder = ComponentHolder()
            host.registry.registerSlot(
                host.scope,
                LoadMode.LAZY,
                null,
                ConfirmApi::class.java,
                VoiceCloneScene::class.java,
                VoiceClonePanelFragment::class.java,
                R.id.voice_clone_panel_container,
                VisibilityState.SHOW,
                { VoiceCloneScene(host, editHost).also { voiceCloneHolder.set(it) } },
            )
        }
        // config.enableEffect gates three LAZY, cache-free registrations together: AudioUtilsView,
        // FxComponent and MaskComponent. All three are either added or skipped as a group.
        if (config.enableEffect) {
            Logger2.log("register component ${AudioUtilsView::class.java.name} api ${ComponentHost3::class.java.name}")
            val audioUtilsHolder = ComponentHolder()
            host.registry.register(
                host.scope,
                LoadMode.LAZY,
                null,
                ComponentHost3::class.java,
                AudioUtilsView::class.java,
                { AudioUtilsView(host, editHost).also { audioUtilsHolder.set(it) } },
            )
            Logger2.log("register component ${FxComponent::class.java.name} api ${StickerEditor::class.java.name}")
            val fxHolder = ComponentHolder()
            host.registry.register(
                host.scope,
                LoadMode.LAZY,
                null,
                StickerEditor::class.java,
                FxComponent::class.java,
                { FxComponent(host).also { fxHolder.set(it) } },
            )
            Logger2.log("register component ${MaskComponent::class.java.name} api ${MaskApi::class.java.name}")
            val maskHolder = ComponentHolder()
            host.registry.register(
                host.scope,
                LoadMode.LAZY,
                null,
                MaskApi::class.java,
                MaskComponent::class.java,
                { MaskComponent(host, editHost).also { maskHolder.set(it) } },
            )
        }
        Logger2.log("register component ${KeyframeGuidePresenter::class.java.name} api ${KeyframeHost::class.java.name}")
        val keyframeGuideHolder = ComponentHolder()
        // KeyframeGuidePresenter is registered unconditionally and, like MagicDataLogicComponent,
        // receives the possibly null maskParams.
        host.registry.register(
            host.scope,
            LoadMode.IMMEDIATE,
            null,
            KeyframeHost::class.java,
            KeyframeGuidePresenter::class.java,
            { KeyframeGuidePresenter(host, editHost, maskParams).also { keyframeGuideHolder.set(it) } },
        )
        // AudioUtils.isEnabled is queried with null. AnimationGuideComponent, registered under
        // ReframeApi, also gets the nullable maskParams.
        if (AudioUtils.isEnabled(null)) {
            Logger2.log("register component ${AnimationGuideComponent::class.java.name} api ${ReframeApi::class.java.name}")
            val animationGuideHolder = ComponentHolder()
            host.registry.register(
                host.scope,
                LoadMode.IMMEDIATE,
                null,
                ReframeApi::class.java,
                AnimationGuideComponent::class.java,
                { AnimationGuideComponent(host, editHost, maskParams).also { animationGuideHolder.set(it) } },
            )
        }
        // Reads the Boolean setting named "studio_editor_pro_transition_guide" through
        // SettingsManager2. When it returns false, TransitionGuidePresenter is not registered.
        if (SettingsManager2.settings().getBoolean(31744, "studio_editor_pro_transition_guide", true, false)) {
            Logger2.log("register component ${TransitionGuidePresenter::class.java.name} api ${GuideApi::class.java.name}")
            val transitionGuideHolder = ComponentHolder()
            host.registry.register(
                host.scope,
                LoadMode.IMMEDIATE,
                null,
                GuideApi::class.java,
                TransitionGuidePresenter::class.java,
                { TransitionGuidePresenter(host, editHost).also { transitionGuideHolder.set(it) } },
            )
        }
        Logger2.log("register component ${EditorProSaveAndCancelComponent::class.java.name} api ${SheetController4::class.java.name}")
        val saveAndCancelHolder = ComponentHolder()
        // EditorProSaveAndCancelComponent is registered unconditionally, LAZY, with no cache.
        host.registry.register(
            host.scope,
            LoadMode.LAZY,
            null,
            SheetController4::class.java,
            EditorProSaveAndCancelComponent::class.java,
            { EditorProSaveAndCancelComponent(host, editHost).also { saveAndCancelHolder.set(it) } },
        )
        // ActionPanel is constructed with host alone, and is registered only when config.isLoop is
        // true.
        if (config.isLoop) {
            Logger2.log("register component ${ActionPanel::class.java.name} api ${ResettableController::class.java.name}")
            val actionPanelHolder = ComponentHolder()
            host.registry.register(
                host.scope,
                LoadMode.IMMEDIATE,
                null,
                ResettableController::class.java,
                ActionPanel::class.java,
                { ActionPanel(host).also { actionPanelHolder.set(it) } },
            )
        }
        // AudioComponent is registered IMMEDIATE only when MusicFeatureGate is enabled.
        if (MusicFeatureGate.isEnabled()) {
            Logger2.log("register component ${AudioComponent::class.java.name} api ${AudioApi::class.java.name}")
            val audioHolder = ComponentHolder()
            host.registry.register(
                host.scope,
                LoadMode.IMMEDIATE,
                null,
                AudioApi::class.java,
                AudioComponent::class.java,
                { AudioComponent(host).also { audioHolder.set(it) } },
            )
        }
        // Unlike the other gates, this one receives the whole config. Its result alone decides
        // whether EPMoreOptionComponent is registered.
        if (RetouchUtils.isEnabled(config)) {
            Logger2.log("register component ${EPMoreOptionComponent::class.java.name} api ${TimeApi::class.java.name}")
            val moreOptionHolder = ComponentHolder()
            host.registry.register(
                host.scope,
                LoadMode.IMMEDIATE,
                null,
                TimeApi::class.java,
                EPMoreOptionComponent::class.java,
                { EPMoreOptionComponent(host, editHost).also { moreOptionHolder.set(it) } },
            )
        }
        // This groups as (enableTransition && AbTestCheck.isEnabled()) || allowMultiSelect ||
        // isMagicAsyncEnabled(). AbTestCheck is consulted only when enableTransition is true, and
        // isMagicAsyncEnabled only when both earlier terms are false. For example, with
        // allowMultiSelect true, the slot is registered without calling isMagicAsyncEnabled at
        // all.
        if (
            config.enableTransition && AbTestCheck.isEnabled() ||
            config.allowMultiSelect ||
            isMagicAsyncEnabled()
        ) {
            Logger2.log("register slotUIComponent ${SpeedTask::class.java.name} api ${CaptionPanelApi::class.java.name}")
            val asyncTasksHolder = ComponentHolder()
            // The SpeedTask slot passes VisibilityState.HIDE, unlike the SHOW slots registered
            // earlier, and is the only slot here that passes flagCache.
            host.registry.registerSlot(
                host.scope,
                LoadMode.LAZY,
                flagCache,
                CaptionPanelApi::class.java,
                SpeedTask::class.java,
                AsyncTasksPanelView::class.java,
                R.id.bcq,
                VisibilityState.HIDE,
                { SpeedTask(host, editHost).also { asyncTasksHolder.set(it) } },
            )
        }
        // Both branches build the same EditorPanelBinding with HIDE, LAZY and flagCache. They
        // differ only in the service call. When enableSticker is false, bindPanel also receives
        // the two FrameLayouts that editHost looks up by id.
        if (config.enableSticker) {
            textEditPanelService.registerPanel(
                EditorPanelBinding(host, editHost, VisibilityState.HIDE, LoadMode.LAZY, flagCache),
            )
        } else {
            textEditPanelService.bindPanel(
                EditorPanelBinding(host, editHost, VisibilityState.HIDE, LoadMode.LAZY, flagCache),
                editHost.requireViewById<FrameLayout>(R.id.gpq),
                editHost.requireViewById<FrameLayout>(R.id.xa0),
            )
        }
        // The integer setting must be non-zero before either gate is asked. Because &&
        // short-circuits, a value of 0 skips CaptionPanelGate and CaptionEditGate entirely and
        // leaves out the caption edit slot.
        if (
            SettingsManager2.settings().getInt(31744, 0, "ep_caption_panel_in_editing", true) != 0 &&
            CaptionPanelGate.isEnabled() &&
            CaptionEditGate.isEnabled()
        ) {
            Logger2.log("register slotUIComponent ${CaptionEditComponent::class.java.name} api ${CaptionEditApi::class.java.name}")
            val captionEditHolder = ComponentHolder()
            host.registry.registerSlot(
                host.scope,
                LoadMode.LAZY,
                null,
                CaptionEditApi::class.java,
                CaptionEditComponent::class.java,
                CaptionEditPanelView::class.java,
                R.id.hoa,
                VisibilityState.HIDE,
                { CaptionEditComponent(host, editHost).also { captionEditHolder.set(it) } },
            )
        }
        // config.allowMultiSelect controls up to five registrations: StickerTrackTask, the two
        // AIGC slots and StickerEffectComponent always, and OverlayComponent only when maskParams
        // is non-null.
        if (config.allowMultiSelect) {
            Logger2.log("register component ${StickerTrackTask::class.java.name} api ${StickerTrackResult::class.java.name}")
            val stickerTrackHolder = ComponentHolder()
            host.registry.register(
                host.scope,
                LoadMode.LAZY,
                flagCache,
                StickerTrackResult::class.java,
                StickerTrackTask::class.java,
                { StickerTrackTask(host, editHost).also { stickerTrackHolder.set(it) } },
            )
            Logger2.log("register slotUIComponent ${AigcPanelPresenter::class.java.name} api ${AIGCResultsPanelApi::class.java.name}")
            val aigcPanelHolder = ComponentHolder()
            // AigcPanelPresenter is the only factory that receives config. Both AIGC slots name
            // the same container id, R.id.gpp, and both start with HIDE.
            host.registry.registerSlot(
                host.scope,
                LoadMode.LAZY,
                null,
                AIGCResultsPanelApi::class.java,
                AigcPanelPresenter::class.java,
                AigcPanelViewModel::class.java,
                R.id.gpp,
                VisibilityState.HIDE,
                { AigcPanelPresenter(host, editHost, config).also { aigcPanelHolder.set(it) } },
            )
            Logger2.log("register slotUIComponent ${AigcPromptScene2::class.java.name} api ${AigcPanelActions::class.java.name}")
            val aigcPromptHolder = ComponentHolder()
            host.registry.registerSlot(
                host.scope,
                LoadMode.LAZY,
                null,
                AigcPanelActions::class.java,
                AigcPromptScene2::class.java,
                AigcPromptView::class.java,
                R.id.gpp,
                VisibilityState.HIDE,
                { AigcPromptScene2(host, editHost).also { aigcPromptHolder.set(it) } },
            )
            // OverlayComponent gets the non-null value as mask. When maskParams is null, only this
            // entry in the block is skipped.
            maskParams?.let { mask ->
                Logger2.log("register component ${OverlayComponent::class.java.name} api ${GeneratingApi::class.java.name}")
                val overlayHolder = ComponentHolder()
                host.registry.register(
                    host.scope,
                    LoadMode.LAZY,
                    null,
                    GeneratingApi::class.java,
                    OverlayComponent::class.java,
                    { OverlayComponent(host, mask).also { overlayHolder.set(it) } },
                )
            }
            Logger2.log("register component ${StickerEffectComponent::class.java.name} api ${StickerEffectApi::class.java.name}")
            val stickerEffectHolder = ComponentHolder()
            host.registry.register(
                host.scope,
                LoadMode.LAZY,
                null,
                StickerEffectApi::class.java,
                StickerEffectComponent::class.java,
                { StickerEffectComponent(host).also { stickerEffectHolder.set(it) } },
            )
        }
        // ProgressComponent is registered last and unconditionally, with LAZY and no cache.
        Logger2.log("register component ${ProgressComponent::class.java.name} api ${ProgressApi::class.java.name}")
        val progressHolder = ComponentHolder()
        host.registry.register(
            host.scope,
            LoadMode.LAZY,
            null,
            ProgressApi::class.java,
            ProgressComponent::class.java,
            { ProgressComponent(host, editHost).also { progressHolder.set(it) } },
        )
    }
}
