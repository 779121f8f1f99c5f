/*
 * Handles a new surface for the scene: it stores the surface and hands it to the video engine. If
 * a play was pending, it clears the flag and starts playback according to the current status.
 */
package app.ui;

import android.view.Surface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurfaceBinder extends LambdaBase implements Function1<Surface, Unit> {
    public final CameoPlayerScene presenter;

    public SurfaceBinder(CameoPlayerScene presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object it) {
        Surface surface = (Surface) it;
        presenter.surface = surface;
        presenter.getVideoEngine().setSurface(surface);
        // Start any playback that was waiting for a surface.
        if (presenter.pendingPlay) {
            presenter.pendingPlay = false;
            PlayerState15 s = ((PlayerState15) ((BaseFragment2) presenter).getState().value);
            // START calls startPlayback(true) and RESUMED calls startPlayback(false). Any other
            // status, such as PAUSED, drops the pending play, because the flag has already been
            // cleared.
            switch (s.status) {
                case START:
                    presenter.startPlayback(true);
                    break;
                case RESUMED:
                    presenter.startPlayback(false);
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
