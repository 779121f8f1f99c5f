/*
 * Fills a lazy list scope with one row per remix skill. It passes three things to scope.items: the
 * skill count, an IndexedItemMapper built from a NullResultLambda and the list, and a
 * ComposableLambda wrapping SkillItemComposable, which holds both the list and the onSelect
 * callback.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemixSkillListBuilder extends LambdaBase implements Function1<LazyListScope2, Unit> {
    public final ItemList4<AIGERemixSkill> skills;
    public final Function1<AIGERemixSkill, Unit> onSelect;

    @Override
    public final Object invoke(Object scopeObj) {
        LazyListScope2 scope = (LazyListScope2) scopeObj;
        List<AIGERemixSkill> items = this.skills;
        Function1<AIGERemixSkill, Unit> onSelect = this.onSelect;
        NullResultLambda keyLambda = new NullResultLambda();
        int count = items.size();
        IndexedItemMapper mapper = new IndexedItemMapper(keyLambda, items);
        SkillItemComposable composable = new SkillItemComposable(items, onSelect);
        // The row count is the size of the skill list at the moment this runs; for example, four
        // skills give four rows.
        scope.items(count, null, null, mapper,
                new ComposableLambda(true, 699646206, composable));
        return Unit.INSTANCE;
    }

    public RemixSkillListBuilder(ItemList4<AIGERemixSkill> skills, Function1<? super AIGERemixSkill, Unit> onSelect) {
        super(1);
        this.skills = skills;
        this.onSelect = (Function1<AIGERemixSkill, Unit>) onSelect;
    }
}
