/*
 * Supplies a scene by ignoring the requested class name and arguments and returning the root scene
 * held by the given container fragment.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.ui.AIEffectContainerFragment;
import com.bytedance.scene.Scene;

public final class AIEffectSceneFactory implements SceneFactory2 {

    public final AIEffectContainerFragment fragment;

    public AIEffectSceneFactory(AIEffectContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Scene instantiate(ClassLoader classLoader, String className, Bundle args) {
        // The field is read on every call, not captured in the constructor, so later changes to
        // the fragment's rootScene are seen.
        return this.fragment.rootScene;
    }

}
