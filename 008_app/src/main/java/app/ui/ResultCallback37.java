/*
 * Activity result callback that first unregisters its launcher. It then resumes a waiting
 * coroutine with a path resolved from the returned intent, or with null when there is no intent or
 * no path can be extracted from it.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class ResultCallback37<O> implements ResultCallback {

    public final VideoUploadComponent uploadComponent;

    public final ObjectRef<ActivityResultLauncher<Intent>> launcherHolder;

    public final CancellableContinuation<String> continuation;

    public ResultCallback37(final ObjectRef launcherHolder, final CancellableContinuationImpl continuation, final VideoUploadComponent uploadComponent) {
        this.launcherHolder = launcherHolder;
        this.continuation = (CancellableContinuation) continuation;
        this.uploadComponent = uploadComponent;
    }

    public final void onActivityResult(final O o) {
        final ActivityResult result = (ActivityResult) o;
        // The launcher is read from the shared ref when the result arrives and unregistered before
        // anything else, so the registration is released on every result, including one with no
        // data.
        final ActivityResultLauncher launcher = (ActivityResultLauncher) this.launcherHolder.element;
        if (launcher != null) {
            launcher.unregister();
        }

        String tag = null;
        final Intent data = result.getData();
        if (data != null) {
            String mediaPath = this.uploadComponent.extractPath(data);
            String text = null;
            // resolvePath runs only on a non-null extracted path, and its own result may still be
            // null.
            if (mediaPath != null) {
                text = this.uploadComponent.resolvePath(mediaPath);
            }

            tag = text;
        }

        // Unlike the other callbacks here, this one has no isActive check, so the continuation is
        // resumed with whatever tag holds.
        CancellableContinuation cont = this.continuation;
        Result.constructor_impl(tag);
        cont.resumeWith(tag);
    }
}
