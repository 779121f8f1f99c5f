/*
 * Sends the two video sticker popup analytics events through the event sender obtained from
 * AccountService2. The show event carries enter_from, and the close event carries enter_from plus
 * the action taken. Each call builds a fresh ParamMap, so no state is kept between events.
 */
package com.ss.android.ugc.aweme.im.sticker.ugc.stickerstore.analytics;

import app.ui.AccountService2;
import app.ui.EventSender3;
import app.ui.ParamMap;

import com.ss.android.ugc.aweme.im.sticker.api.analytics.IStickerVideoCreationAnalytics;

public final class StickerVideoCreationAnalyticsImpl implements IStickerVideoCreationAnalytics {

    @Override
    public void logPopupShow(String from_value) {
        EventSender3 eventSender3 = AccountService2.getEventSender();
        ParamMap innerEventParam = new ParamMap();
        innerEventParam.put("enter_from", from_value);
        eventSender3.sendEvent("video_sticker_popup_show", innerEventParam);
    }

    @Override
    public void logPopupClose(String from_value, String action_value) {
        EventSender3 eventSender3 = AccountService2.getEventSender();
        ParamMap innerEventParam = new ParamMap();
        innerEventParam.put("enter_from", from_value);
        innerEventParam.put("action", action_value);
        eventSender3.sendEvent("video_sticker_popup_close", innerEventParam);
    }
}
