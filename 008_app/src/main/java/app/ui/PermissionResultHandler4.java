/*
 * Reacts to a permission result by switching the camera mode for the stored BooleanPair. The
 * switch happens either directly or inside a coroutine, depending on whether a lifecycle scope is
 * available.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PermissionResultHandler4 extends LambdaBase implements Function2<String[], int[], Unit> {
    public final CameraModeSwitchBar fragmentHolder;
    public final BooleanPair pair;

    @Override
    public final Object invoke(Object object, Object object2) {
        LifecycleCoroutineScope lifecycleScope;
        CameraModeSwitchBar cameraModeSwitchBar = this.fragmentHolder;
        LifecycleOwner owner = cameraModeSwitchBar.lifecycleOwner;
        // With no lifecycle owner, or with a null lifecycle scope, the switch runs synchronously
        // on the calling thread. Otherwise RenderModePreviewCoroutine is launched in the owner's
        // lifecycle scope, which ties its lifetime to that owner.
        if (owner == null || (lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner)) == null) {
            cameraModeSwitchBar.switchCameraMode(this.pair);
        } else {
            CoroutineLauncher.launch(lifecycleScope, null, null, new RenderModePreviewCoroutine(cameraModeSwitchBar, this.pair, null), 3);
        }
        return Unit.INSTANCE;
    }

    public PermissionResultHandler4(CameraModeSwitchBar cameraModeSwitchBar, BooleanPair cameraMode) {
        super(2);
        this.fragmentHolder = cameraModeSwitchBar;
        this.pair = cameraMode;
    }
}
