/*
 * Lifecycle and host callbacks shared by all public screen listeners.
 */
package app.ui;

import android.view.View;

public interface PublicScreenLifecycle {
    void onUnload();

    void onPause();

    void onResume();

    void onViewVisibilityChanged(View object, boolean bl);

    void setHost(CapsuleContext capsuleContext);
}
