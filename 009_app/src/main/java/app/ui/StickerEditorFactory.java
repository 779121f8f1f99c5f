/*
 * Creates the StickerEditorPresenter for a given surface and controls root, using the delegate's
 * activity, edit model and edit data. It returns the presenter as the PlaybackController7.
 */
package app.ui;

import android.view.SurfaceView;
import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StickerEditorFactory extends Lambda implements Function2<SurfaceView, View, PlaybackController7> {

    public final SceneDelegate delegate;

    public StickerEditorFactory(SceneDelegate delegate) {
        super(2);
        this.delegate = delegate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final PlaybackController7 invoke(SurfaceView surface, View controlsRoot) {
        StickerEditorPresenter presenter = new StickerEditorPresenter(surface, controlsRoot, this.delegate.getActivity(), this.delegate.getEditModel(), this.delegate.getEditData());
        // Each call overwrites the stored presenter, so the delegate keeps only the most recently
        // created one.
        this.delegate.stickerEditorPresenter = presenter;
        return presenter;
    }

}
