/*
 * A shared result callback that turns every activity result into a new ActivityResultEvent posted
 * on EventBus4.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;

public final class ActivityResultDispatcher implements OnActivityResultCallback {
    public static final ActivityResultDispatcher INSTANCE = new ActivityResultDispatcher();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // requestCode, resultCode and intent are all dropped, so listeners learn only that some
        // result arrived.
        EventBus4.post(new ActivityResultEvent());
    }
}
