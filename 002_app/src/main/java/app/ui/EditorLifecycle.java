/*
 * Editor lifecycle contract: init, derive a session or session key from a config, prepare with
 * callbacks and a monitor, then destroy.
 */
package app.ui;

public interface EditorLifecycle {
    void init();

    EditorSession getSession(EditorConfig config);

    void prepare(EditorConfig config, EditorContext context, EditorInitCallback initCallback, EditorStateCallback stateCallback, EditorErrorCallback errorCallback, EditorMonitor monitor);

    String getSessionKey(EditorConfig config);

    void destroy();
}
