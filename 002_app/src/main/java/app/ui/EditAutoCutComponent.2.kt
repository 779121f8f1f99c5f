/*
 * Runs the auto-cut editing step: it wires the clip editor, music panel, overlay and process-state
 * observers, and logs template applications and source switches built from the publish model, the
 * theme list and the current task. Services come either from lazy suppliers or from a lookup
 * cached in a field, depending on the sign of serviceInitMode. Holder properties resolve through
 * their delegates on every read. A template report needs appliedData and a non-zero
 * templateStartTime, and clears that start time afterwards, so each start produces at most one
 * report.
 */
package app.ui

import base.BaseComponent
import callbacks.EventLambda
import callbacks.ObserverLambda
import callbacks.ObserverLambda2
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.autocut.AutoCutProcessViewModel
import com.ss.android.ugc.effectmanager.effect.model.AssetFrom
import kotlin.properties.ReadOnlyProperty

// Auto-cut editing component: reports template and source switches, filters
// themes by category, clears music and binds the view observers.
class EditAutoCutComponent : BaseComponent<MixEditingView, AutoCutScene, AutoCutOptions, AutoCutEditState>(), MixEditingView {

    /**
     * Filled by getServiceInstance on its first call when serviceInitMode is not negative; while
     * it is null, the next call looks the bridge up again.
     */
    var serviceCache: AutoCutMediaBridge? = null

    /**
     * Cache used by getFallbackConfig in the same way, created through the factory rather than the
     * locator.
     */
    var effectService: ExtendedEffectService? = null

    /**
     * Start of the current template use, in milliseconds. Zero means nothing is pending:
     * reportTemplateUsage returns early on zero and sets it back to zero after logging.
     */
    var templateStartTime = 0L

    /**
     * Supplies themeIndex, source, template and scene fields to the template report; when it is
     * null, reportTemplateUsage logs nothing.
     */
    var appliedData: AutoCutTask2? = null

    /**
     * Once true, later template reports pass 2 instead of 1 as the change flag.
     */
    var templateReported = false

    /**
     * Compared with the publish model's item type in shouldRefreshTemplates; any mismatch,
     * including null against a set value, asks for a refresh.
     */
    var initialItemType: AutoCutMode? = null

    /**
     * Its source, themeIndex, templateType and sceneType feed reportSourceSwitch; while it is
     * null, those arguments are null.
     */
    var switchTask: AutoCutTask2? = null

    var lastTag: String? = null

    var templateId: String? = null

    var currentTemplateId: String? = null

    /**
     * Only whether this is null or empty reaches the source-switch report.
     */
    var conversationKey: String? = null

    // Negative: services come from the lazy suppliers; otherwise they are cached on first use
    var serviceInitMode = 0

    /**
     * Resolves services by class, through get or getOrNull, and is also handed to the feature
     * checkers.
     */
    val serviceLocator: DiContainer

    /**
     * Each holder getter below calls getValue on its delegate with its own property reference, so
     * the delegate decides whether a value is cached.
     */
    val editorHolderDelegate: ReadOnlyProperty<EditAutoCutComponent, EditorHolder>

    val effectHolderDelegate: ReadOnlyProperty<EditAutoCutComponent, EffectHolder>

    val eventHolderDelegate: ReadOnlyProperty<EditAutoCutComponent, EventHolder>

    val timelineHolderDelegate: ReadOnlyProperty<EditAutoCutComponent, TimelineHolder>

    val subtitleHolderDelegate: ReadOnlyProperty<EditAutoCutComponent, SubtitleHolder>

    val stickerHolderDelegate: ReadOnlyProperty<EditAutoCutComponent, StickerHolder>

    val shootHolderDelegate: ReadOnlyProperty<EditAutoCutComponent, ShootHolder>

    val musicPanelDelegate: ReadOnlyProperty<EditAutoCutComponent, MusicPanelView>

    val templateHolderDelegate: ReadOnlyProperty<EditAutoCutComponent, TemplateHolder>

    val musicHolderDelegate: ReadOnlyProperty<EditAutoCutComponent, MusicHolder>

    val playerHolderDelegate: ReadOnlyProperty<EditAutoCutComponent, PlayerHolder>

    val panelConfigLazy: Lazy<PanelConfig>

    /**
     * Must be initialised before getServiceInstance runs with a negative serviceInitMode;
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var serviceSupplier: Lazy<AutoCutMediaBridge>

    /**
     * Must be set before either report runs, because both read it: the template report counts
     * videos and photos in it, and the source-switch report passes it whole.
     */
    lateinit var mediaList2: List<AutoCutMediaModel>

    val coordinatorLoader: Lazy<*>

    lateinit var cutSupplier: Lazy<*>

    /**
     * getTitleText returns its value, computed on first access and reused after that.
     */
    val cacheState: Lazy<String>

    /**
     * The source-switch report logs the time elapsed since this value.
     */
    var clipStartMs = 0L

    /**
     * Template type used by reportSourceSwitch when the scene checker is off, or when switchTask
     * has no type.
     */
    var currentTemplateType = 0

    /**
     * Starts empty; every lookup by index uses getOrNull, so an empty list or an out-of-range
     * index yields null rather than an exception.
     */
    var themeList: List<AutoCutThemeData> = emptyList()

    /**
     * Read only by getFallbackConfig when serviceInitMode is negative, so it must be initialised
     * first in that mode.
     */
    lateinit var fallbackSupplier: Lazy<ExtendedEffectService>

    val gestureSupplier: Lazy<GestureInteractItem>

    /**
     * Narrows the themes to the first theme's category, unless all themes are enabled, in which
     * case the full list is synced whatever the first theme holds.
     */
    private fun filterThemesByCategory() {
        // 从 themeList 中获取 index 为 0 的主题，用于初始分类与范围设置
        val primaryTheme = themeList.getOrNull(0)
        val primaryCategory = primaryTheme?.category
        if (primaryTheme != null && primaryCategory != null) {
            applyCategoryRange(primaryCategory)
            if (!NleModelUtil.isAllThemesEnabled()) {
                syncThemeIndexes(
                    themeList.filter { it.category == primaryCategory }
                )
            }
        } else {
            // With no first theme, or no category on it, every position is preloaded: five themes
            // give (0, 4), and an empty list gives (0, -1).
            preloadVisiblePositions(0, themeList.size.dec())
        }
        // This runs after either branch, so with the flag on, the category filter above is skipped
        // and the whole list is synced.
        if (NleModelUtil.isAllThemesEnabled()) {
            syncThemeIndexes(themeList)
        }
    }

    private val editorHolder: EditorHolder
        get() = editorHolderDelegate.getValue(this, ::editorHolder)

    private val subtitleHolder: SubtitleHolder
        get() = subtitleHolderDelegate.getValue(this, ::subtitleHolder)

    /**
     * Reads the editor data's current value; null before any value exists, and a value of another
     * type makes the cast throw ClassCastException.
     */
    private fun getCurrentNleModel(): NLEModel? {
        val value = getEditorSession().getNleEditorData().value as NleEditor?
        if (value != null) {
            return NleEditors.toNleModel(value)
        }
        return null
    }

    private val playerHolder: PlayerHolder
        get() = playerHolderDelegate.getValue(this, ::playerHolder)

    /**
     * A negative mode reads the lazy supplier each time; zero or a positive mode creates the
     * service once through the factory and reuses the cached instance.
     */
    private fun getFallbackConfig(): ExtendedEffectService {
        if (serviceInitMode < 0) return fallbackSupplier.value
        val cached = effectService
        if (cached != null) return cached
        val created = ExtendedEffectServiceFactory.create(ServiceLocator5, null)
        effectService = created
        return created
    }

    private val templateHolder: TemplateHolder
        get() = templateHolderDelegate.getValue(this, ::templateHolder)

    /**
     * Duration is the time since templateStartTime, capped at the editor duration when one is
     * known: 12000 ms elapsed with a 9000 ms timeline logs 9000.
     */
    private fun reportTemplateUsage() {
        val data = appliedData ?: return
        val rawDuration = System.currentTimeMillis() - templateStartTime
        val session = getEditorSession().getVideoEditor()
        val templateDuration = session?.getNleEditor()?.duration?.let { minOf(rawDuration, it) } ?: rawDuration
        // This is checked after the duration is computed, so a call made with no recorded start
        // still returns before anything is logged.
        if (templateStartTime == 0L) return
        // Only the first report in a session not opened from a draft counts as changed; the flag
        // is then set whatever the outcome, so every later report passes 2.
        val templateChanged = !templateReported && !EditModelUtils.isFromDraft(getPublishModel())
        templateReported = true
        val (_, videoCount, photoCount) = AutoCutLogger2.countMedia(mediaList2)
        // Converts the found index to a 1-based count: index 2 gives 3. An index of -1 gives 0,
        // getOrNull(-1) returns null, and every fallback for a missing theme below applies.
        val applyCount = AutoCutThemeHelper.findThemeIndex(themeList, data.themeIndex, data.source) + 1
        val selectedTheme = themeList.getOrNull(applyCount - 1)
        val changeType = AdvancedEditChecker.getChangeType(getPublishModel(), data.source, selectedTheme)
        val reuseType = AutoPickHelper2.getReuseType(getPublishModel(), null, true)
        val finalTemplateId = selectedTheme?.templateId ?: AutoPickHelper2.getTemplateId(getPublishModel(), true)
        // With the scene checker on, the task's type wins; otherwise the theme's type is used,
        // falling back to the task's.
        val templateCategory =
            if (AutoCutSceneChecker.isEnabled()) data.templateType else selectedTheme?.templateType ?: data.templateType
        AutoCutLogger2.logTemplateApply(
            changeType,
            if (templateChanged) 1 else 2,
            reuseType,
            finalTemplateId,
            templateCategory,
            selectedTheme?.templateId ?: data.templateId,
            data.templateGroup,
            data.templateTag,
            getPublishModel().creationId,
            getPublishModel().mShootWay,
            "video_edit_page",
            getPublishModel().origin,
            selectedTheme?.musicId,
            applyCount,
            videoCount,
            photoCount,
            AutoCutCategoryUtils.getCategoryParam(getPublishModel()),
            templateDuration,
            null,
            selectedTheme?.category?.categoryName,
            selectedTheme?.category?.categoryKey,
            null,
            OriginMediaInfo(
                getPublishModel().creativeModel.commonMobModel.originVideoCount,
                getPublishModel().creativeModel.commonMobModel.originPhotoCount,
            ),
            getPublishModel().musicId,
            if (data.source == AutoCutSource.AUTO_CUT) selectedTheme?.assetFrom else AssetFrom.CLIENT_INSERT.value,
            getPublishModel().creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage,
            EditModelUtils.isFromDraft(getPublishModel()),
            { getCurrentThemeUuid() },
            selectedTheme?.let {
                // A theme must exist for the feature check; without one the argument is false.
                AutoCutFeatureChecker.hasFeature(it.featureBits, it.featureCode)
            } ?: false,
            selectedTheme?.reuseMusicAlignBranch ?: 0,
            selectedTheme?.shouldApplyReuseMusicOnSelect ?: false,
            if (AutoCutSceneChecker.isEnabled()) data.sceneType else (data.sceneType ?: selectedTheme?.sceneType ?: getPublishModel().creativeModel.autoCutModel.curSceneType),
            AutoCutContextFactory.buildContext(getPublishModel()),
            selectedTheme?.getReportParams(),
        )
        // Clearing the start makes a second call return at the zero check until a new start time
        // is recorded.
        templateStartTime = 0L
    }

    private val musicHolder: MusicHolder
        get() = musicHolderDelegate.getValue(this, ::musicHolder)

    private val stickerHolder: StickerHolder
        get() = stickerHolderDelegate.getValue(this, ::stickerHolder)

    private val timelineHolder: TimelineHolder
        get() = timelineHolderDelegate.getValue(this, ::timelineHolder)

    /**
     * False when there is no recommend controller.
     */
    private fun isSceneReady(): Boolean {
        return getMusicRecommendController()?.isSceneReady() == true
    }

    private val eventHolder: EventHolder
        get() = eventHolderDelegate.getValue(this, ::eventHolder)

    private val shootHolder: ShootHolder
        get() = shootHolderDelegate.getValue(this, ::shootHolder)

    /**
     * Same mode rule as getFallbackConfig, but a non-negative mode looks the bridge up through
     * serviceLocator and caches it in serviceCache.
     */
    private fun getServiceInstance(): AutoCutMediaBridge {
        if (serviceInitMode < 0) return serviceSupplier.value
        val cached = serviceCache
        if (cached != null) return cached
        val created = serviceLocator.getOrNull(
            null,
            AutoCutMediaBridge::class.java,
        ) as AutoCutMediaBridge
        serviceCache = created
        return created
    }

    /**
     * True only when a conversation id exists and is not blank; a missing context counts as
     * absent.
     */
    private fun hasAiChatContext(): Boolean {
        return !getPublishModel().creativeModel.aiChatEditorConversationContext?.conversationId.isNullOrBlank()
    }

    /**
     * Each renderer is released independently, and a missing store or renderer is skipped.
     */
    private fun releaseRenderers() {
        getAutoCutStore()?.getPreviewRenderer()?.getOrNull()?.release()
        getAutoCutStore()?.getCanvasRenderer()?.getOrNull()?.release()
    }

    private val effectHolder: EffectHolder
        get() = effectHolderDelegate.getValue(this, ::effectHolder)

    /**
     * Zero counts as a valid index; only negative values mean there is none.
     */
    private fun isValidCutIndex(): Boolean {
        return getPublishModel().creativeModel.autoCutModel.curIndexFromSource >= 0
    }

    private fun getGestureItem(): GestureInteractItem {
        return gestureSupplier.value
    }

    /**
     * ClipEditor is initialised at once only when lazyInit and asyncInit are both off and the
     * model does not defer; otherwise initialisation waits for the registry to report the editor
     * ready.
     */
    private fun bindObservers() {
        if (AutoCutFeatureChecker2.of(serviceLocator).lazyInit) {
            serviceLocator.get(ComponentRegistry4::class.java, null).whenReady(ClipEditor::class.java) {
                it.initialize()
            }
        } else {
            if (AutoCutFeatureChecker2.of(serviceLocator).asyncInit) {
                serviceLocator.get(ComponentRegistry4::class.java, null).whenReady(ClipEditor::class.java) {
                    it.initialize()
                }
            } else if (EditModelChecker2.shouldDeferInit(getPublishModel())) {
                serviceLocator.get(ComponentRegistry4::class.java, null).whenReady(ClipEditor::class.java) {
                    it.initialize()
                }
            } else {
                serviceLocator.get(ClipEditor::class.java, null)
                    .initialize()
            }
        }
        // The observer is bound to this component's lifecycle.
        getEditorSession().getEditorStateData().observe(this, EventLambda(this, 92))
        // Unlike the clip editor above, lazyInit plays no part here: only asyncInit or deferral
        // delay the music panel subscriptions.
        if (AutoCutFeatureChecker2.of(serviceLocator).asyncInit) {
            serviceLocator.get(ComponentRegistry4::class.java, null)
                .whenReady(MusicPanelView::class.java) { panel ->
                    panel.getShowEvent()?.LIZ(this, ObserverLambda(this, 2))
                    panel.getDismissEvent()?.LIZ(this, ObserverLambda(this, 3))
                }
        } else if (EditModelChecker2.shouldDeferInit(getPublishModel())) {
            serviceLocator.get(ComponentRegistry4::class.java, null)
                .whenReady(MusicPanelView::class.java) { panel ->
                    panel.getShowEvent()?.LIZ(this, ObserverLambda(this, 2))
                    panel.getDismissEvent()?.LIZ(this, ObserverLambda(this, 3))
                }
        } else {
            // A panel that is not registered yet is skipped, so no show or dismiss observers are
            // attached in this branch.
            serviceLocator.getOrNull(null, MusicPanelView::class.java)
                ?.let {
                    it.getShowEvent()?.LIZ(this, ObserverLambda(this, 2))
                    it.getDismissEvent()?.LIZ(this, ObserverLambda(this, 3))
                }
        }
        getOverlay()?.getShowEvent()?.LIZ(this, ObserverLambda(this, 4))
        getOverlay()?.getDismissEvent()?.LIZ(this, ObserverLambda(this, 5))
        observeThemes()
        observePanels()
        // Process updates are watched only when either flag is on; the protocol flag chooses the
        // helper listener over the view model's two live-data streams.
        if (AutoCutViewModelFlags.isEnabled() || AutoCutFallbackFlags.isEnabled()) {
            if (AutoCutProtocolFlags.isEnabled()) {
                AutoCutHelper.registerProcessListener(this, EditAutoCutProcessListener(this))
            } else {
                // Without a provider, no process observers are attached.
                AutoCutViewModelProvider.of(getActivity())?.let { provider ->
                    val viewModel = provider.get(AutoCutProcessViewModel::class.java)
                    viewModel.processState?.observe(this, ObserverLambda2(this, 10))
                    viewModel.processResult?.observe(this, ObserverLambda2(this, 11))
                }
            }
        }
    }

    /**
     * Loading is dismissed before the music is cleared; the result of the origin check is
     * discarded.
     */
    private fun resetMusicState() {
        getMediaController().dismissLoading()
        getPublishModel().getMusicOriginWithCheck()
        clearMusic()
    }

    /**
     * Null unless both the extracted music and a music path exist; otherwise start and volume are
     * bundled in from the publish model.
     */
    private fun buildMusicParams(): AutoCutFallbackData? {
        val music = extractAVMusic(getPublishModel().creativeModel.musicBuzModel) ?: return null
        val musicPath = getPublishModel().mMusicPath
        return if (musicPath != null) {
            AutoCutFallbackData(music, musicPath, getPublishModel().mMusicStart, getPublishModel().musicVolume)
        } else {
            null
        }
    }

    private val musicPanel: MusicPanelView
        get() = musicPanelDelegate.getValue(this, ::musicPanel)

    /**
     * With the scene checker on, the template type comes from switchTask and falls back to
     * currentTemplateType; with it off, currentTemplateType is always used.
     */
    private fun reportSourceSwitch() {
        AutoCutLogger2.logAutoCutEvent(
            "source_switch",
            true,
            0,
            Int.MIN_VALUE,
            null,
            AutoCutLogger2.elapsedSince(clipStartMs),
            lastTag,
            getPublishModel().creativeModel.autoCutModel.taskId,
            mediaList2,
            "video_edit_page",
            getPublishModel().mShootWay,
            getPublishModel().creationId,
            AutoCutHelper.getReuseMusicType(
                getPublishModel().creativeModel.autoCutModel,
                switchTask?.source,
                switchTask?.themeIndex,
            ),
            templateId,
            if (AutoCutSceneChecker.isEnabled()) switchTask?.templateType ?: currentTemplateType else currentTemplateType,
            !conversationKey.isNullOrEmpty(),
            currentTemplateId,
            false,
            switchTask?.sceneType,
        )
    }

    /**
     * The selected index arrives as a Number; a negative index or one past the list end (3 with
     * two themes) gives null.
     */
    private fun getCurrentThemeUuid(): String? {
        val index = (getState().selectedIndex.value as Number).toInt()
        if (index < 0) return null
        return themeList.getOrNull(index)?.uuid
    }

    private fun getPanelConfig(): PanelConfig {
        return panelConfigLazy.value
    }

    /**
     * True when the item type differs from the one recorded at entry, or when a multi-image entry
     * is in template mode.
     */
    private fun shouldRefreshTemplates(): Boolean {
        if (initialItemType != getPublishModel().creativeModel.photoModeEnterEditingStage.itemType) {
            return true
        }
        return getPublishModel().creativeModel.photoModeEnterEditingStage.photoModeEntryMode == PhotoModeEntryMode.MULTI_IMAGE &&
            getPublishModel().creativeModel.photoModeEnterEditingStage.itemType == AutoCutMode.TEMPLATE
    }

    /**
     * Null when there is no video editor or its editor is not an EditorSession3.
     */
    private fun getSceneString(): String? {
        return findFirstTrackResourcePath((getEditorSession().getVideoEditor()?.getNleEditor() as? EditorSession3)?.getNleModel())
    }

    private fun getTitleText(): String {
        return cacheState.value
    }

    /**
     * Music is cleared in the buzz model first, then any registered controller is told that the
     * music changed; a missing controller is skipped.
     */
    private fun clearMusic() {
        Logger11.info(LogTag2.AUTO_CUT, "EditAutoCutComponent#clearMusic")
        MusicBuzHelper.updateMusic(null, false, getPublishModel().creativeModel.musicBuzModel)
        serviceLocator.getOrNull(null, MusicControllerApi::class.java)
            ?.onMusicChanged(true)
    }

    /**
     * Only closes the loading indicator; it does not touch the music state that resetMusicState
     * clears.
     */
    override fun hideLoading() {
        getMediaController().dismissLoading()
    }

}
