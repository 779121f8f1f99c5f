/*
 * Moves the input panel container when a new offset arrives. The float is truncated to an int
 * bottom margin and stored on the component. It is then applied on the next animation frame
 * through offsetRunnable, unless the video is ready, updates are suppressed or the panel is shown.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.scene.Scene;

public final class ProgressOverlayObserver<T> implements Observer {
    public final InputBoxLayoutComponent viewModel;

    public ProgressOverlayObserver(InputBoxLayoutComponent inputBoxComponent) {
        this.viewModel = inputBoxComponent;
    }

    @Override
    public final void onChanged(Object obj) {
        Float offset = (Float) obj;
        Scene scene = (Scene) viewModel.sceneHost;
        View sceneView = scene.mView;
        // With no scene view or no input_panel_container, the offset is dropped and
        // targetBottomMargin keeps its old value.
        if (sceneView != null) {
            final View targetView = sceneView.findViewById(R.id.input_panel_container);
            if (targetView != null) {
                int offsetValue = (int) offset.floatValue();
                Integer prev = viewModel.targetBottomMargin;
                // Equal offsets do nothing: 120.7 followed by 120.2 both truncate to 120, so the
                // second is skipped.
                if (prev == null || prev != offsetValue) {
                    if (viewModel.panelShown) {
                        // The current margin is saved before targetBottomMargin is overwritten.
                        viewModel.saveBottomMargin(targetView);
                    }
                    viewModel.targetBottomMargin = offsetValue;
                    // Apply the new offset on the next animation frame, replacing any pending update.
                    if (!viewModel.videoReady && !viewModel.suppressed && !viewModel.panelShown) {
                        HandlerHook.viewRemoveCallbacks(targetView, viewModel.offsetRunnable);
                        targetView.postOnAnimation(viewModel.offsetRunnable);
                    }
                }
            }
        }
    }
}
