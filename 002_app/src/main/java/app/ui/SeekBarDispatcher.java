/*
 * Routes the three SeekBar.OnSeekBarChangeListener callbacks to one of thirteen static handler
 * groups, chosen by the integer type fixed at construction. Each non-empty handler casts the
 * shared target object to the class its group expects. Types 0–2 drive three sliders of
 * TitleViewHolder1 and types 3–5 those of TitleViewHolder2, feeding action callbacks and value
 * labels. Type 6 forwards to a SeekPanel controller, types 7 and 9 turn a percentage into a seek
 * position across non-deleted video segments, type 8 emits named seek events, type 10 sets a
 * clamped size, and types 11 and 12 apply music and voice volume. During a drag Android calls
 * onStartTrackingTouch, then onProgressChanged repeatedly, then onStopTrackingTouch, so handlers
 * split their work between change and release.
 */
package app.ui;

import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One instance serves one seek bar. Because target is public and mutable, its runtime class must
 * match what the handlers for type expect whenever a callback fires; otherwise the cast throws
 * ClassCastException.
 */
public class SeekBarDispatcher implements SeekBar.OnSeekBarChangeListener {
   // Selects which seek bar handler this listener forwards to.
   public final int type;
   /**
    * Object the handlers read and update. Its required class depends on type, for example
    * TitleViewHolder1 for 0–2, SeekEventEmitter for 8 and VolumeSeekBarController for 11 and 12.
    */
   public Object target;

   public SeekBarDispatcher(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // A type outside 0–12 matches no case, so the callback does nothing; the same holds in the
      // other two dispatch methods.
      switch (type) {
         case 0:
            onProgressChanged$0(this, seekBar, progress, fromUser);
            break;
         case 1:
            onProgressChanged$1(this, seekBar, progress, fromUser);
            break;
         case 2:
            onProgressChanged$2(this, seekBar, progress, fromUser);
            break;
         case 3:
            onProgressChanged$3(this, seekBar, progress, fromUser);
            break;
         case 4:
            onProgressChanged$4(this, seekBar, progress, fromUser);
            break;
         case 5:
            onProgressChanged$5(this, seekBar, progress, fromUser);
            break;
         case 6:
            onProgressChanged$6(this, seekBar, progress, fromUser);
            break;
         case 7:
            onProgressChanged$7(this, seekBar, progress, fromUser);
            break;
         case 8:
            onProgressChanged$8(this, seekBar, progress, fromUser);
            break;
         case 9:
            onProgressChanged$9(this, seekBar, progress, fromUser);
            break;
         case 10:
            onProgressChanged$10(this, seekBar, progress, fromUser);
            break;
         case 11:
            onProgressChanged$11(this, seekBar, progress, fromUser);
            break;
         case 12:
            onProgressChanged$12(this, seekBar, progress, fromUser);
            break;
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      // Only the start handlers for types 6 and 8 have bodies; every other type reaches an empty
      // method.
      switch (type) {
         case 0:
            onStartTrackingTouch$0(this, seekBar);
            break;
         case 1:
            onStartTrackingTouch$1(this, seekBar);
            break;
         case 2:
            onStartTrackingTouch$2(this, seekBar);
            break;
         case 3:
            onStartTrackingTouch$3(this, seekBar);
            break;
         case 4:
            onStartTrackingTouch$4(this, seekBar);
            break;
         case 5:
            onStartTrackingTouch$5(this, seekBar);
            break;
         case 6:
            onStartTrackingTouch$6(this, seekBar);
            break;
         case 7:
            onStartTrackingTouch$7(this, seekBar);
            break;
         case 8:
            onStartTrackingTouch$8(this, seekBar);
            break;
         case 9:
            onStartTrackingTouch$9(this, seekBar);
            break;
         case 10:
            onStartTrackingTouch$10(this, seekBar);
            break;
         case 11:
            onStartTrackingTouch$11(this, seekBar);
            break;
         case 12:
            onStartTrackingTouch$12(this, seekBar);
            break;
      }
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      // The stop handlers for types 4, 7, 9 and 10 are empty. The others fire release callbacks,
      // finish a seek, emit an event or report volume.
      switch (type) {
         case 0:
            onStopTrackingTouch$0(this, seekBar);
            break;
         case 1:
            onStopTrackingTouch$1(this, seekBar);
            break;
         case 2:
            onStopTrackingTouch$2(this, seekBar);
            break;
         case 3:
            onStopTrackingTouch$3(this, seekBar);
            break;
         case 4:
            onStopTrackingTouch$4(this, seekBar);
            break;
         case 5:
            onStopTrackingTouch$5(this, seekBar);
            break;
         case 6:
            onStopTrackingTouch$6(this, seekBar);
            break;
         case 7:
            onStopTrackingTouch$7(this, seekBar);
            break;
         case 8:
            onStopTrackingTouch$8(this, seekBar);
            break;
         case 9:
            onStopTrackingTouch$9(this, seekBar);
            break;
         case 10:
            onStopTrackingTouch$10(this, seekBar);
            break;
         case 11:
            onStopTrackingTouch$11(this, seekBar);
            break;
         case 12:
            onStopTrackingTouch$12(this, seekBar);
            break;
      }
   }

   public static final void onProgressChanged$0(SeekBarDispatcher dispatcher, SeekBar seekBar, int progress, boolean fromUser) {
      // Only user drags are handled, so a programmatic setProgress neither re-invokes the action
      // nor rewrites the label.
      if (fromUser) {
         ((TitleViewHolder1Actions) ((TitleViewHolder1) dispatcher.target).getActions()).firstSliderChanged.invoke(progress);
         TextView valueText = ((TitleViewHolder1) dispatcher.target).firstValueText;
         // The first slider's label comes from TitleViewHolder1.formatFirstValue instead of the
         // plain percent text the other sliders use, and the slider is refreshed after its label
         // is set.
         valueText.setText(TitleViewHolder1.formatFirstValue(progress));
         ((TitleViewHolder1) dispatcher.target).refreshFirstSlider();
      }
   }

   /**
    * Unlike the first and third sliders, the second updates its action and label but makes no
    * refresh call.
    */
   public static final void onProgressChanged$1(SeekBarDispatcher dispatcher, SeekBar seekBar, int progress, boolean fromUser) {
      if (fromUser) {
         ((TitleViewHolder1Actions) ((TitleViewHolder1) dispatcher.target).getActions()).secondSliderChanged.invoke(progress);
         TextView valueText = ((TitleViewHolder1) dispatcher.target).secondValueText;
         // The label is the progress followed by a percent sign, built in a StringBuilder from
         // StringBuilderPool; for example, progress 42 shows "42%".
         valueText.setText(StringBuilderPool.release(StringBuilderPool.acquire().append(progress).append('%')));
      }
   }

   public static final void onProgressChanged$2(SeekBarDispatcher dispatcher, SeekBar seekBar, int progress, boolean fromUser) {
      if (fromUser) {
         ((TitleViewHolder1Actions) ((TitleViewHolder1) dispatcher.target).getActions()).thirdSliderChanged.invoke(progress);
         TextView valueText = ((TitleViewHolder1) dispatcher.target).thirdValueText;
         valueText.setText(StringBuilderPool.release(StringBuilderPool.acquire().append(progress).append('%')));
         ((TitleViewHolder1) dispatcher.target).refreshThirdSlider();
      }
   }

   /**
    * Same steps as type 0 but on TitleViewHolder2's actions and fields, and with the plain percent
    * label rather than a formatter.
    */
   public static final void onProgressChanged$3(SeekBarDispatcher dispatcher, SeekBar seekBar, int progress, boolean fromUser) {
      if (fromUser) {
         ((TitleViewHolder2Actions) ((TitleViewHolder2) dispatcher.target).getActions()).firstSliderChanged.invoke(progress);
         TextView valueText = ((TitleViewHolder2) dispatcher.target).firstValueText;
         valueText.setText(StringBuilderPool.release(StringBuilderPool.acquire().append(progress).append('%')));
         ((TitleViewHolder2) dispatcher.target).refreshFirstSlider();
      }
   }

   public static final void onProgressChanged$4(SeekBarDispatcher dispatcher, SeekBar seekBar, int progress, boolean fromUser) {
      if (fromUser) {
         ((TitleViewHolder2Actions) ((TitleViewHolder2) dispatcher.target).getActions()).secondSliderChanged.invoke(progress);
         TextView valueText = ((TitleViewHolder2) dispatcher.target).secondValueText;
         valueText.setText(StringBuilderPool.release(StringBuilderPool.acquire().append(progress).append('%')));
      }
   }

   public static final void onProgressChanged$5(SeekBarDispatcher dispatcher, SeekBar seekBar, int progress, boolean fromUser) {
      if (fromUser) {
         ((TitleViewHolder2Actions) ((TitleViewHolder2) dispatcher.target).getActions()).thirdSliderChanged.invoke(progress);
         TextView valueText = ((TitleViewHolder2) dispatcher.target).thirdValueText;
         valueText.setText(StringBuilderPool.release(StringBuilderPool.acquire().append(progress).append('%')));
         ((TitleViewHolder2) dispatcher.target).refreshThirdSlider();
      }
   }

   /**
    * Every change is forwarded, programmatic ones included, because fromUser goes to the
    * controller instead of being checked here.
    */
   public static final void onProgressChanged$6(SeekBarDispatcher dispatcher, SeekBar seekBar, int progress, boolean fromUser) {
      ((SeekPanel) dispatcher.target).getController().onSeekProgress(progress, fromUser);
   }

   public static final void onProgressChanged$7(SeekBarDispatcher dispatcher, SeekBar seekBar, int progress, boolean fromUser) {
      // Turns a 0–100 progress into a time inside the trim range, then walks the active segments
      // to find where that time falls. It does nothing unless the change came from the user,
      // seeking is enabled, and the trim range, player and edit context are all present.
      if (fromUser) {
         SegmentSeekPanel panel = (SegmentSeekPanel) dispatcher.target;
         if (panel.seekEnabled) {
            TrimRange range = panel.trimRange;
            if (range != null) {
               VideoPlayer player = panel.player;
               if (player != null && panel.editContext != null) {
                  int rangeEnd = range.getRangeEnd(player.getDuration());
                  TrimRange currentRange = panel.trimRange;
                  int segmentIndex = 0;
                  // (rangeEnd - start) * progress is computed in int before the float division.
                  // For example, start 1000, end 5000 and progress 25 give an offset of 1000, so
                  // the position is 2000.
                  float offset = (rangeEnd - currentRange.getRangeStart(0)) * progress / 100.0F;
                  float position = panel.trimRange.getRangeStart(0) + offset;
                  MutableLiveData seekPosition = panel.seekSource.getSeekPosition();
                  List segments = panel.editContext.getVideoEditViewModel().getSegments();
                  float playSpeed = panel.editContext.getVideoEditViewModel().getPlaySpeed();
                  // Segments flagged isDeleted are left out, so the position is measured along the
                  // edited sequence only.
                  ArrayList activeSegments = new ArrayList<>();
                  for (int i = 0; i < segments.size(); i++) {
                     if (!((VideoSegment) ListProtector.get(segments, i)).isDeleted) {
                        activeSegments.add(ListProtector.get(segments, i));
                     }
                  }
                  // Find the segment that contains the position and the elapsed duration up to its end.
                  long elapsed = 0L;
                  int index;
                  // Each segment's playback length is (endTime - startTime) / (speed * playSpeed).
                  // The position is reduced by each full length it passes, while elapsed adds each
                  // segment's duration field, including the one where the loop stops.
                  for (index = 0; index < activeSegments.size(); index++) {
                     VideoSegment segment = (VideoSegment) ListProtector.get(activeSegments, index);
                     elapsed += segment.duration;
                     // The test uses <=, so a position exactly at a segment's end stays in that
                     // segment rather than moving to the next.
                     if (position <= (segment.getEndTime() - segment.getStartTime()) / (segment.getSpeed() * playSpeed)) {
                        segmentIndex = index;
                        break;
                     }
                     position -= (segment.getEndTime() - segment.getStartTime()) / (segment.getSpeed() * playSpeed);
                  }
                  // If the loop ran past every active segment, including when there are none, the
                  // running elapsed total is posted. Otherwise the value is built from the matched
                  // segment's preceding elapsed time, its start time, and the leftover position
                  // scaled by its speeds.
                  seekPosition.setValue(SeekRequest.of(index != activeSegments.size()
                        ? (long) ((long) (elapsed - ((VideoSegment) ListProtector.get(activeSegments, segmentIndex)).duration
                        + ((VideoSegment) ListProtector.get(activeSegments, segmentIndex)).getStartTime()
                        + position * ((VideoSegment) ListProtector.get(activeSegments, segmentIndex)).getSpeed() * playSpeed)
                        / ((VideoSegment) ListProtector.get(activeSegments, segmentIndex)).getSpeed() * playSpeed) : elapsed));
                  return;
               }
            }
         }
      }
   }

   public static final void onProgressChanged$8(SeekBarDispatcher dispatcher, SeekBar seekBar, int progress, boolean fromUser) {
      // Reports the bar's own getProgress rather than the progress argument, with 0 when seekBar
      // is null. It runs for programmatic changes as well as user ones.
      int currentProgress = seekBar != null ? seekBar.getProgress() : 0;
      SeekEventEmitter emitter = (SeekEventEmitter) dispatcher.target;
      Integer currentDuration = currentProgress;
      Map params = MapUtils.mapOf(new Pair<>("currentDuration", currentDuration));
      EventCallback callback = emitter.eventCallback;
      if (callback != null) {
         // Sends "seekchanged" with a single currentDuration entry; nothing is sent when no
         // eventCallback is set.
         callback.invoke("seekchanged", params, emitter);
      }
   }

   public static final void onProgressChanged$9(SeekBarDispatcher dispatcher, SeekBar seekBar, int progress, boolean fromUser) {
      if (fromUser) {
         // Same trim-range and segment walk as type 7, but it checks only seekEnabled, the trim
         // range and the player before reading editContext.
         TrimSeekPanel panel = (TrimSeekPanel) dispatcher.target;
         if (panel.seekEnabled) {
            TrimRange range = panel.trimRange;
            if (range != null) {
               VideoPlayer player = panel.player;
               if (player != null) {
                  int rangeEnd = range.getRangeEnd(player.getDuration());
                  TrimRange currentRange = panel.trimRange;
                  int segmentIndex = 0;
                  // With start 1000, end 5000 and progress 25, the offset is 1000, so the position
                  // searched for is 2000.
                  float offset = (rangeEnd - currentRange.getRangeStart(0)) * progress / 100.0F;
                  float position = panel.trimRange.getRangeStart(0) + offset;
                  MutableLiveData seekPosition = panel.seekSource.getSeekPosition();
                  List segments = panel.editContext.getVideoEditViewModel().getSegments();
                  float playSpeed = panel.editContext.getVideoEditViewModel().getPlaySpeed();
                  ArrayList activeSegments = new ArrayList<>();
                  for (int i = 0; i < segments.size(); i++) {
                     if (!((VideoSegment) ListProtector.get(segments, i)).isDeleted) {
                        activeSegments.add(ListProtector.get(segments, i));
                     }
                  }
                  // Find the segment that contains the position and the elapsed duration up to its end.
                  long elapsed = 0L;
                  int index;
                  // Example with playSpeed 1, segment A (start 0, end 4000, speed 1) and segment B
                  // (start 1000, end 3000, speed 2), position 5000: A's length 4000 is subtracted,
                  // leaving 1000. B's length is 2000 / 2 = 1000, and 1000 <= 1000, so the loop
                  // stops at B.
                  for (index = 0; index < activeSegments.size(); index++) {
                     VideoSegment segment = (VideoSegment) ListProtector.get(activeSegments, index);
                     elapsed += segment.duration;
                     if (position <= (segment.getEndTime() - segment.getStartTime()) / (segment.getSpeed() * playSpeed)) {
                        segmentIndex = index;
                        break;
                     }
                     position -= (segment.getEndTime() - segment.getStartTime()) / (segment.getSpeed() * playSpeed);
                  }
                  // In the example, the post is A.duration - 0 + 1000 + 1000 * 2 * 1, which is
                  // A.duration + 3000. When no segment matched, segmentIndex is still 0, so the
                  // first active segment's duration and end time are used.
                  seekPosition.setValue(SeekRequest.of(index == activeSegments.size()
                        ? elapsed - ((VideoSegment) ListProtector.get(activeSegments, segmentIndex)).duration
                        + ((VideoSegment) ListProtector.get(activeSegments, segmentIndex)).getEndTime()
                        : (long) (elapsed - ((VideoSegment) ListProtector.get(activeSegments, segmentIndex)).duration
                        + ((VideoSegment) ListProtector.get(activeSegments, segmentIndex)).getStartTime()
                        + position * ((VideoSegment) ListProtector.get(activeSegments, segmentIndex)).getSpeed() * playSpeed)));
                  return;
               }
            }
         }
      }
   }

   public static final void onProgressChanged$10(SeekBarDispatcher dispatcher, SeekBar seekBar, int progress, boolean fromUser) {
      if (fromUser) {
         SizeSliderPanel panel = (SizeSliderPanel) dispatcher.target;
         // Offsets progress by 16 and passes it to RangeUtils.coerceIn with bounds 16 and 40, so
         // progress 10 yields 26.
         int size = RangeUtils.coerceIn(progress + 16, 16, 40);
         // Repeated events that give the same size, such as a drag held past a bound, skip
         // applySize and the callback.
         if (panel.size != size) {
            // The new size is stored before applySize runs and before onSizeChanged receives
            // panel.size.
            panel.size = size;
            panel.applySize();
            panel.onSizeChanged.invoke(panel.size);
         }
      }
   }

   public static final void onProgressChanged$11(SeekBarDispatcher dispatcher, SeekBar seekBar, int progress, boolean fromUser) {
      VolumeSeekBarController controller = (VolumeSeekBarController) dispatcher.target;
      // Progress is divided by 100, so 35 becomes a volume of 0.35. This runs for both user and
      // programmatic changes.
      float volume = progress * 1.0F / 100.0F;
      VolumeApplier applier = controller.volumeApplier;
      if (applier != null) {
         // Because && binds tighter than ||, the first test reads (not fast import and not
         // cut-same type and no original sound) or muted. All three branches send the same music
         // volume change, and when none holds, the editor is left as is.
         if (!applier.host.getEditModel().isFastImport() && !applier.host.getEditModel().isCutSameVideoType()
               && !applier.host.getEditModel().hasOriginalSound() || applier.host.getEditModel().isMuted()) {
            applier.host.getVideoEditor().changeVolume(VEVolumeChangeOp.ofMusic(volume));
         } else if (applier.host.getEditModel().isStitchMode()) {
            applier.host.getVideoEditor().changeVolume(VEVolumeChangeOp.ofMusic(volume));
         } else if (applier.host.getEditModel().getMMusicPath() != null) {
            applier.host.getVideoEditor().changeVolume(VEVolumeChangeOp.ofMusic(volume));
         }
         // The music volume is stored on the edit model whenever an applier exists, whether or not
         // the editor was changed.
         applier.host.getEditModel().setMusicVolume(volume);
      }
      ((VolumeSeekBarController) dispatcher.target).musicProgress = progress;
   }

   public static final void onProgressChanged$12(SeekBarDispatcher dispatcher, SeekBar seekBar, int progress, boolean fromUser) {
      // Same scaling as type 11, so progress 80 becomes voice volume 0.8.
      float volume = progress * 1.0F / 100.0F;
      VolumeApplier applier = ((VolumeSeekBarController) dispatcher.target).volumeApplier;
      if (applier != null) {
         if (applier.host.getEditModel().isStitchMode()) {
            applier.host.getVideoEditor().changeVolume(VEVolumeChangeOp.ofVoice(volume));
         } else {
            applier.host.getVideoEditor().changeVolume(VEVolumeChangeOp.ofVoice(volume));
         }
         // The voice volume is stored on the edit model after the editor change is sent.
         applier.host.getEditModel().setVoiceVolume(volume);
      }
      ((VolumeSeekBarController) dispatcher.target).voiceProgress = progress;
   }

   public static final void onStartTrackingTouch$0(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStartTrackingTouch$1(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStartTrackingTouch$2(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStartTrackingTouch$3(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStartTrackingTouch$4(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStartTrackingTouch$5(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStartTrackingTouch$6(SeekBarDispatcher dispatcher, SeekBar seekBar) {
      // Type 6 calls updateTrackingState both when a touch starts and when it ends, and only when
      // the bar is a TrackingSeekBar.
      if (seekBar instanceof TrackingSeekBar) {
         TrackingSeekBar trackingSeekBar = (TrackingSeekBar) seekBar;
         trackingSeekBar.updateTrackingState();
      }
   }

   public static final void onStartTrackingTouch$7(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStartTrackingTouch$8(SeekBarDispatcher dispatcher, SeekBar seekBar) {
      // Same payload rule as the change handler: the bar's current progress, or 0 when seekBar is
      // null.
      int currentProgress = seekBar != null ? seekBar.getProgress() : 0;
      SeekEventEmitter emitter = (SeekEventEmitter) dispatcher.target;
      Integer currentDuration = currentProgress;
      Map params = MapUtils.mapOf(new Pair<>("currentDuration", currentDuration));
      EventCallback callback = emitter.eventCallback;
      if (callback != null) {
         // Marks the start of a drag for the callback; "seekchanged" events follow, then
         // "seekend".
         callback.invoke("seekbegin", params, emitter);
      }
   }

   public static final void onStartTrackingTouch$9(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStartTrackingTouch$10(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStartTrackingTouch$11(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStartTrackingTouch$12(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStopTrackingTouch$0(SeekBarDispatcher dispatcher, SeekBar seekBar) {
      ((TitleViewHolder1Actions) ((TitleViewHolder1) dispatcher.target).getActions()).firstSliderReleased.invoke();
      SystemVolumeWarningHelper.check(((TitleViewHolder1) dispatcher.target).mActivity);
   }

   public static final void onStopTrackingTouch$1(SeekBarDispatcher dispatcher, SeekBar seekBar) {
      // Unlike the other release actions, this one takes an argument: the final progress, read
      // from the holder's secondSlider field rather than the seekBar parameter.
      Function1<Integer, Unit> released = ((TitleViewHolder1Actions) ((TitleViewHolder1) dispatcher.target).getActions()).secondSliderReleased;
      ProgressBar slider = ((TitleViewHolder1) dispatcher.target).secondSlider;
      released.invoke(slider.getProgress());
   }

   public static final void onStopTrackingTouch$2(SeekBarDispatcher dispatcher, SeekBar seekBar) {
      ((TitleViewHolder1Actions) ((TitleViewHolder1) dispatcher.target).getActions()).thirdSliderReleased.invoke();
      SystemVolumeWarningHelper.check(((TitleViewHolder1) dispatcher.target).mActivity);
   }

   public static final void onStopTrackingTouch$3(SeekBarDispatcher dispatcher, SeekBar seekBar) {
      ((TitleViewHolder2Actions) ((TitleViewHolder2) dispatcher.target).getActions()).firstSliderReleased.invoke();
      SystemVolumeWarningHelper.check(((TitleViewHolder2) dispatcher.target).mActivity);
   }

   public static final void onStopTrackingTouch$4(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStopTrackingTouch$5(SeekBarDispatcher dispatcher, SeekBar seekBar) {
      ((TitleViewHolder2Actions) ((TitleViewHolder2) dispatcher.target).getActions()).thirdSliderReleased.invoke();
      SystemVolumeWarningHelper.check(((TitleViewHolder2) dispatcher.target).mActivity);
   }

   public static final void onStopTrackingTouch$6(SeekBarDispatcher dispatcher, SeekBar seekBar) {
      if (seekBar instanceof TrackingSeekBar) {
         TrackingSeekBar trackingSeekBar = (TrackingSeekBar) seekBar;
         trackingSeekBar.updateTrackingState();
      }
      ((SeekPanel) dispatcher.target).getController().onSeekFinished(seekBar != null ? seekBar.getProgress() : 0);
   }

   public static final void onStopTrackingTouch$7(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStopTrackingTouch$8(SeekBarDispatcher dispatcher, SeekBar seekBar) {
      int currentProgress = seekBar != null ? seekBar.getProgress() : 0;
      SeekEventEmitter emitter = (SeekEventEmitter) dispatcher.target;
      Integer currentDuration = currentProgress;
      Map params = MapUtils.mapOf(new Pair<>("currentDuration", currentDuration));
      EventCallback callback = emitter.eventCallback;
      if (callback != null) {
         // Closes the begin, changed, end sequence with the same currentDuration payload.
         callback.invoke("seekend", params, emitter);
      }
   }

   public static final void onStopTrackingTouch$9(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStopTrackingTouch$10(SeekBarDispatcher dispatcher, SeekBar seekBar) {
   }

   public static final void onStopTrackingTouch$11(SeekBarDispatcher dispatcher, SeekBar seekBar) {
      // Reports the final progress under the "background" label; nothing is reported while the
      // controller has no editModel.
      VideoPublishEditModel editModel = ((VolumeSeekBarController) dispatcher.target).editModel;
      if (editModel != null) {
         VolumeEventReporter.report(seekBar.getProgress(), editModel, "background");
      }
   }

   public static final void onStopTrackingTouch$12(SeekBarDispatcher dispatcher, SeekBar seekBar) {
      VideoPublishEditModel editModel = ((VolumeSeekBarController) dispatcher.target).editModel;
      if (editModel != null) {
         // Same as type 11 but reported under the "voice" label.
         VolumeEventReporter.report(seekBar.getProgress(), editModel, "voice");
      }
   }
}
