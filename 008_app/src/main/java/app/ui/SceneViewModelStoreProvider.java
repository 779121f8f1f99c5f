/*
 * Finds the ViewModelStore of the activity that a Scene is attached to, so view models are kept in
 * that activity's store. It throws IllegalArgumentException if the Scene has no activity yet or if
 * the activity is not a HostActivity.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class SceneViewModelStoreProvider extends LambdaBase implements Function0<ViewModelStore> {
    public final Scene scene;

    public SceneViewModelStoreProvider(Scene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final ViewModelStore invoke() {
        // The field is read on each invoke rather than captured, so the check reflects the Scene's
        // attachment at call time.
        Activity activity = scene.mActivity;
        if (activity == null) {
            throw new IllegalArgumentException("ViewModel can be accessed only when Scene is attached");
        } else {
            if (activity instanceof HostActivity) {
                ComponentActivity componentActivity = (ComponentActivity) activity;
                if (componentActivity != null) {
                    return componentActivity.getViewModelStore();
                }
            }

            // Reached for any attached activity that is not a HostActivity.
            throw new IllegalArgumentException("Activity should be FragmentActivity subclass");
        }
    }
}
