/*
 * Holds session settings: an on switch and a time limit for staying in the background, both final
 * and keyed by _02u2, plus a static Companion object. equals, hashCode and toString cover both
 * fields.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X._02u2;
import app.ui.HashCodeUtils;
import app.ui.SessionConfigCompanion;
import app.ui.StringBuilderUtils;

/**
 * Session 相关设置
 */
public final class ExploreSessionConfig {
    /**
     * Created once when the class loads and shared by every user of
     * ExploreSessionConfig.Companion.
     */
    public static final SessionConfigCompanion Companion = new SessionConfigCompanion();
    /**
     * 是否开启
     */
    @_02u2("enable")
    public final boolean enable;
    /**
     * 进入后台的时间阈值
     */
    @_02u2("enter_background_time_limit")
    public final int enterBackgroundTimeLimit;

    public ExploreSessionConfig() {
        // 30 * 60 gives a default limit of 1800, with the switch off.
        this(false, 30 * 60);
    }

    public ExploreSessionConfig(boolean enable, int enterBackgroundTimeLimit) {
        this.enable = enable;
        this.enterBackgroundTimeLimit = enterBackgroundTimeLimit;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExploreSessionConfig) {
                ExploreSessionConfig exploreSessionConfig = (ExploreSessionConfig) obj;
                if (!(this.enable == exploreSessionConfig.enable && this.enterBackgroundTimeLimit == exploreSessionConfig.enterBackgroundTimeLimit)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With two fields the hash is b * 31 + enterBackgroundTimeLimit, which for the defaults is
        // b * 31 + 1800.
        return HashCodeUtils.booleanHashCode(this.enable) * 31 + this.enterBackgroundTimeLimit;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("ExploreSessionConfig(enable=").append(this.enable).append(", enterBackgroundTimeLimit=").append(this.enterBackgroundTimeLimit).append(')'));
    }
}
