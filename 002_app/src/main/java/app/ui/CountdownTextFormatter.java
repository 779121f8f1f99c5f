/*
 * Builds the display text for a UserCountdownRecord. It produces a "score/target" string colored
 * in two parts from theme attributes, and a start–end clock range that is reversed for
 * right-to-left layouts.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.text.b0;

import online.lihon.tiktok.R;

import webcast.data.multi_guest_play.UserCountdownRecord;

public final class CountdownTextFormatter {
    public static final SpannableStringBuilder buildCountdownText(UserCountdownRecord userCountdownRecord, Context context) {
        // The text is the formatted score, a '/', then the formatted target; scores formatted as A
        // and B give "A/B".
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(StringBuilderUtils.release(StringBuilderUtils.obtain().append(ScoreFormatter.format(userCountdownRecord.score)).append('/').append(ScoreFormatter.format(userCountdownRecord.targetScore))));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtils3.getAttrColor(R.attr.f1p, context));
        // slashIndex ends the first colored span, and slashIndex2, computed the same way, starts
        // the second, so the two colors meet at one index without overlapping.
        int slashIndex = b0.LJJJJ(spannableStringBuilder, "/", 0, false, 6);
        try {
            // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. setSpan throws on an invalid range such as a
            // negative index; the catch then leaves that part uncolored instead of failing the
            // whole text.
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, slashIndex, 17);
        } catch (Throwable unused) {
        }
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ColorUtils3.getAttrColor(R.attr.f1w, context));
        int slashIndex2 = b0.LJJJJ(spannableStringBuilder, "/", 0, false, 6);
        int length = spannableStringBuilder.length();
        try {
            spannableStringBuilder.setSpan(foregroundColorSpan2, slashIndex2, length, 17);
        } catch (Throwable unused2) {
        }
        return spannableStringBuilder;
    }

    public static final String buildTimeRange(UserCountdownRecord userCountdownRecord) {
        // startTime is treated as epoch milliseconds. "hh" is the 12-hour field and no AM/PM
        // marker is printed, so 13:05 shows as 01:05.
        String format = new SimpleDateFormat("hh:mm", Locale.getDefault()).format(Long.valueOf(userCountdownRecord.startTime));
        // duration is multiplied by 1000, so it is in seconds; a start of 10:00 with duration 900
        // gives an end of 10:15.
        String format2 = new SimpleDateFormat("hh:mm", Locale.getDefault()).format(Long.valueOf(userCountdownRecord.startTime + (userCountdownRecord.duration * 1000)));
        // Under right-to-left layout the end time is placed first in the string.
        if (ResourceUtils.isRtl()) {
            return StringBuilderUtils.release(StringBuilderUtils.obtain().append(format2).append(" - ").append(format));
        }
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(format).append(" - ").append(format2));
    }
}
