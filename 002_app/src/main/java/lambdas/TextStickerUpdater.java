/*
 * Applies a text sticker's timing to an editor wrapper, with kind choosing between an audio-track
 * segment and a placeholder sticker segment. Each body reads times from the captured
 * TextStickerData, edits the segment found in the editor, and writes it back through the matching
 * track update call. Both bodies return null, as does an unknown kind.
 */
package lambdas;

import core.NleEditorWrapper;
import core.PlaceholderSegment;
import core.TimedSegment;
import core.TrackSegment;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;

import kotlin.jvm.functions.Function1;

public class TextStickerUpdater implements Function1 {
   // Selects which body invoke runs.
   public final int kind;
   /**
    * Typed as Object but set by the constructor only from a TextStickerData.
    */
   public Object sticker;

   public TextStickerUpdater(TextStickerData sticker, int kind) {
      this.kind = kind;
      this.sticker = sticker;
   }

   public static final Object applyAudioTiming(TextStickerUpdater updater, Object arg) {
      TextStickerData sticker = (TextStickerData)updater.sticker;
      NleEditorWrapper editor = (NleEditorWrapper)arg;
      // A null or empty uuid skips the lookup, and a uuid with no matching audio segment also
      // leaves the editor unchanged.
      if (!TextUtils.isEmpty(sticker.getNleUuid())) {
         TrackSegment segment = editor.audioTracks().get(sticker.getNleUuid());
         if (segment != null) {
            // The segment plays its audio from zero for the full track duration and sits on the
            // timeline from the sticker's start. With start 2000 and duration 500, it gets 0 to
            // 500 on its own clock and 2000 to 2500 on the timeline.
            segment.startTime = 0L;
            segment.endTime = sticker.getAudioTrackDuration();
            segment.timelineStartTime = sticker.getStartTime();
            segment.timelineEndTime = sticker.getStartTime() + sticker.getAudioTrackDuration();
            editor.audioTracks().updateTrack(segment);
         }
      }

      return null;
   }

   public static final Object applyPlaceholderTiming(TextStickerUpdater updater, Object arg) {
      TextStickerData sticker = (TextStickerData)updater.sticker;
      NleEditorWrapper editor = (NleEditorWrapper)arg;
      TimedSegment segment = editor.stickerTracks().findBySlotId(sticker.getPlaceholderSlotId());
      // Only PlaceholderSegment matches are edited. A null result or any other segment type is
      // left as is, since instanceof is false for null.
      if (segment instanceof PlaceholderSegment) {
         segment.startTime = sticker.getUiStartTime();
         segment.endTime = sticker.getUiEndTime();
         editor.stickerTracks().updateSegment(segment);
      }

      return null;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      switch (this.kind) {
         case 0:
            result = applyAudioTiming(this, arg);
            break;
         case 1:
            result = applyPlaceholderTiming(this, arg);
            break;
         default:
            result = null;
      }

      return (Object)result;
   }
}
