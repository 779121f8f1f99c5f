/*
 * Runnable posted at the sticker's removal time. Each run advances the owner's model by one
 * interval, computes the next removal time, records it on the owner and reposts itself for that
 * time. It also switches an enabled, paused owner to passive mode. Exceptions are rethrown unless
 * ExceptionFilter marks them ignorable.
 */
package app.ui;

public final class RankStickerRemoveTask implements Runnable {
    public final BaseRankStickerCenter owner;

    public RankStickerRemoveTask(BaseRankStickerCenter center) {
        this.owner = center;
    }

    public final void tick() {
        BaseRankStickerCenter center = this.owner;
        CountdownModel countdownModel = center.model;
        // With no model the chain stops: nothing is reposted.
        if (countdownModel == null) {
            return;
        }
        // Advance to the next period and compute its remove time
        countdownModel.nextTime += countdownModel.interval;
        // Example: nextTime 1000, interval 3600 and offset 0 give nextTime 4600 and removeTime
        // 4600.
        countdownModel.removeTime = countdownModel.nextTime + center.getOffset();
        long delay = countdownModel.removeTime - Clock2.nowSeconds();
        // Keeps the owner's copy in step, so resume does not repost a ticker that is already
        // pending.
        owner.removeTime = countdownModel.removeTime;
        // A delay of 0 or less does not repost, and the chain waits for scheduleNext or resume.
        if (delay > 0) {
            ViewUtils.postDelayed(delay * 1000, owner.handler, this);
        }
        if (ViewUtils4.isEnabled(
                owner.channel)) {
            BaseRankStickerCenter rankStickerCenter = owner;
            if (rankStickerCenter.paused) {

                rankStickerCenter.setMode(RankStickerSource.PASSIVE);
            }
        }

    }

    @Override
    public final void run() {
        TraceLogger.begin("BaseRankStickerCenter@4121.removeStickerRunnable$1");
        try {
            tick();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                    throw e;
            }
        }
        TraceLogger.end("BaseRankStickerCenter@4121.removeStickerRunnable$1");
    }
}
