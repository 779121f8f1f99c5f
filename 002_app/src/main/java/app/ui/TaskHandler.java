/*
 * Contract for a keyed task with a category, priority and extras; it checks a Bundle to decide
 * whether to run, runs with a callback, and can be released.
 */
package app.ui;

import android.os.Bundle;

import java.util.Map;

public interface TaskHandler {
    TaskCategory category();

    Map<String, String> getExtras();

    int getPriority();

    String getTaskKey();

    void release();

    void runTask(Bundle bundle, TaskCallback taskCallback);

    boolean shouldRun(Bundle bundle, String key);
}
