/*
 * Listener that, once a user is found, puts the user's follow status into the given parameter map
 * as relation_tag and sends unavailable_card_show with that map. Completion and errors do nothing,
 * so no event is sent unless a user arrives.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class UnavailableCardListener implements ChatListener {
    public final ParamMap<String, String> params;
    public final EventSender eventSender;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    public UnavailableCardListener(ParamMap<String, String> paramMap, EventSender eventSender) {
        this.params = paramMap;
        this.eventSender = eventSender;
    }

    @Override
    public final void onUserFound(IMUser iMUser) {
        this.params.put("relation_tag", String.valueOf(iMUser.getFollowStatus()));
        this.eventSender.sendEvent("unavailable_card_show", this.params);
    }
}
