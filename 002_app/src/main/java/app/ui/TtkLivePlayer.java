/*
 * Wraps a VideoLiveManager behind the LivePlayer2 and LivePlayerControl interfaces and runs most
 * commands on one handler thread. Public commands such as play, stop, release and switchResolution
 * post numbered messages through sendMessage, and handleMessage executes them in arrival order on
 * handlerThread. The manager itself is created by message 1, which the constructor posts. Getters
 * read the videoLiveManager field on the caller's thread and return fallbacks (IDLE, 0, null or
 * "") while it is still null. Surface-control and surface-layout requests that arrive before the
 * manager exists are parked in volatile pending fields and replayed at the start of prepareNext
 * and play.
 */
package app.ui;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceControl;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.videoarch.liveio.LiveIOWrapper;
import com.ss.videoarch.liveplayer.VideoLiveManager;
import com.ss.videoarch.liveplayer.log.LiveLoggerService;
import com.ss.videoarch.liveplayer.retry.RetryProcessor;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TtkLivePlayer implements LivePlayer2, LivePlayerControl, Handler.Callback {
  /**
   * Static, so every player instance shares it. The constructor reads the pre-IO switch from it
   * once, and the result is kept in preIoEnabled for the life of the player.
   */
  public static final LiveConfigKeys liveConfigKeys = new LiveConfigKeys();
  
  /**
   * Stays null until message 1 runs on the handler thread; message 1 is the only place that
   * assigns it. Every getter and caller-thread setter therefore checks for null before use, except
   * the audio-ducking methods, which require the manager to exist already.
   */
  public VideoLiveManager videoLiveManager;
  
  /**
   * Written by setPlayerConfigListener. It is not read anywhere in the code shown here.
   */
  public PlayerConfig playerListener;
  
  /**
   * Guards the once-per-session block in applyLiveRequest, so a repeat prepareNext or play does
   * not re-apply the unique id, log id and one-time options. It is reset to false by stop (message
   * 5), reset (message 8) and releaseThread.
   */
  public boolean liveRequestApplied;
  
  /**
   * Set on the caller's thread before the release message is posted. Surface-control and
   * surface-layout requests from other threads are therefore dropped straight away, even while the
   * release message is still waiting in the queue.
   */
  public volatile boolean released;
  
  /**
   * Holds a SurfaceControl whose binding had to wait because no manager existed yet.
   * applySurfaceControl consumes it and clears it; the two offsets below belong to it.
   */
  public volatile SurfaceControl pendingSurfaceControl;
  
  /**
   * True once a parent SurfaceControl has been handed to the manager through R. In binding mode, a
   * null (unbind) request is acted on only while this flag is true.
   */
  public volatile boolean surfaceControlBound;
  
  /**
   * Width of the deferred surface layout; it pairs with pendingLayoutId and pendingLayoutHeight
   * and is replayed together with them.
   */
  public volatile int pendingLayoutWidth;
  
  public volatile int pendingLayoutHeight;
  
  /**
   * X offset handed to R together with pendingSurfaceControl when the deferred binding is applied.
   */
  public volatile int pendingSurfaceControlX;
  
  public volatile int pendingSurfaceControlY;
  
  /**
   * Receives the listener given to startAuxAudioDucking. It is written on the caller's thread, so
   * it is declared volatile.
   */
  public volatile AudioDuckingSink audioDuckingSink;
  
  /**
   * May be null. Every callback site copies it to a local and checks it first, because
   * handler-thread code reads it while setLiveCallback may write it from another thread.
   */
  public LiveCallback liveStateCallback;
  
  /**
   * The value -1 means that no surface layout is waiting. setSurfaceLayout and replaySurfaceLayout
   * both put it back to -1 once the layout has been applied or dropped.
   */
  public volatile int pendingLayoutId = -1;
  
  /**
   * The counter starts at 10, and startAuxAudioDucking uses incrementAndGet on it. The first
   * ducking id handed out is therefore 11, then 12, and so on, and the ids stay unique across
   * threads.
   */
  public final AtomicInteger duckingIdCounter = new AtomicInteger(10);
  
  /**
   * Non-null only when the global handler pool was enabled at construction time. releaseThread
   * clears it after handing the pooled thread back, so the hand-back happens at most once.
   */
  public SharedHandlerThreadHolder sharedHandlerThreadHolder;
  
  /**
   * When true and the thread came from the pool, releaseThread posts a SharedThreadReleaseTask to
   * the main handler instead of returning the thread to the pool inline.
   */
  public boolean useSharedThreadPool;
  
  /**
   * This is either the pool's thread or a private thread started in the constructor. The handler
   * is bound to its looper, so every message runs here.
   */
  public final HandlerThread handlerThread;
  
  /**
   * The value 0 turns startPreIo and stopPreIo into no-ops; startPreIo then returns -1.
   */
  public final int preIoEnabled;
  
  /**
   * Bound to handlerThread's looper, with this object as its Handler.Callback, so every posted
   * message reaches handleMessage.
   */
  public final BPEAHandler handler;
  
  /**
   * The order of the steps matters here. The thread must be chosen and started before the handler
   * is built on its looper, and the handler must exist before sendMessage(1) can post the creation
   * of the manager.
   */
  public TtkLivePlayer() {
    if (FeatureFlags2.enableGlobalHandlerPool()) {
      logDebug("enable use global handler threadpool");
      this.sharedHandlerThreadHolder = HandlerThreadPool.INSTANCE.acquire(HandlerThreadType.LIVE);
      // The async-release choice is read only when the pool is used. Otherwise it stays false.
      this.useSharedThreadPool = (Boolean) FeatureFlags2.SHARED_THREAD_ASYNC_RELEASE.getValue();
    } 
    // If the pool handed out no holder, the code falls back to a private thread.
    SharedHandlerThreadHolder sharedHandlerThreadHolder = this.sharedHandlerThreadHolder;
    if (sharedHandlerThreadHolder != null) {
      this.handlerThread = sharedHandlerThreadHolder.thread;
    } else {
      // The thread is started here, so that its looper exists when the handler is created a few
      // lines below.
      this.handlerThread = new HandlerThread("single-live-player-thread", -20);
      this.handlerThread.start();
    } 
    // This is read once, so changes to the setting after construction have no effect on this
    // player.
    this.preIoEnabled = (Integer) liveConfigKeys.getSetting(0, "live_sdk_enable_opt_pre_io");
    StringBuilderUtils.build(StringBuilderUtils.obtain().append("enable live preio:").append(this.preIoEnabled));
    DebugLog2.info();
    this.handler = new BPEAHandler(ViewUtils.getLooper(this.handlerThread), this);
    // Creation is asynchronous. Right after construction the getters still see a null manager, and
    // commands posted now run only after message 1, because the queue is FIFO.
    sendMessage(1, null);
  }
  
  /**
   * Reads the manager's LJII state on the caller's thread and maps it one to one onto
   * PlayerState2. A missing manager, or any LiveState2 value outside the five listed, gives IDLE.
   */
  @Override
  public final PlayerState2 getLivePlayerState() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager == null)
      return PlayerState2.IDLE; 
    StringBuilderUtils.build(StringBuilderUtils.obtain().append("getLivePlayerState: ").append(videoLiveManager.LJII));
    DebugLog2.info();
    LiveState2 liveState = videoLiveManager.LJII;
    switch (liveState) {
      case IDLE:
        return PlayerState2.IDLE;
      case PLAYED:
        return PlayerState2.PLAYED;
      case PAUSED:
        return PlayerState2.PAUSED;
      case STOPPED:
        return PlayerState2.STOPPED;
      case PREPARING:
        return PlayerState2.PREPARING;
      default:
        return PlayerState2.IDLE;
    } 
  }
  
  /**
   * Returns true only when the player core LJJI exists and its inner player is a
   * HardwareDecodePlayer instance. Before init, or after a release that drops LJJI, it returns
   * false.
   */
  @Override
  public final boolean isHardwareDecoding() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager == null)
      return false; 
    LivePlayerCore playerCore = videoLiveManager.LJJI;
    return (playerCore != null && ((LiveEngine) playerCore).player instanceof HardwareDecodePlayer);
  }
  
  /**
   * With the surface-manager flag on, the surface comes from LJJIJ.LIZLLL; otherwise it comes from
   * the manager's LJJIJL field. The result is null before the manager exists.
   */
  @Override
  public final Surface getSurface() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager == null)
      return null; 
    if (FeatureFlags2.enableSurfaceManager())
      return videoLiveManager.LJJIJ.LIZLLL; 
    return videoLiveManager.LJJIJL;
  }
  
  @Override
  public final void stopPlayback() {
    sendMessage(11, null);
  }
  
  /**
   * released is set before posting, so concurrent surface calls are refused even before message 7
   * tears the player down and calls releaseThread.
   */
  @Override
  public final void releaseAsync() {
    this.released = true;
    sendMessage(7, null);
  }
  
  @Override
  public final List<String> getPlayUrls() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null)
      return videoLiveManager.LLZLI(); 
    return null;
  }
  
  /**
   * Delegates to the logger service's LJJII with the argument 100. It returns 0 before init and
   * assumes that LJIILIIL is non-null once the manager exists.
   */
  @Override
  public final long getDownloadedBytes() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager == null)
      return 0L; 
    return videoLiveManager.LJIILIIL.LJJII(100);
  }
  
  /**
   * Does nothing when pre-IO is switched off. Otherwise message 31 runs stopPreIoInternal on the
   * handler thread.
   */
  @Override
  public final void stopPreIo() {
    if (this.preIoEnabled == 0)
      return; 
    logDebug("receive stop pre io.");
    sendMessage(31, null);
  }
  
  /**
   * SurfaceControl is a public API only from Android 10 (API 29). For that reason, older devices
   * report false here whatever the feature flag says.
   */
  @Override
  public final boolean isSurfaceLayoutSupported() {
    return (!this.released && Build.VERSION.SDK_INT >= 29 && FeatureFlags2.enableSurfaceLayout());
  }
  
  /**
   * Returns 0 as soon as message 30 has been handed to sendMessage. That message is still silently
   * dropped if the handler thread is no longer alive.
   */
  @Override
  public final int startPreIo() {
    if (this.preIoEnabled == 0)
      return -1; 
    logDebug("receive start pre io.");
    sendMessage(30, null);
    return 0;
  }
  
  @Override
  public final boolean isStreamAvailable() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null)
      return videoLiveManager.LJJ.isAvailable(); 
    return false;
  }
  
  /**
   * Posts TRUE with message 32, which handleMessage turns into setLoggerEnabled(true). That call
   * creates the LiveLogContextTracker that getLiveLogContext relies on.
   */
  @Override
  public final void setOption32() {
    sendMessage(32, Boolean.TRUE);
  }
  
  /**
   * Runs directly on the caller's thread rather than through the handler, so it takes effect at
   * once. It only clears the logger's LLLJ flag.
   */
  @Override
  public final void disableLogging() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null) {
      LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
      if (liveLoggerService != null)
        liveLoggerService.LLLJ = false; 
    } 
  }
  
  /**
   * Merges the tracker's saved context with the logger's running totals. The result is null unless
   * a positive start time is found. Stall figures add up three sources: the saved context, the
   * logger's totals p and o, and a stall still in progress. Example: saved stallTime 500 and
   * stallCount 2, p=300 and o=1, and G set with l 200 ms ago. That gives stallTime
   * 500+300+200=1000 and stallCount 2+1+1=4.
   */
  @Override
  public final LiveLogContext getLiveLogContext() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    LiveLogContext result = null;
    if (videoLiveManager != null) {
      LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
      if (liveLoggerService != null) {
        LiveLogContextTracker tracker = liveLoggerService.LLLIZZ;
        if (tracker != null) {
          // The tracker is marked as requested even when the method later returns null for lack of
          // a start time.
          tracker.requested = true;
          LiveLogContext savedContext = tracker.context;
          long stallCount = 0L;
          long startTime;
          // The saved context's start time wins if it is positive; otherwise the tracker's own
          // start time is used. The first-frame time below follows the same fallback rule.
          if (savedContext == null || (startTime = savedContext.startTime) <= 0L)
            startTime = tracker.startTime; 
          if (startTime > 0L) {
            result = new LiveLogContext();
            result.startTime = startTime;
            LiveLogContext currentContext = tracker.context;
            long firstFrameTime;
            if (currentContext == null || (firstFrameTime = currentContext.firstFrameTime) <= 0L)
              firstFrameTime = tracker.firstFrameTime; 
            result.firstFrameTime = firstFrameTime;
            // tracker.context here is the same object as currentContext, so the session id is
            // taken only when that context carries a non-empty id.
            if (currentContext != null && !TextUtils.isEmpty(currentContext.sessionId))
              result.sessionId = tracker.context.sessionId; 
            LiveLogContext latestContext = tracker.context;
            long stallTime;
            if (latestContext == null || (stallTime = latestContext.stallTime) <= 0L)
              stallTime = 0L; 
            result.stallTime = stallTime;
            if (latestContext != null) {
              long savedStallCount = latestContext.stallCount;
              if (savedStallCount > 0L)
                stallCount = savedStallCount; 
            } 
            result.stallCount = stallCount;
            // When the saved context has no session id, it falls back to the logger. With stream
            // sessions on, it uses LLJJIII.LJI. Otherwise it uses LLZILL, and LLZIL replaces that
            // when LLZIL is non-empty.
            if (TextUtils.isEmpty(result.sessionId))
              if (FeatureFlags2.enableStreamSession()) {
                result.sessionId = liveLoggerService.LLJJIII.LJI;
              } else {
                result.sessionId = liveLoggerService.LLZILL;
                if (!TextUtils.isEmpty(liveLoggerService.LLZIL))
                  result.sessionId = liveLoggerService.LLZIL; 
              }  
            // These are whole-session totals from the logger. They are added on top of the saved
            // context's values, not substituted for them.
            long totalStallTime = liveLoggerService.p;
            long totalStallCount = liveLoggerService.o;
            // a stall still in progress counts up to now
            if (liveLoggerService.G) {
              totalStallTime += System.currentTimeMillis() - liveLoggerService.l;
              totalStallCount += 1L;
            } 
            result.stallTime += totalStallTime;
            result.stallCount += totalStallCount;
          } 
        } 
      } 
    } 
    return result;
  }
  
  /**
   * Runs on the handler thread through message 30 and simply forwards to the manager's Z().
   * Nothing happens before init.
   */
  public final void startPreIoInternal() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null)
      videoLiveManager.Z(); 
  }
  
  /**
   * Runs on the handler thread through message 31. The stop time on the t7 tracker is recorded
   * even when the stop itself is later refused.
   */
  public final void stopPreIoInternal() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null) {
      DebugLog2.info();
      LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
      long currentTimeMillis = System.currentTimeMillis();
      PreIoTracker preIoTracker = liveLoggerService.t7;
      if (preIoTracker != null)
        preIoTracker.stopTime = currentTimeMillis; 
      // Pre-IO is addressed by the key e0. An empty key skips straight to the warning at the end.
      if (!TextUtils.isEmpty(videoLiveManager.e0)) {
        PlayerStatus playerStatus = videoLiveManager.LJIILL();
        // Only a player still in PREIO status is stopped. Any other status is logged and left
        // alone.
        if (playerStatus != PlayerStatus.PREIO) {
          StringBuilderUtils.build(StringBuilderUtils.obtain().append("player status is wrong:").append(playerStatus));
          DebugLog2.warn();
          return;
        } 
        int stopPreIO = LiveIOWrapper.getInstance().stopPreIO(videoLiveManager.e0);
        StringBuilderUtils.build(StringBuilderUtils.obtain().append("stop preio ret:").append(stopPreIO));
        DebugLog2.info();
        return;
      } 
      DebugLog2.warn();
    } 
  }
  
  /**
   * releaseThread quits and interrupts a private thread, so a released player usually reports
   * false here and sendMessage then drops commands. The IGNORE_THREAD_INTERRUPT flag makes only
   * isAlive count. A pooled thread handed back without interruption still reports true.
   */
  public final boolean isHandlerAlive() {
    if ((Boolean) FeatureFlags2.IGNORE_THREAD_INTERRUPT.getValue())
      return this.handlerThread.isAlive(); 
    return (this.handlerThread.isAlive() && !this.handlerThread.isInterrupted());
  }
  
  /**
   * The pending id is read and cleared before the checks, so a deferred layout is replayed at most
   * once. If the player is gone or released by then, the layout is discarded rather than kept.
   */
  public final void replaySurfaceLayout() {
    int layoutId = this.pendingLayoutId;
    if (layoutId == -1)
      return; 
    this.pendingLayoutId = -1;
    if (this.videoLiveManager != null && !this.released) {
      logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("replaySurfaceLayoutAfterPlayerCreate: ").append(layoutId)));
      this.videoLiveManager.T(layoutId, this.pendingLayoutWidth, this.pendingLayoutHeight);
    } 
  }
  
  public final void applySurfaceControl() {
    // Takes one read of the volatile field so that the checks and the bind all act on the same
    // object.
    SurfaceControl surfaceControl = this.pendingSurfaceControl;
    // With the binding flag on, a SurfaceControl that has become invalid while it was waiting is
    // dropped instead of being attached.
    if (this.videoLiveManager != null && !this.released && surfaceControl != null)
      if (FeatureFlags2.enableSurfaceControlBinding() && !surfaceControl.isValid()) {
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain()
              .append("setSurfaceControlAfterPlayerCreate dropped -> parent invalid: ").append(surfaceControl)));
      } else {
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("setSurfaceControlAfterPlayerCreate: ").append(surfaceControl)));
        this.videoLiveManager.R(surfaceControl, this.pendingSurfaceControlX, this.pendingSurfaceControlY);
        this.surfaceControlBound = true;
      }  
    // The pending request is cleared on every path, including when no manager exists. A deferred
    // binding is therefore consumed by the first prepareNext or play.
    this.pendingSurfaceControl = null;
  }
  
  /**
   * Scales long option 63 of the core by 8/1000 using integer arithmetic. For example, 250000
   * becomes 250000*8/1000 = 2000. It returns 0 when the manager or core is missing.
   */
  @Override
  public final long getBitrate() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    long bitrate = 0L;
    if (videoLiveManager != null) {
      BitrateResult bitrateResult = new BitrateResult();
      String codecName = videoLiveManager.LJIILIIL.LLLLJ;
      LivePlayerCore playerCore = videoLiveManager.LJJI;
      if (playerCore != null) {
        ((LiveEngine) playerCore).getFloatOption(0.0F, 150);
        bitrate = ((LiveEngine) videoLiveManager.LJJI).getLongOption(63, 0L) * 8L / 1000L;
        ((LiveEngine) videoLiveManager.LJJI).getLongOption(72, 0L);
        ((LiveEngine) videoLiveManager.LJJI).getLongOption(73, 0L);
      } 
      bitrateResult.value = bitrate;
      TextUtils.equals(codecName, "hardware_codec");
      if (videoLiveManager.LJIILIIL.G)
        System.currentTimeMillis(); 
      return bitrateResult.value;
    } 
    return 0L;
  }
  
  /**
   * Returns string option 58 from the manager, or "" before init.
   */
  @Override
  public final String getCurrentResolution() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager == null)
      return ""; 
    return videoLiveManager.LLLZZIL(58);
  }
  
  /**
   * Prefers the logger's measured y0. Otherwise it unpacks the height from the url source's packed
   * video size, where the height sits in the upper 16 bits. Example: 0x050002D0 >> 16 = 0x0500 =
   * 1280.
   */
  @Override
  public final int getHeight() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager == null)
      return 0; 
    int height = videoLiveManager.LJIILIIL.y0;
    if (height > 0)
      return height; 
    StreamUrlSource urlSource = videoLiveManager.LJJ;
    if (urlSource != null) {
      StreamConfig streamConfig = videoLiveManager.LJJIFFI;
      // The size is looked up for the current resolution and stream level of the LJJIFFI stream
      // config. Zero or negative means no size is known, and 0 is returned.
      int videoSize = urlSource.getVideoSize(streamConfig.resolution, streamConfig.streamLevel);
      if (videoSize > 0)
        return videoSize >> 16; 
    } 
    return 0;
  }
  
  @Override
  public final NetworkState getNetworkState() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null)
      return videoLiveManager.LLLLZ(); 
    return null;
  }
  
  /**
   * Mirrors getHeight, but takes the lower 16 bits of the packed size as the width. Example:
   * 0x050002D0 & 0xffff = 0x02D0 = 720.
   */
  @Override
  public final int getWidth() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager == null)
      return 0; 
    int width = videoLiveManager.LJIILIIL.x0;
    if (width > 0)
      return width; 
    StreamUrlSource urlSource = videoLiveManager.LJJ;
    if (urlSource != null) {
      StreamConfig streamConfig = videoLiveManager.LJJIFFI;
      int videoSize = urlSource.getVideoSize(streamConfig.resolution, streamConfig.streamLevel);
      if (videoSize > 0)
        return 0xffff & videoSize; 
    } 
    return 0;
  }
  
  /**
   * Message 10 makes the handler call P(true) on the manager.
   */
  @Override
  public final void mute() {
    sendMessage(10, null);
  }
  
  @Override
  public final void pause() {
    sendMessage(4, null);
  }
  
  /**
   * Like releaseAsync, it sets released before posting. Message 6 closes the core synchronously on
   * the handler thread and then releases the thread.
   */
  @Override
  public final void release() {
    this.released = true;
    sendMessage(6, null);
  }
  
  /**
   * Handler liveness is logged because sendMessage drops the reset silently when the thread has
   * already been quit.
   */
  @Override
  public final void reset() {
    LiveLogger.log(this, "TTKLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.obtain()
          .append("reset, handlerActive ").append(isHandlerAlive()).append(", ").append(this.videoLiveManager)));
    sendMessage(8, null);
  }
  
  @Override
  public final void stop() {
    LiveLogger.log(this, "TTKLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.obtain()
          .append("stop, handlerActive ").append(isHandlerAlive()).append(", ").append(this.videoLiveManager)));
    sendMessage(5, null);
  }
  
  /**
   * Builds a debug snapshot on the caller's thread from the logger service. It fills a fresh
   * PlayerStats, derives a readable player_state, looks up the push-side resolution and codec, and
   * returns one JSONObject. It returns null before init, when the logger is missing, or on
   * JSONException.
   */
  @Override
  public final JSONObject getDebugInfo() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager == null)
      return null; 
    LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
    if (liveLoggerService != null) {
      String playerState;
      PlayerStats playerStats = new PlayerStats();
      liveLoggerService.LLJJI.LLLLLLLLLL(playerStats, 1, true);
      VideoLiveManager owner = liveLoggerService.LLJJI;
      LivePlayerCore playerCore = owner.LJJI;
      // Without a core, state code 10 ("idle") is used, but only when LJII is PLAYED; otherwise
      // the whole else branch reports "idle". With a core, the code comes from int option 474.
      if (playerCore != null || owner.LJII == LiveState2.PLAYED) {
        int stateCode;
        if (playerCore != null) {
          stateCode = ((LiveEngine) playerCore).getIntOption(474, 0);
        } else {
          stateCode = 10;
        } 
        // Codes 0 and 9 are refined using the manager's flags. LJZI set gives 12 (buffering). r0
        // unset gives 11. Otherwise, no error with 9 gives 13 (playing), and an error gives 14.
        // Example: option 474 returns 9, LJZI false, r0 true, no error, so the code becomes 13.
        if (stateCode == 0 || stateCode == 9)
          if (owner.LJZI) {
            stateCode = 12;
          } else if (!owner.r0) {
            stateCode = 11;
          } else {
            boolean errorOccurred = owner.LJJIFFI.errorOccurred;
            if (!errorOccurred && stateCode == 9) {
              stateCode = 13;
            } else if (errorOccurred) {
              stateCode = 14;
            } 
          }  
        // Error code j equal to -100009 turns any code other than 9 or 10 into 15, provided an
        // error occurred. A 9 already rewritten to 14 can therefore still end up as 15.
        if (stateCode != 10 && stateCode != 9 && owner.LJJIFFI.errorOccurred && owner.LJIILIIL.j == -100009)
          stateCode = 15; 
        switch (stateCode) {
          case 0:
            playerState = "player_init";
            break;
          case 1:
            playerState = "player_dns_parsing";
            break;
          case 2:
            playerState = "tcp_connencting";
            break;
          case 3:
            playerState = "tcp_connected";
            break;
          case 4:
            playerState = "recv_tcp_first_packet";
            break;
          case 5:
            playerState = "stream_info_probing";
            break;
          case 6:
            playerState = "recv_first_media_packge";
            break;
          case 7:
            playerState = "decoder_initialing";
            break;
          case 8:
            playerState = "render_initialing";
            break;
          case 9:
            playerState = "start_render";
            break;
          case 10:
            playerState = "idle";
            break;
          case 11:
            playerState = "sdk_dns_parsing";
            break;
          case 12:
            playerState = "buffering";
            break;
          case 13:
            playerState = "playing";
            break;
          case 14:
            playerState = "play_error";
            break;
          case 15:
            playerState = "stream_dry_up";
            break;
          default:
            playerState = "unknown";
            break;
        } 
      } else {
        playerState = "idle";
      } 
      VideoLiveManager streamOwner = liveLoggerService.LLJJI;
      StreamUrlSource urlSource = streamOwner.LJJ;
      String streamLevel = streamOwner.LJJIFFI.streamLevel;
      JSONObject pushClientInfo;
      // The push client info is built once from the "origin" stream entry and cached on
      // streamData.pushClientInfo. If no origin entry exists, it stays null and the build is
      // retried on the next call.
      if (!urlSource.hasStreamData()) {
        pushClientInfo = null;
      } else {
        StreamData streamData = urlSource.streamData;
        pushClientInfo = streamData.pushClientInfo;
        if (pushClientInfo == null) {
          try {
            JSONObject originInfo = streamData.getStreamInfo("origin", streamLevel);
            if (originInfo != null) {
              streamData.pushClientInfo = new JSONObject();
              if (originInfo.has("resolution")) {
                String resolution = originInfo.optString("resolution");
                // A resolution such as "1280x720" is stored as "1280*720". Values that are empty
                // or have no 'x' are left out.
                if (!TextUtils.isEmpty(resolution) && resolution.contains("x"))
                  streamData.pushClientInfo.put("push_client_resolution", resolution.replace('x', '*')); 
              } 
              if (originInfo.has("VCodec"))
                streamData.pushClientInfo.put("push_client_codec_type", originInfo.optString("VCodec")); 
            } 
          } catch (JSONException e) {}
          pushClientInfo = streamData.pushClientInfo;
        } 
      } 
      String pushResolution;
      String pushCodecType;
      if (pushClientInfo != null) {
        pushResolution = pushClientInfo.optString("push_client_resolution");
        pushCodecType = pushClientInfo.optString("push_client_codec_type");
      } else {
        pushResolution = "none";
        pushCodecType = "none";
      } 
      try {
        JSONObject info = new JSONObject();
        VideoLiveManager manager = liveLoggerService.LLJJI;
        info.put("using_abr:", (manager != null) ? Integer.valueOf(manager.w1) : "-1")
          .put("playing_time:", System.currentTimeMillis() - liveLoggerService.LLZZZIL)
          .put("live_sdk_version:", "1.10.300.5-mt");
        String playerSdkVersion = liveLoggerService.LLJZ;
        info.put("player_sdk_version:", (playerSdkVersion == null) ? "-1" : playerSdkVersion);
        String cdnIp = liveLoggerService.LLJLLIL;
        info.put("cdn_ip:", (cdnIp != null) ? cdnIp : "-1")
          .put("push_client_sdk_version:", liveLoggerService.LLLFF).put("push_client_platform:", liveLoggerService.LLLFFI)
          .put("push_client_model:", liveLoggerService.LLLI).put("push_client_os_version:", liveLoggerService.LLLFZ)
          .put("push_client_is_hardware_encode:", liveLoggerService.LLLII)
          .put("push_client_push_protocol:", liveLoggerService.LLLIIIIL)
          .put("push_client_qid:", liveLoggerService.LLLIIIL).put("push_client_bitrate:", liveLoggerService.LLJJ.seiBitrate)
          .put("push_client_fps:", liveLoggerService.LLJJ.seiFps)
          .put("Hit_Node_Optimizer:", liveLoggerService.LLLILZJ ? 1 : 0)
          .put("Evaluator_Symbol:", liveLoggerService.LLLIILIL).put("Is_Remote_Sorted:", 0)
          .put("Stall_Total_Count:", liveLoggerService.o).put("Stall_Total_Time:", liveLoggerService.p);
        long stallReason = liveLoggerService.n;
        // A stall reason of -1 reads "no stall" and 0 reads "network stall". Every other value
        // reads "decode stall".
        info.put("Stall_Reason:", (stallReason == -1L) ? "no stall" : ((stallReason == 0L) ? "network stall" : "decode stall"))
          .put("audio_Render_Stall_Total_Count\uff1a", liveLoggerService.E)
          .put("audio_Render_Stall_Total_Time\uff1a", liveLoggerService.F)
          .put("video_Render_Stall_Total_Count\uff1a", liveLoggerService.C)
          .put("video_Render_Stall_Total_Time\uff1a", liveLoggerService.D);
        PlayerStats firstFrameStats = liveLoggerService.LLJJ;
        // This is the first-frame delay: the render end time minus the start time that message 3
        // or message 18 recorded.
        info.put("first_frame_time:", firstFrameStats.firstFrameRenderEndTime - firstFrameStats.startPlayTime);
        info.put("first_live_frame_time: ", 0L - liveLoggerService.LLJJ.startPlayTime)
          .put("video_Buffer_Time:", playerStats.videoBufferTime).put("audio_Buffer_Time:", playerStats.audioBufferTime)
          .put("delay:", liveLoggerService.LLJJ.delay).put("render_fps:", playerStats.renderFps)
          .put("sei_source:", liveLoggerService.LLJJ.seiSource).put("download_Speed:", playerStats.downloadSpeed)
          .put("Error_Code:", liveLoggerService.j).put("HardDecode:", liveLoggerService.LLLLILI)
          .put("domain:", liveLoggerService.S5).put("push_client_resolution:", pushResolution)
          .put("push_client_codec_type:", pushCodecType).put("Codec_Type:", liveLoggerService.LLLLIL)
          .put("Codec_Name:", liveLoggerService.LLLLJ).put("MDL_Vendor:", "none")
          .put("audio_Buffer_Time_On_First_Frame:", liveLoggerService.LLJJ.audioBufferTimeOnFirstFrame)
          .put("waiting_Time_After_First_Frame:", liveLoggerService.LLJJ.waitingTimeAfterFirstFrame)
          .put("dns_ip:", liveLoggerService.LLJJ.dnsIp)
          .put("url:", TextUtils.isEmpty(liveLoggerService.LLJLL) ? liveLoggerService.LLJLILLLLZIIL : liveLoggerService.LLJLL)
          .put("width:", liveLoggerService.x0).put("height:", liveLoggerService.y0).put("resolution:", playerStats.resolution)
          .put("play_format:", liveLoggerService.LJJIIZI()).put("play_protocol:", liveLoggerService.LJJIJ())
          .put("settings_res:", liveLoggerService.S1).put("enable_resolution_auto_degrade:", liveLoggerService.R1 ? 1 : 0)
          .put("enable_volume_balance", liveLoggerService.LLLZLZ).put("volume_balance_type", liveLoggerService.LLLZZ);
        // The manager is re-read before each use, and a fallback (0, -1 or "none") is written when
        // it is null.
        manager = liveLoggerService.LLJJI;
        info.put("samplerate", (manager != null) ? manager.LLLLLJLJLL(554) : 0);
        manager = liveLoggerService.LLJJI;
        info.put("channels", (manager != null) ? manager.LLLLLJLJLL(553) : 0)
          .put("sei_bitrate", liveLoggerService.LLJJ.seiBitrate).put("player_state:", playerState);
        manager = liveLoggerService.LLJJI;
        info.put("loud_norm_type_set", (manager != null) ? manager.LLLLLLLZIL() : 0)
          .put("loud_norm_type_actual", liveLoggerService.LJJIIJ())
          .put("abr_rawbitrate_list:", liveLoggerService.LJIJJ())
          .put("abr_startup_realbitrate_list:", new JSONArray(liveLoggerService.r2));
        manager = liveLoggerService.LLJJI;
        info.put("abr_startup_bitrate:", (manager != null) ? manager.W0 : -1L);
        manager = liveLoggerService.LLJJI;
        info.put("abr_startup_res:", (manager != null) ? manager.X0 : "none")
          .put("abr_startup_bandwidth_est:", LiveLoggerService.LJJIII(liveLoggerService.q2, "startup_bandwidth_est"))
          .put("abr_switch_realbitrate_list:", liveLoggerService.E2).put("abr_switch_bitrate:", liveLoggerService.L2);
        manager = liveLoggerService.LLJJI;
        info.put("abr_switch_res:", (manager != null) ? manager.LLLZLL() : "none")
          .put("switch_bandwidth_est:", liveLoggerService.y2)
          .put("abr_switch_bandwidth_est:", LiveLoggerService.LJJIII(liveLoggerService.D2, "switch_bandwidth_est"));
        manager = liveLoggerService.LLJJI;
        info.put("rtt:", (manager != null) ? manager.LLZLI : 0);
        manager = liveLoggerService.LLJJI;
        info.put("cctk_bw:", (manager != null) ? (int) manager.LLZLL : 0);
        manager = liveLoggerService.LLJJI;
        info.put("jitter_ms:", (manager != null) ? manager.LLZL : 0);
        manager = liveLoggerService.LLJJI;
        info.put("loss_rate:", (manager != null) ? manager.LLZILL : 0.0D);
        manager = liveLoggerService.LLJJI;
        info.put("input_audio_level:", (manager != null) ? manager.LLLLLJIL(163, -1L) : -1L);
        manager = liveLoggerService.LLJJI;
        info.put("output_audio_level", (manager != null) ? manager.LLLLLJIL(165, -1L) : -1L);
        manager = liveLoggerService.LLJJI;
        info.put("total_audio_duration", (manager != null) ? manager.LLLLLJIL(161, -1L) : -1L);
        manager = liveLoggerService.LLJJI;
        info.put("input_silence_duration", (manager != null) ? manager.LLLLLJIL(162, -1L) : -1L);
        manager = liveLoggerService.LLJJI;
        // JSONObject.put returns the same object, so this statement returns the completed info.
        return info.put("audio_render_duration", (manager != null) ? manager.LLLLLJIL(166, -1L) : -1L);
      } catch (JSONException e) {}
    } 
    return null;
  }
  
  /**
   * Returns the start milestones and a status code. -100025 means there is no core or the state is
   * IDLE, and -100024 means the state is STOPPED, which leaves only the start values and session
   * id. For any other state, the logger's code j and the per-stage times are added. Any Throwable
   * makes the method return null.
   */
  @Override
  public final JSONObject getFirstFrameBlockInfo() {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager == null)
      return null; 
    try {
      JSONObject object = new JSONObject();
      object.put("start", videoLiveManager.LJIILIIL.LLJJ.startPlayTime);
      object.put("start_invoke", videoLiveManager.LJIILIIL.LLJJ.startInvokeTime);
      if (FeatureFlags2.enableStreamSession()) {
        object.put("live_stream_session_id", videoLiveManager.LJJIFFI.sessionId);
      } else {
        object.put("live_stream_session_id", videoLiveManager.LLIILII);
      } 
      if (videoLiveManager.LJJI != null) {
        LiveState2 liveState = videoLiveManager.LJII;
        // The STOPPED check comes before the per-stage values so that a stopped session reports
        // only its code.
        if (liveState != LiveState2.IDLE) {
          if (liveState == LiveState2.STOPPED) {
            object.put("code", -100024);
            return object;
          } 
          object.put("code", videoLiveManager.LJIILIIL.j).put("pre_create_player_time", videoLiveManager.LJIILIIL.LLLLLIL)
            .put("sdk_dns_analysis_end", videoLiveManager.LJIILIIL.LLJJ.sdkDnsEndTime)
            .put("first_set_surface_time", videoLiveManager.LJIILIIL.LLLLLILLIL)
            .put("first_frame_render_end", videoLiveManager.LJIILIIL.LLJJ.firstFrameRenderEndTime)
            .put("set_window_time", ((LiveEngine) videoLiveManager.LJJI).getLongOption(1379, -1L));
          // When the manager's j is set, the three network milestones come from fields of K. K's
          // LIZIZ() is called first unless the logger's LLZZLLIL is set.
          if (videoLiveManager.j) {
            if (!videoLiveManager.LJIILIIL.LLZZLLIL)
              videoLiveManager.K.LIZIZ(); 
            object.put("player_dns_analysis_end", videoLiveManager.K.LIZ);
            object.put("tcp_connect_end", videoLiveManager.K.LIZIZ);
            object.put("tcp_first_package_end", videoLiveManager.K.LIZJ);
          } else {
            // Each remaining milestone comes from the logger's stored stats when LLZZLLIL is set,
            // and otherwise from a long option on the core, with -1 when the core has no value.
            LiveLoggerService dnsService = videoLiveManager.LJIILIIL;
            object.put("player_dns_analysis_end", 
                dnsService.LLZZLLIL ? dnsService.LLJJ.playerDnsEndTime : ((LiveEngine) videoLiveManager.LJJI).getLongOption(68, -1L));
            LiveLoggerService tcpService = videoLiveManager.LJIILIIL;
            object.put("tcp_connect_end", 
                tcpService.LLZZLLIL ? tcpService.LLJJ.tcpConnectEndTime : ((LiveEngine) videoLiveManager.LJJI).getLongOption(69, -1L));
            LiveLoggerService packetService = videoLiveManager.LJIILIIL;
            object.put("tcp_first_package_end", 
                packetService.LLZZLLIL ? packetService.LLJJ.tcpFirstPacketEndTime : ((LiveEngine) videoLiveManager.LJJI).getLongOption(70, -1L));
          } 
          LiveLoggerService decoderService = videoLiveManager.LJIILIIL;
          object.put("vdec_created_time", 
              decoderService.LLZZLLIL ? decoderService.LLJJ.videoDecoderCreatedTime : ((LiveEngine) videoLiveManager.LJJI).getLongOption(630, -1L));
          LiveLoggerService videoPacketService = videoLiveManager.LJIILIIL;
          object.put("first_video_package_end", 
              videoPacketService.LLZZLLIL ? videoPacketService.LLJJ.firstVideoPacketEndTime : ((LiveEngine) videoLiveManager.LJJI).getLongOption(75, -1L));
          LiveLoggerService decodeService = videoLiveManager.LJIILIIL;
          object.put("first_video_frame_decode_end", 
              decodeService.LLZZLLIL ? decodeService.LLJJ.firstVideoFrameDecodeEndTime : ((LiveEngine) videoLiveManager.LJJI).getLongOption(77, -1L));
          return object;
        } 
      } 
      object.put("code", -100025);
      return object;
    } catch (Throwable throwable) {
      return null;
    } 
  }
  
  /**
   * Reads the native address of a direct ByteBuffer by reflection. It walks the class and its
   * superclasses, trying "effectiveDirectAddress" and then "address", and returns the first
   * non-zero value. A heap buffer, or a buffer where neither field is found, gives 0.
   */
  public static long getDirectBufferAddress(ByteBuffer paramByteBuffer) {
    if (paramByteBuffer.isDirect())
      try {
        for (Class<?> clazz = paramByteBuffer.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
          try {
            // Failures for one field are swallowed, so the search moves on to the other field name
            // and then to the superclass.
            Field field = clazz.getDeclaredField("effectiveDirectAddress");
            field.setAccessible(true);
            long l = field.getLong(paramByteBuffer);
            if (l != 0L)
              return l; 
          } catch (Throwable throwable) {}
          try {
            Field field = clazz.getDeclaredField("address");
            field.setAccessible(true);
            long l = field.getLong(paramByteBuffer);
            if (l != 0L)
              return l; 
          } catch (Throwable throwable) {}
        } 
      } catch (Throwable throwable) {}  
    return 0L;
  }
  
  /**
   * Message 26 calls setRadioModeEnable on the handler thread.
   */
  @Override
  public final void setRadioMode(boolean paramBoolean) {
    sendMessage(26, paramBoolean);
  }
  
  /**
   * Has an effect only after low latency has been enabled (LLLL, which setLowLatency sets). A
   * non-zero argument sets LLLLII, and H() then derives the latency mode from it.
   */
  public final void setLiveLowLatencyMode(int paramInt) {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null && videoLiveManager.LLLL) {
      videoLiveManager.LLLLII = (paramInt != 0);
      LatencyMode latencyMode = videoLiveManager.H();
      // Once the player is active (m2 set or status not IDLE), the mode goes through c0 with a
      // reason tag; an idle player takes it directly through i0.
      if (videoLiveManager.m2 || videoLiveManager.LJIILL() != PlayerStatus.IDLE) {
        videoLiveManager.c0(latencyMode, "configLiveLowLatencyMode");
        return;
      } 
      videoLiveManager.i0(latencyMode);
    } 
  }
  
  /**
   * Reached through message 29. It sets int option 145 to 1 or 0.
   */
  public final void configPrePlayShow(boolean paramBoolean) {
    logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_configPrePlayShow: ").append(paramBoolean)));
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null)
      videoLiveManager.LJIIIIZZ(145, paramBoolean ? 1 : 0); 
  }
  
  /**
   * Runs on the handler thread at the end of messages 6 and 7. A private thread is quit and
   * interrupted; quit lets the current message finish. A pooled thread is handed back, either
   * later through the main handler or immediately after this handler's queue has been flushed.
   */
  public final void releaseThread(String paramString) {
    LiveLogger.log(this, "TTKLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.obtain().append("_releaseThread ").append(paramString)));
    this.liveRequestApplied = false;
    SharedHandlerThreadHolder sharedHandlerThreadHolder = this.sharedHandlerThreadHolder;
    if (sharedHandlerThreadHolder != null) {
      HandlerThread sharedThread = sharedHandlerThreadHolder.thread;
      HandlerThread ownThread = this.handlerThread;
      // The holder's thread differs from handlerThread only if the holder changed after
      // construction; in that case only the thread this player uses is stopped.
      if (sharedThread != ownThread) {
        if (ownThread != null) {
          ownThread.quit();
          this.handlerThread.interrupt();
        } 
      } else if (this.useSharedThreadPool) {
        // The pooled thread keeps running after release. The task posted to the main handler takes
        // over returning it, together with the holder.
        ViewUtils.post(AppContextHolder5.mainHandler, new SharedThreadReleaseTask(this, sharedHandlerThreadHolder));
      } else {
        // Messages still queued for this player are removed before the shared thread goes back, so
        // they cannot run against a released manager on a thread now serving someone else.
        this.handler.removeCallbacksAndMessages(null);
        HandlerThreadPool.INSTANCE.release(this.sharedHandlerThreadHolder);
      } 
      // Clearing the holder makes the pool hand-back happen at most once.
      this.sharedHandlerThreadHolder = null;
      return;
    } 
    this.handlerThread.quit();
    this.handlerThread.interrupt();
  }
  
  /**
   * Reached through message 25. It replaces the url source's entries with a single PlayUrlInfo
   * built from the main URL, the backup URL and the SDK parameter. The URL index is reset to 0 and
   * the source type is set to 1.
   */
  public final void setDataSourceWithLiveUrl(DataSourceUrl paramDataSourceUrl) {
    logDebug("setDataSource with liveURL");
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null) {
      PlayUrlInfo[] playUrls = { new PlayUrlInfo(paramDataSourceUrl.mainUrl, paramDataSourceUrl.backupUrl, paramDataSourceUrl.sdkParam) };
      StringBuilderUtils.build(StringBuilderUtils.obtain().append("setPlayUrls, sdkParam:").append(playUrls));
      DebugLog2.info();
      StreamUrlSource urlSource = videoLiveManager.LJJ;
      urlSource.playUrls = playUrls;
      urlSource.urlIndex = 0;
      urlSource.sourceType = 1;
      ArrayList<String> urls = new ArrayList<>();
      PlayUrlInfo playUrlInfo = playUrls[0];
      String mainUrl = playUrlInfo.mainUrl;
      if (mainUrl != null)
        urls.add(mainUrl); 
      String backupUrl = playUrlInfo.backupUrl;
      if (backupUrl != null)
        urls.add(backupUrl); 
      // The URL list holds the main URL and then the backup, with nulls skipped. Example: main
      // present and backup null gives a one-element array.
      urls.toArray(urlSource.urlList = new String[urls.size()]);
      StreamUrlSource currentSource = videoLiveManager.LJJIFFI.urlSource = videoLiveManager.LJJ;
      // The manager restarts through LLILZIL("setPlayURLs") only when it is already holding a URL
      // in LJLLLL and the new main URL is not LJLLLL.
      if (videoLiveManager.LJLLLL != null && currentSource.getCurrentPlayUrl() != null && videoLiveManager.LJJ.getCurrentPlayUrl().mainUrl != videoLiveManager.LJLLLL)
        videoLiveManager.LLILZIL("setPlayURLs"); 
    } 
  }
  
  /**
   * Returns "" before init; otherwise the manager's string option for the given id.
   */
  @Override
  public final String getStringOption(int paramInt) {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null)
      return videoLiveManager.LLLZZIL(paramInt); 
    return "";
  }
  
  /**
   * Reached through message 37. It only records the selection as the controller's default, and the
   * stream is not touched. The diagnostic logging runs only when DebugFlags.enabled is set.
   */
  public final void setDefaultMultiTrackSelection(ClipInfo paramClipInfo) {
    if (DebugFlags.enabled)
      logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain()
            .append("[MultiTrack][API] setDefaultMultiTrackSelection dispatch selection=").append(paramClipInfo)
            .append(", hasLivePlayer=").append(this.videoLiveManager != null))); 
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null) {
      MultiTrackController controller = videoLiveManager.LJLLLLLL;
      PrepareState prepareState = videoLiveManager.LJIIIIZZ;
      if (DebugFlags.enabled)
        DebugFlags.log("VideoLiveManager", StringBuilderUtils.build(StringBuilderUtils.obtain()
              .append("[MultiTrack][SetDefault] request=").append(paramClipInfo)
              .append(", hasURLSource=").append(controller.streamConfig.urlSource != null).append(", streamFormat=")
              .append(controller.streamConfig.streamFormat).append(", prepareState=").append(prepareState))); 
      controller.defaultSelection = paramClipInfo;
    } 
  }
  
  /**
   * The Boolean is boxed into the message, and message 9 unboxes it on the handler thread.
   */
  @Override
  public final void setPreviewFlag(boolean paramBoolean) {
    sendMessage(9, paramBoolean);
  }
  
  /**
   * Message 22 also writes the static VideoLiveManager.y2, so the value reaches every manager
   * instance and not only this one.
   */
  @Override
  public final void setFastOpenDuration(int paramInt) {
    sendMessage(22, paramInt);
  }
  
  @Override
  public final void setOption36(int paramInt) {
    sendMessage(36, paramInt);
  }
  
  @Override
  public final void setOption35(int paramInt) {
    sendMessage(35, paramInt);
  }
  
  /**
   * This is a direct field write, not a posted message, so callbacks fired after this call use the
   * new callback.
   */
  @Override
  public final void setLiveCallback(LiveCallback paramLiveCallback) {
    this.liveStateCallback = paramLiveCallback;
  }
  
  @Override
  public final void setOption28(int paramInt) {
    sendMessage(28, paramInt);
  }
  
  @Override
  public final void setPlayerConfigListener(PlayerConfig paramPlayerConfig) {
    this.playerListener = paramPlayerConfig;
  }
  
  /**
   * Message 21 stores the tag as string option 141.
   */
  @Override
  public final void configEnterMethodSubTag(String paramString) {
    sendMessage(21, paramString);
  }
  
  @Override
  public final void setOption27(boolean paramBoolean) {
    sendMessage(27, paramBoolean);
  }
  
  /**
   * Handler liveness is logged because a play posted after the thread has quit is dropped
   * silently. Message 3 does the work.
   */
  @Override
  public final void play(LiveRequest paramLiveRequest) {
    LiveLogger.log(this, "TTKLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.obtain()
          .append("play ").append(paramLiveRequest.uniqueId).append(", handlerActive ").append(isHandlerAlive())
          .append(", ").append(this.videoLiveManager)));
    sendMessage(3, paramLiveRequest);
  }
  
  /**
   * Runs synchronously on the caller's thread. The ducking id is only logged; the duration is long
   * option 326 cast to int. The manager must already exist.
   */
  @Override
  public final int getAudioDuckingDuration(int paramInt) {
    logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("[AudioDucking] getAudioDuckingDuration called duckingId=").append(paramInt)));
    long duration = this.videoLiveManager.LLLLLJIL(326, 0L);
    logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("[AudioDucking] getAudioDuckingDuration return duration=").append(duration)));
    return (int) duration;
  }
  
  /**
   * Only enqueues the selection. setDefaultMultiTrackSelection applies it later on the handler
   * thread.
   */
  @Override
  public final void enqueueDefaultMultiTrackSelection(ClipInfo paramClipInfo) {
    if (DebugFlags.enabled)
      logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain()
            .append("[MultiTrack][API] setDefaultMultiTrackSelection enqueue selection=").append(paramClipInfo)
            .append(", handlerActive=").append(isHandlerAlive()).append(", hasLivePlayer=").append(this.videoLiveManager != null))); 
    sendMessage(37, paramClipInfo);
  }
  
  @Override
  public final void configPlayUrls(DataSourceUrl paramDataSourceUrl) {
    sendMessage(25, paramDataSourceUrl);
  }
  
  @Override
  public final void setOption29(boolean paramBoolean) {
    sendMessage(29, paramBoolean);
  }
  
  /**
   * Message 2 prepares the stream without starting playback; it is skipped when the player status
   * is no longer IDLE.
   */
  @Override
  public final void prepareNext(LiveRequest paramLiveRequest) {
    LiveLogger.log(this, "TTKLivePlayer2", StringBuilderUtils.build(StringBuilderUtils.obtain()
          .append("prepareNext ").append(paramLiveRequest.uniqueId).append(", handlerActive ")
          .append(isHandlerAlive()).append(", ").append(this.videoLiveManager)));
    sendMessage(2, paramLiveRequest);
  }
  
  /**
   * Message 13 maps the rotation to degrees and sets it on the core.
   */
  @Override
  public final void setRenderRotation(RenderRotation paramRenderRotation) {
    sendMessage(13, paramRenderRotation);
  }
  
  /**
   * Reached through message 36. Negative priorities are ignored; other values go to int option
   * 2800 of the core, and only if the core exists.
   */
  public final void setDynamicThreadPriority(int paramInt) {
    logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_setLiveDynamicThread2Priority: ").append(paramInt)));
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null) {
      StringBuilderUtils.build(StringBuilderUtils.obtain().append("setLiveDynamicThread2Priority: ").append(paramInt));
      DebugLog2.info();
      if (paramInt >= 0) {
        LivePlayerCore playerCore = videoLiveManager.LJJI;
        if (playerCore != null)
          ((LiveEngine) playerCore).setIntOption(2800, paramInt); 
      } 
    } 
  }
  
  /**
   * Reached through message 34. It sets both low-latency flags to the same value and puts the
   * latency mode back to NORMAL directly through i0.
   */
  public final void setLowLatency(boolean paramBoolean) {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null) {
      videoLiveManager.LLLL = paramBoolean;
      videoLiveManager.LLLLII = paramBoolean;
      videoLiveManager.i0(LatencyMode.NORMAL);
    } 
  }
  
  /**
   * Reached through message 32. Enabling creates a tracker only if none exists, so any saved
   * context survives; disabling discards the tracker together with its context.
   */
  public final void setLoggerEnabled(boolean paramBoolean) {
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null) {
      LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
      if (liveLoggerService != null)
        if (paramBoolean) {
          if (liveLoggerService.LLLIZZ == null)
            liveLoggerService.LLLIZZ = new LiveLogContextTracker(); 
        } else if (liveLoggerService.LLLIZZ != null) {
          liveLoggerService.LLLIZZ = null;
        }  
    } 
  }
  
  /**
   * Reached through message 26. Nothing happens before the core exists. The logger's p5 is
   * compared and updated under the g1 lock, and LJLLL runs only when the value actually changes.
   * The core's option 261 is set every time.
   */
  public final void setRadioModeEnable(boolean paramBoolean) {
    logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_setRadioModeEnable: ").append(paramBoolean)));
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null) {
      StringBuilderUtils.build(StringBuilderUtils.obtain().append("setDisableVideoRender: ").append(paramBoolean));
      DebugLog2.info();
      if (videoLiveManager.LJJI != null) {
        LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
        liveLoggerService.g1.lock();
        if (liveLoggerService.p5 != paramBoolean) {
          liveLoggerService.p5 = paramBoolean;
          liveLoggerService.LJLLL();
        } 
        liveLoggerService.g1.unlock();
        LivePlayerCore playerCore = videoLiveManager.LJJI;
        ((LiveEngine) playerCore).setIntOption(261, paramBoolean ? 1 : 0);
      } 
    } 
  }
  
  /**
   * Reached through message 38. It validates a multi-track switch, records it as pending on the
   * controller, and restarts the stream on the main play URL. Every refused request, and every
   * no-op, is reported back through the manager's i(selection, reason). A duplicate of the target
   * already pending is ignored without any report.
   */
  public final void switchMultiTrackSelection2(ClipInfo paramClipInfo) {
    if (DebugFlags.enabled)
      logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("[MultiTrack][API] switchMultiTrackSelection dispatch target=")
            .append(paramClipInfo).append(", hasLivePlayer=").append(this.videoLiveManager != null))); 
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null) {
      if (paramClipInfo == null) {
        videoLiveManager.i(videoLiveManager.LJLLLLLL.currentSelection, "invalid_selection");
      } else {
        MultiTrackSwitchResult result;
        MultiTrackController controller = videoLiveManager.LJLLLLLL;
        PrepareState prepareState = videoLiveManager.LJIIIIZZ;
        LiveState2 liveState = videoLiveManager.LJII;
        StreamConfig streamConfig = controller.streamConfig;
        StreamUrlSource urlSource = streamConfig.urlSource;
        String streamFormat = streamConfig.streamFormat;
        String resolution = streamConfig.resolution;
        String streamLevel = streamConfig.streamLevel;
        boolean errorOccurred = controller.streamConfig.errorOccurred;
        LiveLoggerService liveLoggerService = controller.streamConfig.logService;
        ClipInfo currentSelection;
        // While a switch is in flight, the comparison base is the origin of that switch, not the
        // selection recorded before it.
        if (controller.pending) {
          currentSelection = controller.pendingOrigin;
        } else {
          currentSelection = controller.currentSelection;
        } 
        if (DebugFlags.enabled)
          DebugFlags.log("VideoLiveManager", StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("[MultiTrack][Switch] request target=").append(paramClipInfo)
                .append(", current=").append(currentSelection).append(", streamFormat=").append(streamFormat)
                .append(", prepareState=").append(prepareState).append(", liveState=").append(liveState)
                .append(", pending=").append(controller.pending))); 
        String previousUrlState = "null";
        // A switch is allowed only for a source of type 2 that is prepared, in a live state other
        // than IDLE or STOPPED, and in "cmaf" format. Anything else reports "invalid_state".
        if (urlSource != null && urlSource.sourceType == 2 && prepareState != PrepareState.IDLE && liveState != LiveState2.IDLE && liveState != LiveState2.STOPPED && 
          TextUtils.equals(streamFormat, "cmaf")) {
          if (controller.pending && paramClipInfo.equals(controller.pendingTarget)) {
            if (DebugFlags.enabled)
              DebugFlags.log("VideoLiveManager", StringBuilderUtils.build(StringBuilderUtils.obtain()
                    .append("[MultiTrack][Switch] ignoreDuplicatePending target=").append(paramClipInfo))); 
            result = new MultiTrackSwitchResult(null, null, null, false);
          } else {
            // A resolution of "auto" is resolved to the url source's auto resolution before the
            // play URL is built. No URL means "unsupported_stream".
            String playUrl = urlSource.getPlayUrl(TextUtils.equals(resolution, "auto") ? urlSource.getAutoResolution() : resolution, streamFormat, streamLevel, errorOccurred);
            if (TextUtils.isEmpty(playUrl)) {
              if (DebugFlags.enabled)
                DebugFlags.log("VideoLiveManager", "[MultiTrack][Switch] reject=unsupported_stream"); 
              result = new MultiTrackSwitchResult(null, currentSelection, "unsupported_stream", true);
            } else {
              // A null track URL means the clip is not offered by this stream, and the request is
              // reported as "invalid_selection".
              String trackUrl = urlSource.getTrackUrl(paramClipInfo, playUrl);
              if (trackUrl == null) {
                if (DebugFlags.enabled)
                  DebugFlags.log("VideoLiveManager", StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append("[MultiTrack][Switch] reject=invalid_selection target=").append(paramClipInfo))); 
                result = new MultiTrackSwitchResult(null, currentSelection, "invalid_selection", true);
              } else if (paramClipInfo.getKey().length() != 0 && !paramClipInfo.equals(currentSelection)) {
                // A switch is accepted only for a clip with a non-empty key that differs from the
                // current one; otherwise the no-op branch below reports the current selection
                // back.
                controller.pendingOrigin = currentSelection;
                // During back-to-back switches, the effective URL from before the first switch is
                // kept, not the URL of the intermediate one.
                controller.previousEffectiveUrl = controller.pending ? controller.previousEffectiveUrl : controller.effectiveUrl;
                controller.pendingTarget = paramClipInfo;
                controller.reportOrigin = currentSelection;
                controller.reportTarget = paramClipInfo;
                controller.switchStartTime = System.currentTimeMillis();
                controller.switchInProgress = true;
                // compareAndSet means the logger's H6 records only the time of the first switch.
                if (liveLoggerService != null && liveLoggerService.I6.compareAndSet(false, true))
                  liveLoggerService.H6 = System.currentTimeMillis(); 
                controller.pending = true;
                if (DebugFlags.enabled) {
                  StringBuilder stringBuilder = StringBuilderUtils.obtain().append("[MultiTrack][Switch] accepted origin=")
                    .append(currentSelection).append(", target=").append(paramClipInfo)
                    .append(", previousEffectiveUrl=");
                  if (controller.previousEffectiveUrl != null)
                    previousUrlState = "set"; 
                  DebugFlags.log("VideoLiveManager", StringBuilderUtils.build(stringBuilder.append(previousUrlState).append(", hasTargetUrl=")
                        .append(!TextUtils.isEmpty(trackUrl))));
                } 
                // The result carries the main play URL, not the track URL, and no reason, so the
                // restart branch below runs.
                result = new MultiTrackSwitchResult(playUrl, null, null, false);
              } else {
                if (DebugFlags.enabled)
                  DebugFlags.log("VideoLiveManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("[MultiTrack][Switch] noOp target=")
                        .append(paramClipInfo).append(", current=").append(currentSelection))); 
                result = new MultiTrackSwitchResult(null, currentSelection, null, true);
              } 
            } 
          } 
        } else {
          if (DebugFlags.enabled)
            DebugFlags.log("VideoLiveManager", StringBuilderUtils.build(StringBuilderUtils.obtain()
                  .append("[MultiTrack][Switch] reject=invalid_state, hasURLSource=").append(urlSource != null)
                  .append(", sourceType=").append((urlSource != null) ? Integer.valueOf(urlSource.sourceType) : previousUrlState))); 
          result = new MultiTrackSwitchResult(null, currentSelection, "invalid_state", true);
        } 
        // Refusals and no-ops end here with a report and do not touch the stream.
        if (result.shouldNotify) {
          videoLiveManager.i(result.selection, result.reason);
          return;
        } 
        // Restart sequence for an accepted switch: it runs the manager's preparatory calls, sets
        // core option 1349 to 1, stores the new URL in LJLLLL, and plays it through p.
        if (!TextUtils.isEmpty(result.url)) {
          videoLiveManager.LLLLLLIL();
          videoLiveManager.N(true);
          LivePlayerCore playerCore = videoLiveManager.LJJI;
          if (playerCore != null)
            ((LiveEngine) playerCore).setIntOption(1349, 1); 
          videoLiveManager.LLJILJIL();
          videoLiveManager.LJLLLL = result.url;
          videoLiveManager.LJIJJ.LIZLLL();
          videoLiveManager.LLILZLL();
          videoLiveManager.p(result.url);
          return;
        } 
      } 
      return;
    } 
    // Without a manager, only a null target gets a callback; a non-null target is dropped
    // silently.
    if (paramClipInfo == null) {
      LiveCallback liveCallback = this.liveStateCallback;
      if (liveCallback != null)
        liveCallback.onMultiTrackSelectionResult(null, "invalid_selection"); 
    } 
  }
  
  public final void onAbrSwitch(String paramString) {
    logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("onAbrSwitch: ").append(paramString).append(" reason:").append(0)));
    LiveCallback liveCallback = this.liveStateCallback;
    if (liveCallback != null)
      liveCallback.onAbrSwitch(paramString); 
  }
  
  /**
   * The engine error is converted into a LivePlayerError carrying the code, message, info and
   * play-forbidden flag before it is passed to the callback.
   */
  public final void onError(LiveError paramLiveError) {
    logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("onError: ").append(paramLiveError)));
    LiveCallback liveCallback = this.liveStateCallback;
    if (liveCallback != null)
      liveCallback.onError(new LivePlayerError(paramLiveError.code, paramLiveError.getMessage(), paramLiveError.info, paramLiveError.playForbidden)); 
  }
  
  /**
   * Passes the surface straight through to the callback, after logging it.
   */
  public final void onTextureRenderDrawFrame(Surface paramSurface) {
    logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("onTextureRenderDrawFrame: ").append(paramSurface)));
    LiveCallback liveCallback = this.liveStateCallback;
    if (liveCallback != null)
      liveCallback.onTextureRenderDrawFrame(paramSurface); 
  }
  
  /**
   * Builds nothing unless DebugFlags.enabled is set. The hashes of this object and of the manager
   * (0 while the manager is null) tie each line to one player pair.
   */
  public final void logDebug(String paramString) {
    if (DebugFlags.enabled) {
      StringBuilder stringBuilder = StringBuilderUtils.obtain().append(paramString).append(" <===> ttk2 hash:").append(hashCode())
        .append(", videoLiveManagerHash: ");
      VideoLiveManager videoLiveManager = this.videoLiveManager;
      DebugFlags.log("TTKLivePlayer2", StringBuilderUtils.build(stringBuilder.append((videoLiveManager == null) ? 0 : videoLiveManager.hashCode())));
    } 
  }
  
  /**
   * Copies a LiveRequest into manager options on the handler thread, for messages 2 and 3. The
   * first block runs once per session, guarded by liveRequestApplied; everything after it runs on
   * every call. A null request, or a null manager, makes the whole method a no-op.
   */
  public final void applyLiveRequest(LiveRequest paramLiveRequest) {
    if (paramLiveRequest != null) {
      VideoLiveManager videoLiveManager = this.videoLiveManager;
      if (videoLiveManager != null) {
        if (!this.liveRequestApplied) {
          this.liveRequestApplied = true;
          LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
          if (liveLoggerService != null)
            liveLoggerService.V6 = true; 
          if (!TextUtils.isEmpty(paramLiveRequest.uniqueId)) {
            VideoLiveManager manager = this.videoLiveManager;
            String uniqueId = paramLiveRequest.uniqueId;
            // The unique id goes both to the stream config and, if a core exists, to string option
            // 901 of the core.
            manager.LJJIFFI.uniqueId = uniqueId;
            LivePlayerCore playerCore = manager.LJJI;
            if (playerCore != null)
              ((LiveEngine) playerCore).setStringOption(901, uniqueId); 
            StringBuilderUtils.build(StringBuilderUtils.obtain().append("client set unique id:").append(uniqueId).append("-- ")
                .append(manager.d0));
            DebugLog2.info();
          } 
          if (!TextUtils.isEmpty(paramLiveRequest.liveLogId)) {
            VideoLiveManager manager = this.videoLiveManager;
            String liveLogId = paramLiveRequest.liveLogId;
            // The live log id is set only once; an id that is already present is never
            // overwritten.
            if (manager.LLIILZL == null && !TextUtils.isEmpty(liveLogId)) {
              manager.LLIILZL = liveLogId;
              StringBuilderUtils.build(StringBuilderUtils.obtain().append("client set live log id:").append(liveLogId).append("-- ")
                  .append(manager.d0));
              DebugLog2.info();
            } 
          } 
          this.videoLiveManager.LJIIIIZZ(44, 0);
          // Option 300 is written only when enabled; a disabled request leaves any earlier value
          // in place.
          int option300 = paramLiveRequest.option300Enabled ? 1 : 0;
          if (option300 != 0)
            this.videoLiveManager.LJIIIIZZ(300, option300); 
          if (paramLiveRequest.markLogger) {
            VideoLiveManager manager = this.videoLiveManager;
            manager.LLLIIL = true;
            manager.LJIILIIL.y1 = true;
          } 
        } 
        // The biz session id is rewritten on every call, also with null, and mirrored into the
        // stream config when stream sessions are on.
        VideoLiveManager sessionManager = this.videoLiveManager;
        String bizSessionId = paramLiveRequest.bizSessionId;
        StringBuilderUtils.build(StringBuilderUtils.obtain().append("setBizSessionId:").append(bizSessionId));
        DebugLog2.info();
        sessionManager.LLIZLLLIL = bizSessionId;
        if (FeatureFlags2.enableStreamSession())
          sessionManager.LJJIFFI.bizSessionId = bizSessionId; 
        this.videoLiveManager.LJIIIIZZ(156, 73);
        this.videoLiveManager.LJIIIIZZ(158, paramLiveRequest.option158Value);
        this.videoLiveManager.LJIIIIZZ(2, 0);
        if (paramLiveRequest.options33To35Enabled) {
          this.videoLiveManager.LJIIIIZZ(35, 1);
          this.videoLiveManager.LJIIIIZZ(33, 1);
          this.videoLiveManager.LJIIIIZZ(34, 0);
        } 
        if (paramLiveRequest.option36Enabled)
          this.videoLiveManager.LJIIIIZZ(36, 1); 
        if (paramLiveRequest.option42Enabled)
          this.videoLiveManager.LJIIIIZZ(42, 1); 
        float targetLufs = paramLiveRequest.targetLufs;
        String floatOption = StringBuilderUtils.build(StringBuilderUtils.obtain().append("").append("audio balance target lufs:").append(targetLufs));
        StringBuilderUtils.build(StringBuilderUtils.obtain().append("setFloatOption ").append(floatOption));
        DebugLog2.info();
        this.videoLiveManager.LJIIIIZZ(9, 2);
        if (paramLiveRequest.option155Enabled)
          this.videoLiveManager.LJIIIIZZ(155, 1); 
        // The global thread priority is applied as option 160 only when the flag holds a
        // non-negative value.
        if (FeatureFlags2.liveThreadPriority() >= 0)
          this.videoLiveManager.LJIIIIZZ(160, FeatureFlags2.liveThreadPriority()); 
        if (!TextUtils.isEmpty(paramLiveRequest.logExtra))
          this.videoLiveManager.LJIILIIL.LLJLIL = paramLiveRequest.logExtra; 
        LiveLogContext logContext = paramLiveRequest.logContext;
        LiveLoggerService liveLoggerService = this.videoLiveManager.LJIILIIL;
        if (liveLoggerService != null) {
          LiveLogContextTracker tracker = liveLoggerService.LLLIZZ;
          // The request's log context is copied only while the tracker has no start time of its
          // own. A null context in that window clears any earlier one.
          if (tracker != null && tracker.startTime <= 0L)
            if (logContext != null) {
              StringBuilderUtils.build(StringBuilderUtils.obtain().append("update context:").append(logContext.toString()));
              DebugLog2.info();
              tracker.context = new LiveLogContext(logContext.startTime, logContext.firstFrameTime, logContext.endTime, 
                  logContext.sessionId, logContext.stallTime, logContext.stallCount);
            } else {
              tracker.context = null;
            }  
        } 
        // Each string option is sent only when the request holds a non-empty value for it.
        if (!TextUtils.isEmpty(paramLiveRequest.option157Value))
          this.videoLiveManager.LIZIZ(157, paramLiveRequest.option157Value); 
        if (!TextUtils.isEmpty(paramLiveRequest.option200Value))
          this.videoLiveManager.LIZIZ(200, paramLiveRequest.option200Value); 
        if (!TextUtils.isEmpty(paramLiveRequest.option63Value))
          this.videoLiveManager.LIZIZ(63, paramLiveRequest.option63Value); 
        if (!TextUtils.isEmpty(paramLiveRequest.option64Value))
          this.videoLiveManager.LIZIZ(64, paramLiveRequest.option64Value); 
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("setLiveRequest with prePlayType: ").append(paramLiveRequest.prePlayType)));
        // The pre-play type is applied last, after all other options from the request.
        this.videoLiveManager.LJIIIIZZ(131, paramLiveRequest.prePlayType);
      } 
    } 
  }
  
  public final void setLiveLogEnabled(boolean paramBoolean) {
    sendMessage(34, paramBoolean);
  }
  
  /**
   * Runs on handlerThread, so the manager is touched from one thread for every posted command. It
   * returns true in every case, which tells Handler that the message was handled, including codes
   * that have no branch here.
   */
  @Override
  public final boolean handleMessage(Message message) {
    switch (message.what) {
      // Message 1 creates the manager with a 300000 ms timeout and this object as its listener. A
      // null application context throws IllegalArgumentException on the handler thread, and the
      // field then stays null.
      case 1: {
        Application application = AppContextHolder5.application;
        AtomicInteger instanceCounter = VideoLiveManager.s2;
        VideoLiveConfig videoLiveConfig = new VideoLiveConfig(application);
        videoLiveConfig.timeoutMs = 300000;
        videoLiveConfig.networkListener = new LiveNetworkListener();
        videoLiveConfig.listener = this;
        videoLiveConfig.logListener = new LiveLogListener(this);
        videoLiveConfig.defaultCallback = new LiveDefaultCallback();
        if (application == null)
          throw new IllegalArgumentException("mContext should not be null"); 
        // This is the only assignment of videoLiveManager, so all later messages queued behind it
        // see the manager.
        this.videoLiveManager = new VideoLiveManager(videoLiveConfig);
        logDebug("_init");
        break;
      }
      // Message 2 (prepareNext). Deferred surface bindings and layouts are replayed first, so that
      // they reach the manager before it prepares.
      case 2: {
        LiveRequest liveRequest = (LiveRequest) HandlerHook.getMessageObj(message.obj);
        logDebug("_prepareNext");
        if (FeatureFlags2.enableDeferredSurfaceControl() || FeatureFlags2.enableSurfaceControlBinding())
          applySurfaceControl(); 
        if (FeatureFlags2.enableSurfaceLayout())
          replaySurfaceLayout(); 
        if (this.videoLiveManager != null) {
          // The default resolution is set as option 43 before applyLiveRequest runs.
          String defaultResolution = liveRequest.defaultResolution;
          if (!TextUtils.isEmpty(defaultResolution))
            this.videoLiveManager.LIZIZ(43, defaultResolution); 
          applyLiveRequest(liveRequest);
          VideoLiveManager videoLiveManager = this.videoLiveManager;
          String streamData = liveRequest.streamData;
          // Without stream data, the request is still applied but nothing is prepared.
          if (TextUtils.isEmpty(streamData)) {
            DebugLog2.warn();
            break;
          } 
          videoLiveManager.LLLILZLLLI();
          // A player whose status is no longer IDLE has already been prepared, so the prepare is
          // skipped.
          if (videoLiveManager.LJIILL() != PlayerStatus.IDLE) {
            StringBuilderUtils.build(StringBuilderUtils.obtain().append("Has prepared -- ").append(videoLiveManager.d0));
            DebugLog2.info();
            break;
          } 
          // The stream data is loaded through Q before the prepare request with argument 10000 is
          // issued.
          videoLiveManager.Q(streamData);
          if (FeatureFlags2.enableStreamSession())
            videoLiveManager.LJJII.LIZ("prepare"); 
          ((PlayerControlSink) videoLiveManager.LJJIJIL).prepare(new PrepareRequest(10000));
        } 
        break;
      }
      // Message 3 (play). It replays deferred surface state just like prepareNext, and then
      // applies the request.
      case 3: {
        LiveRequest liveRequest = (LiveRequest) HandlerHook.getMessageObj(message.obj);
        logDebug("_play");
        if (FeatureFlags2.enableDeferredSurfaceControl() || FeatureFlags2.enableSurfaceControlBinding())
          applySurfaceControl(); 
        if (FeatureFlags2.enableSurfaceLayout())
          replaySurfaceLayout(); 
        if (this.videoLiveManager != null) {
          applyLiveRequest(liveRequest);
          VideoLiveManager videoLiveManager = this.videoLiveManager;
          LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
          // The same timestamp is stored as k2 and as the stats' start time. It is also stored as
          // s4 while the preview flag from message 9 is set; getDebugInfo later measures
          // first-frame delay from this start time.
          long currentTimeMillis = System.currentTimeMillis();
          liveLoggerService.k2 = currentTimeMillis;
          liveLoggerService.LLJJ.startPlayTime = currentTimeMillis;
          if (liveLoggerService.LLJZIJLIL)
            liveLoggerService.s4 = currentTimeMillis; 
          StringBuilderUtils.build(StringBuilderUtils.obtain().append("record start play time when call play:")
              .append(videoLiveManager.LJIILIIL.LLJJ.startPlayTime));
          DebugLog2.info();
          videoLiveManager.LJJIIZI.LIZJ = false;
          if (FeatureFlags2.enableStreamSession()) {
            videoLiveManager.LJJII.LIZ("play");
          } else {
            videoLiveManager.LLLJL("play");
          } 
          // LLLILZLLLI runs right before the play request, as it does in prepareNext.
          videoLiveManager.LLLILZLLLI();
          ((PlayerControlSink) videoLiveManager.LJJIJIL).play(new PlayRequest(10000));
          // onStartPulling fires once the play request has been issued, not when the first frame
          // arrives.
          logDebug("onStartPulling: ");
          LiveCallback liveCallback = this.liveStateCallback;
          if (liveCallback != null)
            liveCallback.onStartPulling(); 
        } 
        break;
      }
      // Message 4 forwards pause to the manager's LJJIJIL.
      case 4: {
        logDebug("_pause");
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null) {
          StringBuilderUtils.build(StringBuilderUtils.obtain().append("pause -- ").append(videoLiveManager.d0));
          DebugLog2.info();
          videoLiveManager.LJJIJIL.pause();
        } 
        break;
      }
      // Message 5 (stop). It clears liveRequestApplied, so the next request re-applies its
      // once-per-session options.
      case 5: {
        logDebug("_stop");
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null) {
          this.liveRequestApplied = false;
          StringBuilderUtils.build(StringBuilderUtils.obtain().append("stop -- ").append(videoLiveManager.d0));
          DebugLog2.info();
          // The manager is stopped through LLJI("stop", true) after its status has been set to
          // IDLE.
          videoLiveManager.LLILII(PlayerStatus.IDLE);
          videoLiveManager.LLJI("stop", true);
          videoLiveManager.LJIJJ.LJIIJJI = false;
          LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
          if (liveLoggerService != null)
            liveLoggerService.LJLIIL(); 
          // stop passes 0 to the four sub-objects; reset passes 1 and both release paths pass 2.
          videoLiveManager.LJJIFFI.updateState(0);
          videoLiveManager.LJJIIZ.LJ(0);
          videoLiveManager.LJJIIZI.LIZIZ(0);
          videoLiveManager.LJJIJIIJIL.LIZLLL(0);
          videoLiveManager.m2 = false;
          videoLiveManager.LJJIFFI.uniqueId = null;
          videoLiveManager.LJJIJLIJ = null;
          if (FeatureFlags2.enableSurfaceManager())
            videoLiveManager.LJJIJ.LIZ(0); 
          // These counters and lists are put back to their start values, so the next session
          // begins from the same state as a new manager.
          videoLiveManager.u0 = 1;
          videoLiveManager.g1 = 1;
          videoLiveManager.h1 = 0;
          videoLiveManager.i1 = 0;
          videoLiveManager.j1 = 0;
          videoLiveManager.k1 = "ABRNoFirstFrame";
          videoLiveManager.n1 = 0L;
          videoLiveManager.o1 = 0;
          videoLiveManager.p1 = 0;
          videoLiveManager.q1 = 0;
          ((CopyOnWriteArrayList) videoLiveManager.l1).clear();
          ((CopyOnWriteArrayList) videoLiveManager.r1).clear();
          ((CopyOnWriteArrayList) videoLiveManager.s1).clear();
        } 
        break;
      }
      // Message 6 (release). It sets the status to IDLE, stops or cleans up the manager, releases
      // surfaces, shuts down executor U, closes the core synchronously, and resets manager state.
      // releaseThread runs even when no manager was ever created.
      case 6: {
        logDebug("_release");
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null) {
          StringBuilderUtils.build(StringBuilderUtils.obtain().append("release start -- ").append(videoLiveManager.d0));
          DebugLog2.info();
          videoLiveManager.LLILII(PlayerStatus.IDLE);
          // On a pooled thread, the manager's LJIIJ handler and the retry processor's handler are
          // flushed, so nothing they queued runs after release.
          if (FeatureFlags2.enableGlobalHandlerPool()) {
            videoLiveManager.LJIIJ.removeCallbacksAndMessages(null);
            RetryProcessor retryProcessor = videoLiveManager.LJIJJ;
            retryProcessor.LJIIJJI = false;
            retryProcessor.LJIILJJIL.removeCallbacksAndMessages(null);
          } 
          // An active player (PLAYED, PAUSED or PREPARING) is stopped through LLJI("release",
          // true); other states go through LLJJJIL.
          LiveState2 liveState = videoLiveManager.LJII;
          if (liveState != LiveState2.PLAYED && liveState != LiveState2.PAUSED && liveState != LiveState2.PREPARING) {
            videoLiveManager.LLJJJIL();
          } else {
            videoLiveManager.LLJI("release", true);
          } 
          // Surfaces are released through the surface manager with argument 2 when that flag is
          // on, and through A() otherwise.
          if (FeatureFlags2.enableSurfaceManager()) {
            videoLiveManager.LJJIJ.LIZ(2);
          } else {
            videoLiveManager.A();
          } 
          videoLiveManager.LJIIJ.removeCallbacksAndMessages(null);
          ThreadPoolExecutor executor = videoLiveManager.U;
          if (executor != null)
            executor.shutdown(); 
          LivePlayerCore playerCore = videoLiveManager.LJJI;
          // With no core, only the four sub-objects are updated; the rest of the cleanup applies
          // to a live core.
          if (playerCore == null) {
            videoLiveManager.LJJIFFI.updateState(2);
            videoLiveManager.LJJIIZ.LJ(2);
            videoLiveManager.LJJIIZI.LIZIZ(2);
            videoLiveManager.LJJIJIIJIL.LIZLLL(2);
          } else {
            ((LiveEngine) playerCore).closePlayer();
            // Unlike the async path (message 7), this path closes the core and sets t0 to false.
            videoLiveManager.t0 = false;
            PlayerSink playerSink = videoLiveManager.LJJIJIL;
            if (playerSink != null) {
              playerSink.release();
              videoLiveManager.LJJIJIL = null;
              // The sink is released and set to null, but the core reference itself is dropped
              // only under a reuse flag or the handler pool flag.
              if (FeatureFlags2.reuseConfig().enableLiveReuse || FeatureFlags2.reuseConfig().enableMixReuse || 
                FeatureFlags2.reuseConfig().enableKernelReuse) {
                videoLiveManager.LJJI = null;
                videoLiveManager.LJJIFFI.player = null;
              } 
              if (FeatureFlags2.enableGlobalHandlerPool()) {
                videoLiveManager.LJJI = null;
                videoLiveManager.LJJIFFI.player = null;
              } 
            } 
            videoLiveManager.LJJIJLIJ = null;
            videoLiveManager.LJJIJL = null;
            LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
            liveLoggerService.m0 = null;
            liveLoggerService.LJLIIL();
            videoLiveManager.K.LIZ();
            ExtraState extraState = videoLiveManager.B1;
            if (extraState != null) {
              extraState.first = null;
              extraState.second = null;
              videoLiveManager.B1 = null;
            } 
            videoLiveManager.LJJIFFI.uniqueId = null;
            videoLiveManager.LJIIIIZZ = PrepareState.IDLE;
            videoLiveManager.LJII = LiveState2.IDLE;
            DebugLog2.info();
            videoLiveManager.e0 = null;
            videoLiveManager.LJJIFFI.updateState(2);
            videoLiveManager.LJJIIZ.LJ(2);
            videoLiveManager.LJJIIZI.LIZIZ(2);
            videoLiveManager.LJJIJIIJIL.LIZLLL(2);
            // d0 goes back to -1 and rotation T1 to 0 degrees, so a reused manager starts
            // unrotated.
            videoLiveManager.d0 = -1;
            videoLiveManager.T1 = PlayerRotation.VeLivePlayerRotation0;
            if ((Boolean) FeatureFlags2.RESET_EXTRA_FLAG.getValue())
              videoLiveManager.LLLZZ = false; 
            videoLiveManager.L0 = null;
          } 
        } 
        // The thread is released last, after all manager cleanup has run on it.
        releaseThread("_release");
        break;
      }
      // Message 7 (releaseAsync). It follows message 6 but stops with LLJI("releaseAsync", false),
      // does not call closePlayer, and sets t0 to true.
      case 7: {
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null) {
          videoLiveManager.LLILII(PlayerStatus.IDLE);
          StringBuilderUtils.build(StringBuilderUtils.obtain().append("releaseAsync -- ").append(videoLiveManager.d0));
          DebugLog2.info();
          if (FeatureFlags2.enableGlobalHandlerPool()) {
            videoLiveManager.LJIIJ.removeCallbacksAndMessages(null);
            RetryProcessor retryProcessor = videoLiveManager.LJIJJ;
            retryProcessor.LJIIJJI = false;
            retryProcessor.LJIILJJIL.removeCallbacksAndMessages(null);
          } 
          // The same state test as in message 6 picks between LLJI and LLJJJIL.
          LiveState2 liveState = videoLiveManager.LJII;
          if (liveState != LiveState2.PLAYED && liveState != LiveState2.PAUSED && liveState != LiveState2.PREPARING) {
            videoLiveManager.LLJJJIL();
          } else {
            videoLiveManager.LLJI("releaseAsync", false);
          } 
          // Here the executor is shut down before the manager's handler is flushed; message 6 does
          // the reverse.
          ThreadPoolExecutor executor = videoLiveManager.U;
          if (executor != null)
            executor.shutdown(); 
          videoLiveManager.LJIIJ.removeCallbacksAndMessages(null);
          if (FeatureFlags2.enableSurfaceManager()) {
            videoLiveManager.LJJIJ.LIZ(2);
          } else {
            videoLiveManager.A();
          } 
          if (videoLiveManager.LJJI == null) {
            videoLiveManager.LJJIFFI.updateState(2);
            videoLiveManager.LJJIIZ.LJ(2);
            videoLiveManager.LJJIIZI.LIZIZ(2);
            videoLiveManager.LJJIJIIJIL.LIZLLL(2);
          } else {
            // When a core exists, its reference is dropped unconditionally here. The sink is
            // released but the LJJIJIL reference is kept.
            videoLiveManager.LJJI = null;
            videoLiveManager.LJJIFFI.player = null;
            videoLiveManager.LJJIJL = null;
            videoLiveManager.I0.set(false);
            LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
            liveLoggerService.m0 = null;
            liveLoggerService.LJLIIL();
            videoLiveManager.K.LIZ();
            ExtraState extraState = videoLiveManager.B1;
            if (extraState != null) {
              extraState.first = null;
              extraState.second = null;
              videoLiveManager.B1 = null;
            } 
            videoLiveManager.LJIIIIZZ = PrepareState.IDLE;
            videoLiveManager.LJII = LiveState2.IDLE;
            videoLiveManager.t0 = true;
            PlayerSink playerSink = videoLiveManager.LJJIJIL;
            if (playerSink != null)
              playerSink.release(); 
            DebugLog2.info();
            videoLiveManager.LJJIFFI.updateState(2);
            videoLiveManager.LJJIIZ.LJ(2);
            videoLiveManager.LJJIIZI.LIZIZ(2);
            videoLiveManager.LJJIJIIJIL.LIZLLL(2);
            videoLiveManager.L0 = null;
          } 
        } 
        // The thread is released at the end of this message as well.
        releaseThread("_releaseAsync");
        break;
      }
      // Message 8 (reset) puts the manager back to a reusable idle state without releasing it. The
      // path depends on whether a core exists.
      case 8: {
        logDebug("_reset");
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null) {
          this.liveRequestApplied = false;
          LiveLogger.log(videoLiveManager, "VideoLiveManager", 
              StringBuilderUtils.build(StringBuilderUtils.obtain().append("reset, ").append(videoLiveManager.LJJI)));
          StringBuilderUtils.build(StringBuilderUtils.obtain().append("reset -- ").append(videoLiveManager.d0));
          DebugLog2.info();
          // Without a core, a short cleanup runs: LJJIII.LJ, LLJJJIL, clearing the events list,
          // and state 1 on the sub-objects.
          if (videoLiveManager.LJJI == null) {
            videoLiveManager.LJJIII.LJ(videoLiveManager.LLLLLILLIL());
            videoLiveManager.LLJJJIL();
            List<StreamEvent> events = videoLiveManager.LLIIIL;
            if (events != null)
              ((CopyOnWriteArrayList) events).clear(); 
            videoLiveManager.LJJIFFI.updateState(1);
            videoLiveManager.LJJIIZ.LJ(1);
            videoLiveManager.LJJIIZI.LIZIZ(1);
            if (FeatureFlags2.enableSurfaceManager())
              videoLiveManager.LJJIJ.LIZ(1); 
            videoLiveManager.LJJIJIIJIL.LIZLLL(1);
            break;
          } 
          // An active player first passes 1 to the logger's LJLLI before B() runs.
          LiveState2 liveState = videoLiveManager.LJII;
          if (liveState == LiveState2.PLAYED || liveState == LiveState2.PAUSED || liveState == LiveState2.PREPARING)
            videoLiveManager.LJIILIIL.LJLLI(1); 
          videoLiveManager.B();
          if (videoLiveManager.LJJI != null) {
            LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
            if (liveLoggerService.y5 == 1)
              liveLoggerService.LJII(); 
          } 
          // LLILZIL("reset") runs after B() and before the events list is cleared.
          videoLiveManager.LLILZIL("reset");
          List<StreamEvent> events = videoLiveManager.LLIIIL;
          if (events != null)
            ((CopyOnWriteArrayList) events).clear(); 
          videoLiveManager.i0(LatencyMode.NORMAL);
          videoLiveManager.LJIILIIL.LJLIIL();
          videoLiveManager.K.LIZ();
          videoLiveManager.LJJIFFI.uniqueId = null;
          videoLiveManager.LJJIJLIJ = null;
          videoLiveManager.LJLLJ = null;
          videoLiveManager.LJLLILLLL = null;
          videoLiveManager.LJZL = false;
          videoLiveManager.LL = false;
          videoLiveManager.LLLLZLL = false;
          videoLiveManager.LLIIII = true;
          videoLiveManager.LJIJJLI.LIZ.set(false);
          // The stream config returns to its defaults: resolution "origin", format "flv", protocol
          // "tcp", extra "none" and level "main". A later prepare without an explicit resolution
          // therefore starts at origin.
          StreamConfig streamConfig = videoLiveManager.LJJIFFI;
          streamConfig.resolution = "origin";
          videoLiveManager.LLJILJILJ = -1;
          streamConfig.streamFormat = "flv";
          streamConfig.transportProtocol = "tcp";
          streamConfig.extraFormat = "none";
          streamConfig.streamLevel = "main";
          videoLiveManager.LJLJI = -1;
          videoLiveManager.LJJJJJ = false;
          videoLiveManager.S1 = false;
          videoLiveManager.LLLLLL = 0;
          videoLiveManager.LLFFF = 1;
          videoLiveManager.LJJIJL = null;
          if (FeatureFlags2.enableSurfaceManager())
            videoLiveManager.LJJIJ.LIZ(1); 
          // The player status goes back to IDLE, so a following prepareNext is not skipped as "Has
          // prepared".
          videoLiveManager.LJI = PlayerStatus.IDLE;
          videoLiveManager.LJIILIIL.H5 = "none";
          videoLiveManager.m2 = false;
          videoLiveManager.o2 = false;
          videoLiveManager.p2 = null;
          videoLiveManager.q2 = null;
          videoLiveManager.r2 = false;
          videoLiveManager.u0 = 1;
          if ((Boolean) FeatureFlags2.RESET_EXTRA_FLAG.getValue())
            videoLiveManager.LLLZZ = false; 
          videoLiveManager.LJJIFFI.updateState(1);
          videoLiveManager.LJJIIZ.LJ(1);
          videoLiveManager.LJJIIZI.LIZIZ(1);
          videoLiveManager.LJJIJIIJIL.LIZLLL(1);
        } 
        break;
      }
      // Message 9. When the preview flag goes from true to false, u4 records the moment preview
      // ended.
      case 9: {
        boolean previewFlag = (Boolean) HandlerHook.getMessageObj(message.obj);
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_setPreviewFlag: ").append(previewFlag)));
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null) {
          LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
          if (liveLoggerService != null) {
            if (liveLoggerService.LLJZIJLIL && !previewFlag)
              liveLoggerService.u4 = System.currentTimeMillis(); 
            videoLiveManager.LJIILIIL.LLJZIJLIL = previewFlag;
          } 
          StringBuilderUtils.build(StringBuilderUtils.obtain().append("setPreviewFlag: ").append(previewFlag)
              .append(", mLogService: ").append(videoLiveManager.LJIILIIL));
          DebugLog2.info();
        } 
        break;
      }
      case 10: {
        logDebug("_mute");
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null)
          videoLiveManager.P(true); 
        break;
      }
      case 11: {
        logDebug("_unMute");
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null)
          videoLiveManager.P(false); 
        break;
      }
      case 12: {
        Surface surface = (Surface) HandlerHook.getMessageObj(message.obj);
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_setSurface: ").append(surface)));
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null)
          videoLiveManager.setSurface(surface); 
        break;
      }
      // Message 13 maps RenderRotation to PlayerRotation and then to degrees. Unknown values give
      // 0. Example: RenderRotation180 becomes VeLivePlayerRotation180 and then 180, which is set
      // as core option 1948.
      case 13: {
        RenderRotation renderRotation = (RenderRotation) HandlerHook.getMessageObj(message.obj);
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_setRenderRotation: ").append(renderRotation)));
        if (this.videoLiveManager != null) {
          PlayerRotation rotation = PlayerRotation.VeLivePlayerRotation0;
          switch (renderRotation) {
            case RenderRotation90:
              rotation = PlayerRotation.VeLivePlayerRotation90;
              break;
            case RenderRotation180:
              rotation = PlayerRotation.VeLivePlayerRotation180;
              break;
            case RenderRotation270:
              rotation = PlayerRotation.VeLivePlayerRotation270;
              break;
            default:
              break;
          } 
          VideoLiveManager videoLiveManager = this.videoLiveManager;
          StringBuilderUtils.build(StringBuilderUtils.obtain().append("setRenderRotation rotation: ").append(rotation)
              .append(", current rotation: ").append(videoLiveManager.T1));
          DebugLog2.info();
          int degrees;
          switch (rotation) {
            case VeLivePlayerRotation90:
              degrees = 90;
              break;
            case VeLivePlayerRotation180:
              degrees = 180;
              break;
            case VeLivePlayerRotation270:
              degrees = 270;
              break;
            default:
              degrees = 0;
              break;
          } 
          LivePlayerCore playerCore = videoLiveManager.LJJI;
          if (playerCore != null)
            ((LiveEngine) playerCore).setIntOption(1948, degrees); 
          // T1 is stored even without a core, so the rotation is kept as manager state.
          videoLiveManager.T1 = rotation;
        } 
        break;
      }
      // Messages 16 and 17 only log their surface argument.
      case 16: {
        Object surface = HandlerHook.getMessageObj(message.obj);
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_addSurface: ").append(surface)));
        break;
      }
      case 17: {
        Object surface = HandlerHook.getMessageObj(message.obj);
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_resetSurface: ").append(surface)));
        break;
      }
      // Message 18 (switchResolution). It validates the request, then either switches to audio
      // only without a restart or rebuilds the play URL and restarts through p. The callback
      // receives the resolution on success and null on failure.
      case 18: {
        String resolution = (String) HandlerHook.getMessageObj(message.obj);
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_switchResolution: ").append(resolution)));
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null) {
          // switched starts as true, so the "same resolution" branch reports success without doing
          // anything.
          boolean switched = true;
          StringBuilderUtils.build(StringBuilderUtils.obtain().append("playResolution:").append(resolution).append(", res=")
              .append(videoLiveManager.LJJIFFI.resolution).append(", externalRes=").append(videoLiveManager.LLIFFJFJJ));
          DebugLog2.info();
          switchResolution: {
            // A switch needs a source of type 2 that is prepared and not STOPPED, plus a non-null
            // target; otherwise the result is false.
            if (videoLiveManager.LJJ.sourceType == 2 && videoLiveManager.LJIIIIZZ != PrepareState.IDLE && 
              videoLiveManager.LJII != LiveState2.STOPPED && resolution != null) {
              if (TextUtils.equals(videoLiveManager.LLIFFJFJJ, resolution)) {
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("playResolution: same res=").append(resolution));
                DebugLog2.info();
              } else if (TextUtils.equals(resolution, "ao") && (
                (!TextUtils.equals(videoLiveManager.LJJIFFI.streamFormat, "flv") && 
                !TextUtils.equals(videoLiveManager.LJJIFFI.streamFormat, "cmaf")) || videoLiveManager.P1 == 0)) {
                // "ao" is refused unless the format is "flv" or "cmaf" and P1 is non-zero.
                // Example: format "flv" with P1 = 0 gives false.
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("not support switch to audio, streamFormat: ")
                    .append(videoLiveManager.LJJIFFI.streamFormat).append(", enableOnlyAudioInAoRes: ")
                    .append(videoLiveManager.P1));
                DebugLog2.info();
                switched = false;
              } else {
                // The retry state, LLJILJILJ and LJZ are reset before any switch is attempted.
                videoLiveManager.LJIJJ.LIZLLL();
                videoLiveManager.LLJILJILJ = -1;
                videoLiveManager.LJZ = 0;
                if (videoLiveManager.l == 1 && TextUtils.equals(videoLiveManager.LJJIFFI.streamFormat, "cmaf") && videoLiveManager.j) {
                  // Audio-only fast path for "cmaf" when l==1 and j is set: with no error,
                  // LLZZLLIL() true and LJJJJJ set, the "ao" URL is logged and stored without
                  // restarting the core.
                  if (TextUtils.equals(resolution, "ao") && !videoLiveManager.LJJIFFI.errorOccurred && 
                    videoLiveManager.LLZZLLIL() && videoLiveManager.LJJJJJ) {
                    DebugLog2.info();
                    String audioUrl = videoLiveManager.LJJ.getPlayUrl("ao", "cmaf", videoLiveManager.LJJIFFI.streamLevel, 
                        videoLiveManager.LJJIFFI.errorOccurred);
                    if (TextUtils.isEmpty(audioUrl)) {
                      DebugLog2.info();
                      switched = false;
                      break switchResolution;
                    } 
                    LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
                    liveLoggerService.U1 = "ao";
                    liveLoggerService.LLJJJJLIIL = -1L;
                    liveLoggerService.LJJLIL(0, videoLiveManager.LJLLLL, audioUrl, 
                        StringBuilderUtils.build(StringBuilderUtils.obtain().append("setting_")
                          .append(videoLiveManager.LJJIFFI.resolution).append("_to_").append("ao")));
                    videoLiveManager.LJIILIIL.j3 = StringBuilderUtils.build(StringBuilderUtils.obtain().append("manual_abr_")
                        .append(videoLiveManager.LJJIFFI.resolution).append("_to_").append("ao"));
                    videoLiveManager.L();
                    videoLiveManager.LLJJJJ();
                    videoLiveManager.LJJIFFI.resolution = "ao";
                    // e is set to 1 when LJJIII.LIZJ(LLLLLILLIL()) returns true; the same check
                    // appears in the general path for targets other than "auto".
                    if (videoLiveManager.LJJIII.LIZJ(videoLiveManager.LLLLLILLIL()))
                      videoLiveManager.e = 1; 
                    videoLiveManager.c1 = "ao";
                    videoLiveManager.LLIFFJFJJ = "ao";
                    // The bitrate of the new resolution is appended to the logger's l6 list on
                    // both paths.
                    long bitrate = videoLiveManager.LJJ.getBitrate("ao", videoLiveManager.LJJIFFI.streamLevel);
                    List<Long> bitrates = videoLiveManager.LJIILIIL.l6;
                    ((ArrayList) bitrates).add(Long.valueOf(bitrate));
                    if (videoLiveManager.LLLI > 0)
                      videoLiveManager.G(); 
                    videoLiveManager.LJIILIIL.LJJL("ao");
                    videoLiveManager.LLLLLLIL();
                    LiveIOWrapper.getInstance().setStringValueByStrKey(2302, videoLiveManager.e0, "ao");
                    LiveIOWrapper.getInstance().setInt64ValueByStrKey(2303, videoLiveManager.e0, -1L);
                    int audioOption = videoLiveManager.LLLFZ;
                    if (audioOption > 0)
                      ((LiveEngine) videoLiveManager.LJJI).setIntOption(1110, audioOption); 
                    break switchResolution;
                  } 
                  ((LiveEngine) videoLiveManager.LJJI).setIntOption(669, 0);
                } 
                // The general path records a new start time, as play does, so that first-frame
                // delay is measured from the switch.
                LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
                long currentTimeMillis = System.currentTimeMillis();
                liveLoggerService.k2 = currentTimeMillis;
                liveLoggerService.LLJJ.startPlayTime = currentTimeMillis;
                if (liveLoggerService.LLJZIJLIL)
                  liveLoggerService.s4 = currentTimeMillis; 
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("record start play time when call playResolution:")
                    .append(videoLiveManager.LJIILIIL.LLJJ.startPlayTime));
                DebugLog2.info();
                if (!FeatureFlags2.enableStreamSession())
                  videoLiveManager.LLLJL("playResolution"); 
                LiveLoggerService switchService = videoLiveManager.LJIILIIL;
                switchService.LLJJJJLIIL = -1L;
                switchService.LJJLIL(0, videoLiveManager.LJLLLL, "none", 
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("setting_").append(videoLiveManager.LJJIFFI.resolution)
                      .append("_to_").append(resolution)));
                videoLiveManager.LJIILIIL.j3 = StringBuilderUtils.build(StringBuilderUtils.obtain().append("manual_abr_")
                    .append(videoLiveManager.LJJIFFI.resolution).append("_to_").append(resolution));
                videoLiveManager.L();
                videoLiveManager.F("playResolution");
                videoLiveManager.LJJIFFI.resolution = resolution;
                if (videoLiveManager.LJZL && videoLiveManager.LLD.equals("abr_bb_4live") && 
                  TextUtils.equals(resolution, "auto"))
                  videoLiveManager.LLJJJJ(); 
                if (!TextUtils.equals(resolution, "auto") && 
                  videoLiveManager.LJJIII.LIZJ(videoLiveManager.LLLLLILLIL()))
                  videoLiveManager.e = 1; 
                // c1 holds the concrete resolution. Example: "auto" becomes whatever
                // getAutoResolution returns, while "hd" is kept as "hd".
                if (TextUtils.equals(resolution, "auto")) {
                  videoLiveManager.c1 = videoLiveManager.LJJ.getAutoResolution();
                } else {
                  videoLiveManager.c1 = resolution;
                } 
                videoLiveManager.LLIFFJFJJ = resolution;
                long bitrate = videoLiveManager.LJJ.getBitrate(videoLiveManager.c1, videoLiveManager.LJJIFFI.streamLevel);
                List<Long> bitrates = videoLiveManager.LJIILIIL.l6;
                ((ArrayList) bitrates).add(Long.valueOf(bitrate));
                StreamUrlSource urlSource = videoLiveManager.LJJ;
                // The URL is built for the concrete resolution, with "auto" replaced first.
                String targetResolution = videoLiveManager.LJJIFFI.resolution.equals("auto") ? videoLiveManager.LJJ.getAutoResolution() : 
                  videoLiveManager.LJJIFFI.resolution;
                StreamConfig streamConfig = videoLiveManager.LJJIFFI;
                String playUrl = urlSource.getPlayUrl(targetResolution, streamConfig.streamFormat, streamConfig.streamLevel, 
                    videoLiveManager.LJJIFFI.errorOccurred);
                // With the "rad" algorithm, a target of "auto" is pinned to the concrete auto
                // resolution in the stream config once the URL has been built.
                if (videoLiveManager.LLD.equals("rad") && resolution.equals("auto"))
                  videoLiveManager.LJJIFFI.resolution = videoLiveManager.LJJ.getAutoResolution(); 
                // An empty URL or a missing core ends the switch with false before anything is
                // restarted.
                if (TextUtils.isEmpty(playUrl)) {
                  StringBuilderUtils.build(StringBuilderUtils.obtain().append("").append(resolution)
                      .append(" playUrl not exist"));
                  DebugLog2.warn();
                  switched = false;
                } else if (videoLiveManager.LJJI != null) {
                  // Restart sequence: logger updates, h0, the preparatory calls, core option 1349
                  // set to 1, and finally p(playUrl).
                  videoLiveManager.LJIILIIL.U1 = resolution;
                  if (videoLiveManager.LLLI > 0)
                    videoLiveManager.G(); 
                  videoLiveManager.LJIILIIL.LJJL(resolution);
                  videoLiveManager.h0();
                  videoLiveManager.LLLLLLIL();
                  videoLiveManager.N(true);
                  ((LiveEngine) videoLiveManager.LJJI).setIntOption(1349, 1);
                  StreamUrlSource currentSource = videoLiveManager.LJJ;
                  StreamConfig currentConfig = videoLiveManager.LJJIFFI;
                  String currentResolution = currentConfig.resolution;
                  String currentLevel = currentConfig.streamLevel;
                  // For a "bytevc2" stream at the new resolution, the surface is detached from the
                  // core and the codec type is logged.
                  if ("bytevc2".equals(!currentSource.hasStreamData() ? null : currentSource.streamData.getCodec(currentResolution, currentLevel))) {
                    DebugLog2.error();
                    ((LiveEngine) videoLiveManager.LJJI).setSurface(null);
                    videoLiveManager.LJIILIIL.LLLLIL = "bytevc2";
                  } 
                  videoLiveManager.LLJILJIL();
                  // With LJJJJZI == 1 and an "hdr" dynamic range for "fhd" at the current level,
                  // core option 1091 is set to 1.
                  if (videoLiveManager.LJJI != null && videoLiveManager.LJJJJZI == 1 && 
                    TextUtils.equals(videoLiveManager.LJJ.getDynamicRange("fhd", videoLiveManager.LJJIFFI.streamLevel), 
                      "hdr")) {
                    DebugLog2.info();
                    ((LiveEngine) videoLiveManager.LJJI).setIntOption(1091, 1);
                  } 
                  videoLiveManager.LLILZLL();
                  if (videoLiveManager.z1 > 0)
                    videoLiveManager.LLLFFI(); 
                  videoLiveManager.LJIILIIL.LLJLL = playUrl;
                  videoLiveManager.LLLLLLIL = true;
                  if (!TextUtils.equals(videoLiveManager.LJJIFFI.resolution, "auto"))
                    videoLiveManager.LJIILIIL.c2 = false; 
                  videoLiveManager.p(playUrl);
                  switched = true;
                } else {
                  StringBuilderUtils.build(StringBuilderUtils.obtain().append("playResolution: player is null, resolution=")
                      .append(resolution));
                  DebugLog2.error();
                  switched = false;
                } 
              } 
            } else {
              switched = false;
            } 
          } 
          // The callback fires for every handled request once a manager exists, with null standing
          // for failure.
          LiveCallback liveCallback = this.liveStateCallback;
          if (liveCallback != null)
            liveCallback.onResolutionSwitched(switched ? resolution : null); 
        } 
        break;
      }
      // Message 19 only unboxes both booleans of the pair.
      case 19: {
        Pair pair = (Pair) HandlerHook.getMessageObj(message.obj);
        ((Boolean) pair.first).booleanValue();
        ((Boolean) pair.second).booleanValue();
        break;
      }
      case 20: {
        int degradeEnabled = ((Boolean) HandlerHook.getMessageObj(message.obj)).booleanValue() ? 1 : 0;
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_configResolutionDegrade: ").append(degradeEnabled != 0)));
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null)
          videoLiveManager.LJIIIIZZ(56, degradeEnabled); 
        break;
      }
      case 21: {
        String subTag = (String) HandlerHook.getMessageObj(message.obj);
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_configEnterMethodSubTag: ").append(subTag)));
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null)
          videoLiveManager.LIZIZ(141, subTag); 
        break;
      }
      case 22: {
        int duration = (Integer) HandlerHook.getMessageObj(message.obj);
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_configLiveFastOpenDuration: ").append(duration)));
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null) {
          // The static y2 is shared by every VideoLiveManager, not just this one.
          VideoLiveManager.y2 = duration;
          videoLiveManager.LJJ.setFastOpenDuration(duration);
          StringBuilderUtils.build(StringBuilderUtils.obtain().append("setFastOpenDuration ").append(duration));
          DebugLog2.info();
        } 
        break;
      }
      // Message 23. Only the first value of the pair is used: it is truncated to int and set as
      // the volume of stream 3 (STREAM_MUSIC) with flags 0. Example: 7.9f becomes volume 7.
      case 23: {
        Pair pair = (Pair) HandlerHook.getMessageObj(message.obj);
        float volume = (Float) pair.first;
        ((Float) pair.second).floatValue();
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_setVolume: ").append(volume)));
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null) {
          AudioController audioController = videoLiveManager.LJIL;
          // The system volume changes only when the audio controller has a target.
          if (audioController.audioTarget != null) {
            AudioManager audioManager = (AudioManager) ViewUtils.getSystemService(audioController.context, "audio");
            if (audioManager != null)
              audioManager.setStreamVolume(3, (int) volume, 0); 
          } 
        } 
        break;
      }
      // Message 24 loads the stream data first and only then sets option 43, the reverse of the
      // order used in prepareNext.
      case 24: {
        Pair pair = (Pair) HandlerHook.getMessageObj(message.obj);
        String streamData = (String) pair.first;
        String defaultResolution = (String) pair.second;
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("setDataSource with streamData,  defaultResolution: ")
              .append(defaultResolution)));
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null) {
          videoLiveManager.Q(streamData);
          if (!TextUtils.isEmpty(defaultResolution))
            this.videoLiveManager.LIZIZ(43, defaultResolution); 
        } 
        break;
      }
      case 25:
        setDataSourceWithLiveUrl((DataSourceUrl) HandlerHook.getMessageObj(message.obj));
        break;
      case 26:
        setRadioModeEnable((Boolean) HandlerHook.getMessageObj(message.obj));
        break;
      case 27: {
        int background = ((Boolean) HandlerHook.getMessageObj(message.obj)).booleanValue() ? 1 : 0;
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_configBackgroundStatus: ").append(background != 0)));
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null)
          videoLiveManager.LJIIIIZZ(167, background); 
        break;
      }
      case 28: {
        int backgroundMode = (Integer) HandlerHook.getMessageObj(message.obj);
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_configBackgroundMode: ").append(backgroundMode)));
        VideoLiveManager videoLiveManager = this.videoLiveManager;
        if (videoLiveManager != null)
          videoLiveManager.LJIIIIZZ(168, backgroundMode); 
        break;
      }
      case 29:
        configPrePlayShow((Boolean) HandlerHook.getMessageObj(message.obj));
        break;
      case 30:
        startPreIoInternal();
        break;
      case 31:
        stopPreIoInternal();
        break;
      case 32:
        setLoggerEnabled((Boolean) HandlerHook.getMessageObj(message.obj));
        break;
      case 33: {
        Pair pair = (Pair) HandlerHook.getMessageObj(message.obj);
        setOptionPair2((Boolean) pair.first, (Boolean) pair.second);
        break;
      }
      case 34:
        setLowLatency((Boolean) HandlerHook.getMessageObj(message.obj));
        break;
      case 35:
        setLiveLowLatencyMode((Integer) HandlerHook.getMessageObj(message.obj));
        break;
      case 36:
        setDynamicThreadPriority((Integer) HandlerHook.getMessageObj(message.obj));
        break;
      case 37:
        setDefaultMultiTrackSelection((ClipInfo) HandlerHook.getMessageObj(message.obj));
        break;
      case 38:
        switchMultiTrackSelection2((ClipInfo) HandlerHook.getMessageObj(message.obj));
        break;
      default:
        break;
    } 
    // Returning true stops Handler from passing the message on to its own handleMessage.
    return true;
  }
  
  /**
   * Message 12 hands the surface to the manager on the handler thread.
   */
  @Override
  public final void setSurface(Surface paramSurface) {
    sendMessage(12, paramSurface);
  }
  
  /**
   * Runs synchronously and sets option 322 to 1. The id is only logged. The manager must already
   * exist.
   */
  @Override
  public final void stopAuxAudioDucking(int paramInt) {
    logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("[AudioDucking] stopAuxAudioDucking called duckingId=").append(paramInt)));
    this.videoLiveManager.LJIIIIZZ(322, 1);
  }
  
  /**
   * Only enqueues the target. switchMultiTrackSelection2 validates and applies it on the handler
   * thread.
   */
  @Override
  public final void switchMultiTrackSelection(ClipInfo paramClipInfo) {
    if (DebugFlags.enabled)
      logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("[MultiTrack][API] switchMultiTrackSelection enqueue target=")
            .append(paramClipInfo).append(", handlerActive=").append(isHandlerAlive()).append(", hasLivePlayer=")
            .append(this.videoLiveManager != null))); 
    sendMessage(38, paramClipInfo);
  }
  
  /**
   * The outcome comes back asynchronously through onResolutionSwitched.
   */
  @Override
  public final void switchResolution(String paramString) {
    sendMessage(18, paramString);
  }
  
  /**
   * Both floats travel as a Pair; message 23 uses the first one.
   */
  @Override
  public final void setVolume(float paramFloat1, float paramFloat2) {
    sendMessage(23, new Pair<>(paramFloat1, paramFloat2));
  }
  
  /**
   * The pair carries the stream data first and the default resolution second.
   */
  @Override
  public final void setStreamData(String paramString1, String paramString2) {
    sendMessage(24, new Pair<>(paramString1, paramString2));
  }
  
  @Override
  public final void setPlayFlags(boolean paramBoolean1, boolean paramBoolean2) {
    sendMessage(19, new Pair<>(paramBoolean1, paramBoolean2));
  }
  
  /**
   * Runs synchronously on the caller's thread. It packs the parameters into a direct buffer, hands
   * its native address to the manager as long option 320, stores a fresh ducking id as option 325,
   * and sets option 321 to 1. The address and id are set before option 321.
   */
  @Override
  public final int startAuxAudioDucking(AudioDuckingParams paramAudioDuckingParams, AudioDuckingListener paramAudioDuckingListener) {
    logDebug("[AudioDucking] startAuxAudioDucking");
    // The listener is stored before the manager is configured.
    this.audioDuckingSink = paramAudioDuckingListener;
    // fixed 52-byte native layout read by the player core
    ByteBuffer buffer = ByteBuffer.allocateDirect(52).order(ByteOrder.nativeOrder());
    // Layout: seven 4-byte floats (the leading 0.0 through duckingGain), five 4-byte ints (1,
    // sampleRate, channels, 0, frameSize) and targetLevel, which gives 13 * 4 = 52 bytes.
    buffer.putFloat(0.0F);
    buffer.putFloat(paramAudioDuckingParams.threshold);
    buffer.putFloat(paramAudioDuckingParams.ratio);
    buffer.putFloat(paramAudioDuckingParams.attackTime);
    buffer.putFloat(paramAudioDuckingParams.releaseTime);
    buffer.putFloat(paramAudioDuckingParams.holdTime);
    buffer.putFloat(paramAudioDuckingParams.duckingGain);
    buffer.putInt(1);
    buffer.putInt(paramAudioDuckingParams.sampleRate);
    buffer.putInt(paramAudioDuckingParams.channels);
    buffer.putInt(0);
    buffer.putInt(paramAudioDuckingParams.frameSize);
    buffer.putFloat(paramAudioDuckingParams.targetLevel);
    ((Buffer) buffer).flip();
    // Reflection supplies the native address; getDirectBufferAddress returns 0 if it cannot find
    // one.
    long address = getDirectBufferAddress(buffer);
    this.videoLiveManager.LJIIJ(320, address);
    // The id comes from the atomic counter, so concurrent calls never get the same id.
    int duckingId = this.duckingIdCounter.incrementAndGet();
    this.videoLiveManager.LJIIIIZZ(325, duckingId);
    this.videoLiveManager.LJIIIIZZ(321, 1);
    logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("[AudioDucking] startAuxAudioDucking return duckingId=")
          .append(duckingId)));
    return duckingId;
  }
  
  /**
   * Reached through message 33. The first flag mutes or unmutes (G0 and the audio controller). The
   * second decides whether the logger's Y3 records that value; LJJJLL receives the mute flag
   * either way.
   */
  public final void setOptionPair2(boolean paramBoolean1, boolean paramBoolean2) {
    logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("_setLiveMute: ").append(paramBoolean1).append(", isLogger: ").append(paramBoolean2)));
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager != null) {
      StringBuilderUtils.build(StringBuilderUtils.obtain().append("setLiveMute: ").append(paramBoolean1).append(", isLogger: ").append(paramBoolean2));
      DebugLog2.info();
      videoLiveManager.G0 = paramBoolean1;
      videoLiveManager.LJIL.setMute(paramBoolean1);
      LiveLoggerService liveLoggerService = videoLiveManager.LJIILIIL;
      if (liveLoggerService != null) {
        if (paramBoolean2)
          liveLoggerService.Y3 = paramBoolean1 ? 1 : 0; 
        liveLoggerService.LJJJLL(paramBoolean1);
      } 
    } 
  }
  
  /**
   * Drops the command silently once the handler thread is dead. Message.obtain reuses a pooled
   * message object.
   */
  public final void sendMessage(int paramInt, Object paramObject) {
    if (isHandlerAlive())
      Message.obtain(this.handler, paramInt, paramObject).sendToTarget(); 
  }
  
  /**
   * Runs synchronously. It passes the PCM length as option 323 before the buffer address as option
   * 324. The id is only logged.
   */
  @Override
  public final void writeAuxAudioDuckingPCM(byte[] paramArrayOfByte, int paramInt) {
    logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("[AudioDucking]  writeAuxAudioDuckingPCM called duckingId=").append(paramInt)));
    this.videoLiveManager.LJIIIIZZ(323, paramArrayOfByte.length);
    // The PCM is copied into a new direct buffer, since only direct memory has an address that
    // getDirectBufferAddress can read.
    ByteBuffer buffer = ByteBuffer.allocateDirect(paramArrayOfByte.length);
    buffer.put(paramArrayOfByte, 0, paramArrayOfByte.length);
    ((Buffer) buffer).flip();
    long address = getDirectBufferAddress(buffer);
    this.videoLiveManager.LJIIJ(324, address);
  }
  
  /**
   * Three regimes apply. In binding mode, requests are applied at once, deferred until init, or
   * unbound. With only the deferred flag set, a non-null control is parked while there is no
   * manager. Otherwise, a non-null control is applied directly and a null one is posted to the
   * handler; a released player, or one without a manager, ignores the request.
   */
  @Override
  public final void setSurfaceControl(SurfaceControl paramSurfaceControl, int paramInt1, int paramInt2) {
    if (FeatureFlags2.enableSurfaceControlBinding()) {
      if (paramSurfaceControl == null) {
        // A null request always cancels any parked binding, whether or not an unbind follows.
        this.pendingSurfaceControl = null;
        // An unbind without a bound parent is dropped. The bound flag is cleared before the unbind
        // task is posted.
        if (!this.surfaceControlBound) {
          logDebug("setSurfaceControl unbind dropped -> no parent bound");
        } else {
          this.surfaceControlBound = false;
          if (!this.released) {
            ViewUtils.runOnHandler(this.handler, new SurfaceControlUnbindTask(this, paramInt1, paramInt2));
            return;
          } 
        } 
        return;
      } 
      // After release, new bindings are refused while an unbind is still allowed to run.
      if (this.released) {
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("setSurfaceControl dropped -> release called: ").append(paramSurfaceControl)));
        return;
      } 
      VideoLiveManager videoLiveManager = this.videoLiveManager;
      // Before init, the request is parked with its offsets; applySurfaceControl in prepareNext or
      // play applies it.
      if (videoLiveManager == null) {
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("setSurfaceControl deferred -> player not ready: ")
              .append(paramSurfaceControl)));
        this.pendingSurfaceControl = paramSurfaceControl;
        this.pendingSurfaceControlX = paramInt1;
        this.pendingSurfaceControlY = paramInt2;
        return;
      } 
      logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("setSurfaceControl: ").append(paramSurfaceControl)));
      // A direct bind on the caller's thread replaces any parked request.
      this.pendingSurfaceControl = null;
      videoLiveManager.R(paramSurfaceControl, paramInt1, paramInt2);
      this.surfaceControlBound = true;
      return;
    } 
    if (FeatureFlags2.enableDeferredSurfaceControl() && this.videoLiveManager == null && paramSurfaceControl != null) {
      logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("SurfaceManager setSurfaceControl when player is null:  ")
            .append(paramSurfaceControl)));
      this.pendingSurfaceControl = paramSurfaceControl;
      this.pendingSurfaceControlX = paramInt1;
      this.pendingSurfaceControlY = paramInt2;
      return;
    } 
    if (this.videoLiveManager != null && !this.released) {
      if (paramSurfaceControl != null) {
        logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("setSurfaceControl: ").append(paramSurfaceControl)));
        this.videoLiveManager.R(paramSurfaceControl, paramInt1, paramInt2);
        return;
      } 
      // A null control with a live manager is handed to SurfaceControlTask on the handler thread.
      ViewUtils.runOnHandler(this.handler, new SurfaceControlTask(this, paramSurfaceControl, paramInt1, paramInt2));
    } 
  }
  
  /**
   * Returns false when the flag is off, after release, or when the layout is deferred; otherwise
   * it returns the manager's T result. Only the latest deferred layout is kept: ids 3 and then 5
   * before init replay only 5.
   */
  @Override
  public final boolean setSurfaceLayout(int paramInt1, int paramInt2, int paramInt3) {
    if (!FeatureFlags2.enableSurfaceLayout())
      return false; 
    if (this.released) {
      logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("setSurfaceLayout dropped -> release called: ").append(paramInt1)));
      return false;
    } 
    VideoLiveManager videoLiveManager = this.videoLiveManager;
    if (videoLiveManager == null) {
      logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("setSurfaceLayout deferred -> player not ready: ").append(paramInt1)));
      this.pendingLayoutId = paramInt1;
      this.pendingLayoutWidth = paramInt2;
      this.pendingLayoutHeight = paramInt3;
      return false;
    } 
    // Applying a layout directly cancels any deferred one, so a stale layout cannot be replayed
    // over it later.
    this.pendingLayoutId = -1;
    logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("setSurfaceLayout: ").append(paramInt1).append(", view ").append(paramInt2).append("x")
          .append(paramInt3)));
    return videoLiveManager.T(paramInt1, paramInt2, paramInt3);
  }
  
  /**
   * The call runs synchronously through g0 only when a manager exists and synchronous mode is
   * requested. Otherwise a SetSurfaceTask is posted to the handler thread.
   */
  @Override
  public final void setSurfaceWithId(long paramLong, Surface paramSurface, boolean paramBoolean) {
    if (this.videoLiveManager != null && paramBoolean) {
      logDebug(StringBuilderUtils.build(StringBuilderUtils.obtain().append("sync setSurface: ").append(paramSurface)));
      this.videoLiveManager.g0(paramLong, paramSurface);
      return;
    } 
    ViewUtils.post(this.handler, new SetSurfaceTask(this, paramSurface, paramLong));
  }
  
  /**
   * Always posted to the handler thread; the task carries the executor and the callback with it.
   */
  @Override
  public final void requestSurfaceCallback(long paramLong, SurfaceCallback paramSurfaceCallback, ExecutorService paramExecutorService, boolean paramBoolean) {
    ViewUtils.post(this.handler, new SurfaceCallbackTask(this, paramBoolean, paramExecutorService, paramLong, paramSurfaceCallback));
  }
  
  @Override
  public final Bitmap getSnapshot() {
    return null;
  }
}
