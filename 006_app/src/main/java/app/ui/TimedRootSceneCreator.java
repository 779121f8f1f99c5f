/*
 * Factory function that creates the root scene component around the captured root scene and a
 * dependency container, registers it, and then calls afterInit with the uptime recorded before
 * construction.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.theater.creation.generation.scene.AITheaterGenerationRootScene;

import kotlin.jvm.functions.Function1;

// 创建根场景并记录初始化时间指标。
public final class TimedRootSceneCreator extends LambdaBase implements Function1<DiContainer, RootSceneComponent> {
    public final ComponentRegistry2 $componentRepo;
    public final AITheaterGenerationRootScene $rootScene;

    public TimedRootSceneCreator(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2, AITheaterGenerationRootScene aITheaterGenerationRootScene) {
        super(1);
        this.$componentRepo = componentRegistry2;
        this.$rootScene = aITheaterGenerationRootScene;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        DiContainer diContainer = (DiContainer) obj;
        // Taken before the component is built, so the time handed to afterInit includes
        // construction and registration; uptime excludes deep sleep, so it is unaffected by
        // wall-clock changes.
        long uptimeMillis = SystemClock.uptimeMillis();
        RootSceneComponent rootSceneComponent = new RootSceneComponent(this.$rootScene, diContainer);
        ComponentRegistry2.register(rootSceneComponent);
        rootSceneComponent.afterInit$als_release(uptimeMillis);
        return rootSceneComponent;
    }
}
