/*
 * Forwards bridge events to the bridge's resultListener: a reset becomes onReset, and a bind type
 * becomes the matching BindEvent. A bind type change also starts a risk-info check whenever the
 * bridge holds request params. release does nothing and getSummaryView returns null.
 */
package app.ui;

public final class AgentBridgeListenerImpl implements AgentBridgeListener {
    public final PIPOCashierAgentBridgeImpl bridge;

    public AgentBridgeListenerImpl(PIPOCashierAgentBridgeImpl bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void resetState() {
        // The listener is read at call time, so a later change on the bridge takes effect; a null
        // listener means no one is notified.
        BindListener callback = bridge.resultListener;
        if (callback != null) {
            callback.onReset();
        }
    }

    @Override
    public final void setBindType(BindType type) {
        BindListener callback = bridge.resultListener;
        if (callback != null) {
            BindEvent bindEvent;
            switch (type) {
                case DEFAULT:
                    bindEvent = BindEvent.DEFAULT;
                    break;
                case NEW_BIND:
                    bindEvent = BindEvent.NEW_BIND;
                    break;
                default:
                    // Any BindType other than DEFAULT and NEW_BIND throws here, so a new enum
                    // value needs its own case.
                    throw new UnknownStateException();
            }
            callback.onBindTypeChanged(bindEvent);
        }
        // This runs even with no listener set; null params skip the check, and the second argument
        // is always null.
        CashierRequestParams params = bridge.requestParams;
        if (params != null) {
            bridge.launchRiskInfoCheck(params, null);
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final SummaryViewNode getSummaryView() {
        return null;
    }
}
