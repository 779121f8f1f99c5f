/*
 * Groups the texts for a custom bid panel: title, description, submit button text and tips, an
 * info list, plain and countdown top titles, and an addressPayIcon string. Every field is final
 * and may be null; the no-argument constructor sets all eight to null.
 */
package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data;

import X._02u2;

import java.util.List;

public final class CustomizePanel {

    @_02u2("title")
    public final String title;

    @_02u2("desc")
    public final String desc;

    @_02u2("submit_btn_text")
    public final String submitBtnText;

    @_02u2("submit_tips")
    public final String submitTips;

    @_02u2("info_list")
    public final List<String> infoList;

    @_02u2("top_title")
    public final String topTitle;

    @_02u2("top_title_with_countdown")
    public final String topTitleWithCountdown;

    @_02u2("address_pay_icon")
    public final String addressPayIcon;

    public CustomizePanel() {
        this(null, null, null, null, null, null, null, null);
    }

    public CustomizePanel(String title, String desc, String submitBtnText, String submitTips, List<String> infoList, String topTitle, String topTitleWithCountdown, String addressPayIcon) {
        this.title = title;
        this.desc = desc;
        this.submitBtnText = submitBtnText;
        this.submitTips = submitTips;
        this.infoList = infoList;
        this.topTitle = topTitle;
        this.topTitleWithCountdown = topTitleWithCountdown;
        this.addressPayIcon = addressPayIcon;
    }
}
