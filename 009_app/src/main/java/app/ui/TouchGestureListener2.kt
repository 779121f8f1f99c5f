/*
 * Turns gestures and multi-touch events on a view into calls on a TouchEngine with normalized
 * coordinates. Each handler first shifts the raw point by offsetX and offsetY in
 * updateCurrentPoint, then divides it by viewWidth and viewHeight, so the engine receives
 * fractions of the view. The isDown flag and lastPoint tie a press to the scroll that follows it:
 * a press sets isDown, and the first scroll afterward seeds lastPoint from the press position, so
 * deltas start from there. For two-pointer input, only the second pointer (index 1) drives touches
 * and scrolls, with the caller's offsets added first.
 */
package app.ui

import android.graphics.PointF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.ss.android.vesdk.VETouchPointer

/**
 * 触摸手势处理器，实现手势和多指触摸事件的监听。
 */
class TouchGestureListener2(
  val engine: TouchEngine,
  var viewWidth: Int,
  var viewHeight: Int,
  val offsetX: Int,
  val offsetY: Int
) : MultiTouchHandler(), GestureListener {

  // 当前绘制视图的缩放倍数
  var scale = 1f

  // 上一次处理的触摸坐标
  val lastPoint = PointF(-2f, -2f)

  // 表示当前点击的屏幕坐标
  val currentPoint = PointF()

  // 是否按下了
  var isDown = false

  // 标记滑动起点的 X 坐标
  var lastScrollX = 0f

  // 暂存第二个手指按下时的坐标
  var currentDown = NO_POINT

  /**
   * 更新当前触摸坐标并返回 true。
   */
  override fun onTouchDispatch(event: MotionEvent): Boolean {
    // Only records the offset-adjusted point; nothing is sent to the engine here.
    updateCurrentPoint(event.x, event.y)
    currentPoint.normalize()
    return true
  }

  /**
   * 重置缩放倍数
   */
  override fun onPinchEnd(scale: Float): Boolean {
    // A finished pinch resets the accumulated scale, so the next pinch starts from 1.
    this.scale = 1f
    return true
  }

  /**
   * 监听当前缩放比例
   */
  override fun onScale(detector: ScaleGestureDetector): Boolean {
    // Factors multiply across calls: 1.2 followed by 1.5 gives 1.8, until onPinchEnd resets the
    // value.
    scale *= detector.scaleFactor
    return true
  }

  /**
   * 开始缩放时进行调用
   */
  override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

  override fun onScaleCheck(scale: Float): Boolean = true

  /**
   * 触摸屏幕时进行调用
   */
  override fun onDown(event: MotionEvent): Boolean {
    updateCurrentPoint(event.x, event.y)
    // Example: with offsetX 10 and viewWidth 200, a raw x of 110 reaches the engine as (110 - 10)
    // / 200 = 0.5. Code 0 is also sent by onPointerDown, while onUp and onCancelTouch send 2.
    engine.dispatchTouch(
      currentPoint.x / viewWidth,
      currentPoint.y / viewHeight,
      0
    )
    // Makes the next onScroll take the gesture's down event as its starting point.
    isDown = true
    return false
  }

  /**
   * 屏幕上的按下事件回调
   * @param event 点击事件
   * @param offsets 坐标偏移量，依次为 X、Y
   */
  override fun onPointerDown(event: MotionEvent, offsets: IntArray) {
    // The parent handles offset dispatch for every pointer count; only the two-pointer case
    // continues past the check below.
    super.dispatchOffsetTouch(event, offsets)

    if (event.pointerCount != 2) {
      return
    }

    // The view offsets are added to the second pointer's raw position, and updateCurrentPoint then
    // subtracts offsetX and offsetY.
    updateCurrentPoint(event.getX(1) + offsets[0], event.getY(1) + offsets[1])

    engine.dispatchTouch(
      currentPoint.x / viewWidth,
      currentPoint.y / viewHeight,
      0
    )
    isDown = true

    // The unshifted press position is kept so that onScaleTouch can start its first delta here.
    currentDown = Pair(event.getX(1), event.getY(1))
  }

  /**
   * 手指抬起或取消时触发
   */
  override fun onCancelTouch(event: MotionEvent, offsets: IntArray) {
    super.dispatchOffsetTouch(event, offsets)

    if (event.pointerCount != 2) {
      return
    }

    updateCurrentPoint(event.getX(1) + offsets[0], event.getY(1) + offsets[1])

    engine.dispatchTouch(
      currentPoint.x / viewWidth,
      currentPoint.y / viewHeight,
      2
    )

    // Clears the press state so that a later scroll does not reseed lastPoint from the stored
    // press.
    isDown = false
  }

  /**
   * 双指触摸时按第二个手指的位置分发滑动
   * @param event 触摸事件
   * @param offsets 坐标偏移量，依次为 X、Y
   */
  override fun onScaleTouch(event: MotionEvent, offsets: IntArray) {
    super.dispatchOffsetTouch(event, offsets)

      if (event.pointerCount != 2) {
          return
      }

    // 以暂存的按下位置作为滑动起点
    if (isDown && currentDown != NO_POINT) {
      // The offsets of the current event are added here, not the offsets from the press.
      lastPoint.x = currentDown.first + offsets[0]
      lastPoint.y = currentDown.second + offsets[1]
      isDown = false
    }

    // Deltas are the current position minus the previous one. A move from x 100 to 130 gives +30,
    // which reaches the engine as 0.1 when viewWidth is 300.
    val distanceX = event.getX(1) + offsets[0] - lastPoint.x
    val distanceY = event.getY(1) + offsets[1] - lastPoint.y

    updateCurrentPoint(event.getX(1) + offsets[0], event.getY(1) + offsets[1])
    engine.dispatchScroll(
      currentPoint.x / viewWidth,
      currentPoint.y / viewHeight,
      distanceX / viewWidth,
      distanceY / viewHeight
    )

    // lastPoint moves to this event, so the next call measures only new movement.
    lastPoint.x = event.getX(1) + offsets[0]
    lastPoint.y = event.getY(1) + offsets[1]

    // 设置滑动位置
    if (currentDown != NO_POINT) {
      if (currentDown.first + offsets[0] != lastScrollX) {
        lastScrollX = currentDown.first + offsets[0]
      }
    }
  }

  /**
   * 屏幕滑动事件
   *
   * @param event1 按下时的触摸事件
   * @param event2 当前触摸事件
   * @param distanceX 触摸点在X方向的移动距离
   * @param distanceY 触摸点在Y方向的移动距离
   */
  override fun onScroll(
    event1: MotionEvent,
    event2: MotionEvent,
    distanceX: Float,
    distanceY: Float
  ): Boolean {
    // 滑动的时候需要记住原来的位置, 为了计算滑动后的位移
    if (isDown) {
      lastPoint.x = event1.x
      lastPoint.y = event1.y
      isDown = false
    }

    // The detector's own distance arguments are not used. Deltas are recomputed as current minus
    // last, matching the sign used in onScaleTouch.
    val distanceXSlip = event2.x - lastPoint.x
    val distanceYSlip = event2.y - lastPoint.y

    updateCurrentPoint(event2.x, event2.y)
    engine.dispatchScroll(
      currentPoint.x / viewWidth,
      currentPoint.y / viewHeight,
      distanceXSlip / viewWidth,
      distanceYSlip / viewHeight
    )

    lastPoint.x = event2.x
    lastPoint.y = event2.y

    // 设置滑动位置
    if (event1.x != lastScrollX) {
      lastScrollX = event1.x
    }
    return true
  }

  /**
   * 手指抬起时的触发事件
   * @param event 触摸事件
   */
  override fun onUp(event: MotionEvent): Boolean {
    // A release sends code 2 at the offset-adjusted point and ends the press state.
    updateCurrentPoint(event.x, event.y)
    engine.dispatchTouch(currentPoint.x / viewWidth, currentPoint.y / viewHeight, 2)
    isDown = false
    return false
  }

  /**
   * 屏幕上指针移动时进行调用
   * @param event 触摸事件
   * @param offsets 坐标偏移量，依次为 X、Y
   */
  override fun onPointerMove(event: MotionEvent, offsets: IntArray) {
    super.dispatchOffsetTouch(event, offsets)

    if (event.pointerCount != 2) {
      return
    }

    updateCurrentPoint(event.getX(1) + offsets[0], event.getY(1) + offsets[1])

    // Moves of the second pointer go to processTouchEvent, not to dispatchScroll.
    engine.processTouchEvent(currentPoint.normalize().x, currentPoint.normalize().y)
  }

  /**
   * 屏幕快速滑动
   * @param event1 上一次触摸事件
   * @param event2 当前触摸事件
   * @param velocityX X 轴上的移动速度
   * @param velocityY Y 轴上的移动速度
   */
  override fun onFling(
    event1: MotionEvent,
    event2: MotionEvent,
    velocityX: Float,
    velocityY: Float
  ): Boolean {
    // Flings are not forwarded to the engine.
    return true
  }

  override fun onSingleTapConfirmed(event: MotionEvent): Boolean = true

  override fun onRotateBegin(event: RotateEvent): Boolean = true

  override fun onRotation(rotation: Float): Boolean = true

  /**
   * 手指轻触屏幕并松开
   * @param event1 触摸事件
   */
  override fun onSingleTapUp(event1: MotionEvent): Boolean {
    updateCurrentPoint(event1.x, event1.y)
    // A tap sends the normalized, offset-adjusted position to processTouchEvent.
    engine.processTouchEvent(currentPoint.normalize().x, currentPoint.normalize().y)
    return true
  }

  /**
   * 将触摸点坐标归一化后交给引擎
   * @param pointer 触摸点
   */
  override fun onPointersChanged(pointer: VETouchPointer, index: Int) {
    updateCurrentPoint(pointer.x, pointer.y)

    // The caller's VETouchPointer is overwritten in place, so after dispatch it holds fractions of
    // the view, not raw positions.
    pointer.apply {
      x = currentPoint.x / viewWidth
      y = currentPoint.y / viewHeight
    }
    engine.dispatchPointer(pointer, index)
  }

  /**
   * 标准化坐标
   * @receiver 当前点击的坐标
   * @return 返回归一化的坐标
   */
  private fun PointF.normalize(): PointF {
    // Returns a new PointF and leaves the receiver unchanged. A zero viewWidth or viewHeight gives
    // infinite or NaN values.
    return PointF().apply {
      x = this@normalize.x / viewWidth
      y = this@normalize.y / viewHeight
    }
  }

  /**
   * 更新当前点击的坐标
   * @param x 点击的 X 坐标
   * @param y 点击的 Y 坐标
   */
  private fun updateCurrentPoint(x: Float, y: Float) {
    currentPoint.set(x, y)
    // Example: raw (50, 80) with offsets (20, 30) becomes (30, 50).
    currentPoint.offset(-offsetX.toFloat(), -offsetY.toFloat())
  }

  /**
   * 始终返回 true
   */
  override fun isMultiTouchEnabled(): Boolean = true

  companion object {
    /**
     * Float.MAX_VALUE in both coordinates marks that no second-pointer press is stored, and checks
     * against it use Pair equality.
     */
    val NO_POINT = (Float.MAX_VALUE to Float.MAX_VALUE)
  }
}
