/*
 * Sets up tap handling for a preview by building callbacks from the constructor's states and value
 * holders and passing them, with the pointer scope, to a single detectTapGestures call. indexState
 * goes to both the tap-count updater and the tap gesture handler, and enabled decides whether the
 * first callback is built at all.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import kotlin.Unit
import kotlin.jvm.internal.AwS203S0300000_12_I1
import kotlin.jvm.internal.AwS60S0210000_18_I1

internal class PreviewPointerHandler(
    private val enabled: Boolean,
    private val startState: MutableState<Long>,
    private val itemsState: MutableState<AdEventParams>,
    private val onSwipe: ValueHolder<Function1<DensityScope, Unit>>,
    private val pointerScope: ThoughtViewHolder,
    private val onTap: ValueHolder<Function1<BubbleBounds, Unit>>,
    private val durationState: MutableState<Long>,
    private val indexState: MutableState<Int>,
    private val pointerHandlerScope: CoroutineScope,
    private val pivotState: MutableState<Long>,
    private val sizeState: MutableState<Job>,
    private val dismissAction: ValueHolder<Function0<Unit>>,
) : PointerInputEventHandler {

  override suspend fun invoke(scope: PointerInputScope2) {
    // Despite its name, this is the view configuration's timeout, and both the updater and the tap
    // gesture handler receive it.
    val touchSlop2 = scope.viewConfiguration.timeoutMillis()

    // The handler is built only when enabled is false; when enabled is true, null is passed in its
    // place.
    val keyHandler = if (enabled) {
      null
    } else {
      AwS203S0300000_12_I1(startState, itemsState, onSwipe, 1)
    }

    val tapHandler = AwS60S0210000_18_I1(enabled, pointerScope, onTap, 12)

    val updaterFun = TapCountUpdater(touchSlop2, durationState, indexState, null)

    val tapGestures = TapGestureHandler(
      enabled,
      touchSlop2,
      pointerHandlerScope,
      pivotState,
      sizeState,
      dismissAction,
      indexState
    )

    CoroutineUtils.detectTapGestures(
        scope,
        keyHandler,
        tapHandler,
        tapGestures,
        updaterFun,
    )
  }
}
