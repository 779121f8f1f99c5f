/*
 * Callback on a Boolean foreground flag: it always logs, and only when the flag is true and
 * StateOwner has a current activity does it pass that activity to CeleRepoStateHandler.update with
 * code 3.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.tab.StateOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForegroundStateHandler extends LambdaBase implements Function1 {
    public ForegroundStateHandler() {
        super(1);
    }


    @Override
    public final Object invoke(Object obj) {
        // Unboxing fails if the argument is null or is not a Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Logger6.log(AlbumLogTag.TAG, "CeleRepo, on foreground");
        if (booleanValue) {
            HostActivity activity = StateOwner.INSTANCE.currentActivity();
            if (activity != null) {
                CeleRepoStateHandler.INSTANCE.update(3, activity);
            }
        }
        return Unit.INSTANCE;
    }
}
