/*
 * Shows a full-screen guide overlay on the host scene's view while this editor component is
 * active, and lets it be dismissed by a back-press callback or a direct call. onEnter registers
 * that callback, logs a start event, scrolls the bottom bar's list to the top, adds the overlay
 * and posts a delayed task for the list. dismissGuide unregisters the callback, fades the overlay
 * out and marks the "animation_guide" flag as shown, which makes shouldShowGuide return false from
 * then on. onDestroy cancels tasks still pending on mainHandler and drops the overlay.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import callbacks.AnimEndRunnable
import callbacks.ClickListener
import callbacks.DelayedRunnable
import clickguard.ClickGuardWrapper
import app.click.TrackedClickListener
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import online.lihon.tiktok.R

class AnimationGuideComponent(

    private val container: DiContainer,
    private val host: SceneHost,
    private val viewHost: MaskParams
) : BaseComponent(), ReframeApi, DiContainerOwner {

    /**
     * Read once at construction; a negative value makes getSession use the Kotlin lazy delegate,
     * and any other value uses the manual null-check field.
     */
    private var lazyMode = FeatureFlags52.enabled

    override fun getDiContainer(): DiContainer = container
    private val type: PanelType6 = PanelType6.ANIM_MOVE
    override fun getType(): PanelType6 = type

    val bottomBarApi: EditorSessionApi by DiProvider.provide(getDiContainer(), EditorSessionApi::class.java, null)

    private var session: EditorHost3? = null

    /**
     * Null unless lazyMode is negative, so only the matching branch in getSession may read it.
     */
    private val sessionLazy: Lazy<EditorHost3>? =
        if (lazyMode < 0) lazy { BottomBarProvider.create(getDiContainer()) } else null

    /**
     * Both branches build the session from the DI container on the first call and return that same
     * instance afterwards.
     */
    fun getSession(): EditorHost3 {
        if (lazyMode < 0) return sessionLazy!!.value
        var current = session
        if (current == null) {
            current = BottomBarProvider.create(getDiContainer())
            session = current
        }
        return current
    }

    /**
     * One shared callback instance, so the object that onEnter registers is the same one that
     * dismissGuide unregisters.
     */
    private val guideTaskLazy = lazy {
        // The callback's boolean is passed straight to dismissGuide, where true also highlights
        // the bottom item once the fade-out ends.
        BackPressCallback { backPressed ->
            dismissGuide(backPressed)
        }
    }

    private val guideTask: BackPressCallback get() = guideTaskLazy.value

    private var guideView: GuideView? = null
    override fun hasGuideView(): Boolean = guideView != null
    /**
     * Once set, every later dismissGuide call returns early, even while guideView is still
     * non-null.
     */
    private var guideDismissed = false
    private var hasPendingGuide = false
    private var guideEnabled = false
    private var guideShown = false

    /**
     * The 200 ms post from onEnter goes through this handler, so onDestroy can cancel it; the 400
     * ms post in highlightBottomItem goes through the list view instead.
     */
    private val mainHandler: Handler = BPEAHandler(Looper.getMainLooper())

    companion object

    override fun getApiComponent(): ApiComponent {
        asGuideComponent()
        return this
    }

    fun asGuideComponent(): ReframeApi = this

    override fun canHandleNames(names: MutableList<String>?): Boolean = false

    override fun editModel(names: MutableList<String>?, params: EditParams?): Boolean = false

    override fun canHandleTrackEvent(event: TrackEvent4?, names: MutableList<String>?): Boolean = false

    override fun FLAG_BITS(): Boolean = false

    override fun canEditGuide(): Boolean = false

    override fun isGuideEnabled(): Boolean = guideEnabled

    /**
     * If editorState or its recycler view is null, no delayed task is posted, but the guide view
     * is still created.
     */
    override fun onEnter() {
        FragmentRouter2.of(host).register(this, guideTask)

        AnimEventTracker.track(getEditModel6(), getSession(), AnimEventType.CLICK_START)

        val recyclerView = bottomBarApi.editorState
            ?.let { state ->
                state.recyclerView?.apply {
                    scrollToPosition(0)
                }
            }

        // createGuideView returns early when an overlay already exists, so entering again does not
        // add a second one.
        createGuideView()
        recyclerView?.let { view ->
            ViewUtils.postDelayed(
                200L, mainHandler,
                DelayedRunnable(view, this, 55)
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        EditorProPrefs.isFlagShown("animation_guide")
    }

    /**
     * Pending posts are cancelled first so that no delayed task runs after the overlay is gone;
     * clearing guideView makes hasGuideView return false.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
        guideView?.let { view ->
            val oldVisibility = view.visibility
            view.visibility = View.GONE
            VisibilityAnimator.animateVisibility(oldVisibility, View.GONE, view)
            view.dataChannel = null
        }
        guideView = null
    }

    override fun onRelease() {}

    /**
     * The flag is written and guideDismissed is set straight away, not when the 150 ms fade ends.
     * The highlight callback runs only at the end of the fade, and only when dismiss is true.
     */
    override fun dismissGuide(dismiss: Boolean) {
        val view = guideView
        if (view == null || guideDismissed) return
        FragmentRouter2.of(host).unregister(guideTask)
        animateGuideAlpha(
            show = false,
            delay = 0L,
            callback = { if (dismiss) highlightBottomItem() }
        )
        EditorProPrefs.markFlagShown("animation_guide")
        guideShown = true
        guideDismissed = true
    }

    /**
     * Computes a fresh value on each call and stores the result in cachedVisible.
     */
    override fun updateGuideState(): Boolean =
        shouldShowGuide().also { cachedVisible = it }

    override fun isGuideSuppressed(): Boolean = !shouldShowGuide()

    private var cachedVisible: Boolean? = null

    /**
     * Example: if hasAudio returns true and the flag is not shown, this returns true; after
     * dismissGuide marks the flag, it returns false and isGuideSuppressed returns true.
     */
    private fun shouldShowGuide(): Boolean {
        val flagShown = EditorProPrefs.isFlagShown("animation_guide")
        return AudioUtils.hasAudio(null) && !flagShown
    }

    private fun createGuideView() {
        if (guideView != null) return
        val view = GuideView(host.requireSceneContext())
        view.id = R.id.fh8

        // -1 for both sizes is MATCH_PARENT, so the overlay fills its parent.
        val params = ViewGroup.LayoutParams(-1, -1)
        ViewUtils2.setup(view)
        view.layoutParams = params

        // Wrapping order: the base listener, then an optional click guard, then click tracking as
        // the outermost layer.
        val listener: View.OnClickListener = ClickListener(this, 84)
        // Optionally guard the listener before wrapping it for click tracking
        val guardedListener = if (ClickGuardConfig.enabled) ClickGuardWrapper(listener) else listener
        val clickListener = TrackedClickListener(guardedListener)

        if (BaseContextHolder.instance.isOffline()) {
            ViewInjector.instance.injectViewListener(view)
        }

        view.setOnClickListener(clickListener)
        view.setStepCallBack(GuideStepCallback(this))
        // The reference is kept even when host.mView is not a ViewGroup and nothing is attached,
        // so hasGuideView still returns true in that case.
        guideView = view

        val mView = host.mView
        if (mView is ViewGroup) {
            mView.addView(view)
        }
    }

    /**
     * A linear fade of 150 ms to alpha 1 or 0. When guideView is null, nothing runs and the
     * callback is never invoked.
     */
    private fun animateGuideAlpha(
        show: Boolean,
        delay: Long,
        callback: () -> Unit
    ) {
        guideView?.let { view ->
            view.animate()
                .alpha(if (show) 1.0f else 0.0f)
                .setInterpolator(LinearInterpolator())
                .setStartDelay(delay)
                .setDuration(150L)
                .withEndAction(
                    AnimEndRunnable(
                        view, show, callback, 0
                    )
                )
                .start()
        }
    }

    /**
     * Alpha is forced to 0 first, so the fade always starts from invisible. It begins after 500
     * ms, ends about 650 ms later, and then runs the task for buttonView.
     */
    fun fadeInView(view: View, buttonView: View) {
        ViewUtils.setAlpha(view, 0.0f)
        view.animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(150L)
            .alpha(1.0f)
            .setStartDelay(500L)
            .withEndAction(
                DelayedRunnable(
                    buttonView, this, 57
                )
            )
            .start()
    }

    /**
     * The task is posted on the list view with a 400 ms delay; if the editor state or its list is
     * null, nothing is posted.
     */
    fun highlightBottomItem() {
        bottomBarApi.editorState?.containsName("bottom_item_root_edit")
        bottomBarApi.editorState?.let { state ->
            state.recyclerView?.let { view ->
                HandlerHook.viewPostDelay(
                    view,
                    DelayedRunnable(view, this, 54),
                    400L
                )
            }
        }
    }

    /**
     * Reads the shared edit model from the holder on every call; the value is not cached.
     */
    fun getEditModel6(): VideoPublishEditModel = EditModelHolder.instance().editModel
}
