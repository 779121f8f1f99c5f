/*
 * Switches the camera editor into template preview and shows the effect hint that matches the
 * previewed draft. init has to run first, and only once thanks to an atomic flag; it stores the
 * preview controller and host activity and attaches observers to the template service's
 * environment and loading LiveData. The mode read from FeatureFlags52 picks lazily created
 * collaborators for negative values and fields filled on first use otherwise. restoreTemplate
 * hands a reset to the task scheduler, and isTemplateReady combines the camera's mode transition
 * with the service's session and readiness flag.
 */
package app.ui

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.effectcreatormobile.creatortiktok.preview.viewmodel.EffectHintViewModel
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.ies.effectcreator.swig.ProjectState
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint
import java.util.concurrent.atomic.AtomicBoolean

class PreviewTemplateHandler : PreviewLifecycleHandler {

    /**
     * Read once at construction. Every getter below branches on this sign, so both paths have to
     * be kept in step.
     */
    val mode = FeatureFlags52.value

    val hintViewModelLazy: LazyValue?

    val hintHandlerLazy: LazyValue?

    val scheduler: TaskScheduler6?

    val initialized = AtomicBoolean(false)

    var previewController: CameraConfig2? = null

    var hostActivity: ActivityHost? = null

    var hintViewModel: EffectHintViewModel? = null

    var cachedHintHandler: HintHandler? = null

    var templateService: MusicService2? = null

    val panelStateLazy: LazyValue = LazyFactory.create(PanelStateFactory(this))

    val templateServiceLazy: LazyValue?

    init {
        // These lazies exist only when mode is negative, and the getters use !! in that same
        // branch, so the condition here must match theirs.
        hintViewModelLazy = if (mode < 0) LazyFactory.create(EffectHintViewModelProvider(this)) else null
        hintHandlerLazy = if (mode < 0) LazyFactory.create(HintHandlerFactory()) else null
        templateServiceLazy = if (mode < 0) LazyFactory.create(object : Function0<MusicService2> {
            override fun invoke(): MusicService2 {
                return ServiceLocator32.get(MusicService2::class.java)
            }
        }) else null
        val u = ServiceLocator33.instance()
        // Stays null when the locator instance is missing, and restoreTemplate then does nothing.
        scheduler = u?.get(TaskScheduler6::class.java)
    }

    override fun isTemplateReady(): Boolean {
        val state: CameraState4? = CameraRenderHolder.current().getStateLiveData().value
        var atPreview: Boolean = false
        if (state != null) {
            // Counts as preview only when the camera came into template preview from material
            // editing, not from any other mode.
            if (state.currentMode === CameraMode.CAMERA_PREVIEW_TEMPLATE && state.previousMode === CameraMode.CAMERA_EDIT_MATERIAL) {
                atPreview = true
            }
        }
        val session: Any? = getTemplateService().getPreviewSession()
        // A null readiness value counts as not ready, just as a missing session does.
        return session != null && atPreview && getTemplateService().getReadyLiveData().value == true
    }

    override fun restoreTemplate() {
        val sm: MusicService2 = ServiceLocator32.get(MusicService2::class.java)
        // Does nothing when no environment has been published yet.
        val v: EnvironmentConfig = sm.getEnvironmentLiveData().value ?: return
        val iu: EditorStateResetAction = EditorStateResetAction(this, v)
        val iv: LiveDataClearAction = LiveDataClearAction(sm)
        val host: ActivityHost? = hostActivity
        val m4g: TaskScheduler6? = scheduler
        // Needs both an ActivityHost, set in init, and a scheduler, or the reset is skipped
        // without notice; the clear action is passed inside the first wrapper and in the second
        // one.
        if (host != null && m4g != null) {
            m4g.schedule(host, PermissionResultFallback(iu, iv), OptionalActionRunnerFallback(iv))
        }
    }

    fun showPreview(sm: EnvironmentConfig?) {
        // Clears any active hint before deciding whether to show a new one.
        if (getHintHandler().active) {
            getHintHandler().clearHints()
        }
        val info: CKEDraftInfo? = sm?.draftId?.let { DraftManager2.instance()?.getDraftInfo(it) }
        val me = ActiveEditorHolder.instance()
        val group: android.view.ViewGroup? = me?.getEditorContainer()
        // This block leaves early through return@hint when any piece is missing (a container that
        // is not a FrameLayout, no draft info, no hint on the draft, no view model or hint map),
        // but the preview switch below still runs.
        run hint@{
            if (group !is FrameLayout || info == null) return@hint
            val layout: FrameLayout = group
            val effectHint: EffectHint = info.effectHint ?: return@hint
            val value: EffectHintViewModel = (if (mode < 0) {
                hintViewModelLazy!!.value as EffectHintViewModel?
            } else {
                // Outside lazy mode, the view model comes from the host activity's
                // ViewModelProvider and is cached; with no host it stays null and is tried again
                // on the next call.
                hintViewModel ?: run {
                    val host: ActivityHost? = hostActivity
                    val created: EffectHintViewModel? = if (host != null) androidx.lifecycle.ViewModelProvider(host).get(EffectHintViewModel::class.java) else null
                    hintViewModel = created
                    created
                }
            }) ?: return@hint
            val hintListHolder = value.hintListHolder ?: return@hint
            val liveData = hintListHolder.liveData ?: return@hint
            val map = liveData.value ?: return@hint
            // The list follows the map's iteration order, so if two hints share a key, firstOrNull
            // takes the one met first.
            val list: ArrayList<EffectHint> = ArrayList<EffectHint>(map.size)
            val hm = map.entries.iterator()
            while (hm.hasNext()) {
                list.add(hm.next().value)
            }
            // Pick the stored hint that matches the draft's hint key
            val hint: EffectHint? = list.firstOrNull { it.hintKey == effectHint.hintKey }
            if (hint != null) {
                getHintHandler().showHint(layout, hint)
            }
        }
        val mi: CameraConfig2? = previewController
        // Without a controller, because init was not called or got null, nothing switches to
        // preview.
        if (mi != null) {
            mi.updateState(false, false)
            (mi.getSession().getComposer() as ComposerEngine).setProperty("appViewMode", "preview")
            val e = CKEffectEditorContext.currentEditorState()
            if (e != null) {
                val state: ProjectState = ProjectState.ProjectState_Preview
                // The preview project state is dispatched only when an editor state exists.
                CKEffectEditorContext.dispatchAction(null, SetProjectStateAction(e, state))
            }
            // The path is the draft id plus "/effect", so draft "abc" gives "abc/effect"; it is
            // skipped when there is no draft id.
            sm?.draftId?.let { mi.setResourcePath(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(it).append("/effect"))) }
            CKEffectEditorContext.dispatchAction(null, EnableSensorOrientationAction())
        }
    }

    override fun init(mi: CameraConfig2?, activity: Activity?, owner: LifecycleOwner?) {
        // getAndSet makes any later init a logged no-op, even from another thread, so state and
        // observers are set up once.
        if (initialized.getAndSet(true)) {
            Logger41.warn("PreviewTemplateHandler", "already init")
            return
        }
        previewController = mi
        // An activity that is not an ActivityHost leaves this null, which stops restoreTemplate
        // and view-model creation.
        hostActivity = activity as? ActivityHost
        // The observers are bound to the owner's lifecycle; a null owner registers none.
        owner?.let { lifecycleOwner ->
            getTemplateService().getEnvironmentLiveData().observe(lifecycleOwner, HintObserver(this))
            getTemplateService().getLoadingLiveData().observe(lifecycleOwner, HintLoadingObserver(this, lifecycleOwner))
        }
    }

    /**
     * Returns the same handler for this instance in either mode; outside lazy mode it is created
     * as HintHandler(0) on the first call.
     */
    fun getHintHandler(): HintHandler {
        if (mode < 0) {
            return hintHandlerLazy!!.value as HintHandler
        } else {
            var xjg: HintHandler? = cachedHintHandler
            if (xjg == null) {
                xjg = HintHandler(0)
                cachedHintHandler = xjg
            }
            return xjg
        }
    }

    /**
     * Follows the same pattern: the service is looked up on the first call and then cached.
     */
    fun getTemplateService(): MusicService2 {
        if (mode < 0) {
            return templateServiceLazy!!.value as MusicService2
        } else {
            var sm: MusicService2? = templateService
            if (sm == null) {
                sm = ServiceLocator32.get(MusicService2::class.java)
                templateService = sm
            }
            return sm
        }
    }
}
