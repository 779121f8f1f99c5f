/*
 * Callback that, once invoked with a Boolean, schedules a RichTextBoardUpdateTask on the board's
 * content view through HandlerHook.viewPost, passing on the ids, content and font URLs captured at
 * construction.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.RichTextContent;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Post runnable to board content view
 */
public final class BoardContentPostFunction extends Lambda implements Function1 {
   public final RenderBoard board;
   public final RichTextContent content;
   public final List<String> fontUrls;
   public final long roomId;
   public final long groupId;
   public final long boardId;

   public BoardContentPostFunction(long roomId, long groupId, long boardId, RenderBoard board, RichTextContent content, List fontUrls) {
      super(1);
      this.board = board;
      this.content = content;
      this.fontUrls = fontUrls;
      this.roomId = roomId;
      this.groupId = groupId;
      this.boardId = boardId;
   }

   @Override
   public final Object invoke(Object loadedObject) {
      ((Boolean)loadedObject).booleanValue();
      // When the board has no content view, no task is posted and the rich text update does not
      // run, but invoke still returns Unit. A non-Boolean argument throws ClassCastException, and
      // null throws NullPointerException on unboxing.
      View contentView = this.board.getContentView();
      if (contentView != null) {
         HandlerHook.viewPost(contentView, new RichTextBoardUpdateTask(this.roomId, this.groupId, this.boardId, this.board, this.content, this.fontUrls));
      }

      return Unit.INSTANCE;
   }
}
