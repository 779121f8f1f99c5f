/*
 * Contract for the cutout preview view: it tracks cutout state, resource size and loading, and
 * exposes the preview surface and segment start time. It also reacts to stroke width, chroma
 * picking, panel visibility and exit.
 */
package app.ui;

import android.util.Size;
import android.view.SurfaceView;

public interface CutoutView extends ApiComponent {
    void updateSideAlignment();

    void onStrokeWidthChanged(Float value);

    @ComponentAction
    void updateCutoutState(CutoutState state, boolean startTask);

    void clearBrushRing();

    void refreshBitmap();

    void updateResourceSize(Size size);

    long getSegmentStartTime();

    void markDirty();

    void setPanelVisible(boolean isVisible);

    void onChromaPickChanged(boolean value);

    void onExit();

    void onLoadingChanged(boolean isLoading);

    void registerListeners();

    ValueHolder3<Size> getResourceSize();

    StateFlow2<Boolean> getLoadingState();

    SurfaceView getPreviewSurface();

    CutoutState getCutoutState();
}
