/*
 * Holds the paired outcome handlers for a cancel-invite request: a no-argument success lambda and
 * a failure lambda that receives the Throwable.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CancelInviteCallbacks {
    public final Function0<Unit> onSuccess;
    public final Function1<Throwable, Unit> onFailure;

    /**
     * The parameters are the concrete action classes, stored under their Kotlin function
     * interfaces.
     */
    public CancelInviteCallbacks(CancelInviteSuccessAction cancelInviteSuccessAction, CancelInviteFailureAction cancelInviteFailureAction) {
        this.onSuccess = cancelInviteSuccessAction;
        this.onFailure = cancelInviteFailureAction;
    }
}
