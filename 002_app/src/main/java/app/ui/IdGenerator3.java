/*
 * Builds a client-side id string from the current time, a random value and a fixed tag.
 */
package app.ui;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

public final class IdGenerator3 {
    // Builds an id from the current time, a random hex suffix and "CLIENT".
    public static final String generate() {
        long now = Clock2.now();
        // The pattern has no seconds field: "mm" is minutes and "SSS" is milliseconds, which gives
        // 15 characters of digits.
        String format = new SimpleDateFormat("yyyyMMddHHmmSSS", Locale.getDefault()).format(Long.valueOf(now));
        // nextInt(4095) returns 0 to 4094, which fits in the three hex digits that %03X requests.
        String stamped = StringBuilderPool.release(StringBuilderPool.acquire().append(format).append(ViewUtils.format("%03X", Arrays.copyOf(new Object[]{Integer.valueOf(new SecureRandom().nextInt(4095))}, 1))));
        return StringBuilderPool.release(StringBuilderPool.acquire().append(stamped).append("CLIENT"));
    }
}
