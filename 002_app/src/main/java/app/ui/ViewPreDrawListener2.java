/*
 * One-shot pre-draw listener. On the view's first pre-draw it unregisters itself, then tells the
 * decoration session found by room id and params.id that the view with that id was drawn.
 */
package app.ui;

import android.view.ViewTreeObserver;

/**
 * Removes itself on the first pre-draw and notifies the session that the view was drawn
 */
public final class ViewPreDrawListener2 implements ViewTreeObserver.OnPreDrawListener {
   public final BoardRenderParams params;
   public final long roomId;
   public final BoardContentView view;

   public ViewPreDrawListener2(BoardContentView view, long roomId, BoardRenderParams params) {
      this.view = view;
      this.roomId = roomId;
      this.params = params;
   }

   @Override
   public final boolean onPreDraw() {
      ViewUtils.removeOnPreDrawListener(this.view.getViewTreeObserver(), this);
      long roomId = this.roomId;
      long id = this.params.id;

      try {
         ActiveDecorationSession session = ResourceTaskRegistry.findSession(roomId, id);
         if (session != null) {
            session.onViewDrawn(id);
         }
      } catch (Throwable e) {
      }

      // Returning true lets the current draw pass continue.
      return true;
   }
}
