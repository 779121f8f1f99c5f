/*
 * Gathers monitoring data (headers, feature values, error logs, staged events, counters, network
 * and custom events) and sends periodic reports from one background HandlerThread. The stager and
 * all collectors share one Settings object, so the values init loads from SharedPreferences reach
 * all of them. init does its work only on the first call: it either switches every collector off
 * and clears it, or sets the headers, loads the settings and starts the thread and handlers. After
 * that, message 1 on the helper's handler makes handleMessage submit a SubmitTask to the
 * configured executor and schedule the next report. Setters do nothing while settings.enabled is
 * false.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class MonitorV3Helper implements Handler.Callback {
    /**
     * Sent as the "aid" header during init.
     */
    public static int aid = 3590;

    public static final List<String> TAGS = Collections.singletonList("MonitorV3Helper");
    /**
     * Made once per class load, so every instance in the process shares the same cold start id.
     */
    public static final String COLD_START_ID = UUID.randomUUID().toString();
    /**
     * Created in init on the monitor thread's looper. It stays null when init takes the disabled
     * path.
     */
    public BPEAHandler handler;
    /**
     * This one object is passed to the stager and collectors, so settings loaded later in init are
     * visible to all of them.
     */
    public final Settings settings = new Settings();
    public final ErrorCollector errorCollector = new ErrorCollector();
    public final EventStager eventStager = new EventStager(this.settings);
    public final StatsCollector statsCollector = new StatsCollector(this.settings);
    public final CacheState cacheState = new CacheState();
    public final NetworkCollector networkCollector = new NetworkCollector(this.settings);
    public final CustomEventCollector customEventCollector = new CustomEventCollector(this.settings);
    public final JSONObject headers = new JSONObject();
    /**
     * Guarded by its own lock in appendCustomHeader.
     */
    public final JSONObject customHeaders = new JSONObject();
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    /**
     * Flipped by compareAndSet so that the body of init runs at most once.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Guarded by its own lock in both setFeature overloads.
     */
    public final JSONObject features = new JSONObject();
    /**
     * Set in init. handleMessage will not report while it is null.
     */
    public MonitorConfig config;

    public MonitorV3Helper() {
        // The header is stored only if settings.enabled is already true when the object is built.
        setStringHeader("cold_start_id", COLD_START_ID);
    }

    /**
     * Needs both the master switch and the sentry switch.
     */
    public final boolean isSentryEnabled() {
        return this.settings.enabled && this.settings.sentryEnabled;
    }

    /**
     * Fills the caller's header with a separate copy of customHeaders under the key "custom". The
     * copy is parsed from a string taken while the lock is held, so later changes to customHeaders
     * don't show through it.
     */
    public final void appendCustomHeader(JSONObject header) {
        if (header == null) {
            return;
        }
        JSONObject copy = null;
        synchronized (this.customHeaders) {
            if (this.customHeaders.length() != 0) {
                try {
                    copy = new JSONObject(ViewUtils.jsonToString(this.customHeaders));
                } catch (Throwable th) {
                    LogHolder.getInstance().log(8, TAGS, "copy custom header error", th);
                }
            }
        }
        try {
            // If the map was empty or the copy failed, any earlier "custom" value is removed so
            // the header doesn't carry stale data.
            if (copy != null && copy.length() != 0) {
                header.put("custom", copy);
            } else {
                header.remove("custom");
            }
        } catch (Throwable th) {
            LogHolder.getInstance().log(8, TAGS, "append custom header error", th);
        }
    }

    /**
     * Records an error when the master switch and error reporting are on. When z is true, the
     * error is also forwarded to Reporter as a fatal common error.
     */
    public final void sendError(String str, Throwable th, boolean z) {
        if (!this.settings.enabled || !this.settings.errorReportEnabled) {
            return;
        }
        LogHolder.getInstance().log(8, TAGS, "sendError {} -> {}", str, th);
        ErrorCollector errorCollector = this.errorCollector;
        // Recording depends on Samplers.check accepting errorCollector.enabled. The disabled path
        // of init sets that value to 0.
        if (Samplers.check(errorCollector.enabled)) {
            if (th != null) {
                String canonicalName = th.getClass().getCanonicalName();
                StringBuilder sb = new StringBuilder();
                Throwable current = th;
                // Walks the cause chain, appending each throwable's toString and its frames in the
                // usual "at" format.
                while (true) {
                    sb.append(current.toString());
                    StackTraceElement[] stackTrace = current.getStackTrace();
                    int length = stackTrace.length;
                    int i = 0;
                    while (i < length) {
                        sb.append("\n\tat ");
                        sb.append(stackTrace[i]);
                        i++;
                    }
                    current = current.getCause();
                    if (current == null) {
                        break;
                    }
                }
                // Inside the character class, '|' is literal, so all whitespace and all pipe
                // characters are removed. For example "a b|c\n" becomes "abc". The result is then
                // cut to 200 characters.
                String replaceAll = sb.toString().replaceAll("[\\s|\\n]", "");
                if (replaceAll.length() > 200) {
                    replaceAll = replaceAll.substring(0, 200);
                }
                errorCollector.errors.add(new ErrorLog(str, canonicalName, replaceAll));
            } else {
                errorCollector.errors.add(new ErrorLog(str));
            }
            // Keeps the list at no more than 100 entries: adding the 101st entry drops the oldest
            // one.
            if (errorCollector.errors.size() > 100) {
                ListProtector.remove(errorCollector.errors, 0);
            }
        }
        // This forward does not depend on the sampling above. It runs whenever z is set and the
        // reporter is enabled.
        if (z) {
            Reporter reporter = Reporter.INSTANCE;
            if (reporter.enabled) {
                HashMap hashMap = new HashMap();
                hashMap.put("throwable", th);
                reporter.report(LogCategory7.Common, CommonErrorType.CommonError, Severity.Fatal, str, hashMap);
            }
        }
    }

    public final boolean isEventEnabled(String str) {
        if (!isSentryEnabled()) {
            return false;
        }
        return this.eventStager.isEventEnabled(str);
    }

    /**
     * When the stager's disabled flag check passes, or its disabled flag is false, every event
     * counts as sampled. Otherwise the event must be enabled and have a positive rate in
     * settings.rates that Samplers.check accepts.
     */
    public final boolean isSampled(String str) {
        if (!isSentryEnabled()) {
            return false;
        }
        EventStager eventStager = this.eventStager;
        if (eventStager.isDisabledFlagSet() || !eventStager.disabled.get()) {
            return true;
        }
        if (!eventStager.isEventEnabled(str)) {
            return false;
        }
        Integer num = eventStager.settings.rates.get(str);
        // An event with no configured rate is never sampled.
        if (num == null) {
            return false;
        }
        if (!(num.intValue() > 0) || !Samplers.check(num)) {
            return false;
        }
        return true;
    }

    public final void setDeviceId(String str) {
        if (this.settings.enabled) {
            LogHolder.getInstance().log(8, TAGS, "setHeader {} = {}", "device_id", str);
            try {
                // JSON errors are ignored, so a failed put leaves the old value in place.
                this.headers.put("device_id", str);
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Both overloads feed the same counter store. This one uses the enum constant's name as the
     * key.
     */
    public final void increaseStats(StatType statType, int i) {
        if (this.settings.enabled) {
            LogHolder.getInstance().log(8, TAGS, "increaseStats {} +{}", statType, Integer.valueOf(i));
            this.statsCollector.increase(i, statType.name());
        }
    }

    public final void increaseStats(int i, String str) {
        if (this.settings.enabled) {
            LogHolder.getInstance().log(8, TAGS, "increaseStats {} +{}", str, Integer.valueOf(i));
            this.statsCollector.increase(i, str);
        }
    }

    /**
     * Before init this depends on the Settings default for enabled. Inside init it runs only after
     * enabled was found true.
     */
    public final void setStringHeader(String str, String str2) {
        if (this.settings.enabled) {
            LogHolder.getInstance().log(8, TAGS, "setStringHeader {}: {}", str, str2);
            try {
                this.headers.put(str, str2);
            } catch (Throwable unused) {
            }
        }
    }

    public final void setFeature(long j, String str) {
        if (this.settings.enabled) {
            LogHolder.getInstance().log(8, TAGS, "setFeature int {} = {}", str, Long.valueOf(j));
            synchronized (this.features) {
                try {
                    // The value is stored as a long under the given key and ends up in the shared
                    // features object.
                    this.features.put(str, j);
                } catch (Throwable th) {
                    LogHolder.getInstance().log(8, TAGS, "setFeature json error", th);
                }
            }
        }
    }

    public final void stageEvent(MonitorEvent monitorEvent, String str, String str2, long j, EventPriority priority) {
        // Stages the event with no type string and the index -1.
        stageEvent(null, -1, monitorEvent, str, str2, j, priority);
    }

    public final void stageEvent(String str, int i, MonitorEvent monitorEvent, String str2, String str3, long j, EventPriority priority) {
        if (isSentryEnabled()) {
            // Listeners are told about the event before the stager's started check, so they fire
            // even when the event is then dropped.
            if (!this.listenerRegistry.registered.isEmpty()) {
                for (Listener listener : this.listenerRegistry.registered) {
                    listener.onEvent();
                }
            }
            LogHolder.getInstance().log(8, TAGS, "stageEvent {} -> event: {}, monitor_id: {}, ts: {}, type: {}, priority: {}-{}", monitorEvent, str2, str3, Long.valueOf(j), priority, str, Integer.valueOf(i));
            EventStager eventStager = this.eventStager;
            // Drops the event unless init started the stager and sentry is enabled in the shared
            // settings.
            if (!eventStager.started || !eventStager.settings.sentryEnabled) {
                LogHolder.getInstance().log(8, EventStager.TAG, "stage nothing for disabled!!!");
                return;
            }
            Object trackedEvents = EventEnvelope.TRACKED_EVENTS;
            EventPayload payload = new EventPayload(str, i, str2, str3, j, priority);
            long currentTimeMillis = System.currentTimeMillis();
            EventEnvelope envelope = new EventEnvelope(monitorEvent, payload);
            // For tracked event kinds, the staging time is stored under the event's name, but only
            // if that key isn't present yet. JSON errors are ignored.
            if (EventEnvelope.TRACKED_EVENTS.contains(monitorEvent)) {
                try {
                    String eventName = monitorEvent.toString();
                    if (!envelope.timestamps.has(eventName)) {
                        envelope.timestamps.put(eventName, currentTimeMillis);
                    }
                } catch (JSONException unused) {
                }
            }
            Handler handler = eventStager.handler;
            // On the main thread with a ready handler, the envelope is posted as message 8 so that
            // queueing happens on the monitor thread. Otherwise it is enqueued directly on the
            // calling thread.
            if (handler != null && Looper.myLooper() == Looper.getMainLooper()) {
                ViewUtils.sendMessage(handler, handler.obtainMessage(8, envelope));
            } else {
                eventStager.enqueue(envelope);
            }
        }
    }

    public final void setFeature(String str, boolean z) {
        if (this.settings.enabled) {
            LogHolder.getInstance().log(8, TAGS, "setFeature boolean {} = {}", str, Boolean.valueOf(z));
            synchronized (this.features) {
                try {
                    // Boolean features are stored as 1 or 0, matching the long features that init
                    // sets to 1.
                    this.features.put(str, z ? 1 : 0);
                } catch (Throwable th) {
                    LogHolder.getInstance().log(8, TAGS, "setFeature json error", th);
                }
            }
        }
    }

    public final void init(MonitorConfig monitorConfig) {
        LogHolder.getInstance().log(8, TAGS, "init monitor v3 helper with config: {}", monitorConfig);
        // Later calls only log the config and return.
        if (this.initialized.compareAndSet(false, true)) {
            this.config = monitorConfig;
            AppInfo appInfo = monitorConfig.appInfo;
            // If monitoring is off, or the context or appInfo is missing, every collector is
            // switched off and its buffers are cleared. No thread starts, so message 1 is never
            // scheduled.
            if (!this.settings.enabled || monitorConfig.context == null || appInfo == null) {
                this.errorCollector.enabled = 0;
                EventStager eventStager = this.eventStager;
                LogHolder.getInstance().log(8, EventStager.TAG, "init with disabled");
                eventStager.started = false;
                eventStager.queue.clear();
                eventStager.disabled.set(true);
                StatsCollector statsCollector = this.statsCollector;
                statsCollector.enabled = false;
                statsCollector.stats.clear();
                this.cacheState.enabled = false;
                NetworkCollector networkCollector = this.networkCollector;
                networkCollector.enabled = false;
                networkCollector.stats.clear();
                CustomEventCollector customEventCollector = this.customEventCollector;
                customEventCollector.enabled = false;
                synchronized (customEventCollector.events) {
                    customEventCollector.events.clear();
                }
                return;
            }
            // Headers are set before the stored settings are read, while enabled is known to be
            // true.
            setStringHeader("aid", String.valueOf(aid));
            setStringHeader("host_aid", appInfo.hostAid);
            setStringHeader("channel", appInfo.channel);
            setStringHeader("cdid", appInfo.cdid);
            setStringHeader("sdk_version_v2", appInfo.sdkVersion);
            setStringHeader("os", "Android");
            setStringHeader("os_version", Build.VERSION.RELEASE);
            setStringHeader("app_name", appInfo.appName);
            setStringHeader("app_version", appInfo.appVersion);
            setStringHeader("update_version_code", String.valueOf(appInfo.updateVersionCode));
            if (appInfo.logEnable) {
                setFeature(1L, "log_enable");
            }
            if (appInfo.devtoolsEnable) {
                setFeature(1L, "devtools_enable");
            }
            if (appInfo.touristMode) {
                setFeature(1L, "tourist_mode");
            }
            if (appInfo.frequencyControl) {
                setFeature(1L, "frequency_control_enable");
            }
            if (appInfo.logEventFilter) {
                setFeature(1L, "log_event_filter_enable");
            }
            if (this.settings.debugMode) {
                setFeature(1L, "debug_mode");
            }
            setFeature(monitorConfig.reportIntervalMs, "report_interval");
            String str = appInfo.hostAid;
            Settings settings = this.settings;
            Context context = monitorConfig.context;
            if (context != null) {
                // Each host aid gets its own preferences file, named
                // "<hostAid>@applog_monitor_config".
                SharedPreferences preferences = LoggerFactory.getSharedPrefs(context, 0, StringBuilderUtils.toStr(StringBuilderUtils.create().append(str).append("@applog_monitor_config")));
                settings.prefs = preferences;
                JSONObject pendingConfig = settings.pendingConfig;
                // A pending config received before init takes priority over the stored values.
                if (pendingConfig != null && preferences != null) {
                    settings.applyConfig(pendingConfig);
                } else {
                    // If "enabled" was never stored, built-in defaults are used: a 1048576-byte
                    // body limit, 10 requests, a 7-day retention, and no per-event rates.
                    if (!preferences.contains("enabled")) {
                        settings.enabled = Settings.DEFAULT_ENABLED;
                        settings.maxBodySizeBytes = 1048576;
                        settings.maxRequestCount = 10;
                        settings.errorReportEnabled = true;
                        settings.latencyReportEnabled = true;
                        settings.reportIntervalMs = Settings.DEFAULT_REPORT_INTERVAL_MS;
                        settings.coldstartDelayMs = Settings.DEFAULT_COLDSTART_DELAY_MS;
                        settings.dataKeepAliveDays = 7;
                        settings.sentryEnabled = Settings.DEFAULT_SENTRY_ENABLED;
                        settings.sentryColdstartSamplingRate = Settings.DEFAULT_SENTRY_COLDSTART_SAMPLING_RATE;
                        settings.networkColdstartRate = Settings.DEFAULT_NETWORK_COLDSTART_SAMPLING_RATE;
                        settings.rates = null;
                    } else {
                        // This reading of enabled happens after the check above, so a stored false
                        // still lets the thread below start. handleMessage checks enabled again
                        // before each report.
                        settings.enabled = settings.prefs.getBoolean("enabled", Settings.DEFAULT_ENABLED);
                        settings.maxBodySizeBytes = settings.prefs.getInt("max_request_body_size_kb", 1048576);
                        settings.maxRequestCount = settings.prefs.getInt("max_request_count", 10);
                        settings.errorReportEnabled = settings.prefs.getBoolean("error_report_enable", true);
                        settings.latencyReportEnabled = settings.prefs.getBoolean("latency_report_enable", true);
                        settings.reportIntervalMs = settings.prefs.getLong("report_interval_ms", Settings.DEFAULT_REPORT_INTERVAL_MS);
                        settings.coldstartDelayMs = settings.prefs.getLong("coldstart_report_delay_ms", Settings.DEFAULT_COLDSTART_DELAY_MS);
                        settings.dataKeepAliveDays = settings.prefs.getInt("data_keep_alive_days", 7);
                        settings.sentryEnabled = settings.prefs.getBoolean("sentry_enabled", Settings.DEFAULT_SENTRY_ENABLED);
                        settings.sentryColdstartSamplingRate = settings.prefs.getInt("sentry_coldstart_sampling_rate", Settings.DEFAULT_SENTRY_COLDSTART_SAMPLING_RATE);
                        settings.networkColdstartRate = settings.prefs.getInt("network_coldstart_sampling_rate", Settings.DEFAULT_NETWORK_COLDSTART_SAMPLING_RATE);
                        // A missing or empty value, or JSON that fails to parse, leaves the
                        // per-event rates unchanged.
                        String sentryEvents = settings.prefs.getString("sentry_events", null);
                        if (!TextUtils.isEmpty(sentryEvents)) {
                            try {
                                settings.applySentryEvents(new JSONObject(sentryEvents));
                            } catch (Throwable unused) {
                            }
                        }
                    }
                    if (settings.debugMode) {
                        settings.dumpConfig(true);
                    }
                }
            }
            // A single thread named "<hostAid>@applog_monitor_v3" backs the helper's handler and
            // every collector's handler. Its uncaught exception handler is wrapped so that the
            // previous handler is kept.
            HandlerThread handlerThread = new HandlerThread(StringBuilderUtils.toStr(StringBuilderUtils.create().append(appInfo.hostAid).append("@applog_monitor_v3")));
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = handlerThread.getUncaughtExceptionHandler();
            handlerThread.setUncaughtExceptionHandler(new UncaughtHandler(this, uncaughtExceptionHandler));
            handlerThread.start();
            this.handler = new BPEAHandler(ViewUtils.getLooper(handlerThread), this);
            // The first report runs after the cold start delay. Each report then schedules the
            // next one.
            ViewUtils.sendEmptyMessageDelayed(1, this.settings.coldstartDelayMs, this.handler);
            this.eventStager.init(monitorConfig.context, handlerThread, str);
            StatsCollector statsCollector2 = this.statsCollector;
            statsCollector2.prefs = LoggerFactory.getSharedPrefs(monitorConfig.context, 0, StringBuilderUtils.toStr(StringBuilderUtils.create().append(str).append("@applog_monitor_stats")));
            statsCollector2.handler = new BPEAHandler(ViewUtils.getLooper(handlerThread), statsCollector2);
            // Pending messages are removed before posting, so a message kind is never queued
            // twice.
            statsCollector2.handler.removeMessages(8);
            ViewUtils.sendEmptyMessageDelayed(8, 500L, statsCollector2.handler);
            // The delay is max(10000, coldstartDelay − 10000) plus a random 0–8999 ms. With 30000
            // this gives 20000–28999 ms. With 15000 it gives 10000–18999 ms.
            ViewUtils.sendEmptyMessageDelayed(24, Math.max(10000L, statsCollector2.settings.coldstartDelayMs - 10000L) + new SecureRandom().nextInt(9000), statsCollector2.handler);
            NetworkCollector networkCollector2 = this.networkCollector;
            networkCollector2.prefs = LoggerFactory.getSharedPrefs(monitorConfig.context, 0, StringBuilderUtils.toStr(StringBuilderUtils.create().append(str).append("@applog_monitor_network")));
            // Whether network data is collected is decided once per cold start, by sampling
            // networkColdstartRate.
            networkCollector2.enabled = Samplers.check(networkCollector2.settings.networkColdstartRate);
            networkCollector2.handler = new BPEAHandler(ViewUtils.getLooper(handlerThread), networkCollector2);
            networkCollector2.handler.removeMessages(8);
            ViewUtils.sendEmptyMessageDelayed(8, 500L, networkCollector2.handler);
            ViewUtils.sendEmptyMessageDelayed(24, Math.max(10000L, networkCollector2.settings.coldstartDelayMs - 10000L) + new SecureRandom().nextInt(9000), networkCollector2.handler);
            CustomEventCollector customEventCollector2 = this.customEventCollector;
            // Unlike network collection, custom events are always on. Message 16 is posted after
            // 500 ms and message 48 right away.
            customEventCollector2.enabled = true;
            customEventCollector2.prefs = LoggerFactory.getSharedPrefs(monitorConfig.context, 0, StringBuilderUtils.toStr(StringBuilderUtils.create().append(str).append("@applog_monitor_custom_event")));
            customEventCollector2.handler = new BPEAHandler(ViewUtils.getLooper(handlerThread), customEventCollector2);
            customEventCollector2.handler.removeMessages(16);
            ViewUtils.sendEmptyMessageDelayed(16, 500L, customEventCollector2.handler);
            ViewUtils.sendEmptyMessage(customEventCollector2.handler, 48);
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Only message 1 is handled. By the Handler.Callback contract, returning false lets the
        // handler's own handleMessage run as well.
        if (message.what != 1) {
            return false;
        }
        // endMethod is called only when beginMethod returned true, so the trace calls stay paired.
        boolean traced = MethodIDManager.beginMethod(137210);
        // If a precondition fails, nothing is submitted and the next report isn't scheduled, so
        // reporting stops until message 1 is sent again.
        if (!this.settings.enabled || this.config == null || this.config.reporter == null || this.config.executor == null || TextUtils.isEmpty(this.config.processName)) {
            if (traced) {
                MethodIDManager.endMethod();
                return false;
            }
            return false;
        }
        LogHolder.getInstance().log(8, TAGS, "start doReport...");
        long j = this.settings.maxBodySizeBytes;
        int i = this.settings.maxRequestCount;
        EventListener reporter = this.config.reporter;
        String str = this.config.processName;
        // The limits are read now and passed to the task, which runs on the executor and not on
        // the monitor thread.
        this.config.executor.submit(new SubmitTask(this, i, j, reporter, str));
        // Removing pending reports before posting keeps one scheduled report, reportIntervalMs
        // from now.
        this.handler.removeMessages(1);
        ViewUtils.sendEmptyMessageDelayed(1, this.settings.reportIntervalMs, this.handler);
        if (traced) {
            MethodIDManager.endMethod();
        }
        return false;
    }
}
