/*
 * Moves one face key point while the user drags. The start of a drag records a "drag" action. Each
 * move that stays between the top bar and the bottom panel sends the new point and the mirror
 * setting to the face-stretch engine, then refreshes the view model's face points.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment;
import com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel;
import com.bytedance.ies.effectcreator.swig.EEFeatureExtensionFaceStretchInterface;
import com.bytedance.ies.effectcreator.swig.EEFeatureFacePointsSetOnePointParams;
import com.bytedance.ies.effectcreator.swig.EEPoint;
import com.bytedance.ies.effectcreator.swig.ElementId;

/**
 * 当拖动时的实现
 */
public final class FacePointDragListener implements FaceDragCallback {

    public final FaceStretchFragment fragment;

    public FacePointDragListener(FaceStretchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 当拖动开始时，记录
     */    
    @Override
    public void onDragStart() {    
        fragment.onEventObjectAction("drag");
    }

    /**
     * 当拖动中，移动面部点
	 * @param x
	 * @param y
	 * @param index 选择点
     */
    @Override
    public void onDragMove(float x, float y, int index) {
		FaceStretchFragment frag = this.fragment;
		
		View keyPointView = frag.binding.keyPointView;

		// y is scaled by keyPointView's height. For example, with height 1000, top 100 and y 0.5,
		// the point sits at 600. That point is accepted because 600 is not above the top bar
		// bottom (150) plus dragMargin (20), which gives 170, and not below the panel top (900)
		// minus 20, which gives 880. A move outside these bounds is dropped entirely, and x is not
		// checked.
		if (
			!(keyPointView.getHeight() * y + keyPointView.getTop() < ((View) frag.binding.topBar).getBottom() + frag.dragMargin) && // 不超出上边界
			!(keyPointView.getHeight() * y + keyPointView.getTop() > frag.binding.bottomPanel.container.getTop() - frag.dragMargin) // 不超出下边界
		) {
			
			FaceStretchViewModel vm = fragment.getViewModel();
			// The mirror toggle's enabled flag is passed to the engine as bSymmetry.
			boolean symmetry = ((MirrorState) fragment.getViewModel().mirrorState.getValue()).enabled;

			EEPoint point = new EEPoint();
			point.setX(x);
			point.setY(y);
			
			FaceStretchEffect effect = vm.stretchEffect;
			// When no valid effect exists, the engine call is skipped, but updateFacePoints below
			// still runs.
			if (effect != null && effect.isValid()) {
				EEFeatureExtensionFaceStretchInterface stretchInterface = effect.effect.getFeatureInterface().face_stretch();
				ElementId elementId = effect.elementId;
				EEFeatureFacePointsSetOnePointParams params = new EEFeatureFacePointsSetOnePointParams();
				params.setIIndex(index);
				params.setOPoint(point);
				params.setBSymmetry(symmetry);
				stretchInterface.setOneFacePoint(elementId, params);
			}

			vm.updateFacePoints();
		}
	}
}
