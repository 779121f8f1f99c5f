/*
 * Supplies the ViewModelStore of the Activity that a Scene is attached to, so view models can be
 * scoped to that Activity.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.scene.Scene;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class SceneViewModelStoreProvider4 extends _02pH implements Function0<ViewModelStore> {
    public final Scene scene;

    public SceneViewModelStoreProvider4(Scene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public Object invoke() {
        Activity activity = scene.mActivity;
        // A detached Scene has no Activity, so any access before attach fails here.
        if (activity == null) {
            throw new IllegalArgumentException("ViewModel can be accessed only when Scene is attached");
        }
        // Only a HostActivity yields a store; any other Activity falls through to the exception
        // below.
        if (activity instanceof HostActivity) {
            ComponentActivity componentActivity = (ComponentActivity) activity;
            if (componentActivity != null) {
                return componentActivity.getViewModelStore();
            }
        }
        throw new IllegalArgumentException("Activity should be FragmentActivity subclass");
    }
}
