/*
 * Clickable text span that opens a provider website from the thank-you activity. On click it uses
 * the activity's websiteLink value when present and otherwise falls back to the URL given at
 * construction, then routes the result with a fixed source tag.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.thankyou.ThankYouActivity;

import kotlin.text.b0;
import kotlin.text.v;

public final class ProviderWebsiteSpan extends ClickableSpan {
    public final ThankYouActivity activity;
    public final String url;

    public ProviderWebsiteSpan(ThankYouActivity thankYouActivity, String str) {
        super();
        this.activity = thankYouActivity;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        String str = (String) activity.websiteLink.getValue();
        // A null websiteLink value, or one that fails the check, selects the fallback URL; a
        // websiteLink value that is used is passed on unchanged.
        if (str == null || b0.LJJJJIZL(str)) {
            str = url;
            if (!(v.LJJIIZI(str, "http://", true))) {
                if (!(v.LJJIIZI(str, "https://", true))) {
                    StringBuilder builder = StringBuilderUtils.acquire();
                    builder.append("https://");
                    builder.append(str);
                    str = StringBuilderUtils.release(builder);
                }
            }
        }
        ThankYouActivity thankYouActivity = activity;
        WebsiteRouter.open(thankYouActivity, str, "thank_you_provider_website");
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
    }
}
