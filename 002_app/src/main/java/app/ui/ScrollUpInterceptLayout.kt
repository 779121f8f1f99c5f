/*
 * Frame layout that tracks a set of registered cards. While any card is present, it enables an
 * upward-scroll gesture and keeps its parent from intercepting touches. All gesture state lives in
 * GestureHelper: the setters copy callbacks, drag distance and flags into it. Each touch override
 * hands the event to the helper, along with a lambda for the default FrameLayout behaviour.
 * addCard and removeCard maintain the card map and switch enableScroll and the parent intercept
 * together. For each touch event, a feature option decides whether the helper receives
 * ScrollUpHandler or the plain callback.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.bytedance.android.livesdk.chatroom.ui.extracard.LiveScrollUpInterceptOpt

class ScrollUpInterceptLayout(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs), ScrollUpInterceptContainer {

    /**
     * The setter forwards every change to the helper, so enabling through addCard or directly has
     * the same effect on gesture handling.
     */
    override var enableScroll: Boolean = false
        set(value) {
            field = value
            gestureHelper.scrollEnabled = value
        }

    private var scrollUpCallback: (() -> Unit)? = null

    /**
     * Read once per instance; a negative mode selects the lazily provided option, and any other
     * mode selects the LiveScrollUpInterceptOpt value.
     */
    private val scrollUpMode = FeatureFlags52.scrollUpMode
    private val bizManageOptLazy: LazyValue<Boolean>? =
        if (scrollUpMode < 0) ChimeraChain.lazy(BizManageOptProvider()) else null
    /**
     * Caches LiveScrollUpInterceptOpt.enable(); stays null until the first touch event needs it,
     * and is only used when the mode is not negative.
     */
    private var bizManageOptEnable: Boolean? = null
    private val scrollUpHandler = ScrollUpHandler(this)
    /**
     * One end callback per card type; adding the same type again replaces its callback, and
     * scrolling stays enabled until the map is empty.
     */
    private val endCallbacks = LinkedHashMap<CardType, () -> Unit>()
    private val supportedCards = ListUtils.asList(
        CardType.LIVE_END_HALF_SCREEN_CARD,
        CardType.LIVE_SURVEY_CARD
    )

    private val gestureHelper = GestureHelper(this)

    fun getScrollUpCallback(): (() -> Unit)? {
        return scrollUpCallback
    }

    override fun setScrollUpCallback(function: (() -> Unit)?) {
        scrollUpCallback = function
    }

    private fun resolveBizManageOptEnable(): Boolean {
        if (scrollUpMode < 0) {
            // Non-null here, since the lazy value is created under the same negative-mode
            // condition.
            return bizManageOptLazy!!.value
        }
        if (bizManageOptEnable == null) {
            bizManageOptEnable = LiveScrollUpInterceptOpt.enable()
        }
        return bizManageOptEnable!!
    }

    override fun setCanInterceptCallback(function: (() -> Boolean)?) {
        gestureHelper.canInterceptCallback = function
    }

    override fun setCanReallyShowCardCallback(function: (() -> Boolean)?) {
        gestureHelper.canReallyShowCardCallback = function
    }

    override fun setDragDistance(distance: Float) {
        gestureHelper.dragDistance = distance
    }

    override fun setDragProgressListener(function: ((Float) -> Unit)?) {
        gestureHelper.dragProgressListener = function
    }

    override fun setDragReleaseListener(listener: TriFunction<in Float, in Float, in Float, Unit>?) {
        gestureHelper.dragReleaseListener = listener
    }

    override fun setCardType(value: Boolean?) {
        // A null value is stored as false.
        gestureHelper.cardTypeFlag = value ?: false
    }

    override fun addCard(type: CardType, flag: Boolean, onEnd: () -> Unit) {
        endCallbacks[type] = onEnd
        enableScroll = true
        // Passing true asks the parent not to intercept touches while a card is registered.
        setParentIntercept(true, flag)
    }

    override fun removeCard(type: CardType) {
        endCallbacks.remove(type)
        // Only removing the last card turns things off: with two cards added, removing one leaves
        // scrolling enabled and the parent still blocked.
        if (endCallbacks.isEmpty()) {
            enableScroll = false
            setParentIntercept(false, false)
        }
    }

    override fun setParentIntercept(canIntercept: Boolean, parentIntercept: Boolean) {
        gestureHelper.parentIntercept = parentIntercept
        // canIntercept becomes the parent's disallow flag, so true blocks parent interception;
        // with no parent, only the helper flag changes.
        parent?.requestDisallowInterceptTouchEvent(canIntercept)
    }

    override fun setInterceptEnabled(enabled: Boolean) {
        gestureHelper.interceptEnabled = enabled
    }

    override fun setCardFullyShown(fullyShown: Boolean) {
        gestureHelper.cardFullyShown = fullyShown
        // Alpha follows the flag: 1 when fully shown, 0 otherwise.
        gestureHelper.cardAlpha = if (fullyShown) 1.0f else 0.0f
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return gestureHelper.dispatch(ev) { super.dispatchTouchEvent(ev) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return gestureHelper.intercept(ev) { super.onInterceptTouchEvent(ev) }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // When the option is off, the plain callback is passed, and it may be null.
        val handler = if (resolveBizManageOptEnable()) scrollUpHandler else scrollUpCallback
        return gestureHelper.touch(ev, handler) { super.onTouchEvent(ev) }
    }

    override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
        // Routed through the helper like the other touch methods, so the helper decides whether
        // super is called.
        gestureHelper.requestDisallow(disallow) { super.requestDisallowInterceptTouchEvent(disallow) }
    }
}
