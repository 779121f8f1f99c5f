package app.ui;

import android.os.Bundle;

/**
 * A step of the login hook chain that receives the login extras.
 */
public interface LoginHookStep {
    /**
     * The shown steps pass control on through LoginHookChain.notifyNext; a step that never calls
     * it leaves the chain without an end event.
     */
    void handle(Bundle loginExtras);
}
