/*
 * Routes each click on the view it is attached to into the protocol's handleNicknameClick; the
 * clicked View itself is not passed along to the protocol.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoNicknameProtocol;

/** Forwards nickname clicks to the protocol. */
public final class NicknameClickListener implements View.OnClickListener {
    public final ProfileInfoNicknameProtocol protocol;

    public NicknameClickListener(final ProfileInfoNicknameProtocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public final void onClick(final View v) {
        protocol.handleNicknameClick();
    }
}
