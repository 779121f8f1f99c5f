/*
 * Routes video preload requests to a lazily created PreloadDelegate, using the two static flags to
 * decide how each call is handled. Until initPreload succeeds, calls that change state are wrapped
 * in PendingTask and appended to pendingTasks, and most read calls return neutral defaults such as
 * false, 0, -1, "" or an empty map. initPreload initializes the delegate, sets preloadReady and
 * then runs every queued runnable on the calling thread. After that, state-changing calls are
 * posted to one lazily started background HandlerThread, while read calls ask the delegate
 * directly on the caller's thread.
 */
package com.ss.android.ugc.aweme.video.preload;

import app.DefaultDelegateFactory;
import app.DefaultPreloadListener;
import app.DelegateFactory;
import app.ui.FeatureFlags2;
import app.PendingTask;
import app.PreloadCacheInfo;
import app.PreloadCallback2;
import app.ui.PreloadCallback3;
import app.ui.PreloadConfig5;
import app.PreloadDelegate;
import app.PreloadEventListener;
import app.ui.PreloadListener;
import app.PreloadManager;
import app.PreloadMode;
import app.PreloadStateHolder;
import app.PreloadStateListener;
import app.PreloadTask;
import app.PreloadTypeConfig;
import app.ui.SessionHolder;
import app.ui.VideoPreloadConfigWrapper;
import app.ui.VideoPreloadHolder;
import app.ui.VideoUrlValidator;
import app.ViewUtils;

import Y.ARunnableS0S0603000_40_I1;
import Y.ARunnableS0S1201200_40_I1;
import Y.ARunnableS0S1220000_40_I1;
import Y.ARunnableS0S1310100_40_I1;
import Y.ARunnableS0S1320000_40_I1;
import Y.ARunnableS0S2220000_40_I1;
import Y.ARunnableS12S2100000_40_I1;
import Y.ARunnableS136S0100000_40_I1;
import Y.ARunnableS2S0110100_40_I1;
import Y.ARunnableS30S1200000_40_I1;
import Y.ARunnableS31S1100000_40_I1;
import Y.ARunnableS31S1200000_41_I1;
import Y.ARunnableS32S1100000_41_I1;
import Y.ARunnableS34S0201000_40_I1;
import Y.ARunnableS40S0110000_40_I1;
import Y.ARunnableS41S0110000_41_I1;
import Y.ARunnableS57S0300000_40_I1;
import Y.ARunnableS91S0200000_40_I1;
import Y.ARunnableS9S1101000_40_I1;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/*
 * Asynchronous wrapper around the preload delegate. Calls made before
 * initPreload are queued and run during initialization; afterwards work is
 * posted to a background handler thread. The delegate type is chosen by the
 * preload type experiment.
 */
public class VideoPreloadManagerAsync implements PreloadManager {

    /**
     * Static, so every instance shares it. It is read without a lock on each call to choose
     * between posting work and queueing it. It flips to true inside initPreload, before the queued
     * tasks are run.
     */
    public static volatile boolean preloadReady = false;

    /**
     * Read once at construction. Its experiment later selects the delegate type in getDelegate.
     */
    public final VideoPreloadConfigWrapper config = VideoPreloadHolder.getConfig();

    /*
     * indicator to show whether initPreload is in progress. It is used to
     * avoid re-entering initialization while pending tasks are run.
     */
    public static volatile boolean preloadInProgress = false;

    /**
     * Copy-on-write so other threads can append while initPreload walks the list by index. A task
     * appended during that walk is still reached, because the loop reads size() on each pass.
     */
    public final CopyOnWriteArrayList<PendingTask> pendingTasks = new CopyOnWriteArrayList<>();

    /**
     * Created on first use by getDelegateFactory. Its declared type guarantees the cast in
     * getDelegate succeeds.
     */
    public DefaultDelegateFactory delegateFactory;

    public PreloadDelegate preloadDelegate;

    public BPEAHandler preloadHandler;

    /**
     * Synchronized so concurrent first callers cannot create two factories.
     */
    public synchronized DelegateFactory getDelegateFactory() {
        if (delegateFactory == null) {
            delegateFactory = new DefaultDelegateFactory();
        }
        return delegateFactory;
    }

    /**
     * Starts at most one HandlerThread, under the instance lock. Because a Looper handles messages
     * one at a time in posting order, every runnable posted through postToHandler runs serially on
     * that single thread.
     */
    public synchronized Handler getPreloadHandler() {
        if (preloadHandler == null) {
            HandlerThread handlerThread = new HandlerThread("VideoPreloadHandlerThread");
            handlerThread.start();
            preloadHandler = new BPEAHandler(ViewUtils.getLooper(handlerThread));
        }
        return preloadHandler;
    }

    /**
     * Double-checked creation: the fast path returns an existing delegate without locking, and the
     * second null check inside the lock stops two threads from each building one. Many read
     * methods call this regardless of preloadReady, so the delegate can exist before initPreload
     * has run.
     */
    public PreloadDelegate getDelegate() {
        if (preloadDelegate != null) {
            return preloadDelegate;
        }
        synchronized (this) {
            if (preloadDelegate == null) {
                DelegateFactory factory = getDelegateFactory();
                PreloadTypeConfig preloadType = config.getExperiment().PreloadTypeExperiment();
                // The delegate kind is chosen from PreloadTypeExperiment once. Later experiment
                // changes do not replace an existing delegate.
                preloadDelegate = ((DefaultDelegateFactory) factory).create(preloadType, config);
            }
        }
        return preloadDelegate;
    }

    @Override
    public void preloadVideo(SimVideoUrlModel simVideoUrlModel) {
        // Pattern shared by the state-changing methods: post to the handler thread when ready,
        // otherwise queue a PendingTask that initPreload will run. preloadReady becomes true
        // before the queued tasks run, so work posted from that point on can run on the handler
        // thread while older queued tasks are still running on the initializing thread.
        if (preloadReady) {
            postToHandler(new ARunnableS91S0200000_40_I1(this, simVideoUrlModel, 50));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS91S0200000_40_I1(this, simVideoUrlModel, 51)));
        }
    }

    @Override
    public boolean isPreloaded(SimVideoUrlModel simVideoUrlModel) {
        if (preloadReady) {
            // Short-circuits: the delegate's isPreloaded is consulted only when isCache, which
            // also fills bitrate fields on the model, reports the model as cached.
            return isCache(simVideoUrlModel) && getDelegate().isPreloaded(simVideoUrlModel);
        }
        return false;
    }

    @Override
    public boolean isCacheComplete(SimVideoUrlModel simVideoUrlModel) {
        if (preloadReady) {
            // Fills the model's bitrate and dash fields from the session first, so the delegate
            // sees them when checking completeness.
            getBitrateInfo(simVideoUrlModel);
            return getDelegate().isCacheComplete(simVideoUrlModel);
        }
        return false;
    }

    @Override
    public int getProgress(SimVideoUrlModel simVideoUrlModel) {
        if (preloadReady) {
            getBitrateInfo(simVideoUrlModel);
            return getDelegate().getProgress(simVideoUrlModel);
        }
        return 0;
    }

    @Override
    public int getBitrateSize(SimVideoUrlModel simVideoUrlModel) {
        // Returns the same value as getProgress, including 0 before initialization.
        return getProgress(simVideoUrlModel);
    }

    @Override
    public void clearCache() {
        if (preloadReady) {
            // No model or argument is involved; only the runnable is posted or queued.
            postToHandler(new ARunnableS136S0100000_40_I1(this, 117));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS136S0100000_40_I1(this, 119)));
        }
    }

    @Override
    public void removeTask(String sourceId) {
        if (preloadReady) {
            postToHandler(new ARunnableS31S1100000_40_I1(this, sourceId, 19));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS32S1100000_41_I1(this, sourceId, 5)));
        }
    }

    @Override
    public String getPreloadStatus() {
        // No readiness check here: this call may create the delegate and query it before
        // initPreload.
        return getDelegate().getPreloadStatus();
    }

    @Override
    public String getPlayerKey() {
        return getDelegate().getPlayerKey();
    }

    @Override
    public void preloadWithFlags(SimVideoUrlModel simVideoUrlModel, String str, boolean flag, boolean otherFlag, PreloadCallback2 preloadCallback2) {
        if (preloadReady) {
            postToHandler(new ARunnableS0S1320000_40_I1(this, simVideoUrlModel, str, flag, otherFlag, preloadCallback2, 0));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS0S1320000_40_I1(this, simVideoUrlModel, str, flag, otherFlag, preloadCallback2, 1)));
        }
    }

    @Override
    public void cleanupModel(SimVideoUrlModel simVideoUrlModel) {

    }

    @Override
    public boolean preload(SimVideoUrlModel simVideoUrlModel) {
        // Entry of a delegation chain: preload uses priority 0, preloadIfNeeded adds
        // PreloadMode.DEFAULT, preloadWithMode adds a null config, and preloadWithListener adds
        // null lists with zero sizes before reaching preloadWithAll.
        return preloadIfNeeded(simVideoUrlModel, 0);
    }

    @Override
    public boolean preloadIfNeeded(SimVideoUrlModel simVideoUrlModel, int i) {
        return preloadWithMode(simVideoUrlModel, i, PreloadMode.DEFAULT);
    }

    @Override
    public void cancelTask(String str) {
        if (preloadReady) {
            postToHandler(new ARunnableS31S1100000_40_I1(this, str, 18));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS32S1100000_41_I1(this, str, 11)));
        }
    }

    @Override
    public long getTimeoutSize(long value, boolean flag) {
        if (preloadReady) {
            postToHandler(new ARunnableS2S0110100_40_I1(this, value, flag, 1));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS2S0110100_40_I1(this, value, flag, 2)));
        }
        // The result is always -1; the call's only effect is the posted or queued runnable.
        return -1;
    }

    @Override
    public long getPreloadSize(SimVideoUrlModel simVideoUrlModel) {
        // Gives -1 for both "not initialized" and a null model, so callers cannot tell the two
        // apart by the value.
        if (!preloadReady || simVideoUrlModel == null) {
            return -1;
        }
        // Dash models selected as MP4 are sized by the dash query; every other model is looked up
        // by its bit-rated ratio URI.
        if (simVideoUrlModel.hasDashBitrateAndSelectAsMp4()) {
            return getDelegate().getDashPreloadSize(simVideoUrlModel);
        } else {
            return getDelegate().getPreloadSizeByUri(simVideoUrlModel.getBitRatedRatioUri());
        }
    }

    @Override
    public void updateHeaders(Map<String, String> map) {
        if (preloadReady) {
            postToHandler(new ARunnableS91S0200000_40_I1(this, map, 54));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS91S0200000_40_I1(this, map, 55)));
        }
    }

    @Override
    public void pauseTask(String str) {
        if (preloadReady) {
            postToHandler(new ARunnableS31S1100000_40_I1(this, str, 24));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS32S1100000_41_I1(this, str, 9)));
        }
    }

    @Override
    public void resumeTask(String str) {
        if (preloadReady) {
            postToHandler(new ARunnableS31S1100000_40_I1(this, str, 20));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS32S1100000_41_I1(this, str, 13)));
        }
    }

    @Override
    public void startTask(String str) {
        if (preloadReady) {
            postToHandler(new ARunnableS31S1100000_40_I1(this, str, 25));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS31S1100000_40_I1(this, str, 16)));
        }
    }

    @Override
    public void clearTask(String str) {
        if (preloadReady) {
            postToHandler(new ARunnableS31S1100000_40_I1(this, str, 23));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS32S1100000_41_I1(this, str, 8)));
        }
    }

    @Override
    public void setPreloadSwitch(boolean enabled) {
        if (preloadReady) {
            postToHandler(new ARunnableS40S0110000_40_I1(this, enabled, 9));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS40S0110000_40_I1(this, enabled, 11)));
        }
    }

    @Override
    public void setDownloadPaused(boolean paused) {
        if (preloadReady) {
            postToHandler(new ARunnableS40S0110000_40_I1(this, paused, 14));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS41S0110000_41_I1(this, paused, 7)));
        }
    }

    @Override
    public void addPreloadListener(PreloadStateListener preloadStateListener) {
        if (preloadReady) {
            postToHandler(new ARunnableS91S0200000_40_I1(this, preloadStateListener, 47));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS91S0200000_40_I1(this, preloadStateListener, 48)));
        }
    }

    @Override
    public void retryTask(String str) {
        if (preloadReady) {
            postToHandler(new ARunnableS31S1100000_40_I1(this, str, 26));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS31S1100000_40_I1(this, str, 27)));
        }
    }

    @Override
    public List<PreloadTask> getPreloadTasks(SimVideoUrlModel simVideoUrlModel) {
        return getDelegate().getPreloadTasks(simVideoUrlModel);
    }

    @Override
    public void preloadByPriority(int i, String str) {
        if (preloadReady) {
            postToHandler(new ARunnableS9S1101000_40_I1(this, i, str, 4));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS9S1101000_40_I1(this, i, str, 5)));
        }
    }

    @Override
    public long getBitRateProgress(SimBitRate simBitRate, boolean flag) {
        if (preloadReady) {
            // Answered synchronously on the caller's thread, not via the handler; 0 before
            // initialization.
            return getDelegate().getBitRateProgress(simBitRate, flag);
        }
        return 0;
    }

    @Override
    public void stopTask(String str) {
        if (preloadReady) {
            postToHandler(new ARunnableS31S1100000_40_I1(this, str, 28));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS31S1100000_40_I1(this, str, 13)));
        }
    }

    @Override
    public void preloadRange(String str, String otherStr, boolean flag, boolean otherFlag, PreloadCallback2 preloadCallback2) {
        if (preloadReady) {
            postToHandler(new ARunnableS0S2220000_40_I1(this, str, otherStr, flag, otherFlag, preloadCallback2, 1));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS0S2220000_40_I1(this, str, otherStr, flag, otherFlag, preloadCallback2, 2)));
        }
    }

    @Override
    public long getBitRateSize(SimBitRate simBitRate, boolean flag) {
        if (preloadReady) {
            return getDelegate().getBitRateSize(simBitRate, flag);
        }
        return 0;
    }

    @Override
    public PreloadCacheInfo getVideoInfo(SimVideoUrlModel simVideoUrlModel) {
        return getDelegate().getVideoInfo(simVideoUrlModel);
    }

    // Fills missing bitrate and dash info on the model from the session.
    public void getBitrateInfo(SimVideoUrlModel simVideoUrlModel) {
        // A feature flag can turn off all filling, leaving the model unchanged.
        if (FeatureFlags2.shouldSkipFillBitrate()) {
            return;
        }
        if (simVideoUrlModel != null) {
            // Each field is filled only when missing, so values already on the model win over
            // session values. Each lookup is keyed by the model's source id.
            if (simVideoUrlModel.getHitBitrate() == null) {
                simVideoUrlModel.setHitBitrate(SessionHolder.session.getHitBitrate(simVideoUrlModel.getSourceId()));
            }
            if (simVideoUrlModel.getHitDashVideoBitrate() == null) {
                simVideoUrlModel.setHitDashVideoBitrate(SessionHolder.session.getHitDashVideoBitrate(simVideoUrlModel.getSourceId()));
            }
            if (simVideoUrlModel.getHitDashAudioBitrate() == null) {
                simVideoUrlModel.setHitDashAudioBitrate(SessionHolder.session.getHitDashAudioBitrate(simVideoUrlModel.getSourceId()));
            }
            // Uses isEmpty rather than a null check, so an empty dash video id is also replaced
            // from the session.
            if (TextUtils.isEmpty(simVideoUrlModel.getDashVideoId())) {
                simVideoUrlModel.setDashVideoId(SessionHolder.session.getDashVideoId(simVideoUrlModel.getSourceId()));
            }
        }
    }

    @Override
    public void addEventListener(PreloadEventListener preloadEventListener) {
        // A null listener is ignored. Otherwise it goes straight to the delegate whether or not
        // preloading is initialized.
        if (preloadEventListener == null) {
            return;
        }
        getDelegate().addEventListener(preloadEventListener);
    }

    @Override
    public void prioritizeTask(String str) {
        if (preloadReady) {
            postToHandler(new ARunnableS31S1100000_40_I1(this, str, 21));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS32S1100000_41_I1(this, str, 6)));
        }
    }

    @Override
    public int getMaxRetry() {
        return -1;
    }

    @Override
    public void addCallback(PreloadListener preloadListener) {
        // No null check and no readiness check, unlike addEventListener.
        getDelegate().addCallback(preloadListener);
    }

    @Override
    public void onPreloadFinished(SimVideoUrlModel simVideoUrlModel) {

    }

    @Override
    public void preloadPair(String key, String preloading) {
        if (preloadReady) {
            postToHandler(new ARunnableS12S2100000_40_I1(this, key, preloading, 4));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS12S2100000_40_I1(this, key, preloading, 6)));
        }
    }

    public void postToHandler(Runnable runnable) {
        // getPreloadHandler creates the handler on first call and returns it thereafter, so the
        // second call below gets the same instance.
        if (getPreloadHandler() == null) {
            return;
        }
        ViewUtils.post(getPreloadHandler(), runnable);
    }

    @Override
    public void setWifiOnly(boolean wifiOnly) {
        if (preloadReady) {
            postToHandler(new ARunnableS40S0110000_40_I1(this, wifiOnly, 8));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS40S0110000_40_I1(this, wifiOnly, 10)));
        }
    }

    @Override
    public File getCacheDir() {
        return getDelegate().getCacheDirectory();
    }

    @Override
    public long getCachedSize(String str) {
        if (preloadReady) {
            return getDelegate().getCachedSize(str);
        }
        return 0;
    }

    @Override
    public boolean initPreload() {
        // Once initialization has succeeded, later calls skip all work and return true.
        if (!preloadReady) {
            // Guards against re-entry, for example a queued task or getPreloadPath calling
            // initPreload while initialization is running. The inner call returns the current flag
            // without running tasks a second time.
            if (preloadInProgress) {
                return preloadReady;
            }
            preloadInProgress = true;
            // Delegate initialization runs synchronously on the caller's thread. Its result alone
            // sets preloadReady.
            preloadReady = getDelegate().initPreload();

            // Only a successful init marks the shared state holder. On failure the queued tasks
            // below still run, and preloadReady stays false.
            if(preloadReady) {
                PreloadStateHolder.preloaded = true;
            }
            // Release any pending tasks.
            for (int i = 0; i < pendingTasks.size(); i++) {
                // Queued runnables run here, on the calling thread, not on the preload handler
                // thread.
                if ((pendingTasks.get(i) != null) && (pendingTasks.get(i).runnable != null)) {
                    pendingTasks.get(i).runnable.run();
                }
            }
            // Cleared only after every queued task has run, so a failed init can be retried by a
            // later call.
            preloadInProgress = false;
        }
        return preloadReady;
    }

    @Override
    public boolean isCache(SimVideoUrlModel simVideoUrlModel) {
        if (preloadReady) {
            // Fills missing bitrate fields before the cache lookup, matching isCacheComplete and
            // getProgress.
            getBitrateInfo(simVideoUrlModel);
            return getDelegate().isCache(simVideoUrlModel);
        }
        return false;
    }

    @Override
    public long getCacheProgress(SimVideoUrlModel simVideoUrlModel, long value) {
        if (preloadReady) {
            getBitrateInfo(simVideoUrlModel);
            return getDelegate().getCacheProgress(simVideoUrlModel, value);
        }
        return 0;
    }

    @Override
    public void preloadGroup(String str, List list, boolean flag, boolean otherFlag) {
        if (preloadReady) {
            postToHandler(new ARunnableS0S1220000_40_I1(this, list, flag, otherFlag, str, 0));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS0S1220000_40_I1(this, list, flag, otherFlag, str, 1)));
        }
    }

    @Override
    public void removeCacheEntry(String str) {
        if (preloadReady) {
            postToHandler(new ARunnableS31S1100000_40_I1(this, str, 22));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS32S1100000_41_I1(this, str, 7)));
        }
    }

    @Override
    public void removeCallback(PreloadListener preloadListener) {
        getDelegate().removeCallback(preloadListener);
    }

    @Override
    public void removeEventListener(PreloadEventListener preloadEventListener) {
        if (preloadEventListener == null) {
            return;
        }
        getDelegate().removeEventListener(preloadEventListener);
    }

    @Override
    public void preloadWithOptions(SimVideoUrlModel simVideoUrlModel, String str, boolean flag, long value, PreloadCallback2 preloadCallback2) {
        if (preloadReady) {
            postToHandler(new ARunnableS0S1310100_40_I1(this, simVideoUrlModel, str, flag, value, preloadCallback2, 2));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS0S1310100_40_I1(this, simVideoUrlModel, str, flag, value, preloadCallback2, 0)));
        }
    }

    @Override
    public void preloadTasks(String str, List list) {
        if (preloadReady) {
            postToHandler(new ARunnableS30S1200000_40_I1(this, list, str, 1));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS31S1200000_41_I1(this, list, str, 1)));
        }
    }

    @Override
    public boolean isPreloadEnabled() {
        // Reports initialization state only, with no check of the delegate.
        return preloadReady;
    }

    @Override
    public boolean hasPendingTasks() {
        // A constant false; it does not look at pendingTasks.
        return false;
    }

    @Override
    public String getLoaderName() {
        return getDelegate().getLoaderName();
    }

    @Override
    public void preloadBytes(String key, long offset, long length, int loader, byte[] bytes) {
        if (preloadReady) {
            postToHandler(new ARunnableS0S1201200_40_I1(this, key, offset, length, loader, bytes, 1));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS0S1201200_40_I1(this, key, offset, length, loader, bytes, 2)));
        }
    }

    @Override
    public void setMobileDataPaused(boolean paused) {
        if (preloadReady) {
            postToHandler(new ARunnableS40S0110000_40_I1(this, paused, 13));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS41S0110000_41_I1(this, paused, 4)));
        }
    }

    @Override
    public boolean isPlayerReady() {
        return getDelegate().isPlayerReady();
    }

    @Override
    public List<PreloadCacheInfo> getPreloadInfo(SimVideoUrlModel simVideoUrlModel) {
        return getDelegate().getPreloadInfo(simVideoUrlModel);
    }

    @Override
    public void preloadWithCallback(SimVideoUrlModel simVideoUrlModel, PreloadCallback3 preloadCallback3) {
        if (preloadReady) {
            postToHandler(new ARunnableS57S0300000_40_I1(preloadCallback3, this, simVideoUrlModel, 14));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS57S0300000_40_I1(preloadCallback3, this, simVideoUrlModel, 15)));
        }
    }

    @Override
    public boolean preloadWithListener(SimVideoUrlModel simVideoUrlModel, int i, PreloadMode preloadMode, PreloadConfig5 preloadConfig5) {
        // Passes null lists and zero sizes, so only the model, priority, mode and config reach the
        // shared preload path.
        return preloadWithAll(simVideoUrlModel, i, preloadMode, preloadConfig5, null, 0, null, 0);
    }

    public boolean preloadWithMode(SimVideoUrlModel simVideoUrlModel, int i, PreloadMode preloadMode) {
        // Adds a null PreloadConfig5 and defers to preloadWithListener.
        return preloadWithListener(simVideoUrlModel, i, preloadMode, null);
    }

    @Override
    public void onConfigUpdated(JSONObject json) {

    }

    @Override
    public void onAppForeground() {
        // Registers the shared DefaultPreloadListener instance with the delegate each time the app
        // comes to the foreground.
        addCallback(DefaultPreloadListener.instance);
    }

    @Override
    public boolean preloadWithAll(SimVideoUrlModel simVideoUrlModel, int i, PreloadMode preloadMode, PreloadConfig5 preloadConfig5, List list, int size, List otherList, int otherSize) {
        if (preloadReady) {
            // Validation happens only on the ready path: an invalid model returns false without
            // posting. A model queued before initialization is not validated here.
            if (!VideoUrlValidator.isValid(simVideoUrlModel)) {
                return false;
            }
            postToHandler(new ARunnableS0S0603000_40_I1(this, simVideoUrlModel, i, preloadMode, preloadConfig5, list, size, otherList, otherSize, 1));
            // True means the work was posted, not that it finished or succeeded.
            return true;
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS0S0603000_40_I1(this, simVideoUrlModel, i, preloadMode, preloadConfig5, list, size, otherList, otherSize, 2)));
            // False here means "queued", which the return value alone cannot distinguish from the
            // invalid-model false above.
            return false;
        }
    }

    @Override
    public long getSizeByKey(String key, String otherKey) {
        if (preloadReady) {
            return getDelegate().getSizeByKey(key, otherKey);
        }
        return 0;
    }

    @Override
    public void start() {
        if (preloadReady) {
            postToHandler(new ARunnableS136S0100000_40_I1(this, 112));
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS136S0100000_40_I1(this, 114)));
        }
    }

    @Override
    public Map getBitrateMap() {
        if (preloadReady) {
            return getDelegate().getBitrateMap();
        }
        // A fresh empty map on each call before initialization, so callers can fill it without
        // touching shared state.
        return new LinkedHashMap<>();
    }

    @Override
    public String getPreloadPath(SimVideoUrlModel simVideoUrlModel, String str, String[] values) {
        // With the flag on, a path request forces initialization synchronously on the caller's
        // thread. It then queries the delegate even if that initialization failed.
        if (FeatureFlags2.preloadFlag.getValue()) {
            if (!preloadReady) {
                initPreload();
            }
            return getDelegate().getPreloadPath(simVideoUrlModel, str, values);
        } else {
            if (preloadReady) {
                return getDelegate().getPreloadPath(simVideoUrlModel, str, values);
            }
            // With the flag off and no initialization yet, an empty string is returned instead of
            // starting initialization.
            return "";
        }
    }

    @Override
    public int getMaxTaskCount() {
        return getDelegate().getMaxTaskCount();
    }

    @Override
    public String getTaskStatus(String str) {
        if (preloadReady) {
            return getDelegate().getTaskStatus(str);
        }
        return "";
    }

    @Override
    public boolean preloadList(List list) {
        if (preloadReady) {
            postToHandler(new ARunnableS34S0201000_40_I1(this, list, 3));
            // Returns true as soon as the list is posted, and false when it is only queued, the
            // same convention as preloadWithAll.
            return true;
        } else {
            pendingTasks.add(new PendingTask(new ARunnableS34S0201000_40_I1(this, list, 4)));
            return false;
        }
    }

    @Override
    public boolean preloadWithLists(SimVideoUrlModel simVideoUrlModel, int i, List list, int size, List otherList, int otherSize) {
        // Same as preloadWithListener but with the two lists and sizes supplied, using
        // PreloadMode.DEFAULT and a null config.
        return preloadWithAll(simVideoUrlModel, i, PreloadMode.DEFAULT, null, list, size, otherList, otherSize);
    }
}
