/*
 * On each status change, decides whether the portrait generating scene ends or shows its loading
 * view. A disabled scene or a failed generation finishes the scene; otherwise the loading view
 * found inside the loading slot's view is set up.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.portrait.model.AIPortraitGeneratingModel;
import com.ss.android.ugc.aweme.portrait.model.GenerateStatus;

public final class PortraitStatusObserver<T> implements ValueObserver {
    public final PortraitGeneratingScene owner;

    public PortraitStatusObserver(PortraitGeneratingScene owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value is ignored and only the scene's current fields are read; a disabled
        // scene is checked first and finishes the scene before any status check.
        if (!this.owner.enabled) {
            this.owner.finishPortraitScene();
            return;
        }
        AIPortraitGeneratingModel aIPortraitGeneratingModel = this.owner.generatingModel;
        // A missing generating model counts as not failed and falls through to the loading setup.
        if ((aIPortraitGeneratingModel != null ? aIPortraitGeneratingModel.status : null) == GenerateStatus.FAILED) {
            this.owner.finishPortraitScene();
            return;
        }
        AIGCLoadingSlotHolder controlSlotHolder = this.owner.getLoadingSlotHolder();
        View view = null;
        if (controlSlotHolder != null) {
            ViewSlot<AIRemixEventHost> slot = controlSlotHolder.getSlot();
            if (slot != null) {
                view = slot.getView();
            }
        }
        // If the slot holder, slot, view or loading view is missing, nothing happens and the scene
        // stays as it is.
        if (view != null) {
            View loadingView = view.findViewById(R.id.ai_action_fullscreen_loading);
            if (loadingView != null) {
                this.owner.setupLoadingView(loadingView);
                return;
            }
            return;
        }
        return;
    }
}
