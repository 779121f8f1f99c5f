/*
 * An animation listener that carries two objects, target and obj1, and picks its behaviour by
 * index. Index 0 closes a notification-permission guide screen after its animation. Index 1
 * applies a transition's end state to a prompt fragment. Index 2 disables a view while an
 * animation runs and re-enables it afterwards. Handlers that call the private super$ helpers run
 * the adapter's default callback first.
 */
package Y;

import X.AiLivePhotoPromptFragment;
import X.AnimationView;
import X.CutVideoEditorFragment;
import X.NotificationUtils;
import X.PushPermissionTracker;
import X.TransitionConfig;
import X.TransitionMode;
import X.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel;
import com.ss.android.ugc.awemepushlib.ui.NotificationSettingPageAuthGuideActivity;

public class ALAdapterS17S0200000_31_I1 extends AnimatorListenerAdapter {
    // Selects which of the merged listener behaviours this instance runs.
    public final int index;
    public Object target;
    /**
     * Second object used alongside target; the type it must have depends on the index.
     */
    public Object obj1;

    public ALAdapterS17S0200000_31_I1(Object obj, Object obj2, int i) {
        this.index = i;
        this.target = obj;
        this.obj1 = obj2;
    }

    /**
     * Index 2 end: re-enables the view that was disabled at start, then sets editExitApi to null
     * on the editor fragment's multi-video view model.
     */
    public static final void onAnimationEnd$2(ALAdapterS17S0200000_31_I1 listener, Animator animator) {
        listener.super$onAnimationEnd(animator);
        ((View) listener.target).setEnabled(true);
        CutMultiVideoViewModel cutMultiVideoViewModel = ((CutVideoEditorFragment) listener.obj1).multiVideoViewModel;
        cutMultiVideoViewModel.editExitApi.setValue(null);
    }

    /**
     * Index 0: first unregisters itself from the animation view, so it does not fire again from
     * that view. It then logs the guide click with "1" if notifications are enabled and "2"
     * otherwise, and finally closes the activity.
     */
    public static final void onAnimationEnd$0(ALAdapterS17S0200000_31_I1 listener, Animator animator) {
        ((AnimationView) listener.target).removeAnimatorListener(listener);
        PushPermissionTracker.trackGuideClick((String) ((NotificationSettingPageAuthGuideActivity) listener.obj1).enterFrom.getValue(), NotificationUtils.isEnabled() ? "1" : "2", true);
        ((NotificationSettingPageAuthGuideActivity) listener.obj1).finish();
    }

    /**
     * Index 1: sets the view's scale to the config's value, then runs the mode's follow-up:
     * initial load for SHOW_AFTER_ANIMATION, dismissing the keyboard for HIDE_AFTER_ANIMATION, and
     * nothing for other modes. The config's onEnd callback runs last in every case.
     */
    public static final void onAnimationEnd$1(ALAdapterS17S0200000_31_I1 listener, Animator animator) {
        listener.super$onAnimationEnd(animator);
        View mView = ((AiLivePhotoPromptFragment) listener.target).mView;
        if (mView != null) {
            ViewUtils.setScaleX(mView, ((TransitionConfig) listener.obj1).scale);
            ViewUtils.setScaleY(mView, ((TransitionConfig) listener.obj1).scale);
            ViewUtils.setTranslationX(mView, mView.getTranslationX());
            ViewUtils.setTranslationY(mView, mView.getTranslationY());
        }
        TransitionMode mode = ((TransitionConfig) listener.obj1).mode;
        switch (mode) {
            case SHOW_AFTER_ANIMATION:
                ((AiLivePhotoPromptFragment) listener.target).launchInitialLoad();
                break;
            case HIDE_AFTER_ANIMATION:
                ((AiLivePhotoPromptFragment) listener.target).dismissKeyboard();
                break;
            default:
                break;
        }
        ((TransitionConfig) listener.obj1).onEnd.invoke();
    }

    /**
     * Index 2 cancel: re-enables the view. Framework animators follow a cancel with
     * onAnimationEnd, so the end handler's steps run as well.
     */
    public static final void onAnimationCancel$0(ALAdapterS17S0200000_31_I1 listener, Animator animator) {
        listener.super$onAnimationCancel(animator);
        ((View) listener.target).setEnabled(true);
    }

    /**
     * Index 2 start: disables the view while the animation runs.
     */
    public static final void onAnimationStart$0(ALAdapterS17S0200000_31_I1 listener, Animator animator) {
        listener.super$onAnimationStart(animator);
        ((View) listener.target).setEnabled(false);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.index) {
            case 2:
                onAnimationCancel$0(this, animator);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.index) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            case 2:
                onAnimationEnd$2(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.index) {
            case 2:
                onAnimationStart$0(this, animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    // Lets the static handlers reach the superclass behaviour.
    private void super$onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
    }

    private void super$onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

    private void super$onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
