/*
 * Composable content lambda that renders a preview of one remix skill. It calls
 * RemixSkillComposables.skillPreview with the skill, its dismiss callback and the current
 * Composer.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RemixSkillPreviewContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final AIGERemixSkill skill;
    public final Function0<Unit> onDismiss;
    public final int flags;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // What reaches changedFlags is the flags stored at construction with the lowest bit forced
        // on; the caller's changed argument plays no part.
        RemixSkillComposables.skillPreview(this.skill, this.onDismiss, composer,
                FlagUtils.changedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public RemixSkillPreviewContent(AIGERemixSkill skill,
                                    Function0<Unit> onDismiss, int flags) {
        super(2);
        this.skill = skill;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }
}
