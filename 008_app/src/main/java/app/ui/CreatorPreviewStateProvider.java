/*
 * Supplier that calls createCameraConfig on the stored fragment's creator view model at each
 * invoke, so the config reflects the view model at call time, not at construction.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment;

import kotlin.jvm.functions.Function0;

public final class CreatorPreviewStateProvider extends LambdaBase implements Function0<CameraConfig2> {
    public final TTNewCreatorFragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment.getCreatorViewModel().createCameraConfig();
    }

    public CreatorPreviewStateProvider(TTNewCreatorFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
