/*
 * Configures and starts the Jarvis performance monitor and wires its ANR handling into the Npth
 * crash reporter. initJarvis chooses one of three paths from static switches: a debug-gated
 * feature path, an ANR path, or a diagnosis lock path. Each path ends in startJarvis with a
 * PackedMonitorConfig, and that config comes from createMonitorConfig except on the diagnosis
 * path. startJarvis registers the monitor service once, builds the shared JarvisCore on the first
 * call, and passes config, trace dispatcher, executor and listener to Jarvis. zipDirectory is a
 * separate static helper that packs a flat directory into a zip file.
 */
package com.ss.android.ugc.aweme.impl;

import app.ui.AnrCallback2;
import app.ui.AnrDirCleaner;
import app.ui.AnrDirUploadTask;
import app.ui.AppContextProvider;
import app.ui.AttachUserDataProvider;
import app.ui.BackgroundExecutors;
import app.ui.BinderThreadNames;
import app.ui.CloseUtils;
import app.ui.CrashInfoCallback2;
import app.ui.DebugConfigProvider;
import app.ui.DiagnosisFlags;
import app.ui.ExecutorProvider2;
import app.ui.FileInputStreamWrapper;
import app.ui.FileOutputStreamWrapper;
import app.ui.GlobalFlags3;
import app.ui.IoHookFlags;
import app.ui.IoThreadNames;
import app.ui.JarvisContext;
import app.ui.JarvisCore;
import app.ui.JarvisDebugFlag;
import app.ui.JarvisEnv;
import app.ui.JarvisInitParams;
import app.ui.JarvisListener;
import app.ui.JarvisRuntimeOps;
import app.ui.JarvisSwitches;
import app.ui.ListFactory;
import app.ui.LocalFile;
import app.ui.LockThreadNames;
import app.ui.LogConfig;
import app.ui.MainThreadIntervalHolder;
import app.ui.MonitorConfigBuilder;
import app.ui.OtherThreadSampling;
import app.ui.PerfTracker;
import app.ui.ProcessInfoProvider;
import app.ui.ProcessNameHolder;
import app.ui.SamplingIntervalHolder;
import app.ui.ServiceLocator36;
import app.ui.TraceEventDispatcher;
import app.ui.ViewUtils;

import android.app.Application;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;
import com.bytedance.jarvis.core.Jarvis;
import com.bytedance.jarvis.core.config.PackedMonitorConfig;
import com.bytedance.jarvis.cpu.CpuMonitorConfig;
import com.bytedance.jarvis.memory.monitor.MemMonitorConfig;
import com.bytedance.jarvis.scene.AnrMonitorConfig;
import com.bytedance.jarvis.scene.AppStartMonitorConfig;
import com.bytedance.jarvis.scene.NativeAppStartMonitorConfig;
import com.bytedance.jarvis.trace.binder.BinderMonitorConfig;
import com.bytedance.jarvis.trace.litelock.LiteLockMonitorConfig;
import com.bytedance.jarvis.trace.lock.LockMonitorConfig;
import com.bytedance.jarvis.trace.message.MessageMonitorConfig;
import com.bytedance.jarvis.trace.stack.AttributionJavaMonitorConfig;
import com.bytedance.jarvis.trace.stack.NativeSamplingMonitorConfig;
import com.bytedance.jarvis.trace.stack.SamplingMonitorConfig;
import com.bytedance.otis.attribution.JarvisDebugConfig;
import com.bytedance.otis.attribution.api.IJarvisMonitorService;
import com.bytedance.otis.attribution.collector.JarvisMonitorServiceImpl;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.performanceopt.api.IJarvisService;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * All state lives in static fields and JarvisCore.instance, so every instance of this service
 * shares it; an instance itself is only needed for initJarvis and as the source of ANR attached
 * user data.
 */
public final class JarvisServiceImpl implements IJarvisService {

    /**
     * Absolute path of the ANR output directory. It is assigned only in initJarvis's ANR branch,
     * so it stays null when that branch does not run.
     */
    public static String anrDirPath;

    public static File anrDirFile;

    /**
     * Safe to call more than once, but the service binding and JarvisCore are created only on the
     * first pass, while the listener flag and the Jarvis start call run every time.
     */
    public static void startJarvis(Application application, PackedMonitorConfig monitorConfig) {
        // Takes the tracker's recorded start time rather than the current time, so the init params
        // and the context carry one shared timestamp.
        long startTimestamp = PerfTracker.getInstance().startTime;

        // Double-checked on GlobalFlags3.initialized under the INSTANCE lock, so the
        // IJarvisMonitorService binding is registered once even if two threads start Jarvis
        // together; the outer check skips the lock on later calls.
        if (!GlobalFlags3.initialized) {
            synchronized (GlobalFlags3.INSTANCE) {
                if (!GlobalFlags3.initialized) {
                    ServiceManager.get().bind(IJarvisMonitorService.class, JarvisMonitorServiceImpl::new).asSingleton();
                    // The flag is set only after bind returns, so if bind throws the flag stays
                    // false and a later call tries again.
                    GlobalFlags3.initialized = true;
                }
            }
        }

        JarvisInitParams jarvisInitParams = new JarvisInitParams();
        String processName = ProcessNameHolder.getProcessName();
        // A process name missing from processIndexMap yields null, which becomes -1; unboxing that
        // null straight into the field would throw instead.
        Integer processIndex = ProcessNameHolder.processIndexMap.get(processName);
        jarvisInitParams.processIndex = processIndex == null ? -1 : processIndex;
        jarvisInitParams.startTime = startTimestamp;
        JarvisContext jarvisContext = new JarvisContext(
            application,
            startTimestamp
        );
        jarvisInitParams.context = jarvisContext;
        jarvisInitParams.appId = String.valueOf(AppContextProvider.INSTANCE.getAppId());
        jarvisInitParams.processInfo = ProcessInfoProvider.INSTANCE;

        // Only the first call builds the core, so init params built by later calls, such as a
        // different process index or context, are discarded.
        if (JarvisCore.instance == null) {
            JarvisCore.instance = new JarvisCore(jarvisInitParams);
        }

        JarvisCore jarvisCore = JarvisCore.instance;

        JarvisListener jarvisListener = JarvisListener.INSTANCE;
        // Refreshed on every start, so the shared listener follows the switch value current at
        // that call.
        jarvisListener.enabled = JarvisSwitches.jarvisEnabled;
        // The dispatcher pairs the core with the current log config, so trace events reach the
        // same JarvisCore that the first call created.
        Jarvis.LIZIZ(
            application,
            monitorConfig,
            new TraceEventDispatcher(
                jarvisCore,
                LogConfig.getConfig()
            ),
            BackgroundExecutors.getExecutor(),
            JarvisEnv.INSTANCE,
            jarvisListener
        );
    }

    /**
     * Switches are tested in a fixed order and the first one set returns its config; e.g. with
     * appStartEnabled and liteLockEnabled both on, only the app-start config is built. With none
     * set it returns the combined ANR set. Every branch sets autoStart and debugMode to false.
     */
    public static PackedMonitorConfig createMonitorConfig() {
        if (JarvisSwitches.javaStackEnabled) {
            AttributionJavaMonitorConfig attributionConfig = new AttributionJavaMonitorConfig();
            attributionConfig.setOpen(true);
            int interval = MainThreadIntervalHolder.interval;
            // Buffer size times interval stays near 600; e.g. interval 10 gives 60 slots and
            // interval 20 gives 30. Integer division truncates, so an interval above 600 gives a
            // size of 0.
            attributionConfig.setBufferSize(600 / interval);
            attributionConfig.setMainThreadInterval(interval);
            MonitorConfigBuilder builder = PackedMonitorConfig.builder();
            // Only the attribution slot is filled; every other monitor slot is set to null, so
            // just Java-stack attribution is packed.
            builder.anrConfig = null;
            builder.samplingConfig = null;
            builder.attributionConfig = attributionConfig;
            builder.debugMode = false;
            builder.binderConfig = null;
            builder.lockConfig = null;
            builder.cpuConfig = null;
            builder.memConfig = null;
            builder.messageConfig = null;
            builder.extraConfig = null;
            builder.traceConfig = null;
            builder.appStartConfig = null;
            builder.sceneConfig = null;
            builder.customConfig = null;
            builder.autoStart = false;
            builder.pluginConfig = null;
            builder.reservedConfig = null;
            return builder.build();
        }

        if (JarvisSwitches.appStartEnabled) {
            AppStartMonitorConfig appStartConfig = new AppStartMonitorConfig();
            appStartConfig.setOpen(true);
            appStartConfig.setSamplingRate(1.0);

            SamplingMonitorConfig samplingConfig = new SamplingMonitorConfig();
            samplingConfig.setOpen(true);
            samplingConfig.setBufferSize(8192);
            // In this path the main-thread interval is 0 and the native sampling rate is 0.0,
            // while the other-thread interval and sample mod come from OtherThreadSampling.
            samplingConfig.setMainThreadInterval(0);
            samplingConfig.setOtherThreadInterval(OtherThreadSampling.otherThreadInterval);
            samplingConfig.setNativeSamplingRate(0.0);
            samplingConfig.setNativeSamplingType(0);
            samplingConfig.setMainThreadNativeInterval(5);
            samplingConfig.setOtherThreadNativeInterval(10);
            samplingConfig.setOtherThreadSampleMod(OtherThreadSampling.otherThreadSampleMod);

            // The remainder of nanoTime by 2 picks the clock type for this run, e.g. 1234567 gives
            // 1 and 1234568 gives 0; the stack walk kind is then set to the same number.
            samplingConfig.setClockType((int) (System.nanoTime() % 2));
            samplingConfig.setStackWalkKind(samplingConfig.getClockType());

            MonitorConfigBuilder builder = PackedMonitorConfig.builder();
            builder.anrConfig = null;
            builder.samplingConfig = samplingConfig;
            builder.attributionConfig = null;
            builder.debugMode = false;
            builder.binderConfig = null;
            builder.lockConfig = null;
            builder.cpuConfig = null;
            builder.memConfig = null;
            builder.messageConfig = null;
            builder.extraConfig = null;
            builder.traceConfig = null;
            builder.appStartConfig = appStartConfig;
            builder.sceneConfig = null;
            builder.customConfig = null;
            builder.autoStart = false;
            builder.pluginConfig = null;
            builder.reservedConfig = null;
            return builder.build();
        }

        if (JarvisSwitches.liteLockEnabled) {
            LiteLockMonitorConfig liteLockConfig = new LiteLockMonitorConfig();
            liteLockConfig.setOpen(true);
            liteLockConfig.setWithStackTrace(true);
            liteLockConfig.setCaptureOwnerStack(true);
            // A block threshold of 1 is far below the 30 used by the full lock monitor in the
            // fallback config.
            liteLockConfig.setBlockTimeMsThreshold(1);
            // IO hooks turn on if either flag is set, but full hooks need the full flag itself;
            // e.g. ioHooksEnabled false and fullIoHooksEnabled true enables both settings.
            liteLockConfig.setEnableIoHooks(IoHookFlags.ioHooksEnabled || IoHookFlags.fullIoHooksEnabled);
            liteLockConfig.setFullIoHooks(IoHookFlags.fullIoHooksEnabled);
            liteLockConfig.setEnableIoBackgroundThreads(IoHookFlags.backgroundThreadsEnabled);
            // This builder assigns nativeSamplingConfig, liteLockConfig and nativeAppStartConfig,
            // which the attribution and app-start builders leave at their initial values; those
            // builders set pluginConfig instead.
            MonitorConfigBuilder builder = PackedMonitorConfig.builder();
            builder.anrConfig = null;
            builder.samplingConfig = null;
            builder.nativeSamplingConfig = null;
            builder.attributionConfig = null;
            builder.debugMode = false;
            builder.binderConfig = null;
            builder.lockConfig = null;
            builder.liteLockConfig = liteLockConfig;
            builder.cpuConfig = null;
            builder.memConfig = null;
            builder.messageConfig = null;
            builder.extraConfig = null;
            builder.traceConfig = null;
            builder.appStartConfig = null;
            builder.nativeAppStartConfig = null;
            builder.sceneConfig = null;
            builder.customConfig = null;
            builder.autoStart = false;
            builder.reservedConfig = null;
            return builder.build();
        }

        // Native app-start path: app-start tracking plus native sampling, with a buffer size of
        // 20000 and a background buffer size of 100000.
        if (JarvisSwitches.nativeAppStartEnabled) {
            NativeAppStartMonitorConfig appStartConfig = new NativeAppStartMonitorConfig();
            appStartConfig.setOpen(true);
            appStartConfig.setSamplingRate(1.0);

            NativeSamplingMonitorConfig nativeSamplingConfig = new NativeSamplingMonitorConfig();
            nativeSamplingConfig.setOpen(true);
            nativeSamplingConfig.setBufferSize(20000);
            nativeSamplingConfig.setBackgroundBufferSize(100000);
            nativeSamplingConfig.setMainThreadMode(false);
            nativeSamplingConfig.setNativeSamplingRate(1.0);
            nativeSamplingConfig.setJavaAllocStatMode(1);
            nativeSamplingConfig.setJavaThreadStateBufferSize(1024);
            nativeSamplingConfig.setNativeSamplingType(1);

            // A debug config, when present, overrides both interval pairs, and each native
            // interval copies its Java counterpart. Without it fixed values of 1_000_000 and
            // 10_000_000 apply, the other-thread value being ten times the main one.
            JarvisDebugConfig debugConfig = DebugConfigProvider.getDebugConfig();
            if (debugConfig != null) {
                long mainThreadInterval = debugConfig.sampleInterval;
                long otherThreadInterval = debugConfig.sampleOtherInterval;
                nativeSamplingConfig.setMainThreadInterval(mainThreadInterval);
                nativeSamplingConfig.setOtherThreadInterval(otherThreadInterval);
                nativeSamplingConfig.setMainThreadNativeInterval(mainThreadInterval);
                nativeSamplingConfig.setOtherThreadNativeInterval(otherThreadInterval);
            } else {
                nativeSamplingConfig.setMainThreadInterval(1_000_000L);
                nativeSamplingConfig.setOtherThreadInterval(10_000_000L);

                nativeSamplingConfig.setMainThreadNativeInterval(1_000_000L);
                nativeSamplingConfig.setOtherThreadNativeInterval(10_000_000L);
            }
            nativeSamplingConfig.setEnableThreadNames(true);

            MonitorConfigBuilder builder = PackedMonitorConfig.builder();
            builder.anrConfig = null;
            builder.samplingConfig = null;
            builder.nativeSamplingConfig = nativeSamplingConfig;
            builder.attributionConfig = null;
            builder.debugMode = false;
            builder.binderConfig = null;
            builder.lockConfig = null;
            builder.cpuConfig = null;
            builder.memConfig = null;
            builder.messageConfig = null;
            builder.extraConfig = null;
            builder.traceConfig = null;
            builder.appStartConfig = null;
            builder.nativeAppStartConfig = appStartConfig;
            builder.sceneConfig = null;
            builder.customConfig = null;
            builder.autoStart = false;
            builder.reservedConfig = null;
            return builder.build();
        }

        // Same setup as the previous branch but with three times the buffers, 60000 and 300000,
        // and with intervals falling back to SamplingIntervalHolder instead of fixed numbers.
        if (JarvisSwitches.nativeAppStartLargeEnabled) {
            NativeAppStartMonitorConfig appStartConfig = new NativeAppStartMonitorConfig();
            appStartConfig.setOpen(true);
            appStartConfig.setSamplingRate(1.0);

            NativeSamplingMonitorConfig nativeSamplingConfig = new NativeSamplingMonitorConfig();
            nativeSamplingConfig.setOpen(true);
            nativeSamplingConfig.setBufferSize(60000);
            nativeSamplingConfig.setBackgroundBufferSize(300000);
            nativeSamplingConfig.setMainThreadMode(false);
            nativeSamplingConfig.setNativeSamplingRate(1.0);
            nativeSamplingConfig.setJavaAllocStatMode(1);
            nativeSamplingConfig.setJavaThreadStateBufferSize(1024);
            nativeSamplingConfig.setNativeSamplingType(1);

            JarvisDebugConfig debugConfig = DebugConfigProvider.getDebugConfig();
            if (debugConfig != null) {
                long mainThreadInterval = debugConfig.sampleInterval;
                long otherThreadInterval = debugConfig.sampleOtherInterval;
                nativeSamplingConfig.setMainThreadInterval(mainThreadInterval);
                nativeSamplingConfig.setOtherThreadInterval(otherThreadInterval);
                nativeSamplingConfig.setMainThreadNativeInterval(mainThreadInterval);
                nativeSamplingConfig.setOtherThreadNativeInterval(otherThreadInterval);
            } else {
                long mainThreadInterval = SamplingIntervalHolder.mainThreadInterval;
                long otherThreadInterval = SamplingIntervalHolder.otherThreadInterval;
                nativeSamplingConfig.setMainThreadInterval(mainThreadInterval);
                nativeSamplingConfig.setOtherThreadInterval(otherThreadInterval);
                nativeSamplingConfig.setMainThreadNativeInterval(mainThreadInterval);
                nativeSamplingConfig.setOtherThreadNativeInterval(otherThreadInterval);
            }

            // An interval of -1 disables sampling for that thread group
            if (nativeSamplingConfig.getMainThreadInterval() == -1L) {
                // The check runs after both interval sources, so a -1 from the debug config or
                // from the holder is handled alike. Only this branch tests for -1; the smaller
                // native branch keeps its buffers whatever the intervals are.
                nativeSamplingConfig.setBufferSize(0);
            }

            if (nativeSamplingConfig.getOtherThreadInterval() == -1L) {
                nativeSamplingConfig.setBackgroundBufferSize(0);
            }

            nativeSamplingConfig.setEnableThreadNames(true);

            MonitorConfigBuilder builder = PackedMonitorConfig.builder();
            builder.anrConfig = null;
            builder.samplingConfig = null;
            builder.nativeSamplingConfig = nativeSamplingConfig;
            builder.attributionConfig = null;
            builder.debugMode = false;
            builder.binderConfig = null;
            builder.lockConfig = null;
            builder.cpuConfig = null;
            builder.memConfig = null;
            builder.messageConfig = null;
            builder.extraConfig = null;
            builder.traceConfig = null;
            builder.appStartConfig = null;
            builder.nativeAppStartConfig = appStartConfig;
            builder.sceneConfig = null;
            builder.customConfig = null;
            builder.autoStart = false;
            builder.reservedConfig = null;
            return builder.build();
        }

        // Fallback when no feature switch is set: the ANR, sampling, binder, lock, CPU, memory and
        // message monitors are all opened together.
        AnrMonitorConfig anrConfig = new AnrMonitorConfig();
        anrConfig.setOpen(true);
        anrConfig.setSamplingRate(1.0);

        SamplingMonitorConfig samplingConfig = new SamplingMonitorConfig();
        samplingConfig.setOpen(true);
        // The clock type is fixed at 0 here, unlike the app-start branch's pick from nanoTime; the
        // stack walk kind still mirrors it.
        samplingConfig.setClockType(0);
        samplingConfig.setStackWalkKind(samplingConfig.getClockType());

        BinderMonitorConfig binderConfig = new BinderMonitorConfig();
        binderConfig.setOpen(true);
        // Binder calls are watched on the main thread only, with a cost threshold of 50 and a
        // trace threshold of 10, both with stack traces.
        binderConfig.setMainThreadOnly(true);
        binderConfig.setWithStacktrace(true);
        binderConfig.setCostThresholdMs(50);
        binderConfig.setTraceThresholdMs(10);
        // Each entry pairs a number with an interface descriptor. IGraphicBufferProducer appears
        // four times with different numbers, so the list has six entries across three descriptors.
        binderConfig.setBlockBinders(
            ListFactory.listOf(new BinderMonitorConfig.BlockBinder[]{
                new BinderMonitorConfig.BlockBinder(2, "android.gui.IGraphicBufferProducer"),
                new BinderMonitorConfig.BlockBinder(6, "android.gui.IGraphicBufferProducer"),
                new BinderMonitorConfig.BlockBinder(8, "android.gui.IGraphicBufferProducer"),
                new BinderMonitorConfig.BlockBinder(15, "android.gui.IGraphicBufferProducer"),
                new BinderMonitorConfig.BlockBinder(3, "android.gui.DisplayEventConnection"),
                new BinderMonitorConfig.BlockBinder(8, "android.ui.ISurfaceComposer")
            })
        );

        LockMonitorConfig lockConfig = new LockMonitorConfig();
        lockConfig.setOpen(true);
        lockConfig.setWithStackTrace(true);
        // A lock threshold of 30, against 1 in both lite-lock configs.
        lockConfig.setBlockTimeMsThreshold(30);

        CpuMonitorConfig cpuConfig = new CpuMonitorConfig();
        cpuConfig.setOpen(true);

        MemMonitorConfig memConfig = new MemMonitorConfig();
        memConfig.setOpen(true);
        // GC and page-fault collection are switched on in addition to opening the memory monitor.
        memConfig.setEnableGC(true);
        memConfig.setEnablePageFault(true);

        MessageMonitorConfig messageConfig = new MessageMonitorConfig();
        messageConfig.setOpen(true);

        MonitorConfigBuilder builder = PackedMonitorConfig.builder();
        // nativeSamplingConfig, liteLockConfig and nativeAppStartConfig are not assigned here and
        // keep the builder's initial values.
        builder.anrConfig = anrConfig;
        builder.samplingConfig = samplingConfig;
        builder.debugMode = false;
        builder.binderConfig = binderConfig;
        builder.lockConfig = lockConfig;
        builder.cpuConfig = cpuConfig;
        builder.memConfig = memConfig;
        builder.messageConfig = messageConfig;
        builder.extraConfig = null;
        builder.traceConfig = null;
        builder.appStartConfig = null;
        builder.sceneConfig = null;
        builder.customConfig = null;
        builder.autoStart = false;
        builder.pluginConfig = null;
        builder.reservedConfig = null;
        return builder.build();
    }

    @Override
    public final void initJarvis(Application application) {
        System.out.println("XJL-Attribution [JarvisServiceImpl] initJarvis run");
        // The feature switches count only when JarvisDebugFlag is on; otherwise control falls
        // through to the ANR check. Because createMonitorConfig tests the same five switches
        // first, the ANR branch gets the full ANR config only when all five are off; e.g.
        // javaStackEnabled on, debug flag off and anrEnabled on still yields the attribution
        // config.
        if ((JarvisSwitches.javaStackEnabled
                || JarvisSwitches.appStartEnabled
                || JarvisSwitches.nativeAppStartEnabled
                || JarvisSwitches.nativeAppStartLargeEnabled
                || JarvisSwitches.liteLockEnabled) && JarvisDebugFlag.enabled) {
            startJarvis(application, createMonitorConfig());
            return;
        }

        if (JarvisSwitches.anrEnabled || JarvisSwitches.anrUploadEnabled) {
            startJarvis(application, createMonitorConfig());
            ((ServiceLocator36) JarvisRuntimeOps.runtimeOps).init();

            LocalFile file = new LocalFile(application.getFilesDir(), "/jarvis/anr");

            // Recorded before the upload-or-clean choice, so the path is set whichever of the two
            // runs.
            anrDirPath = file.getAbsolutePath();

            // With upload on, AnrDirUploadTask gets the directory after a 30000 ms delay on
            // ExecutorProvider2's executor. With only anrEnabled, an existing directory is cleaned
            // at once on the calling thread.
            if (JarvisSwitches.anrUploadEnabled) {
                ViewUtils.runDelayed(
                    30000L,
                    ExecutorProvider2.getExecutor(),
                    new AnrDirUploadTask(file)
                );
            } else {
                if (file.exists()) {
                    AnrDirCleaner.clean(file);
                }
            }

            // Npth registrations are all scoped to ANR: user data attached through this service, a
            // global ANR callback, and a crash info callback for the ANR type.
            AttachUserDataProvider attachUserDataProvider = new AttachUserDataProvider(this);
            Npth.addAttachUserData(attachUserDataProvider, CrashType.ANR);
            Npth.registerANRCallback(AnrCallback2.INSTANCE);
            Npth.registerCrashInfoCallback(new CrashInfoCallback2(), CrashType.ANR);

            return;
        }

        // Reached only when neither earlier path started Jarvis. The lite-lock-only config is
        // built here directly, not through createMonitorConfig.
        if (DiagnosisFlags.enabled) {
            LiteLockMonitorConfig liteLockConfig = new LiteLockMonitorConfig();
            liteLockConfig.setOpen(true);
            liteLockConfig.setOpenForDiagnosis(true);
            liteLockConfig.setWithStackTrace(true);
            liteLockConfig.setCaptureOwnerStack(true);
            liteLockConfig.setBlockTimeMsThreshold(1);
            // Unlike the lite-lock branch in createMonitorConfig, the IO flags come from
            // DiagnosisFlags, full hooks do not turn on basic hooks, openForDiagnosis is set, and
            // background IO threads are left unset.
            liteLockConfig.setEnableIoHooks(DiagnosisFlags.ioHooksEnabled);
            liteLockConfig.setFullIoHooks(DiagnosisFlags.fullIoHooksEnabled);
            // Each holder's value is cast to a raw List and passed unchecked as extra thread names
            // to watch for locks, binders and IO.
            liteLockConfig.setExtraWatchLockThreadNames((List) LockThreadNames.threadNames.getValue());
            liteLockConfig.setExtraWatchBinderThreadNames((List) BinderThreadNames.threadNames.getValue());
            liteLockConfig.setExtraWatchIoThreadNames((List) IoThreadNames.threadNames.getValue());

            MonitorConfigBuilder builder = PackedMonitorConfig.builder();
            builder.anrConfig = null;
            builder.samplingConfig = null;
            builder.nativeSamplingConfig = null;
            builder.attributionConfig = null;
            builder.debugMode = false;
            builder.binderConfig = null;
            builder.lockConfig = null;
            builder.liteLockConfig = liteLockConfig;
            builder.cpuConfig = null;
            builder.memConfig = null;
            builder.messageConfig = null;
            builder.extraConfig = null;
            builder.traceConfig = null;
            builder.appStartConfig = null;
            builder.nativeAppStartConfig = null;
            builder.sceneConfig = null;
            builder.customConfig = null;
            builder.autoStart = false;
            builder.reservedConfig = null;
            startJarvis(application, builder.build());
        }
    }

    // Packs the files directly inside sourceDir into a zip archive at zipFile.
    public static void zipDirectory(LocalFile sourceDir, File zipFile) {
        // The outer try sends any throwable, including a checked IOException, through sneakyThrow,
        // so zipDirectory declares no throws clause yet still propagates every failure.
        try {
            FileOutputStreamWrapper fileOutputStream = new FileOutputStreamWrapper(zipFile);
            // Each layer keeps the throwable from its body and hands it to CloseUtils.close in
            // finally, so the close step knows whether the body already failed; the zip stream is
            // closed before the file stream beneath it.
            Throwable outerThrowable = null;
            try {
                ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);
                Throwable throwable = null;
                try {
                    // The zip file is opened before this check, so a missing or unlistable source
                    // directory returns with the streams closed and no entries written.
                    if (!sourceDir.exists()) {
                        return;
                    }

                    File[] listFiles = sourceDir.listFiles();
                    if (listFiles == null) {
                        return;
                    }

                    // Entries are named by file name alone, so the archive is flat and no
                    // directory path is stored.
                    for (File file : listFiles) {
                        FileInputStream fileInputStream = new FileInputStreamWrapper(file);
                        zipOutputStream.putNextEntry(new ZipEntry(file.getName()));
                        // Copies in 4096-byte chunks until read returns -1 at end of file; e.g. a
                        // 10000-byte file is written as 4096, 4096 and 1808 bytes.
                        byte[] buffer = new byte[4096];

                        int readLen;
                        while ((readLen = fileInputStream.read(buffer)) >= 0) {
                            zipOutputStream.write(buffer, 0, readLen);
                        }
                        fileInputStream.close();
                    }
                } catch (Throwable t) {
                    throwable = t;
                    throw t;
                } finally {
                    CloseUtils.close(zipOutputStream, throwable);
                }
            } catch (Throwable t) {
                outerThrowable = t;
                throw t;
            } finally {
                CloseUtils.close(fileOutputStream, outerThrowable);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
