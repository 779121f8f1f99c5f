/*
 * Panel navigation component that carries a panel name and switches bottom-bar bounce on and off
 * over its lifetime. onCreate runs onExit, which enables bounce and posts an event flagged true;
 * onDestroy runs onBack, which disables bounce and posts an event flagged false. exit does nothing
 * while PanelGuard reports this panel as guarded; otherwise it exits the wrapped scene, if there
 * is one, through SceneExitHelper. Results passed to onResult are ignored.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;

public final class NamedPanelScene
extends PanelNavComponent
implements NamedPanel {
    public static final int MAX_COUNT = 8;
    public final String panelName;

    public NamedPanelScene(DiContainer diContainer, NavigationScene navigationScene, Scene scene, String panelName) {
        // Passes an empty name to the superclass; getPanelName returns the field set here.
        super(diContainer, navigationScene, scene, "");
        this.panelName = panelName;
    }

    public NamedPanel asNamedPanel() {
        return this;
    }

    @Override
    public void exit(boolean animate) {
        // The animate flag is not read; a guarded panel stays open.
        if (PanelGuard.isGuarded(this)) {
            return;
        }
        Scene scene = this.scene;
        if (scene != null) {
            SceneExitHelper.exit(scene);
        }
    }

    @Override
    public ApiComponent getApiComponent() {
        // The asNamedPanel result is discarded; the method returns this.
        this.asNamedPanel();
        return this;
    }

    @Override
    public String getPanelName() {
        return this.panelName;
    }

    @Override
    public void onBack() {
        // getPanelApiComponent is fetched twice, and each call is null-checked on its own.
        BottomBarApi bottomBarApi = this.getPanelApiComponent();
        if (bottomBarApi != null) {
            bottomBarApi.setBounceEnabled(false);
        }
        if ((bottomBarApi = this.getPanelApiComponent()) != null) {
            // The event carries 0, the panel name and false, which marks bounce as switched off.
            bottomBarApi.postBounceEvent(new AsyncTaskState(0.0f, this.getPanelName(), false));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Calling onExit here turns bounce on as soon as the panel is created.
        this.onExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.onBack();
    }

    @Override
    public CutoutExitController asSelf() {
        this.asNamedPanel();
        return this;
    }

    @Override
    public void onExit() {
        BottomBarApi bottomBarApi = this.getPanelApiComponent();
        if (bottomBarApi != null) {
            bottomBarApi.setBounceEnabled(true);
        }
        if ((bottomBarApi = this.getPanelApiComponent()) != null) {
            bottomBarApi.postBounceEvent(new AsyncTaskState(0.0f, this.getPanelName(), true));
        }
    }

    @Override
    public void onResult(Object result) {
    }
}
