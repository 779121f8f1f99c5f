/*
 * Deletes the workspace and output directories that the path service derives from the scene's
 * creative info. The work sits between trace begin and end markers, and the task returns the
 * result of the output-directory deletion.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

import java.util.concurrent.Callable;

public final class FinishBeforeTask<V> implements Callable {
   public final Video2StickerEditRootScene scene;

   public FinishBeforeTask(Video2StickerEditRootScene scene) {
      this.scene = scene;
   }

   @Override
   public final Object call() {
      TraceLogger.begin("Video2StickerEditRootScene@7b1b.finishBefore$1");
      // The workspace deletion result is discarded, so only the output-directory result reaches
      // the caller.
      FileCopier.deleteRecursively(new LocalFile(ServiceCache.get().getCreativeService().getPathService().getWorkspaceDir(this.scene.editModel.getCreativeInfo())));
      Boolean result = FileCopier.deleteRecursively(new LocalFile(ServiceCache.get().getCreativeService().getPathService().getOutputDir(this.scene.editModel.getCreativeInfo())));
      TraceLogger.end("Video2StickerEditRootScene@7b1b.finishBefore$1");
      return result;
   }
}
