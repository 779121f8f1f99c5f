package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestAnchorQuickConnectSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles limit-time state transitions. When the limit-time setting is enabled
 * and the state is limited, turns the limit time off and sets its state to 0.
 */
public final class LimitTimeHandler extends LambdaBase
        implements Function1<Object, Object> {

    public final QuickConnectBehavior host;

    public LimitTimeHandler(QuickConnectBehavior host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a non-null LimitTimeState, or this throws.
        LimitTimeState state = (LimitTimeState) obj;
        // Both the setting and the limited state are required. The active flag is cleared before
        // the state is set to zero.
        if (MultiGuestAnchorQuickConnectSetting.INSTANCE.isEnableAndLimitTime()
                && state.isLimited) {
            host.setLimitTimeActive(false);
            host.setLimitTimeState(0);
        }
        return Unit.INSTANCE;
    }
}
