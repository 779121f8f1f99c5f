/*
 * Model-level icon resolver for the sound sync item: it gives the create(null, null, 3) drawable
 * when stick points are enabled on the model, and an empty icon otherwise.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public final class SoundSyncModelProvider implements ModelActionProvider {
    @Override
    public final ItemIcon resolveAction(NLEModel model, DiContainer container) {
        return StickPointHelper.isStickPointEnabled(model) ? DrawableFactory.create(null, null, 3) : DrawableFactory.createEmpty();
    }
}
