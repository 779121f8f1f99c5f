/*
 * Updates the sprint countdown text on each tick; the finish callback does nothing.
 */
package app.ui;

/**
 * Countdown 监听器 - 按 tick 刷新倒计时文本
 */
public final class RankingTickListener implements CountdownListener {
    
    public final MidDaySprintProcessor owner;
    public final RankingInfo item;
    
    public RankingTickListener(MidDaySprintProcessor owner, RankingInfo item) {
        this.owner = owner;
        this.item = item;
    }
    
    @Override
    public void onCountdownFinish() {}
    
    @Override
    public void onCountdownTick(long millisUntilFinished) {
        // 已过时间不足 500ms 时不刷新文本
        long segmentDuration = owner.segmentDurationMillis;
        // For example, with a 10000 ms segment, a tick at 9700 ms left means 300 ms have elapsed
        // and is skipped; a tick at 9000 ms left means 1000 ms have elapsed.
        long cr = segmentDuration - millisUntilFinished; // 已过时间
        if (cr < 500L) {
            return;
        }
        
        // The shown time counts from the total duration, not the segment: with a total of 60000 ms
        // and 1000 ms elapsed, 59000 is formatted with the item's countdown format.
        long currentTime = owner.totalDurationMillis - cr;
        owner.scrollTextView.setText(MidDaySprintProcessor.formatRankingTime(item.countdownFormat, currentTime));
    }
}
