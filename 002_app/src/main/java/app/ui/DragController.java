/*
 * Holds the drag state that DragTouchListener writes: raw and down coordinates, the animating and
 * long-press flags, and isAtBottom. snapToEdge reads that state to settle a drag. It cancels a
 * pending long press and, when a drag was active, hides the panel, restores the immersion bar and
 * scales the target back to 1. It then either animates the target to dockX and dockY or docks it
 * at the nearer side edge with a whole-dp vertical offset reported through the callback.
 */
package app.ui;

import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.tux.system.TuxImmersionBar;

public final class DragController {
   // gap kept between the dragged view and the bottom bar
   public static final int bottomMarginPx;
   public final DragCallback callback;
   public final BPEAHandler handler;
   public final boolean isLeftAligned;
   public final long longPressTimeout;
   public final FrameLayout dragView;
   public final BoardPanel panel;
   public final int touchSlop;
   public BillboardView2 target;
   public boolean isAtBottom;
   public float rawX;
   public float rawY;
   public float downRawX;
   public float downRawY;
   public float dockX;
   public float dockY;
   public boolean animating;
   public boolean longPressPending;

   static {
      // 2 dp converted to pixels and rounded once, at class load.
      bottomMarginPx = DimenUtils.round(DpConverter.dpToPx(2));
   }

   public DragController(FrameLayout dragView, BoardPanel panel, DragCallback callback) {
      this.dragView = dragView;
      this.panel = panel;
      this.callback = callback;
      this.touchSlop = ViewConfiguration.get(dragView.getContext()).getScaledTouchSlop();
      this.longPressTimeout = (long)ViewConfiguration.getLongPressTimeout();
      this.handler = new BPEAHandler(Looper.getMainLooper());
      this.isLeftAligned = ResourceUtils.isRtl();
   }

   public final void snapToEdge() {
      if (this.longPressPending) {
         // A null token clears every pending message on this handler, not only the long press.
         this.handler.removeCallbacksAndMessages(null);
         this.longPressPending = false;
      }

      View target = this.target;
      if (target == null) {
         return;
      }

      // Without an active drag, only the long-press cancel above happens.
      if (!this.animating) {
         return;
      }

      this.animating = false;
      BoardPanel panel = this.panel;
      ViewUtils4.hide(panel.root);
      ViewUtils4.hide(panel.bottomBar);
      TuxImmersionBar bar = ImmersionBarHelper.with(panel.fragment);
      bar.LIZIZ.LJIILL();
      bar.LIZLLL();
      this.callback.onSettle();
      target.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L).start();
      if (this.isAtBottom) {
         target.animate().x(this.dockX).y(this.dockY).setDuration(200L).start();
         this.callback.onDragEnd();
         return;
      }

      View container = this.dragView;
      View topView = this.panel.root;
      View bottomView = this.panel.bottomBar;
      float edgeMargin = DpConverter.dpToPx(12);
      float density = container.getResources().getDisplayMetrics().density;
      float newX = container.getWidth() - target.getWidth() - edgeMargin;
      float minY = topView.getHeight();
      // Example: container 2000, bottom bar 200, target 300 and a 5 px margin give maxY 1495; if
      // that falls below minY it is raised to minY.
      float maxY = (float)(container.getHeight() - bottomView.getHeight()) - target.getHeight() - bottomMarginPx;
      if (maxY < minY) {
         maxY = minY;
      }

      float x = target.getX();
      float y = target.getY();
      // dock to whichever side the view's center is closer to
      if (x + target.getWidth() / 2.0F <= container.getWidth() / 2.0F) {
         newX = edgeMargin;
      }

      // The offset is snapped to whole dp; with density 3 and minY 300, y 901 gives 200 dp and
      // newY 900.
      int offsetDp = DimenUtils.round((MathUtils2.clamp(y, minY, maxY) - minY) / density);
      float newY = DimenUtils.round(offsetDp * density) + minY;
      ViewUtils.setX(target, newX);
      ViewUtils.setY(target, newY);
      // Docking at the left edge reports 1 when isLeftAligned is true; the right edge reports the
      // opposite.
      int side = (newX == edgeMargin ? this.isLeftAligned : !this.isLeftAligned) ? 1 : 0;
      this.callback.onDockChanged(side, offsetDp);
   }
}
