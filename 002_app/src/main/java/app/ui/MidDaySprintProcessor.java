/*
 * Runs a rank card through one timed countdown segment. bindCountdown reads the total and
 * per-segment durations from the countdown config, derives the inherited timing fields from the
 * segment length and shows the total as text. measureTextWidths reads both durations, so it relies
 * on bindCountdown having run first. It measures the text container for two countdown strings and
 * widens the card from its current width to the first width. startTimer runs a tick timer for one
 * segment, and animateBackTextWidth narrows the card from the second measured width back to the
 * starting width. formatRankingTime turns milliseconds into localized text.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;

import androidx.cardview.widget.CardView;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;

import java.util.Arrays;

public final class MidDaySprintProcessor extends CardAnimHolder {

    /**
     * Total countdown length in milliseconds; 0 when no config item is found.
     */
    public long totalDurationMillis;
    /**
     * Length of one timer segment in milliseconds; 5000 when no config item is found.
     */
    public long segmentDurationMillis;
    /**
     * Measured container width while showing the full total duration; target of the widening
     * animation.
     */
    public int firstTextWidth;
    /**
     * Measured container width while showing the total minus one segment; start value of the
     * narrowing animation.
     */
    public int secondTextWidth;

    public MidDaySprintProcessor(CardView cardView, RankEntranceController2 controller) {
        super(cardView, controller);
    }

    @Override
    public final void bindCountdown(RankInfo2 rankInfo) {
        RankDataHolder rankData = rankInfo.rankData;
        RankTypeV2 rankType;
        // Falls back to the source's rank type when the rank data or its type is null; the
        // assignment inside the condition leaves rankType set from rankData whenever that test
        // passes.
        if (rankData == null || (rankType = rankData.rankType) == null) {
            rankType = rankInfo.source.rankType;
        }
        int typeId = rankType.type;

        // The lookup is keyed by rank type id, controller scene and ranking type id; the cast to
        // long before multiplying keeps large second counts from overflowing int, e.g. 3600 s
        // becomes 3,600,000 ms.
        RankingCountdownItem totalItem = RankingConfigLookup.find(typeId, controller.config.scene, rankInfo.rankingTypeId);
        this.totalDurationMillis = (totalItem != null ? (long) totalItem.totalSeconds : 0L) * 1000;

        RankingCountdownItem segItem = RankingConfigLookup.find(typeId, controller.config.scene, rankInfo.rankingTypeId);
        // With no config item the segment defaults to 5 s, giving 5000 ms.
        this.segmentDurationMillis = (segItem != null ? (long) segItem.segmentSeconds : 5L) * 1000;

        // Timings are hung off the segment length, e.g. a 5000 ms segment gives hide delay 4500,
        // lifetime 5000, lifetime end 5500 and countdown 5000; countdownMillis later becomes the
        // start delay of the narrowing animation.
        this.hideDelayMillis = segmentDurationMillis - 500L;
        this.lifetimeMillis = segmentDurationMillis;
        this.lifetimeEndMillis = segmentDurationMillis + 500L;
        this.countdownMillis = segmentDurationMillis;

        AnimationConfig5.bindCardContent(this, contentView, rankInfo, true, false, 8);
        timeView.setText(formatRankingTime(rankInfo.rankingTypeId, totalDurationMillis));
    }

    @Override
    public final void measureTextWidths(RankInfo2 rankInfo) {
        // The current card width is kept as the start of the widening animation and the end of the
        // narrowing one.
        this.initialWidth = cardView.getWidth();
        // Text is set and the container measured twice, so each width matches its own string; the
        // view is left showing the second, shorter duration.
        countdownView.setText(formatRankingTime(rankInfo.rankingTypeId, totalDurationMillis));
        AnimationConfig5.measureView(textContainer);
        this.firstTextWidth = textContainer.getMeasuredWidth();
        countdownView.setText(formatRankingTime(rankInfo.rankingTypeId, totalDurationMillis - segmentDurationMillis));
        AnimationConfig5.measureView(textContainer);
        this.secondTextWidth = textContainer.getMeasuredWidth();

        // 750 ms ease-in-out from the starting width to the first measured width, kept in
        // widthAnimator.
        ValueAnimator widthAnim = ValueAnimator.ofInt(initialWidth, firstTextWidth);
        widthAnim.setInterpolator(new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f));
        widthAnim.setStartDelay(0L);
        widthAnim.setDuration(750L);
        widthAnim.addUpdateListener(new RankingValueUpdateListener(this, widthAnim));
        widthAnim.addListener(new RankingEndResetListener(this));
        this.widthAnimator = widthAnim;
        widthAnim.start();
    }

    @Override
    public final void startTimer(RankInfo2 rankInfo) {
        // The timer covers exactly one segment; the tick listener gets both this processor and the
        // ranking info.
        TickCountDownTimer timer = new TickCountDownTimer(segmentDurationMillis);
        timer.listener = new RankingTickListener(this, rankInfo);
        timer.start();
    }

    @Override
    public final void animateBackTextWidth(RankInfo2 rankInfo) {
        ValueAnimator widthAnim = ValueAnimator.ofInt(secondTextWidth, initialWidth);
        widthAnim.setInterpolator(new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f));
        // Waits only 250 ms when the ranking type changed, otherwise the full countdownMillis, so
        // the card narrows once the segment has run.
        widthAnim.setStartDelay(typeChanged ? 250L : countdownMillis);
        widthAnim.setDuration(750L);
        widthAnim.addUpdateListener(new CardSizeEndListener(this, widthAnim));
        widthAnim.addListener(new ScrollEnableEndListener(this));
        this.secondWidthAnimator = widthAnim;
        widthAnim.start();
    }

    // Milliseconds are rounded to whole seconds before being split into days, hours, minutes and seconds.
    public static String formatRankingTime(int rankingTypeId, long totalMillis) {
        // The sprint-start type shows a fixed string whatever the duration.
        if (rankingTypeId == RankingEvent.RANKING_MIDDAY_SPRINT_START.getType()) {
            return ResourceUtils.getString(2131853788);
        }
        if (rankingTypeId == RankingEvent.RANKING_MIDDAY_SPRINT_COUNTDOWN.getType()) {
            // The branch is picked from truncated seconds, while the shown fields use the +499
            // rounding, e.g. 90,500 ms gives 90 s but 90,501 ms gives 91 s.
            long totalSeconds = totalMillis / 1000;
            // Day format drops seconds, e.g. 90,061,000 ms rounds to 90,061 s: 1 day, remainder
            // 3661 s, so 1 hour and 1 minute.
            if (totalSeconds >= 86400) {
                long roundSec = (totalMillis + 499) / 1000;
                long days = roundSec / 86400;
                long remaining = roundSec % 86400;
                long hours = remaining / 3600;
                long minutes = (remaining % 3600) / 60;
                return ResourceUtils.getString(2131853787,
                        ResourceUtils.getString(2131842577, days, hours, minutes));
            }
            // Hour format, e.g. 3,723,000 ms rounds to 3723 s: 1 hour, 2 minutes, 3 seconds.
            if (totalSeconds >= 3600) {
                long roundSec = (totalMillis + 499) / 1000;
                long hours = roundSec / 3600;
                long remaining = roundSec % 3600;
                long minutes = remaining / 60;
                long seconds = remaining % 60;
                return ResourceUtils.getString(2131853787,
                        ResourceUtils.getString(2131842578, hours, minutes, seconds));
            }
            // The modulo keeps the value under one hour, e.g. 125,400 ms rounds to 125 s and reads
            // "2m 5s" inside the countdown string.
            long roundSec = ((totalMillis + 499) / 1000) % 3600;
            long minutes = roundSec / 60;
            long seconds = roundSec % 60;
            return ResourceUtils.getString(2131853787,
                    StringBuilderUtils.build(
                            StringBuilderUtils.create().append(minutes).append("m ").append(seconds).append('s')));
        }

        // Other ranking types use the same thresholds and rounding but different templates.
        long totalSeconds = totalMillis / 1000;
        if (totalSeconds >= 86400) {
            StarlingManager.getInstance().getClass();
            // The day template comes from StarlingManager by key and falls back to a bundled
            // resource when that returns null.
            String template = StarlingManager.getValue("pm_mt_Weekly_refresh");
            if (template == null) {
                template = ResourceUtils.getString(2131842069);
            }
            long roundSec = (totalMillis + 499) / 1000;
            long days = roundSec / 86400;
            long remaining = roundSec % 86400;
            long hours = remaining / 3600;
            long minutes = (remaining % 3600) / 60;
            // The template is filled in the order days, hours, minutes.
            return ViewUtils.format(template, Arrays.copyOf(new Object[]{days, hours, minutes}, 3));
        }
        if (totalSeconds >= 3600) {
            long roundSec = (totalMillis + 499) / 1000;
            long hours = roundSec / 3600;
            long remaining = roundSec % 3600;
            long minutes = remaining / 60;
            long seconds = remaining % 60;
            // The formatted hours, minutes and seconds are placed into another string together
            // with a separate label string.
            String refresh = ResourceUtils.getString(2131843947);
            return ResourceUtils.getString(2131842617, refresh,
                    ResourceUtils.getString(2131842578, hours, minutes, seconds));
        }
        StarlingManager.getInstance().getClass();
        // The under-an-hour template is looked up the same way, with its own key and fallback, and
        // is filled with minutes and seconds.
        String template = StarlingManager.getValue("pm_mt_hourly_refresh");
        if (template == null) {
            template = ResourceUtils.getString(2131843472);
        }
        long roundSec = ((totalMillis + 499) / 1000) % 3600;
        long minutes = roundSec / 60;
        long seconds = roundSec % 60;
        return ViewUtils.format(template, Arrays.copyOf(new Object[]{minutes, seconds}, 2));
    }
}
