/*
 * One-shot fragment-manager hook: the first FaceStretchFragment created under the manager gets a
 * FacePromptCallback bound to the edit panel, and then the hook removes itself.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment;

/**
 * Hooks into FragmentManager to intercept FaceStretchFragment creation, assign its
 * FacePromptCallback and then unregister itself.
 */
public final class FaceStretchFragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
    public final AdjustEffectHandle editPanel;

    public FaceStretchFragmentLifecycle(AdjustEffectHandle editPanel) {
        this.editPanel = editPanel;
    }

    @Override
    public final void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof FaceStretchFragment) {
            FaceStretchFragment faceStretchFragment = (FaceStretchFragment) f;
            faceStretchFragment.promptCallback = new FacePromptCallback(this.editPanel);
            // Unregistering here means later FaceStretchFragments get no callback from this
            // instance; fragments of other types leave the hook registered.
            fm.unregisterFragmentLifecycleCallbacks(this);
        }
    }
}
