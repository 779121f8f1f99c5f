/*
 * Decides, from inside the installed uncaught-exception handlers, whether a crash goes on to the
 * previous default handler or is swallowed. For a crash on the main thread it keeps the process
 * alive by re-entering Looper.loop. init stores the context, saves the prior default handler,
 * installs crashGuardHandler and starts the timer that ends the launch period.
 * registerGuardExceptionHandlerAfterNpthInit later stacks afterNpthGuardHandler over whatever
 * handler is installed at that point. A crash is guarded during launch when its hash matches the
 * last recorded one and the settings strategy allows it. A crash is also guarded at any time when
 * the server-fetched config lists it and no rollback entry matches; hashes and guard times are
 * kept in one SharedPreferences file.
 */
package com.ss.android.ugc.aweme.app.crash.launchguard;

import app.ui.AfterNpthGuardHandler;
import app.ui.BuriedPointReporter;
import app.ui.CrashGuardHandler;
import app.ui.CrashGuardReportParams;
import app.ui.CrashHashes;
import app.ui.DelayedTask;
import app.ui.EmergencyChannelItem;
import app.ui.EmergencyConfigCache;
import app.ui.EmergencyConfigCallback;
import app.ui.EmergencyConfigRequestTask;
import app.ui.EmergencyReportCallback;
import app.ui.EmergencyUrlProvider;
import app.ui.GsonHolder2;
import app.ui.HttpUtils;
import app.ui.LaunchProtectLogger;
import app.ui.LoggerFactory;
import app.ui.NpthInitConfig;
import app.ui.ServerGuardConfigTypeToken;
import app.ui.SettingsManager2;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;

import com.bytedance.crash.Npth;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.app.crash.emergencychannel.EmergencyConfig;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LaunchCrashGuard {
    /**
     * Default handler found by init before crashGuardHandler replaced it; callOriginalHandler uses
     * it when afterNpth is false or npthHandler is null.
     */
    public static Thread.UncaughtExceptionHandler systemHandler;
    /**
     * Default handler present when registerGuardExceptionHandlerAfterNpthInit runs, saved before
     * afterNpthGuardHandler replaces it.
     */
    public static Thread.UncaughtExceptionHandler npthHandler;
    /**
     * Set by init; getPreferences and the Npth.init call in doGuardIfNeed both read it, so init
     * must run before any crash is handled.
     */
    public static Context context;
    public static SharedPreferences preferences;
    /**
     * Volatile because the delayed task writes it while crash handlers on any thread read it; the
     * shown code only ever sets it to true.
     */
    public static volatile boolean launchGuardEndPointFinished = false;


    public static final Thread.UncaughtExceptionHandler crashGuardHandler = new CrashGuardHandler();
    public static final Thread.UncaughtExceptionHandler afterNpthGuardHandler = new AfterNpthGuardHandler();

    /**
     * Stays null until fetchServerConfig finds a launch_crash_guard item whose config yields a
     * non-empty list; once set, later fetches return at once.
     */
    public static ServerGuardConfig serverGuardConfig;

    /**
     * 拉取服务端配置
     */
    public static void fetchServerConfig() {
        if (serverGuardConfig != null) {
            return;
        }

        EmergencyConfig emergencyConfig;
        // 只请求一次，最多等待4秒
        synchronized (EmergencyConfigCache.class) {
            // The lock makes concurrent crashing threads queue here, so only the first one sends
            // the request; later callers skip it and re-read whatever config the cache holds now.
            if (EmergencyConfigCache.fetchAttempted) {
                LaunchProtectLogger.log("fetch already attempted, skipped");
                emergencyConfig = EmergencyConfigCache.config;
            } else {
                // Set before the request is sent, so a failed or timed-out request is not retried
                // in this process.
                EmergencyConfigCache.fetchAttempted = true;
                CountDownLatch latch = new CountDownLatch(1);
                String url = EmergencyUrlProvider.getUrl(context);
                LaunchProtectLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("emergency config url:").append(url)));
                BuriedPointReporter.report("emergency_channel_request",
                        StringBuilderUtils.release(StringBuilderUtils.acquire().append("request emergency channel config, url=").append(url)),
                        new EmergencyReportCallback());
                LaunchProtectLogger.info("EmergencyConfigFetcher", "reportCrashBuriedPoint finished!!!");
                EmergencyConfigCallback callback = new EmergencyConfigCallback(url, context, latch);
                // The request runs on the HTTP executor while this thread blocks on the latch
                // handed to the callback.
                HttpUtils.EXECUTOR.execute(new EmergencyConfigRequestTask(url, callback));
                try {
                    LaunchProtectLogger.log("wait latch...");
                    // Returns after at most 4 seconds whether or not the latch reached zero; a
                    // timeout is not treated as an error, and the cache read below may still give
                    // null.
                    latch.await(4L, TimeUnit.SECONDS);
                } catch (Throwable t) {
                    LaunchProtectLogger.error("EmergencyConfigFetcher",
                            StringBuilderUtils.release(StringBuilderUtils.acquire().append("latch wait error:").append(t)));
                }
                emergencyConfig = EmergencyConfigCache.config;
            }
        }
        if (emergencyConfig != null) {
            // Only the first item whose component is launch_crash_guard is used; the loop breaks
            // on it even when its config yields no entries.
            for (EmergencyChannelItem channelItem : emergencyConfig.emergencyChannelConfig) {
                if ("launch_crash_guard".equals(channelItem.component)) {
                    Gson gson = GsonHolder2.get().getGson();
                    // Round-trips the item's config through a Gson JSON tree to get a list typed
                    // by ServerGuardConfigTypeToken.
                    List<ServerGuardConfig> list = (List<ServerGuardConfig>) GsonProtectorUtils.fromJson(gson, GsonProtectorUtils.toJsonTree(gson, channelItem.config), new ServerGuardConfigTypeToken().getType());
                    if (list != null && !list.isEmpty()) {
                        // Only element 0 is kept; any further entries are ignored.
                        serverGuardConfig = (ServerGuardConfig) ListProtector.get(list,0);
                    }
                    break;
                }
            }
        }
    }

    public static SharedPreferences getPreferences() {
        // Created lazily on first use, which relies on context having been set by init.
        if (preferences == null) {
            preferences = LoggerFactory.getSharedPreferences(context, 0, "launch_crash_guard_sp");
        }
        return preferences;
    }

    /**
     * 当前是否在启动期
     * @return
     */
    public static boolean isLaunchPeriod() {
        return !launchGuardEndPointFinished;
    }

    /**
     * 注册Npth中后再注册一个全局ExceptionHandler
     */
    public static void registerGuardExceptionHandlerAfterNpthInit() {
        // Whatever default handler is installed at this moment is the one saved, so the order of
        // this call against Npth's registration decides what callOriginalHandler reaches when
        // afterNpth is true.
        npthHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(afterNpthGuardHandler);
    }

    /**
     * 150秒后标记启动期结束
     */
    public static void waitForLaunchGuardEndPointUpdate() {
        DelayedTask.schedule(150000l, () -> {
            TraceLogger.begin("LaunchCrashGuard@1bd2.waitForLaunchGuardEndPointUpdate$1L");
            launchGuardEndPointFinished = true;
            TraceLogger.end("LaunchCrashGuard@1bd2.waitForLaunchGuardEndPointUpdate$1L");
        }, false);
    }

    public static void init(Context context) {
        LaunchCrashGuard.context = context;
        // Saved before the swap so the crash can still be passed on to the prior handler.
        systemHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashGuardHandler);
        waitForLaunchGuardEndPointUpdate();
    }

    /**
     * 判断两次crash是否一致
     * @param throwable
     * @return
     */
    public static boolean isTwiceCrash(Throwable throwable) {
        String crashHash = getPreferences().getString("last_crash_hash", "");
        // A match means this same crash was recorded earlier: the first occurrence stores hash H
        // through recordCrashHash, and the next identical crash hashes to H and matches.
        return crashHash.equals(CrashHashes.hashOf(throwable));
    }

    /**
     * 记录最后一次crash的hash
     * @param crashHash
     */
    public static void recordCrashHash(String crashHash) {
        // commit writes synchronously, so the hash is on disk before the handler lets the process
        // die; an asynchronous apply might not finish in time.
        getPreferences().edit().putString("last_crash_hash", crashHash).commit();
    }

    /**
     * 汇报成功拦截的crash
     * @param throwable
     */
    public static void reportGuardSuccess(Throwable throwable) {
        // The throwable becomes the cause of a new RuntimeException reported to Npth, and a
        // buried-point event carries its stack trace.
        Npth.reportBizException("LaunchCrashGuard", new RuntimeException("LaunchCrashGuard",throwable), "LaunchCrashGuard", null, true);
        BuriedPointReporter.report("crash_guard_success", Log.getStackTraceString(throwable), new CrashGuardReportParams());
    }

    /**
     * 是否需要拦截的crash
     * @param thread
     * @param throwable
     * @return
     */
    public static boolean isNeedGuard(Thread thread, Throwable throwable) {

        //OOM无需拦截
        if (throwable instanceof OutOfMemoryError) {
            return false;
        }
        if (!isTwiceCrash(throwable)) {
            return false;
        }
        // The default value 2 falls to the last branch and guards nothing; 0 guards only crashes
        // off the main thread, and 1 guards crashes on any thread.
        int guardStrategy = SettingsManager2.getInstance().getIntValue(31744, 2, 2, "launch_crash_guard_strategy", true);
        if (guardStrategy == 0) {
            return thread != Looper.getMainLooper().getThread();
        } else if (guardStrategy == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否需要保护的crash
     * @param throwable
     * @return
     */
    public static boolean isEmergencyGuard(Thread thread, Throwable throwable) {
        if (serverGuardConfig != null && serverGuardConfig.emergencyList != null) {
            for (ServerGuardConfig.ExceptionInfo exceptionInfo : serverGuardConfig.emergencyList) {
                if (CrashHashes.matches(throwable, exceptionInfo)) {
                    return true;
                }
            }
        }

        return false;
    }

    //是否已回滚
    public static boolean isEmergencyRollback(Thread thread, Throwable throwable) {
        if (serverGuardConfig != null && serverGuardConfig.rollbackList != null) {
            // Matches here veto guarding, because isServerAutoGuard checks this list before the
            // emergency list.
            for (ServerGuardConfig.ExceptionInfo exceptionInfo : serverGuardConfig.rollbackList) {
                if (CrashHashes.matches(throwable, exceptionInfo)) {
                    return true;
                }
            }
        }

        return false;
    }
    
    public static boolean isServerAutoGuard(Thread thread, Throwable throwable) {
        //OOM无需拦截
        if (throwable instanceof OutOfMemoryError) {
            return false;
        }

        // Any failure in the fetch or in parsing the config is swallowed; the list checks below
        // then use whatever serverGuardConfig already holds, possibly null.
        try {
            fetchServerConfig();
        } catch (Throwable t) {

        }
        // Rollback is checked first, so a crash found in both lists is not guarded.
        if (isEmergencyRollback(thread, throwable)) {
            return false;
        }
        if (isEmergencyGuard(thread, throwable)) {
            return true;
        }
        return false;
    }

    /**
     * 记录最后一次guard crash的hash和时间
     * @param crashTime
     * @param crashHash
     */
    public static void recordGuardCrashHashAndTime(long crashTime, String crashHash) {
        // Both values go in one commit under keys separate from last_crash_hash, so this write
        // does not change what isTwiceCrash compares against.
        getPreferences().edit().putString("last_guard_crash_hash", crashHash)
                .putLong("last_crash_time", crashTime)
                .commit();
    }

    /**
     * 调用原始的handler
     * @param thread
     * @param throwable
     * @param afterNpth
     */
    public static void callOriginalHandler(Thread thread, Throwable throwable, boolean afterNpth) {
        // Prefers the handler saved after Npth registration when asked to; otherwise, or if that
        // is null, it falls back to systemHandler, and nothing is called when both are null.
        if (afterNpth && npthHandler != null) {
            npthHandler.uncaughtException(thread, throwable);
        } else if (systemHandler != null) {
            systemHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * 主线程无限loop以实现保活
     * @param thread
     * @param serverAutoGuard
     * @param afterNpth
     */
    public static void doGuardForMainThread(Thread thread, boolean serverAutoGuard, boolean afterNpth) {
        // Each throw out of Looper.loop is caught and the loop is re-entered, so the main thread
        // keeps handling messages after a guarded crash.
        for (;;) {
            try {
                Looper.loop();
            } catch (Throwable throwable) {
                // A later crash is swallowed if it passes isNeedGuard or if serverAutoGuard was
                // true for the first crash; otherwise it goes to the original handler and the loop
                // ends.
                if (!(isNeedGuard(thread, throwable) || serverAutoGuard)) {
                    callOriginalHandler(thread, throwable, afterNpth);
                    return;
                }

                reportGuardSuccess(throwable);
                // Recording the hash lets the same crash pass isTwiceCrash if it recurs.
                recordCrashHash(CrashHashes.hashOf(throwable));
            }
        }
    }

    /**
     * 执行保活操作
     * @param thread
     * @param throwable
     * @param afterNpth
     */
    public static void doGuardIfNeed(Thread thread, Throwable throwable, boolean afterNpth) {
        long crashTime = 0l;
        try {
            boolean launchGuard = isLaunchPeriod();
            boolean serverAutoGuard = isServerAutoGuard(thread, throwable);

            // Outside the launch period and without a server match, the crash goes straight to the
            // original handler.
            if (!launchGuard && !serverAutoGuard) {
                callOriginalHandler(thread, throwable, afterNpth);
                return;
            }

            //serverAutoGuard命中时直接拦截，不需要其它条件
            crashTime = System.currentTimeMillis();
            // Worked case with strategy 1: during launch, a crash with a new hash H fails
            // isNeedGuard, so H is recorded and the crash passes on; if H recurs on the next
            // launch, it matches and is guarded.
            if (!(launchGuard && isNeedGuard(thread, throwable)) && !serverAutoGuard) {
                recordCrashHash(CrashHashes.hashOf(throwable));
                callOriginalHandler(thread, throwable, afterNpth);
                return;
            }

            if (!Npth.isInit()) {
                //Npth尚未初始化时先初始化再上报
                Npth.init(context, new NpthInitConfig("-1"), true, true, true);
            }
            reportGuardSuccess(throwable);
            recordGuardCrashHashAndTime(crashTime, CrashHashes.hashOf(throwable));
            // Only the main thread is kept alive by re-looping; for other threads this handler
            // returns, and the crashing thread ends without the original handler being called.
            if (Looper.getMainLooper().getThread() == thread) {
                doGuardForMainThread(thread, serverAutoGuard, afterNpth);
            }
        } catch (Throwable t) {
            // A failure while deciding sends the error raised here, not the original crash, to the
            // original handler.
            callOriginalHandler(ViewUtils.mainThread(), t, afterNpth);
        }
    }
}
