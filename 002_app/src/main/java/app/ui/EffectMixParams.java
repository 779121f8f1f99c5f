/*
 * Bundles what an effect mix needs: the layouts before and after the effect, plus the effect's id,
 * path and extra JSON parameters. It also has a settable tag and mix type. The constructor fixes
 * most fields, while layoutAfterEffect, effectTag and mixType stay writable.
 */
package app.ui;

import java.util.List;

import org.json.JSONObject;

public final class EffectMixParams {
   public final String effectId;
   public final JSONObject extraParams;
   public final String effectPath;
   public List<MixLayoutItem> layoutAfterEffect;
   public final List<MixLayoutItem> layoutBeforeEffect;
   public String effectTag;
   public MixEffectType mixType;

   public EffectMixParams(List<MixLayoutItem> layoutBeforeEffect, List<MixLayoutItem> layoutAfterEffect, String effectId, String effectPath, JSONObject extraParams) {
      this.layoutBeforeEffect = layoutBeforeEffect;
      this.layoutAfterEffect = layoutAfterEffect;
      this.effectId = effectId;
      this.effectPath = effectPath;
      this.extraParams = extraParams;
   }

   @Override
   public final String toString() {
      // Prints both layouts, the id, the path, the extra params and the tag; mixType is left out.
      return StringBuilderUtils.text(StringBuilderUtils.obtain().append("EffectMixParams{layoutBeforeEffect=").append(this.layoutBeforeEffect).append(", layoutAfterEffect=").append(this.layoutAfterEffect).append(", effectId='").append(this.effectId).append('\'').append(", effectPath='").append(this.effectPath).append('\'').append(", extraParams=").append(this.extraParams).append(", effectTag='").append(this.effectTag).append('}'));
   }
}
