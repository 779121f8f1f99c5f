/*
 * Runs a cleanup helper against the album fragment's context when invoked and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextCleanupAction extends Lambda implements Function0<Unit> {
    public final IMCameraAlbumFragment fragment;

    public ContextCleanupAction(IMCameraAlbumFragment albumFragment) {
        super(0);
        this.fragment = albumFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The context is read at call time, so the cleanup uses whatever context the fragment
        // holds at that moment.
        ActivityHelper.cleanUp(this.fragment.getContext());
        return Unit.INSTANCE;
    }
}
