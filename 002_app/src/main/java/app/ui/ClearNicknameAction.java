/*
 * No-argument action that resets the navbar nickname protocol's nickname to null each time it is
 * invoked.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.ProfileNavbarNickNameProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearNicknameAction extends FunctionBase implements Function0<Object> {
    public final ProfileNavbarNickNameProtocol protocol;

    /**
     * Assigns the public field directly; later readers see null until it is set again.
     */
    @Override
    public final Object invoke() {
        this.protocol.nickname = null;
        return Unit.INSTANCE;
    }

    public ClearNicknameAction(ProfileNavbarNickNameProtocol profileNavbarNickNameProtocol) {
        super(0);
        this.protocol = profileNavbarNickNameProtocol;
    }
}
