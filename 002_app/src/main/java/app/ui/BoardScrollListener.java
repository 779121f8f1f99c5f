/*
 * Posts a vertical_slide event on the EventBus7 instance whenever the user begins dragging the
 * list.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class BoardScrollListener extends ScrollListenerBase {
   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // 1: the user started dragging the list
      if (newState == 1) {
         EventBus7.getInstance().post(new StringPair3("vertical_slide", null));
      }

   }
}
