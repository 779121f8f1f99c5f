/*
 * Reacts to the end of an intensity slide by reporting an "intensity_slide" event and a
 * "parameter_change" report tagged with the presenter's feature id. Start and move events are
 * ignored.
 */
package app.ui;

public final class IntensitySlideListener implements SlideListener {
	public final FaceStretchPresenter viewModel;
	
	@Override
	public void onSlideEvent(SlideEvent event) {
		if (event.state == SlideState.END) {
			viewModel.reportEvent("intensity_slide");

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
	}

	/**
	 * this is Constructor
	 */
	public IntensitySlideListener(FaceStretchPresenter vm) {
		viewModel = vm;
	}
}
