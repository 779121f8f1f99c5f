/*
 * Shared singleton for the consume-success tracking event, pairing its event name with
 * ConsumeSuccessParams.
 */
package app.ui;

public final class ConsumeSuccessEvent extends TrackedEvent<ConsumeSuccessParams> {
    public static final ConsumeSuccessEvent INSTANCE = new ConsumeSuccessEvent();

    public ConsumeSuccessEvent() {
        super("livesdk_iap_android_consume_success", new ConsumeSuccessParams());
    }
}
