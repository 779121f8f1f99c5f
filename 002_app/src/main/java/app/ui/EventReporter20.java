/*
 * Reporting contract: start first, then send a duration or a map of string parameters.
 */
package app.ui;

import java.util.Map;

public interface EventReporter20 {
    void onStart();

    void reportDuration(long duration, Map<String, String> placeholder);

    void reportParams(Map<String, String> placeholder);
}
