/*
 * Session holder with optional session info and callbacks; the int-mask constructor can drop the
 * callbacks argument.
 */
package app.ui;

import java.util.UUID;

@ObsoleteMarker
public final class UuidSession implements ScopedSession {
    public static final int FLAG_NONE = 0;
    public final SessionCallbacks callbacks;
    public SessionInfo sessionInfo;

    public UuidSession() {
        // Mask 3 has the 2 bit set, so info and callbacks both end up null.
        this(null, 3);
    }

    public UuidSession(SessionInfo sessionInfo, SessionCallbacks callbacks) {
        this.sessionInfo = sessionInfo;
        this.callbacks = callbacks;
        UUID.randomUUID().toString();
    }

    // Bit 2 of the mask marks the callbacks argument as omitted.
    public UuidSession(SessionCallbacks callbacks, int mask) {
        this(null, (mask & 2) != 0 ? null : callbacks);
    }
}
