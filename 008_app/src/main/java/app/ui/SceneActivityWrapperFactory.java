/*
 * Wraps the scene's activity together with its callbacks on demand, returning null when the scene
 * has no activity.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class SceneActivityWrapperFactory extends LambdaBase implements Function0<ActivityWrapper> {
    public final PresetViewModel scene;

    @Override
    public final ActivityWrapper invoke() {
        // The view model is cast to Scene, so it must be one or this line throws.
        Activity activity = ((Scene) this.scene).mActivity;
        return activity == null ? null : new ActivityWrapper(activity, new ActivityCallbacks(activity));
    }

    public SceneActivityWrapperFactory(PresetViewModel viewModel) {
        super(0);
        this.scene = viewModel;
    }
}
