/*
 * Hosts a horizontal staggered grid of prompts and tracks which prompt rows are on screen. Holders
 * and the adapter reach its flows through a PromptEventSourceImpl that wraps this view. bind
 * installs the adapter, spacing, layout manager and scroll listener, then collects attach events
 * into attachedItems and redraws the list whenever promptsStateFlow emits a new list. The three
 * event flows are created on first access, through lazy delegates when the mode is negative and
 * through the cached fields otherwise.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.PromptsScrollListener
import online.lihon.tiktok.R

class PromptsListView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Filled on first access when the mode is not negative; they stay null otherwise.
     */
    private var cachedPromptsListVisibleState: MutableStateFlow<Boolean>? = null
    private var cachedClickEvent: MutableSharedFlow<Pair<AttachmentContent, Int>>? = null
    private var cachedItemAttachEvent: MutableSharedFlow<Triple<AttachmentContent, Int, Boolean>>? = null
    var scrollState: Int = 0
    private val mode = FeatureFlags.ENABLE_LAZY_FEATURE_FLAG

    // With a negative mode the flows come from lazy delegates, otherwise from fields filled on first access
    private val lazyClickEvent = if (mode < 0) lazy {
        MutableSharedFlow<Pair<AttachmentContent, Int>>()
    } else null
    private val lazyItemAttachEvent = if (mode < 0) lazy {
        MutableSharedFlow<Triple<AttachmentContent, Int, Boolean>>()
    } else null

    @AttrRes
    var itemBackGroundColorRes: Int = R.attr.zy

    private val lazyPromptsListVisibleState = if (mode < 0) lazy {
        MutableStateFlow(false)
    } else null

    val itemSpacing = PromptSpacing(PixelUtils.toPx(DpUtils.dp(4)))

    private val uiCoreService: PromptEventSource by lazy { PromptEventSourceImpl(this) }

    val promptsStateFlow = MutableStateFlow<List<PromptModel>>(emptyList())

    var prompts: List<PromptModel> by StateFlowDelegate(promptsStateFlow)

    val promptListView: RecyclerView by lazy { RecyclerView(context) }

    /**
     * Kept in the order rows were attached; filled by the collector started in bind.
     */
    val attachedItems: MutableSet<AttachedItem> = LinkedHashSet()

    // Signals that the set of attached items has changed
    val stateChangeSignal = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Returns a copy, so later changes to attachedItems do not affect it.
     */
    val attachedItemList: List<AttachedItem>
        get() = attachedItems.toList()

    val listLayoutManager: RecyclerView.LayoutManager?
        get() = promptListView.layoutManager

    /**
     * Falls back to 2 when there is no layout manager or it is not a staggered grid.
     */
    val spanCount: Int
        get() = promptListView.layoutManager?.let {
            if (it is StaggeredGridLayoutManager) {
                it.spanCount
            } else {
                2
            }
        } ?: 2

    private val _promptsListVisibleState: MutableStateFlow<Boolean>
        get() {
            // The lazy delegates are created exactly when the mode is negative, so the !! in these
            // three getters never sees null.
            if (mode < 0) {
                return lazyPromptsListVisibleState!!.value
            }
            var state = cachedPromptsListVisibleState
            if (state == null) {
                state = MutableStateFlow(false)
                cachedPromptsListVisibleState = state
            }
            return state
        }

    val _clickEvent: MutableSharedFlow<Pair<AttachmentContent, Int>>
        get() {
            if (mode < 0) {
                return lazyClickEvent!!.value
            }
            var event = cachedClickEvent
            if (event == null) {
                event = MutableSharedFlow()
                cachedClickEvent = event
            }
            return event
        }

    val _itemAttachEvent: MutableSharedFlow<Triple<AttachmentContent, Int, Boolean>>
        get() {
            if (mode < 0) {
                return lazyItemAttachEvent!!.value
            }
            var event = cachedItemAttachEvent
            if (event == null) {
                event = MutableSharedFlow()
                cachedItemAttachEvent = event
            }
            return event
        }

    fun bind(parentLifecycle: Lifecycle) {
        promptListView.adapter = PromptAdapter(parentLifecycle, prompts, uiCoreService)
        promptListView.addItemDecoration(PromptSpacingDecoration(this, promptListView))
        // On first bind no layout manager is set yet, so this creates the horizontal grid with two
        // spans.
        updateSpanCount(2)

        addView(promptListView)
        promptListView.addOnScrollListener(PromptsScrollListener(this, 10))
        // Starts from an empty set so that rows recorded under an earlier binding are not counted.
        attachedItems.clear()
        // An attach event adds the content with its index; a detach event carries -1, so removal
        // matches on content alone and drops every entry with that content.
        _itemAttachEvent.onEach { (content, index, attached) ->
            if (attached) {
                attachedItems += AttachedItem(content, index)
            } else {
                attachedItems.removeAll { it.content == content }
            }
            stateChangeSignal.emit(Unit)
        }.launchIn(parentLifecycle.coroutineScope)
        // Each new list triggers a full redraw; the StateFlow skips a value equal to the current
        // one.
        promptsStateFlow.onEach {
            promptListView.adapter?.notifyDataSetChanged()
        }.launchIn(parentLifecycle.coroutineScope)
    }

    fun setPromptsVisible(visible: Boolean) {
        _promptsListVisibleState.value = visible
    }

    fun updateSpanCount(spanCount: Int?) {
        // A null count becomes 2; an existing layout manager that is not a staggered grid is left
        // unchanged.
        val count = spanCount ?: 2
        if (promptListView.layoutManager == null) {
            promptListView.layoutManager = StaggeredGridLayoutManager(count, RecyclerView.HORIZONTAL)
        } else {
            (promptListView.layoutManager as? StaggeredGridLayoutManager)?.spanCount = count
        }
    }
}
