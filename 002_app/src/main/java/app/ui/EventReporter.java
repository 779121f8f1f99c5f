/*
 * Contract for reporting a named event with string parameters, bare parameters, or tags.
 */
package app.ui;

import java.util.Map;

public interface EventReporter {
    void report(String param1, Map<String, String> param2);

    void reportParams(Map<String, String> map);

    void reportTags(String... strArr);
}
