/*
 * Copies each emitted list of PointF into fresh PointF objects and hands the copy to the key point
 * overlay, so the overlay never shares point objects with the flow.
 */
package app.ui;

import android.graphics.PointF;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class KeyPointListCollector<T> implements ValueCollector {
	public final CollectorScope scope;
    public final FaceStretchFragment fragment;

    // 新面部点
    @Override
    public Object emit(T value, SuspendContinuation<? super Unit> continuation) {
		
		List pointList = (List<PointF>) value;	

		KeyPointOverlay panel = fragment.binding.keyPointView;

		// 只记坐标
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(pointList, 10));
        // A null list throws here, since the loop dereferences it. An empty list passes an empty
        // copy to the overlay.
        for (PointF point : (List<PointF>) pointList) {
			list.add(
				new PointF(
					point.x,
					point.y
				)
			);
        }
        panel.setKeyPointList(list);
        return Unit.INSTANCE;
    }
	
	/**
     * this is Constructor
     */
    public KeyPointListCollector(CollectorScope scope, FaceStretchFragment fragment) {
        this.fragment = fragment;
        this.scope = scope;
    }
}
