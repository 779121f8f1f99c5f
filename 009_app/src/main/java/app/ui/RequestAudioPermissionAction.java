/*
 * Requests the RECORD_AUDIO permission for the host activity through PermissionUtils, then runs
 * the callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RequestAudioPermissionAction extends LambdaBase implements Function0<Unit> {
    public final HostActivity context;
    public final Function0<Unit> callback;

    public RequestAudioPermissionAction(HostActivity context, Function0<Unit> function0) {
        super(0);
        this.context = context;
        this.callback = function0;
    }

    public final Object invoke() {
        PermissionUtils.requestPermission(this.context, "android.permission.RECORD_AUDIO");
        // The callback runs as soon as requestPermission returns. Nothing here checks whether the
        // permission was granted.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
