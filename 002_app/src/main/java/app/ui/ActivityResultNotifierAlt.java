/*
 * Singleton router callback that behaves the same as ActivityResultNotifier: it discards every
 * argument and posts a new RefreshEvent on each activity result.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;

public final class ActivityResultNotifierAlt implements OnActivityResultCallback {
    public static final ActivityResultNotifierAlt INSTANCE = new ActivityResultNotifierAlt();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        EventBus4.post(new RefreshEvent());
    }
}
