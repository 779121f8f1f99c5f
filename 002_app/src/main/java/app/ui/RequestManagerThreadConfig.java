/*
 * Request thread settings with one shared default instance, a set of command ids and a readable
 * dump.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;

public final class RequestManagerThreadConfig {
    public static final RequestManagerThreadConfig DEFAULT = new RequestManagerThreadConfig();

    public final Set<Integer> coreCmdSet = new HashSet<Integer>();

    @Override
    public String toString() {
        // Prints the three flags as the literal false and the set in its own toString format. The
        // builder comes from StringBuilderUtils and is handed back through release.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("RequestManagerThreadConfig{enableRemoveSerial=").append(false)
                .append(", coreCmdSet=").append(this.coreCmdSet).append(", delayInstCoreCmd=").append(false)
                .append(", useDefaultWhenCoreCmdNotReady=").append(false).append('}'));
    }
}
