/*
 * Reports a failed popup action: the bound AppealPopupState supplies ban_type, empty if missing,
 * which is logged with the message as error_reason, and the message is also appended to a pooled
 * builder.
 */
package app.ui;

import X._02oX;
import X._02xV;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 动作失败处理器：函数引用，绑定到 AppealPopupState 的 onShowPopupActionFail。
 */
public final class AppealPopupFailureHandler extends _02xV implements Function1<String, Unit> {

    /**
     * Binds to the state's onShowPopupActionFail by name and signature; invoke casts the receiver
     * back to AppealPopupState, so stateObj must be one.
     */
    public AppealPopupFailureHandler(Object stateObj) {
        super(1, stateObj, AppealPopupState.class, "onShowPopupActionFail",
                "onShowPopupActionFail(Ljava/lang/String;)V", 0);
    }

    @Override
    public Unit invoke(String error) {
        AppealPopupState state = (AppealPopupState) this.receiver;
        Pair[] pairs = new Pair[2];
        // Reads the state's banParams, which must already be set, as the popup builder does on
        // each invoke.
        Object banType = state.banParams.get("ban_type");
        pairs[0] = new Pair<>("ban_type", banType == null ? "" : banType);
        pairs[1] = new Pair<>("error_reason", error);
        AppealPopupEventLogger.logShowError(_02oX.LJIIJ(pairs));
        StringBuilderPool.release(StringBuilderPool.obtain().append("ShowPopupAction Failed: ").append(error));
        return Unit.INSTANCE;
    }
}
