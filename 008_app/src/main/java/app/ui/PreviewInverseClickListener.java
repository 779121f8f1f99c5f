/*
 * On a debounced click, logs "changePreviewInverse" and launches ChangePreviewInverseJob in the
 * view model's scope, so the job follows the view model's lifetime rather than the view's. A null
 * view does nothing.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel;

public final class PreviewInverseClickListener extends DebouncedClickListener {

    public final FaceStretchState state;

    public PreviewInverseClickListener(FaceStretchState state) {
        super(300L);
        this.state = state;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v != null) {
            FaceStretchViewModel model = state.viewModel;
            LogUtils.info("FaceDistortionViewModel", "changePreviewInverse");
            CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(model),
                null,
                null,
                new ChangePreviewInverseJob(model, null),
                3
            );
        }
    }
}
