/*
 * Installs the given chat item animator on the list as a deferred task inside trace markers, with
 * errors rethrown unless ExceptionFilter swallows them.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class SetItemAnimatorRunnable implements Runnable {
   public final RecyclerView list;
   public final ChatItemAnimator itemAnimator;

   public SetItemAnimatorRunnable(RecyclerView list, ChatItemAnimator itemAnimator) {
      this.list = list;
      this.itemAnimator = itemAnimator;
   }

   @Override
   public final void run() {
      TraceLogger.begin("AIRemixChatListPageScene@9ff5.submitItemsToAdapter$1");

      try {
         // Only fills an empty slot: an animator already on the list is left in place, so running
         // this again changes nothing.
         if (this.list.getItemAnimator() == null) {
            this.list.setItemAnimator(this.itemAnimator);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSwallow(e)) {
            throw e;
         }
      }

      TraceLogger.end("AIRemixChatListPageScene@9ff5.submitItemsToAdapter$1");
   }
}
