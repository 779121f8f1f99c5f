/*
 * Supplies the ViewModelStore of the activity the Scene is attached to. It throws
 * IllegalArgumentException when no store can be reached.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class SceneViewModelStoreProvider3 extends LambdaBase implements Function0<ViewModelStore> {
    public final Scene scene;

    public SceneViewModelStoreProvider3(Scene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public Object invoke() {
        Activity activity = this.scene.mActivity;
        // A null activity means the scene is not attached, which leads to the second exception
        // below.
        if (activity != null) {
            if (activity instanceof HostActivity) {
                ComponentActivity componentActivity = (ComponentActivity) activity;
                if (componentActivity != null) {
                    return componentActivity.getViewModelStore();
                }
            }
            // Reached when the activity is not a HostActivity.
            throw new IllegalArgumentException("Activity should be FragmentActivity subclass");
        }
        throw new IllegalArgumentException("ViewModel can be accessed only when Scene is attached");
    }
}
