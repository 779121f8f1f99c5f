/*
 * Callback set for a cut-music panel. It maps progress to a segment index, reports duration and
 * lifecycle events, previews a seek and receives the audio segments. CutMusicSeekHandler calls
 * getSegmentIndex and onSeekPreview.
 */
package app.ui;

import java.util.List;

public interface PanelCallback {
   int getSegmentIndex(float progress);

   void onDurationChanged(long duration);

   void onFinish();

   void onSeekPreview(float progress);

   void onStart();

   void onStop();

   void setSegments(List<AudioSegment> segments);
}
