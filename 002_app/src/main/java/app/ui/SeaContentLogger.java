/*
 * Logs a message as an error through Logger5 under the ecSeaContent tag, with biz and msg entries.
 */
package app.ui;

import kotlin.Pair;

public final class SeaContentLogger {

    public static void log(String message) {
        Logger5.logError("ecSeaContent", MapUtils2.mapOf(
                new Pair<>("biz", "ecSeaContent"),
                new Pair<>("msg", message)
        ));
    }
}
