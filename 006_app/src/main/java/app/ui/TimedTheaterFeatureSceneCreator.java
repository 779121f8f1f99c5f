/*
 * Factory function that creates the feature scene component with a count read from the feature
 * service, registers it, and then calls afterInit with the uptime taken before any of that work.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

import kotlin.jvm.functions.Function1;

// 创建 feature 场景并记录初始化时间指标。
public final class TimedTheaterFeatureSceneCreator extends LambdaBase implements Function1<DiContainer, FeatureSceneComponent> {
    public final ComponentRegistry2 $componentRepo;

    public TimedTheaterFeatureSceneCreator(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2) {
        super(1);
        this.$componentRepo = componentRegistry2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Counter counter;
        int count;
        DiContainer diContainer = (DiContainer) obj;
        // Taken before the service lookup, so the lookup, construction and registration all fall
        // within the span afterInit receives.
        long uptimeMillis = SystemClock.uptimeMillis();
        IAITheaterFeatureService iAITheaterFeatureService = FeatureServiceProvider.get();
        // If the feature service or its counter is missing, the count passed to the component is
        // 0.
        if (iAITheaterFeatureService != null && (counter = iAITheaterFeatureService.getCounter()) != null) {
            count = counter.getCount();
        } else {
            count = 0;
        }
        FeatureSceneComponent featureSceneComponent = new FeatureSceneComponent(diContainer, count);
        ComponentRegistry2.register(featureSceneComponent);
        featureSceneComponent.afterInit$als_release(uptimeMillis);
        return featureSceneComponent;
    }
}
