/*
 * Contract for a page hosted in a board cell: it builds its view and receives bind, attach, show,
 * hide and fold callbacks.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public interface BoardPage {
   View createView(Context ctx);

   void getBizType();

   void getBoardId();

   boolean canShow();

   boolean isReady();

   void onAttach();

   void onBind();

   void onDetach();

   void onHide();

   void onRelease();

   void onShow();

   void onUnbind();

   void setFolded(boolean folded);
}
