/*
 * Declares a recording controller component: LiveData streams for state, progress, duration,
 * errors, title, status text and completion, plus commands to start, pause, resume, reset, cancel,
 * discard and finish a recording, and to set volume, mute and a listener.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

public interface AudioRecordingController extends ApiComponent {
   void cancel();

   void discardRecording();

   LiveData<Unit> getCompletedLive();

   LiveData<Long> getDurationLive();

   LiveData<String> getErrorLive();

   LiveData<RecordingProgress> getProgressLive();

   LiveData<RecordingState> getStateLive();

   LiveData<String> getStatusTextLive();

   LiveData<String> getTitleLive();

   LiveData<Boolean> isRecordingLive();

   boolean isRecording();

   void pauseRecording();

   void resetRecording();

   void resumeRecording();

   void setListener(RecordingListener listener);

   void setMuted(boolean muted);

   void setVolume(float volume);

   void start();

   void finishRecording();
}
