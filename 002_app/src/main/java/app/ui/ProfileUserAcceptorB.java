/*
 * Error side of a request: the received value goes to the stored _02qe callback in the Throwable
 * slot as (FALSE, value, null user), between AlogAopV2 markers.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.base.data.ProfileUser;

import kotlin.Unit;

/** Forwards profile user error to the callback. */
public final class ProfileUserAcceptorB<T> implements _02vk {
    public final _02qe<Boolean, Throwable, ProfileUser, Unit> api;

    public ProfileUserAcceptorB(final OtherUserInfoCallback api) {
        this.api = api;
    }

    @Override
    public final void accept(final Object it) {
        // The exit marker is written only if the callback returns normally.
        AlogAopV2.enter("RequestData@ce40.getOtherUserInfo$2");
        ((_02qe) api).invoke(Boolean.FALSE, it, null);
        AlogAopV2.exit("RequestData@ce40.getOtherUserInfo$2");
    }
}
