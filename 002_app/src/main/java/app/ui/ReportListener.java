/*
 * Reporting callbacks for a component's lifecycle, each keyed by a ComponentEvent; onProgress adds
 * an int and an optional string map.
 */
package app.ui;

import java.util.Map;

public interface ReportListener {
    void onFinish(ComponentEvent event);

    void onPause(ComponentEvent event);

    void onProgress(ComponentEvent event, int progress, Map<String, String> data);

    void onResume(ComponentEvent event);

    void onStart(ComponentEvent event);
}
