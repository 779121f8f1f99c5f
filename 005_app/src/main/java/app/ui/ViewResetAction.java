/*
 * Opens the fragment's permission settings when invoked. AlbumClickHandler passes it to the
 * rationale dialog's button listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewResetAction extends LambdaBase implements Function0<Unit> {
    public final VisualSearchTakePhotoFragment fragment;

    @Override
    public final Object invoke() {
        fragment.openPermissionSettings();
        return Unit.INSTANCE;
    }

    public ViewResetAction(VisualSearchTakePhotoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
