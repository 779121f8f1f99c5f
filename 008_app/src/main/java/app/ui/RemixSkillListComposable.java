/*
 * Captures the skill list, asset name map, index-selection callback and modifier of one
 * SkillComposables.SkillList call. That call is replayed whenever invoke gets a Composer, and
 * Unit.INSTANCE is returned.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RemixSkillListComposable extends LambdaBase implements Function2 {
    public final int $$changedBits;
    public final int $$defaultBits;
    public final AssetNameMap<String, String> assetNames;
    public final Function1<Integer, Unit> onSelect;
    public final Modifier2 modifier;
    public final ItemList4<AIGERemixSkill> skills;

    /**
     * onSelect is cast from the wildcard Function1<? super Integer, Unit>, which accepts handlers
     * typed on any supertype of Integer, so it can be stored as Function1<Integer, Unit>.
     */
    public RemixSkillListComposable(ItemList4<AIGERemixSkill> skills, AssetNameMap<String, String> assetNames, Function1<? super Integer, Unit> onSelect, Modifier2 modifier, int changedBits, int defaultBits) {
        super(2);
        this.skills = skills;
        this.assetNames = assetNames;
        this.onSelect = (Function1<Integer, Unit>) onSelect;
        this.modifier = modifier;
        this.$$changedBits = changedBits;
        this.$$defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // changedBits gains its lowest bit before FlagUtils.toChangedFlags, so 0 becomes 1.
        // defaultBits is forwarded untouched.
        SkillComposables.SkillList(skills, assetNames, onSelect, modifier, composer, FlagUtils.toChangedFlags(this.$$changedBits | 1), this.$$defaultBits);
        return Unit.INSTANCE;
    }
}
