/*
 * Defers the exit one step. Instead of going back directly, it posts an ExitActivityRunnable
 * through HandlerHook.viewPost on the scene's recycler view, inside trace markers and with the
 * same error filtering.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ExitIfEmptyRunnable implements Runnable {
   public final AiRemixChatListScene scene;

   public ExitIfEmptyRunnable(AiRemixChatListScene scene) {
      this.scene = scene;
   }

   @Override
   public final void run() {
      TraceLogger.begin("AIRemixChatListPageScene@9ff5.maybeExitIfEmptyFullPage$1");

      try {
         AiRemixChatListScene chatListScene = this.scene;
         RecyclerView list = chatListScene.recyclerView;
         // With no recycler view nothing is posted, so the activity does not go back.
         if (list != null) {
            HandlerHook.viewPost(list, new ExitActivityRunnable(chatListScene));
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSwallow(e)) {
            throw e;
         }
      }

      TraceLogger.end("AIRemixChatListPageScene@9ff5.maybeExitIfEmptyFullPage$1");
   }
}
