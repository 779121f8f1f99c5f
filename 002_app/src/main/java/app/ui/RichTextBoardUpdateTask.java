/*
 * Runnable that applies rich text content to a board and reports the outcome to the board's
 * decoration session. run wraps applyContent in a trace section and rethrows only the errors that
 * ExceptionFilter does not swallow. applyContent parses the content into a DSL node and renders
 * it. It then reports each font family used with the font actually applied, and finally reports
 * the board as rendered.
 */
package app.ui;

import com.bytedance.android.livesdk.model.RichTextContent;

import java.util.List;

/**
 * Main logic of rich text rendering:
 * parses the DSL, reports resolved fonts and completion
 */
public final class RichTextBoardUpdateTask implements Runnable {
   public final RenderBoard board;
   public final RichTextContent content;
   public final List<String> fontUrls;
   public final long roomId;
   public final long groupId;
   public final long boardId;

   public RichTextBoardUpdateTask(long roomId, long groupId, long boardId, RenderBoard board, RichTextContent content, List fontUrls) {
      this.board = board;
      this.content = content;
      this.fontUrls = fontUrls;
      this.roomId = roomId;
      this.groupId = groupId;
      this.boardId = boardId;
   }

   /**
    * With null content the parse, font and rendered reports are all skipped, but the
    * empty-font-list check at the end still runs.
    */
   public final void applyContent() {
      RenderBoard board = this.board;
      RichTextContent content = this.content;
      contentUpdate:
      if (content != null) {
         try {
            DslNode node = new RichTextDslParser(content).parse();
            DslRenderer renderer = board.dslRenderer;
            if (renderer != null) {
               // A null renderer skips drawing, but the font and rendered reports below are still
               // sent.
               renderer.render(node, false);
            }
         } catch (Throwable parseError) {
            // These reports use the ids read from the board, not the ids captured in the
            // constructor. Error -56 carries "dsl_parse_fail:" followed by the exception message.
            long hostRoomId = board.getHostRoomId();
            long groupId = board.getGroupId();
            long boardId = board.getBoardId();
            String message = StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("dsl_parse_fail:").append(parseError.getMessage()));
            try {
               ActiveDecorationSession session = ResourceTaskRegistry.getSession(hostRoomId, groupId);
               if (session != null) {
                  session.onRenderError(-56, boardId, message);
               }
            } catch (Throwable reportError) {
            }
            // A parse failure skips the font and completion reports
            break contentUpdate;
         }

         long hostRoomId = board.getHostRoomId();
         // Font reports are sent only for a positive host room id; the rendered report below does
         // not depend on it.
         if (hostRoomId > 0L) {
            long groupId = board.getGroupId();
            long boardId = board.getBoardId();
            List<String> fontFamilies = RichTextFontCollector.collect(content);
            if (!fontFamilies.isEmpty()) {
               // The default font is resolved once and reused as the fallback for every family.
               String defaultFont = BoardResourceLoader.resolveFont("default");
               for (String fontFamily : fontFamilies) {
                  String requestedFont = BoardResourceLoader.resolveFont(fontFamily);
                  // Example: for families ["a", "b"] where only b's resolved font is available,
                  // the reports are (resolveFont("a"), default) and (resolveFont("b"),
                  // resolveFont("b")).
                  String appliedFont = BoardResourceLoader.isFontAvailable(requestedFont) ? requestedFont : defaultFont;
                  try {
                     ActiveDecorationSession session = ResourceTaskRegistry.getSession(hostRoomId, groupId);
                     if (session != null) {
                        session.onFontResolved(boardId, requestedFont, appliedFont);
                     }
                  } catch (Throwable e) {
                  }
               }
            }
         }

         long renderRoomId = board.getHostRoomId();
         long groupId = board.getGroupId();
         long boardId = board.getBoardId();
         try {
            ActiveDecorationSession session = ResourceTaskRegistry.getSession(renderRoomId, groupId);
            if (session != null) {
               session.onBoardRendered(boardId);
            }
         } catch (Throwable e) {
         }
      }

      // With no font URLs, this reports the board as rendered under the captured ids. It runs
      // whether the content was null, failed to parse or rendered.
      if (this.fontUrls.isEmpty()) {
         long roomId = this.roomId;
         long groupId = this.groupId;
         long boardId = this.boardId;
         try {
            ActiveDecorationSession session = ResourceTaskRegistry.getSession(roomId, groupId);
            if (session != null) {
               session.onBoardRendered(boardId);
            }
         } catch (Throwable e) {
         }
      }
   }

   @Override
   public final void run() {
      TraceLogger.begin("DslBoard@1d5e.updateUi$1$3$1");

      try {
         this.applyContent();
      } catch (Throwable e) {
         // Swallowed errors end the task quietly; all others propagate out of run.
         if (!ExceptionFilter.shouldSwallow(e)) {
            throw e;
         }
      }

      TraceLogger.end("DslBoard@1d5e.updateUi$1$3$1");
   }
}
