/*
 * Supplies the ActivityHost value for an AITheaterProfileRecordScene by returning the scene's
 * AppCompatActivity, ignoring the container.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.record.scene.AITheaterProfileRecordScene;

/**
 * AITheaterProfileRecordScene 的 ActivityHost 属性提供者
 */
public final class AITheaterProfileActivityProvider extends app.ui.ProviderBase<app.ui.ActivityHost> {

    public final AITheaterProfileRecordScene scene;

    public AITheaterProfileActivityProvider(AITheaterProfileRecordScene scene) {
        this.scene = scene;
    }

    @Override
    public Object provide( DiContainer container) {
        // The scene is cast to app.ui.EditorLauncher, so a scene not of that type throws
        // ClassCastException here.
        return ((app.ui.EditorLauncher)scene).requireAppCompatActivity();
    }

}
