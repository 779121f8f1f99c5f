/*
 * Shows the presenter's control panel when the emitted Boolean is true and hides it when false. A
 * null emission fails on unboxing.
 */
package app.ui;

import kotlin.Unit;

public final class ToggleVisibilityCollector<T> implements ValueCollector {
	public final FaceStretchPresenter viewModel;

	// 显示或隐藏面板
	@Override
	public Object emit(Object value, SuspendContinuation continuation) {
		if ((Boolean) value) {
			ViewUtil.show(viewModel.controls.panel);
		} else {
			ViewUtil.hide(viewModel.controls.panel);
		}
		return Unit.INSTANCE;
	}

	/**
	 * this is Constructor
	 */
	public ToggleVisibilityCollector(FaceStretchPresenter vm) {
		viewModel = vm;
	}
}
