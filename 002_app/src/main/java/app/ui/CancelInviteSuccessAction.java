/*
 * Handles a successful cancel-invite: it logs the success and, when a callback is present, reports
 * a CancelInviteJoinGroupResult tagged "quick_battle".
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteJoinGroupResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelInviteSuccessAction extends Lambda implements Function0<Unit> {
    public final QuickBattleController controller;
    public final LinkCoreCallback<CancelInviteJoinGroupResult> callback;

    public CancelInviteSuccessAction(QuickBattleController quickBattleController, LinkCoreCallback<CancelInviteJoinGroupResult> linkCoreCallback) {
        // Arity 0 because invoke takes no arguments.
        super(0);
        this.controller = quickBattleController;
        this.callback = linkCoreCallback;
    }

    @Override
    public final Unit invoke() {
        this.controller.logger.d("QuickBattleCancelInvite", "battle cancel success");
        LinkCoreCallback<CancelInviteJoinGroupResult> linkCoreCallback = this.callback;
        if (linkCoreCallback != null) {
            // A new result object is created on every invocation.
            linkCoreCallback.onSuccess(new CancelInviteJoinGroupResult("quick_battle"));
        }
        return Unit.INSTANCE;
    }
}
