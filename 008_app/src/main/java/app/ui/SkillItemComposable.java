/*
 * Renders one entry of a list of AIGERemixSkill items. It looks up the skill at the given index,
 * remembers a click action that binds that skill to the callback, and passes both to
 * SkillItemRenderer. The Composer flags decide whether this work runs or the whole group is
 * skipped.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// 单项渲染：列表 item 的内容，点技能卡触发回调
public final class SkillItemComposable extends Lambda implements Function4<ItemScope, Integer, Composer, Integer, Unit> {
    public final List $items;
    public final Function1 $callback;

    public SkillItemComposable(List list, Function1 function1) {
        super(4);
        this.$items = list;
        this.$callback = function1;
    }

    @Override
    public Unit invoke(ItemScope obj, Integer obj2, Composer obj3, Integer obj4) {
        invoke(obj, obj2.intValue(), obj3, obj4.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ItemScope itemScope, int i, Composer composer, int i2) {
        int i3;
        // If none of the low bits of i2 is set, changed(itemScope) decides: it adds 4 when the
        // scope changed and 2 when it did not.
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(itemScope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        // The index works the same way in bits 16 and 32; for example, i2 = 0 with an unchanged
        // index adds 16.
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // The second argument is false only when (i3 & 147) equals 146, meaning bits 2, 16 and 128
        // are set and bit 1 is clear.
        if (composer.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            AIGERemixSkill item = (AIGERemixSkill) ListProtector.get(this.$items, i);
            final Function1<AIGERemixSkill, Unit> function1 = this.$callback;
            composer.startReplaceGroup(-1139439350);
            composer.startReplaceGroup(-1633490746);
            // A new SkillSelectAction is built only when the callback or the item instance changed
            // or nothing has been remembered yet; otherwise the remembered one is reused.
            boolean changedInstance = composer.changed(function1) | composer.changedInstance(item);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == ComposerCompanion.EMPTY) {
                Object functiont0 = new SkillSelectAction(function1, item);
                composer.updateRememberedValue(functiont0);
                rememberedValue = functiont0;
            }
            composer.endReplaceGroup();
            SkillItemRenderer.render(item, (Function0<Unit>) rememberedValue, composer, ((i3 & 14) >> 3) & 14);
            composer.endReplaceGroup();
            return;
        }
        composer.skipToGroupEnd();
    }
}
