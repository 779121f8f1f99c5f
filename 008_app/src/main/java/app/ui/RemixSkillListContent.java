/*
 * Composable content lambda that draws the list of remix skills under a title. It forwards the
 * skills, the title text, the click callback and the per-skill selection callback to
 * RemixSkillComposables.skillList.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RemixSkillListContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final ItemList4<AIGERemixSkill> skills;
    public final String title;
    public final Function0<Unit> onClick;
    public final Function1<AIGERemixSkill, Unit> onSelect;
    public final int flags;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Only the captured flags matter here. The value passed in as changed is read and dropped,
        // and flags | 1 goes to FlagUtils.changedFlags; for example, stored flags 2 give 3.
        RemixSkillComposables.skillList(this.skills, this.title, this.onClick, this.onSelect, composer,
                FlagUtils.changedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public RemixSkillListContent(ItemList4<AIGERemixSkill> skills, String title,
                                 Function0<Unit> onClick, Function1<? super AIGERemixSkill, Unit> onSelect, int flags) {
        super(2);
        this.skills = skills;
        this.title = title;
        this.onClick = onClick;
        this.onSelect = (Function1<AIGERemixSkill, Unit>) onSelect;
        this.flags = flags;
    }
}
