/*
 * Dialog button listener that records an ad click for the aweme, logs the confirm event through
 * AdLogHelper and a draw_ad event builder, opens the stored URL for the ad, and then dismisses the
 * dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AdUrlDialogClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final Aweme aweme;
    public final String url;

    public AdUrlDialogClickListener(Context context, Aweme aweme, String url) {
        this.context = context;
        this.aweme = aweme;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The steps run in this order, and dismiss comes last, so an exception in any earlier call
        // leaves the dialog showing. aweme must be non-null, since getAwemeRawAd is called on it
        // directly.
        AdClickHandler.handleClick(this.context, this.aweme);
        AdLogHelper.sendEvent(this.context, "click_open_url_window_confirm", this.aweme, AdLogHelper.buildEventParams(this.context, this.aweme));
        EventBuilderFactory.create("draw_ad", "click_open_url_window_confirm", this.aweme.getAwemeRawAd()).submit();
        AdLogHelper.openUrl(this.context, this.aweme, null, this.url);
        dialog.dismiss();
    }
}
