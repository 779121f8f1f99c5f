/*
 * Runs one of sixteen small tasks, chosen by the integer given at construction, against a single
 * untyped target object. call() switches on that integer and hands the instance to a static body,
 * which casts target to the type that case needs. The index and the target must therefore be built
 * to match: a mismatch fails with ClassCastException only when call() runs. Most bodies wrap their
 * work in TraceLogger.begin and end with the same label. Several bodies catch failures and return
 * null, Unit or a logged value instead of throwing.
 */
package Y;

import X.TraceLogger;
import X.ViewUtils;
import X.LocalFile;
import X.StringBuilderUtils;
import X.ReaderStreamWrapper;
import X.Result2;
import X.ResultFailure;
import X.LoggerFactory;
import X.CoverSaver;
import X.ObjectRef;
import X.EncodedText;
import X.EditTextUtils;
import X.SettingsManager2;
import X.DeviceInfoManager;
import X.FileReader;
import X.ServiceLocator5;
import X.FeatureFlags6;
import X.ServiceLocator6;
import X.DebugConfig2;
import X.ApmDispatcher;
import X.ApmLogger;
import X.CloseUtils;
import X.ServiceLoadReporter;
import X.Logger11;
import X.DeviceInfo;
import X.FileOutputWrapper;
import X.CreativeInfoConstants;
import X.AiChatEditorDir;
import X.ActivityProvider2;
import X.MockRenderer;
import X.PushSurfaceWrapper;
import X.PlayerImpl;
import X.MemoryStats;
import X.GeckoUpdateListener;
import X.MemDumpLogger;
import X.AppHolder3;
import X.MemDumpReceiver;
import X.LocalDumpState;
import X.UncaughtExceptionHandler;
import X.HeapDetectorInit;
import X.MetricsEventData;
import X.CropFlag;
import X.StorageCleanCallback;
import X.StorageCleanTask;
import X.AiMeTracker;
import X.DraftLogFiles;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.aweme.storage.StorageCleanServiceImpl;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.net.CommonApi;
import com.ss.android.ugc.aweme.tools.draft.monitor.DraftOperationEvent;
import com.ss.android.ugc.profile.business.ur.ui.CropActivity;
import com.ss.pusher.core.engine.AdaptiveController;
import com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.Pair;
import kotlin.Unit;

public class CaseCallable implements Callable {
    /**
     * Selects the task body in call(); it is final, so one instance always runs the same case.
     */
    public final int $switching_field;

    /**
     * Holds the object the chosen body works on: a controller, Handler, Runnable, activity,
     * context or data holder, depending on the case.
     */
    public Object target;

    public CaseCallable(Object _target, int i) {
        this.$switching_field = i;
        this.target = _target;
    }

    @Override
    public final Object call() throws IOException, InterruptedException {
        // Each case passes this whole instance, so a body reads target itself and casts it to the
        // type it expects.
        switch ($switching_field) {
            case 0:
                return runAdaptiveCheck(this);
            case 1:
                return runAdaptiveUpdate(this);
            case 2:
                return createSurfaceTextureHelper(this);
            case 3:
                return createPushSurface(this);
            case 4:
                return runInvokeTask(this);
            case 5:
                return saveCroppedImage(this);
            case 6:
                return updateDraftLog(this);
            case 7:
                return onGeckoCheckFail(this);
            case 8:
                return postMetricsEvent(this);
            case 9:
                return onActivityPaused(this);
            case 10:
                return onActivityResumed(this);
            case 11:
                return checkAvailableMemory(this);
            case 12:
                return installHeapDetector(this);
            case 13:
                return updateDeviceInfo(this);
            case 14:
                return raiseThreadPriority(this);
            case 15:
                return runFrontInvokeTask(this);
            // Any index outside 0 to 15 does nothing and returns null.
            default:
                return null;
        }
    }

    /**
     * Hands the target to AdaptiveController's static check and returns whatever that produces,
     * with no trace span around it.
     */
    public static final Object runAdaptiveCheck(CaseCallable this$) {
        return AdaptiveController.check((AdaptiveController) this$.target);
    }

    /**
     * Same shape as case 0 but delegates to the static update method.
     */
    public static final Object runAdaptiveUpdate(CaseCallable this$) {
        return AdaptiveController.update((AdaptiveController) this$.target);
    }

    /**
     * Builds the helper on the given Handler. A RuntimeException from the constructor is swallowed
     * and null is returned, so callers must handle a null result.
     */
    public static final Object createSurfaceTextureHelper(CaseCallable this$) {
        TraceLogger.begin("SurfaceTextureHelper@14cc.create$1");
        SurfaceTextureHelper result = null;
        try {
            result = new SurfaceTextureHelper((Handler) this$.target);
        } catch (RuntimeException unused) {
        }
        TraceLogger.end("SurfaceTextureHelper@14cc.create$1");
        return result;
    }

    /**
     * Wraps the renderer's outputSurface. On a RuntimeException it logs the failure and returns
     * null rather than throwing.
     */
    public static final Object createPushSurface(CaseCallable this$) {
        PushSurfaceWrapper pushSurfaceWrapper = null;
        TraceLogger.begin("ShortVideoPushManager@612e.getSurface$1");
        try {
            pushSurfaceWrapper = new PushSurfaceWrapper(((MockRenderer) this$.target).outputSurface);
        } catch (RuntimeException unused) {
            AVLog.e("ShortVideoPushManager", "call:  create failure");
        }
        TraceLogger.end("ShortVideoPushManager@612e.getSurface$1");
        return pushSurfaceWrapper;
    }

    /**
     * Runs the Runnable on whatever thread executes call() and returns null; anything the Runnable
     * throws propagates to the caller.
     */
    public static final Object runInvokeTask(CaseCallable this$) {
        TraceLogger.begin("ThreadUtils@eac9.invokeAtFrontUninterruptibly$10");
        ((Runnable) this$.target).run();
        TraceLogger.end("ThreadUtils@eac9.invokeAtFrontUninterruptibly$10");
        return null;
    }

    /**
     * When CropFlag is on, the picture is saved directly. Otherwise free storage is first compared
     * against a configurable minimum. If free space is short, a storage clean runs and this thread
     * waits for its task to save the picture and publish the result.
     */
    public static final Object saveCroppedImage(CaseCallable this$) throws InterruptedException {
        TraceLogger.begin("CropActivity@51a9.bindViewById$9$1");
        CropActivity cropActivity = (CropActivity) this$.target;
        Application mApplication = ActivityProvider2.getApplication();
        cropActivity.getClass();
        Object result;
        if (CropFlag.enabled) {
            result = cropActivity.saveCroppedPicture();
        } else {
            new LocalFile(CoverSaver.getDir("profileHeader"), "profileHeaderCrop.png");
            // A count of one means a single countDown from the clean path releases the await
            // below.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            ObjectRef objectRef = new ObjectRef<>();
            // Default result handed back if the clean task does not replace it.
            objectRef.element = new Pair<>(null, 0);
            SettingsManager settingsManager = SettingsManager.getInstance();
            settingsManager.getClass();
            // Defaults to 1048576 when the setting is absent. Example: 500000 reported free is
            // below 1048576, so the clean-then-save branch is taken. At 2000000 free, the picture
            // is saved immediately.
            int availableSpace = SettingsManager.getIntValue("clear_storage_available_space_minimum_limitation", 1048576);
            long freeSize = DeviceInfo.getAvailableStorage(mApplication);
            if (freeSize < availableSpace) {
                AiMeTracker.INSTANCE.getClass();
                AiMeTracker.track(mApplication, "checkAndHandleSaveFile storage low", null, null, freeSize, null);
                StorageCleanTask storageCleanTask = new StorageCleanTask(objectRef, cropActivity, mApplication, countDownLatch);
                // Free up storage first, then wait for the task to save the picture
                StorageCleanServiceImpl.getInstance().cleanStorage(mApplication, new StorageCleanCallback(mApplication, storageCleanTask));
                // Blocks the thread running call() until the latch is counted down. If it never
                // is, this call does not return, and interruption surfaces as
                // InterruptedException.
                countDownLatch.await();
                result = objectRef.element;
            } else {
                result = cropActivity.saveCroppedPicture();
            }
        }
        TraceLogger.end("CropActivity@51a9.bindViewById$9$1");
        return result;
    }

    /**
     * Appends the event as one JSON line to the draft log. When the file exceeds its size limit,
     * the older half of the lines is dropped first. Returns Unit.
     */
    public static final Object updateDraftLog(CaseCallable this$) throws IOException {
        TraceLogger.begin("CreativeDraftLogManager@1344.updateLog$1");
        DraftLogFiles.INSTANCE.getClass();
        File file = DraftLogFiles.getLogFile();
        final String json = GsonProtectorUtils.toJson(ServiceLocator5.get().getGson(), (DraftOperationEvent) this$.target);
        // The limit is 1024 times the setting, with a default of 100, giving 102400. Only a file
        // strictly larger than that is trimmed.
        if (file.length() > ((long) (1024 * SettingsManager2.getInstance().getInt(31744, 100, "studio_max_size_of_draft_log_file", true)))) {
            // The log is too large: keep only its newer half
            long lineCount = 0L;
            try {
                // First pass only counts lines, so the midpoint is known before anything is
                // copied.
                BufferedReader reader = new BufferedReader(new ReaderStreamWrapper(DraftLogFiles.getReadableLogFile()));
                try {
                    while (reader.readLine() != null) {
                        lineCount++;
                    }
                } catch (Throwable th) {
                    // Closes the reader with the pending throwable so a close failure does not
                    // hide the original one, then rethrows it to the outer catch.
                    CloseUtils.closeFinally(reader, th);
                    throw th;
                }
                CloseUtils.closeFinally(reader, null);
            } catch (Exception e) {
                // A counting failure is only logged. The count reached so far is used, so a
                // failure before any line was read keeps every line.
                Logger11.error(Log.getStackTraceString(e));
            }
            long half = lineCount / 2;
            DraftLogFiles.INSTANCE.getClass();
            File file2 = ServiceLocator5.get().getPathProvider().getPathService().getFile(CreativeInfoConstants.defaultInfo, AiChatEditorDir.LAST_PUBLISH_FAILED_LOG, "temp.json", false);
            final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            final BufferedWriter bufferedWriter = new BufferedWriter(new FileOutputWrapper(file2));
            randomAccessFile.seek(0L);
            int j = 0;
            // Second pass copies into the temp file only the lines numbered above half, skipping
            // the older ones at the top.
            for (String readLine = randomAccessFile.readLine(); readLine != null; readLine = randomAccessFile.readLine()) {
                j++;
                if (j > half) {
                    bufferedWriter.write(readLine);
                    bufferedWriter.newLine();
                }
            }
            randomAccessFile.close();
            bufferedWriter.close();
            // The original is deleted before the rename so the trimmed temp file can take its
            // name.
            file.delete();
            // The new entry is appended after the kept lines, keeping newest entries last and
            // every entry newline-terminated.
            FileReader.appendText(file2, StringBuilderUtils.release(StringBuilderUtils.obtain().append(json).append('\n')));
            file2.renameTo(file);
        } else {
            // Under the limit, the entry is simply appended to the existing log.
            FileReader.appendText(file, StringBuilderUtils.release(StringBuilderUtils.obtain().append(json).append('\n')));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreativeDraftLogManager@1344.updateLog$1");
        return unit;
    }

    /**
     * Forwards a failed server-version check to the listener's callback, then returns Unit.
     */
    public static final Object onGeckoCheckFail(CaseCallable this$) {
        TraceLogger.begin("BridgeGeckoUpdateListener@90e1.onCheckServerVersionFail$1");
        ((GeckoUpdateListener) this$.target).callback.onCheckFail();
        Unit result = Unit.INSTANCE;
        TraceLogger.end("BridgeGeckoUpdateListener@90e1.onCheckServerVersionFail$1");
        return result;
    }

    /**
     * Resolves the log dependency service and posts the event's name and params through it. Any
     * Throwable is caught, so the result is Unit on success, or the int returned by Log.w when
     * posting failed.
     */
    public static final Object postMetricsEvent(CaseCallable this$) {
        Object result;
        TraceLogger.begin("BaseMetricsEvent@eb02.post$1");
        try {
            IECommerceHostService service;
            // Both branches call ensureInit first. Only the flagged branch times the lookup and
            // reports whether a service was found.
            if (FeatureFlags6.isEnabled()) {
                ServiceLocator6.loader.ensureInit();
                // Start time for the load report, taken before the service is created so the
                // report covers creation time.
                long start = SystemClock.elapsedRealtime();
                service = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
                boolean loaded = service != null;
                ServiceLoadReporter.report(start, 1, ILogDependencyService.class.getName(),
                        service != null ? service.getClass().getName() : null, loaded);
            } else {
                ServiceLocator6.loader.ensureInit();
                service = ServiceLocator6.registry.get(ILogDependencyService.class);
            }
            // If the lookup returned null, the call below throws NullPointerException, which the
            // catch turns into a warning log.
            ILogDependencyService logService = (ILogDependencyService) service;
            MetricsEventData data = (MetricsEventData) this$.target;
            logService.mobClickCombinerEventV3(data.eventName, data.params);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = Log.w("MetricsEvent", StringBuilderUtils.release(StringBuilderUtils.obtain().append("post event failed: ").append(((MetricsEventData) this$.target).eventName))
                    , th);
        }
        TraceLogger.end("BaseMetricsEvent@eb02.post$1");
        return result;
    }

    /**
     * Posts a stop task, selector 8, to the APM dispatcher with the activity's simple class name.
     * When DebugConfig2.instance is null, it only logs that APM is not initialised.
     */
    public static final Object onActivityPaused(CaseCallable this$) {
        Activity activity = (Activity) this$.target;
        TraceLogger.begin("BattertyLifeCycle@8310.onActivityPaused$1L");
        String simpleName = activity.getClass().getSimpleName();
        if (DebugConfig2.instance != null) {
            ApmDispatcher.INSTANCE.post(new CaseRunnable(simpleName, 8));
        } else {
            ApmLogger.log("apm_debug", "ApmAgent#stopCollectCurrent  apm do not be init");
        }
        TraceLogger.end("BattertyLifeCycle@8310.onActivityPaused$1L");
        return null;
    }

    /**
     * Mirror of the paused case: posts selector 7 with the class name, or logs when
     * DebugConfig2.instance is null.
     */
    public static final Object onActivityResumed(CaseCallable this$) {
        Activity activity = (Activity) this$.target;
        TraceLogger.begin("BattertyLifeCycle@8310.onActivityResumed$1L");
        String simpleName = activity.getClass().getSimpleName();
        if (DebugConfig2.instance != null) {
            ApmDispatcher.INSTANCE.post(new CaseRunnable(simpleName, 7));
        } else {
            ApmLogger.log("apm_debug", "ApmAgent#startCollectCurrent  apm do not be init");
        }
        TraceLogger.end("BattertyLifeCycle@8310.onActivityResumed$1L");
        return null;
    }

    /**
     * Computes heap headroom as max minus used, where used is total minus free. Only a positive
     * figure is recorded in MemoryStats with the current time, and the stored value is returned.
     */
    public static final Object checkAvailableMemory(CaseCallable this$) {
        TraceLogger.begin("MemoryCheck@16fe.isAvailableMemLowerThan$1$1");
        Object memoryResult;
        try {
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            // Example: max 512 MB, total 200 MB, free 50 MB gives 150 MB used and 362 MB
            // available.
            memoryResult = Runtime.getRuntime().maxMemory() - (totalMemory - freeMemory);
            Result2.constructor_impl(memoryResult);
        } catch (Throwable th) {
            // A failure becomes a ResultFailure, which the check below maps to the fallback of 0.
            memoryResult = new ResultFailure(th);
            Result2.constructor_impl(memoryResult);
        }
        Long fallback = 0L;
        long longValue = ((Number) (Result2.isFailure_impl(memoryResult) ? fallback : memoryResult)).longValue();
        // Zero or negative results, including the failure fallback, leave the previous stored
        // figure and timestamp untouched.
        if (longValue > 0L) {
            MemoryStats memoryStats = (MemoryStats) this$.target;
            memoryStats.lastCheckTime = System.currentTimeMillis();
            memoryStats.availableMemory = longValue;
        }
        // The stored field is returned, not the fresh value, so a skipped update yields the last
        // recorded figure.
        Long l2 = ((MemoryStats) this$.target).availableMemory;
        TraceLogger.end("MemoryCheck@16fe.isAvailableMemLowerThan$1$1");
        return l2;
    }

    /**
     * Installs the heap detector and chains a new default uncaught-exception handler when an
     * Application can be resolved. Then it may register a local memory-dump receiver and schedule
     * a periodic dump. Returns null.
     */
    public static final Object installHeapDetector(CaseCallable this$) {
        TraceLogger.begin("JavaHeapDetectorInstaller@cebf.tryInstall$1");
        Application application = (Application) ViewUtils.getApplication((Context) this$.target);
        if (application != null) {
            try {
                AppHolder3.application = application;
                HeapDetectorInit.init();
                // The previous handler is saved before the new one is installed. Reversing these
                // steps would save the new handler as its own predecessor.
                UncaughtExceptionHandler.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler());
            } catch (Throwable unused) {
            }
        }
        Context context = (Context) this$.target;
        if (context != null) {
            // The null check on receiver keeps repeated calls from registering a second receiver.
            if (LocalDumpState.enabled && LocalDumpState.receiver == null) {
                MemDumpLogger.log("LocalMemDump", "registerReceiver");
                LocalDumpState.receiver = new MemDumpReceiver();
                IntentFilter intentFilter = new IntentFilter("COM.TT.MEMO.LOCAL");
                ViewUtils.registerReceiver(context, LocalDumpState.receiver, intentFilter);
                // A stored period of 0, the default, registers the receiver without triggering a
                // dump.
                int period = LoggerFactory.getPreferences(AppHolder3.application, 0, "hprof_swift").getInt("local_period", 0);
                if (period > 0) {
                    MemDumpLogger.log("LocalMemDump", "coldBoot start period dump:" + period);
                    // Broadcasts to the same action the receiver just registered for, asking it to
                    // start dumping with the stored period.
                    Intent intent = new Intent();
                    intent.setAction("COM.TT.MEMO.LOCAL");
                    intent.putExtra("dump", true);
                    intent.putExtra("channel", "chaos_hprof_test");
                    intent.putExtra("period", period);
                    EditTextUtils.sendBroadcast(context, intent, new EncodedText("dzBzEgAjS8/YVFkiQFyJY1ijT845PLaEDhLZ7fU04lVK5cG54XiWaJaTvVsQg9L40OIGETAimk+FhP/etQKmYTdqiU90KbmPt1MO3df7lwATM2jCsVj9mCEJZds=", null));
                }
            }
        } else {
            boolean enabled = LocalDumpState.enabled;
        }
        TraceLogger.end("JavaHeapDetectorInstaller@cebf.tryInstall$1");
        return null;
    }

    /**
     * Creates the Retrofit-backed CommonApi on first use and caches it in the manager. Then it
     * performs a blocking GET of the device-info URL and passes the response body to
     * Api.checkResponse.
     */
    public static final Object updateDeviceInfo(CaseCallable this$) {
        TraceLogger.begin("TTi18nManager@809f.updateDeviceInfo$1");
        DeviceInfoManager deviceInfoManager = (DeviceInfoManager) this$.target;
        if (deviceInfoManager.commonApi == null) {
            deviceInfoManager.commonApi = ServiceManager.get().getService(IRetrofitService.class).createNewRetrofit(Api.baseUrl).create(CommonApi.class);
        }
        CommonApi api = ((DeviceInfoManager) this$.target).commonApi;
        String url = DeviceInfoManager.deviceInfoUrl;
        Api.checkResponse((String) api.doGet(url).execute().body, url);
        TraceLogger.end("TTi18nManager@809f.updateDeviceInfo$1");
        return null;
    }

    /**
     * Raises the priority of the thread running call(); Android treats lower values as higher
     * priority, and 0 is the default. Always returns Boolean.TRUE.
     */
    public static final Object raiseThreadPriority(CaseCallable this$) {
        PlayerImpl playerImpl = (PlayerImpl) this$.target;
        playerImpl.getClass();
        TraceLogger.begin("TTKLowLatencyPlayer@cd66.setSurfaceTexture$1L");
        android.os.Process.setThreadPriority(-2);
        playerImpl.corePlayer.getClass();
        Boolean result = Boolean.TRUE;
        TraceLogger.end("TTKLowLatencyPlayer@cd66.setSurfaceTexture$1L");
        return result;
    }

    /**
     * Same behaviour as case 4 (run the Runnable, return null); only the trace label differs.
     */
    public static final Object runFrontInvokeTask(CaseCallable this$) {
        TraceLogger.begin("ThreadUtils@6564.invokeAtFrontUninterruptibly$10");
        ((Runnable) this$.target).run();
        TraceLogger.end("ThreadUtils@6564.invokeAtFrontUninterruptibly$10");
        return null;
    }
}
