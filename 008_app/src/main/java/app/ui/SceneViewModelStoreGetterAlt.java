/*
 * Supplies the ViewModelStore of the activity hosting a Scene; its body is the same as
 * SceneViewModelStoreGetter.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class SceneViewModelStoreGetterAlt extends Lambda implements Function0<ViewModelStore> {

    public SceneViewModelStoreGetterAlt(Scene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public Object invoke() {
        Activity activity = scene.mActivity;
        // Throws IllegalArgumentException while the scene is detached, that is, while mActivity is
        // null.
        if (activity == null) {
            throw new IllegalArgumentException("ViewModel can be accessed only when Scene is attached");
        }
        // Only a HostActivity passes this check; any other activity type reaches the second
        // exception.
        ComponentActivity activity3 = activity instanceof HostActivity ? (ComponentActivity) activity : null;
        if (activity3 != null) {
            return activity3.getViewModelStore();
        } else {
            throw new IllegalArgumentException("Activity should be FragmentActivity subclass");
        }
    }

    public final Scene scene;
}
