/*
 * Handles a play-progress report for the quick-share button assem. It stores the rounded-up
 * position in the view model and adds the full length of each completed replay. When that total
 * equals the configured trigger, it logs and asks the assem to trigger quick share. A null
 * position does nothing, and the result is Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayDurationHandler extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        final QuickShareButtonAssem assem = (QuickShareButtonAssem) obj;
        Double duration = (Double) obj2;
        if (duration != null) {
            double playDuration = duration.doubleValue();
            // Rounds up, so 15.2 becomes 16.
            int playSeconds = (int) Math.ceil(playDuration);
            // A non-positive configured trigger falls back to 16 seconds
            int targetSeconds = (QuickShareConfigManager.getConfig().playTimeTrigger <= 0 ? 16000 : QuickShareConfigManager.getConfig().playTimeTrigger) / 1000;
            assem.getViewModel().setState(new SetStateAction(playSeconds));
            int currentCompleteTimes = ((QuickShareState) assem.getViewModel().getState_2()).completeTimes;
            ItemWrapper item = assem.currentItem;
            // Requires a current item with a non-null value; its duration in ms is rounded up to
            // seconds, e.g. 15200 gives 16.
            int videoTotalSeconds = (int) ((float) Math.ceil(((VideoItemParams) (item != null ? item.value : null)).getAweme().getVideo().getDuration() / 1000.0f));
            // Position plus completed loops, e.g. 5 + 10 * 2 = 25 for a 10s video on its third
            // play.
            int calDuration = playSeconds + videoTotalSeconds * currentCompleteTimes;
            // Only an exact match fires: a report that jumps past the target does nothing, and
            // each report landing on it fires.
            if (calDuration == targetSeconds) {
                StringBuilder sb = StringBuilders.obtain().append("playGetDurationEvent  current=");
                ShareLogger.log("QuickShareAssem", StringBuilders.finish(sb.append(playSeconds).append("  trigger=").append(targetSeconds).append(" currentCompleteTimes=").append(currentCompleteTimes).append("  calDuration=").append(calDuration)));
                StringBuilder sb2 = StringBuilders.obtain().append("handlePlayDurationNs ");
                ItemWrapper item1 = assem.currentItem;
                ShareLogger.log("QuickShareAssem", StringBuilders.finish(sb2.append(QuickShareButtonAssem.describeItem((VideoItemParams) (item1 != null ? item1.value : null)))));
                ItemWrapper item2 = assem.currentItem;
                // The reason reads like watch_16s.
                assem.triggerQuickShare((VideoItemParams) (item2 != null ? item2.value : null), StringBuilders.finish(StringBuilders.obtain().append("watch_").append(targetSeconds).append('s')), null);
            }
        }
        return Unit.INSTANCE;
    }

    public PlayDurationHandler() {
        super(2);
    }
}
