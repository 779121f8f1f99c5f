/*
 * Factory function that creates the generation logic component from the captured media scene and a
 * dependency container, registers it, and then passes afterInit the uptime taken before
 * construction.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function1;

// 创建生成逻辑依赖场景并记录初始化时间指标。
public final class TimedDependencySceneCreator extends LambdaBase implements Function1<DiContainer, GenerationLogicComponent> {
    public final ComponentRegistry2 $componentRepo;
    public final BaseMediaScene $mediaScene;

    public TimedDependencySceneCreator(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2, BaseMediaScene baseMediaScene) {
        super(1);
        this.$componentRepo = componentRegistry2;
        this.$mediaScene = baseMediaScene;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        DiContainer diContainer = (DiContainer) obj;
        // Uptime counts milliseconds since boot and excludes deep sleep; it is read first, so the
        // constructor and registration fall inside the measured span.
        long uptimeMillis = SystemClock.uptimeMillis();
        GenerationLogicComponent generationLogicComponent = new GenerationLogicComponent(this.$mediaScene, diContainer);
        ComponentRegistry2.register(generationLogicComponent);
        generationLogicComponent.afterInit$als_release(uptimeMillis);
        return generationLogicComponent;
    }
}
