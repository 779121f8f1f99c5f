/*
 * Builds the initial ToolbarState. Enabled is always true, and the first flag depends on the
 * navigation stack around the host scene.
 */
package app.ui;

import com.bytedance.scene.navigation.NavigationScene;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StackSizeSupplier extends Lambda implements Function0<ToolbarState> {
    public final SceneView sceneView;

    public StackSizeSupplier(SceneView sceneView) {
        super(0);
        this.sceneView = sceneView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ToolbarState invoke() {
        NavigationScene find = FragmentRouter2.find(this.sceneView.hostScene);
        // The flag is true only when a NavigationScene is found and its scene list holds more than
        // one entry. One scene gives false, and two give true.
        boolean canGoBack = find != null && ((ArrayList) find.getSceneList()).size() > 1;
        return new ToolbarState(canGoBack, true);
    }
}
