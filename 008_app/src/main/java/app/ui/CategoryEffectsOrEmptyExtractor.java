/*
 * Extracts a category page's effects, substituting the shared empty list whenever any level of the
 * page, category model, effect list chain is null.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class CategoryEffectsOrEmptyExtractor extends EffectsMapperBase<List<? extends Effect>> {
    public final Object map(CategoryPageModel categoryPageModel) {
        CategoryEffectModel categoryEffects;
        // The assignment inside the condition runs only after the page is known to be non-null, so
        // the short-circuit order guards each getter.
        if (categoryPageModel == null || (categoryEffects = categoryPageModel.getCategoryEffects()) == null || categoryEffects.getEffects() == null) {
            return EmptyList.INSTANCE;
        }
        return categoryEffects.getEffects();
    }
}
