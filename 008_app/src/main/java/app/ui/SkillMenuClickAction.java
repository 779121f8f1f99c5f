/*
 * Click handler for a menu item: it flags the dialog scope to dismiss, then calls the captured
 * action with the captured skill.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 菜单项点击：标记关闭 Dialog 并分发 action
public final class SkillMenuClickAction extends Lambda implements Function1<DialogHolder3, Unit> {
    public final Function1<AIGERemixSkill, Unit> $action;
    public final AIGERemixSkill $skill;

    public SkillMenuClickAction(Function1<? super AIGERemixSkill, Unit> function1, AIGERemixSkill aIGERemixSkill) {
        super(1);
        this.$action = (Function1<AIGERemixSkill, Unit>) function1;
        this.$skill = aIGERemixSkill;
    }

    @Override
    public final Unit invoke(DialogHolder3 scope) {
        // The flag is set before the action runs, so it stays set even if the action throws.
        scope.shouldDismiss = true;
        this.$action.invoke(this.$skill);
        return Unit.INSTANCE;
    }
}
