/*
 * Supplies the ViewModelStore of the activity the scene is attached to. It throws
 * IllegalArgumentException when the scene has no activity or the activity is not a HostActivity.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider5 extends LambdaBase implements Function0<ViewModelStore> {
    public final Scene scene;

    public ViewModelStoreProvider5(Scene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public Object invoke() {
        Activity activity = scene.mActivity;
        // A detached scene has no activity, so no ViewModel can be reached yet.
        if (activity == null) {
            throw new IllegalArgumentException("ViewModel can be accessed only when Scene is attached");
        }
        // A HostActivity is used through its ComponentActivity type to return its ViewModelStore;
        // any other activity type falls through to the exception below.
        if (activity instanceof HostActivity) {
            ComponentActivity componentActivity = (ComponentActivity) activity;
            return componentActivity.getViewModelStore();
        }
        throw new IllegalArgumentException("Activity should be FragmentActivity subclass");
    }
}
