/*
 * Supplier that returns the Scene given to its constructor. AiselfDebugScene passes it to
 * ViewModelStoreProducer, so the store is taken from that scene.
 */
package app.ui;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class SceneGetter extends LambdaBase implements Function0<Scene> {
    public final Scene $this_lazyViewModel;

    public SceneGetter(Scene scene) {
        super(0);
        this.$this_lazyViewModel = scene;
    }

    @Override // kotlin.jvm.functions.Function0
    public Scene invoke() {
        return this.$this_lazyViewModel;
    }
}
