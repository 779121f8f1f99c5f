/*
 * Supplies the ViewModelStore of the activity that hosts a Scene, looking the activity up at
 * invoke time so that view models are scoped to that activity.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class SceneViewModelStoreGetter extends Lambda implements Function0<ViewModelStore> {

    public SceneViewModelStoreGetter(Scene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public Object invoke() {
        Activity activity = scene.mActivity;
        // Throws IllegalArgumentException while the scene is not attached, that is, while
        // mActivity is null.
        if (activity == null) {
            throw new IllegalArgumentException("ViewModel can be accessed only when Scene is attached");
        }
        // Only a HostActivity is accepted; an attached activity of any other type leads to the
        // second IllegalArgumentException.
        ComponentActivity activity3 = activity instanceof HostActivity ? (ComponentActivity) activity : null;
        if (activity3 != null) {
            return activity3.getViewModelStore();
        } else {
            throw new IllegalArgumentException("Activity should be FragmentActivity subclass");
        }
    }

    public final Scene scene;
}
