/*
 * Shared singleton for the consume-failure tracking event, pairing its event name with a
 * ConsumeFailParams that holds the parameter keys.
 */
package app.ui;

public final class ConsumeFailEvent extends TrackedEvent<ConsumeFailParams> {
    public static final ConsumeFailEvent INSTANCE = new ConsumeFailEvent();

    public ConsumeFailEvent() {
        super("livesdk_iap_android_consume_fail", new ConsumeFailParams());
    }
}
