/*
 * Router callback that ignores the request code, the result code and the returned intent, and
 * posts a new RefreshEvent for every activity result.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;

public final class ActivityResultNotifier implements OnActivityResultCallback {
    public static final ActivityResultNotifier INSTANCE = new ActivityResultNotifier();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        EventBus4.post(new RefreshEvent());
    }
}
