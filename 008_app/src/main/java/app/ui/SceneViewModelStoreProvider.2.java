/*
 * Returns the ViewModelStore of the activity a Scene is attached to, so its view models live with
 * that activity.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Scene scene;

    public SceneViewModelStoreProvider(Scene scene) {
        this.scene = scene;
        super(0);
    }

    @Override
    public ViewModelStore invoke() {
        Activity activity = this.scene.mActivity;
        // A null mActivity means the scene is not attached, which ends in an
        // IllegalArgumentException.
        if (activity != null) {
            // Only a HostActivity is accepted; any other activity, even another ComponentActivity,
            // leads to the exception below.
            ComponentActivity componentActivity = (ComponentActivity) (activity instanceof HostActivity ? activity : null);
            if (componentActivity != null) {
                return componentActivity.getViewModelStore();
            }
            throw new IllegalArgumentException("Activity should be FragmentActivity subclass");
        }
        throw new IllegalArgumentException("ViewModel can be accessed only when Scene is attached");
    }
}
