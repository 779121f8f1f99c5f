/*
 * Supplies the content of a recharge touch point: plain and clickable texts, a background, and a
 * recharge banner, or a banner list chosen by the non-pay entrance flag. It also gives a styled
 * title and subtitle built for a line limit and font family.
 */
package app.ui;

import android.text.Spannable;

import webcast.data.FirstRechargeModel;
import webcast.data.TPClickableText;
import webcast.data.TPText;
import webcast.data.TouchPointBackground;

public interface TouchPointDataSource
    extends DataSource {
    public FirstRechargeModel.RechargeBannerListConfig getRechargeBannerList(boolean entranceForNonPay);
    public Spannable getSpannableTitle(int maxLines, String fontFamily);
    public Spannable getSpannableSubtitle(int maxLines, String fontFamily);
    public FirstRechargeModel.RechargeBanner getRechargeBanner();
    public TPText getTitle();
    public TouchPointBackground getBackground();
    TPText getSubtitle();
    public TPClickableText getClickableText();
}
