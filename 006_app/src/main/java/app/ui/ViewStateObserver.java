/*
 * Applies each CameoState to a trigger view. Enabled states make it clickable at full opacity, and
 * all other states dim it and block clicks. The last applied state is kept in a shared ObjectRef,
 * and every state except Uninitialized starts a status coroutine in the scene's lifecycle scope.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

public final class ViewStateObserver<T> implements Observer {
    public final MentionInputScene owner;
    public final ObjectRef<CameoState> stateRef;
    public final View view;

    public final void onChanged(Object obj) {
        CameoState cameoState = (CameoState) obj;
        // Runs for every emission, repeats included.
        owner.updateCapsuleAlpha();
        // Repeated enabled states are ignored.
        if (!(cameoState instanceof EnabledState) || !(stateRef.element instanceof EnabledState)) {
            // The state is stored before the view is touched, so the next emission compares
            // against it.
            stateRef.element = cameoState;
            View view2;
            // A null view is allowed; in that case only the state bookkeeping and the coroutine
            // launch take effect.
            if (cameoState instanceof EnabledState) {
                view2 = this.view;
                if (view2 != null) {
                    view2.setClickable(true);
                }
                view2 = this.view;
                if (view2 != null) {
                    ViewUtils.setAlpha(view2, 1.0f);
                }
            } else {
                view2 = this.view;
                if (view2 != null) {
                    ViewUtils.setAlpha(view2, 0.4f);
                }
                view2 = this.view;
                if (view2 != null) {
                    view2.setClickable(false);
                }
            }
            // Each qualifying emission launches a new coroutine; for example, Generating(40)
            // followed by Generating(60) starts two.
            if (!(cameoState instanceof UninitializedState)) {
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.owner), null, null, new ObserveCameoStatusContinuation(cameoState, this.owner, null), 3);
            }
        }
    }

    public ViewStateObserver(MentionInputScene mentionInputScene, ObjectRef<CameoState> objectRef, View view) {
        this.owner = mentionInputScene;
        this.stateRef = objectRef;
        this.view = view;
    }
}
