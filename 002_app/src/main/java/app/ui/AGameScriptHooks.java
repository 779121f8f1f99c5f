/*
 * Holds one global ScriptCallback in a static field, marked obsolete.
 */
package app.ui;

@Obsolete
public final class AGameScriptHooks {
    public static ScriptCallback hook;
}
