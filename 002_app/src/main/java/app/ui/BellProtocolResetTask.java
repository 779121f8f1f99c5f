/*
 * Callback that clears the held ProfileNavbarBellProtocol's isRequesting flag whatever argument it
 * receives.
 */
package app.ui;

import com.ss.android.ugc.profile.business.live.ProfileNavbarBellProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Task for resetting bell protocol
public final class BellProtocolResetTask extends Lambda implements Function1<Object, Unit> {
    public final ProfileNavbarBellProtocol protocol;

    public BellProtocolResetTask(ProfileNavbarBellProtocol protocol) {
        super(1);
        this.protocol = protocol;
    }

    @Override
    public Unit invoke(Object unit) {
        // The argument is never read, so any completion value, including null, resets the flag to
        // false in the same way.
        this.protocol.isRequesting = false;
        return Unit.INSTANCE;
    }
}
