/*
 * Switches the overlay between key points and the cutout circle from a Boolean flow. true shows
 * the cutout, centred on the preview view and made visible; false shows the key points. Both
 * branches then pass the value to setBeforeEdit.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment;
import com.bytedance.effectcreatormobile.infrastructure.ui.view.AMEImageCutoutCircleViewModel;

import kotlin.Unit;

public final class PreviewToggleCollector<T> implements ValueCollector {

    public final CollectorScope scope;
    public final FaceStretchFragment fragment;

	/**
     * this is Constructor
     */
    public PreviewToggleCollector(CollectorScope scope, FaceStretchFragment fragment) {
		this.fragment = fragment;
		this.scope = scope;
    }

	/**
	 * 状态变换
	 */
    @Override
    public Object emit(T value, SuspendContinuation<? super Unit> continuation) {

		boolean visible = (Boolean) value;

		// 切换状态
		if (visible) {
			
			// For a 720x1280 preview view, true centres the circle at (360, 640). The size is read
			// at emit time, so a view that is not laid out yet gives (0, 0).
			ViewUtil.hide(
				fragment.binding.keyPointView
			);
			ViewUtil.show(
				fragment.binding.cutoutView
			);
			
			// 切换为显示状态 显示剪切框

			// 设置剪切框属性
			((AMEImageCutoutCircleViewModel) fragment.cutoutViewModel.getValue()).setCenter(
				((View) fragment.binding.previewView).getWidth() / 2.0f,
				((View) fragment.binding.previewView).getHeight() / 2.0f
			);
			((AMEImageCutoutCircleViewModel) fragment.cutoutViewModel.getValue()).setVisible(true);

		} else {
			ViewUtil.show(
				fragment.binding.keyPointView
			);
			ViewUtil.hide(
				fragment.binding.cutoutView
			);
		}

		// 设置 beforeEdit
		fragment.setBeforeEdit(
			visible
		);

		return Unit.INSTANCE;
    }
}
