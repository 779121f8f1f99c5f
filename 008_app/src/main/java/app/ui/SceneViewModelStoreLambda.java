/*
 * Supplies the ViewModelStore of the Activity a Scene is attached to, so view models are shared at
 * activity scope.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class SceneViewModelStoreLambda extends LambdaBase implements Function0<ViewModelStore> {
    public final Scene $this_scene$inlined;

    public SceneViewModelStoreLambda(Scene scene) {
        super(0);
        this.$this_scene$inlined = scene;
    }

    @Override
    public Object invoke() {
        Activity reflectActivity = this.$this_scene$inlined.mActivity;
        // A Scene with no activity is not attached, so lookup fails with IllegalArgumentException
        // instead of returning a store.
        if (reflectActivity != null) {
            // Only a HostActivity is accepted; any other activity type makes this null and leads
            // to the IllegalArgumentException below.
            ComponentActivity componentActivity = reflectActivity instanceof HostActivity ? (ComponentActivity) reflectActivity : null;
            if (componentActivity != null) {
                return componentActivity.getViewModelStore();
            }
            throw new IllegalArgumentException("Activity should be FragmentActivity subclass");
        }
        throw new IllegalArgumentException("ViewModel can be accessed only when Scene is attached");
    }
}
