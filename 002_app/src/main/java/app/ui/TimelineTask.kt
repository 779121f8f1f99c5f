package app.ui

import android.os.Looper
import android.os.MessageQueue
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.VecNLETrackSPtr
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS419S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import lambdas.ComparatorLambda
import lambdas.ObjectLambda
import lambdas.ObserverLambda
import session.EditSessionHolder
import slot.SlotLogic

class TimelineTask(
    override val diContainer: DiContainer,
    private val params: EditParams,
    private val sharedState: ModelHolder4?,
) : BaseComponent2(diContainer), SubtitleApi, DiContainerOwner {

    private var configCache: TimelineConfig? = null
    private var idleHandler: MessageQueue.IdleHandler? = null

    // Type name of the panel that consumed the dispatch; blocks further dispatches once set
    private var selectedType: String? = null

    private var dispatchEnabled = false

    private var sortingStarted = false

    private var trackSlotObserver: ValueObserver<TrackEvent4>? = null

    var mode: Int = FeatureFlags52.configMode

    val componentSelf: SubtitleApi = this

    private val epLoaderApi: EpLoaderApi? by DiProvider.optional(diContainer, EpLoaderApi::class.java, null)

    private val bottomBarApi: EditorSessionApi by DiProvider.required(diContainer, EditorSessionApi::class.java, null)

    private val slideInApi: EditPageHost? by DiProvider.optional(diContainer, EditPageHost::class.java, null)

    private val editorProInitApi: FilterApi3 by DiProvider.required(diContainer, FilterApi3::class.java, null)

    private val activity: FragmentActivity by DiProvider.required(diContainer, FragmentActivity::class.java, null)

    private val canvasApi: RangeController? by DiProvider.optional(diContainer, RangeController::class.java, null)

    private val trackApi: TimelineView2 by DiProvider.required(diContainer, TimelineView2::class.java, null)

    private val keyframeGuideApi: KeyframeHost? by DiProvider.optional(diContainer, KeyframeHost::class.java, null)

    private val videoAnimGuiceApi: ReframeApi? by DiProvider.optional(diContainer, ReframeApi::class.java, null)

    private val editorProStateApi: EpStateApi? by DiProvider.optional(diContainer, EpStateApi::class.java, null)

    private var panels: Set<EditorItem2> = emptySet()

    private val components: ArrayList<TaskPanel> = ArrayList()

    // Only created for a negative mode; otherwise the config is built on first use
    private val lazyConfig: LazyValue<TimelineConfig>? =
        if (mode < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 1200)) else null

    override val apiComponent: ApiComponent
        get() = componentSelf

    private fun hasSelectedType(): Boolean = selectedType != null

    private fun createComponents(): List<TaskPanel> {
        val result = ArrayList<TaskPanel>()
        if (PlayerCheck.isSupported(editorHost(), getEditModel())) {
            result.add(MainPanel(editorHost(), this))
        }
        val model = editorHost()?.let(ActionDispatcher7::getNleModel)
        if (MagicEffectCleaner.isApplicable(model) && FeatureGate.isEnabled()) {
            result.add(ProPanel(editorHost(), getEditModel(), this))
        }
        if (getEditModel()?.let(EditSessionHolder::isSessionEdit) == true) {
            result.add(CaptionPanel(editorHost(), this))
        }
        return result
    }

    private fun createPanelSet(): Set<EditorItem2> {
        val host = editorHost() ?: return emptySet()
        val model: NLEModel = ActionDispatcher7.getNleModel(host)
        val params = currentParams
        if (params == null) {
            BootstrapInit.ensureInit()
            return emptySet()
        }
        val set = LinkedHashSet<EditorItem2>()
        if (MagicGate.isEnabled()) {
            set.add(EffectPanel(activity, bottomBarApi, this, editorProStateApi, getEditModel()))
        }
        val editModel = getEditModel()
        if (editModel != null && EditSessionHolder.isSessionEdit(editModel)) {
            lifecycle
            val confirm = bottomBarApi.editorState
            set.add(SessionPanel(activity, confirm))
            return set
        }
        if (sharedState != null) {
            if (MagicEffectCleaner.isApplicable(model) && FeatureGate.isEnabled()) {
                if (EditorProChecker.hasScheme(getEditModel()?.creativeModel?.editorProSchemeModel)) {
                    set.add(ProSchemePanel(activity, lifecycle, bottomBarApi, sharedState, editorProStateApi, this, getEditModel()))
                    return set
                }
            }
        }
        set.add(DefaultPanel(activity, diContainer, editorHost(), this, getEditModel()))
        val keyframePanel = keyframeGuideApi
        if (keyframePanel != null) set.add(keyframePanel)
        val reframePanel = videoAnimGuiceApi
        if (reframePanel != null) set.add(reframePanel)
        if (sharedState != null) {
            if (MagicEffectCleaner.isApplicable(model)) {
                set.add(ProEffectPanel(activity, lifecycle, bottomBarApi, sharedState, editorProStateApi, this, getEditModel()))
            }
            if (StickerGate.isEnabledFor(getEditModel())) {
                set.add(SlidePanel(activity, lifecycle, bottomBarApi, sharedState))
            }
            if (CaptionsUtils.isSupported(getEditModel())) {
                set.add(if (CaptionEligibility.isEligible(getEditModel()) && !ClientCheck.isRestricted()) {
                    VoicePanel(activity, bottomBarApi, this, editorProStateApi, editorHost(), getEditModel())
                } else {
                    CutoutPanel(activity, lifecycle, bottomBarApi, sharedState)
                })
            }
            if (
                SettingsManager2.getInstance().getBoolean(
                    31744,
                    "studio_editor_pro_enable_smart_trim_in_main_menu",
                    true,
                    false
                ) ||
                SettingsManager2.getInstance().getBoolean(
                    31744,
                    "studio_editor_pro_enable_smart_trim_in_edit_panel",
                    true,
                    false
                )
            ) {
                set.add(SmartTrimMainPanel(activity, lifecycle, bottomBarApi, sharedState))
                set.add(SmartTrimEditPanel(activity, lifecycle, bottomBarApi, sharedState))
            }
            val keva: Keva = KevaStore.keva
            val tracks: VecNLETrackSPtr? = model.tracks
            var hasAnimTrack = false
            if (tracks != null && !tracks.isEmpty()) {
                for (track: NLETrack in tracks) {
                    if (SlotUtils.hasAnimation(track)) {
                        hasAnimTrack = true
                        break
                    }
                }
            }
            if (
                SettingsManager2.getInstance().getBoolean(
                    31744,
                    "studio_editor_pro_add_anim_tab_at_effect_panel",
                    true,
                    false
                ) ||
                SettingsManager2.getInstance().getBoolean(
                    31744,
                    "studio_editor_pro_add_anim_sub_menu_in_effect",
                    true,
                    false
                ) ||
                hasAnimTrack
            ) {
                set.add(AnimTabPanel(activity, lifecycle, editorHost(), bottomBarApi, sharedState, getEditModel(), editorProInitApi))
                set.add(AnimSubMenuPanel(activity, lifecycle, getEditModel(), bottomBarApi, sharedState, editorHost()))
            }
            val slots = getEditModel()
            if (SlotLogic.isEnabled(slots)) {
                set.add(FilterPanel(activity, lifecycle, getEditModel(), bottomBarApi, sharedState, editorHost()))
            }
            if (AdjustGate.isEnabled() || (params.isTemplateCreate && TemplateGate.isEnabled())) {
                set.add(AdjustPanel(activity, lifecycle, bottomBarApi, params, sharedState, editorHost()))
                set.add(AdjustEditPanel(activity, lifecycle, bottomBarApi, params, sharedState, editorHost()))
            }
            if (KeyframeGate.isEnabled(getEditModel(), model)) {
                set.add(TransitionPanel(activity, lifecycle, getEditModel(), bottomBarApi, sharedState, editorHost()))
                set.add(TransitionEditPanel(activity, lifecycle, getEditModel(), bottomBarApi, sharedState, editorHost()))
            }
            if (MusicGate.isEnabled()) {
                set.add(MusicPanel(activity, lifecycle, bottomBarApi, sharedState, editorHost()))
                set.add(MusicEditPanel(activity, lifecycle, bottomBarApi, sharedState, editorHost()))
            }
            if (PlayerCheck.isSupported(editorHost(), getEditModel())) {
                set.add(AutoSelectPanel(activity, bottomBarApi.editorState, editorHost()))
            }
        }
        if (SmartGate.enabled.value as Boolean) {
            canvasApi?.createEditorItem()?.let(set::add)
        }
        diContainer.findOrNull(null, GuideApi::class.java)?.let(set::add)
        val finalModel = getEditModel()
        if (finalModel != null && CaptionModelUtil.isCaptionTimeline(finalModel)) {
            set.clear()
            set.add(CaptionTimelinePanel(activity, trackApi))
            return set
        }
        return set
    }

    private fun isNonMagicAnchor(): Boolean {
        if (StringUtils4.hasText(currentParams?.editorProAnchorType)) {
            if (currentParams?.editorProAnchorType != "magic") {
                return true
            }
        }
        return false
    }

    private fun getOrCreateConfig(): TimelineConfig {
        if (mode < 0) return lazyConfig!!.value
        var config = configCache
        if (config == null) {
            config = TimelineConfig(currentParams?.isTemplateCreate == true)
            configCache = config
        }
        return config
    }

    private fun getEditModel(): VideoPublishEditModel? = currentParams?.editModel

    private fun noOp() {}

    private fun isCreateBlocked(): Boolean {
        val slideIn = slideInApi
        return slideIn != null && slideIn.isOverlayShown()
    }

    private fun dispatchListAction(list: List<String>) {
        dispatchToPanels(AwS557S0100000_23_I1(list, 922))
    }

    fun notifyListChanged(list: List<String>) {
        dispatchToPanels(AwS557S0100000_23_I1(list, 923))
    }

    fun dispatchTrackSelection(trackEvent: TrackEvent4, list: List<String>) {
        for (item in list) {
        }
        dispatchToPanels(AwS388S0200000_23_I1(trackEvent, list, 261))
    }

    fun dispatchDefault() {
        dispatchToPanels(AFwS191S0000000_23_I1.`get$arr$`(413))
    }

    // Offers the action to the panels in order; an exclusive panel ends the dispatch either way
    fun dispatchToPanels(function: (EditorItem2) -> Boolean) {
        if (hasSelectedType()) return
        if (!dispatchEnabled) return
        val multiTrack = currentParams?.effectMultiTrackMode ?: false
        if (multiTrack) return
        if (getEditModel()?.isRetakeVideo == true) return
        if (currentParams?.initIntent == InitIntent.OPEN_EDITOR_PRO_CAPTION) return
        val toolType = getEditModel()?.editorProModel?.openEditToolType
        if (toolType == "captions" || toolType == "cutout") return
        for (panel in panels) {
            if (panel.isExclusive()) {
                if (function(panel)) selectedType = panel.type.name
                break
            }
            if (function(panel)) {
                selectedType = panel.type.name
                break
            }
        }
    }

    val currentParams: EditParams?
        get() {
            val loaded = epLoaderApi?.loadState()?.value
            return loaded?.params
        }

    fun bindComponents() {
        components.addAll(createComponents())
        for (panel in components) {
            panel.attach(editorProInitApi, AwS419S0200000_23_I1(this, panel, 96))
        }
        val inner: View? = trackApi.timelineView
        if (inner is FrameScroller) {
            inner.setOnFingerAndTrackStop(AwS526S0100000_23_I1(this, 1201))
        }
        LiveDataBus.getInstance()
            .with("key_mainViewModel", Int::class.javaPrimitiveType)
            .observe(this, ObserverLambda(this, 261))
        val observer = PanelObserver(this)
        bottomBarApi.setPlaybackConfig(observer)
        val slotObserver = ObjectLambda(this, 291)
        editorHost()?.trackManager?.getEvent("selected_track_slot_event")?.observe(this, slotObserver)
        trackSlotObserver = slotObserver
    }

    override fun onCreate() {
        super.onCreate()
        if (isCreateBlocked()) return
        if (isNonMagicAnchor()) return
        subscribeToLiveData()
    }

    override fun onDestroy() {
        super.onDestroy()
        idleHandler?.let { handler -> Looper.myQueue().removeIdleHandler(handler) }
    }

    fun enableAndDispatch(list: List<String>) {
        dispatchEnabled = true
        val params = currentParams ?: return
        dispatchToPanels(AwS388S0200000_23_I1(list, params, 260))
    }

    fun sortPanels() {
        if (sortingStarted) return
        sortingStarted = true
        val priority: List<PanelType6> =
            if (getOrCreateConfig().templateCreate) {
                listOf(
                    PanelType6.ANIM_MOVE, PanelType6.CANVAS_ADJUST, PanelType6.AUTO_SELECT,
                    PanelType6.MAGIC, PanelType6.MAGIC_ANCHOR, PanelType6.CAPTION_ITEM,
                    PanelType6.VOICE_CLONE, PanelType6.SMART_TRIM, PanelType6.VIDEO_ANIMATION,
                    PanelType6.TRANSITION, PanelType6.FILTER, PanelType6.ADJUST,
                    PanelType6.KEYFRAME, PanelType6.CUTOUT, PanelType6.FILTER_EDIT,
                    PanelType6.SMART_TRIM_EDIT, PanelType6.ADJUST_EDIT, PanelType6.CAPTION_STYLE_ITEM,
                    PanelType6.MULTI_MUSIC,
                )
            } else {
                listOf(
                    PanelType6.AI_PLAYGROUND, PanelType6.MUSIC_STRIP, PanelType6.ANIM_MOVE,
                    PanelType6.CANVAS_ADJUST, PanelType6.AUTO_SELECT, PanelType6.CAPTION_ITEM,
                    PanelType6.MAGIC, PanelType6.MAGIC_ANCHOR, PanelType6.VOICE_CLONE,
                    PanelType6.SMART_TRIM, PanelType6.VIDEO_ANIMATION, PanelType6.TRANSITION,
                    PanelType6.FILTER, PanelType6.ADJUST, PanelType6.AI_CREATE,
                    PanelType6.SMART_TRIM_EDIT, PanelType6.FILTER_EDIT, PanelType6.CUTOUT,
                    PanelType6.KEYFRAME, PanelType6.ADJUST_EDIT, PanelType6.CAPTION_STYLE_ITEM,
                    PanelType6.MULTI_MUSIC,
                )
            }
        val available = createPanelSet()
        val filtered = ArrayList<EditorItem2>()
        for (panel in available) {
            BootstrapInit.ensureInit()
            if (panel.type in priority && !panel.isHidden()) filtered.add(panel)
        }
        // Panels are ordered by their type's position in the priority list
        val ordered = ComparatorLambda(priority, 2)
        panels = ListUtils3.toSet(ListUtils3.sorted(ordered, filtered))
    }

    private fun subscribeToLiveData() {
        editorProInitApi.getInitData().observeEvent(this, ObjectLambda(this, 292))
        bottomBarApi.completeLiveData.observe(this, ObserverLambda(this, 262))
        editorProInitApi.getReadyEvent().observeEvent(this, ObjectLambda(this, 293))
        val stateApi = editorProStateApi ?: return
        stateApi.getStateEvent()?.observeEvent(this, ObjectLambda(this, 294))
    }

    companion object
}
