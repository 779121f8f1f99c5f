/*
 * Confirm handler for the crop ratio scene. It flags the scene to skip ratio syncing. If the ratio
 * mode in view state differs from the selected model's crop mode, it recomputes the preview rect
 * and updates the preview mask ratio. It then runs onCrop in both cases.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.vesdk.VESize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CropConfirmAction extends LambdaBase implements Function0<Unit> {
    public final CropRatioScene owner;

    public CropConfirmAction(CropRatioScene scene) {
        super(0);
        this.owner = scene;
    }

    @Override
    public final Unit invoke() {
        CropRatioScene scene = this.owner;
        // Set first, ahead of every action invoked below.
        scene.skipRatioSync = true;
        float ratioValue = PreviewRectUtils.getPreviewScale(((VideoCropViewStates) scene.getStateHolder().value).currentRatioMode);
        if (((VideoCropViewStates) scene.getStateHolder().value).currentRatioMode != scene.selectedModel.videoCropData.cropRatioMode) {
            // The aspect input is the initial size's width over height as floats, so 1080x1920
            // gives 0.5625; a zero height yields Infinity or NaN, not an exception.
            VESize ratioValue2 = (VESize) ((VideoCropActions) scene.getCropActions()).getInitSize.invoke();
            ((VideoCropViewStates) scene.getStateHolder().value).previewRect = PreviewRectUtils.calculatePreviewRect(ratioValue, ((float) ratioValue2.width) / ((float) ratioValue2.height), ((Scene) scene).mView.getWidth(), ((Scene) scene).mView.getHeight());
            ((VideoCropActions) scene.getCropActions()).updatePreviewMaskRatio.invoke(false, Float.valueOf(ratioValue));
        }
        ((VideoCropActions) scene.getCropActions()).onCrop.invoke();
        return Unit.INSTANCE;
    }
}
