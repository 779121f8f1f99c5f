/*
 * Shows a teleprompter-style panel whose body is either a script in a ScrollView or lyric lines in
 * a RecyclerView, rebuilt by render() from the state store's content, style and panel slices.
 * onActivityCreated wires click, back-press, touch and scroll listeners plus state observers, then
 * renders once; onDestroyView removes pending runnables and listeners and tears down the gesture
 * helper. render picks the script or lyrics branch and compares old and new adapter items to
 * choose between a full refresh and per-item notifications. Touch handling marks a drag once it
 * passes the touch slop, and delayed runnables clear that drag state after release or idle
 * scrolling. View accessors resolve through requireView, so they work only while the fragment's
 * view exists.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.als.LiveEvent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import clickguard.ClickGuardWrapper

import app.click.TrackedClickListener

import java.util.Objects

import online.lihon.tiktok.R

/**
 * The content view provider, live values and drag controller come from the caller: scroll events
 * equal to 0 trigger notifyScrollEnd, progress offsets in dp scroll the script, and the optional
 * index scrolls the lyric list.
 */
class LyricsPanelFragment(
    contentViewProvider: ContentViewProvider,
    val helper: PanelDragController,
    scrollLiveEvent: IntLiveEvent,
    progressHolder: MutableValueHolder<Float>,
    val indexLive: ValueHolder3<Int>?
) : BaseFragment2<TeleprompterState, TeleprompterActions>() {

    /**
     * A negative mode selects the Lazy holders below (touchSlopHolder, topView, textHelperLazy);
     * otherwise those are null and the accessors build and cache objects in the nullable fields
     * instead, so the !! accessors are only reached when their Lazy exists.
     */
    val viewCacheMode = FeatureFlags52.cacheMode
    val contentView: () -> View = contentViewProvider
    val scrollEvent: LiveEvent<Int> = scrollLiveEvent
    val progressLive: ValueHolder3<Float> = progressHolder

    /**
     * Each view is looked up on first access, which needs the fragment's view to exist.
     */
    val containerInfoLazy = lazy { requireView().findViewById<PanelContainerView>(R.id.bx0) }
    val captionViewLazy = lazy { requireView().findViewById<TuxTextView>(R.id.e4k) }
    val scrollViewLazy = lazy { requireView().findViewById<ScrollView>(R.id.e4i) }
    val recyclerViewLazy = lazy { requireView().findViewById<RecyclerView>(R.id.e4m) }
    val panelViewLazy = lazy { requireView().findViewById<View>(R.id.btk) }
    val firstButtonLazy = lazy { requireView().findViewById<View>(R.id.e4l) }
    val closeButtonLazy = lazy { requireView().findViewById<View>(R.id.e4h) }
    val iconViewLazy = lazy { requireView().findViewById<TuxIconView>(R.id.e4j) }
    val bottomButton = lazy { requireView().findViewById<View>(R.id.e2n) }
    val contextViewLazy = lazy { requireView().findViewById<View>(R.id.e2m) }
    var panelHolder: TeleprompterStatusHolder? = null
    var textHelper: ScriptTextController? = null
    var gestureHelper: PanelGestureHelper? = null
    /**
     * Holds the icon resource last applied so render only calls setIconRes on a change; 0 means
     * none yet, and onActivityCreated resets it so the first render always applies one.
     */
    var lastIconRes = 0
    var touchSlopCache: Int? = null
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used to measure drag distance against the
     * touch slop.
     */
    var downX = 0f
    var downY = 0f
    var hasMoved = false
    var touchingScroll = false
    /**
     * scrollShown stays true from a script drag until hideScrollRunnable runs; recyclerShown
     * likewise for a lyrics drag, cleared by hideRecyclerRunnable or cancelHide.
     */
    var scrollShown = false
    var touchingRecycler = false
    var recyclerShown = false
    var lastEntry: ScrollHint = ScrollHint.INITIAL
    /**
     * -1 means no remembered list position, so the next scrollToIndex call always scrolls.
     */
    var lastScrollIndex = -1
    /**
     * Compared against the style font size in render; a change resets lastScrollIndex.
     */
    var lastSourceIndex = -1

    val touchSlopHolder: Lazy<Int>? = if (viewCacheMode < 0) lazy { ViewConfiguration.get(requireSceneContext()).scaledTouchSlop } else null

    val adapter = lazy { LyricsAdapter() }
    val topView: Lazy<TeleprompterStatusHolder>? = if (viewCacheMode < 0) lazy { TeleprompterStatusHolder(panelView()) } else null
    val textHelperLazy: Lazy<ScriptTextController>? = if (viewCacheMode < 0) lazy { ScriptTextController(captionView(), scrollView()) } else null


    /**
     * Closes the panel only when not recording; the caption, first button, icon and back press
     * route here, while the close button calls onClose without this check.
     */
    fun notifyDismissed() { if (!stateStore().state.panel.isRecording) { actions().onClose.invoke() } }

    /**
     * Renders the current state: the icon and button states, then either the script branch or the
     * lyrics branch, falling back to the status holder when there is nothing to list.
     */
    fun render() {
        val state = stateStore().state
        val isScript = state.content.mode == ContentMode.SCRIPT
        val iconRes = if (isScript) R.raw.icon_control else R.raw.icon_text_latin_thin
        if (lastIconRes != iconRes) {
            iconView().setIconRes(iconRes)
            lastIconRes = iconRes
        }
        val hide = state.panel.isRecording
        val hasContent = hasLyricText()
        // 8 is View.GONE and 0 is View.VISIBLE, so both buttons are hidden and disabled while
        // recording.
        val vis = if (hide) 8 else 0
        val buttons = listOf(firstButtonLazy.value, bottomButton.value)
        for (button in buttons) {
            ViewCallHooks.setVisibility(vis, button)
            button.isEnabled = !hide
            button.isClickable = !hide
        }
        // The icon is active only when not recording and the content has non-blank text; for
        // example, a script of only spaces leaves it at alpha 0.4 and not clickable.
        val enableControl = !hide && hasContent
        ViewCallHooks.setIconVisibility(iconView(), vis)
        iconView().isEnabled = enableControl
        iconView().isClickable = enableControl
        ViewCallHooks.setAlpha(iconView(), if (enableControl) 1.0f else 0.4f)
        // Script mode hides the lyric list and clears recycler drag state before showing the text.
        if (isScript) {
            cancelHide()
            lastScrollIndex = -1
            ViewCallHooks.setRecyclerVisibility(recyclerView(), 8)
            // A blank script hides the scroll view and shows the status holder bound to
            // EmptyLyrics instead.
            if (state.content.script.text.isBlank()) {
                ViewCallHooks.setScrollViewVisibility(scrollView(), 8)
                panelHolder().bindState(EmptyLyrics)
            } else {
                ViewCallHooks.setScrollViewVisibility(scrollView(), 0)
                val holder = panelHolder()
                // The status holder is cleared and hidden so only the script text is shown.
                holder.clear()
                ViewCallHooks.setVisibility(8, holder.rootView)
                val textHelperValue = textHelper()
                val segment = state.content.script
                var fontSize = state.style.fontSize
                val hasText = segment.text.length > 0
                // Font settings are reapplied only when the size or the empty/non-empty flag
                // differs from what the controller last stored.
                if (textHelperValue.fontSize != fontSize || textHelperValue.hasText != hasText) {
                    textHelperValue.fontSize = fontSize
                    textHelperValue.hasText = hasText
                    if (!hasText) {
                        fontSize = 20
                    }
                    textHelperValue.textView.setTuxFont(23)
                    textHelperValue.textView.LJJJJL(fontSize)
                    FontSizeAdjuster.apply(fontSize, textHelperValue.textView)
                }
                // Text and color are reset only when the text changed; empty text shows a string
                // resource instead, and a null theme color keeps the current text color.
                if (textHelperValue.text != segment.text) {
                    val text = segment.text
                    textHelperValue.text = text
                    textHelperValue.textView.text = if (text.length == 0) textHelperValue.textView.context.getString(2131828624) else text
                    val textView = textHelperValue.textView
                    val color = ThemeColors.resolveColor(R.attr.a00, textView.context)
                    textView.setTextColor(color ?: textHelperValue.textView.currentTextColor)
                }
                // While the user is not dragging the script, the generation is incremented and the
                // new value is passed to updateHint together with lastEntry.
                if (!scrollShown) {
                    val textHelperValue2 = textHelper()
                    val entry = lastEntry
                    textHelperValue2.generation++
                    textHelperValue2.updateHint(entry, textHelperValue2.generation, true)
                }
            }
            return
        }

        // Lyrics mode: manual is non-null only when the lyrics source is LyricsData, and hasLyrics
        // also needs at least one non-blank line.
        ViewCallHooks.setScrollViewVisibility(scrollView(), 8)
        val source = state.content.lyrics
        val manual = source as? LyricsData
        val hasLyrics = manual?.lines?.any { !it.text.isBlank() } == true
        ViewCallHooks.setRecyclerVisibility(recyclerView(), if (hasLyrics) 0 else 8)
        if (manual != null && hasLyrics) {
            val holder = panelHolder()
            holder.clear()
            ViewCallHooks.setVisibility(8, holder.rootView)
            // A change in this value forgets the last scrolled index so the next scroll is not
            // skipped as a repeat.
            val sourceIndex = state.style.fontSize
            if (lastSourceIndex != sourceIndex) {
                lastSourceIndex = sourceIndex
                lastScrollIndex = -1
            }
            val adapterValue = adapter.value
            val style = state.style
            val focused = style.showSpacer
            val textSize = style.fontSize
            // When neither recording nor playing, every line is built as fully shown.
            val closed = state.panel.let { !it.isRecording && !it.isPlaying }
            val oldItems = adapterValue.items
            val textSizeChanged = adapterValue.textSize != textSize
            adapterValue.textSize = textSize
            val newItems = when (manual) {
                EmptyLyrics, PendingLyrics, UnavailableLyrics -> emptyList()
                else -> {
                    // Only lines that are not blank are listed; they keep their original indices.
                    val allLyrics = manual.lines.withIndex().filter { !it.value.text.isBlank() }
                    val previewIndex = allLyrics.lastOrNull { it.index <= manual.position.lineIndex }?.index
                    buildList {
                        // The spacer, when enabled, takes adapter position 0, so line items sit
                        // one position later.
                        if (focused && allLyrics.isNotEmpty()) {
                            add(LyricsSpacerItem)
                        }
                        allLyrics.forEach { (index, item) ->
                            val isCurrentLine = previewIndex != null && index == previewIndex
                            val text = item.text
                            // Progress per line: full length when closed, the playback char index
                            // on the current line, else 0; while playing, current line "hello" at
                            // charIndex 2 gets 2 and others get 0.
                            val currentCharIndex = when {
                                closed -> text.length
                                isCurrentLine -> manual.position.charIndex
                                else -> 0
                            }
                            add(LyricsLineItem(index, currentCharIndex, text, isCurrentLine, closed))
                        }
                    }
                }
            }
            // Items are replaced before any notification so the adapter reads the new list when it
            // rebinds.
            adapterValue.items = newItems
            // Same item kinds with the same indices and texts in every position.
            val sameStructure = oldItems.size == newItems.size && oldItems.indices.all { index ->
                val oldItem = ListProtector.get(oldItems, index) as LyricsItem
                val newItem = ListProtector.get(newItems, index) as LyricsItem
                when {
                    oldItem is LyricsSpacerItem && newItem is LyricsSpacerItem -> true
                    oldItem is LyricsLineItem && newItem is LyricsLineItem -> oldItem.index == newItem.index && oldItem.text == newItem.text
                    else -> false
                }
            }
            // Same structure with a new text size needs every row rebound; when the recycler is
            // mid-layout the refresh is posted, since RecyclerView rejects change notifications
            // during layout.
            if (sameStructure) {
                if (textSizeChanged) {
                    val attached = adapterValue.attachedRecyclerView
                    if (attached != null && attached.isComputingLayout) {
                        HandlerHook.viewPost(attached) { adapterValue.notifyDataSetChanged() }
                    } else {
                        adapterValue.notifyDataSetChanged()
                    }
                } else {
                    // Otherwise only positions whose items differ are notified, for example a line
                    // whose char index advanced.
                    val contentChangedIndices = oldItems.indices.filter { ListProtector.get(oldItems, it) != ListProtector.get(newItems, it) }
                    if (contentChangedIndices.isNotEmpty()) {
                        adapterValue.dispatchUpdate { contentChangedIndices.forEach { index -> adapterValue.notifyItemChanged(index) } }
                    }
                }
            } else {
                // A structural change, such as added or removed lines or a toggled spacer,
                // refreshes the whole list.
                adapterValue.dispatchUpdate { adapterValue.notifyDataSetChanged() }
            }
            // Recording or playing keeps the current line in view without forcing; when stopped
            // the remembered index is forgotten so a later start scrolls again.
            if (state.panel.isRecording) {
                scrollToIndex(adapter.value.currentLineIndex(), false)
            } else {
                cancelHide()
                if (state.panel.isPlaying) {
                    scrollToIndex(adapter.value.currentLineIndex(), false)
                } else {
                    lastScrollIndex = -1
                }
            }
            return
        }

        // No listable lines: the status holder shows the raw source, or EmptyLyrics when the
        // source is LyricsData whose lines are all blank.
        cancelHide()
        lastScrollIndex = -1
        panelHolder().bindState(if (manual != null) EmptyLyrics else source)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lastIconRes = 0
        // The context view is rotated 90 degrees only when shouldRotate allows it.
        if (FeatureFlags52Helper.shouldRotate(contextViewLazy.value.context)) {
            ViewCallHooks.setRotation(contextViewLazy.value, 90.0f)
        }
        val container: View = containerInfo()
        // The container gets a listener that does nothing, which still makes it clickable so taps
        // land on it, optionally wrapped by the click guard and click tracking.
        val clickListener = View.OnClickListener { }
        val guardedListener: View.OnClickListener = if (ClickGuardSwitch.enabled) ClickGuardWrapper(clickListener) else clickListener
        val trackedListener = TrackedClickListener(guardedListener)
        if (ClickTrackingSettings.current.isOffline()) {
            ListenerInjector.instance.injectViewListener(container)
        }
        container.setOnClickListener(trackedListener)
        ViewCallHooks.setTextViewClickListener(captionView(), View.OnClickListener { notifyDismissed() })
        ViewCallHooks.setClickListener(View.OnClickListener { notifyDismissed() }, firstButtonLazy.value)
        ViewCallHooks.setIconClickListener(iconView(), View.OnClickListener { notifyDismissed() })
        ViewCallHooks.setClickListener(View.OnClickListener { actions().onClose.invoke() }, closeButtonLazy.value)
        // Back press is routed through notifyDismissed and the lambda returns true.
        NavigationSceneFinder.find(this).addBackPressedListener(this) {
            notifyDismissed()
            true
        }
        // Observers run only while at least STARTED; entering recording forces a scroll even if
        // the index did not change.
        observeSelected(stateStore(), TeleprompterState::panel, Lifecycle.State.STARTED) { panel ->
            if (panel.isRecording) scrollToIndex(adapter.value.currentLineIndex(), true)
        }
        // Any content or style change re-renders the whole panel.
        observeSelected(stateStore(), TeleprompterState::content, Lifecycle.State.STARTED) {
            render()
        }
        observeSelected(stateStore(), TeleprompterState::style, Lifecycle.State.STARTED) {
            render()
        }
        val recyclerView = recyclerView()
        recyclerView.layoutManager = LinearLayoutManager(requireSceneContext())
        recyclerView.adapter = adapter.value
        recyclerView.addItemDecoration(LyricsItemDecoration())
        recyclerView.addOnScrollListener(scrollListener)
        // Both touch listeners return false so the views still scroll normally after handleTouch
        // records the gesture.
        recyclerView.setOnTouchListener { view, event ->
            handleTouch(event, view)
            false
        }
        // An event value of 0 reports the script scroll position through notifyScrollEnd.
        scrollEvent.LIZ(this) { if (it == 0) notifyScrollEnd(false) }
        scrollView().setOnTouchListener { view, event ->
            handleTouch(event, view)
            false
        }
        ViewCallHooks.addGlobalLayoutListener(scrollView().viewTreeObserver, layoutListener)
        ViewCallHooks.setClickListener(View.OnClickListener { }, panelView())
        // A true script scroll state also reports the current script scroll position.
        actions().scriptScrollState.observe(this) { if (it) notifyScrollEnd(false) }
        // Offsets arrive in dp and are scaled by density, e.g. 10 dp at density 3 scrolls to 30
        // px; they are ignored while the finger is on the script so the drag wins.
        progressLive.observe(this) { offset ->
            if (!touchingScroll) {
                scrollView().scrollTo(0, (offset * scrollView().resources.displayMetrics.density).toInt())
            }
        }
        // The gesture helper handles panel dragging, with the bottom button accepting both
        // directions; onDestroyView undoes its listeners.
        gestureHelper = PanelGestureHelper(
            requireView() as ViewGroup,
            containerInfo(),
            contentView,
            LyricsTouchDelegate(this),
            PanelTouchCallback(this),
            mapOf(bottomButton.value to TouchDirection.BOTH),
            stateStore().state.panel.layout,
            helper,
            { stateStore().state.panel.layout },
            actions().onPanelAdjustmentStarted,
            actions().onPanelAdjustmentFinished
        )
        indexLive?.observe(this) { index -> scrollToIndex(index, false) }
        // Renders once so the panel reflects state before any observer fires.
        render()
    }

    /**
     * The layout is inflated without attaching it to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        ViewCallHooks.inflate(inflater, R.layout.eyb, container, false) as ViewGroup

    /**
     * Pending hide runnables are removed first so they cannot run after the views are gone; the
     * observer is checked because removing from a dead ViewTreeObserver throws
     * IllegalStateException.
     */
    override fun onDestroyView() {
        HandlerHook.viewRemoveCallbacks(scrollView(), hideScrollRunnable)
        HandlerHook.viewRemoveCallbacks(recyclerView(), hideRecyclerRunnable)
        val scrollViewTreeObserver = scrollView().viewTreeObserver
        if (scrollViewTreeObserver.isAlive) {
            ViewCallHooks.removeGlobalLayoutListener(scrollView().viewTreeObserver, layoutListener)
        }
        recyclerView().setOnTouchListener(null)
        recyclerView().removeOnScrollListener(scrollListener)
        scrollView().setOnTouchListener(null)
        touchingScroll = false
        scrollShown = false
        touchingRecycler = false
        recyclerShown = false
        // Incrementing the generation makes it differ from any value passed to updateHint earlier.
        textHelper().generation++
        val helperValue = gestureHelper
        if (helperValue != null) {
            helperValue.cancelAnimations()
            helperValue.panelRoot.removeOnLayoutChangeListener(helperValue.rootLayoutListener)
            val trackedView = helperValue.trackedView
            trackedView?.removeOnLayoutChangeListener(helperValue.trackedLayoutListener)
            helperValue.trackedView = null
            helperValue.containerView.setGestureDelegate(null)
            for (touchView in helperValue.touchViews.keys) {
                touchView.setOnTouchListener(null)
            }
        }
        gestureHelper = null
        panelHolder().clear()
        super.onDestroyView()
    }

    // Reads the current layout values; the results are not used.
    fun dumpLayoutState() {
        // A throwing content view provider yields null, and the view reads below are skipped.
        val view = runCatching { contentView() }.getOrNull()
        Objects.toString(stateStore().state.panel.layout)
        containerInfo().x
        containerInfo().y
        containerInfo().width
        containerInfo().height
        System.identityHashCode(requireView())
        if (view != null) {
            System.identityHashCode(view)
            view.isAttachedToWindow
            view.width
            view.height
            view.scaleX
            view.scaleY
            view.translationX
            view.translationY
        }
    }

    override fun onResume() {
        super.onResume()
        dumpLayoutState()
    }

    override fun onPause() {
        dumpLayoutState()
        super.onPause()
    }

    fun containerInfo(): PanelContainerView = containerInfoLazy.value

    /**
     * In the non-negative mode the holder is created once from the panel view and cached in
     * panelHolder; textHelper does the same for the controller.
     */
    fun panelHolder(): TeleprompterStatusHolder = if (viewCacheMode < 0) topView!!.value else panelHolder ?: TeleprompterStatusHolder(panelView()).also { panelHolder = it }

    fun textHelper(): ScriptTextController = if (viewCacheMode < 0) textHelperLazy!!.value else textHelper ?: ScriptTextController(captionView(), scrollView()).also { textHelper = it }

    fun captionView(): TuxTextView = captionViewLazy.value

    fun scrollView(): ScrollView = scrollViewLazy.value

    fun recyclerView(): RecyclerView = recyclerViewLazy.value

    fun panelView(): View = panelViewLazy.value

    fun iconView(): TuxIconView = iconViewLazy.value

    /**
     * True when the active mode has non-blank text: the script, or a LyricsData with at least one
     * non-blank line.
     */
    fun hasLyricText(): Boolean {
        val content = stateStore().state.content
        return when (content.mode) {
            ContentMode.SCRIPT -> !content.script.text.isBlank()
            ContentMode.LYRICS -> {
                val source = content.lyrics
                source is LyricsData && source.lines?.any { !it.text.isBlank() } == true
            }
        }
    }

    /**
     * Scrolls the list so the item at index sits at the top; -1 is ignored and an unforced repeat
     * of lastScrollIndex returns early, e.g. index 4 after 4 without force does nothing, with
     * force re-scrolls.
     */
    fun scrollToIndex(index: Int, force: Boolean) {
        if (index == -1 || !force && index == lastScrollIndex) return
        if (index != lastScrollIndex) cancelHide()
        lastScrollIndex = index
        // Stops any fling first, then posts the jump so it runs after the current layout pass.
        recyclerView().stopScroll()
        HandlerHook.viewPost(recyclerView()) {
            (recyclerView().layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
        }
    }

    /**
     * Drops a pending recycler hide and clears recycler drag state without re-rendering.
     */
    fun cancelHide() {
        HandlerHook.viewRemoveCallbacks(recyclerView(), hideRecyclerRunnable)
        touchingRecycler = false
        recyclerShown = false
    }

    /**
     * Reports the script scroll offset in dp, e.g. scrollY 300 at density 2 gives 150, after
     * incrementing the generation and passing it to updateHint.
     */
    fun notifyScrollEnd(manual: Boolean) {
        val textHelperValue = textHelper()
        textHelperValue.generation++
        textHelperValue.updateHint(null, textHelperValue.generation, false)
        actions().onScriptScrolled.invoke(scrollView().scrollY / scrollView().resources.displayMetrics.density, manual)
    }

    /**
     * Tracks one gesture from ACTION_DOWN to ACTION_UP or ACTION_CANCEL on either the script view
     * or the lyric list.
     */
    fun handleTouch(event: MotionEvent, view: View) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                hasMoved = false
                touchingScroll = view == scrollView()
                touchingRecycler = view == recyclerView()
                // A new touch cancels any pending hide for the view being touched.
                if (touchingScroll && scrollShown) {
                    HandlerHook.viewRemoveCallbacks(scrollView(), hideScrollRunnable)
                }
                if (touchingRecycler && recyclerShown) {
                    HandlerHook.viewRemoveCallbacks(recyclerView(), hideRecyclerRunnable)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.rawX - downX
                val deltaY = event.rawY - downY
                // Squared distances avoid a square root: with slop 8 the threshold is 64, so dx 5
                // and dy 6 (61) is not yet a drag; only the first crossing per gesture acts.
                if (!hasMoved && deltaX * deltaX + deltaY * deltaY >= getTouchSlop() * getTouchSlop()) {
                    hasMoved = true
                    val state = stateStore().state
                    when {
                        // A script drag counts only in script mode with non-empty text; the first
                        // one increments the generation and the position is reported.
                        view == scrollView() && state.content.let { it.mode == ContentMode.SCRIPT && it.script.text.length > 0 } -> {
                            touchingScroll = true
                            if (!scrollShown) {
                                scrollShown = true
                                textHelper().generation++
                            }
                            HandlerHook.viewRemoveCallbacks(scrollView(), hideScrollRunnable)
                            notifyScrollEnd(false)
                        }
                        // A lyrics drag counts only while recording with LyricsData content.
                        isLyricsArea(view) -> {
                            touchingRecycler = true
                            recyclerShown = true
                            HandlerHook.viewRemoveCallbacks(recyclerView(), hideRecyclerRunnable)
                        }
                        else -> Unit
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (hasMoved) {
                    // Touch-finished is reported only when the gesture became a drag.
                    actions().onTouchFinished.invoke(stateStore().state.panel.isRecording)
                }
                touchingScroll = false
                touchingRecycler = false
                // Releasing a script drag reports the position and schedules the hide 100 ms
                // later.
                if (view == scrollView() && scrollShown) {
                    notifyScrollEnd(false)
                    HandlerHook.viewRemoveCallbacks(scrollView(), hideScrollRunnable)
                    HandlerHook.viewPostDelay(scrollView(), hideScrollRunnable, 100L)
                }
                // The lyric list schedules its 3000 ms hide here only when already idle; a
                // still-moving list schedules it from scrollListener once it stops.
                if (view == recyclerView() && recyclerShown && recyclerView().scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    HandlerHook.viewRemoveCallbacks(recyclerView(), hideRecyclerRunnable)
                    HandlerHook.viewPostDelay(recyclerView(), hideRecyclerRunnable, 3000L)
                }
                hasMoved = false
            }
        }
    }

    /**
     * True only for the lyric list while recording with LyricsData lyrics.
     */
    fun isLyricsArea(view: View): Boolean {
        val state = stateStore().state
        return view == recyclerView() && state.panel.isRecording && state.content.let { it.mode == ContentMode.LYRICS && it.lyrics is LyricsData }
    }

    /**
     * Reads the scaled touch slop from the scene context once and keeps it, either in
     * touchSlopHolder or in touchSlopCache.
     */
    fun getTouchSlop(): Int = if (viewCacheMode < 0) touchSlopHolder!!.value else touchSlopCache ?: ViewConfiguration.get(requireSceneContext()).scaledTouchSlop.also { touchSlopCache = it }

    /**
     * Ends script drag state and passes a new generation to updateHint; does nothing if the state
     * was already cleared.
     */
    val hideScrollRunnable = Runnable {
        if (scrollShown) {
            scrollShown = false
            textHelper().generation++
            textHelper().updateHint(null, textHelper().generation, true)
        }
    }

    /**
     * Ends lyrics drag state and re-renders so the list returns to following the current line.
     */
    val hideRecyclerRunnable = Runnable {
        if (recyclerShown) {
            recyclerShown = false
            render()
        }
    }

    /**
     * While the script is being dragged, any layout pass reports the scroll position again.
     */
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (scrollShown) notifyScrollEnd(false)
    }

    /**
     * When the list settles after a drag with the finger lifted, the hide is rescheduled 3000 ms
     * later.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerShown && !touchingRecycler) {
                HandlerHook.viewRemoveCallbacks(recyclerView, hideRecyclerRunnable)
                HandlerHook.viewPostDelay(recyclerView, hideRecyclerRunnable, 3000L)
            }
        }
    }
}
