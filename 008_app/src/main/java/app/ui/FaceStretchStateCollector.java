/*
 * Drives the fragment's loading UI from a state flow. A loading event blocks the mode switch and
 * the confirm button and shows the spinner. An error shows a no-network error. Loaded assets hide
 * the loading view, enable both controls and report a one-time preview event. Any other value is
 * ignored.
 */
package app.ui;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment;
import com.bytedance.effectcreatormobile.infrastructure.ui.view.AMEImageCutoutCircleViewModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class FaceStretchStateCollector<T> implements ValueCollector {

    public final CollectorScope scope;
    public final FaceStretchFragment fragment;

	/**
     * this is Constructor
     */
    public FaceStretchStateCollector(CollectorScope scope, FaceStretchFragment fragment) {
		this.fragment = fragment;
		this.scope = scope;
    }

	/** 状态变换 */
    @Override
    public Object emit(T value, SuspendContinuation<? super Unit> continuation) {

		FaceStretchFragment frag = fragment;
		
		if (value instanceof GifsLoadingEvent) {	
			// 加载中
			
			frag.binding.bottomPanel.modeSwitch.setClickable(false);
			// 0 is View.VISIBLE. The loading view also stays visible in the error branch, while 8
			// (View.GONE) hides it once assets load.
			ViewUtils.setVisibility(0, frag.binding.loadingView);
			frag.loadingIndicator.show();
			frag.errorView.hide();
            ViewUtil.setEnabled(frag.binding.bottomPanel.confirmButton, false);

		} else if (value instanceof ErrorState) {
			// 如果有错误
			
			frag.binding.bottomPanel.modeSwitch.setClickable(true);
			ViewUtils.setVisibility(0, frag.binding.loadingView);
			frag.loadingIndicator.dismiss();
			frag.errorView.showError(
				NetworkErrorType.NoNetwork
			);
            ViewUtil.setEnabled(frag.binding.bottomPanel.confirmButton, false);
        
		} else if (value instanceof AssetsMapWrapper) { 
			// 如果有效

			// 是编辑前
			if ((Boolean) frag.getViewModel().beforeEdit.getValue()) {
                ((AMEImageCutoutCircleViewModel) frag.cutoutViewModel.getValue()).setVisible(
                    true
                );
            }
			
			frag.binding.bottomPanel.modeSwitch.setClickable(true);
			ViewUtils.setVisibility(8, frag.binding.loadingView);
			frag.loadingIndicator.dismiss();
			frag.errorView.hide();
			// 加载完成
			ViewUtil.setEnabled(frag.binding.bottomPanel.confirmButton, true);
			
			FaceStretchFragment frag2 = fragment;
			// The show event is sent only when it has not been reported yet and a compare preview
			// exists. A missing tracker skips the event without error.
			if (!frag2.didReportViewEvent) {
				if (frag2.getComparePreview() != null) {
					EventTracker tracker = AnalyticsHolder.getTracker();
					if (tracker != null) {
						Map map = MapUtils.mapOf(new Pair("event_type", "show"));
						tracker.trackEvent(PassThroughParamsReader.getPageId(fragment), "face_stretch_preview_event", map);
					}
				}
			}
			// The flag is set even when no event was sent, so a later load in this fragment skips
			// the report. PrefabSwitchCollector only acts once this flag is true.
			fragment.didReportViewEvent = true;
        }

        return Unit.INSTANCE;
    }
}
