/*
 * Wraps the component's initVideoEditor as a Callable that returns Unit.INSTANCE, with a trace
 * section around the call.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class VideoEditorInitCallable<V> implements Callable {
   public final EditPreviewComponent component;

   @Override public final Object call() {
      TraceLogger.beginSection("Video2StickerEditPreviewComponent@9ae2.createVideoEditor$1$1$1");
      // If this throws, the trace section is not ended and the exception reaches the caller.
      this.component.initVideoEditor();
      Unit unit = Unit.INSTANCE;
      TraceLogger.endSection("Video2StickerEditPreviewComponent@9ae2.createVideoEditor$1$1$1");
      return unit;
   }

   public VideoEditorInitCallable(EditPreviewComponent component) {
      this.component = component;
   }
}
