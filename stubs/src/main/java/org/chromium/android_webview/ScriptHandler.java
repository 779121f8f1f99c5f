// Stand-in for the web view core's handle of an injected document-start script (part of the native
// browser build, which can't be had): remove() takes the script away.
package org.chromium.android_webview;

public class ScriptHandler {
    public void remove() {
    }
}
