/*
 * Builds the key for a shared photo view model. A key stored in args wins, then fallbackKey, then
 * a constant. DEFAULT_FLAGS keeps both inputs.
 */
package app.ui;

import android.os.Bundle;

public final class PhotoSharedVmKeys {
    public static final int DEFAULT_FLAGS = 0;

    /** Bit 1 of {@code flags} ignores {@code args}, bit 2 ignores {@code fallbackKey}. */
    public static String getSharedVmKey(Bundle args, String fallbackKey, int flags) {
        Bundle effectiveArgs = (flags & 0x1) != 0 ? null : args;
        String effectiveFallback = (flags & 0x2) != 0 ? null : fallbackKey;
        if (effectiveArgs != null) {
            String key = effectiveArgs.getString("photo_shared_vm_unique_key");
            if (key != null) {
                return key;
            }
        }
        // Example: flags 1 with args holding key "a" and fallback "b" gives "b". Flags 3 always
        // gives the constant.
        return effectiveFallback != null ? effectiveFallback : "photo_shared_vm_unique_key";
    }
}
