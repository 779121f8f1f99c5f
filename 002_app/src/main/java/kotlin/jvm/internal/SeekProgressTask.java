/*
 * Records a requested position on one of two playback state holders, then either seeks the owning
 * player to the end or to zero, or passes the position's fraction of the duration to setVolume.
 * The int given at construction picks the pair: 0 reads a VideoOutputListener2 with a
 * PlaybackPresenter, 1 a PlaybackState8 with a PlayerController. Each constructor fits only one of
 * those pairs, so a mismatched selector ends in a ClassCastException when invoked.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.PlaybackCallback4;
import app.ui.PlaybackPresenter;
import app.ui.PlaybackState8;
import app.ui.PlayerController;
import app.ui.PlayerSeekHelper;
import app.ui.ProgressCallback6;
import app.ui.ProgressTask;
import app.ui.SeekDoneHandler2;
import app.ui.VideoOutputListener2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SeekProgressTask extends LambdaBase implements Function0 {
   /**
    * Branch selector read by invoke; any value other than 0 or 1 makes invoke return null without
    * touching any state.
    */
   public final int $arityOutput;
   public Object state;
   public long position;
   public Object owner;

   public SeekProgressTask(PlaybackState8 var1, long var2, PlayerController var4, int var5) {
      super(0);
      this.$arityOutput = var5;
      this.state = var1;
      this.position = var2;
      this.owner = var4;
   }

   public SeekProgressTask(VideoOutputListener2 var1, long var2, PlaybackPresenter var4, int var5) {
      super(0);
      this.$arityOutput = var5;
      this.state = var1;
      this.position = var2;
      this.owner = var4;
   }

   public static final Object invoke$0(SeekProgressTask task) {
      VideoOutputListener2 listener = (VideoOutputListener2)task.state;
      long position = task.position;
      listener.lastRefreshTime = position;
      long duration = listener.duration;
      // Span is simply the duration. With duration 1000: position 960 seeks to 1000 and sets 1.0,
      // position -5 sets 0.0 and seeks to 0, and position 400 sets 0.4. A zero duration skips both
      // the end branch and the division, so a non-negative position then changes nothing.
      long span = duration - 0L;
      // Within 50 of the end: seek to the end and report full progress.
      if (position >= duration - 50 && duration != 0L) {
         PlaybackPresenter presenter = (PlaybackPresenter)task.owner;
         presenter.seekHelper.scheduleSeek(duration, new ProgressCallback6(listener, presenter), true, true);
         ((PlaybackPresenter)task.owner).setVolume(1.0F);
      } else if (position < 0L) {
         ((PlaybackPresenter)task.owner).setVolume(0.0F);
         PlayerSeekHelper helper = ((PlaybackPresenter)task.owner).seekHelper;
         helper.scheduleSeek(0L, new SeekDoneHandler2((PlaybackPresenter)task.owner, 16), true, true);
      } else if (span != 0L) {
         ((PlaybackPresenter)task.owner).setVolume((position - 0L) * 1.0F / span);
      }

      return Unit.INSTANCE;
   }

   public static final Object invoke$1(SeekProgressTask task) {
      PlaybackState8 playbackState = (PlaybackState8)task.state;
      long position = task.position;
      playbackState.lastPosition = position;
      long duration = playbackState.duration;
      // Same rules and worked numbers as invoke$0, applied to the PlaybackState8 and
      // PlayerController pair.
      long span = duration - 0L;
      // Within 50 of the end: seek to the end and report full progress.
      if (position >= duration - 50 && duration != 0L) {
         PlayerController controller = (PlayerController)task.owner;
         controller.delegatedProperties.scheduleSeek(duration, new PlaybackCallback4(playbackState, controller), true, true);
         ((PlayerController)task.owner).setVolume(1.0F);
      } else if (position < 0L) {
         ((PlayerController)task.owner).setVolume(0.0F);
         PlayerSeekHelper helper = ((PlayerController)task.owner).delegatedProperties;
         helper.scheduleSeek(0L, new ProgressTask((PlayerController)task.owner), true, true);
      } else if (span != 0L) {
         ((PlayerController)task.owner).setVolume((position - 0L) * 1.0F / span);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke() {
      switch(this.$arityOutput) {
      case 0:
         return invoke$0(this);
      case 1:
         return invoke$1(this);
      default:
         return null;
      }
   }
}
