/*
 * Bundles the per-monitor settings and three global flags into one immutable object whose
 * constructor copies every value from a MonitorConfigBuilder. The static builder() factories hand
 * out either a fresh builder or one constructed from an existing instance, so changing a setting
 * means building a new object. Callers read the values through the public final fields or the
 * matching getters. isConfigOpen is the shared test for whether a single monitor is active, and
 * isLiteLockOnly applies it to every monitor field to detect the case where only the lite lock
 * monitor is on.
 */
package com.bytedance.jarvis.core.config;

import app.ui.ConfigOptions;
import app.ui.MonitorConfigBuilder;

import com.bytedance.jarvis.base.monitor.MonitorConfig;
import com.bytedance.jarvis.cpu.CpuMonitorConfig;
import com.bytedance.jarvis.experiencemap.UserExpMapMonitorConfig;
import com.bytedance.jarvis.memory.monitor.MemMonitorConfig;
import com.bytedance.jarvis.metrics.MetricsMonitorConfig;
import com.bytedance.jarvis.scene.AnrMonitorConfig;
import com.bytedance.jarvis.scene.AppStartMonitorConfig;
import com.bytedance.jarvis.scene.FeedbackMonitorConfig;
import com.bytedance.jarvis.scene.GeneralMonitorConfig;
import com.bytedance.jarvis.scene.NativeAppStartMonitorConfig;
import com.bytedance.jarvis.trace.binder.BinderMonitorConfig;
import com.bytedance.jarvis.trace.fps.JankFrameMonitorConfig;
import com.bytedance.jarvis.trace.fps.JankMessageMonitorConfig;
import com.bytedance.jarvis.trace.litelock.LiteLockMonitorConfig;
import com.bytedance.jarvis.trace.lock.LockMonitorConfig;
import com.bytedance.jarvis.trace.message.MessageMonitorConfig;
import com.bytedance.jarvis.trace.stack.AttributionJavaMonitorConfig;
import com.bytedance.jarvis.trace.stack.NativeSamplingMonitorConfig;
import com.bytedance.jarvis.trace.stack.SamplingMonitorConfig;

/**
 * 打包监控配置
 */
public class PackedMonitorConfig {

    /**
     * Each config field holds whatever reference the builder had, including null, and isConfigOpen
     * treats null as closed.
     */
    public final BinderMonitorConfig binderMonitorConfig;
    public final LockMonitorConfig lockMonitorConfig;
    public final LiteLockMonitorConfig liteLockMonitorConfig;
    public final CpuMonitorConfig cpuConfig;
    public final MemMonitorConfig memConfig;
    public final SamplingMonitorConfig samplingMonitorConfig;
    public final NativeSamplingMonitorConfig nativeSamplingMonitorConfig;
    public final AttributionJavaMonitorConfig attributionJavaMonitorConfig;
    public final MessageMonitorConfig messageMonitorConfig;
    public final JankFrameMonitorConfig jankFrameMonitorConfig;
    public final JankMessageMonitorConfig jankMessageMonitorConfig;
    public final AnrMonitorConfig anrMonitorConfig;
    public final AppStartMonitorConfig appStartMonitorConfig;
    public final NativeAppStartMonitorConfig nativeAppStartMonitorConfig;
    public final UserExpMapMonitorConfig userExpMapMonitorConfig;
    public final MetricsMonitorConfig metricsMonitorConfig;
    public final GeneralMonitorConfig generalMonitorConfig;
    public final FeedbackMonitorConfig feedbackMonitorConfig;
    /**
     * These three flags are copied straight from the builder and do not affect isLiteLockOnly or
     * isConfigOpen.
     */
    public final boolean preciseClock;
    public final boolean appLogDeliver;
    public final boolean asyncInit;

    /**
     * Returns an empty builder; a PackedMonitorConfig is produced by passing a builder to one of
     * the constructors below.
     */
    public static MonitorConfigBuilder builder() {
        return new MonitorConfigBuilder();
    }

    /**
     * Passes an existing instance to the builder's constructor, which decides which of its values
     * carry over.
     */
    public static MonitorConfigBuilder builder(PackedMonitorConfig packedMonitorConfig) {
        return new MonitorConfigBuilder(packedMonitorConfig);
    }

    /**
     * The getters return the stored references as they are, so any of them may return null when
     * the builder never set that monitor.
     */
    public AnrMonitorConfig getAnrMonitorConfig() {
        return anrMonitorConfig;
    }

    public AppStartMonitorConfig getAppStartMonitorConfig() {
        return appStartMonitorConfig;
    }

    public AttributionJavaMonitorConfig getAttributionJavaMonitorConfig() {
        return attributionJavaMonitorConfig;
    }

    public BinderMonitorConfig getBinderMonitorConfig() {
        return binderMonitorConfig;
    }

    public CpuMonitorConfig getCpuConfig() {
        return cpuConfig;
    }

    public FeedbackMonitorConfig getFeedbackMonitorConfig() {
        return feedbackMonitorConfig;
    }

    public GeneralMonitorConfig getGeneralMonitorConfig() {
        return generalMonitorConfig;
    }

    public JankFrameMonitorConfig getJankFrameMonitorConfig() {
        return jankFrameMonitorConfig;
    }

    public JankMessageMonitorConfig getJankMessageMonitorConfig() {
        return jankMessageMonitorConfig;
    }

    public LiteLockMonitorConfig getLiteLockMonitorConfig() {
        return liteLockMonitorConfig;
    }

    public LockMonitorConfig getLockMonitorConfig() {
        return lockMonitorConfig;
    }

    public MemMonitorConfig getMemConfig() {
        return memConfig;
    }

    public MessageMonitorConfig getMessageMonitorConfig() {
        return messageMonitorConfig;
    }

    public MetricsMonitorConfig getMetricsMonitorConfig() {
        return metricsMonitorConfig;
    }

    public NativeAppStartMonitorConfig getNativeAppStartMonitorConfig() {
        return nativeAppStartMonitorConfig;
    }

    public NativeSamplingMonitorConfig getNativeSamplingMonitorConfig() {
        return nativeSamplingMonitorConfig;
    }

    public SamplingMonitorConfig getSamplingMonitorConfig() {
        return samplingMonitorConfig;
    }

    public UserExpMapMonitorConfig getUserExpMapMonitorConfig() {
        return userExpMapMonitorConfig;
    }

    /**
     * Same value as the public appLogDeliver field.
     */
    public boolean isAppLogDeliver() {
        return appLogDeliver;
    }

    /**
     * Same value as the public asyncInit field.
     */
    public boolean isAsyncInit() {
        return asyncInit;
    }

    // True when the lite lock monitor is the only open monitor.
    public boolean isLiteLockOnly() {
        // The chain short-circuits, so it stops at the first open monitor it finds. It covers all
        // 18 monitor config fields: the lite lock one must be open and the other 17 must be
        // closed, while the three boolean flags are ignored. For example, if lite lock is open and
        // cpuConfig is non-null and open but not valid, cpu counts as closed and the result is
        // true. A new monitor field added to this class must also be added here, or it will be
        // ignored.
        return isConfigOpen(liteLockMonitorConfig)
                && !isConfigOpen(binderMonitorConfig)
                && !isConfigOpen(lockMonitorConfig)
                && !isConfigOpen(cpuConfig)
                && !isConfigOpen(memConfig)
                && !isConfigOpen(samplingMonitorConfig)
                && !isConfigOpen(nativeSamplingMonitorConfig)
                && !isConfigOpen(attributionJavaMonitorConfig)
                && !isConfigOpen(messageMonitorConfig)
                && !isConfigOpen(jankFrameMonitorConfig)
                && !isConfigOpen(jankMessageMonitorConfig)
                && !isConfigOpen(anrMonitorConfig)
                && !isConfigOpen(appStartMonitorConfig)
                && !isConfigOpen(nativeAppStartMonitorConfig)
                && !isConfigOpen(userExpMapMonitorConfig)
                && !isConfigOpen(generalMonitorConfig)
                && !isConfigOpen(metricsMonitorConfig)
                && !isConfigOpen(feedbackMonitorConfig);
    }

    /**
     * Same value as the public preciseClock field.
     */
    public boolean isPreciseClock() {
        return preciseClock;
    }

    /**
     * Copies references and booleans without validation or defaults. Reassigning a builder field
     * afterwards does not affect this object, but changes made inside a shared config object
     * remain visible through it.
     */
    public PackedMonitorConfig(MonitorConfigBuilder builder) {
        this.binderMonitorConfig = builder.binderMonitorConfig;
        this.lockMonitorConfig = builder.lockMonitorConfig;
        this.liteLockMonitorConfig = builder.liteLockMonitorConfig;
        this.cpuConfig = builder.cpuConfig;
        this.memConfig = builder.memConfig;
        this.samplingMonitorConfig = builder.samplingMonitorConfig;
        this.nativeSamplingMonitorConfig = builder.nativeSamplingMonitorConfig;
        this.attributionJavaMonitorConfig = builder.attributionJavaMonitorConfig;
        this.messageMonitorConfig = builder.messageMonitorConfig;
        this.jankFrameMonitorConfig = builder.jankFrameMonitorConfig;
        this.jankMessageMonitorConfig = builder.jankMessageMonitorConfig;
        this.anrMonitorConfig = builder.anrMonitorConfig;
        this.appStartMonitorConfig = builder.appStartMonitorConfig;
        this.nativeAppStartMonitorConfig = builder.nativeAppStartMonitorConfig;
        this.userExpMapMonitorConfig = builder.userExpMapMonitorConfig;
        this.metricsMonitorConfig = builder.metricsMonitorConfig;
        this.preciseClock = builder.preciseClock;
        this.generalMonitorConfig = builder.generalMonitorConfig;
        this.appLogDeliver = builder.appLogDeliver;
        this.feedbackMonitorConfig = builder.feedbackMonitorConfig;
        this.asyncInit = builder.asyncInit;
    }

    /**
     * The null check comes first so that a missing monitor returns false without calling isOpen. A
     * monitor counts as open only when isOpen and isValid are both true, so a config that is
     * switched on but not valid still returns false.
     */
    public static boolean isConfigOpen(MonitorConfig monitorConfig) {
        return monitorConfig != null && monitorConfig.isOpen() && monitorConfig.isValid();
    }

    /**
     * The second argument is not read; construction is delegated entirely to the builder-only
     * constructor.
     */
    public PackedMonitorConfig(MonitorConfigBuilder monitorConfigBuilder, ConfigOptions unused) {
        this(monitorConfigBuilder);
    }
}
