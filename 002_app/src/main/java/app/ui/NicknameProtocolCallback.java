/*
 * Adapts a nickname protocol to a Kotlin no-argument function. Invoking it calls updateNickname
 * with null and returns Unit, so it can be passed to a CallbackAdapter or anything else that
 * expects a Function0.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.ProfileNavbarNickNameProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NicknameProtocolCallback extends Lambda implements Function0<Unit> {
    public final ProfileNavbarNickNameProtocol protocol;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.protocol.updateNickname(null);
        return Unit.INSTANCE;
    }

    public NicknameProtocolCallback(ProfileNavbarNickNameProtocol profileNavbarNickNameProtocol) {
        super(0);
        this.protocol = profileNavbarNickNameProtocol;
    }
}
