/*
 * When a user is found, writes the user's follow status as relation_tag into the map passed at
 * construction, which changes that map in place, and then sends unavailable_video_card with it.
 * onComplete and onError do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class UnavailableVideoCardListener implements ChatListener {
    public final ParamMap<String, String> params;
    public final EventSender eventSender;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    public UnavailableVideoCardListener(ParamMap<String, String> paramMap, EventSender eventSender) {
        this.params = paramMap;
        this.eventSender = eventSender;
    }

    @Override
    public final void onUserFound(IMUser iMUser) {
        this.params.put("relation_tag", String.valueOf(iMUser.getFollowStatus()));
        this.eventSender.sendEvent("unavailable_video_card", this.params);
    }
}
