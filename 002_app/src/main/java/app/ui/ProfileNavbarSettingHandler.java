/*
 * Three-argument callback that returns Unit; the first argument is never read. Its only work is
 * calling getClass on the protocol: twice when the second argument is non-null, once when only the
 * third is non-null, and not at all when both are null.
 */
package app.ui;

import com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol;

import kotlin.Unit;

public final class ProfileNavbarSettingHandler extends Lambda implements TriFunction {
    public final ProfileNavbarSettingProtocol protocol;

    public ProfileNavbarSettingHandler(final ProfileNavbarSettingProtocol protocol) {
        super(3);
        this.protocol = protocol;
    }

    @Override
    public final Object invoke(final Object n, final Object a, final Object a2) {
        if (a == null) {
            if (a2 != null) {
                this.protocol.getClass();
            }
        }else {
            this.protocol.getClass();
            this.protocol.getClass();
        }
        return Unit.INSTANCE;
    }
}
