/*
 * Receives a cover bitmap, stores it on the held BitmapHolder, then has ImageEditor apply that
 * holder, passing on the done callback.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForwardRequestCallback extends Lambda implements Function1 {
    public final BitmapHolder request;
    public final ImageEditor imageEditor;
    public final Function0<Unit> onDone;

    public ForwardRequestCallback(ImageEditor imageEditor, BitmapHolder bitmapHolder, ForwardDoneCallback doneCallback) {
        super(1);
        this.request = bitmapHolder;
        this.imageEditor = imageEditor;
        this.onDone = doneCallback;
    }

    @Override
    public final Object invoke(Object result) {
        Bitmap bitmap = (Bitmap) result;
        BitmapHolder request = this.request;
        // Must be set before applyBitmap so the editor sees the cover. The shared holder is
        // changed in place.
        request.cover = bitmap;
        this.imageEditor.applyBitmap(request, this.onDone);
        return Unit.INSTANCE;
    }
}
