/*
 * Adapts a no-argument action to an activity result callback; request code, result code and intent
 * are all ignored, so the action runs for any result, including cancellation.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityResultAction implements OnActivityResultCallback {
    public final Function0<Unit> callback;

    public ActivityResultAction(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.callback.invoke();
    }
}
