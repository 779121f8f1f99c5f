/*
 * Handles a failed cancel-invite. It logs the throwable under the quick battle tag, then forwards
 * it to the optional LinkCoreCallback along with a LinkCoreError built from zero codes and an
 * empty message.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteJoinGroupResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelInviteFailureAction extends Lambda implements Function1<Throwable, Unit> {
    public final QuickBattleController controller;
    /**
     * May be null, in which case a failure is only logged.
     */
    public final LinkCoreCallback<CancelInviteJoinGroupResult> callback;

    public CancelInviteFailureAction(QuickBattleController quickBattleController, LinkCoreCallback<CancelInviteJoinGroupResult> linkCoreCallback) {
        // Arity 1 matches the single Throwable argument of invoke.
        super(1);
        this.controller = quickBattleController;
        this.callback = linkCoreCallback;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        Throwable throwable = cause;
        LiveLogger3 liveLogger3 = this.controller.logger;
        String TAG = "QuickBattleCancelInvite";
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("battle cancel fail. throwable=");
        sb.append(throwable);
        liveLogger3.d(TAG, StringBuilderUtils.release(sb));
        // The error carries no details of its own; the cause travels as the second argument of
        // onFailure.
        LinkCoreError error = new LinkCoreError(0, 0L, "");
        LinkCoreCallback<CancelInviteJoinGroupResult> linkCoreCallback = this.callback;
        if (linkCoreCallback != null) {
            linkCoreCallback.onFailure(error, throwable);
        }
        return Unit.INSTANCE;
    }
}
