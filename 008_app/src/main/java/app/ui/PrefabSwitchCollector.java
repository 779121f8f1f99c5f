/*
 * Moves the two camera previews between the primary and secondary containers when the prefab
 * switch flag changes. true hides the edit, before-edit and key point layers, then places the main
 * preview in the secondary container and the compare preview in the primary one. false restores
 * the edit layer and either the before-edit layer or the key points, then places the main preview
 * back in the primary container. Nothing happens until the first assets load has set
 * didReportViewEvent.
 */
package app.ui;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

// 切换预览时更新操作面板与预览位置
public final class PrefabSwitchCollector<T> implements ValueCollector {

    public final CollectorScope scope;
    public final FaceStretchFragment fragment;

	/**
     * this is Constructor
     */
    public PrefabSwitchCollector(CollectorScope scope, FaceStretchFragment fragment) {		
        this.fragment = fragment;
        this.scope = scope;
    }

	/**
	 * 切换预览后，更新操作面板
	 */
    @Override
    public Object emit(T obj, SuspendContinuation<? super Unit> continuation) {

		boolean switched = (Boolean) obj;

		FaceStretchFragment frag = fragment;

		if (frag.didReportViewEvent) {
			
			if (switched) {
				ViewUtil.hide(
					frag.binding.editLayout
				);	
				ViewUtil.hide(
					fragment.binding.beforeEditLayout
				);
				ViewUtil.hide(
					fragment.binding.keyPointView 
				);
				// Both previews are detached before either is reattached, so neither is held by
				// two containers during the swap. The compare preview is optional and is skipped
				// when null.
				fragment.getMainPreview().detach();

				PreviewController cam = fragment.getComparePreview();
				if (cam != null) {
					cam.detach();
				}
				fragment.getMainPreview().attach(
					fragment.binding.secondaryContainer
				);
				PreviewController cam2 = fragment.getComparePreview();
				if (cam2 != null) {
					cam2.attach(
						fragment.binding.primaryContainer
					);
				}
			}
			
			else {
				ViewUtil.show(
					frag.binding.editLayout
				);

				// beforeEdit
				if ((Boolean) fragment.getViewModel().beforeEdit.getValue()) {
					ViewUtil.show(
						fragment.binding.beforeEditLayout
					);

				} else {
					ViewUtil.show(
						fragment.binding.keyPointView
					);
				}

				fragment.getMainPreview().detach();
				PreviewController cam = fragment.getComparePreview();
				if (cam != null) {
					cam.detach();
				}
				fragment.getMainPreview().attach(
					fragment.binding.primaryContainer
				);
				PreviewController cam2 = fragment.getComparePreview();
				if (cam2 != null) {
					cam2.attach(
						fragment.binding.secondaryContainer
					);
				}
			}

			// A "switch" preview event is sent for each handled emission, in both directions,
			// whenever a tracker exists.
			EventTracker tracker = AnalyticsHolder.getTracker();
			if (tracker != null) {
				Map map = MapUtils.mapOf(new Pair("event_type", "switch"));
				tracker.trackEvent(
					PassThroughParamsReader.getPageId(fragment),
					"face_stretch_preview_event",
					map
				);
			}

		}
		return Unit.INSTANCE;
	}
}
