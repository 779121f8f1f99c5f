/*
 * Supplies the Context value for an AITheaterProfileRecordScene from the scene itself, ignoring
 * the container.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.theater.record.scene.AITheaterProfileRecordScene;

/**
 * AITheaterProfileRecordScene 的 Context 属性提供者
 */
public final class AITheaterProfileContextProvider extends app.ui.ProviderBase<Context> {

    public final AITheaterProfileRecordScene scene;

    public AITheaterProfileContextProvider(AITheaterProfileRecordScene scene) {
        this.scene = scene;
    }

    @Override
    public Object provide( DiContainer container) {
        // The scene is cast to app.ui.EditorLauncher, so a scene not of that type throws
        // ClassCastException.
        return ((app.ui.EditorLauncher)scene).requireContext();
    }

}
