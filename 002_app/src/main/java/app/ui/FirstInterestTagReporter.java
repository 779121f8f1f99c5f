package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Called when the user clicks the first interest tag. Reports analytics
 * and remembers the first selected key.
 */
public final class FirstInterestTagReporter {

    public static void reportFirstInterestTag(
            final long firstTagTimestampMs,
            final InterestKeys rawKeys,
            final Function2<InterestKeys, Integer, Unit> feedLoader
    ) {
        // The event reports seconds, while the feed loader below gets milliseconds, both from the
        // same timestamp.
        long duration = DurationFormatter.toSeconds(firstTagTimestampMs);
        EventLogger.logEvent("click_first_interest_tag", MapUtils.mapOf(
                new Pair("duration", String.valueOf(duration))));

        // Only the first report sets pendingItemId. Later calls keep the earlier key while it
        // stays non-null.
        if (InterestListSubmitter.pendingItemId == null) {
            InterestListSubmitter.pendingItemId = (String) IterableUtils.first(rawKeys);
        }
        feedLoader.invoke(rawKeys, (int) DurationFormatter.toMillis(firstTagTimestampMs));
    }
}
