/*
 * Function that writes one scene's name and its current observer count, as a string, into the map
 * it receives under "scene" and "observer_count", replacing any earlier values.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneObserverFiller extends LambdaBase implements Function1 {
    public final SceneGroup $scene;

    public SceneObserverFiller(SceneGroup sceneGroup) {
        this.$scene = sceneGroup;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        map.put("scene", this.$scene.scene);
        map.put("observer_count", String.valueOf(this.$scene.observers.size()));
        return Unit.INSTANCE;
    }
}
