/*
 * Success consumer for a scenery board's background image load. accept takes the decoded bitmap,
 * and a null bitmap is reported as an image failure. Otherwise the bitmap is stored in the board's
 * scenery content, shown in the background view and reported as loaded. It is also logged with its
 * timing and passed to the board as a successful result. onFinished runs after either path.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LivePcsBoardsRenderPerfOptSetting;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

/**
 * Handles the loaded scenery background bitmap: applies it, reports the load and logs its timing
 */
public final class SceneryBackgroundLoader<T> implements Consumer2 {
   public final SceneryBoard board;
   public final long roomId;
   public final long groupId;
   public final long boardId;
   public final String imageUri;
   public final ImageContent imageContent;
   public final boolean fromCache;
   public final long fetchStartMillis;
   public final long loadStartElapsed;
   public final String source;
   public final Function0<Unit> onFinished;

   public SceneryBackgroundLoader(long roomId, long groupId, long boardId, String imageUri, SceneryBoard board, ImageContent imageContent, boolean fromCache, long fetchStartMillis, long loadStartElapsed, String source, Function0<Unit> onFinished) {
      this.roomId = roomId;
      this.groupId = groupId;
      this.boardId = boardId;
      this.imageUri = imageUri;
      this.board = board;
      this.imageContent = imageContent;
      this.fromCache = fromCache;
      this.fetchStartMillis = fetchStartMillis;
      this.loadStartElapsed = loadStartElapsed;
      this.source = source;
      this.onFinished = onFinished;
   }

   @Override
   public final void accept(Object bitmapObject) {
      TraceLogger.begin("SceneryBoard@d523.loadBackgroundImage$2");
      Bitmap bitmap = (Bitmap)bitmapObject;
      if (bitmap == null) {
         // For a null bitmap this report is the only step; the view, the analytics event and
         // onBackgroundImageResult are left untouched.
         ResourceTaskRegistry.reportFailure(this.roomId, this.groupId, this.boardId, ImageKind.IMAGE, -51, "image_fetch_fail:null_bitmap", this.imageUri);
      } else {
         SceneryContent sceneryContent = this.board.getSceneryContent();
         if (sceneryContent != null) {
            ImageContent sceneryImage = sceneryContent.imageContent;
            if (sceneryImage != null) {
               // If the scenery content or its image is absent, this store is skipped.
               sceneryImage.bitmap = bitmap;
            }
         }

         SceneryBoard board = this.board;
         CoverImageView backgroundView = board.backgroundView;
         if (backgroundView != null) {
            // This drawable comes from imageContent.bitmap, which may differ from the delivered
            // bitmap; when that field is null the view is cleared.
            Bitmap contentBitmap = this.imageContent.bitmap;
            BitmapDrawable drawable;
            if (contentBitmap != null) {
               Resources resources = board.getResources();
               drawable = new BitmapDrawable(resources, contentBitmap);
            } else {
               drawable = null;
            }

            backgroundView.setImageDrawable(drawable);
         }

         // The board's presentation is rebuilt from its board item only when the render
         // performance setting is on; a board without an item keeps its current presentation.
         if (LivePcsBoardsRenderPerfOptSetting.INSTANCE.enabled()) {
            SceneryBoard sceneryBoard = this.board;
            BoardItem item = sceneryBoard.boardItem;
            if (item != null) {
               sceneryBoard.presentation = SceneryItemMapper.toPresentation(item);
            }
         }

         // Cached images are reported as loaded at once; the size fetch and the download time
         // apply only to non-cached loads.
         if (this.fromCache) {
            long roomId = this.roomId;
            long groupId = this.groupId;
            long boardId = this.boardId;
            ImageKind kind = ImageKind.IMAGE;
            String imageUri = this.imageUri;

            try {
               ActiveDecorationSession session = ResourceTaskRegistry.getSession(roomId, groupId);
               if (session != null) {
                  session.onResourceLoaded(boardId, kind, imageUri);
               }
            } catch (Throwable e) {
            }
         } else {
            long elapsed = System.currentTimeMillis() - this.fetchStartMillis;
            // Wall-clock time is clamped at zero so that a clock set backwards cannot give a
            // negative download time; for example, a start of 5000 and a current time of 4900 give
            // 0 instead of -100.
            long downloadTime = elapsed < 0L ? 0L : elapsed;
            ImageLoader8.fetchImageSize(this.imageContent.image, new ImageLoadCostFunction(this.roomId, this.groupId, this.boardId, downloadTime, this.imageUri));
         }

         // costMs uses SystemClock.elapsedRealtime, so loadStartElapsed must come from that clock,
         // while fetchStartMillis above comes from System.currentTimeMillis.
         long costMs = SystemClock.elapsedRealtime() - this.loadStartElapsed;
         AnalyticsScope scope = AnalyticsScope.COMP;
         Pair[] pairs = new Pair[5];
         Long boardIdValue = this.board.getBoardId();
         pairs[0] = new Pair<>("boardId", boardIdValue);
         Boolean fromCacheValue = this.fromCache;
         pairs[1] = new Pair<>("fromCache", fromCacheValue);
         // The bitmap entry is written as width x height, for example "1080x720".
         String bitmapSize = StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append(bitmap.getWidth()).append('x').append(bitmap.getHeight()));
         pairs[2] = new Pair<>("bitmap", bitmapSize);
         Long costValue = costMs;
         pairs[3] = new Pair<>("costMs", costValue);
         String imageUri = this.imageUri;
         String uriTail = b0.LJJZZI('/', imageUri, imageUri);
         pairs[4] = new Pair<>("uri", uriTail);
         AnalyticsEventSender.send(scope, "Scenery", "ImageLoaded", pairs);
         SceneryBoard loadedBoard = this.board;
         CoverImageView loadedView = loadedBoard.backgroundView;
         if (loadedView != null) {
            Resources resources = loadedBoard.getResources();
            // This sets the view's drawable again from the delivered bitmap, replacing whatever
            // the earlier step showed from imageContent.bitmap.
            loadedView.setImageDrawable(new BitmapDrawable(resources, bitmap));
         }

         // A null error marks the load as successful; costMs is the same value that was logged
         // above.
         this.board.onBackgroundImageResult(null, costMs, this.source);
      }

      // onFinished runs after both the failure and success paths, before the trace section closes.
      this.onFinished.invoke();
      TraceLogger.end("SceneryBoard@d523.loadBackgroundImage$2");
   }
}
