/*
 * Decides whether to show a guide overlay that points at the first transition on the editing
 * timeline, then places it, animates it and later hides it. The three shouldShow and
 * shouldIntercept entry points all call tryShowGuide. It stops unless the canvas is at index 0,
 * the timeline is a FrameScroller, no bottom panel is open, the first transition is inside the
 * safe area and playback is stopped. When it succeeds it sets up touch regions, observes position
 * events, reports a show event, positions the view and stores the initialized flag in Keva. The
 * guide hides after three seconds, on a state event or on a position event, and hiding also drops
 * the position observer.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import online.lihon.tiktok.R

class TransitionGuidePresenter(
    private val fragment: SceneHost,
    override val diContainer: DiContainer,
    private val container: FrameLayout?,
) : BaseComponent2(diContainer), GuideApi, DiContainerOwner {
    /**
     * This cast throws ClassCastException if the host activity is not a HostActivity.
     */
    private val activity: HostActivity = fragment.requireActivity() as HostActivity
    override val type: PanelType6 = PanelType6.TRANSITION
    override val apiComponent: GuideApi get() = this

    /**
     * The overlay view is built only when guideView is first read.
     */
    private val guideViewLazy = LazyFactory.create { TransitionGuideView(activity, null) }
    val guideView: TransitionGuideView get() = guideViewLazy.value
    /**
     * Keva repo that stores the flag read and written by isGuideInitialized.
     */
    private val keva = Keva.getRepo("transition_guide_repo")
    /**
     * 56dp in pixels, used as the safe area for checkFirstTransitionVisibleInSafeArea.
     */
    private val safeAreaHeight = DimenUtils5.dpToPx(56f)

    /**
     * The only required dependency; the three optional ones below are each used with a null check.
     */
    private val trackApi: TimelineView2 by DiProvider.provide(diContainer, TimelineView2::class.java, null)
    private val canvasApi: RangeController? by DiProvider.provideOptional(diContainer, RangeController::class.java, null)
    private val epPanelApi: BottomBarApi? by DiProvider.provideOptional(diContainer, BottomBarApi::class.java, null)
    private val epStateApi: EpStateApi? by DiProvider.provideOptional(diContainer, EpStateApi::class.java, null)

    /**
     * A negative mode makes getScreenWidth use screenWidthLazy; any other mode measures once and
     * caches the width in cachedScreenWidth.
     */
    var screenWidthMode: Int = ScreenWidthConfig.mode
    private var cachedScreenWidth: Int? = null
    /**
     * Built only when the mode is negative at construction time, because getScreenWidth
     * dereferences it with !! in that case.
     */
    private var screenWidthLazy: LazyValue<Int>? =
        if (screenWidthMode < 0) LazyFactory.create { DimenUtils5.getScreenWidth(activity) } else null
    var guideShown = false

    private val isUserGuideIntercepted: Boolean
        get() = getEditorHost()?.trackManager?.getBoolean("event_user_guide_intercepted", false) ?: false

    private val editModel: VideoPublishEditModel?
        get() = EditModelHolder.getInstance().getEditModel()

    /**
     * The observer on video_position_event is registered with this component, so it is removed
     * here as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearPositionObserver()
    }

    private fun tryShowGuide(): Boolean {
        // With no canvasApi this check is skipped; otherwise any index other than 0 stops the
        // guide.
        canvasApi?.let { if (it.getCurrentIndex() != 0) return false }
        val timelineView = trackApi.timelineView
        if (timelineView is FrameScroller) {
            val l = timelineView

            val host = getEditorHost()
            // Only a true result from isPanelOpen blocks the guide, and the check runs only when a
            // host exists.
            if (host != null && EpPanelUtils.isPanelOpen(host, epPanelApi) == true) return false
            if (!l.checkFirstTransitionVisibleInSafeArea(safeAreaHeight)) return false

            val isPlaying = getEditorHost()?.player?.isPlaying ?: false
            if (isPlaying) return false

            // Touch regions and the position observer are set up before positionGuide makes the
            // view visible.
            updateTouchRegions(l)
            observePositionEvent()
            val editModel = editModel
            if (editModel != null) {
                // The show event is reported only when both the edit model and the editor host
                // exist, with -1 passed for the id and pair arguments.
                getEditorHost()?.let { editorHost ->
                    val params = EditorLogger.buildBaseParams(-1L, editModel, editorHost, Pair(-1, -1))
                    params.appendParam("music_id", editModel.musicId)
                    params.appendParam("enter_from", editModel.enterFrom)
                    params.appendIntParam(1, "is_editor_pro")
                    EventReporter.onEventV3("add_transition_guide_show", params.map)
                }
            }
            // A null height here turns off the tablet offset in positionGuide.
            val frameScroller = l.getFrameScrollerFromXml()
            positionGuide(l, frameScroller?.height)
            // Writing through to Keva makes hasInitGuide return true for this repo from now on.
            isGuideInitialized = true
            // hideGuide may already have run from a state or position event; running it again just
            // sets GONE once more.
            DelayedTask.runDelayed(3000L) {
                hideGuide()
            }
            epStateApi?.getStateEvent()?.LIZ(this) {
                hideGuide()
            }
            return true
        }
        return false
    }

    private fun observePositionEvent() {
        // Any emission on this live data hides the guide while the observer is attached.
        getEditorHost()?.trackManager?.getLiveData("video_position_event")
            ?.observe(this) { hideGuide() }
    }

    private fun clearPositionObserver() {
        getEditorHost()?.trackManager?.getLiveData("video_position_event")
            ?.removeObservers(this)
    }

    override fun hideGuide() {
        val view: View = guideView
        // The old visibility is captured before it is set to GONE, so VisibilityAnimator gets both
        // the old and the new value.
        view.visibility.let {
            view.visibility = View.GONE
            VisibilityAnimator.onVisibilityChanged(it, View.GONE, view)
        }
        clearPositionObserver()
    }

    val apiSelf: GuideApi
        get() = apiComponent

    override fun shouldInterceptBack(): Boolean = false

    /**
     * Reads the Keva flag, so it stays true after any earlier successful tryShowGuide in this
     * repo.
     */
    override fun hasInitGuide() = isGuideInitialized

    override fun shouldIntercept(list: List<String>): Boolean = false

    // --- Private Helpers ---

    private fun getViewLocation(view: FrameScroller): Pair<Int, Int> {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return Pair(location[0], location[1])
    }

    private fun getContainerLocation(): Pair<Int, Int> {
        val location = IntArray(2)
        val view = container
        if (view != null) {
            view.getLocationInWindow(location)
            return Pair(location[0], location[1])
        }
        return Pair(0, 0)
    }

    /**
     * Example: with mode -1 the lazy width is returned; with mode 0 the first call measures, say
     * 1080, and later calls return 1080 from the cache.
     */
    private fun getScreenWidth(): Int {
        if (screenWidthMode < 0) {
            return screenWidthLazy!!.value
        }
        cachedScreenWidth?.let { return it }
        val width = DimenUtils5.getScreenWidth(activity)
        cachedScreenWidth = width
        return width
    }

    private fun updateTouchRegions(l: FrameScroller) {
        // Both rects span the full screen width and the vertical extent of their view in window
        // coordinates, e.g. a track at y=1500 with height 200 gives (0, 1500, width, 1700).
        val viewRect = Rect(0, getViewLocation(l).second, getScreenWidth(), getViewLocation(l).second + l.height)
        val containerRect = Rect(
            0, getContainerLocation().second, getScreenWidth(),
            getContainerLocation().second + (container?.height ?: 0)
        )
        // Touches on the track and on the video container pass through the overlay
        guideView.setOnTouchListener { _, event ->
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            // Returns true, consuming the touch, only outside both rects; inside either one the
            // event is left unconsumed.
            !viewRect.contains(x, y) && !containerRect.contains(x, y)
        }
    }

    fun positionGuide(l: FrameScroller, screenHeight: Int?) {
        val firstTransitionLocation = l.getFirstTransitionLocation()
        val view = guideView
        val transitionX = firstTransitionLocation.first
        val transitionY = firstTransitionLocation.second
        val viewTop = getViewLocation(l).second
        val viewBottom = getViewLocation(l).second + l.height
        val constraintSet = ConstraintSetBuilder()
        constraintSet.cloneFrom(view.contentLayout)
        // On tablets with a known height the offset is half that height minus smallSpacing and
        // half of horizontalPadding, e.g. 400 / 2 - 4 - 44 / 2 = 174.
        val drawHeight = if (DeviceUtils4.isTablet() && screenHeight != null) {
            screenHeight / 2 - view.smallSpacing - view.horizontalPadding / 2
        } else {
            0.dp.toPx()
        }
        // The vertical margin of the indicator is strokeWidth plus the transition y plus the
        // tablet offset.
        constraintSet.connect(R.id.zq9, 3, R.id.zq8, 3, view.strokeWidth + transitionY + drawHeight)
        // In RTL the margin is counted from the right edge, e.g. 1080 - 300 - 4 - 56 = 720 for
        // x=300, offset 4, padding 56; in LTR it is simply 4 + 300 = 304.
        constraintSet.connect(
            R.id.zq9, 6, R.id.zq8, 6,
            if (view.isRtlLazy.value) {
                ScreenUtils5.getScreenWidth() - transitionX - view.arrowOffset - view.horizontalPadding
            } else {
                view.arrowOffset + transitionX
            }
        )
        constraintSet.applyTo(view.contentLayout)
        // The highlight is a square with side horizontalPadding, shifted by smallSpacing from the
        // transition point and down by the tablet offset.
        val centerX = transitionX + view.smallSpacing
        val centerY = transitionY + view.smallSpacing + drawHeight
        view.highlightRect.set(centerX, centerY, centerX + view.horizontalPadding, view.horizontalPadding + centerY)
        // The mask covers the full width between the track's top and bottom.
        view.maskRect.set(0, viewTop, DimenUtils5.getScreenWidth(view.context), viewBottom)
        val previousVisibility = view.visibility
        view.visibility = View.VISIBLE
        VisibilityAnimator.onVisibilityChanged(previousVisibility, View.VISIBLE, view)
        view.invalidate()
        // One path moving from (1,1) to (1.5,1.5) drives scaleX and scaleY together, so the
        // indicator pulses between normal size and 1.5x.
        val path = Path().apply { moveTo(1.0f, 1.0f); lineTo(1.5f, 1.5f) }
        val animator = ObjectAnimator.ofFloat(view.indicatorView, "scaleX", "scaleY", path).apply {
            duration = 1000
            interpolator = TransitionInterpolator()
            // Repeats forever and reverses each time, so it grows for one second and shrinks for
            // the next.
            repeatCount = -1
            repeatMode = ValueAnimator.REVERSE
        }
        ViewUtils.startAnimator(animator)
    }

    /**
     * Each read and each write goes straight to Keva, with no copy kept in memory.
     */
    var isGuideInitialized: Boolean
        get() = keva.getBoolean("editor_pro_transition_guide_init", false)
        set(value) {
            keva.storeBoolean("editor_pro_transition_guide_init", value)
        }

    override fun shouldShowGuide(): Boolean {
        return tryShowGuide()
    }

    override fun shouldInterceptWithList(list: List<String>, editParams: EditParams?): Boolean {
        return tryShowGuide()
    }

    /**
     * Unlike the two list-based checks, which ignore their arguments, this one also needs a valid
     * track event.
     */
    override fun shouldInterceptPanel(trackEvent: TrackEvent4, list: List<String>): Boolean {
        if (!trackEvent.isValid) return false
        return tryShowGuide()
    }

    companion object {
        const val MAX_ATTEMPTS = 8
    }
}
