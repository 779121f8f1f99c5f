/*
 * Callback that reports one font as a failed resource. invoke receives the font string and passes
 * it, with the captured board id and ImageKind.FONT, to the decoration session found by room and
 * group id.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda capturing roomId, groupId, boardId for font fetch result reporting
 */
public final class FontFetchReporter extends Lambda implements Function1 {
   public final long roomId;
   public final long groupId;
   public final long boardId;

   public FontFetchReporter(long roomId, long groupId, long boardId) {
      super(1);
      this.roomId = roomId;
      this.groupId = groupId;
      this.boardId = boardId;
   }

   @Override
   public final Object invoke(Object fontObject) {
      String font = (String)fontObject;
      long roomId = this.roomId;
      long groupId = this.groupId;
      long boardId = this.boardId;
      ImageKind kind = ImageKind.FONT;

      try {
         ActiveDecorationSession session = ResourceTaskRegistry.getSession(roomId, groupId);
         // When no session exists for these ids, nothing is reported. Exceptions from the lookup
         // or the report are swallowed, so they never reach the caller.
         if (session != null) {
            session.onResourceFailed(boardId, kind, font);
         }
      } catch (Throwable e) {
      }

      return Unit.INSTANCE;
   }
}
