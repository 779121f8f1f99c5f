/*
 * Tracks one pointer gesture on an image preview and turns a qualifying drag into drag-dismiss by
 * writing offsets, scale and flags to previewState. A press inside a bottom strip is swallowed
 * first. After that, isDragging marks that the touch slop was passed and shouldCollapse marks that
 * dismissing began, so each event is either still being measured, moves the image, or ends
 * tracking. On exit the release offset is set from the current offset if dismissing and cleared
 * otherwise, and isDraggingState is set to false.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem

internal class TakoPreviewSwipeJob(
    private val startOffset: Long,
    private val pivotOffset: Int,
    private val previewState: TakoPreviewState,
    private val pagerState: ClipActionSpec,
) {
  suspend fun run(scope: PointerEventScope) {
    TraceLogger.begin("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent\$8\$1\$2\$1\$1")
    // Positions are packed longs: the high 32 bits hold the bits of the x float and the low 32
    // bits hold those of y, which is how every coordinate below is read.
    val imageTapPosition = CoroutineUtils.awaitFirstDown(scope, false, CoroutineDispatchers.Main)

    // A press that starts within the bottom strip is ignored until every pointer is up
    if (pagerState.getIntValue() > 0) {
      // The top of the strip is startOffset's y minus pivotOffset minus pagerState's int. For
      // example, y 1000, pivot 50 and 200 give 750, so a press at y 760 is skipped.
      val collapsedThreshold =
          Float.fromBits((startOffset and 0xffffffffL).toInt()) - pivotOffset - pagerState.getIntValue()
      if (Float.fromBits((imageTapPosition.position and 0xffffffffL).toInt()) >= collapsedThreshold) {
        // Events here are read but not consumed, and previewState is left as it was.
        var event = scope.awaitPointerEvent(CoroutineDispatchers.Main)
        while (event.changes.any { it.pressed }) {
          event = scope.awaitPointerEvent(CoroutineDispatchers.Main)
        }
        TraceLogger.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent\$8\$1\$2\$1\$1")
        return
      }
    }

    // An empty item list also counts as a single page.
    val singlePage = previewState.content().items.size <= 1
    val touchSlop = scope.viewConfiguration.touchSlop()
    var isDragging = false
    var shouldCollapse = false

    var pointerEvent = scope.awaitPointerEvent(CoroutineDispatchers.Main)
    while (true) {
      val changes = pointerEvent.changes
      // A second finger ends tracking. If dismissing had begun, the preview goes back to zero
      // offset and full scale, so the end step then clears the release offset.
      if (changes.count { it.pressed } > 1) {
        // Multi-touch: cancel the drag-dismiss
        if (previewState.isDragDismissing()) {
          previewState.setReleaseOffset(null)
          previewState.setOffsetX(0.0f)
          previewState.setOffsetY(0.0f)
          previewState.setScale(1.0f)
          previewState.setDragDismissing(false)
          previewState.sharedImageState.setValue(null)
          previewState.isDraggingState.setValue(false)
        }
        break
      }
      val change = ListUtils3.firstOrNull(pointerEvent.changes) ?: break
      if (isDragging) {
        // These deltas are measured from the previous position, so the offsets build up frame by
        // frame.
        val dragX = Float.fromBits((change.position shr 32).toInt()) -
            Float.fromBits((change.previousPosition shr 32).toInt())
        val dragY = Float.fromBits((change.position and 0xffffffffL).toInt()) -
            Float.fromBits((change.previousPosition and 0xffffffffL).toInt())
        // Slop was passed without starting drag-dismiss: stop tracking
        if (!shouldCollapse) {
          break
        }
        val newOffsetY = previewState.offsetY() + dragY
        val newOffsetX = previewState.offsetX() + dragX
        previewState.setOffsetX(newOffsetX)
        previewState.setOffsetY(newOffsetY)
        // Scale shrinks by 0.05 for each 100 px of vertical offset, so an offset of 100 gives
        // 0.95. Any offset of 200 px or more in either direction is held at 0.9.
        val scaleRatio = 1.0f - kotlin.math.abs(newOffsetY) / 2000.0f
        previewState.setScale(MathUtils2.coerceIn(scaleRatio, 0.9f, 1.0f))
        change.consume()
      } else {
        // Check drag threshold
        val slopX = kotlin.math.abs(
            Float.fromBits((change.position shr 32).toInt()) -
                Float.fromBits((imageTapPosition.position shr 32).toInt()))
        val slopY = kotlin.math.abs(
            Float.fromBits((change.position and 0xffffffffL).toInt()) -
                Float.fromBits((imageTapPosition.position and 0xffffffffL).toInt()))
        if (singlePage) {
          // Single image: any move past the touch slop starts drag-dismiss
          if (slopX > touchSlop || slopY > touchSlop) {
            val mDx = Float.fromBits((change.position shr 32).toInt()) -
                Float.fromBits((change.previousPosition shr 32).toInt())
            val mDy = Float.fromBits((change.position and 0xffffffffL).toInt()) -
                Float.fromBits((change.previousPosition and 0xffffffffL).toInt())

            // Start drag-dismiss
            previewState.setReleaseOffset(null)
            // Y offset and scale restart from 0 and 1 before the first delta is added.
            previewState.setOffsetY(0.0f)
            previewState.setScale(1.0f)
            previewState.isDraggingState.setValue(true)
            previewState.setDragDismissing(true)

            // Publish the current item's image
            val currentContentItems: List<TakoContentPreviewItem> = previewState.content().items
            // An out-of-range page or a missing image uri leaves sharedImageState untouched, while
            // a missing imageProvider stores null.
            val currentImageItem = ListUtils3.getOrNull(previewState.currentPage(), currentContentItems)
            val imageUri = currentImageItem?.imageUri()
            if (imageUri != null) {
                val bitmap = previewState.imageProvider?.getBitmap(imageUri)
                previewState.sharedImageState.setValue(bitmap)
            }

            val newOffsetY = previewState.offsetY() + mDy
            val newOffsetX = previewState.offsetX() + mDx
            previewState.setOffsetX(newOffsetX)
            previewState.setOffsetY(newOffsetY)
            val scaleRatio = 1.0f - kotlin.math.abs(newOffsetY) / 2000.0f
            previewState.setScale(MathUtils2.coerceIn(scaleRatio, 0.9f, 1.0f))
            change.consume()
            shouldCollapse = true
            isDragging = true
          }
        } else if (slopX > touchSlop || slopY > touchSlop) {
          // Multi-page: only a vertical-dominant move starts drag-dismiss
          if (slopY > slopX) {
            // Vertical-dominant: start drag-dismiss
            val mDx = Float.fromBits((change.position shr 32).toInt()) -
                Float.fromBits((change.previousPosition shr 32).toInt())
            val mDy = Float.fromBits((change.position and 0xffffffffL).toInt()) -
                Float.fromBits((change.previousPosition and 0xffffffffL).toInt())

            previewState.setReleaseOffset(null)
            previewState.setOffsetY(0.0f)
            previewState.setScale(1.0f)
            previewState.isDraggingState.setValue(true)
            previewState.setDragDismissing(true)

            val currentContentItems: List<TakoContentPreviewItem> = previewState.content().items
            val currentImageItem = ListUtils3.getOrNull(previewState.currentPage(), currentContentItems)
            val imageUri = currentImageItem?.imageUri()
            if (imageUri != null) {
                val bitmap = previewState.imageProvider?.getBitmap(imageUri)
                previewState.sharedImageState.setValue(bitmap)
            }

            val newOffsetY = previewState.offsetY() + mDy
            val newOffsetX = previewState.offsetX() + mDx
            previewState.setOffsetX(newOffsetX)
            previewState.setOffsetY(newOffsetY)
            val scaleRatio = 1.0f - kotlin.math.abs(newOffsetY) / 2000.0f
            previewState.setScale(MathUtils2.coerceIn(scaleRatio, 0.9f, 1.0f))
            change.consume()
            shouldCollapse = true
          } else {
            // Horizontal-dominant: leave the events unconsumed
            shouldCollapse = false
          }
          // This is set in both branches, so the next event takes the dragging path, where a
          // horizontal move then ends tracking.
          isDragging = true
        }
      }
      if (pointerEvent.changes.none { it.pressed }) {
        break
      }
      pointerEvent = scope.awaitPointerEvent(CoroutineDispatchers.Main)
    }
    if (previewState.isDragDismissing()) {
      previewState.setReleaseOffset(ValueBoxes.box(previewState.currentOffset()))
    } else {
      previewState.setReleaseOffset(null)
    }
    previewState.isDraggingState.setValue(false)
    TraceLogger.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent\$8\$1\$2\$1\$1")
  }
}
