/*
 * Decides whether the Pumbaa runtime is enabled, using a Config that RuntimeConfigFactory produces
 * lazily and that all callers share. Config carries four flags, each annotated with its JSON key.
 * The main-process check applies only when the config asks for it, and it needs a context to look
 * up the process name.
 */
package com.ss.android.ugc.aweme.legoImp.task.pumbaa2;

import app.ui.FeatureGate;
import app.ui.JsonName;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.RuntimeConfigFactory;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils;

import android.content.Context;

public final class PumbaaProRuntimeExperiment {
    public static final LazyValue configLazy;
    /**
     * Holds the same values as the no-argument Config constructor: runtime off, performance
     * logging on, no main-process limit, and legacy tracking not disabled.
     */
    public static final Config DEFAULT;

    static {
        DEFAULT = new Config(false, true, false, false);
        configLazy = LazyFactory.lazy(new RuntimeConfigFactory());
    }

    /**
     * Checks run in order. Runtime off gives false, and no main-process limit gives true.
     * Otherwise the answer is whether this process is the main one. For example
     * enableRuntime=true, mainProcessOnly=true and a null context give false, because the process
     * name is never looked up.
     */
    public static boolean isRuntimeEnabled(Context context) {
        if (!((Config) configLazy.getValue()).enableRuntime) {
            return false;
        }
        // Stays false when context is null, so a null context passes only when mainProcessOnly is
        // false.
        boolean fg = false;
        if (!((Config) configLazy.getValue()).mainProcessOnly) {
            return true;
        }
        if (context != null) {
            fg = FeatureGate.isMainProcess(ViewUtils.getProcessName(context));
        }
        return fg;
    }

    /**
     * Immutable value object whose JsonName annotations give the key each flag is stored under.
     */
    public static final class Config {
        @JsonName("enable_runtime")
        public final boolean enableRuntime;
        @JsonName("enable_performance_logging")
        public final boolean enablePerformanceLogging;

        @JsonName("main_process_only")
        public final boolean mainProcessOnly;

        @JsonName("disable_legacy_performance_tracking")
        public final boolean disableLegacyPerformanceTracking;
        /**
         * Uses the same values as DEFAULT; keep the two in step if either changes.
         */
        public Config() {
            this(false, true, false, false);
        }
        public Config(boolean enableRuntime, boolean enablePerformanceLogging, boolean mainProcessOnly,
                      boolean disableLegacyPerformanceTracking) {
            this.enableRuntime = enableRuntime;
            this.enablePerformanceLogging = enablePerformanceLogging;
            this.mainProcessOnly = mainProcessOnly;
            this.disableLegacyPerformanceTracking = disableLegacyPerformanceTracking;
        }

        /**
         * Compares all four flags, so two configs are equal only when every flag matches.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Config)) return false;
            Config config = (Config) o;
            if (this.enableRuntime != config.enableRuntime) return false;
            if (this.enablePerformanceLogging != config.enablePerformanceLogging) return false;
            if (this.mainProcessOnly != config.mainProcessOnly) return false;
            return this.disableLegacyPerformanceTracking == config.disableLegacyPerformanceTracking;
        }
        /**
         * Folds the four flag hashes in field order with the multiply-by-31 scheme, so configs
         * that are equal under equals hash alike.
         */
        @Override
        public final int hashCode() {
            return (((ViewUtils.hashBoolean(this.enableRuntime) * 31 + ViewUtils.hashBoolean(this.enablePerformanceLogging)) * 31 + ViewUtils.hashBoolean(this.mainProcessOnly)) * 31 + ViewUtils.hashBoolean(this.disableLegacyPerformanceTracking));
        }
        @Override
        public final String toString() {
            return StringBuilderUtils.finish(StringBuilderUtils.obtain()
                    .append("Config(enableRuntime=")
                    .append(enableRuntime)
                    .append(", ")
                    .append("enablePerformanceLogging=")
                    .append(enablePerformanceLogging)
                    .append(", ")
                    .append("mainProcessOnly=")
                    .append(mainProcessOnly)
                    .append(", ")
                    .append("disableLegacyPerformanceTracking=")
                    .append(disableLegacyPerformanceTracking)
                    .append(')'));
        }
    }
}
