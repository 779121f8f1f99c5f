/*
 * Installs a pointer input handler for the media preview. The constructor only copies its
 * arguments into fields under different names, matched by position. Each invoke builds fresh
 * gesture handler objects that share the same ObjectRef animatables, media, size state and launch
 * scope. It then hands them all to a GestureLoop dispatched in the current PointerInputScope, so a
 * change one handler makes to a shared animatable is visible to the others.
 */
package app.ui

import android.view.ViewConfiguration
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlin.jvm.internal.AwS234S0300000_12_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS81S0210000_12_I1

/**
 * Parameter names do not match their fields; for example, gestureState becomes clampEnabled,
 * state2 becomes offsetAnimatable and layoutItem becomes scaleAnimatable, so check positions when
 * adding or reordering arguments.
 */
class TransformableMediaPointerHandler(onPreviewEnabledChange: Boolean, onPreviewStateChange: MediaGestureState, onPreviewTransformChange: LaunchScope, gestureState: ObjectRef<ProgressSource<Float, AnimationValue1>>, state: Boolean, state2: ObjectRef<ProgressSource<AnimationEvent, AnimationValue2>>, activePopupState: SocMediaResource, mediaSelectionLimitResource: StateHolder<FloatSize>, onPreviewState: (ScalingMode) -> Unit, layoutItem: ObjectRef<ProgressSource<Float, AnimationValue1>>, onItemChange: ViewConfiguration, pendingItem: FloatRect, fitMediaBounds: StateHolder<Boolean>, activeItem: ProgressSource<FloatRect, AnimationValue4>, checkGalleryEnableState: (String) -> Unit) :
  PointerInputEventHandler {
  private val enabled: Boolean = onPreviewEnabledChange

  private val dragScope: MediaGestureState = onPreviewStateChange

  private val dismissProgress: LaunchScope = onPreviewTransformChange

  private val clampEnabled: ObjectRef<ProgressSource<Float, AnimationValue1>> = gestureState

  private val isTransformingState: Boolean = state

  private val offsetAnimatable: ObjectRef<ProgressSource<AnimationEvent, AnimationValue2>> = state2

  private val media: SocMediaResource = activePopupState

  private val mediaSizeState: StateHolder<FloatSize> = mediaSelectionLimitResource

  private val onTransformChanged: (ScalingMode) -> Unit = onPreviewState

  private val scaleAnimatable: ObjectRef<ProgressSource<Float, AnimationValue1>> = layoutItem

  private val viewConfiguration: ViewConfiguration = onItemChange

  private val screenBounds: FloatRect = pendingItem

  private val onBoundsChanged: StateHolder<Boolean> = fitMediaBounds

  private val boundsState: ProgressSource<FloatRect, AnimationValue4> = activeItem

  private val onLog: (String) -> Unit = checkGalleryEnableState

  /**
   * Handler objects are created anew on each invocation, while the ObjectRef instances stored in
   * the fields persist across runs.
   */
  override suspend fun PointerInputScope.invoke() {
    val state1 = PreviewPointerState(enabled, dragScope, dismissProgress, clampEnabled, isTransformingState,
      offsetAnimatable, media, mediaSizeState)

    val onBoundsChange = AwS81S0210000_12_I1(enabled, dismissProgress, onTransformChanged, 1)

    val gestureState = ScaleGestureHandler(mediaSizeState, media, dragScope, onTransformChanged,
      clampEnabled, offsetAnimatable, dismissProgress, enabled, isTransformingState)

    val progressHandler = AwS515S0100000_12_I1(clampEnabled, 88)

    val state6 = DragGestureHandler(dismissProgress, dragScope, isTransformingState, offsetAnimatable,
      scaleAnimatable, clampEnabled, media, mediaSizeState)

    val controller = AwS234S0300000_12_I1(dismissProgress, clampEnabled, onTransformChanged, 6)

    // "this" is the pointer input scope the handler runs in
    val state7 = ControllerStateHolder(dragScope, offsetAnimatable, onTransformChanged, dismissProgress, this,
      viewConfiguration, clampEnabled, isTransformingState, screenBounds, media, mediaSizeState, onBoundsChanged,
      boundsState, scaleAnimatable, onLog)

    // The handlers go to GestureLoop in a fixed positional order, followed by a trailing null.
    GestureDispatcher.dispatch(this, GestureLoop(progressHandler, controller, state6, onBoundsChange, state1,
      state7, gestureState, null))
  }

}
