/*
 * Handles the confirm button of the leave dialog for an existing edit. Unless the fragment is
 * already exiting through save, it records a "cancel" action and starts ExistingBackSaver.
 * Cancelling the dialog does nothing.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment;

public final class ExistingBackDialogListener implements ConfirmListener {

    public final FaceStretchFragment fragment;

	/**
     * this is Constructor
     */
    public ExistingBackDialogListener(FaceStretchFragment fragment) {
        this.fragment = fragment;
    }

	/**
	 * 确认取消离开编辑
	 */
    @Override
    public void onConfirm() {
		FaceStretchFragment frag = fragment;
		
		// showBackDialogForExisting isSaveExiting
		if (frag.isSaveExiting) {
            LogUtils.info("FaceDistortionFragment", "showBackDialogForExisting() confirm when isSaveExiting, return.");
        } else {
            frag.onEventObjectAction("cancel");
			// 协程 lifecycleScope
            CoroutineLauncher.launch(
				LifecycleOwnerKt.getLifecycleScope(
					fragment
				),
				null,
				null,
				new ExistingBackSaver(fragment, null), 
				3
			);
        }
    }

	/**
	 * 窗口取消后
	 */
	@Override
	public void onCancel() {
	}
}
