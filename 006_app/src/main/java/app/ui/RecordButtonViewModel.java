/*
 * Drives a record button. start resets the per-take flags, notes the start time, and starts both
 * the recording helper and a countdown of the configured maximum speech duration. finishRecording
 * either cancels or completes the take, depending on whether a slide-up has armed cancellation.
 * cancel and resumeRecording each report the elapsed duration once and end in discardRecording,
 * which stops the countdown and marks the state STOP. Observers see outcomes through LiveData
 * fields, exposed both through read-only getters and through mutable accessors, while state
 * actions go through the base component's setState and setStateSync.
 */
package app.ui;

import android.os.CountDownTimer;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import be.BaseComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordButtonViewModel extends BaseComponent<AudioRecordingController, RecordModel, RecordTimerAction, RecordStopAction> implements DiContainerOwner, AudioRecordingController {
   public static final VoiceBoxStub STUB = new VoiceBoxStub();
   public final DiContainer diContainer;
   public final TimerCallback timerCallback;
   public final VoiceBoxConfig config;
   public final MutableLiveData<String> titleLive;
   public final MutableLiveData<String> hintLive;
   public final MutableLiveData<Boolean> cancelArmedLive;
   public final MutableLiveData<Long> durationLive;
   public final MutableLiveData<RecordingState> stateLive;
   public final MutableLiveData<RecordResult> resultLive;
   public InputState4 inputState;
   public Float cancelThresholdPx;
   /**
    * The countdown started by start; cancel, resumeRecording and discardRecording cancel it and
    * null the field, so no old timer keeps running into the next take.
    */
   public CountDownTimer limitTimer;
   public boolean finished;
   /**
    * Taken from SystemClock.elapsedRealtime, so the durations computed from it are not affected by
    * wall-clock changes.
    */
   public long startRealtime;
   /**
    * Set only by resumeRecording; postResult measures the time since stop from it.
    */
   public long stopRealtime;
   /**
    * Non-null only after resumeRecording and until the next start; currentDuration prefers it over
    * the live elapsed time.
    */
   public Long finalDurationMs;
   /**
    * Cleared by start, so reportDuration can post once for each take.
    */
   public boolean durationReported;
   public final MutableLiveData<Unit> finishLive;
   public final MutableLiveData<String> statusTextLive;
   public RecordTrigger trigger;
   public RecordState recordState;
   public String statusMessage;
   public long maxSpeechDurationMs;
   public RecordingHelperImpl recordingHelperImpl;
   public LazyValue cancelThresholdLazy;
   /**
    * Read once from FeatureFlags52.mode in the constructor. A negative value routes
    * cancelThreshold and getRecordingHelper to the lazy delegates; otherwise those delegates stay
    * null.
    */
   public int configMode;
   public LazyValue timerLazy;
   /**
    * True while a slide-up past the threshold has armed cancellation; isRecording returns it, and
    * finishRecording uses it to choose between cancelling and completing.
    */
   public boolean cancelArmed;

   public RecordButtonViewModel(SceneHost host, VoiceBoxConfig config, DiContainer diContainer) {
      super(host);
      this.config = config;
      this.diContainer = diContainer;
      this.titleLive = new MutableLiveData();
      this.hintLive = new MutableLiveData();
      this.cancelArmedLive = new MutableLiveData();
      this.durationLive = new MutableLiveData();
      this.stateLive = new MutableLiveData();
      this.resultLive = new MutableLiveData();
      this.finishLive = new MutableLiveData();
      this.statusTextLive = new MutableLiveData();
      this.trigger = RecordTrigger.CLICK;
      this.recordState = RecordState.STOP;
      this.statusMessage = "";
      this.maxSpeechDurationMs = config.getAsrMaxSpeechDurationLimitMs$tools_ai_uikit_df_release();
      this.configMode = FeatureFlags52.mode;
      // A negative mode selects lazy delegates; otherwise values are cached in fields on first use.
      this.cancelThresholdLazy = this.configMode < 0 ? LazyFactory.create(new ThresholdLazyInit(this)) : null;
      // Assigned before any helper exists; in the cached path getRecordingHelper hands it to
      // RecordingHelperImpl.
      this.timerCallback = new TimerCallback(this);
      this.timerLazy = this.configMode < 0 ? LazyFactory.create(new TimerLazyInit(this)) : null;
   }

   /**
    * Converts the configured slide-up threshold from dp to px on the first call and keeps the
    * result, so the value read then is reused by every later call. With a negative configMode the
    * lazy delegate supplies the value instead.
    */
   public final float cancelThreshold() {
      if (this.configMode < 0) {
         return (Float)this.cancelThresholdLazy.getValue();
      }
      Float threshold = this.cancelThresholdPx;
      if (threshold == null) {
         threshold = DpConverter.dpToPx(this.config.getSlideUpCancelThresholdDp$tools_ai_uikit_df_release());
         this.cancelThresholdPx = threshold;
      }
      return threshold;
   }

   /**
    * Same caching pattern as cancelThreshold: one RecordingHelperImpl per view model, built from
    * config and timerCallback on first use.
    */
   public final RecordingHelper getRecordingHelper() {
      if (this.configMode < 0) {
         return (RecordingHelper)this.timerLazy.getValue();
      }
      RecordingHelperImpl helper = this.recordingHelperImpl;
      if (helper == null) {
         helper = new RecordingHelperImpl(this.config, this.timerCallback);
         this.recordingHelperImpl = helper;
      }
      return helper;
   }

   public DiContainer getDiContainer() {
      return this.diContainer;
   }

   @Override
   public Function0<RecordStopAction> createStopTask() {
      return new StopTaskAction(this);
   }

   public Function0<RecordTimerAction> createTimerTask() {
      return new TimerTaskAction();
   }

   /**
    * Returns the cancel-armed flag that setMuted maintains.
    */
   @Override
   public boolean isRecording() {
      return this.cancelArmed;
   }

   /**
    * Only the code is checked, against the fixed list 4000 to 4004 plus 4011. For example, 4003 is
    * retryable and 4005 is not; the exception argument is ignored.
    */
   public final boolean isRetryableError(int code, Exception e) {
      return ArrayUtils.listOf(new Integer[]{4000, 4001, 4002, 4003, 4004, 4011}).contains(code);
   }

   /**
    * Stopping mid-take counts as an explicit cancel: inputState is set to CANCEL first, so cancel
    * posts RecordingStopped.
    */
   @Override
   public void onStop() {
      super.onStop();
      if (this.recordState == RecordState.START) {
         this.inputState = InputState4.CANCEL;
         this.cancel();
      }

   }

   /**
    * Arms cancellation once the offset reaches the negative of the threshold. With a 100 px
    * threshold, -120 arms it and -80 disarms it.
    */
   @Override
   public void setVolume(float offsetY) {
      boolean armed;
      if (offsetY <= -this.cancelThreshold()) {
         armed = true;
      } else {
         armed = false;
      }

      // The event handler hears only about transitions, but setMuted runs on every call, so the
      // state action is pushed each time.
      if (armed != this.cancelArmed) {
         RecordEventHandler handler = this.config.getEventHandler$tools_ai_uikit_df_release();
         if (handler != null) {
            handler.onCancelArmedChanged();
         }
      }

      this.setMuted(armed);
   }

   @Override
   public LiveData getTitleLive() {
      return (LiveData)this.titleLive;
   }

   @Override
   public LiveData getDurationLive() {
      return (LiveData)this.durationLive;
   }

   @Override
   public LiveData isRecordingLive() {
      return (LiveData)this.cancelArmedLive;
   }

   @Override
   public LiveData getStateLive() {
      return (LiveData)this.stateLive;
   }

   @Override
   public LiveData getErrorLive() {
      return (LiveData)this.hintLive;
   }

   @Override
   public LiveData getCompletedLive() {
      return (LiveData)this.finishLive;
   }

   @Override
   public LiveData getProgressLive() {
      return (LiveData)this.resultLive;
   }

   @Override
   public LiveData getStatusTextLive() {
      return (LiveData)this.statusTextLive;
   }

   public MutableLiveData<Unit> getMutableCompletedLive() {
      return this.finishLive;
   }

   public MutableLiveData<String> getMutableTitleLive() {
      return this.titleLive;
   }

   public MutableLiveData<Long> getMutableDurationLive() {
      return this.durationLive;
   }

   public MutableLiveData<RecordingState> getMutableStateLive() {
      return this.stateLive;
   }

   public MutableLiveData<String> getMutableErrorLive() {
      return this.hintLive;
   }

   public MutableLiveData<String> getMutableStatusTextLive() {
      return this.statusTextLive;
   }

   public MutableLiveData<RecordResult> getMutableProgressLive() {
      return this.resultLive;
   }

   public MutableLiveData<Boolean> getMutableRecordingLive() {
      return this.cancelArmedLive;
   }

   /**
    * Resets to a stopped, unarmed state for the new trigger. cancelArmedLive is set true here and
    * only discardRecording sets it false, so that LiveData does not follow cancelArmed.
    */
   @Override
   public void setListener(RecordTrigger trigger) {
      this.trigger = trigger;
      this.cancelArmed = false;
      this.recordState = RecordState.STOP;
      this.cancelArmedLive.setValue(Boolean.TRUE);
      this.setStateSync(new SetListenerAction(trigger));
   }

   // Reports the duration only once per recording and only when it is positive.
   public final void reportDuration(long durationMs) {
      if (!this.durationReported) {
         if (durationMs > 0L) {
            this.durationReported = true;
            this.durationLive.postValue(durationMs);
         }
      }
   }

   @Override
   public void setMuted(boolean muted) {
      this.cancelArmed = muted;
      this.setStateSync(new SetMutedAction(muted));
   }

   /**
    * Clears any armed cancel before starting a new take.
    */
   @Override
   public void pauseRecording() {
      this.setMuted(false);
      this.start();
   }

   /**
    * Completes the take: it records the stop time, reports and freezes the duration, finishes the
    * helper and posts RecordingStarted to stateLive, then hands off to discardRecording and pushes
    * ResumeAction.
    */
   @Override
   public void resumeRecording() {
      this.stopRealtime = SystemClock.elapsedRealtime();
      long duration = SystemClock.elapsedRealtime() - this.startRealtime;
      this.reportDuration(duration);
      this.finalDurationMs = duration;
      this.getRecordingHelper().finish();
      // Raised only after the helper's finish call; the next start clears it again.
      this.finished = true;
      this.stateLive.postValue(RecordingStarted.INSTANCE);
      this.discardRecording();
      CountDownTimer timer = this.limitTimer;
      if (timer != null) {
         timer.cancel();
      }

      this.limitTimer = null;
      this.setState(new ResumeAction());
   }

   /**
    * The shared tail of cancel and resumeRecording. It stops the countdown, marks the state STOP,
    * posts false to cancelArmedLive and pushes StopAction.
    */
   @Override
   public void discardRecording() {
      CountDownTimer timer = this.limitTimer;
      if (timer != null) {
         timer.cancel();
      }

      this.limitTimer = null;
      this.recordState = RecordState.STOP;
      this.cancelArmedLive.postValue(Boolean.FALSE);
      this.setState(new StopAction());
   }

   /**
    * The event handler is told first. An armed slide-up turns the release into a cancel; otherwise
    * the take is kept, with inputState set to INSERT.
    */
   @Override
   public void finishRecording() {
      RecordEventHandler handler = this.config.getEventHandler$tools_ai_uikit_df_release();
      if (handler != null) {
         handler.onFinish();
      }

      if (this.isRecording()) {
         this.inputState = InputState4.CANCEL;
         this.cancel();
      } else {
         this.inputState = InputState4.INSERT;
         this.resumeRecording();
      }

   }

   @Override
   public void resetRecording() {
      this.inputState = InputState4.CANCEL;
      this.cancel();
   }

   /**
    * The previous countdown is cancelled before the field is overwritten, so two timers never run
    * at once. durationReported and finalDurationMs are reset so the new take reports its own
    * duration.
    */
   @Override
   public void start() {
      this.finished = false;
      CountDownTimer timer = this.limitTimer;
      if (timer != null) {
         timer.cancel();
      }

      this.durationReported = false;
      this.finalDurationMs = null;
      this.recordState = RecordState.START;
      this.setState(new StartAction());
      this.startRealtime = SystemClock.elapsedRealtime();
      this.getRecordingHelper().start();
      // Counts down maxSpeechDurationMs, which was read from config once in the constructor.
      timer = (new TickingCountdownTimer(this, this.maxSpeechDurationMs)).start();
      this.limitTimer = timer;
   }

   /**
    * inputState is read and then cleared here. Only CANCEL posts RecordingStopped; any other
    * value, including null, skips that post.
    */
   @Override
   public void cancel() {
      CountDownTimer timer = this.limitTimer;
      if (timer != null) {
         timer.cancel();
      }

      this.limitTimer = null;
      this.setState(new CancelAction());
      // Example: a take started at 10000 ms elapsed and cancelled at 12500 gives 2500, posted only
      // if no duration has been reported yet for this take.
      long duration = SystemClock.elapsedRealtime() - this.startRealtime;
      this.reportDuration(duration);
      boolean cancelled;
      if (this.inputState == InputState4.CANCEL) {
         cancelled = true;
      } else {
         cancelled = false;
      }

      this.inputState = null;
      if (cancelled) {
         this.stateLive.postValue(RecordingStopped.INSTANCE);
      }

      this.recordState = RecordState.STOP;
      this.setState(new CancelDoneAction());
      this.getRecordingHelper().cancel();
      this.discardRecording();
   }

   /**
    * After resumeRecording the frozen value is used; during a take or after cancel it is the live
    * time since start.
    */
   public final long currentDuration() {
      Long finalDuration = this.finalDurationMs;
      long duration;
      if (finalDuration != null) {
         duration = finalDuration;
      } else {
         duration = SystemClock.elapsedRealtime() - this.startRealtime;
      }

      return duration;
   }

   /**
    * Example with start 1000, stop 4000 and now 4500: kind ordinal 0 gives duration 3500 and no
    * time since stop. Ordinals 1 to 3 after resumeRecording give the frozen duration of about 3000
    * and 500 since stop. Any other ordinal throws UnknownStateException.
    */
   public final void postResult(VoiceBoxTrackOutput result, PostResultKind kind) {
      long now = SystemClock.elapsedRealtime();
      long duration;
      switch (kind.ordinal()) {
         case 0:
            duration = now - this.startRealtime;
            break;
         case 1:
         case 2:
         case 3:
            duration = this.currentDuration();
            break;
         default:
            throw new UnknownStateException();
      }

      Long sinceStop;
      switch (kind.ordinal()) {
         case 0:
            sinceStop = null;
            break;
         case 1:
         case 2:
         case 3:
            sinceStop = now - this.stopRealtime;
            break;
         default:
            throw new UnknownStateException();
      }

      this.resultLive.postValue(new RecordResult(duration, sinceStop, result.resultCode, result.payload));
   }
}
