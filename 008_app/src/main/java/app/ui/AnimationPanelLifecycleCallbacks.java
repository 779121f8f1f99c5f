/*
 * Fragment lifecycle callbacks that mark the animation object panel as hidden once any
 * AnimationPanelFragment's view is destroyed.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationObjectPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment;

public final class AnimationPanelLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final AnimationObjectPanelFragment panel;

    public AnimationPanelLifecycleCallbacks(AnimationObjectPanelFragment animationObjectPanelFragment2) {
        super();
        this.panel = animationObjectPanelFragment2;
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        // Other fragments' view teardown is ignored, so only this fragment type closes the panel.
        if (fragment instanceof AnimationPanelFragment) {
            this.panel.setPanelVisible(false);
        }
    }
}
