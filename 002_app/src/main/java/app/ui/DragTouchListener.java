/*
 * Turns touch events into long-press detection and dragging for the board view, keeping all state
 * on the shared DragController. handleEvent takes down, move, up and cancel: down records the
 * start point, a move that stays within touch slop schedules the long-press runnable, and up or
 * cancel hand over to snapToEdge. onTouchEvent moves the target inside the drag view, clear of the
 * bottom bar and top panel, then sets isAtBottom and restyles the panel. Action codes follow
 * MotionEvent: 0 down, 1 up, 2 move, 3 cancel.
 */
package app.ui;

import Y.ARunnableS68S0200000_17_I1;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class DragTouchListener implements TouchEventHandler {
   public final BillboardView2 board;
   public final DragController controller;

   public DragTouchListener(DragController controller, BillboardView2 board) {
      this.controller = controller;
      this.board = board;
   }

   @Override
   public final void handleEvent(MotionEvent ev) {
      int action = ev.getActionMasked();
      if (action != 0) {
         if (action != 1) {
            if (action != 2) {
               if (action != 3) {
                  return;
               }
            } else {
               this.controller.rawX = ev.getRawX();
               this.controller.rawY = ev.getRawY();
               boolean moved;
               // Moved means beyond touchSlop on either axis; with slop 24, dx 10 and dy 30 count
               // as moved.
               if (Math.abs(this.controller.rawX - this.controller.downRawX) <= this.controller.touchSlop && Math.abs(this.controller.rawY - this.controller.downRawY) <= this.controller.touchSlop) {
                  moved = false;
               } else {
                  moved = true;
               }

               // When idle, the first move that stays inside the slop schedules the long press;
               // down itself never does.
               if (!this.controller.animating && !this.controller.longPressPending) {
                  if (!moved) {
                     // finger is still resting: schedule the long-press action
                     this.controller.longPressPending = true;
                     BPEAHandler handler = this.controller.handler;
                     ViewUtils.postDelayed(this.controller.longPressTimeout, handler, new ARunnableS68S0200000_17_I1(this.controller, this.board, 40));
                  }
               } else {
                  // During a drag or a pending press, small moves are ignored and a real move
                  // cancels the pending press.
                  if (!moved) {
                     return;
                  }

                  if (this.controller.longPressPending) {
                     this.controller.handler.removeCallbacksAndMessages(null);
                     this.controller.longPressPending = false;
                  }
               }

               return;
            }
         }

         // Up and cancel store the final point and let snapToEdge settle the drag.
         this.controller.rawX = ev.getRawX();
         this.controller.rawY = ev.getRawY();
         this.controller.snapToEdge();
      } else {
         this.controller.downRawX = ev.getRawX();
         this.controller.downRawY = ev.getRawY();
         this.controller.rawX = ev.getRawX();
         this.controller.rawY = ev.getRawY();
         // A new down drops any press left pending from an earlier gesture.
         if (this.controller.longPressPending) {
            this.controller.handler.removeCallbacksAndMessages(null);
            this.controller.longPressPending = false;
         }
      }

   }

   @Override
   public final boolean isAnimating() {
      return this.controller.animating;
   }

   @Override
   public final void onTouchEvent(MotionEvent ev) {
      View target = this.controller.target;
      if (target == null) {
         return;
      }

      int action = ev.getActionMasked();
      if (action != 1) {
         if (action != 2) {
            if (action != 3) {
               return;
            }
         } else {
            // Deltas are taken from the last stored raw point, which is updated below after each
            // move.
            float dx = ev.getRawX() - this.controller.rawX;
            float dy = ev.getRawY() - this.controller.rawY;
            float x = target.getX();
            float y = target.getY();
            float maxX = (float)(this.controller.dragView.getWidth() - target.getWidth());
            // limitedY stays 0 unless a computed limit is non-negative, so a negative limit pins
            // the view to the top.
            float limitedY = 0.0F;
            // x and y are first clamped so the target stays fully inside the drag view.
            float newX = MathUtils2.clamp(x + dx, 0.0F, maxX);
            float newY = MathUtils2.clamp(y + dy, 0.0F, (float)(this.controller.dragView.getHeight() - target.getHeight()));
            BoardPanel panel = this.controller.panel;
            View bottomBar = panel.bottomBar;
            View root = panel.root;
            adjustY: {
               // keep the dragged view clear of the bottom bar while it is shown
               if (bottomBar.isShown()) {
                  float bottomEdge = this.controller.dragView.getTop() + newY + target.getHeight();
                  int barTop = bottomBar.getTop();
                  int margin = DragController.bottomMarginPx;
                  // Example: drag view height 2000, bar height 200, target 300 and margin 5 cap
                  // newY at 1495 once the view's bottom reaches the bar.
                  if (bottomEdge > barTop - margin) {
                     float bottomTopY = (float)(this.controller.dragView.getHeight() - bottomBar.getHeight());
                     float min = Math.min(newY, bottomTopY - target.getHeight() - margin);
                     if (!(min < 0.0F)) {
                        limitedY = min;
                     }

                     DebugLog.log(DebugLog.builder().append("    DragController#onDragEvent Move: bottom show && bottomTopY=").append(bottomTopY).append(" beforeY=").append(newY).append(" newY=").append(limitedY));
                     newY = limitedY;
                     // Breaking out skips the top-panel check, so the bottom bar wins when both
                     // limits apply.
                     break adjustY;
                  }
               }

               // and below the top panel unless the callback blocks that
               if (!root.isShown() || !(this.controller.dragView.getTop() + newY < root.getBottom()) || this.controller.callback.isInterceptBlocked()) {
                  DebugLog.log(DebugLog.builder().append("    DragController#onDragEvent Move without intercept: newY=").append(newY));
               } else {
                  // newY is raised to at least the top panel's height, pushing the view below it.
                  float topBottomY = root.getHeight();
                  float max = Math.max(newY, topBottomY);
                  if (!(max < 0.0F)) {
                     limitedY = max;
                  }

                  DebugLog.log(DebugLog.builder().append("    DragController#onDragEvent Move: top show && topBottomY=").append(topBottomY).append(" beforeY=").append(newY).append(" newY=").append(limitedY));
                  newY = limitedY;
               }
            }

            ViewUtils.setX(target, newX);
            ViewUtils.setY(target, newY);
            this.controller.rawX = ev.getRawX();
            this.controller.rawY = ev.getRawY();
            boolean overTopPanel;
            // isAtBottom is set when the view's top lies above four fifths of the top panel; with
            // the root at 0 and height 500 the line is 400.
            if (this.controller.dragView.getY() + target.getY() < root.getY() + root.getHeight() / 5.0F * 4) {
               overTopPanel = true;
            } else {
               overTopPanel = false;
            }

            this.controller.isAtBottom = overTopPanel;
            // The panel is restyled on every move, not only when the flag changes.
            this.controller.panel.updateStyle(this.controller.isAtBottom);
            return;
         }
      }

      this.controller.snapToEdge();
   }

   @Override
   public final void reset() {
      // nothing to reset here
   }
}
