/*
 * Abstract base that drives a rank sticker's countdown from a shared model using main-thread
 * timers. scheduleUpdate checks whether an update is allowed and may call tryUpdate(true). It then
 * moves nextTime past the current time and posts a RankTimerTask intervalSeconds before the next
 * time. Finally it calls onTick and scheduleNext, which posts the remove ticker for the model's
 * removeTime. resume reposts that ticker when the model's removeTime no longer matches the one
 * last scheduled. All timers share one handler, and paused, started and removeTime are read across
 * these calls and by the ticker.
 */
package app.ui;

import android.os.Looper;
import android.util.SparseLongArray;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public abstract class BaseRankStickerCenter<T extends CountdownModel> implements CountdownController {
    public final DataChannel channel;
    public T model;
    public T pendingModel;
    public boolean paused;
    public boolean started;
    /**
     * Lead time in seconds before nextTime at which the timer task is posted; the constructor sets
     * it to 3600.
     */
    public int intervalSeconds;
    public long lastUpdateTime;
    /**
     * The removeTime the ticker was last scheduled for; resume compares it with the model's
     * removeTime.
     */
    public long removeTime;
    /**
     * Built on the main looper, so every posted timer and ticker runs on the UI thread.
     */
    public final BPEAHandler handler;
    public final RankStickerRemoveTask ticker;

    public abstract boolean canUpdate();

    public abstract void onTick();

    /**
     * Seconds the ticker adds to nextTime to get the next removeTime; 0 unless a subclass
     * overrides it.
     */
    public long getOffset() {
        return 0L;
    }

    public BaseRankStickerCenter(DataChannel channel) {
        this.channel = channel;
        this.intervalSeconds = 3600;
        this.handler = new BPEAHandler(Looper.getMainLooper());
        ticker = new RankStickerRemoveTask(this);
    }

    /**
     * Phase code 2 returns now + offset. With force and phase code 1, it returns the current clock
     * plus the rank duration, ignoring now. Otherwise it returns model.nextTime plus the duration,
     * so nextTime 1000 with duration 60 gives 1060.
     */
    public static long computeNextTime(CountdownModel model, RankTypeV2 rankType, long offset, long now, boolean force) {
        CountdownPhase phase = model.phase;
        long duration;
        if (phase != null && phase.code == 2) {
            return now + offset;
        }
        if (force && phase != null && phase.code == 1) {
            long now2 = Clock2.nowSeconds();
            return now2 + CountdownConfig2.getDuration(rankType);
        }
        long base = model.nextTime;
        duration = CountdownConfig2.getDuration(rankType);
        return base + duration;
    }

    @Override
    public final void setPaused(boolean z) {
        paused = z;
    }

    @Override
    public final boolean isPaused() {
        return paused;
    }

    public final void scheduleUpdate() {
        T model = this.model;
        if (model == null) {
            return;
        }
        long remaining = model.nextTime - Clock2.nowSeconds();
        // With intervalSeconds 3600, a remaining time of 120 qualifies, while 5 or 4000 does not;
        // the rank switch must also be on.
        if (ViewUtils4.isEnabled(this.channel)
                && !this.paused && !CountdownUtils.isBlocked(this.channel)
                && canUpdate() && 10L
                <= remaining && remaining < ((long) intervalSeconds)) {
            SparseLongArray array = RankIndexUtils.cache;
            if (RankIndexUtils.getRankStatus(
                    this.channel) == ((int) RankSwitchSetting.RANK_SWITCH_STATUS_ON.getValue())) {
                tryUpdate(true);
            }
        }
        long now = Clock2.nowSeconds();
        long next = model.nextTime;
        // Move past a time that has already been reached
        if (now >= next) {
            // Example: now 1000, next 990, interval 3600 makes nextTime 4590.
            model.nextTime = next + model.interval;
        }
        RankTimerTask timer = new RankTimerTask((BaseRankStickerCenter<CountdownModel>) (BaseRankStickerCenter) this);
        T current = this.model;
        if (current != null) {
            long untilNext = current.nextTime - now;
            // untilNext 4000 posts after 400000 ms. untilNext 100 with interval 3600 targets the
            // following period: (100 + 3600 - 3600) * 1000 = 100000 ms. A negative untilNext posts
            // nothing.
            if (untilNext >= ((long) intervalSeconds)) {
                ViewUtils.postDelayed((untilNext - intervalSeconds) * 1000,
                        this.handler, timer);
            } else if (untilNext >= 0) {
                ViewUtils.postDelayed(
                        ((untilNext + current.interval) - intervalSeconds)
                                * 1000, this.handler, timer);
            }
        }
        // scheduleNext calls onTick again, so subclasses see two ticks per scheduleUpdate.
        onTick();
        scheduleNext(now);
    }

    /**
     * A negative delay posts nothing, and a delay of 0 posts the ticker at once; the removeTime
     * field is recorded either way.
     */
    public final void scheduleNext(long now) {
        onTick();
        T model = this.model;
        if (model == null) {
            return;
        }

        long next = model.removeTime;
        this.removeTime = next;


        next -= now;
        if (next >= 0L) {
            ViewUtils.postDelayed(next * 1000L, this.handler, this.ticker);
        }
    }

    public final void resume() {
        if (this.started) {
            onTick();
            T model = this.model;
            // The pending ticker is removed before rescheduling so two copies never run.
            if (model != null && this.removeTime != model.removeTime) {
                this.handler.removeCallbacks(this.ticker);
                scheduleNext(Clock2.nowSeconds());
            }
        }
    }
}
