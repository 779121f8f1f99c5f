/*
 * Supplies the scene's eventModel as the AITheaterProfileEventModel dependency, ignoring the
 * container.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel;
import com.ss.android.ugc.aweme.theater.record.scene.AITheaterProfileRecordScene;

/**
 * AITheaterProfileRecordScene 的 AITheaterProfileEventModel 属性提供者
 */
public final class AITheaterProfileEventProvider extends app.ui.ProviderBase<AITheaterProfileEventModel> {

    public final AITheaterProfileRecordScene scene;

    public AITheaterProfileEventProvider(AITheaterProfileRecordScene scene) {
        this.scene = scene;
    }

    @Override
    public Object provide( DiContainer container) {
        // The field is read on each provide call rather than at construction, so the value
        // returned is whatever the scene holds at that moment, null included.
        return scene.eventModel;
    }

}
