/*
 * Four deferred actions share one Runnable class, selected by kind. Kinds 0 and 1 take their
 * payload from the generic constructor through task, owner and lastValue. Kinds 2 and 3 take a
 * text-sticker controller, run a one-time PlayingStateTask on their first tick, and then re-post
 * themselves every 16 ms. On each tick they push the editor's playing time to the editor only when
 * it differs from lastValue. lastValue starts at -1, so the first time read is forwarded unless it
 * is -1.
 */
package Y;

import X.EditTextStickerController;
import X.ExceptionFilter;
import X.FtcEditTextStickerController;
import X.ImageAlbumEditPresenter;
import X.InfoStickerHelper;
import X.InterceptTouchView;
import X.PlaybackState;
import X.TraceLogger;
import X.ViewUtils;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;

public class PlayingRefreshRunnable implements Runnable {
   public int lastValue;
   public Object owner;
   public Object task;
   public final int kind;

   /**
    * For kind 0, task is the presenter, owner is the touch view and lastValue is the item index;
    * the item is selected first and the view is then scrolled to the same index.
    */
   public static final void runSubscribeAiCoverInsertEvent(final PlayingRefreshRunnable runnable1) {
      TraceLogger.begin("ImageEditThumbnailComponent@c2a7.subscribeAiCoverInsertEvent$1$1$1$1");

      try {
         ((ImageAlbumEditPresenter)runnable1.task).onItemSelected(runnable1.lastValue);
         ((InterceptTouchView)runnable1.owner).scrollToItem(runnable1.lastValue, false);
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSuppress(error)) {
            throw error;
         }
      }

      TraceLogger.end("ImageEditThumbnailComponent@c2a7.subscribeAiCoverInsertEvent$1$1$1$1");
   }

   /**
    * Unlike the other wrappers, kind 1 has no try/catch, so an error here propagates and skips the
    * end trace.
    */
   public static final void runInitBorderLineView(final PlayingRefreshRunnable runnable2) {
      InfoStickerHelper helper = (InfoStickerHelper)runnable2.task;
      View borderLine = (View)runnable2.owner;
      int topMargin = runnable2.lastValue;
      helper.getClass();
      TraceLogger.begin("InfoStickerHelper@8ef8.initBorderLineView$1L$1L");
      ViewGroup.LayoutParams layoutParams = borderLine.getLayoutParams();
      // Only FrameLayout parameters receive the top margin; any other parameter type leaves the
      // view untouched.
      if (layoutParams instanceof FrameLayout.LayoutParams) {
         ((FrameLayout.LayoutParams)layoutParams).topMargin = topMargin;
         ViewUtils.applyLayoutParams(borderLine, layoutParams);
      }

      TraceLogger.end("InfoStickerHelper@8ef8.initBorderLineView$1L$1L");
   }

   public static final void runInitPlayingRefreshTask(final PlayingRefreshRunnable runnable3) {
      TraceLogger.begin("EditTextStickerController@f6fd.initPlayingRefreshTask$1");

      try {
         runnable3.refreshPlaying();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSuppress(error)) {
            throw error;
         }
      }

      TraceLogger.end("EditTextStickerController@f6fd.initPlayingRefreshTask$1");
   }

   public static final void runInitPlayingRefreshTaskFtc(final PlayingRefreshRunnable runnable4) {
      TraceLogger.begin("FTCEditTextStickerController@69fb.initPlayingRefreshTask$1");

      try {
         runnable4.refreshPlayingFtc();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldSuppress(error)) {
            throw error;
         }
      }

      TraceLogger.end("FTCEditTextStickerController@69fb.initPlayingRefreshTask$1");
   }

   /**
    * Used for kind 2. task holds a PlayingStateTask that refreshPlaying runs once and then clears.
    */
   public PlayingRefreshRunnable(EditTextStickerController controller, int kind) {
      this.kind = kind;
      this.owner = controller;
      this.lastValue = -1;
      this.task = new PlayingStateTask(controller, 1);
   }

   /**
    * Used for kind 3, the same as kind 2 but for the Ftc controller.
    */
   public PlayingRefreshRunnable(FtcEditTextStickerController controller, int kind) {
      this.kind = kind;
      this.owner = controller;
      this.lastValue = -1;
      this.task = new PlayingStateTask(controller, 2);
   }

   /**
    * Generic form used by kinds 0 and 1, where lastValue is an index or a margin rather than a
    * playing time.
    */
   public PlayingRefreshRunnable(Object task, int lastValue, Object owner, int kind) {
      this.kind = kind;
      this.task = task;
      this.lastValue = lastValue;
      this.owner = owner;
   }

   // Re-posts itself every 16 ms and forwards the playing time whenever it changed.
   public final void refreshPlaying() {
      // Running the pending task and nulling it makes it a one-shot on the first tick.
      PlayingStateTask pending = (PlayingStateTask)this.task;
      if (pending != null) {
         pending.run();
         this.task = null;
      }

      EditTextStickerController controller = (EditTextStickerController)this.owner;
      // The next tick is queued before state is read, so the loop continues even when the rest of
      // this method throws; nothing in this method stops the loop.
      controller.getMainHandler().postDelayed(this, 16L);

      LiveData<PlaybackState> stateData = ((EditTextStickerController)this.owner).playingState;
      if (stateData != null) {
         PlaybackState state = stateData.getValue();
         if (state != null && ((EditTextStickerController)this.owner).getEditor().isPlaying()) {
            int playingTime = state.getPlayingTime();
            int previous = this.lastValue;
            // Reading 1200, 1200 and then 1216 across three ticks updates the editor twice; no
            // update is sent while the editor is not playing.
            if (playingTime != previous) {
               this.lastValue = playingTime;
               ((EditTextStickerController)this.owner).getEditor().updatePlayingTime(playingTime);
            }
         }

      }
   }

   /**
    * Same one-shot-then-poll loop as refreshPlaying, but using the Ftc controller's
    * refreshHandler, playingStateData and editor.
    */
   public final void refreshPlayingFtc() {
      PlayingStateTask pending = (PlayingStateTask)this.task;
      if (pending != null) {
         pending.run();
         this.task = null;
      }

      FtcEditTextStickerController controller = (FtcEditTextStickerController)this.owner;
      Handler handler = controller.refreshHandler;

      handler.postDelayed(this, 16L);
      LiveData<PlaybackState> stateData = ((FtcEditTextStickerController)this.owner).playingStateData;
      if (stateData != null) {
         PlaybackState state = stateData.getValue();
         if (state != null && ((FtcEditTextStickerController)this.owner).getFtcEditor().isPlaying()) {
            int playingTime = state.getPlayingTime();
            int previous = this.lastValue;
            if (playingTime != previous) {
               this.lastValue = playingTime;
               ((FtcEditTextStickerController)this.owner).getFtcEditor().updatePlayingTime(playingTime);
            }
         }

      }
   }

   @Override
   public final void run() {
      // Kinds outside 0 to 3 fall through without effect.
      switch(this.kind) {
      case 0:
         runSubscribeAiCoverInsertEvent(this);
         break;
      case 1:
         runInitBorderLineView(this);
         break;
      case 2:
         runInitPlayingRefreshTask(this);
         break;
      case 3:
         runInitPlayingRefreshTaskFtc(this);
      }

   }

   @Override
   public String toString() {
      // Prefixing the kind tells the four uses of this class apart in logs.
      return this.kind + "_" + super.toString();
   }
}
