/*
 * Success side of a request: the received value goes to the stored _02qe callback as (TRUE, null
 * Throwable, value), between AlogAopV2 enter and exit markers.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.base.data.ProfileUser;

import kotlin.Unit;

/** Forwards profile user success to the callback. */
public final class ProfileUserAcceptorA<T> implements _02vk {
    public final _02qe<Boolean, Throwable, ProfileUser, Unit> api;

    public ProfileUserAcceptorA(final OtherUserInfoCallback api) {
        this.api = api;
    }

    @Override
    public final void accept(final Object it) {
        // The exit marker is written only if the callback returns normally.
        AlogAopV2.enter("RequestData@ce40.getOtherUserInfo$1");
        ((_02qe) api).invoke(Boolean.TRUE, null, it);
        AlogAopV2.exit("RequestData@ce40.getOtherUserInfo$1");
    }
}
