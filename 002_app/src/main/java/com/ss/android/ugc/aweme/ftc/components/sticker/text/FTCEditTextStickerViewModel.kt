/*
 * Keeps an ordered list of text sticker handles for an editing screen and routes gestures,
 * playback time and compile requests to them. Most gesture handlers return false when editEnabled
 * is off; otherwise they ask the stickers from index 0 upward and stop at the first one that
 * handles the event. onDown sets every sticker's editStatus to 2 before dispatching, and the
 * scroll, fling and tap checks look for any sticker that has left that value. Removal, clearing,
 * listeners and selection are published as one-shot state values, while the compile methods hide
 * help boxes and then render every sticker.
 */
package com.ss.android.ugc.aweme.ftc.components.sticker.text

import app.ui.AsyncTasks
import app.ui.BooleanPairSubject
import app.ui.CoordNormalizer
import app.ui.FeatureFlags52
import app.ui.InlineTextRenderer
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils2
import app.ui.PlaybackRepo
import app.ui.RotateEvent
import app.ui.StickerCallbacks
import app.ui.StickerHandle
import app.ui.StickerListenerSource
import app.ui.StickerParams
import app.ui.StickerBoundsHelper
import app.ui.StickerFilters
import app.ui.TextStickerPanel
import app.ui.TextStickerSelection
import app.ui.ThenCallback
import app.ui.UiStateEmpty
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.ui_component.LifecycleAwareViewModel
import com.ss.android.ugc.aweme.editSticker.compile.TextStickerCompileResult
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import java.math.BigDecimal
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.gesture.b

class FTCEditTextStickerViewModel : LifecycleAwareViewModel<FTCEditTextStickerViewState>(),
    PlaybackRepo, TextStickerPanel {

    companion object {
        @JvmField
        val coordNormalizer = CoordNormalizer()

        const val MAX_STICKER_COUNT = 8
    }

    /**
     * Created lazily by getPointLiveData when lazyMode is not negative; it stays null until then.
     */
    @JvmField
    var pointLiveData: MutableLiveData<Pair<Float, Boolean>>? = null

    /**
     * Created on the first getRenderer call when lazyMode is not negative. It is then shared by
     * every compile call.
     */
    @JvmField
    var cachedRenderer: InlineTextRenderer? = null

    /**
     * Set only by bindEnabledData. Until then setInteractive updates only the view state, and
     * isInteractive reports false.
     */
    @JvmField
    var enabledLiveData: MutableLiveData<Boolean>? = null

    /**
     * Cleared on every onDown. onFling returns its value once and then clears it.
     */
    @JvmField
    var touchHandled = false

    /**
     * Holds the first range passed to setRange; later ranges are published but never replace it.
     */
    @JvmField
    var screenSize: Pair<Int, Int>? = null

    // A negative mode resolves the renderer and live data through lazy values instead of the cached fields
    @JvmField
    var lazyMode: Int = FeatureFlags52.mode

    @JvmField
    var pointLiveDataLazy: LazyValue? =
        if (lazyMode < 0) LazyFactory.create { MutableLiveData<Pair<Float, Boolean>>() } else null

    /**
     * Every gesture handler asks index 0 first, and both addStickerFirst and moveStickerToTop
     * insert at 0. As a result, the most recently added or promoted sticker gets first claim on
     * touches.
     */
    @JvmField
    val stickerViews = mutableListOf<StickerHandle>()

    /**
     * Pushed to the stickers only by setEditEnabledAll. A sticker added afterwards through
     * addStickerFirst does not receive the current value.
     */
    @JvmField
    var editEnabled = true

    @JvmField
    var rendererLazy: LazyValue? =
        if (lazyMode < 0) LazyFactory.create { InlineTextRenderer() } else null

    @JvmField
    val refreshEvent = BooleanPairSubject<Unit>()

    @JvmField
    val flagEvent = BooleanPairSubject<Pair<Boolean, Boolean>>()

    @JvmField
    val enabledEvent = BooleanPairSubject<Boolean>()

    /**
     * Starts with an empty UI state, the boolean false, and every event slot null.
     */
    override fun createInitialState() = FTCEditTextStickerViewState(
        UiStateEmpty(), false, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null
    )

    private val stickerList: List<StickerHandle>
        get() = stickerViews
    val stickerCount: Int
        get() = stickerViews.size
    /**
     * Returns null on an empty list instead of throwing; otherwise it returns the sticker at index
     * 0.
     */
    val firstSticker: StickerHandle?
        get() {
            if (stickerViews.isEmpty()) {
                return null
            }
            return ListProtector.get(stickerViews, 0)
        }

    private val safeStickerList: List<StickerHandle>
        get() {
            return ListUtils2.filter(StickerFilters.DEFAULT, stickerViews)
        }

    /**
     * For each sticker, adds the size of the second element of safeStrPair for every non-null text
     * wrap. For example, two stickers whose wraps hold 2 and 3 entries give 5.
     */
    fun getTextWrapCount(): Int {
        var count = 0
        if (stickerViews.isEmpty()) {
            return 0
        }
        val size = stickerViews.size
        for (i in 0 until size) {
            for (wrap in ListProtector.get(stickerViews, i).getTextWrapList()) {
                if (wrap != null) {
                    count += wrap.safeStrPair().second.size
                }
            }
        }
        return count
    }

    /**
     * The play position is set before updateVisibility runs, so visibility is computed against the
     * new time.
     */
    fun updatePlayPosition(currentTime: Long) {
        for (sticker in stickerList) {
            sticker.setPlayPosition(currentTime)
            sticker.updateVisibility()
        }
    }

    /**
     * Returns this object, which implements PlaybackRepo itself.
     */
    override fun getStickerRepo(): PlaybackRepo {
        return this
    }

    override fun setRange(range: Pair<Int, Int>) {
        // Only the first range is kept as the screen size; every call still publishes the range in
        // state.
        if (screenSize == null) {
            screenSize = range
        }
        setState {
            copy(updateEnvRange = ValueObserver(range))
        }
    }

    override fun setEditListener(listener: StickerListenerSource) {
        setState { copy(addSourceListener = ValueObserver(listener)) }
    }

    override fun addChangeListener(listener: TextStickerSelection) {
        setState { copy(addSelectListener = ValueObserver(listener)) }
    }

    /**
     * Publishes state on every call, but writes the bound LiveData only when the value actually
     * differs, so its observers are not notified of repeats.
     */
    override fun setInteractive(interactive: Boolean) {
        setState { copy(forceTouchEnable = UpdateObserver(interactive)) }
        val model = enabledLiveData
        if (model != null) {
            if (model.value != interactive) {
                model.value = interactive
            }
        }
    }

    override fun isInteractive(): Boolean {
        // Returns false both when no LiveData is bound and when it holds no value yet.
        val data = enabledLiveData
        if (data != null) {
            val value = data.value
            if (value != null) {
                return value
            }
        }
        return false
    }

    override fun setEnable(enable: Boolean) {
        setEditEnabledAll(enable)
    }

    /**
     * Only publishes a clear request; the handle list itself is emptied by clearStickers.
     */
    override fun clearAll() {
        setState {
            copy(clearText = AwakeSubject(Unit))
        }
    }

    override fun show() {
        setStateImmediate {
            copy(applyText = AwakeSubject(Unit))
        }
    }

    override fun isEditing(): Boolean {
        // True as soon as the list holds any sticker, whether or not one is selected.
        return !isStickerListEmpty()
    }

    fun isStickerListEmpty(): Boolean {
        return stickerList.isEmpty()
    }

    override fun resetState() {
        setState {
            copy(resetState = AwakeSubject(Unit))
        }
    }

    /**
     * Publishes applyText, then copies each sticker's gesture help-box flag into its sticker state
     * and hides every help box that was showing. Returns true if at least one was showing. Both
     * compile methods call it before rendering.
     */
    override fun isTapHandled(): Boolean {
        setState {
            copy(applyText = AwakeSubject(Unit))
        }
        var shown = false
        for (sticker in stickerList) {
            val helpBoxShown = sticker.gestureState.showHelpBox
            sticker.stickerState.showHelpBox = helpBoxShown
            if (helpBoxShown) {
                sticker.setShowHelpBox(false)
                shown = true
            }
        }
        return shown
    }

    override fun applyChanges() {
        setState {
            copy(resetText = AwakeSubject(Unit))
        }
    }

    fun setTextData(data: TextStickerData, global: Boolean) {
        setStateImmediate {
            copy(
                applyTextData = ValueObserver(
                    data to global,
                )
            )
        }
    }

    /**
     * Inserts at index 0, so the new sticker is asked first by every gesture handler.
     */
    fun addStickerFirst(sticker: StickerHandle) {
        ListProtector.add(stickerViews, 0, sticker)
    }

    /**
     * Applies the scale to every handle, regardless of editEnabled.
     */
    fun updateScale(scaleFactor: Float, top: Boolean) {
        for (wrapper in stickerViews) {
            wrapper.applyScale(scaleFactor, top)
        }
    }

    fun setTouchHandled(handled: Boolean) {
        touchHandled = handled
    }

    fun isTouchHandled(): Boolean {
        return touchHandled
    }

    fun isEditEnabled(): Boolean {
        return editEnabled
    }

    /**
     * Stores the flag and pushes it to every handle currently in the list.
     */
    fun setEditEnabledAll(enable: Boolean) {
        editEnabled = enable
        for (sticker in stickerList) {
            sticker.setEnableEdit(editEnabled)
        }
    }

    fun setPointerState(x: Float, pressed: Boolean) {
        // Assigning value on MutableLiveData means this must be called on the main thread.
        getPointLiveData().value = Pair(x, pressed)
    }

    /**
     * Empties the list directly, without publishing any state.
     */
    fun clearStickers() {
        stickerViews.clear()
    }

    /**
     * firstOrNull stops at the first sticker whose onScaleBegin returns true, so later stickers
     * never receive the call. The claiming sticker is published as showSticker.
     */
    fun onScaleBegin(scaleGestureDetector: ScaleGestureDetector): Boolean {
        if (!editEnabled) return false
        val currentSticker =
            stickerList.firstOrNull { it.onScaleBegin(scaleGestureDetector) }
        if (currentSticker != null) {
            setState { copy(showSticker = ValueObserver(currentSticker)) }
            return true
        }
        return false
    }

    /**
     * In negative mode the renderer comes from rendererLazy. Otherwise one renderer is created on
     * first use and reused afterwards.
     */
    private fun getRenderer(): InlineTextRenderer {
        if (lazyMode < 0) {
            return rendererLazy!!.getValue() as InlineTextRenderer
        }
        var localRenderer = cachedRenderer
        if (localRenderer == null) {
            localRenderer = InlineTextRenderer()
            cachedRenderer = localRenderer
        }
        return localRenderer
    }

    fun onUp(motionEvent: MotionEvent): Boolean {
        if (!editEnabled) return false
        // Stops at the first sticker that accepts the up event and publishes updateDeleteIcon only
        // when one did.
        val currentSticker = stickerList.firstOrNull { it.onUp(motionEvent) }
        if (currentSticker != null) {
            setState { copy(updateDeleteIcon = UpdateObserver(Unit)) }
            return true
        }
        return false
    }

    fun handleGesture(event: RotateEvent): Boolean {
        if (!editEnabled) return false
        // any short-circuits, so only the stickers up to and including the first one that accepts
        // the event see it.
        return stickerList.any { it.onGesture(event) }
    }

    fun onFling(
        event1: MotionEvent,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // The fling is consumed whenever any sticker's editStatus differs from 2, the value onDown
        // assigns. Otherwise it returns touchHandled and clears it, so a flag raised through
        // setTouchHandled counts for one fling only.
        return if (stickerList.any { it.gestureState.editStatus != 2 }) true else touchHandled.also {
            touchHandled = false
        }
    }

    fun onScroll(
        motionEvent: MotionEvent,
        motionEvent1: MotionEvent,
        v: Float,
        v1: Float
    ): Boolean {
        return stickerList.any { it.gestureState.editStatus != 2 }
    }

    fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        return stickerList.any { it.gestureState.editStatus != 2 }
    }

    fun onDown(motionEvent: MotionEvent): Boolean {
        // touchHandled is cleared even when editing is disabled.
        touchHandled = false
        if (!editEnabled) return false
        // Every sticker gets status 2 before any of them sees the down event, so the status checks
        // in onScroll, onFling and onSingleTapConfirmed detect only changes made during this
        // gesture.
        for (sticker in stickerViews) {
            sticker.gestureState.editStatus = 2
        }
        return stickerList.any { it.onDown(motionEvent) }
    }

    fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
        if (!editEnabled) return false
        return stickerList.any { it.onScale(scaleGestureDetector) }
    }

    /**
     * Publishes moveStart only when some sticker accepted the move; the first sticker that does
     * stops the search.
     */
    fun handleMove(detector: b): Boolean {
        if (!editEnabled) return false
        if (stickerList.any { it.onMove(detector) }) {
            setState { copy(moveStart = AwakeSubject(Unit)) }
            return true
        }
        return false
    }

    fun hitTestVertical(value: Float): Boolean {
        if (!editEnabled) return false
        return stickerList.any { it.isCurrentTouchVertical(value) }
    }

    /**
     * Only stickers reporting isCurrentTouchTarget are touched. For each, isFastMoving is
     * recomputed from the offset before the move is applied. The method returns at the first such
     * sticker that is moving, tapped, fast moving or has status 3. A target matching none of these
     * lets the loop continue, and the method returns false if none matches.
     */
    fun dragSticker(detector: b, x: Float, y: Float): Boolean {
        if (!editEnabled) return false
        for (sticker in stickerList) {
            if (sticker.isCurrentTouchTarget()) {
                sticker.isFastMoving = sticker.hasEnoughMovementForDragDrop(
                    x,
                    y
                )
                sticker.gestureState.moveBy(x, y)
                if (sticker.isMovingImpl || sticker.isTapImpl || sticker.isFastMoving || sticker.gestureState.editStatus == 3) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only the vertical extent is checked. A sticker whose point bounds reach above
     * targetBounds.top or below its bottom gives true; for example, a top of 40 against a target
     * top of 50. Horizontal overflow and stickers without points are ignored.
     */
    override fun isOutOfBounds(targetBounds: RectF): Boolean {
        for (it in stickerList) {
            val localPoint = it.getAnglePointList()
            if (localPoint != null && localPoint.isNotEmpty()) {
                val rectF = StickerBoundsHelper.boundsOf(localPoint)
                if (rectF.top < targetBounds.top || rectF.bottom > targetBounds.bottom) {
                    return true
                }
            }
        }
        return false
    }

    private fun normalizePoint(point: PointF, context: Context?): PointF {
        val result = PointF()
        val screenSize = this.screenSize
        var width: Int
        var height: Int
        if (screenSize != null) {
            width = screenSize.first
            height = screenSize.second
        } else if (context != null) {
            width = ScreenUtils.getScreenWidth(context)
            height = ScreenUtils.getScreenHeight(context)
        } else {
            width = 0
            height = 0
        }
        val normalizedX = point.x * 1.0F / width
        val x = BigDecimal(normalizedX.toDouble()).setScale(4, 1).toFloat()
        val normalizedY = point.y * 1.0F / height
        result.set(x, BigDecimal(normalizedY.toDouble()).setScale(4, 1).toFloat())
        return result
    }

    /**
     * Runs isTapHandled first, then starts one renderer compile per sticker in list order, passing
     * the text, size and offsets from params. Each compile is chained to a ThenCallback holding
     * that sticker and 2. whenAll combines them into a single task.
     */
    override fun compileStickers(
        params: StickerParams,
        container: ViewGroup?
    ): AsyncTasks<List<TextStickerCompileResult>> {
        isTapHandled()
        val tasks = mutableListOf<AsyncTasks<TextStickerCompileResult>>()
        for (sticker in stickerViews) {
            tasks.add(
                getRenderer().compile(
                    sticker,
                    container,
                    params.text,
                    params.width,
                    params.height,
                    params.left,
                    params.top
                ).continueWith(ThenCallback(sticker, 2))
            )
        }
        return AsyncTasks.whenAll(tasks)
    }

    /**
     * Works like compileStickers, but uses the given text, passes zero for size and offsets, and
     * gives ThenCallback the value 1.
     */
    fun compileWithText(
        text: String,
        container: ViewGroup?,
    ): AsyncTasks<List<TextStickerCompileResult>> {
        isTapHandled()
        val results = mutableListOf<AsyncTasks<TextStickerCompileResult>>()
        for (sticker in stickerViews) {
            results.add(
                getRenderer().compile(sticker, container, text, 0, 0, 0, 0)
                    .continueWith(ThenCallback(sticker, 1))
            )
        }
        return AsyncTasks.whenAll(results)
    }

    override fun observeEnabled(): BooleanPairSubject<Boolean> {
        return enabledEvent
    }

    override fun observeRefresh(): BooleanPairSubject<Unit> {
        return refreshEvent
    }

    override fun bindEnabledData(liveData: MutableLiveData<Boolean>) {
        this.enabledLiveData = liveData
    }

    override fun observeStates(): BooleanPairSubject<Pair<Boolean, Boolean>> {
        return flagEvent
    }

    /**
     * In negative mode the LiveData comes from pointLiveDataLazy. Otherwise one instance is
     * created on first use and stored in pointLiveData.
     */
    fun getPointLiveData(): MutableLiveData<Pair<Float, Boolean>> {
        if (lazyMode < 0) {
            @Suppress("UNCHECKED_CAST")
            return pointLiveDataLazy!!.getValue() as MutableLiveData<Pair<Float, Boolean>>
        }
        return pointLiveData ?: MutableLiveData<Pair<Float, Boolean>>().also {
            pointLiveData = it
        }
    }

    /**
     * Only publishes a removal request; detachSticker is what takes the handle out of the list.
     */
    override fun removeSticker(sticker: StickerHandle) {
        setState {
            copy(requestRemove = ValueObserver(sticker))
        }
    }

    fun detachSticker(sticker: StickerHandle) {
        // Removes only the first occurrence and publishes nothing.
        stickerViews.remove(sticker)
    }

    /**
     * Remove then insert at 0. A sticker that was not in the list is still inserted, so the list
     * grows by one.
     */
    fun moveStickerToTop(targetSticker: StickerHandle) {
        stickerViews.remove(targetSticker)
        ListProtector.add(stickerViews, 0, targetSticker)
    }

    override fun setStickerTouchListener(listener: StickerCallbacks) {
        setState { copy(addTouchCallback = ValueObserver(listener)) }
    }

    override fun setOnStickerSelected(listener: Function1<StickerHandle, Unit>) {
        setState { copy(combineTouchListener = ValueObserver(listener)) }
    }

    override fun setOnStickerSwapped(callback: Function2<StickerHandle, StickerHandle, Unit>) {
        setState { copy(stickerCallback = ValueObserver(callback)) }
    }

    /**
     * Removals made through this iterator change stickerViews directly.
     */
    fun stickerIterator(): MutableIterator<StickerHandle> {
        return stickerViews.listIterator()
    }

    override fun onStickerChanged() {
        setState {
            copy(updateList = AwakeSubject(Unit))
        }
    }

    override fun setSelectedIndex(targetIndex: Int) {
        setState {
            copy(updatePosition = UpdateObserver(targetIndex))
        }
    }

    /**
     * Returns the same list object the view model mutates, so callers see later changes to it.
     */
    override fun getStickers(): List<StickerHandle> {
        return stickerViews
    }
}
