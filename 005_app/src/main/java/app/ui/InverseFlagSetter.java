/*
 * Stores the opposite of the received boolean in the fragment's cameraPermissionPending field.
 * Passing true clears the field and passing false sets it.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InverseFlagSetter extends LambdaBase implements Function1<Boolean, Unit> {
    public final VisualSearchTakePhotoFragment fragment;

    @Override
    public final Object invoke(Object denied) {
        boolean flag = (Boolean)denied;;
        fragment.cameraPermissionPending = !flag;
        return Unit.INSTANCE;
    }

    public InverseFlagSetter(VisualSearchTakePhotoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
