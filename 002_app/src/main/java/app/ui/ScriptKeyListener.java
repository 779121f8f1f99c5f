/*
 * Callback interface whose single method receives a script key string.
 */
package app.ui;

public interface ScriptKeyListener {
    void onScriptKey(final String p0);
}
