/*
 * EventSender that forwards only the event name and params to the onEvent method of the
 * TalentAdRevenueShareServiceImpl given at construction. The tag and label are dropped, and each
 * send makes exactly one onEvent call.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.profile.talent.TalentAdRevenueShareServiceImpl;

import org.json.JSONObject;

public final class TalentRevenueShareListener implements EventSender {
    public final TalentAdRevenueShareServiceImpl impl;
    public TalentRevenueShareListener(TalentAdRevenueShareServiceImpl talentAdRevenueShareServiceImpl) {
        super();
        this.impl = talentAdRevenueShareServiceImpl;
    }
    @Override
    public final void send(String tag, String label, String eventName, JSONObject params) {
        this.impl.onEvent(eventName, params);
    }
}
