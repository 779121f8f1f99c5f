/*
 * Records one AIGERemixSkill with its index, asset names, duration, scale, completion callback and
 * modifier. Each invoke repeats SkillComposables.Skill with those values and the given Composer,
 * then returns Unit.INSTANCE.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RemixSkillRenderer extends LambdaBase implements Function2 {
    public final int $$changedBits;
    public final int $$defaultBits;
    public final AssetNameMap<String, String> assets;
    public final long duration;
    public final int index;
    public final Function0<Unit> onDone;
    public final Modifier2 modifier;
    public final float scale;
    public final AIGERemixSkill skill;

    /**
     * Stores each argument as given, one per field. An int passed where the long duration is
     * expected widens without a compile error.
     */
    public RemixSkillRenderer(AIGERemixSkill skill, int index, AssetNameMap<String, String> assets, long duration, float scale, Function0<Unit> onDone, Modifier2 modifier, int changedBits, int defaultBits) {
        super(2);
        this.skill = skill;
        this.index = index;
        this.assets = assets;
        this.duration = duration;
        this.scale = scale;
        this.onDone = onDone;
        this.modifier = modifier;
        this.$$changedBits = changedBits;
        this.$$defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Flags are the stored changedBits with bit 0 forced on, so 6 becomes 7, converted by
        // FlagUtils.toChangedFlags. defaultBits is passed unchanged.
        SkillComposables.Skill(skill, index, assets, duration, scale, onDone, modifier, composer, FlagUtils.toChangedFlags(this.$$changedBits | 1), this.$$defaultBits);
        return Unit.INSTANCE;
    }
}
