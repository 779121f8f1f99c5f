/*
 * Holds three switches: the main one, a prefetch chunk flag, and a flag for jumping to a sub tab
 * when the main tab is missing. The fields are final and keyed by _02u2, and two of them also have
 * getters. equals, hashCode and toString cover all three flags.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X._02u2;
import app.ui.HashCodeUtils;
import app.ui.StringBuilderUtils;

public final class ExploreTopic0VVOptConfig {
    /**
     * 是否开启这个优化
     */
    @_02u2("is_enable")
    public final boolean isEnable;
    /**
     * 是否开启预取chunk修复
     */
    @_02u2("is_explore_prefetch_chunk_fix")
    public final boolean isExplorePrefetchChunkFix;
    /**
     * 跳转二级tab时丢失一级tab的处理
     */
    @_02u2("jump_sub_tab_miss_main_tab")
    public final boolean jumpSubTabMissMainTab;

    public ExploreTopic0VVOptConfig() {
        // All three flags default to false.
        this(false, false, false);
    }

    public ExploreTopic0VVOptConfig(boolean isEnable, boolean isExplorePrefetchChunkFix, boolean jumpSubTabMissMainTab) {
        this.isEnable = isEnable;
        this.isExplorePrefetchChunkFix = isExplorePrefetchChunkFix;
        this.jumpSubTabMissMainTab = jumpSubTabMissMainTab;
    }

    /**
     * Getter that mirrors the public isEnable field.
     */
    public final boolean isEnable() {
        return this.isEnable;
    }

    /**
     * Getter that mirrors the public isExplorePrefetchChunkFix field; jumpSubTabMissMainTab has no
     * getter, so it is reachable only through its public field.
     */
    public final boolean isExplorePrefetchChunkFix() {
        return this.isExplorePrefetchChunkFix;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExploreTopic0VVOptConfig) {
                ExploreTopic0VVOptConfig exploreTopic0VVOptConfig = (ExploreTopic0VVOptConfig) obj;
                if (!(this.isEnable == exploreTopic0VVOptConfig.isEnable && this.isExplorePrefetchChunkFix == exploreTopic0VVOptConfig.isExplorePrefetchChunkFix && this.jumpSubTabMissMainTab == exploreTopic0VVOptConfig.jumpSubTabMissMainTab)) {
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
        // Three boolean hashes are chained with a factor of 31, so a change in any one flag
        // normally changes the hash.
        return (HashCodeUtils.booleanHashCode(this.isEnable) * 31 + HashCodeUtils.booleanHashCode(this.isExplorePrefetchChunkFix)) * 31 + HashCodeUtils.booleanHashCode(this.jumpSubTabMissMainTab);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("ExploreTopic0VVOptConfig(isEnable=").append(this.isEnable).append(", isExplorePrefetchChunkFix=").append(this.isExplorePrefetchChunkFix).append(", jumpSubTabMissMainTab=").append(this.jumpSubTabMissMainTab).append(')'));
    }
}
