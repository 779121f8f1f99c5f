/*
 * Confirms the reset dialog by recording a "reset" action. In reshape mode it then resets the
 * reshape element through the static face reshape interface; otherwise it resets the engine's face
 * points and refreshes the view model's copy. Cancelling changes nothing.
 */
package app.ui;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment;
import com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel;
import com.bytedance.ies.effectcreator.swig.EEFaceReshapeInterface;

/**
 * 还原按钮弹窗监听器
 */
public final class ResetDialogListener implements ConfirmListener {

    public final FaceStretchFragment fragment;

	/**
     * this is Constructor
     */
    public ResetDialogListener(FaceStretchFragment fragment) {
        this.fragment = fragment;
    }

    /**
	 * 还原按钮点击事件
	 */
    @Override
    public void onConfirm() {

		FaceStretchFragment frag = fragment;

        frag.onEventObjectAction("reset");
        
		// 重置 reshape 效果
		FaceStretchViewModel vm = frag.getViewModel();
        // A reshape reset needs both a handle and the interface. If either is null, the reset is
        // skipped without error.
        if (vm.isReshapeMode()) {
            AdjustEffectHandle handle = vm.reshapeHandle;
            if (handle != null) {
				EEFaceReshapeInterface faceReshapeInterface = FaceStretchViewModel.getFaceReshapeInterface();
                if (faceReshapeInterface != null) {
                    faceReshapeInterface.reset(handle.elementId);
                }
            }
        } 
		
		// 重置面部点变形效果
		else {

			FaceStretchEffect effect = vm.stretchEffect;
            if (effect != null) {
                if (effect.isValid()) {
                    effect.effect.getFeatureInterface().face_stretch().resetFacePoints(effect.elementId);
                }
            }
            // updateFacePoints runs even when the effect is missing or invalid, so every
            // point-mode reset refreshes the shown points.
            vm.updateFacePoints();
        }
    }

    /**
     * 取消按钮点击事件
     */
    @Override
    public void onCancel() { }
}
