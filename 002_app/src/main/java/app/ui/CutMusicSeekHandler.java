/*
 * Drives a music cut panel while the user drags its seek control. During a drag, onSeekChanged
 * marks the panel as seeking and recomputes a tolerance window. It tests the progress against each
 * segment marker, may show a throttled toast, and stores the progress. It then selects the segment
 * the panel callback reports and shifts every marker child view sideways relative to the new
 * progress. When the drag stops, onSeekEnded stores the final progress, reselects the segment and
 * forwards the progress for preview. It resets the markers the final position lands on, then
 * clears the seeking state. All shared state lives in fields of the one CutMusicPanel held here.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMusicPanel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.service.IMusicService;

import java.util.List;

/**
 * Progress values are fractions of the track, so each marker time in milliseconds is divided by
 * durationMillis before it is compared with them.
 */
public final class CutMusicSeekHandler implements CutMusicSeekCallback {
   public final CutMusicPanel panel;

   public CutMusicSeekHandler(CutMusicPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onSeekChanged(float progress) {
      CutMusicPanel panel = this.panel;
      // This flag stays true until onSeekEnded clears it.
      panel.seeking = true;
      CutMusicIndicatorView indicator = panel.indicatorView;
      if (indicator != null) {
         indicator.onSeekStart();
      }

      ServiceManager.get().getService(IMusicService.class).getCutMusicSettings();
      CutMusicPanel tolerancePanel = this.panel;
      // The window grows with totalDuration and cutDuration and shrinks as maxDuration grows. It
      // is only set here, and onSeekEnded reuses it, so a seek end uses the window from the last
      // change.
      tolerancePanel.seekTolerance = tolerancePanel.totalDuration * tolerancePanel.cutDuration / tolerancePanel.maxDuration;
      List<Integer> positions = tolerancePanel.segmentPositions;
      HostActivity noActivity = null;
      boolean nearMarker;
      int markerIndex;
      // With no marker list, no marker can match, so markerIndex keeps -1 and no preview toast is
      // shown later.
      if (positions != null) {
         int index = 0;
         nearMarker = false;
         markerIndex = -1;

         // A marker matches when progress lies within the tolerance either side of it. For
         // example, a marker at 15000 of 60000 ms is 0.25, and with tolerance 0.01 any progress
         // from 0.24 to 0.26 matches. If several markers match, the last one in list order ends up
         // in markerIndex.
         for(Object position : positions) {
            int nextIndex = index + 1;
            // Guards the running index against int overflow on lists longer than
            // Integer.MAX_VALUE.
            if (index < 0) {
               CollectionChecks.throwIndexOverflow();
               throw null;
            }

            float markerProgress = (float)((Number)position).intValue() / tolerancePanel.durationMillis;
            float tolerance = tolerancePanel.seekTolerance;
            if (progress >= markerProgress - tolerance && progress <= markerProgress + tolerance) {
               nearMarker = true;
               markerIndex = index;
            }

            index = nextIndex;
         }
      } else {
         nearMarker = false;
         markerIndex = -1;
      }

      // A seek past the usable range is flagged; a pending flag is reported at most once per second.
      rangeCheck: {
         // A zero progress or a position near a marker skips flagging and goes straight to the
         // report check.
         if (progress != 0.0F && !nearMarker) {
            CutMusicPanel rangePanel = this.panel;
            int duration = rangePanel.durationMillis;
            // The flag is set when progress is below this threshold, and the break skips reporting
            // on this call. For example, with durationMillis 60000 and totalDuration 15000, the
            // threshold is 0.75 × 0.99 = 0.7425, so 0.7 sets the flag and 0.8 does not.
            if (!(progress >= (float)(duration - rangePanel.totalDuration) / duration * 0.99)) {
               rangePanel.pendingWarning = true;
               break rangeCheck;
            }
         }

         // A flag left by an earlier call is reported on a later call that does not set it again.
         // Reports are at least one second apart, timed by lastWarningTime.
         if (this.panel.pendingWarning && System.currentTimeMillis() - this.panel.lastWarningTime > 1000L) {
            HostActivity activity = this.panel.activity;
            (new ToastHelper5(activity == null ? null : activity)).show(0);
            this.panel.lastWarningTime = System.currentTimeMillis();
            this.panel.pendingWarning = false;
         }
      }

      this.panel.getClass();
      CutMusicPanel progressPanel = this.panel;
      // This must be stored before the marker loop, which reads seekProgress to place each marker.
      progressPanel.seekProgress = progress;
      PanelCallback callback = progressPanel.callback;
      int segmentIndex;
      if (callback != null) {
         // Without a callback, the first segment, index 0, is selected.
         segmentIndex = callback.getSegmentIndex(progress);
      } else {
         segmentIndex = 0;
      }

      this.panel.setCurrentIndex(segmentIndex);
      CutMusicIndicatorView currentIndicator = this.panel.indicatorView;
      // A visibility of 0 is View.VISIBLE, so a hidden indicator keeps its old selection.
      if (currentIndicator != null && currentIndicator.getVisibility() == 0) {
         currentIndicator.setSelectedIndex(segmentIndex, true);
      }

      CutMusicPanel markerPanel = this.panel;
      List<Integer> markerPositions = markerPanel.segmentPositions;
      if (markerPositions != null) {
         int childIndex = 0;

         // Each position is paired with the container child at the same index, so the children
         // must follow the order of segmentPositions.
         for(Object position : markerPositions) {
            int nextIndex = childIndex + 1;
            if (childIndex < 0) {
               CollectionChecks.throwIndexOverflow();
               throw null;
            }

            int markerTime = ((Number)position).intValue();
            CutMusicViewHost host = markerPanel.viewHost;
            if (host == null) {
               host = null;
            }

            int width;
            // When the cut view's width fails the check, a width of density × 13.95 is used
            // instead.
            if (TimeValidator.isValid(host.getCutMusicView().getWidth())) {
               CutMusicViewHost widthHost = markerPanel.viewHost;
               if (widthHost == null) {
                  widthHost = null;
               }

               width = widthHost.getCutMusicView().getWidth();
            } else {
               width = (int)(markerPanel.density * 13.95F);
            }

            HostActivity activity = markerPanel.activity;
            if (activity == null) {
               activity = null;
            }

            // Both branches use the same base offset, (markerTime / durationMillis − seekProgress)
            // × width. For example, a marker at 30000 of 60000 with seekProgress 0.25 and width
            // 400 gives 100. The enabled branch uses the exact negative of the other branch's
            // result, which mirrors the marker layout.
            if (ExperimentHelper.isFeatureEnabled(activity)) {
               ViewGroup container = markerPanel.markerContainer;
               if (container != null) {
                  View marker = container.getChildAt(childIndex);
                  if (marker != null) {
                     ViewUtils.setTranslationX(marker, -1 * (((float)markerTime / markerPanel.durationMillis - markerPanel.seekProgress) * width) + childIndex * DisplayUtils.dp(20.0) - DisplayUtils.dp(40.0));
                  }
               }
            } else {
               ViewGroup container = markerPanel.markerContainer;
               if (container != null) {
                  View marker = container.getChildAt(childIndex);
                  if (marker != null) {
                     // The offset is shifted by dp(40), then pulled back dp(20) for each earlier
                     // child.
                     ViewUtils.setTranslationX(marker, ((float)markerTime / markerPanel.durationMillis - markerPanel.seekProgress) * width - childIndex * DisplayUtils.dp(20.0) + DisplayUtils.dp(40.0));
                  }
               }
            }

            childIndex = nextIndex;
         }
      }

      // The preview toast for a nearby marker has its own 500 ms throttle through lastPreviewTime,
      // separate from the range warning.
      if (markerIndex != -1 && System.currentTimeMillis() - this.panel.lastPreviewTime > 500L) {
         HostActivity activity = this.panel.activity;
         (new ToastHelper5(activity != null ? activity : noActivity)).show(0);
         this.panel.lastPreviewTime = System.currentTimeMillis();
      }

   }

   /**
    * Uses the segment index only after it has been applied to the panel and indicator.
    * seekTolerance must already have been set by an onSeekChanged call.
    */
   @Override
   public final void onSeekEnded(float progress) {
      CutMusicPanel panel = this.panel;
      panel.seekProgress = progress;
      PanelCallback callback = panel.callback;
      int segmentIndex;
      if (callback != null) {
         segmentIndex = callback.getSegmentIndex(progress);
      } else {
         segmentIndex = 0;
      }

      this.panel.setCurrentIndex(segmentIndex);
      PanelCallback previewCallback = this.panel.callback;
      if (previewCallback != null) {
         // The preview receives the same progress that was just stored in seekProgress.
         previewCallback.onSeekPreview(progress);
      }

      CutMusicIndicatorView indicator = this.panel.indicatorView;
      if (indicator != null && indicator.getVisibility() == 0) {
         indicator.setSelectedIndex(segmentIndex, true);
      }

      CutMusicPanel markerPanel = this.panel;
      List<Integer> positions = markerPanel.segmentPositions;
      if (positions != null) {
         int index = 0;

         for(Object position : positions) {
            int nextIndex = index + 1;
            if (index < 0) {
               CollectionChecks.throwIndexOverflow();
               throw null;
            }

            float markerProgress = (float)((Number)position).intValue() / markerPanel.durationMillis;
            float tolerance = markerPanel.seekTolerance;
            // resetMarker runs once for each marker within the window, so it can run several times
            // on one seek end.
            if (progress <= markerProgress + tolerance && progress >= markerProgress - tolerance) {
               PanelDataListener listener = markerPanel.dataListener;
               if (listener != null) {
                  MusicMarkerHelper.instance.getClass();
                  MusicMarkerHelper.resetMarker(listener);
               }
            }

            index = nextIndex;
         }
      }

      CutMusicPanel endPanel = this.panel;
      endPanel.seeking = false;
      // Ending a seek both clears the seeking flag and disables further seeking through
      // setSeekEnabled(false).
      endPanel.setSeekEnabled(false);
   }
}
