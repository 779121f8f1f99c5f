/*
 * Single-method callback receiving a HookResult; AGameScriptHooks stores one instance.
 */
package app.ui;

public interface ScriptCallback {
    void onResult(final HookResult p0);
}
