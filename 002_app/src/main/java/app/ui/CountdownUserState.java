/*
 * Immutable record of one guest's countdown as passed through CountdownActions: identity, state,
 * timing, score progress, config, the operator and a finish flag.
 */
package app.ui;

import alrelin.linkmic.common.LinkerMediaChangeOperator;

import webcast.data.multi_guest_play.CountdownConfig;

public final class CountdownUserState {
    public final int completionProgressPercent;
    public final CountdownConfig countdownConfig;
    public final long countdownId;
    public final long duration;
    /**
     * Boxed, so it can be null as well as true or false; unboxing a null throws.
     */
    public final Boolean isFinishCountdown;
    public final String linkMicId;
    public final LinkerMediaChangeOperator operatorUserInfo;
    public final long score;
    public final CountdownState state;
    public final long startTime;
    public final long targetScore;
    public final long userId;

    /**
     * Argument order is userId, countdownId, linkMicId, state, then the four longs duration,
     * startTime, score and targetScore, then percent, config, operator and the finish flag; the
     * four longs share a type, so a swap still compiles.
     */
    public CountdownUserState(long j, long j2, String str, CountdownState countdownState, long j3, long j4, long j5, long j6, int i, CountdownConfig countdownConfig, LinkerMediaChangeOperator linkerMediaChangeOperator, Boolean bool) {
        this.userId = j;
        this.countdownId = j2;
        this.linkMicId = str;
        this.state = countdownState;
        this.duration = j3;
        this.startTime = j4;
        this.score = j5;
        this.targetScore = j6;
        this.completionProgressPercent = i;
        this.countdownConfig = countdownConfig;
        this.operatorUserInfo = linkerMediaChangeOperator;
        this.isFinishCountdown = bool;
    }

    @Override
    public String toString() {
        // Prints under the name CountdownUser rather than the class name, so logs show that
        // prefix.
        return "CountdownUser(userId=" + this.userId + ", countdownId=" + this.countdownId + ", linkMicId=" + this.linkMicId
                + ", state=" + this.state + ", duration=" + this.duration + ", startTime=" + this.startTime
                + ", score=" + this.score + ", targetScore=" + this.targetScore
                + ", completionProgressPercent=" + this.completionProgressPercent + ", countdownConfig=" + this.countdownConfig
                + ", operatorUserInfo=" + this.operatorUserInfo + ", isFinishCountdown=" + this.isFinishCountdown + ")";
    }
}
