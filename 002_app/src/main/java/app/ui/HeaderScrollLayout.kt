/*
 * A FrameLayout that can slide one header child in from above with a vertical drag. scrollOffset
 * is kept between 0 and the header's measured height by dispatchTouchEvent, and onLayout uses it:
 * the header moves up by its height minus the offset, and the other children are pushed down by
 * the offset. The header is found through headerId, either when the id is set or when a matching
 * child is added. A drag moves the header only when a subclass returns true from getCanScroll.
 * While the header moves, the children get a cancel; when it stops, they get a fresh down followed
 * by the move.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

open class HeaderScrollLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  companion object {
    @JvmStatic
    fun HeaderScrollLayout.measureChildOf(child: View, parentWidthSpec: Int, parentHeightSpec: Int) {
      measureChild(child, parentWidthSpec, parentHeightSpec)
    }
  }

  var scrollOffset: Int = 0
    set(value) {
      // The layout is redone only on a real change, so setting an equal value costs nothing.
      if (field != value) {
        field = value
        requestLayout()
      }
    }

  open fun getCanScroll() = false
  /**
   * When true, the other children keep their bottom edge and shrink as the header slides in; when
   * false, they move down whole.
   */
  open fun getCanScaleContent() = true

  var header: View? = null
    private set
  var widthSpec: Int = 0
  var heightSpec: Int = 0
  private var lastTouchY: Int = 0
  private var downY: Int = 0
  private var scrollBlocked: Boolean = false
  private var dragging: Boolean = false

  var scrollAnimator: Animator? = null

  /**
   * -1 means no header id. Setting the id looks the child up at once; if no such child exists yet,
   * header becomes null and onViewAdded picks the child up later.
   */
  var headerId: Int = -1
    set(value) {
      if (field != value) {
        val newHeaderView = findViewById<View>(value)
        if (header != newHeaderView) {
          header = newHeaderView
          requestLayout()
        }
        field = value
      }
    }

  final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    // The content box adds this layout's own left and top to its padding.
    val contentLeft = paddingLeft + left
    val contentTop = paddingTop + top
    val contentRight = right - paddingRight
    val contentBottom = bottom - paddingBottom

    for (index in RangeUtils.until(0, childCount)) {
      val child = getChildAt(index)
      if (child.visibility == GONE) continue

      val lp = child.layoutParams as LayoutParams
      val childWidth = child.measuredWidth
      val childHeight = child.measuredHeight
      // An unset gravity (-1) is replaced by a fixed default.
      val gravity = if (lp.gravity == -1) 8388659 else lp.gravity
      val absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection)

      // The gravity is split into a horizontal and a vertical part, each matched below; any
      // unmatched value places the child at the left or top edge plus its margin.
      val horizontalGravity = absoluteGravity and 0x07
      val verticalGravity = absoluteGravity and 0x70

      val childLeft = when (horizontalGravity) {
        Gravity.CENTER_HORIZONTAL -> (contentRight - contentLeft - childWidth) / 2 + contentLeft + lp.leftMargin - lp.rightMargin
        Gravity.RIGHT -> contentRight - childWidth - lp.rightMargin
        else -> contentLeft + lp.leftMargin
      }

      val childTop = when (verticalGravity) {
        Gravity.CENTER_VERTICAL -> (contentBottom - contentTop - childHeight) / 2 + contentTop + lp.topMargin - lp.bottomMargin
        Gravity.BOTTOM -> contentBottom - childHeight - lp.bottomMargin
        else -> contentTop + lp.topMargin
      }

      val finalLeft = childLeft
      val finalTop = childTop
      val finalRight = childLeft + childWidth
      val finalBottom = childTop + childHeight

      if (child == header) {
        // Example: for a header 200 px tall, offset 50 moves it up 150; offset 0 hides it fully
        // above its slot, and offset 200 shows it in place.
        val scrollDelta = scrollOffset - child.measuredHeight
        child.layout(finalLeft, finalTop + scrollDelta, finalRight, finalBottom + scrollDelta)
      } else if (header != null) {
        if (getCanScaleContent()) {
          // Example: a child spanning 0 to 800 with offset 50 is laid out from 50 to 800, so it is
          // 750 px tall.
          child.layout(finalLeft, finalTop + scrollOffset, finalRight, finalBottom)
        } else {
          child.layout(finalLeft, finalTop + scrollOffset, finalRight, finalBottom + scrollOffset)
        }
      } else {
        child.layout(finalLeft, finalTop, finalRight, finalBottom)
      }
    }
  }

  final override fun onMeasure(widthSpec: Int, heightSpec: Int) {
    // The specs are stored in public fields before FrameLayout measures as usual.
    this.widthSpec = widthSpec
    this.heightSpec = heightSpec
    super.onMeasure(widthSpec, heightSpec)
  }

  final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    val currentHeader = header
    var deltaY = 0

    when (ev.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        // downY anchors the 20 px drag threshold, and lastTouchY is the base for each move's
        // delta.
        lastTouchY = ev.y.toInt()
        downY = lastTouchY
        // A new touch stops any running header animation so the finger takes over.
        scrollAnimator?.cancel()
      }
      MotionEvent.ACTION_MOVE -> {
        val currentY = ev.y.toInt()
        deltaY = currentY - lastTouchY
        lastTouchY = currentY
      }
    }

    if (currentHeader == null) {
      // Children get a copy without history that is recycled after dispatch, so the caller's event
      // is left as it was.
      val eventToDispatch = MotionEvent.obtainNoHistory(ev)
      val handled = super.dispatchTouchEvent(eventToDispatch)
      eventToDispatch.recycle()
      return handled
    }

    // Only a move on a layout that can scroll may shift the header; getCanScroll is false unless a
    // subclass overrides it.
    if (ev.actionMasked != MotionEvent.ACTION_MOVE || !getCanScroll()) {
      val eventToDispatch = MotionEvent.obtainNoHistory(ev)
      val handled = super.dispatchTouchEvent(eventToDispatch)
      eventToDispatch.recycle()
      return handled
    }

    // Dragging starts once the finger is more than 20 px from its down position.
    if (!dragging && Math.abs(ev.y - downY) > 20.0f) {
      dragging = true
    }

    val offset = scrollOffset + deltaY
    val maxOffset = currentHeader.measuredHeight

    // Example: with a 200 px header and offset 180, a delta of +40 gives 220, clamped to 200; a
    // delta of -200 gives -20, clamped to 0.
    val clampedOffset = when {
      offset < 0 -> 0
      offset > maxOffset -> maxOffset
      else -> offset
    }

    if (dragging) {
      if (scrollBlocked) {
        // The header stopped moving: give the gesture back to the children as a fresh down + move.
        if (clampedOffset == scrollOffset) {
          scrollBlocked = false

          // The children see a DOWN at the current position before the MOVE, so they begin a new
          // gesture from here.
          val cancelEvent = MotionEvent.obtainNoHistory(ev)
          cancelEvent.action = MotionEvent.ACTION_DOWN
          super.dispatchTouchEvent(cancelEvent)
          cancelEvent.recycle()

          val moveEvent = MotionEvent.obtainNoHistory(ev)
          super.dispatchTouchEvent(moveEvent)
          moveEvent.recycle()
          return true
        } else {
          // The header is still moving, so it keeps consuming the gesture.
          scrollOffset = clampedOffset
          return true
        }
      } else if (clampedOffset != scrollOffset) {
        // The header takes over the gesture, so the children get a cancel.
        scrollBlocked = true
        scrollOffset = clampedOffset

        val cancelEvent = MotionEvent.obtainNoHistory(ev)
        cancelEvent.action = MotionEvent.ACTION_CANCEL
        super.dispatchTouchEvent(cancelEvent)
        cancelEvent.recycle()
        return true
      }
    }

    // Reached when not yet dragging, or when the header sits at a limit while not blocked; the
    // children handle the move.
    val eventToDispatch = MotionEvent.obtainNoHistory(ev)
    val handled = super.dispatchTouchEvent(eventToDispatch)
    eventToDispatch.recycle()
    return handled
  }

  final override fun onViewAdded(child: View) {
    super.onViewAdded(child)
    // The child with headerId becomes the header; adding a second one while a header is set
    // throws.
    if (headerId != -1 && child.id == headerId) {
      header?.let {
        throw RuntimeException("dup header")
      }
      header = child
    }
  }

  final override fun onViewRemoved(child: View) {
    super.onViewRemoved(child)
    // Removing the header clears it, so layout and touch fall back to plain FrameLayout behaviour.
    if (header == child) {
      header = null
    }
  }
}
