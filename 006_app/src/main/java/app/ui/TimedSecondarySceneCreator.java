/*
 * Factory function that creates the secondary scene component from the captured media scene and a
 * dependency container, registers it, and then calls afterInit with the uptime read just before
 * construction.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function1;

// 创建辅助场景并记录初始化时间指标。
public final class TimedSecondarySceneCreator extends LambdaBase implements Function1<DiContainer, SecondarySceneComponent> {
    public final ComponentRegistry2 $componentRepo;
    public final BaseMediaScene $mediaScene;

    public TimedSecondarySceneCreator(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2, BaseMediaScene baseMediaScene) {
        super(1);
        this.$componentRepo = componentRegistry2;
        this.$mediaScene = baseMediaScene;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        DiContainer diContainer = (DiContainer) obj;
        // Recorded first so that construction and registration fall within the span afterInit
        // receives.
        long uptimeMillis = SystemClock.uptimeMillis();
        SecondarySceneComponent secondarySceneComponent = new SecondarySceneComponent(this.$mediaScene, diContainer);
        ComponentRegistry2.register(secondarySceneComponent);
        secondarySceneComponent.afterInit$als_release(uptimeMillis);
        return secondarySceneComponent;
    }
}
