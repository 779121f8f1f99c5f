/*
 * Supplies a new AIEffectEntranceService each time invoke is called, as a zero-argument Kotlin
 * function whose LambdaBase arity of 0 matches Function0.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.entrance.AIEffectEntranceService;

import kotlin.jvm.functions.Function0;

public final class AIEffectEntranceServiceFactory extends LambdaBase implements Function0<AIEffectEntranceService> {
    public AIEffectEntranceServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AIEffectEntranceService();
    }
}
