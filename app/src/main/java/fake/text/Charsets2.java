/*
 * Exposes the JVM's standard UTF-8 charset as a shared constant.
 */
package fake.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets2 {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Charsets2() {
    }
}
