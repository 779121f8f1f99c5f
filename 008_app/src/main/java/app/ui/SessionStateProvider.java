/*
 * Builds a new ImageUploadState from the view model's imageUploadSource on each call, so each
 * result reflects the source as it is at that moment.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

import kotlin.jvm.functions.Function0;

public final class SessionStateProvider extends Lambda implements Function0<ImageUploadState> {
    public final AIGESessionViewModel model;

    public SessionStateProvider(AIGESessionViewModel viewModel) {
        super(0);
        this.model = viewModel;
    }

    @Override
    public final ImageUploadState invoke() {
        return new ImageUploadState(this.model.imageUploadSource);
    }
}
