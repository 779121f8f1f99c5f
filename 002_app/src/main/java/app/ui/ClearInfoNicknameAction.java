/*
 * No-argument action that clears the nickname held by a profile info nickname protocol object by
 * setting it to null.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoNicknameProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearInfoNicknameAction extends FunctionBase implements Function0<Object> {
    public final ProfileInfoNicknameProtocol protocol;

    /**
     * Writes the protocol's public nickname field directly; anything reading it afterwards sees
     * null.
     */
    @Override
    public final Object invoke() {
        this.protocol.nickname = null;
        return Unit.INSTANCE;
    }

    public ClearInfoNicknameAction(ProfileInfoNicknameProtocol profileInfoNicknameProtocol) {
        super(0);
        this.protocol = profileInfoNicknameProtocol;
    }
}
