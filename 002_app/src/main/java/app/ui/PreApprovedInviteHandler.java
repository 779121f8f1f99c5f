package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observes pre-approved multi-guest invite state changes.
 * If the state is not NONE, notifies the host; otherwise updates pre-approved invite status.
 */
public final class PreApprovedInviteHandler extends LambdaBase
        implements Function1<Object, Object> {

    public final QuickConnectBehavior host;

    public PreApprovedInviteHandler(QuickConnectBehavior host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every change is logged, including NONE.
        Logger7.log("ToolbarMultiGuestBehavior",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("ToolbarMultiGuestBehavior MultiGuestInvitePreApprovedChannel ")
                        .append(obj)));
        // The check is by identity, so null counts as not NONE. On NONE, the host re-applies its
        // own current pre-approved invite value.
        if (obj != PreApprovedState.NONE) {
            host.onInvitePreApproved();
        } else {
            QuickConnectBehavior behavior = host;
            behavior.updatePreApprovedInvite(behavior.getPreApprovedInvite());
        }
        return Unit.INSTANCE;
    }
}
