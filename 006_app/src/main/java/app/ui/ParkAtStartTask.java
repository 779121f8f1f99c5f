/*
 * Scheduled task that pauses a pooled player slot and marks it parked, unless the pool has been
 * released or the slot has moved on since the task was created.
 */
package app.ui;

import com.ss.ttvideoengine.TTVideoEngine;

public final class ParkAtStartTask implements ScheduledTask {
    public final TTVideoEngine engine;
    public final PlayerPoolHolder holder;
    public final int index;
    public final int loopId;
    public final String reason;
    public final PlayerSlot playerState;

    public ParkAtStartTask(PlayerPoolHolder holder, PlayerSlot playerState, int index, int loopId, TTVideoEngine engine, String reason) {
        this.holder = holder;
        this.playerState = playerState;
        this.index = index;
        this.loopId = loopId;
        this.engine = engine;
        this.reason = reason;
    }

    @Override
    public void run(boolean completed) {
        if (this.holder.released) {
            return;
        }
        int currentIndex = this.playerState.currentIndex;
        // Stale tasks do nothing: if the slot now shows another index, or its loopSeq has moved on
        // (the task carries loopId 3 but a later restart set loopSeq to 4), it returns.
        if (currentIndex != this.index || this.loopId != this.playerState.loopSeq) {
            return;
        }
        // restarting is cleared before the focus check, so a focused, attached slot leaves the
        // restart state but keeps playing.
        this.playerState.restarting = false;
        if (currentIndex == this.holder.focusIndex && this.playerState.attached) {
            return;
        }
        this.engine.pause();
        this.playerState.parked = true;
        PlayerLogger.INSTANCE.log("AITheaterStageCarouselPlayerPool", StringBuilderPool.release(StringBuilderPool.obtain().append("parkAtStart done idx=").append(this.index).append(" reason=").append(this.reason).append(" (pause+seek0)")));
    }
}
