/*
 * Routes a video engine's public commands, notifications and queries onto a looper-thread helper
 * instead of running them on the calling thread. The constructor reads settings and config params
 * to decide whether the looper is enabled and, if it is, builds a HandlerThread with a message
 * handler, a second handler on a callback looper, two locks, a condition list and two Parcels on
 * looperThread. Most overrides wrap their arguments in a task object or lambda and pass it to
 * looperThread. The static run* entry points and the private super* bridges let those tasks reach
 * the VideoEngine implementation, each inside a TraceSection begin/end pair. A few queries read an
 * answer back from a Parcel and fall back to the base engine when LIZ(true) or LIZIZ() returns
 * false, and releaseResources wakes waiting callers and stops the message handler.
 */
package app.ui;

import tasks.BooleanTask;
import tasks.EngineTask;
import tasks.IntBooleanTask;
import tasks.IntLongTask;
import tasks.IntPairTask;
import tasks.IntStringTask;
import tasks.IntTask;
import tasks.ObjectIntTask;
import tasks.ObjectTask;
import tasks.StringPairTask;
import tasks.StringTask;
import tasks.StringsTask;
import tasks.SurfaceHolderTask;
import tasks.TripleObjectTask;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.ttm.player.AudioProcessor;
import com.ss.ttm.player.TraitObject;
import com.ss.ttvideoengine.TTVideoEngineLooperThread2;
import com.ss.ttvideoengine.utils.EngineThreadPool;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final
class VideoEngineAsync extends VideoEngine
{

    /**
     * Set by setSettingsHolder the first time it sends message 24, so that message goes out at
     * most once per engine.
     */
    public boolean hasSentInit;
    /**
     * Created for every engine, but its locks, handlers and parcels are only assigned when the
     * looper is enabled, so code touching them must allow for null, as releaseResources does with
     * LIZJ.
     */
    public final TTVideoEngineLooperThread2 looperThread;

    public VideoEngineAsync(EngineConfig config)
    {
        // config.params may be null; each value read below is cast straight to its expected type,
        // so a wrong type throws ClassCastException and a null "enable_looper" or
        // "handler_thread_not_allow_destroy" value throws NullPointerException on unboxing.
        super(config);
        Map<String, Object> params = config.params;

        looperThread = new TTVideoEngineLooperThread2(this);
        PlayerSettings settings = SettingsRegistry.instance;
        // The setting defaults to 0 (disabled) and any non-zero value enables the looper; an
        // "enable_looper" param, read just below, overrides it either way.
        looperEnabled = settings.getIntValue(0, "engine_enable_looper") != 0;
        Looper looper = null;
        HandlerThread handlerThread = null;

        if (params != null)
        {
            if (params.containsKey("callback_looper"))
            {
                // Read before the early return, but only used after it when the looper is enabled.
                looper = (Looper)params.get("callback_looper");
            }
            if (params.containsKey("enable_looper"))
            {
                looperEnabled = ((Boolean)params.get("enable_looper")).booleanValue();
            }
        }
        // With the looper disabled the constructor stops here, leaving LIZJ, LIZIZ, LJ, LIZLLL,
        // LJI and LJFF unset on looperThread.
        if (!looperEnabled)
        {
            return;
        }
        if (params != null)
        {
            if (params.containsKey("handler_thread"))
            {
                handlerThread = (HandlerThread)params.get("handler_thread");
            }
            if (params.containsKey("handler_thread_not_allow_destroy"))
            {
                // Any non-zero value sets LJIIJJI, which releaseResources combines with LJIIJ to
                // decide whether the looper is quit.
                looperThread.LJIIJJI = ((Integer)params.get("handler_thread_not_allow_destroy")).intValue() != 0;
            }
        }
        int level = LogConfig.level;
        VideoLog.info("TTVideoEngineLooperThread",
                StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("start, handlerThread:").append(handlerThread)));
        TTVideoEngineLog.d("TTVideoEngineLooperThread",
                StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append(" start, handlerThread:").append(handlerThread)
                .append(" ---TTVideoEnginePool")));
        // LIZJ guards the list of waiting conditions that releaseResources signals, and LIZLLL is
        // the Parcel from which isPlaybackReady, isMute and getCurrentPositionSync read their
        // answers.
        looperThread.LIZJ = new ReentrantLock();
        looperThread.LJIIIIZZ = new ArrayList<>();
        looperThread.LIZLLL = Parcel.obtain();
        if (handlerThread != null)
        {
            // a thread handed in by the caller is not owned by this engine
            looperThread.LIZ = handlerThread;
            looperThread.LJIIJ = true;
        } else
        {
            // Without a caller thread the engine makes its own, and LJIIJ stays false, so
            // releaseResources always quits this thread's looper.
            looperThread.LIZ = new HandlerThread("engineMsgLooper");
        }
        // A thread that already has a looper is already running; calling start() on it again would
        // throw IllegalThreadStateException, so only a fresh thread is started.
        if (ThreadHooks.getLooper(looperThread.LIZ) == null)
        {
            looperThread.LIZ.start();
        }
        // The message handler is bound to the HandlerThread's looper; this is the handler
        // releaseResources clears and nulls.
        looperThread.LIZIZ = looperThread.new MessageHandler(looperThread.LJIIIZ, ThreadHooks.getLooper(looperThread.LIZ));
        // LJFF and the LJI Parcel serve sendVideoMessage: it builds its wait condition from LJFF
        // and reads its result from LJI.
        looperThread.LJFF = new ReentrantLock();
        looperThread.LJI = Parcel.obtain();
        // Looper choice: an explicit "callback_looper" param wins; otherwise the constructing
        // thread's looper is used, or the main looper when that thread has none, as on a plain
        // worker thread.
        if (looper == null)
        {
            if (Looper.myLooper() == null)
            {
                looper = Looper.getMainLooper();
            } else
            {
                looper = Looper.myLooper();
            }
        }
        // The LJ field holds this handler on the chosen callback looper; sendVideoMessage sends
        // message 411 through it.
        looperThread.LJ = looperThread.new MyMainLooperHandler(looperThread.LJIIIZ, looper);
        VideoLog.info("TTVideoEngineLooperThread", "enable engine looper thread");
    }

    @Override
    public final boolean isPlaybackReady()
    {
        // When LIZ(true) is false the query is answered by the base engine on the calling thread
        // instead.
        if (looperThread.LIZ(true))
        {
            // the looper thread writes the answer into its parcel
            looperThread.LJI(156, -1L, null);
            // The Parcel is shared across queries, so it is rewound before reading; otherwise
            // readInt would continue from wherever the last read stopped. A stored 1 means ready,
            // any other value means not ready.
            looperThread.LIZLLL.setDataPosition(0);
            return looperThread.LIZLLL.readInt() == 1;
        } else
        {
            return isPlaybackReadyFallback();
        }
    }

    @Override
    public final boolean isMute()
    {
        PlayerState state = playerState;
        // The player is only asked when playbackState is 3 and either playerActive is set or
        // engineState is 2; for example playbackState 3 with engineState 2 queries through message
        // 155, while playbackState 1 returns the cached muted flag.
        if (state.playbackState == 3 && (state.playerActive || engineState == 2))
        {
            if (looperThread.LIZ(true))
            {
                looperThread.LJI(155, -1L, null);
                looperThread.LIZLLL.setDataPosition(0);
                return looperThread.LIZLLL.readInt() == 1;
            } else
            {
                return isMuteFallback();
            }
        }
        return muted;
    }

    @Override
    public final void releaseResources()
    {
        // Base-class cleanup runs first; the looper teardown below then happens under LIZJ.
        super.releaseResources();
        TTVideoEngineLooperThread2 thread = looperThread;
        int level = LogConfig.level;
        TTVideoEngineLog.d("TTVideoEngineLooperThread",
                StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append(" closeEngineLooperThread, handlerThread:").append(thread.LIZ)
                .append(" ---TTVideoEnginePool")));
        // The lock is null when the constructor returned early with the looper disabled, and then
        // there is nothing to tear down.
        Lock lock = thread.LIZJ;
        if (lock != null)
        {
            lock.lock();
            // wake every caller still waiting for an answer
            List<Condition> conditions = thread.LJIIIIZZ;
            if (conditions != null && !conditions.isEmpty())
            {
                // Each condition is signalled so callers blocked on an answer return instead of
                // waiting forever; the list is cleared afterwards so a second call finds it empty.
                for (int i = 0; i < thread.LJIIIIZZ.size(); i++)
                {
                    ListProtector.get(thread.LJIIIIZZ, i).signalAll();
                }
                thread.LJIIIIZZ.clear();
            }
            Handler handler = thread.LIZIZ;
            if (handler != null)
            {
                // Passing null removes every pending callback and message, so queued tasks do not
                // run after release.
                handler.removeCallbacksAndMessages(null);
                Looper looper = thread.LIZIZ.getLooper();
                // The looper is kept only when the thread came from the caller (LJIIJ) and was
                // flagged not to be destroyed (LJIIJJI); a caller thread with flag 0 and any
                // engine-made thread are quit.
                if (!thread.LJIIJ || !thread.LJIIJJI)
                {
                    looper.quit();
                }
                // Nulling the handler makes a repeated call skip this block.
                thread.LIZIZ = null;
            }
            thread.LIZJ.unlock();
        }
    }

    @Override
    public final int getCurrentPositionSync()
    {
        // Live-photo mode always uses the base-engine path, as does a false LIZ(true).
        if (!livePhotoEnabled && looperThread.LIZ(true))
        {
            // Message 151 carries positionKey as its long argument; when LJI returns false no
            // position is available and -1 is returned.
            if (looperThread.LJI(151, positionKey, null))
            {
                looperThread.LIZLLL.setDataPosition(0);
                return looperThread.LIZLLL.readInt();
            } else
            {
                return -1;
            }
        } else
        {
            return getCurrentPositionFallback();
        }
    }

    @Override
    public final void notifyBufferStart()
    {
        // Notifications are passed to looperThread.LJFF, while commands such as play, pause and
        // the setters further down are passed to looperThread.LJ.
        looperThread.LJFF(new EngineTask(this, 6));
    }

    @Override
    public final void notifyBufferStartAction(int i, int j, int k)
    {
        // The map carries k and the trace id read now, at call time; i and j travel as the
        // message's two int arguments under id 415.
        if (looperThread.LIZIZ())
        {
            HashMap<String, Object> map = new HashMap<>();
            map.put("bufferStartAction", k);
            map.put("traceid", playerState.traceId);
            looperThread.LIZLLL(415, i, j, map);
            return;
        } else
        {
            // Without LIZIZ() the renderer is called directly on the current thread.
            renderer.onBufferStartAction(i, j, k);
            return;
        }
    }

    @Override
    public final void notifyBufferEnd()
    {
        looperThread.LJFF(new EngineTask(this, 5));
    }

    @Override
    public final void notifyFirstAVSyncFrame()
    {
        looperThread.LJFF(new EngineTask(this, 15));
    }

    @Override
    public final void notifyFirstFrame()
    {
        looperThread.LJFF(new EngineTask(this, 8));
    }

    @Override
    public final void notifyInfo(int i, long l, long l1, Map<Integer, String> map)
    {
        // The info code, both long values and the map are captured together in one task.
        looperThread.LJFF(new InfoNotifyTask(this, i, l, l1, map));
    }

    @Override
    public final void notifyLoadStateChanged(int i)
    {
        looperThread.LJFF(new IntTask(this, i, 5));
    }

    @Override
    public final void notifySARChanged(int i, int j)
    {
        looperThread.LJFF(new IntPairTask(this, i, j, 2));
    }

    @Override
    public final void notifySecondFrame()
    {
        looperThread.LJFF(new EngineTask(this, 9));
    }

    @Override
    public final void notifySeekComplete()
    {
        looperThread.LJFF(new EngineTask(this, 4));
    }

    @Override
    public final void notifyPlayerAction(int i)
    {
        looperThread.LJFF(new IntTask(this, i, 6));
    }

    @Override
    public final void notifyPlayerState(int i)
    {
        looperThread.LJFF(new IntTask(this, i, 1));
    }

    @Override
    public final void notifyRenderStart()
    {
        if (looperThread.LIZIZ())
        {
            // Message 406 sends the current trace id; the direct path below passes startTime to
            // the renderer instead.
            looperThread.LIZLLL(406, 0, 0, playerState.traceId);
            return;
        } else
        {
            renderer.onRenderStart(startTime);
            return;
        }
    }

    @Override
    public final void notifyStateChanged(int i)
    {
        // The state change is queued and the fallback also runs right away on the calling thread.
        looperThread.LJFF(new IntTask(this, i, 2));
        notifyStateChangedFallback();
    }

    @Override
    public final void notifyVideoSizeChanged(int i, int j)
    {
        looperThread.LJFF(new IntPairTask(this, i, j, 1));
    }

    @Override
    public final void notifyError(int i)
    {
        looperThread.LJFF(new IntTask(this, i, 0));
    }

    @Override
    public final void notifyReady()
    {
        // Unlike the other notify methods, readiness is handed to LJ rather than LJFF.
        looperThread.LJ(new EngineTask(this, 10));
    }

    @Override
    public final void parseDNSComplete(String s)
    {
        looperThread.LJ(new StringTask(this, s, 2));
    }

    @Override
    public final void parseIPAddress(VideoSourceModel model)
    {
        looperThread.LJ(new ObjectTask(this, model, 15));
    }

    @Override
    public final void pause()
    {
        looperThread.LJ(new EngineTask(this, 13));
    }

    @Override
    public final void play()
    {
        looperThread.LJ(new EngineTask(this, 3));
    }

    @Override
    public final void prepare()
    {
        looperThread.LJ(new EngineTask(this, 11));
    }

    @Override
    public final void release()
    {
        // The flags are set on the calling thread before queuing, so any check of them made before
        // the queued release runs already sees the engine as released.
        playerState.stopRequested = true;
        isPlayerInitialized = false;
        isReleased = true;
        looperThread.LJ(new EngineTask(this, 12));
    }

    @Override
    public final void releaseAsync()
    {
        // Same flags as release(); only the task code passed along differs.
        playerState.stopRequested = true;
        isPlayerInitialized = false;
        isReleased = true;
        looperThread.LJ(new EngineTask(this, 2));
    }

    @Override
    public final void removeSurface(Surface surface)
    {
        looperThread.LJ(new ObjectTask(this, 0));
    }

    @Override
    public final void seekTo(int i, ScheduledTask task)
    {
        int level = LogConfig.level;
        VideoLog.info("TTVideoEngine", StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("seek to time:").append(i)));
        // pendingSeek is stored before queuing, and setLoopingAsync only acts while it is
        // non-null.
        pendingSeek = task;
        if (playerConfigSource != null && playerState.playerReady)
        {
            // When a config source exists and the player is ready, the base seek also runs
            // synchronously here, in addition to the queued seek.
            seekToFallback(i, false);
        }
        looperThread.LJ(new IntTask(this, i, 4));
    }

    @Override
    public final void setAsyncInit(int i, boolean flag)
    {
        looperThread.LJ(new IntBooleanTask(i, this, flag, 0));
    }

    @Override
    public final void setAudioProcessor(AudioProcessor audioprocessor)
    {
        // Only player type 1 goes through the looper; every other type is handled by the base
        // class on the calling thread.
        if (playerType == 1)
        {
            looperThread.LJ(new ObjectTask(this, audioprocessor, 14));
            return;
        } else
        {
            super.setAudioProcessor(audioprocessor);
            return;
        }
    }

    @Override
    public final void setAudioStreamType(int i)
    {
        looperThread.LJFF(new IntTask(this, i, 3));
    }

    @Override
    public final void setCustomHeader(String s, String s1)
    {
        looperThread.LJ(new StringPairTask(this, s, s1, 0));
    }

    @Override
    public final void setDataSourceModel(DataSourceModel model)
    {
        looperThread.LJ(new ObjectTask(this, model, 3));
    }

    @Override
    public final void setDataSourceWithHeaders(String s, String s1, String as[])
    {
        looperThread.LJ(new StringsTask(this, s, s1, as, 0));
    }

    @Override
    public final void setDirectURL(String s)
    {
        looperThread.LJ(new StringTask(this, s, 0));
    }

    @Override
    public final void setLocalURL(String s)
    {
        looperThread.LJ(new StringTask(this, s, 3));
    }

    @Override
    public final void setDisplayModel(VideoSourceModel model)
    {
        // Dropped without queuing when no engine delegate is set.
        if (engineDelegate == null)
        {
            return;
        } else
        {
            looperThread.LJFF(new ObjectTask(this, model, 6));
            return;
        }
    }

    @Override
    public final void setErrorCallback(PlayerError callback)
    {
        looperThread.LJFF(new ObjectTask(this, callback, 10));
    }

    @Override
    public final void setFileDescriptorSource(FileDescriptor filedescriptor, long l, long l1)
    {
        looperThread.LJ(new FileDescriptorSourceTask(this, filedescriptor, l, l1));
    }

    @Override
    public final void setIntOption(int i, int j)
    {
        looperThread.LJ(new IntPairTask(this, i, j, 0));
    }

    @Override
    public final void setLooping(boolean flag)
    {
        looperThread.LJ(new BooleanTask(this, flag, 0));
    }

    @Override
    public final void setLoopingAsync(boolean flag)
    {
        // Does nothing while pendingSeek is null.
        if (pendingSeek == null)
        {
            return;
        } else
        {
            looperThread.LJFF(new BooleanTask(this, flag, 2));
            return;
        }
    }

    @Override
    public final void setLongOption(int i, long l)
    {
        looperThread.LJ(new IntLongTask(this, i, l, 0));
    }

    @Override
    public final void setMap(Map map)
    {
        looperThread.LJFF(new ObjectTask(this, map, 12));
    }

    @Override
    public final void setMediaInfo(MediaInfo mediaInfo, boolean flag)
    {
        // Without a data source delegate the media info is dropped.
        if (dataSourceDelegate == null)
        {
            return;
        }
        if (looperThread.LIZIZ())
        {
            // Both branches send message 412; flag picks LIZLLL with two zero int arguments rather
            // than LIZJ.
            if (flag)
            {
                looperThread.LIZLLL(412, 0, 0, mediaInfo);
                return;
            } else
            {
                looperThread.LIZJ(412, mediaInfo);
                return;
            }
        } else
        {
            // Without LIZIZ() the media info is applied directly on the calling thread.
            dataSourceDelegate.applyMediaInfo(mediaInfo);
            return;
        }
    }

    @Override
    public final void setMute(boolean flag)
    {
        looperThread.LJ(new BooleanTask(this, flag, 1));
    }

    @Override
    public final void setOptionModel(PlayerInfo info)
    {
        looperThread.LJFF(new ObjectTask(this, info, 5));
    }

    @Override
    public final void setPlaybackParams(EnginePlaybackParams playbackparams)
    {
        // A null value is still stored and queued; only the log line is skipped.
        if (playbackparams != null)
        {
            int level = LogConfig.level;
            TTVideoEngineLog.d("TTVideoEngine",
                    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("setPlaybackParams:").append(playbackparams).append(", speed:").append(playbackparams.speed)
                    .append(", pitch:").append(playbackparams.pitch)));
        }
        // The field is updated on the calling thread before queuing, so reads of playbackParams
        // see the new value at once.
        playbackParams = playbackparams;
        looperThread.LJ(new ObjectTask(this, playbackparams, 11));
    }

    @Override
    public final void setPlayAPIVersion(int i, String s)
    {
        looperThread.LJ(new IntStringTask(this, i, s, 0));
    }

    @Override
    public final void setPlayerModel(PlayerModel model)
    {
        looperThread.LJ(new ObjectTask(this, model, 4));
    }

    @Override
    public final void setSettingsHolder(PlayerSettingsHolder holder)
    {
        // Base-class handling comes first; message 24 is then sent once, and only when
        // looperEnabledAsync is set.
        super.setSettingsHolder(holder);
        if (looperEnabledAsync && !hasSentInit)
        {
            looperThread.LIZJ(24, null);
            hasSentInit = true;
        }
    }

    @Override
    public final void setSourceTrack(int i, TrackInfo trackinfo)
    {
        looperThread.LJFF(new ObjectIntTask(this, trackinfo, i, 1));
    }

    @Override
    public final void setSourceTrackMap(TrackInfo trackinfo, Map<Integer, String> map)
    {
        looperThread.LJ(new TripleObjectTask(map, this, trackinfo, 0));
    }

    @Override
    public final void setStringOption(int i, String s)
    {
        looperThread.LJ(new IntStringTask(this, i, s, 1));
    }

    @Override
    public final void setSubSurface(int i, int j, Surface surface)
    {
        // The lambda captures the three arguments and calls the base implementation through
        // superSetSubSurface when it runs.
        looperThread.LJ(() -> {
            TraceSection.begin("TTVideoEngineAsyncImpl@8424.setSubSurface$1L");
            superSetSubSurface(i, j, surface);
            TraceSection.end("TTVideoEngineAsyncImpl@8424.setSubSurface$1L");
        });
    }

    @Override
    public final void setSubtitleListener(PlayerError listener)
    {
        looperThread.LJFF(new ObjectTask(this, listener, 8));
    }

    @Override
    public final void setSurface(Surface surface)
    {
        looperThread.LJ(new ObjectTask(this, surface, 13));
    }

    @Override
    public final void setSurfaceHolder(SurfaceHolder surfaceholder, boolean flag)
    {
        looperThread.LJ(new SurfaceHolderTask(this, surfaceholder, 0));
    }

    @Override
    public final void setSurfaceWithTimeout(long l, Surface surface, boolean flag)
    {
        if (surface == null)
        {
            // Clearing the surface records the time of the clear before any dispatch.
            lastSurfaceClearTime = System.currentTimeMillis();
        }
        try
        {
            // the calls below may raise TimeoutException without declaring it
            if (false)
            {
                throw (TimeoutException) null;
            }
            // When LIZ(false) is false, flag chooses between a pool task (code 9) bounded by
            // timeout l and a direct fallback on this thread.
            if (!looperThread.LIZ(false))
            {
                if (flag)
                {
                    EngineThreadPool.addExecuteTaskSync(new ObjectTask(this, surface, 9), l);
                    return;
                }
                setSurfaceFallback(surface);
                return;
            }
            // While sync tasks are pending, the surface goes through the thread pool as code 7,
            // bounded by the same timeout l.
            if (pendingSyncTasks > 0)
            {
                EngineThreadPool.addExecuteTaskSync(new ObjectTask(this, surface, 7), l);
                return;
            }
            // Message 54 carries l as its long argument; a false result for a non-null surface
            // records surfaceSetFailure = 1, while a false result for a null surface is ignored.
            if (!looperThread.LJI(54, l, surface) && surface != null)
            {
                surfaceSetFailure = 1;
                return;
            }
        }
        catch (TimeoutException e)
        {
            // A timeout is reported as error 35001 with argument 1; the cast assumes the config
            // source is a LiveEngine and throws ClassCastException otherwise.
            EngineListener listener = playerConfigSource;
            if (listener != null)
            {
                ((LiveEngine)listener).reportError(35001, 1);
            }
        }
    }

    @Override
    public final void setTraitObject(int i, TraitObject traitobject)
    {
        looperThread.LJ(new ObjectIntTask(this, traitobject, i, 0));
    }

    @Override
    public final void setUnSupportSampleRates(int ai[])
    {
        // The rates are dropped unless isUnsupportedSampleRatesAllowed() returns true.
        if (!isUnsupportedSampleRatesAllowed())
        {
            return;
        } else
        {
            looperThread.LJ(new ObjectTask(this, ai, 2));
            return;
        }
    }

    @Override
    public final void setVideoID(String s)
    {
        looperThread.LJ(new StringTask(this, s, 1));
    }

    @Override
    public final void setVideoModel(VideoSourceModel model)
    {
        // A null model is dropped before any task is created.
        if (model == null)
        {
            return;
        } else
        {
            looperThread.LJ(new ObjectTask(this, model, 1));
            return;
        }
    }

    @Override
    public final void setVolume(float left, float right)
    {
        // Like setSubSurface, the captured volumes reach the base implementation through
        // superSetVolume inside a trace section.
        looperThread.LJ(() -> {
            TraceSection.begin("TTVideoEngineAsyncImpl@8424.setVolume$1L");
            superSetVolume(left, right);
            TraceSection.end("TTVideoEngineAsyncImpl@8424.setVolume$1L");
        });
    }

    @Override
    public final boolean sendVideoMessage(VideoSourceModel model)
    {
        if (looperThread.LIZIZ())
        {
            // With hasLooperMessageSync the caller waits for the result; otherwise the model is
            // posted as message 411 and the method returns false.
            if (hasLooperMessageSync)
            {
                TTVideoEngineLooperThread2 thread = looperThread;
                if (thread.LJ != null)
                {
                    // hand the model to the main looper handler and wait until it has been processed
                    HashMap<String, Object> map = new HashMap<>();
                    // The condition is made from LJFF so the handler side can signal it, and it
                    // travels in the message map under "msgCond" next to the model under
                    // "paramObj".
                    Condition condition = thread.LJFF.newCondition();
                    Message message = thread.LJ.obtainMessage(411, 0, 0);
                    map.put("paramObj", model);
                    map.put("msgCond", condition);
                    try
                    {
                        // LJFF is held from before sendToTarget until await releases it;
                        // signalling a Condition requires its lock, so the handler cannot signal
                        // before this thread is waiting.
                        thread.LJFF.lock();
                        thread.LJII = true;
                        message.obj = map;
                        message.sendToTarget();
                        condition.await();
                        thread.LJII = false;
                    }
                    catch (InterruptedException e)
                    {
                    }
                    finally
                    {
                        thread.LJFF.unlock();
                    }
                }
                looperThread.LJI.setDataPosition(0);
                // A stored 1 means the model was accepted; any other value falls through to return
                // false.
                if (looperThread.LJI.readInt() == 1)
                {
                    return true;
                }
            } else
            {
                looperThread.LIZLLL(411, 0, 0, model);
            }
        } else
        if (model instanceof EngineModel)
        {
            // Without LIZIZ() only an EngineModel is passed on to the engine delegate; any other
            // model type returns false.
            return engineDelegate.sendVideoModel((EngineModel)model);
        }
        return false;
    }

    @Override
    public final void start()
    {
        looperThread.LJ(new EngineTask(this, 14));
    }

    @Override
    public final void stop()
    {
        // The flag returned here decides whether MethodIDManager.LJ() is called after the stop
        // task is queued.
        boolean flag1 = MethodIDManager.LJI(71891);
        looperThread.LJ(new EngineTask(this, 7));
        if (flag1)
        {
            MethodIDManager.LJ();
        }
    }

    // Entry points run by the queued tasks on the looper thread.

    public static void runPause(VideoEngineAsync engine)
    {
        // The run* methods are static, so a task object holding only the engine reference can call
        // them; each one reaches the base implementation through a private super* bridge.
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.pause$1L");
        engine.superPause();
        TraceSection.end("TTVideoEngineAsyncImpl@8424.pause$1L");
    }

    public static void runPlay(VideoEngineAsync engine)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.play$1L");
        // Goes through superPlay rather than engine.play(), which would dispatch to the override
        // above and queue the task again.
        engine.superPlay();
        TraceSection.end("TTVideoEngineAsyncImpl@8424.play$1L");
    }

    public static void runReleaseAsync(VideoEngineAsync engine)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.releaseAsync$1L");
        // Runs VideoEngine.releaseAsync; the release flags were already set by the override before
        // this task was queued.
        engine.superReleaseAsync();
        TraceSection.end("TTVideoEngineAsyncImpl@8424.releaseAsync$1L");
    }

    public static void runRelease(VideoEngineAsync engine)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.release$1L");
        engine.superRelease();
        TraceSection.end("TTVideoEngineAsyncImpl@8424.release$1L");
    }

    public static void runNotifySecondFrame(VideoEngineAsync engine)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.notifySecondFrame$1L");
        engine.superNotifySecondFrame();
        TraceSection.end("TTVideoEngineAsyncImpl@8424.notifySecondFrame$1L");
    }

    public static void runStart(VideoEngineAsync engine)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.start$1L");
        engine.superStart();
        TraceSection.end("TTVideoEngineAsyncImpl@8424.start$1L");
    }

    public static void runPrepare(VideoEngineAsync engine)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.prepare$1L");
        // Runs VideoEngine.prepare on whichever thread executes the task.
        engine.superPrepare();
        TraceSection.end("TTVideoEngineAsyncImpl@8424.prepare$1L");
    }

    public static void runStop(VideoEngineAsync engine)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.stop$1L");
        engine.superStop();
        TraceSection.end("TTVideoEngineAsyncImpl@8424.stop$1L");
    }

    public static void runNotifyFirstAVSyncFrame(VideoEngineAsync engine)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.notifyFirstAVSyncFrame$1L");
        engine.superNotifyFirstAVSyncFrame();
        TraceSection.end("TTVideoEngineAsyncImpl@8424.notifyFirstAVSyncFrame$1L");
    }

    public static void runSetLocalURL(VideoEngineAsync engine, String s)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setLocalURL$1L");
        engine.superSetLocalURL(s);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setLocalURL$1L");
    }

    public static void runSetMute(VideoEngineAsync engine, boolean flag)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setIsMute$1L");
        // The trace label differs from the method name, but the call still goes to
        // VideoEngine.setMute.
        engine.superSetMute(flag);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setIsMute$1L");
    }

    public static void runSetAudioProcessor(VideoEngineAsync engine, AudioProcessor processor)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setAudioProcessor$1L");
        // Reached only for player type 1, the only type setAudioProcessor queues.
        engine.superSetAudioProcessor(processor);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setAudioProcessor$1L");
    }

    public static void runSetVideoModel(VideoEngineAsync engine, VideoSourceModel model)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setVideoModel$1L");
        // The model is never null here, because setVideoModel drops null before queuing.
        engine.superSetVideoModel(model);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setVideoModel$1L");
    }

    public static void runSetDirectURL(VideoEngineAsync engine, String s)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setDirectURL$1L");
        engine.superSetDirectURL(s);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setDirectURL$1L");
    }

    public static void runSetUnSupportSampleRates(VideoEngineAsync engine, int[] rates)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setUnSupportSampleRates$1L");
        engine.superSetUnSupportSampleRates(rates);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setUnSupportSampleRates$1L");
    }

    public static void runSetLooping(VideoEngineAsync engine, boolean flag)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setLooping$1L");
        engine.superSetLooping(flag);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setLooping$1L");
    }

    public static void runSetSurface(VideoEngineAsync engine, Surface surface)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setSurface$1L");
        // Runs VideoEngine.setSurface; setSurfaceWithTimeout has its own separate paths.
        engine.superSetSurface(surface);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setSurface$1L");
    }

    public static void runRemoveSurface(VideoEngineAsync engine, Surface surface)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.removeSurface$1L");
        engine.superRemoveSurface(surface);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.removeSurface$1L");
    }

    public static void runParseIPAddress(VideoEngineAsync engine, VideoSourceModel model)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424._parseIPAddress$1L");
        engine.superParseIPAddress(model);
        TraceSection.end("TTVideoEngineAsyncImpl@8424._parseIPAddress$1L");
    }

    public static void runSetVideoID(VideoEngineAsync engine, String s)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setVideoID$1L");
        engine.superSetVideoID(s);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setVideoID$1L");
    }

    public static void runParseDNSComplete(VideoEngineAsync engine, String s)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424._parseDNSComplete$1L");
        engine.superParseDNSComplete(s);
        TraceSection.end("TTVideoEngineAsyncImpl@8424._parseDNSComplete$1L");
    }

    public static void runNotifyLoadStateChanged(VideoEngineAsync engine, int i)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.notifyLoadStateChanged$1L");
        // Runs the base load-state handling for the code that notifyLoadStateChanged captured.
        engine.superNotifyLoadStateChanged(i);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.notifyLoadStateChanged$1L");
    }

    public static void runSetLongOption(VideoEngineAsync engine, int i, long l)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setLongOption$1L");
        engine.superSetLongOption(i, l);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setLongOption$1L");
    }

    public static void runSetSurfaceHolder(VideoEngineAsync engine, SurfaceHolder holder, boolean flag)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setSurfaceHolder$1L");
        engine.superSetSurfaceHolder(holder, flag);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setSurfaceHolder$1L");
    }

    public static void runSetAsyncInit(VideoEngineAsync engine, boolean flag, int i)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setAsyncInit$1L");
        // The arguments arrive as (flag, i) and are passed on in the base order (i, flag).
        engine.superSetAsyncInit(i, flag);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setAsyncInit$1L");
    }

    public static void runSetCustomHeader(VideoEngineAsync engine, String s, String s1)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setCustomHeader$1L");
        engine.superSetCustomHeader(s, s1);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setCustomHeader$1L");
    }

    public static void runSetStringOption(VideoEngineAsync engine, int i, String s)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setStringOption$1L");
        engine.superSetStringOption(i, s);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setStringOption$1L");
    }

    public static void runSetTraitObject(VideoEngineAsync engine, int i, TraitObject object)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setTraitObject$1L");
        engine.superSetTraitObject(i, object);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setTraitObject$1L");
    }

    public static void runSetIntOption(VideoEngineAsync engine, int i, int j)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setIntOption$1L");
        // Runs the base option setter with the pair that setIntOption captured.
        engine.superSetIntOption(i, j);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setIntOption$1L");
    }

    public static void runSetPlayAPIVersion(VideoEngineAsync engine, int i, String s)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setPlayAPIVersion$1L");
        // Passes the version number and string on unchanged.
        engine.superSetPlayAPIVersion(i, s);
        TraceSection.end("TTVideoEngineAsyncImpl@8424.setPlayAPIVersion$1L");
    }

    public static void runSetFileDescriptorSource(VideoEngineAsync engine, FileDescriptor descriptor, long l, long l1)
    {
        TraceSection.begin("TTVideoEngineAsyncImpl@8424.setDataSource$1L");
        engine.superSetFileDescriptorSource(descriptor, l, l1);
        throw null;
    }

    private void superPause()
    {
        // A call on super is only possible inside an instance method of this class, so each bridge
        // gives the static entry points a way to reach the base behaviour without hitting the
        // override.
        super.pause();
    }

    private void superPlay()
    {
        super.play();
    }

    private void superReleaseAsync()
    {
        super.releaseAsync();
    }

    private void superRelease()
    {
        // Runs VideoEngine.release instead of the override, which only queues a task.
        super.release();
    }

    private void superNotifySecondFrame()
    {
        super.notifySecondFrame();
    }

    private void superStart()
    {
        super.start();
    }

    private void superPrepare()
    {
        super.prepare();
    }

    private void superStop()
    {
        // Runs VideoEngine.stop; the override only queues a task and handles the MethodIDManager
        // flag.
        super.stop();
    }

    private void superNotifyFirstAVSyncFrame()
    {
        super.notifyFirstAVSyncFrame();
    }

    private void superSetLocalURL(String s)
    {
        super.setLocalURL(s);
    }

    private void superSetMute(boolean flag)
    {
        super.setMute(flag);
    }

    private void superSetAudioProcessor(AudioProcessor processor)
    {
        super.setAudioProcessor(processor);
    }

    private void superSetVideoModel(VideoSourceModel model)
    {
        super.setVideoModel(model);
    }

    private void superSetDirectURL(String s)
    {
        super.setDirectURL(s);
    }

    private void superSetUnSupportSampleRates(int[] rates)
    {
        super.setUnSupportSampleRates(rates);
    }

    private void superSetLooping(boolean flag)
    {
        super.setLooping(flag);
    }

    private void superSetSurface(Surface surface)
    {
        // Called from runSetSurface.
        super.setSurface(surface);
    }

    private void superRemoveSurface(Surface surface)
    {
        super.removeSurface(surface);
    }

    private void superParseIPAddress(VideoSourceModel model)
    {
        super.parseIPAddress(model);
    }

    private void superSetVideoID(String s)
    {
        super.setVideoID(s);
    }

    private void superParseDNSComplete(String s)
    {
        super.parseDNSComplete(s);
    }

    private void superNotifyLoadStateChanged(int i)
    {
        super.notifyLoadStateChanged(i);
    }

    private void superSetVolume(float left, float right)
    {
        // Called from the lambda in setVolume.
        super.setVolume(left, right);
    }

    private void superSetLongOption(int i, long l)
    {
        super.setLongOption(i, l);
    }

    private void superSetSurfaceHolder(SurfaceHolder holder, boolean flag)
    {
        super.setSurfaceHolder(holder, flag);
    }

    private void superSetAsyncInit(int i, boolean flag)
    {
        // Takes the base parameter order (i, flag), the order runSetAsyncInit passes.
        super.setAsyncInit(i, flag);
    }

    private void superSetCustomHeader(String s, String s1)
    {
        super.setCustomHeader(s, s1);
    }

    private void superSetStringOption(int i, String s)
    {
        super.setStringOption(i, s);
    }

    private void superSetTraitObject(int i, TraitObject object)
    {
        super.setTraitObject(i, object);
    }

    private void superSetIntOption(int i, int j)
    {
        super.setIntOption(i, j);
    }

    private void superSetPlayAPIVersion(int i, String s)
    {
        super.setPlayAPIVersion(i, s);
    }

    private void superSetSubSurface(int i, int j, Surface surface)
    {
        // Called from the lambda in setSubSurface.
        super.setSubSurface(i, j, surface);
    }

    private void superSetFileDescriptorSource(FileDescriptor descriptor, long l, long l1)
    {
        super.setFileDescriptorSource(descriptor, l, l1);
    }
}
