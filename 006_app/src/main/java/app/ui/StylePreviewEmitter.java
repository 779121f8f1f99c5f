/*
 * Flow collector for the portrait style preview view model. Each emitted AnchorState is written to
 * the view model's state LiveData, with two side effects guarded by flags on the view model. The
 * first state that is not AnchorStateOther reports a passive-create entrance event, once per view
 * model. Entering AnchorStateError launches StylePreviewLoader in the view model scope.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo;
import com.ss.android.ugc.aweme.portrait.preview.AIPortraitStylePreviewViewModel;

import X._03Fx;
import X._03X3;

import kotlin.Unit;

public final class StylePreviewEmitter<T> implements _03Fx {
    public final AIPortraitStylePreviewViewModel viewModel;

    public StylePreviewEmitter(AIPortraitStylePreviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, _03X3 continuation) {
        AnchorState anchorState = (AnchorState) value;
        AIPortraitStylePreviewViewModel vm = viewModel;

        // Handle passive create logging
        if (!(anchorState instanceof AnchorStateOther) && !vm.passiveCreateLogged) {
            // The flag is set before reporting, so later states never report again for this view
            // model.
            vm.passiveCreateLogged = true;
            // The params carry the view model's two API references, the passive_create_cameo
            // label, the state's name and the template preview page name, with 32 passed through
            // as given.
            AigcEntranceParams params = new AigcEntranceParams(
                    vm.aiLivePhotoApi,
                    vm.editExitApi,
                    "passive_create_cameo",
                    ProfileStateHelper.stateName(anchorState),
                    "template_preview_page",
                    32
            );
            AIGCEntranceInfo entranceInfo = params.entranceInfo;
            AigcEntranceReporter.report(AigcEntranceEvent.PASSIVE_CREATE, entranceInfo,
                    new EntranceParamsCallback(params));
        }

        // Update state
        vm.stateLiveData.setValue(anchorState);

        // Launch the loader once each time the state becomes AnchorStateError
        AIPortraitStylePreviewViewModel vm2 = viewModel;
        // Any non-error state clears loadingStarted. For example, Error then Error launches once,
        // but Error, Ready, Error launches twice.
        if (!(anchorState instanceof AnchorStateError)) {
            vm2.loadingStarted = false;
        } else if (!vm2.loadingStarted) {
            vm2.loadingStarted = true;
            CoroutineLauncher.launch(
                    ViewModelKt.getViewModelScope(vm2),
                    null, null,
                    new StylePreviewLoader(vm2, null),
                    3
            );
        }

        return Unit.INSTANCE;
    }
}
