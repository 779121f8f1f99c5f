/*
 * Exposes the scene's profileRepository as the ProfileRepository dependency, ignoring the
 * container. The field is read on every provide call, so it reflects the scene's current value.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.record.scene.AITheaterProfileRecordScene;

/**
 * AITheaterProfileRecordScene 的 ProfileRepository 属性提供者
 */
public final class AITheaterProfileStateProvider extends app.ui.ProviderBase<app.ui.ProfileRepository> {

    public final AITheaterProfileRecordScene scene;

    public AITheaterProfileStateProvider(AITheaterProfileRecordScene scene) {
        this.scene = scene;
    }

    @Override
    public Object provide( DiContainer container) {
        return scene.profileRepository;
    }

}
