/*
 * Runs a one-time keyframe guide overlay in the editor. onGuideCheck and onTrackChanged decide
 * whether to show it from the stored "keyframe_guide_show" flag and an audio check. When a main or
 * sub track is selected, showKeyframeGuide builds a full-size KeyframeView on the scene host and
 * sets the flag. attachListeners ties the view to the selected track item, the scroll container
 * and video-position updates; releaseListeners and detachListeners later unhook them, and
 * detachListeners fades the view out and sets dismissed. All delayed guide work runs through
 * mainHandler, which is cleared before rescheduling and in onDestroy.
 */
package app.ui

import app.lambda.AnimEndRunnable
import app.lambda.AnimUpdateListener
import app.lambda.EntranceAnimatorListener
import app.lambda.GuideObserver
import app.lambda.GuideRunnable
import app.lambda.KeyframeClickListener

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.lifecycle.Observer

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.framework.datastore.EditModelProvider

import app.template.EditSessionHolder

import app.clickguard.ClickGuardWrapper

import app.click.TrackedClickListener

import kotlin.jvm.internal.AwS541S0100000_38_I1

import online.lihon.tiktok.R

/**
 * Presenter kiểm soát nút/guide keyframe (điều khiển timeline + preview).
 */
class KeyframeGuidePresenter(
    override val diContainer: DiContainer,
    val sceneHost: SceneHost,
    val previewHost: CanvasPanel?,
) : BaseComponent2(diContainer), KeyframeHost, GuidePanel {

    /**
     * Resolved through the DI container delegate. onCreate observes its KEY_FRAME action and
     * registers a state listener on it, and reportKeyframeShow reads the current keyframe action
     * from it.
     */
    val consoleBarApi: ConsoleBarApi by DiInjector.inject(diContainer, ConsoleBarApi::class.java, null)
    private val trackApi: TimelineView2 by DiInjector.inject(diContainer, TimelineView2::class.java, null)

    /**
     * Stays null until ensureKeyframeView runs. isKeyframeVisible treats the guide as visible only
     * while this is set and dismissed is false.
     */
    var keyframeView: KeyframeView? = null
    /**
     * Only detachListeners sets this, and it is never reset, so detachListeners does its work at
     * most once per view.
     */
    var dismissed = false
    var guideFlag = false
    /**
     * Set to true by showKeyframeGuide and exposed through isKeyframeAdded; nothing here clears
     * it.
     */
    var keyframeAdded = false
    /**
     * Null until onGuideCheck first runs, then holds that call's result.
     */
    var guideShown: Boolean? = null

    /**
     * One handler holds every delayed GuideRunnable, so removeCallbacksAndMessages(null) drops all
     * pending guide steps at once.
     */
    val mainHandler: Handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Kept as a single lazy instance so that removeObserver in detachListeners and
     * releaseListeners removes the same observer that was registered.
     */
    private val videoPositionObserver: Observer<Long> by lazy(AwS541S0100000_38_I1(this, 335))
    val scrollListener: ScrollCallback = KeyframeScrollCallback(this)
    val keyframeListener: NleTask = KeyframeEditorListener(this)
    private val selectSlotObserver: Observer<TrackEvent4> by lazy(AwS541S0100000_38_I1(this, 336))
    private val backPressCallback: BackPressCallback by lazy(AwS541S0100000_38_I1(this, 334))

    override val type: PanelType6 = PanelType6.KEYFRAME
    override val apiComponent: ApiComponent
        get() = getApiSelf()

    override fun onCreate() {
        super.onCreate()
        if (!EditorProPrefs.isFlagShown("keyframe_guide_show")) {
            observeGuideState()
        }
        consoleBarApi.getActionLiveData(HistoryAction.KEY_FRAME).observe(this, GuideObserver(this, 39))
        consoleBarApi.addCallback(KeyframeStateListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        editorHost?.removeEditorListener(keyframeListener)
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onReset() {
    }

    /**
     * Starts observing slot selection only when the guide is due, and records the answer in
     * guideShown.
     */
    override fun onGuideCheck(): Boolean {
        val shouldShow = shouldShowGuide()
        if (shouldShow) {
            observeSelectSlot()
        }
        guideShown = shouldShow
        return shouldShow
    }

    override fun onTrackSelected(event: TrackEvent4, ids: List<String>): Boolean {
        return onTrackChanged(event)
    }

    override fun onPreviewAction(params: List<String>, clipData: EditParams): Boolean {
        return false
    }

    override fun onKeyframeAdded(): Boolean {
        return false
    }

    override fun onSelectionChanged(ids: List<String>): Boolean {
        return false
    }

    override fun isKeyframeAdded(): Boolean = keyframeAdded

    override fun isKeyframeVisible(): Boolean = keyframeView != null && !dismissed

    /**
     * Checks the stored flag again on every call instead of reading the cached guideShown.
     */
    override fun isGuideHidden(): Boolean = !shouldShowGuide()

    override fun isKeyframeEnabled(): Boolean {
        return false
    }

    fun getApiSelf(): KeyframeHost = this

    /**
     * Both checks must pass. With audio enabled and the flag unset this returns true; once
     * markFlagShown has run it returns false.
     */
    private fun shouldShowGuide(): Boolean {
        val guideShown = EditorProPrefs.isFlagShown("keyframe_guide_show")
        return AudioUtils.isEnabled() && !guideShown
    }

    // region internal operations
    private fun onTrackChanged(event: TrackEvent4): Boolean {
        // A view that already reports a step state means the guide is in progress, so a new track
        // event does not restart it.
        if (keyframeView?.getCurStepState() != null) {
            return false
        }
        val slot = event.slot
        if (!event.enabled || slot == null) {
            return false
        }
        // Only main or sub tracks trigger the guide. Any other track kind returns false and leaves
        // the guide hidden.
        if (event.track != null && SlotUtils.isMainTrack(event.track!!) ||
            event.track != null && SlotUtils.isSubTrack(event.track!!)
        ) {
            showKeyframeGuide()
            observeSelectSlot()
            return true
        }
        return false
    }

    private fun showKeyframeGuide() {
        ensureKeyframeView()
        MainThreadScheduler.runDelayed(0L, AwS541S0100000_38_I1(this, 337))
        NavigationSceneFinder.from(sceneHost).register(this, backPressCallback)
        // The flag is set as soon as the guide is shown, so shouldShowGuide becomes false even if
        // the user never interacts with it.
        EditorProPrefs.markFlagShown("keyframe_guide_show")
        editModel?.let { EditorLogger.logEvent(0, it, editorHost) }
        keyframeAdded = true
    }

    private fun ensureKeyframeView() {
        if (keyframeView == null) {
            // Runs once per presenter. The -1 layout params are MATCH_PARENT, so the overlay
            // covers the whole host.
            val view = KeyframeView(sceneHost.requireSceneContext()).apply {
                id = R.id.fhx
                ViewUtils2.setup(this)
                setLayoutParams(ViewGroup.LayoutParams(-1, -1))
            }
            val clickListener: View.OnClickListener = KeyframeClickListener(this, 85)
            // Listeners are nested as click handler, then the optional click guard, then the
            // tracking wrapper, which is the one set on the view.
            val guardedListener: View.OnClickListener =
                if (ClickGuardConfig.enabled) ClickGuardWrapper(clickListener) else clickListener
            val trackedListener = TrackedClickListener(guardedListener)
            if (ClickMonitorConfig.instance.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(view)
            }
            view.setOnClickListener(trackedListener)
            keyframeView = view
            val host = sceneHost.mView
            // If the scene root is not a ViewGroup, the view is created and stored but never added
            // to the screen.
            if (host is ViewGroup) {
                host.addView(view)
            }
        }
    }

    /**
     * The same selectSlotObserver instance is reused on every call, but a new GuideObserver is
     * created each time.
     */
    private fun observeSelectSlot() {
        editorHost?.getTrackManager()?.getLive("select_slot_fake")?.observe(this, selectSlotObserver)
        editorHost?.getEditorModel()?.getLiveData()?.observe(this, GuideObserver(this, 38))
    }

    private fun observeGuideState() {
        editorHost?.getEditorModel()?.getLiveData()?.observe(this, GuideObserver(this, 37))
    }
    // endregion

    // region event helpers
    fun reportKeyframeShow() {
        // is_add_or_delete is 1 only when the console's current action is ADD_KEYFRAME.
        val added = if (consoleBarApi.getKeyframeInfo().getAction() == KeyFrameAction.ADD_KEYFRAME) 1 else 0
        val isFirst = if (isKeyframeVisible()) 1 else 0
        val model = editModel ?: return
        val event = EditorLogger.createEvent(-1L, model, editorHost, Pair(-1, -1))
        event.put(added, "is_add_or_delete")
        event.put(isFirst, "is_new_guidance")
        event.put(if (EditSessionHolder.isCreateTemplate(model)) 1 else 0, "is_from_create_template")
        EventLogger2.logEvent("keyframe_button_show", event.params)
    }

    fun reportKeyframeClick(action: Event6) {
        // Only add and delete events are logged. An add event logs is_add_or_delete as 1 and a
        // delete event logs it as 0.
        val keyAction = if (action == KeyframeAddEvent) 0 else if (action == KeyframeDeleteEvent) 1 else null
        if (keyAction == null) return
        val model = editModel ?: return
        val event = EditorLogger.createEvent(-1L, model, editorHost, Pair(-1, -1))
        event.put(if (keyAction == 0) 1 else 0, "is_add_or_delete")
        event.put(if (isKeyframeVisible()) 1 else 0, "is_new_guidance")
        event.put(if (EditSessionHolder.isCreateTemplate(model)) 1 else 0, "is_from_create_template")
        EventLogger2.logEvent("click_keyframe", event.params)
    }
    // endregion

    val editModel: VideoPublishEditModel?
        get() = ModelFlags
            .getService(EditModelProvider::class.java)
            ?.getEditModel()

    // region registrations
    fun attachListeners() {
        // Pending runnables are cleared first, so an early return below still cancels any earlier
        // scheduled guide step.
        mainHandler.removeCallbacksAndMessages(null)
        val trackApi = trackApi.getTimelineView() ?: return
        val trackView = trackApi.findViewById<CustomView23>(R.id.pdr) ?: return
        val child = trackView.getSelectTrackItem() ?: return
        // All four lookups must succeed. If any is missing, no observer, scroll listener or timer
        // is set up.
        val vwContainer = this.trackApi.getTimelineView()?.findViewById<CustomView15>(R.id.v5x) ?: return
        // listeners
        editorHost?.getTrackManager()?.getLive("video_position_event")?.observe(this, videoPositionObserver)
        keyframeView?.attachTo(child, vwContainer)
        vwContainer.scrollListeners.add(scrollListener)
        // Schedules the next guide step 3000 ms after attaching, on the shared handler.
        ViewUtils.postDelayed(3000L, mainHandler, GuideRunnable(this, 128))
        editModel?.let { EditorLogger.logEvent(1, it, editorHost) }
    }

    fun detachListeners() {
        // Returns at once if the view was never built or was already dismissed, so repeated calls
        // are no-ops.
        if (keyframeView == null || dismissed) return
        editorHost?.removeEditorListener(keyframeListener)
        editorHost?.getTrackManager()?.getLive("video_position_event")
            ?.removeObserver(videoPositionObserver)
        editorHost?.getTrackManager()?.getLive("select_slot_fake")
            ?.removeObserver(selectSlotObserver)
        NavigationSceneFinder.from(sceneHost).unregister(backPressCallback)
        val trackApi = trackApi.getTimelineView()
        trackApi?.findViewById<CustomView15>(R.id.v5x)?.scrollListeners?.remove(scrollListener)
        // Fades the view to alpha 0 over 150 ms with no delay. dismissed is set right away, before
        // the fade ends.
        animateAlpha(this, false, 0L, AwS541S0100000_38_I1(this, 333))
        dismissed = true
    }

    fun releaseListeners() {
        mainHandler.removeCallbacksAndMessages(null)
        editorHost?.getTrackManager()?.getLive("video_position_event")
            ?.removeObserver(videoPositionObserver)
        // The returns inside this let exit releaseListeners entirely, so without a timeline or
        // container nothing below runs.
        previewHost?.getPreviewLayout()?.let { layout ->
            val trackApi = trackApi.getTimelineView() ?: return
            val vwContainer = trackApi.findViewById<CustomView15>(R.id.v5x) ?: return
            keyframeView?.setPinchGestureMask(layout)
            vwContainer.scrollListeners.remove(scrollListener)
            editModel?.let { EditorLogger.logEvent(2, it, editorHost) }
            // Re-adds the editor listener that detachListeners and onDestroy remove.
            editorHost?.addEditorListener(keyframeListener)
            ViewUtils.postDelayed(3000L, mainHandler, GuideRunnable(this, 127))
        }
    }

    fun markGuideShown() {
        if (!EditorProPrefs.isFlagShown("keyframe_guide_show")) {
            EditorProPrefs.markFlagShown("keyframe_guide_show")
        }
    }

    fun animateEntrance(target: View) {
        // The animator runs from 1 to 0.6 over 200 ms after a 300 ms delay. It is handed to the
        // fade-in's end action instead of being started here.
        val animator = ValueAnimator.ofFloat(1f, 0.6f).apply {
            startDelay = 300L
            duration = 200L
            addUpdateListener(AnimUpdateListener(this@KeyframeGuidePresenter, 23))
            addListener(EntranceAnimatorListener(this@KeyframeGuidePresenter, 20))
        }
        // Alpha is forced to 0 first, then the view fades in over 150 ms after a 500 ms delay,
        // finishing about 650 ms after the call.
        ViewUtils.setAlpha(target, 0f)
        target.animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(150L)
            .alpha(1f)
            .setStartDelay(500L)
            .withEndAction(GuideRunnable(animator, 129))
            .start()
    }
    // endregion

    companion object {
        /**
         * Does nothing when no keyframe view exists. Otherwise it fades over 150 ms after the
         * given delay and passes end, the view and show to the end runnable.
         */
        fun animateAlpha(presenter: KeyframeGuidePresenter, show: Boolean, delay: Long, end: () -> Unit) {
            val view = presenter.keyframeView ?: return
            view.animate().alpha(if (show) 1f else 0f)
                .setInterpolator(LinearInterpolator())
                .setStartDelay(delay)
                .setDuration(150L)
                .withEndAction(AnimEndRunnable(end, view, show, 4))
                .start()
        }
    }
}
