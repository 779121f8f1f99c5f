package app.ui;

import android.os.Bundle;

/**
 * Individual page state lifecycle.
 */
public interface PageLifecycle3 extends PageContext3 {
    /**
     * Restore persisted state (Bundle).
     */
    void restoreState(Bundle state);

    /**
     * Called when the state is detached.
     */
    void onDetach();
}
