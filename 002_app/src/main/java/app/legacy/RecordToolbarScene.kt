/*
 * Builds an end-aligned vertical toolbar view for a scene and keeps it in step with the LiveEvents
 * and value holders passed to the constructor. onCreateView creates toolbarView. onActivityCreated
 * then registers observers that push enabled, visibility, fullscreen, fade and maximum-height
 * changes into that view, and several of those events re-resolve `component` through
 * notifyDataSetChanged. The component and the slot layout come from LazyFactory when sceneMode is
 * negative, and otherwise are built and cached on first getter access. Most host methods
 * dereference toolbarView with !!, so they must not run before onCreateView.
 */
package app.legacy

import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.als.LiveEvent
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import config.DmConfig
import kotlin.jvm.functions.Function0
import ui.ClickEvent
import ui.CollapsedState
import ui.ComponentFactory
import ui.ComponentHandler
import ui.ComponentKey
import app.ui.CoroutineJob
import app.ui.DimenUtils
import app.ui.DpConverter
import ui.ExpandedState
import app.ui.FadeHolder
import ui.FlagTriple
import ui.GestureHandler
import ui.InsetUtils
import ui.ItemKey
import ui.LayoutFeatureFlag
import ui.LazyFactory
import ui.LazyValue
import ui.PanelState
import app.ui.RtlUtils
import ui.SceneHelper
import app.ui.SlotLayout
import app.ui.SpeedController
import ui.TextGuideFlag
import ui.ToolbarCallback
import ui.ToolbarComponent
import ui.ToolbarEvent
import app.ui.ToolbarFixConfigs
import ui.ToolbarItem
import ui.ToolbarListener
import ui.ToolbarModeFlag
import ui.ToolbarPreloader
import app.ui.ToolbarSceneHost
import ui.ToolbarSetup
import app.ui.ToolbarSizes
import ui.ToolbarTouchHandler
import ui.ValueHolder
import ui.ViewUtils
import widget.ToolbarView
import java.util.ArrayList

class RecordToolbarScene(
    val dispatcher: SpeedController,
    val fullscreenEvent: LiveEvent<Boolean>,
    val videoContext: ShortVideoContext,
    val visibilityState: ValueHolder<Boolean>,
    val dualStateEvent: LiveEvent<Pair<Boolean, Boolean>>,
    val textGuideEvent: LiveEvent<Boolean>?,
    val stateChangeEvent: LiveEvent<Boolean>,
    val extraViews: MutableList<View>,
    val dataSetChangedEvent: LiveEvent<Unit>,
    val enabledState: ValueHolder<Boolean>?,
    val actionEvent: LiveEvent<FadeHolder>?,
    val selectionEvent: LiveEvent<Pair<PanelState, Boolean>>?,
    val tripleStateEvent: LiveEvent<FlagTriple<Boolean, Boolean, Boolean>>?,
    val dismissAction: Function0<Unit>,
    val defaultComponent: ComponentFactory
) : Scene(), ToolbarSceneHost {

    /**
     * Read once at construction, so the choice between the lazy path and the cached path stays
     * fixed for the life of the scene.
     */
    val sceneMode = ToolbarModeFlag.mode
    /**
     * Always false here, so onCreateView takes its padded branch and updateTopOffset never returns
     * early.
     */
    val isCompact: Boolean = false

    init {
        ToolbarSetup.setUp()
    }

    var slidePosition = Pair(0, 0)
    /**
     * Both offsets are subtracted from the usable height in computeMaxHeight, and updateTopOffset
     * replaces topOffset.
     */
    var topOffset = ToolbarSizes.iconSize
    var bottomOffset = ToolbarSizes.compactSize

    // Cached instances, used when sceneMode >= 0
    var cachedComponent: ToolbarComponent? = null
    var cachedStateHolder: SlotLayout? = null

    // Lazily created instances, used when sceneMode < 0
    val componentLazy: LazyValue? = if (sceneMode < 0) {
        // Registers defaultComponent under the same ComponentKey as the cached path in
        // `component`, so both modes produce an equally configured component.
        LazyFactory.create { ToolbarComponent(this, dispatcher, extraViews).also { it.handlers[ComponentKey(ToolbarEntry::class.java, ComponentHandler::class.java)] = defaultComponent } }
    } else null

    val stateHolderLazy: LazyValue? = if (sceneMode < 0) {
        LazyFactory.create { SlotLayout(null) }
    } else null

    /**
     * The !! relies on stateHolderLazy being non-null whenever sceneMode is negative, which holds
     * because both use the same sceneMode test.
     */
    val stateHolder: SlotLayout
        get() = if (sceneMode < 0) stateHolderLazy!!.value as SlotLayout else cachedStateHolder ?: SlotLayout(null).also { cachedStateHolder = it }

    /**
     * In the non-negative mode the first access builds the component, registers defaultComponent
     * and caches it, and later accesses return that same instance.
     */
    val component: ToolbarComponent
        get() = if (sceneMode < 0) componentLazy!!.value as ToolbarComponent else cachedComponent ?: ToolbarComponent(this, dispatcher, extraViews).also {
            it.handlers[ComponentKey(ToolbarEntry::class.java, ComponentHandler::class.java)] = defaultComponent
            cachedComponent = it
        }

    var isResumed = false
    var isFocused = false
    var toolbarView: ToolbarView? = null

    var guideJob: CoroutineJob? = null
    var sceneHelper: SceneHelper? = null

    override fun asScene(): Scene = this

    override fun getToolbarItem(position: Int): ToolbarItem {
        // Always throws, so hosts must reach items through getClickEvent and getItemView instead.
        throw IllegalStateException("Do not access RecordToolbarModel directly")
    }

    override fun getClickEvent(item: ItemKey<*>): ClickEvent {
        // Looks the item up by its key in the toolbar view, so it needs onCreateView to have run
        // first.
        return toolbarView!!.findClickEvent(item.key)
    }

    override fun getItemView(item: ItemKey<*>): View {
        return toolbarView!!.findItemView(item.key)
    }

    override fun addGestureHandler(customTrigger: Function0<Unit>, customTest: Function0<Boolean>) {
        // Each call builds a new detector and appends another handler, so repeated calls stack
        // handlers. touchHandlers must be an ArrayList at runtime for the cast to succeed.
        val gestureDetector = GestureDetector(sceneContext, GestureHandler(this))
        val touchHandler = ToolbarTouchHandler(this, customTest, gestureDetector, customTrigger)
        (toolbarView!!.touchHandlers as ArrayList<ToolbarTouchHandler>).add(touchHandler)
    }

    override fun updateTopOffset(offset: Int) {
        if (isCompact) return
        topOffset = offset
        // Updates only the top padding of the scene view
        RtlUtils.applyInsets(mView, null, offset, null, null, 29)
        // topOffset feeds computeMaxHeight, so the limit is recalculated straight after the
        // padding changes.
        toolbarView!!.setMaxHeight(computeMaxHeight())
    }

    override fun notifyDataSetChanged() {
        // Reads the getter only to force creation of the component, and the value is discarded.
        component
    }

    override fun reset() {

    }

    override fun onBackPressed(): Boolean {
        // The back press is consumed only while the toolbar is showing, otherwise false lets the
        // caller handle it.
        if (toolbarView!!.isShowing) {
            toolbarView!!.dismiss()
            return true
        }
        return false
    }

    override fun isGuideShowing(): Boolean {
        return toolbarView!!.isShowing
    }

    override fun addListener(listener: ToolbarListener) {
    }

    override fun release() {

    }

    override fun onPause() {
        super.onPause()
        // Both flags are cleared whenever the scene pauses.
        isResumed = false
        isFocused = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val maxSteps = ToolbarFixConfigs.getSlideFixTotalCnt()
        // -1 leaves the view's collapse slide count untouched.
        if (maxSteps != -1) {
            toolbarView!!.setMaxCollapseSlideFixTotalCnt(ToolbarFixConfigs.getSlideFixTotalCnt())
        }
        toolbarView!!.addCallback(ToolbarCallback(this))
        // Each data-set change forces the component to be created if it does not exist yet.
        dataSetChangedEvent.observe(this) {
            component
        }
        ToolbarPreloader.preload()
        if (enabledState != null) {
            // Only an exact true enables the view, so a null value disables it.
            enabledState.observe(this) { enabled ->
                toolbarView!!.isEnabled = enabled == true
            }
        }
        fullscreenEvent.observe(this, toolbarView!!::setFullscreen)
        // Both false and null give GONE, which removes the toolbar from layout rather than only
        // hiding it.
        visibilityState.observe(this) { visible ->
            toolbarView!!.visibility = if (visible == true) View.VISIBLE else View.GONE
        }
        if (actionEvent != null) {
            actionEvent.observe(this, toolbarView!!::setFadeHolder)
        }
        if (tripleStateEvent != null) {
            tripleStateEvent.observe(this) {
                notifyDataSetChanged()
            }
        }
        if (textGuideEvent != null) {
            // Only true turns the text guide on, and false or null are ignored here because
            // clearing it is left to dismissGuide.
            textGuideEvent.observe(this) { flags ->
                if (flags == true) toolbarView!!.setShowingTextGuideFlag(TextGuideFlag(true, false))
            }
        }
        if (selectionEvent != null) {
            selectionEvent.observe(this) {
                notifyDataSetChanged()
            }
        }
        // Any value other than true dismisses the guide in collapsed mode, and the observer stays
        // active from the CREATED state onward.
        stateChangeEvent.observeWithState(this, Lifecycle.State.CREATED) { shown ->
            if (shown != true) dismissGuide(false)
        }
        // The pair's content is ignored, and any emission only recalculates the maximum height.
        dualStateEvent.observe(this) {
            toolbarView!!.setMaxHeight(computeMaxHeight())
        }
    }

    fun dismissGuide(expand: Boolean) {
        // Calls LIZ(null) on the pending guideJob, if there is one, before the guide flag is
        // cleared.
        if (guideJob != null) guideJob?.LIZ(null)

        toolbarView!!.setShowingTextGuideFlag(TextGuideFlag(false, false))
        // Background reset and the GUIDE dispatch happen only while the toolbar is not showing.
        // expand picks ExpandedState, otherwise CollapsedState is sent.
        if (!toolbarView!!.isShowing) {
            toolbarView!!.setBackground(null)
            dispatcher.dispatch(ToolbarEvent.GUIDE, if (expand) ExpandedState else CollapsedState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        if (isCompact) {
            toolbarView = ToolbarView(requireSceneContext())
            toolbarView!!.minimumWidth = DimenUtils.toPx(DpConverter.toDp(150))
            toolbarView!!.orientation = LinearLayout.VERTICAL
            val topMargin = InsetUtils.getTopInset(ViewUtils.getWindowInsets(toolbarView!!.context))
            val screenWidth = ScreenUtils.getScreenWidth(toolbarView!!.context)
            // -2 is WRAP_CONTENT for the width, while the height is set to the screen width rather
            // than to a height value.
            val lp = FrameLayout.LayoutParams(-2, screenWidth)
            lp.gravity = Gravity.END
            lp.topMargin = topMargin
            ViewUtils.applyParams(toolbarView!!, lp)
            toolbarView!!.gravity = Gravity.CENTER_VERTICAL
            return toolbarView!!
        } else {
            // Default branch: a full-height, end-aligned column whose bottom padding reserves
            // 210dp.
            toolbarView = ToolbarView(requireSceneContext())
            toolbarView!!.minimumWidth = DimenUtils.toPx(DpConverter.toDp(150))
            // Sets the top and bottom padding only
            RtlUtils.applyInsets(toolbarView, null, computeTopInset(), null, DimenUtils.toPx(DpConverter.toDp(210)), 21)
            toolbarView!!.orientation = LinearLayout.VERTICAL
            val lp = FrameLayout.LayoutParams(-2, -1)
            lp.gravity = Gravity.END
            ViewUtils.applyParams(toolbarView!!, lp)
            return toolbarView!!
        }
    }

    /**
     * Example: a full height of 2400, a nav bar of 100, topOffset 200 and bottomOffset 150 give
     * 2400 − 100 − 200 − 150 = 1950.
     */
    fun computeMaxHeight(): Int {
        val context = requireSceneContext()
        val screenHeight = ScreenUtils.getFullScreenHeight(context)
        val navBarHeight = ScreenUtils.getNavigationBarHeight(context)
        return screenHeight - navBarHeight - topOffset - bottomOffset
    }

    fun computeTopInset(): Int {
        val config = DmConfig.layoutConfig
        val context = requireSceneContext()

        // The configured layout is used only when the feature is supported and both the config and
        // sceneContext are non-null. The status bar is added only if the config asks for it.
        if (LayoutFeatureFlag.isSupported() && config != null && sceneContext != null) {
            val layoutParams = config.getLayoutParams(context)
            val baseInset = DimenUtils.toPx(DpConverter.toDp(12))
            val statusBarHeight = if (config.isStatusBarAware) ScreenUtils.getStatusBarHeight(context) else 0
            // Example: a 12dp base of 36px, a topMargin of 20 and a status bar of 60 give 116.
            return baseInset + layoutParams.topMargin + statusBarHeight
        } else {
            // Fallback: the icon size plus the status bar height, whatever layout config exists.
            return ToolbarSizes.iconSize + ScreenUtils.getStatusBarHeight(context)
        }
    }

    companion object {
        @JvmStatic
        fun adjustSlideY(offset: Int, scene: RecordToolbarScene, rect: Rect): Int {
            // Moves the offset into the slide region's scrolled coordinates. For example, offset
            // 40, rect.top 100 and slideRegionScrollY 30 give 110.
            return offset + rect.top - scene.toolbarView!!.slideRegionScrollY
        }
    }
}
