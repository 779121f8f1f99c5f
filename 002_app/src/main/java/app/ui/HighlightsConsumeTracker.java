/*
 * Tracks, per logged-in user, when highlights were last consumed, in the story_highlights_consume
 * Keva repo. recordConsume writes the current time under a key built from the user id, and
 * getDaysSinceLastConsume reads it back as whole days. markUid sets a per-user flag.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.keva.Keva;

public final class HighlightsConsumeTracker {
    public static final HighlightsConsumeTracker INSTANCE = new HighlightsConsumeTracker();
    /**
     * Last user id passed to markUid, kept only in memory, so a process writes the flag once per
     * change of user.
     */
    public static String lastUid;

    public static int getDaysSinceLastConsume() {
        String currentUserId = AuthorUtils.getInstance().getUid();
        if (currentUserId == null || currentUserId.length() == 0) {
            // The same 9999 result is returned here and for a missing or non-positive stored time.
            return 9999;
        }

        Keva keva = Keva.getRepo("story_highlights_consume");
        String key = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("last_others_consume_ts_").append(currentUserId));
        long lastKnownTime = keva.getLong(key, 0L);
        if (lastKnownTime <= 0L) return 9999;

        long protectedLastKnownTime = lastKnownTime;
        long today = System.currentTimeMillis();
        long days = today - protectedLastKnownTime;
        // A stored time in the future, for example after a clock change, counts as zero days.
        if (days < 0) days = 0L;

        // Divides by 86,400,000 ms per day and truncates, so 2.5 days elapsed yields 2.
        return (int) (days / (60 * 60 * 24 * 1000));
    }

    public static void recordConsume() {
        String currentUserId = AuthorUtils.getInstance().getUid();
        if (currentUserId == null || currentUserId.length() == 0) return;

        Keva keva = Keva.getRepo("story_highlights_consume");
        StringBuilder builder = StringBuilderUtils.newBuilder();
        String key = StringBuilderUtils.build(builder
                .append("last_others_consume_ts_")
                .append(currentUserId));

        long now = System.currentTimeMillis();
        keva.storeLong(key, now);
    }

    public static void markUid() {
        String currentUserId = AuthorUtils.getInstance().getUid();
        if (!TextUtils.isEmpty(currentUserId)
                && !TextUtils.equals(lastUid, currentUserId)) {
            lastUid = currentUserId;
            Keva keva = Keva.getRepo("story_highlights_consume");
            // The key is the decimal hash code of the user id, not the id itself.
            keva.storeBoolean(String.valueOf(currentUserId.hashCode()), true);
        }
    }
}
