/*
 * On a debounced tap, marks that generation was requested, dismisses the prompt panel, clears the
 * preview model's previous result and detail, then launches preview generation.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel;

public final class GenerateClickListener extends DebouncedClickListener2 {
    public final AIEffectReeditPageFragment scene;

    public GenerateClickListener(AIEffectReeditPageFragment scene) {
        this.scene = scene;
    }

    @Override
    public final void onDebouncedClick(View v) {
        AIEffectReeditPageFragment scene = this.scene;
        Logger41.info("AIEffectV2VReeditGroupScene", "onGenerateClick");
        scene.generateRequested = true;
        scene.promptPanel.dismiss();
        AIEffectPreviewViewModel model = scene.previewViewModel;
        // Both fields are cleared before the launch, so the old result is gone before the new
        // generation starts.
        model.lastResult = "";
        model.lastResultDetail = "";
        // Runs in the view model's scope, so the coroutine is cancelled when the view model is
        // cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, new GeneratePreviewCoroutine(model, null), 3);
    }
}
