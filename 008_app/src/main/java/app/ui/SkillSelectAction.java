/*
 * Zero-argument click action that binds one skill to a callback: invoking it calls the callback
 * with that skill and returns Unit. SkillItemComposable remembers this object so the same instance
 * is reused while the callback and item stay unchanged.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// 选技能：点击后把该 skill 传给回调
public final class SkillSelectAction extends Lambda implements Function0<Unit> {
    public final Function1<AIGERemixSkill, Unit> $callback;
    public final AIGERemixSkill $skill;

    public SkillSelectAction(Function1<? super AIGERemixSkill, Unit> function1, AIGERemixSkill aIGERemixSkill) {
        super(0);
        this.$callback = (Function1<AIGERemixSkill, Unit>) function1;
        this.$skill = aIGERemixSkill;
    }

    @Override
    public final Unit invoke() {
        this.$callback.invoke(this.$skill);
        return Unit.INSTANCE;
    }
}
