/*
 * Maps a category page to its list of effects, returning the shared empty list when the page, its
 * category effect model or that model's effect list is null.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class CategoryEffectsExtractor extends EffectsMapperBase<List<? extends Effect>> {
    public final Object map(CategoryPageModel categoryPageModel) {
        CategoryEffectModel categoryEffects;
        return (categoryPageModel == null || (categoryEffects = categoryPageModel.getCategoryEffects()) == null || categoryEffects.getEffects() == null) ? EmptyList.INSTANCE : categoryEffects.getEffects();
    }
}
