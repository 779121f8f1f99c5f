/*
 * Pulls the effect list out of a category page model by walking from the page to its category
 * effects and then to their effects. It returns _02td.INSTANCE when any step along that chain is
 * null.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._02td;

import java.util.List;

public final class CategoryPageEffectsExtractor extends EffectsMapperBase<List<? extends Effect>> {
   public final Object extractEffects(CategoryPageModel categoryPageModel) {
      List effects = null;
      if (categoryPageModel != null) {
         CategoryEffectModel categoryEffectModel = categoryPageModel.getCategoryEffects();
         if (categoryEffectModel != null) {
            effects = categoryEffectModel.getEffects();
         }
      }

      // A null model, null category effects and a null list all end here, so each of them yields
      // the same fallback object.
      if (effects == null) {
         effects = _02td.INSTANCE;
      }

      return effects;
   }
}
