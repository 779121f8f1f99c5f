/*
 * Listens to one avatar image load and reports the outcome to an AvatarBinderState, tied to the
 * BindingToken that was current when the load began. Success and failure both first check that
 * token, so a load superseded by a newer bind changes nothing. Submit, release and intermediate
 * events are ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class AvatarImageLoadListener implements ImageLoadListener {

    public final AvatarBinderState binderState;
    public final BindingToken token;
    public final String source;
    public final String itemId;

    public AvatarImageLoadListener(AvatarBinderState binderState, BindingToken token, String source, String itemId) {
        this.binderState = binderState;
        this.token = token;
        this.source = source;
        this.itemId = itemId;
    }

    @Override
    public final void onSubmit(Uri uri) {
    }

    @Override
    public final void onSuccess(Uri uri, View view, ImageInfo3 imageInfo, Animatable animatable) {
        // This is a reference comparison: once a rebind replaces currentToken, results from the
        // older request are dropped here.
        if (binderState.currentToken != token) {
            return;
        }
        binderState.onSuccess.invoke();
        binderState.applyState(token, true, source, 0, "");
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable th) {
        if (binderState.currentToken != token) {
            return;
        }
        binderState.setLoading(false);
        binderState.onError.invoke();
        AITheaterLogger.INSTANCE.error("CreationAITheaterCardAvatarBinder", "avatar image load failed, itemId=" + itemId + ", source=" + source, th);
        // Failure falls back to the placeholder source with code 1004 and reason
        // image_load_failed. Success passes the real source with code 0.
        binderState.applyState(token, false, "placeholder", 1004, "image_load_failed");
    }

    @Override
    public final void onRelease(Uri uri, View view) {
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageInfo3 imageInfo) {
    }

    @Override
    public final void onIntermediateFailure(Uri uri, Throwable th) {
    }
}
