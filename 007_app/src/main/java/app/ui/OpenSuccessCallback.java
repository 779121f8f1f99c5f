/*
 * Router result callback that runs the given onComplete function when opening succeeds. The Intent
 * passed on success is not used, and other outcomes are left to the base class.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.AbsOpenResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSuccessCallback extends AbsOpenResultCallback {
    public final Function0<Unit> onComplete;

    public final void onSuccess(Intent intent) {
        onComplete.invoke();
    }

    public OpenSuccessCallback(Function0<Unit> onComplete) {
        this.onComplete = onComplete;
    }
}
