/*
 * Singleton tracked event that pairs the event name livesdk_iap_init_sdk_result with the
 * InitSdkResultPayload singleton.
 */
package app.ui;

public final class InitSdkResultEvent extends TrackedEvent<EventPayload4> {
    public static final InitSdkResultEvent INSTANCE = new InitSdkResultEvent();

    public InitSdkResultEvent() {
        super("livesdk_iap_init_sdk_result", InitSdkResultPayload.INSTANCE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two instances of this class compare equal, which agrees with the constant hashCode
        // below.
        return obj instanceof InitSdkResultEvent;
    }

    @Override
    public final int hashCode() {
        return -970723044;
    }

    @Override
    public final String toString() {
        return "Result";
    }
}
