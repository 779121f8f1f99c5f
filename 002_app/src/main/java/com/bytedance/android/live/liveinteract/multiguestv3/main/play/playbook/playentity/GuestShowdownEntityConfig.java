/*
 * Holds a guest showdown entity's duration and its loser and winner counts, each tagged with an
 * _02u2 key.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity;

import X._02u2;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownConfigSetting;

public final class GuestShowdownEntityConfig {

    @_02u2("duration")
    public long duration;

    @_02u2("loser_num")
    public int loserNum;

    @_02u2("winner_num")
    public int winnerNum;

    /**
     * Duration and loserNum default to zero, but winnerNum is read from the current
     * MultiGuestGuestShowdownConfigSetting value each time an instance is built.
     */
    public GuestShowdownEntityConfig() {
        this(0L, 0, MultiGuestGuestShowdownConfigSetting.INSTANCE.getSettingValue().defaultWinnerNum);
    }

    public GuestShowdownEntityConfig(long duration, int loserNum, int winnerNum) {
        this.duration = duration;
        this.loserNum = loserNum;
        this.winnerNum = winnerNum;
    }
}
