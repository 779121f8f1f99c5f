/*
 * Handles a click on the edit-mode switch. When the view model is not switching prefab, it
 * launches TextClickListener in the view-model scope. It then records the mode toggle both as a
 * fragment action and as a parameter-change report.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment;
import com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel;

public final class FaceStretchResToggleClick extends DebouncedClickListener {

    public final FaceStretchFragment fragment;

	/**
     * this is Constructor
     */
    public FaceStretchResToggleClick(FaceStretchFragment fragment) {
        // 300L goes to the DebouncedClickListener constructor, the same value the other click
        // listeners here pass.
        super(300L);
        this.fragment = fragment;
    }

    // 点击编辑模式切换按钮 
    @Override
    public void onDebouncedClick(View v) {
		if (v != null) {

			FaceStretchViewModel vm = fragment.getViewModel();

			// changeFaceStretchRes
			LogUtils.info(
				"FaceDistortionViewModel",
				StringBuilderUtils
					.build(
						StringBuilderUtils.create().append("changeFaceStretchRes, isSwitchPrefab ").append(vm.isSwitchPrefab)
					)
			);
			
			// While isSwitchPrefab is set, no mode-change job starts, but the action and the
			// report below still fire.
			if (!vm.isSwitchPrefab) {
				CoroutineLauncher.launch(
					ViewModelKt.getViewModelScope(vm),
					null,
					null,
					new TextClickListener(vm, null),
					3
				);
			}

			// 切换 reshape or point 状态
			FaceStretchFragment frag = fragment;
			frag.onEventObjectAction(
				frag.getViewModel().isReshapeMode() ? "reshape_mode_toggle" : "point_mode_toggle"
			);

			// This ternary is written the other way round from the one above, but it picks the
			// same name for a given mode.
			ChangeStyleReporter.reportParameterChange(
				!fragment.getViewModel().isReshapeMode() ? "point_mode_toggle" : "reshape_mode_toggle",
				false,
				null,
				null,
				11,
				"face_stretch",
				PassThroughParamsReader.getPageId(fragment),
				false,
				142
			);
		}
	}
}
