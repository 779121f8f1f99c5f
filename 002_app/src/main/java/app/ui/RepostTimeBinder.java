/*
 * Shows a post's time label or hides it. For a repost item the time comes from the repost model's
 * repostTime; for any other item it comes from the aweme's create time. Values are in seconds and
 * are turned into text by formatTime. The view is hidden whenever the source is missing or
 * non-positive, or when the formatted text is empty.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3RepostModel;

public final class RepostTimeBinder {
    public static void bindRepostTime(TuxTextView textView, AwemeFeedItem item) {
        String timeText;
        RepostFeedItem repostFeedItem = null;
        if (item instanceof RepostFeedItem) {
            repostFeedItem = (RepostFeedItem) item;
        }
        if (repostFeedItem == null) {
            Aweme aweme = item.getAweme();
            if (aweme == null) {
                ViewVisibility3.hide(textView);
                return;
            } else if (aweme.getCreateTime() <= 0 || AwemeExtKt.isScheduleVideo(aweme)) {
                ViewVisibility3.hide(textView);
                return;
            } else {
                timeText = formatTime(aweme.getCreateTime());
            }
        } else {
            FriendsV3RepostModel model = repostFeedItem.getRepostModel();
            if (model == null) {
                ViewVisibility3.hide(textView);
                return;
            }
            Long repostTime = model.repostTime;
            if (repostTime == null) {
                ViewVisibility3.hide(textView);
                return;
            }
            long longValue = repostTime.longValue();
            if (longValue <= 0) {
                ViewVisibility3.hide(textView);
                return;
            }
            timeText = formatTime(longValue);
        }
        // formatTime returns null for empty output, so a blank label is hidden instead of shown.
        if (timeText != null) {
            textView.setTypeface(TypefaceFactory.create(0.0f, 400, 0.0f, 0.0f, null, 0.0f, 0, null, 253));
            ViewUtils.setVisibility(0, textView);
            textView.setText(timeText);
            return;
        }
        ViewVisibility3.hide(textView);
    }

    public static String formatTime(long timestampSeconds) {
        // Input is in seconds: 1,700,000,000 becomes 1,700,000,000,000 ms before formatting.
        long timestampMs = timestampSeconds * 1000;
        String formatted = VersionGate.isVersionNotZero() 
            ? RelativeTimeFormatter.formatRelativeTime(timestampMs)
            : TimeFormatter3.format(timestampMs, AppContextHolder2.getContext());
        // Empty text is turned into null so that callers have only one case to check.
        return TextUtils.isEmpty(formatted) ? null : formatted;
    }
}
