/*
 * Updates the flag on a RoomInfoProvider from a Boolean, but only while that provider's recording
 * is set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceFlagUpdater extends BaseLambda implements Function1 {
    public final RoomInfoProvider flagHolder;

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        RoomInfoProvider roomInfoProvider = this.flagHolder;
        if (roomInfoProvider.recording) {
            // The update is a sticky OR: with flag false, true sets it; a later false leaves it
            // true. When recording is off, the input is ignored.
            roomInfoProvider.flag = booleanValue || roomInfoProvider.flag;
        }
        return Unit.INSTANCE;
    }

    public SubSpaceFlagUpdater(RoomInfoProvider roomInfoProvider) {
        super(1);
        this.flagHolder = roomInfoProvider;
    }
}
