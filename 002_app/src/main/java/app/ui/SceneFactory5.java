package app.ui;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

/**
 * Creates the [PreviewController4] to use, depending on the account service state.
 */
public final class SceneFactory5 {

    /**
     * Returns an [EditInsetsController] when the account service check passes,
     * otherwise a [DiContainerSupplier] built from the given function.
     */
    public static PreviewController4 create(Scene parentScene, Function0 cameraHolder) {
        // The login state is read on every call. A controller already returned keeps its type even
        // if the user later logs in or out.
        boolean isLoggedIn = ServiceLocator5.get().getAccountService().isLoggedIn();
        if (isLoggedIn) {
            return new EditInsetsController(parentScene);
        }
        return new DiContainerSupplier(cameraHolder);
    }
}
