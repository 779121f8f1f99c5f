/*
 * Wraps a ScriptHandler as a Removable, so calling remove removes the script handler passed in at
 * construction.
 */
package app.ui;

import org.chromium.android_webview.ScriptHandler;

public final class ScriptHandlerRemover implements Removable {
    public final ScriptHandler scriptHandler;

    @Override
    public final void remove() {
        this.scriptHandler.remove();
    }

    public ScriptHandlerRemover(ScriptHandler scriptHandler) {
        this.scriptHandler = scriptHandler;
    }
}
