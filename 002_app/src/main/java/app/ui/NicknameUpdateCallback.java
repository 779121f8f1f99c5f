/*
 * Two-argument callback that asks the navbar nickname protocol to refresh only when the second
 * argument is non-null; the first argument is ignored and Unit is always returned.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.ProfileNavbarNickNameProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NicknameUpdateCallback extends LambdaBase implements Function2 {
    public final ProfileNavbarNickNameProtocol protocol;

    public NicknameUpdateCallback(ProfileNavbarNickNameProtocol protocol) {
        super(2);
        this.protocol = protocol;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        if (obj2 != null) {
            this.protocol.onNicknameUpdated();
        }
        return Unit.INSTANCE;
    }
}
