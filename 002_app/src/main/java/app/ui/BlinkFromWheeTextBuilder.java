/*
 * Builds a label from a formatted string resource that contains two invisible marker characters.
 * It puts a logo icon and a tinted chevron icon over those markers and makes the range between
 * them clickable with a BlinkFromWheeSpan tied to the session.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class BlinkFromWheeTextBuilder implements BlinkTextBuilder {
    public final SessionSource sessionSource = SessionSource.BLINK_FROM_WHEE;
    @Override
    public final CharSequence buildText(Context context, SessionInfo sessionInfo, String mobExtra) {
        boolean isGroupChat = false;
        if (sessionInfo != null && sessionInfo.isGroupChat()) {
            isGroupChat = true;
        }
        // U+200D and U+200E mark where the logo and the chevron icons are placed
        String text = isGroupChat ? context.getString(2131861068, new Object[]{mobExtra, "\u200d", "\u200e"}) : context.getString(2131861070, new Object[]{"\u200d", "\u200e"});
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_color_whee_text_logo;
        iconDrawableBuilder.width = DensityUtils.toPx(DimensionUtils.dp(32));
        iconDrawableBuilder.height = DensityUtils.toPx(DimensionUtils.dp(13));
        TextIconSpan textIconSpan = iconDrawableBuilder.build(2, context);

        IconDrawableBuilder iconDrawableBuilder2 = new IconDrawableBuilder();
        iconDrawableBuilder2.iconRes = R.raw.icon_chevron_right_fill_ltr;
        iconDrawableBuilder2.width = DensityUtils.toPx(DimensionUtils.dp(10));
        iconDrawableBuilder2.height = DensityUtils.toPx(DimensionUtils.dp(10));
        iconDrawableBuilder2.tintColor = ColorProtector.parseColor("#06CF94");
        TextIconSpan textIconSpan2 = iconDrawableBuilder2.build(2, context);

        // A negative result from b0.LJJJJ is treated as the marker being absent, and that icon is
        // then left out.
        int logoIndex = b0.LJJJJ(text, "\u200d", 0, false, 6);
        int chevronIndex = b0.LJJJJ(text, "\u200e", 0, false, 6);
        if (logoIndex >= 0) {
            try {
                // Each icon span covers exactly its one marker character. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and any setSpan failure is swallowed so the
                // text is still returned.
                span.setSpan(textIconSpan, logoIndex, logoIndex + 1, 33);
            } catch (Throwable ignored) {
            }
        }
        if (chevronIndex >= 0) {
            try {
                span.setSpan(textIconSpan2, chevronIndex, chevronIndex + 1, 33);
            } catch (Throwable ignored) {
            }
        }
        if (logoIndex >= 0 && chevronIndex >= 0) {
            BlinkFromWheeSpan span2 = new BlinkFromWheeSpan(sessionInfo, this);
            // The clickable range runs from the earlier marker to the later one inclusive, in
            // either order. With the logo at 10 and the chevron at 15 it spans 10 to 16, so both
            // icons and the text between them respond to taps.
            int min = Math.min(logoIndex, chevronIndex);
            int max = Math.max(logoIndex, chevronIndex);
            try {
                span.setSpan(span2, min, max + 1, 33);
            } catch (Throwable ignored) {
            }
        }
        return span;
    }
}
