/*
 * No-argument function that starts font loading for a board and chains the content update after
 * it. invoke passes the board's context and font URLs to BoardResourceLoader.loadFonts together
 * with three callbacks built from the same room, group and board ids, so every report they make
 * goes to the same decoration session.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.model.RichTextContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Render board content lambda: loads the board's fonts, then posts the content update
 */
public final class BoardContentRenderFunction extends Lambda implements Function0 {
   public final RenderBoard board;
   public final List<String> fontUrls;
   public final long roomId;
   public final long groupId;
   public final long boardId;
   public final RichTextContent content;

   public BoardContentRenderFunction(long roomId, long groupId, long boardId, RenderBoard board, RichTextContent content, List fontUrls) {
      super(0);
      this.board = board;
      this.fontUrls = fontUrls;
      this.roomId = roomId;
      this.groupId = groupId;
      this.boardId = boardId;
      this.content = content;
   }

   @Override
   public final Object invoke() {
      Context context = this.board.getContext();
      List<String> fontUrls = this.fontUrls;
      long roomId = this.roomId;
      long groupId = this.groupId;
      long boardId = this.boardId;
      // FontFetchReporter reports any font string it receives as a failed resource, and
      // BoardContentPostFunction is the callback that posts the rich text update onto the content
      // view.
      BoardResourceLoader.loadFonts(context, fontUrls, new FontFetchReporter(roomId, groupId, boardId),
            new FontFetchCallback(this.roomId, this.groupId, this.boardId),
            new BoardContentPostFunction(this.roomId, this.groupId, this.boardId, this.board, this.content, this.fontUrls));
      return Unit.INSTANCE;
   }
}
