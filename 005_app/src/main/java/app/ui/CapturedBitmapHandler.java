/*
 * Takes a captured photo result and submits it to photo search as an image from the camera.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CapturedBitmapHandler extends LambdaBase implements Function2<ChatContentType, ValueHolder<? extends PhotoResult>, Unit> {
    public final VisualSearchTakePhotoFragment fragment;

    @Override
    public final Object invoke(Object mode, Object dataHolder) {
        ValueHolder holder = (ValueHolder)dataHolder;;
        // A null holder, or a null value inside it, means there is nothing to submit.
        if (holder != null) {
                PhotoResult data = (PhotoResult)holder.value;
                if (data != null) {
                        Bitmap source = data.bitmap;
                        // A recycled bitmap cannot be copied, so it is skipped. Otherwise a new
                        // mutable ARGB_8888 copy is submitted, leaving the source bitmap separate
                        // from the one sent to search.
                        if (!source.isRecycled()) {
                                Bitmap clone = source.copy(Bitmap.Config.ARGB_8888, true);
                                VisualSearchTakePhotoFragment.submitPhotoSearch(fragment, clone, CameraEntryKind.CAMERA, null, null, null, 28);
                        }
                }
        }
        return Unit.INSTANCE;
    }

    public CapturedBitmapHandler(VisualSearchTakePhotoFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

}
