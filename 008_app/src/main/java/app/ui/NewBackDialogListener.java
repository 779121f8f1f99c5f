/*
 * Handles the confirm button of the leave dialog for a new edit. Unless the fragment is already
 * exiting through save, it starts NewBackSaver in the fragment's lifecycle scope. Unlike the
 * existing-edit listener, it records no "cancel" action, and cancel does nothing.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment;

public final class NewBackDialogListener implements ConfirmListener {

	public final FaceStretchFragment fragment;

	/**
	 * this is Constructor
	 */
	public NewBackDialogListener(FaceStretchFragment fragment) {
		this.fragment = fragment;
	}

	/**	
	 * 确认取消离开编辑
	 */
	@Override
	public void onConfirm() {
		FaceStretchFragment frag = fragment;

		// showBackDialogForNew isSaveExiting
		if (frag.isSaveExiting) {
			LogUtils.info("FaceDistortionFragment", "showBackDialogForNew() confirm when isSaveExiting, return.");
		} else {
			CoroutineLauncher.launch(
				LifecycleOwnerKt.getLifecycleScope(
					frag
				),
				null,
				null,
				new NewBackSaver(fragment, null),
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
