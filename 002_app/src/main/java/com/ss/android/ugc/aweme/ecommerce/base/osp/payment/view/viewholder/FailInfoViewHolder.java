/*
 * Fills a payment-failure header from a BillInfoBundle: icon, title, subtitle and a fixed label.
 * When the retry config has value 1 with top info enabled and the bundle's retry info yields a
 * deadline, the retry icon, title and content win, and non-empty content is shown through
 * startCountdown as a live mm:ss countdown. If the config is on but the deadline cannot be parsed,
 * the bundle's raw title and subtitle are shown with no fallbacks. Otherwise each text falls back
 * from the bundle to the last complete bundle to a string resource. Each bind and each countdown
 * start first cancels the timer held in countdownTimer.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder;

import app.ui.AttachStateListener5;
import app.ui.CountdownTimer4;
import app.ui.DpConverter;
import helpers.AttrResolver;
import app.ui.ImageLoader18;
import app.ui.ImageRequest2;
import app.ui.ImageStyler;
import app.ui.LongParser;
import app.ui.RetryConfigProvider;
import app.ui.BillInfoBundle;
import app.ui.RetryInfo;
import helpers.StringUtils;
import helpers.ViewUtils;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.BiddingRetryCashierTypeConfig;
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder;

import java.util.Arrays;
import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.b0;
import kotlin.text.v;

import online.lihon.tiktok.R;

public final class FailInfoViewHolder extends ECJediViewHolder {
    /**
     * Last bound bundle whose title and subtitle were both non-empty; it is the second fallback
     * for each text when the current bundle lacks that text.
     */
    public BillInfoBundle lastBillInfo;
    /**
     * Timer of the latest countdown; onBind and startCountdown cancel it before doing anything
     * else, though the field is not cleared.
     */
    public CountDownTimer countdownTimer;
    /**
     * Set only when a countdown starts for a future deadline and cleared at the top of each bind,
     * so it is non-null only after the latest bind started such a countdown.
     */
    public RetryInfo retryInfo;
    /**
     * Kotlin Regex.matches tests the whole string, so "04:59" matches while "104:59" and "4:59" do
     * not; formatCountdown output below 100 minutes always matches.
     */
    public static final Regex TIME_PATTERN = new Regex("\\d{2}:\\d{2}");

    public FailInfoViewHolder(ViewGroup viewGroup) {
        super(ViewUtils.inflate(ViewUtils.from(viewGroup.getContext()), R.layout.arg, viewGroup, false));
        this.itemView.addOnAttachStateChangeListener(new AttachStateListener5(this));
    }

    /**
     * Builds the styled retry line from retryInfo.content, with null read as empty, and the value
     * str. When b0.LJJJJ on the "{{bold_text}}" placeholder returns zero or more, that index
     * becomes the span start and the text goes through v.LJJIII with str; otherwise a second
     * b0.LJJJJ call with str supplies the start, and a negative result returns the text with no
     * spans. The spans always cover str.length() characters from that start.
     */
    public static SpannableString buildBoldText(RetryInfo retryInfo, String str) {
        Integer num;
        String str2 = retryInfo.content;
        if (str2 == null) {
            str2 = "";
        }
        int boldIndex = b0.LJJJJ(str2, "{{bold_text}}", 0, false, 6);
        if (boldIndex >= 0) {
            str2 = v.LJJIII(str2, "{{bold_text}}", str, false);
        }
        SpannableString spannableString = new SpannableString(str2);
        // An empty str adds no spans, so the text comes back plain.
        if (!(str.length() == 0)) {
            if (boldIndex < 0) {
                Integer valueOf = Integer.valueOf(b0.LJJJJ(str2, str, 0, false, 6));
                if (valueOf.intValue() < 0) {
                    num = null;
                } else {
                    num = valueOf;
                }
                if (num == null) {
                    return spannableString;
                }
                boldIndex = num.intValue();
            }
            // StyleSpan(1) is Typeface.BOLD, and flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
            // text inserted at either edge is not pulled into the span.
            StyleSpan styleSpan = new StyleSpan(1);
            int length = str.length() + boldIndex;
            try {
                spannableString.setSpan(styleSpan, boldIndex, length, 33);
            } catch (Throwable unused) {
                // An invalid span range leaves the text unstyled
            }
            // Monospace is added only for time-shaped values like "04:59", giving the digits a
            // fixed width so the text does not shift as the value changes.
            if (TIME_PATTERN.matches(str)) {
                TypefaceSpan typefaceSpan = new TypefaceSpan("monospace");
                int length2 = str.length() + boldIndex;
                try {
                    spannableString.setSpan(typefaceSpan, boldIndex, length2, 33);
                } catch (Throwable unused2) {
                    // An invalid span range leaves the text unstyled
                }
            }
        }
        return spannableString;
    }

    /**
     * Converts milliseconds to whole minutes and seconds, dropping the remainder: 125999 becomes
     * 125 s, shown as "02:05". Minutes are not capped at 59, so 3600000 gives "60:00", and
     * Locale.US keeps the digits ASCII.
     */
    public static String formatCountdown(long j) {
        long j2 = j / 1000;
        long j3 = 60;
        long j4 = j2 / j3;
        long j5 = j2 % j3;
        Locale locale = Locale.US;
        return ViewUtils.format(locale, "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j4), Long.valueOf(j5)}, 2));
    }

    @Override // com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
    public final void onBind(Object obj) {
        BillInfoBundle billInfoBundle = (BillInfoBundle) obj;
        // Cancelled first so a timer started by an earlier bind of this reused row stops ticking
        // before new content is set.
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        RetryInfo retryInfo2 = null;
        this.retryInfo = null;
        View view = this.itemView;
        RetryInfo retryInfo3 = billInfoBundle.retryInfo;
        boolean z = false;
        // z marks the config-on case whose deadline fails to parse, where retry info is dropped
        // and bundle texts are shown without fallbacks; retryInfo2 becomes non-null only when the
        // deadline parses.
        if (retryInfo3 != null) {
            BiddingRetryCashierTypeConfig config = RetryConfigProvider.getConfig();
            if (config.value == 1 && config.enableRetryTopInfoShow) {
                if (parseDeadline(retryInfo3) != null) {
                    retryInfo2 = retryInfo3;
                } else {
                    z = true;
                }
            }
        }
        SmartImageView smartImageView = (SmartImageView) view.findViewById(R.id.zid);
        TextView textView = (TextView) view.findViewById(R.id.k10);
        TuxTextView tuxTextView = (TuxTextView) view.findViewById(R.id.oys);
        if (smartImageView != null) {
            ImageStyler.apply(smartImageView, DpConverter.dp(8), null, null, null, null, 30);
        }
        String str = null;
        if (retryInfo2 != null) {
            str = retryInfo2.iconUrl;
        }
        if (smartImageView != null) {
            // 8 is View.GONE and 0 is View.VISIBLE: the icon shows only for a retry bundle with a
            // non-empty icon URL, and stays hidden in every other case.
            ViewUtils.setVisibility(!StringUtils.isNotEmpty(str) ? 8 : 0, smartImageView);
        }
        if (StringUtils.isNotEmpty(str)) {
            ImageRequest2 load = ImageLoader18.INSTANCE.load(str);
            // The placeholder color is resolved from theme attribute R.attr.bv against the row's
            // context.
            load.setPlaceholderColor(AttrResolver.resolve(R.attr.bv, this.itemView.getContext()));
            load.into(smartImageView);
            ViewUtils.load(load);
        }
        String str2 = "";
        if (textView != null) {
            if (z) {
                String str3 = billInfoBundle.title;
                if (str3 == null) {
                    str3 = str2;
                }
                textView.setText(str3);
            } else {
                String str4 = null;
                if (retryInfo2 != null) {
                    str4 = retryInfo2.title;
                }
                // Title chain: retry title, then bundle title, then the remembered bundle's title,
                // then a string resource; a remembered bundle whose title is null also goes
                // straight to the resource.
                if (!Boolean.valueOf(StringUtils.isNotEmpty(str4)).booleanValue() || str4 == null) {
                    str4 = billInfoBundle.title;
                    if (!Boolean.valueOf(StringUtils.isNotEmpty(str4)).booleanValue() || str4 == null) {
                        BillInfoBundle billInfoBundle2 = this.lastBillInfo;
                        if (billInfoBundle2 != null) {
                            str4 = billInfoBundle2.title;
                            if (str4 == null) {
                                str4 = this.itemView.getContext().getString(2131833340);
                            }
                        } else {
                            str4 = this.itemView.getContext().getString(2131833340);
                        }
                    }
                }
                textView.setText(str4);
            }
        }
        // Non-empty retry content, possible only when retryInfo2 is set, hands the subtitle to
        // startCountdown; otherwise the subtitle follows the bundle, remembered bundle, resource
        // chain.
        if (!StringUtils.isNotEmpty(retryInfo2 != null ? retryInfo2.content : null)) {
            if (z) {
                if (tuxTextView != null) {
                    String str5 = billInfoBundle.subtitle;
                    if (str5 != null) {
                        str2 = str5;
                    }
                    // In the unparsable-deadline case a null subtitle is shown as empty text, with
                    // no fallback.
                    tuxTextView.setText(str2);
                }
            } else if (tuxTextView != null) {
                String str6 = billInfoBundle.subtitle;
                if (!Boolean.valueOf(StringUtils.isNotEmpty(str6)).booleanValue() || str6 == null) {
                    BillInfoBundle billInfoBundle3 = this.lastBillInfo;
                    if (billInfoBundle3 != null) {
                        str6 = billInfoBundle3.subtitle;
                        if (str6 == null) {
                            str6 = this.itemView.getContext().getString(2131833327);
                        }
                    } else {
                        str6 = this.itemView.getContext().getString(2131833327);
                    }
                }
                tuxTextView.setText(str6);
            }
        } else {
            startCountdown(tuxTextView, retryInfo2);
        }
        // Remembered only after both texts are set, so this bind's own fallbacks read the previous
        // complete bundle, and a bundle missing either text never replaces it.
        if (StringUtils.isNotEmpty(billInfoBundle.title) && StringUtils.isNotEmpty(billInfoBundle.subtitle)) {
            this.lastBillInfo = billInfoBundle;
        }
        TextView textView2 = (TextView) view.findViewById(R.id.vme);
        if (textView2 != null) {
            // This label comes from a fixed resource on every bind, whatever the bundle holds.
            textView2.setText(this.itemView.getContext().getString(2131833771));
        }
    }

    @Override // com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    /**
     * Shows the retry content with the time left until the deadline and starts CountdownTimer4 for
     * later updates. A null deadline returns without setting any text, leaving the view's previous
     * text in place.
     */
    public final void startCountdown(TuxTextView tuxTextView, RetryInfo retryInfo2) {
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Long parseDeadline = parseDeadline(retryInfo2);
        if (parseDeadline != null) {
            long longValue = parseDeadline.longValue();
            // A deadline at or before now shows "00:00" once, starts no timer and leaves retryInfo
            // null.
            if (longValue <= System.currentTimeMillis()) {
                if (tuxTextView != null) {
                    tuxTextView.setText(buildBoldText(retryInfo2, formatCountdown(0)));
                    return;
                }
                return;
            }
            this.retryInfo = retryInfo2;
            // Time moves on after the check above, so the difference is clamped at zero; a
            // deadline 5000 ms ahead shows "00:05".
            long currentTimeMillis = longValue - System.currentTimeMillis();
            if (currentTimeMillis < 0) {
                currentTimeMillis = 0;
            }
            if (tuxTextView != null) {
                tuxTextView.setText(buildBoldText(retryInfo2, formatCountdown(currentTimeMillis)));
            }
            // The remaining time is read once more here, so the timer's duration can be slightly
            // shorter than the value just shown; the deadline itself is passed along too.
            this.countdownTimer = new CountdownTimer4(tuxTextView, this, retryInfo2, longValue, longValue - System.currentTimeMillis()).start();
        }
    }

    /**
     * Returns the deadline in milliseconds, or null when the field is missing or LongParser gives
     * null; for example "90" becomes 90000, while 0 and negative values pass through unchanged.
     */
    public final Long parseDeadline(RetryInfo retryInfo2) {
        Long parseLong;
        String str = retryInfo2.deadline;
        if (str == null || (parseLong = LongParser.parseLong(str)) == null) {
            return null;
        }
        long longValue = parseLong.longValue();
        // Values below 10^12 are taken as seconds and converted to milliseconds
        return 1L <= longValue && longValue < 1000000000000L ? Long.valueOf(longValue * 1000) : Long.valueOf(longValue);
    }
}
