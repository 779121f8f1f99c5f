/*
 * Holds the Compose state for a multi-image preview: the item list, an optional image repository,
 * focus and selection counters, a float animatable for progress, and flags, offsets and slots for
 * the current item. The initiallyVisible flag seeds progressAnim, shown and visibleFlag, and seeds
 * hidden as its inverse. Getters and setters wrap single states, while TakoPreviewLoader writes
 * the current-item fields and progress directly.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class TakoPreviewState(
    initialState: ChatState2,
    imageBridge: TakoImageBridge?,
) {
    private val itemsState: MutableState<ChatState2> = stateOf(initialState)

    val repository: TakoImageBridge? = imageBridge

    /**
     * Fixed at construction by whether a bridge was passed.
     */
    val hasRepository: Boolean = imageBridge != null

    val focusTracker: ClipActionSpec<Int> = counterState(initialState.initialIndex)

    /**
     * Starts at 1 when initially visible and at 0 otherwise.
     */
    val progressAnim: ProgressSource<Float, AnimationValue2> = FloatStateFactory.create(if (initialState.initiallyVisible) 1.0f else 0.0f)

    val shown: MutableState<Boolean> = stateOf(initialState.initiallyVisible)

    val visibleFlag: MutableState<Boolean> = stateOf(initialState.initiallyVisible)

    val lastUpdateMillis: MutableState<Long> = stateOf(0L)

    val selectedIndex: ClipActionSpec<Int> = counterState(0)

    val enabled: MutableState<Boolean> = stateOf(true)

    val hidden: MutableState<Boolean> = stateOf(!initialState.initiallyVisible)

    val loading: MutableState<Boolean> = stateOf(false)

    val scaleState: MutableState<Float> = stateOf(0f)

    val offsetYState: MutableState<Float> = stateOf(0f)

    val alpha: MutableState<Float> = stateOf(1f)

    val startOffset: MutableState<Float> = stateOf(0f)

    val endOffset: MutableState<Float> = stateOf(0f)

    val zoom: MutableState<Float> = stateOf(1f)

    val focusedOffset: MutableState<Float?> = stateOf(null)

    val paused: MutableState<Boolean> = stateOf(false)

    /**
     * Derived from progressAnim, so readers update as it animates.
     */
    val progressValue: State<Float> = derivedState(
        state = this,
        transform = { state -> state.progressAnim.value },
    )

    /**
     * Derives from alpha, not from progressAnim.
     */
    val progressDerived: State<Float> = derivedState(
        state = this,
        transform = { state -> state.alpha.value },
    )

    val hoveredItem: MutableState<Any?> = stateOf(null)

    val dragTarget: MutableState<Any?> = stateOf(null)

    /**
     * Filled for the focused item by TakoPreviewLoader and reset to null after its progress
     * animation ends.
     */
    val currentItemUuid: MutableState<String?> = stateOf(null)

    val itemRect: MutableState<FloatRect?> = stateOf(null)

    val currentItemState: MutableState<PreviewItemData?> = stateOf(null)

    val lastImage: MutableState<Any?> = stateOf(null)

    val imageLoaded: MutableState<Any?> = stateOf(null)

    val clickAction: MutableState<Any?> = stateOf(null)

    val loadingState: MutableState<Any?> = stateOf(null)

    /**
     * Starts null, and TakoPreviewFadeIn animates the fade of whatever renderer it is given.
     */
    internal var renderer: PreviewRenderer? = null

    val isVisible: Boolean
        get() = visibleFlag.value

    val isPaused: Boolean
        get() = paused.value

    val items: ChatState2
        get() = itemsState.value

    /**
     * Reads the counter seeded from initialState.initialIndex.
     */
    val focusIndex: Int
        get() = focusTracker.get()

    val progress: Float
        get() = progressValue.value

    val offsetY: Float
        get() = offsetYState.value

    val scale: Float
        get() = scaleState.value

    val isLoading: Boolean
        get() = loading.value

    /**
     * Writes focusedOffset, and null is allowed.
     */
    fun setSelectedOffset(value: Float?) {
        focusedOffset.value = value
    }

    fun setPaused(value: Boolean) {
        paused.value = value
    }

    fun setOffsetY(value: Float) {
        offsetYState.value = value
    }

    fun setScale(value: Float) {
        scaleState.value = value
    }

    fun setAlpha(value: Float) {
        alpha.value = value
    }
}
