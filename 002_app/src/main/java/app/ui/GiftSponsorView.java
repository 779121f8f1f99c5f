/*
 * Banner view that inflates gift_sponsor_view and shows a gift icon and a sentence built around a
 * remaining count. setup loads the icon and resets the text. bindLeftNum updates the stored count
 * and rebuilds the sentence, choosing among strings by isSelf and by GiftManager's isEoy flag, and
 * styles the count inside it.
 */
package app.ui;

import Y.ARunnableS118S0100000_22_I1;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.Arrays;
import java.util.Locale;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class GiftSponsorView extends FrameLayout implements BannerView {
    public TextView sponsorDescText;
    public AnimatedImageView giftIcon;
    /**
     * Count shown in the sentence. bindLeftNum sets it, or decrements it when given null.
     */
    public long leftNum;
    public static final int NONE = 0;
    /**
     * Set by bindLeftNum only for the self, EOY text, and reset to false on every other bind.
     */
    public boolean textLong;

    public final AnimatedImageView getGiftIcon() {
        return this.giftIcon;
    }

    public final long getLeftNum() {
        return this.leftNum;
    }

    public final TextView getSponsorDescText() {
        return this.sponsorDescText;
    }

    public final void setGiftIcon(AnimatedImageView animatedImageView) {
        this.giftIcon = animatedImageView;
    }

    public final void setLeftNum(long leftNum) {
        this.leftNum = leftNum;
    }

    public final void setSponsorDescText(TextView textView) {
        this.sponsorDescText = textView;
    }

    public final void setTextLong(boolean textLong) {
        this.textLong = textLong;
    }

    /**
     * A null image model leaves the current icon untouched; a loaded icon is scaled with
     * CENTER_INSIDE.
     */
    public final void setup(ImageModel imageModel) {
        if (imageModel != null) {
            ImageRequestBuilder builder = ImageLoader3.get().load(imageModel);
            builder.scaleType = ImageView.ScaleType.CENTER_INSIDE;
            builder.into(this.giftIcon);
        }
        TextView textView = this.sponsorDescText;
        if (textView != null) {
            // Selection and ellipsize are cleared now, and a runnable for the text view is posted
            // to run after 1000 ms, the same pattern GiftScrollHelper uses.
            textView.setSelected(false);
            textView.setEllipsize(null);
            HandlerHook.viewPostDelay(textView, new ARunnableS118S0100000_22_I1(textView, 57), 1000);
        }
    }

    public GiftSponsorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        FrameLayout.inflate(context, R.layout.gift_sponsor_view, this);
        this.sponsorDescText = (TextView) findViewById(R.id.tv_sponsor_desc);
        this.giftIcon = (AnimatedImageView) findViewById(R.id.gift_icon);
    }

    public final void bindLeftNum(Long newLeftNum, boolean isSelf) {
        if (newLeftNum != null) {
            this.leftNum = newLeftNum.longValue();
        } else {
            // Example: with leftNum 3, a null argument makes it 2. Repeated nulls can take it to 0
            // or below, which selects the fallback text.
            this.leftNum--;
        }
        this.textLong = false;
        boolean isEoy = GiftManager.Companion.getInstance().isEoy();
        if (this.leftNum > 0) {
            String countText = String.valueOf(this.leftNum);
            String text;
            if (isSelf) {
                if (isEoy) {
                    this.textLong = true;
                    text = ViewUtils.format(Locale.US, ResourceUtils.formatString(2131854316, countText, UserNameFormatter2.displayName(CurrentUserProvider3.currentUser())), Arrays.copyOf(new Object[0], 0));
                } else {
                    // The plural form is chosen from leftNum cast to int, while the long value
                    // itself fills the format.
                    text = ViewUtils.format(Locale.US, ResourceUtils.getQuantityString(2131755905, (int) this.leftNum, this.leftNum, UserNameFormatter2.displayName(CurrentUserProvider3.currentUser())), Arrays.copyOf(new Object[0], 0));
                }
            } else if (isEoy) {
                text = ViewUtils.format(Locale.US, getContext().getString(2131854315, countText), Arrays.copyOf(new Object[0], 0));
            } else {
                text = ViewUtils.format(Locale.US, getContext().getString(2131843175), Arrays.copyOf(new Object[]{Long.valueOf(this.leftNum)}, 1));
            }
            // Highlight the remaining count inside the sentence
            int index = b0.LJJJJ(text, countText, 0, false, 6);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            // Spans are applied only when the found index plus the count's length fits inside the
            // text, so a count missing from the sentence leaves it plain.
            if (index >= 0 && (countText.length() + index) <= text.length()) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(-340459);
                int length = countText.length() + index;
                try {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A failing setSpan is ignored,
                    // so the text is still shown, just without that style.
                    spannableStringBuilder.setSpan(foregroundColorSpan, index, length, 33);
                } catch (Throwable unused) {
                }
                // This second span covers the same range as the color span.
                GiftSponsorSpan sponsorSpan = new GiftSponsorSpan(FontUtils.createTypeface(17.0f, 700, getContext()));
                length = countText.length() + index;
                try {
                    spannableStringBuilder.setSpan(sponsorSpan, index, length, 33);
                } catch (Throwable unused2) {
                }
            }
            TextView textView = this.sponsorDescText;
            if (textView != null) {
                textView.setText(spannableStringBuilder);
            }
        } else {
            TextView textView2 = this.sponsorDescText;
            if (textView2 != null) {
                String str;
                // A count of 0 or less shows a fixed sentence without a number, picked only by EOY
                // mode.
                if (isEoy) {
                    str = getContext().getString(2131854314);
                } else {
                    str = getContext().getString(2131843174);
                }
                textView2.setText(str);
            }
        }
    }

    @Override
    public final boolean isSponsor() {
        return false;
    }
}
