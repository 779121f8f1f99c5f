/*
 * Factory function that creates the base theater component for a dependency container, registers
 * it, then calls afterInit with an uptime reading taken before construction.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function1;

// 创建基础组件并注册，随后以起始时间完成初始化。
public final class TimedBaseSceneCreator extends LambdaBase implements Function1<DiContainer, BaseTheaterComponent> {
    public final ComponentRegistry2 $componentRepo;

    public TimedBaseSceneCreator(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2) {
        super(1);
        this.$componentRepo = componentRegistry2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        DiContainer diContainer = (DiContainer) obj;
        // Read before construction, so the span measured from this time covers the constructor and
        // registration.
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseTheaterComponent baseTheaterComponent = new BaseTheaterComponent(diContainer);
        ComponentRegistry2.register(baseTheaterComponent);
        baseTheaterComponent.afterInit$als_release(uptimeMillis);
        return baseTheaterComponent;
    }
}
