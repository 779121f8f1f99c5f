/*
 * Holds a countdown entity's settings: a duration, an auto-expand flag and a target score, each
 * tagged with an _02u2 key.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity;

import X._02u2;

public final class CountDownSingleEntityConfig {

    @_02u2("duration")
    public long duration;

    @_02u2("auto_expand")
    public boolean autoExpand;

    @_02u2("target_score")
    public long targetScore;

    /**
     * The no-argument form zeroes both numbers and leaves autoExpand false.
     */
    public CountDownSingleEntityConfig() {
        this(0L, false, 0L);
    }

    public CountDownSingleEntityConfig(long duration, boolean autoExpand, long targetScore) {
        this.duration = duration;
        this.autoExpand = autoExpand;
        this.targetScore = targetScore;
    }

}
