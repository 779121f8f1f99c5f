/*
 * Init param handler that, for LYNX events only, marks HybridParams as Lynx-enabled and leaves
 * every other event untouched.
 */
package app.ui;

/**
 * Init param handler that flags Lynx kit params.
 */
public final class LynxInitHandler extends EventHandlerBase {

    @Override
    public final void handleInitParam(Event2 event) {
        PaymentLogger.logInfo("withMultiKitInitParamHandler");
        HybridParams2 type = event.getType();
        switch (type) {
            case LYNX:
                // Only HybridParams instances can take the flag; another Event2 of LYNX type is
                // passed over.
                if (event instanceof HybridParams) {
                    ((HybridParams) event).lynxEnabled = true;
                }
                break;
            default:
                break;
        }
    }
}
