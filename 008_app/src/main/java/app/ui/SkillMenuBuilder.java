/*
 * Fills a menu dialog for one skill with two items. Item 0 shows the remove tip text and, through
 * SkillMenuClickAction, closes the dialog and passes the skill to the captured action. Item 1
 * shows the cancel text and only closes the dialog, through MenuDismissAction. Both texts come
 * from the captured Context's string resources.
 */
package app.ui;

import android.content.Context;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 技能菜单：移除项 + 取消项
public final class SkillMenuBuilder extends Lambda implements Function1<DialogBuilder4, Unit> {
    public final AIGERemixSkill $skill;
    public final Context $this_skillDeleteMenuDialog;
    public final Function1<AIGERemixSkill, Unit> $action;

    public SkillMenuBuilder(Context context, Function1<? super AIGERemixSkill, Unit> function1, AIGERemixSkill aIGERemixSkill) {
        super(1);
        this.$this_skillDeleteMenuDialog = context;
        this.$action = (Function1<AIGERemixSkill, Unit>) function1;
        this.$skill = aIGERemixSkill;
    }

    @Override
    public final Unit invoke(DialogBuilder4 builder) {
        builder.addItem(0, this.$this_skillDeleteMenuDialog.getText(R.string.str_effect_creator_skill_share_remove_tips), new SkillMenuClickAction(this.$action, this.$skill));
        builder.addItem(1, this.$this_skillDeleteMenuDialog.getText(R.string.str_ai_edit_template_tip_cancel), new MenuDismissAction());
        return Unit.INSTANCE;
    }
}
