/*
 * Creates a new UUID with both halves zero on each call.
 */
package app.ui;

import java.util.UUID;

public final class UuidUtils {
    public static UUID emptyUuid() {
        return new UUID(0L, 0L);
    }
}
