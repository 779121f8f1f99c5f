/*
 * Applies the cutout circle size slider. Every event sets the diameter and shows the circle. A
 * start event also recentres the circle on the last touch point, and an end event reports a
 * "size_slide" event and a parameter change.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.ui.view.AMEImageCutoutCircleViewModel;

public final class SizeSlideListener implements SlideListener {
	// 所属 ViewModel
	public final FaceStretchPresenter viewModel;
	
	@Override
	public void onSlideEvent(SlideEvent event) {
		if (event.state == SlideState.START) {
			FaceStretchPresenter vm = viewModel;

			// 设置中心点
			vm.cutoutModel.setCenter(
				vm.touchX,
				vm.touchY
			);
		}	
		if (event.state == SlideState.END) {
			viewModel.reportEvent("size_slide");

			FaceStretchPresenter vm = viewModel;

			ChangeStyleReporter.reportParameterChange(
				"parameter_change",
				false,
				null,
				null,
				11,
				"face_stretch",
				vm.featureId,
				false,
				142
			);

		}

		AMEImageCutoutCircleViewModel model = viewModel.cutoutModel; // 剪切框
		// The diameter is value × 90 + 10, so a value of 0 gives 10, 0.5 gives 55 and 1 gives 100.
		float diameter = event.value * 90 + 10; // 直径
		StateValue diameterState = model.diameterState;
		SizeValue size = new SizeValue(diameter);
		((MutableStateValue) diameterState).setValue(size);
		model.setVisible(true); // 显示
	}

	/**
	 * this is Constructor
	 */
	public SizeSlideListener(FaceStretchPresenter vm) {
        viewModel = vm;
    }
}
