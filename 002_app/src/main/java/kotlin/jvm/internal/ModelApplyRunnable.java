/*
 * Wraps one deferred call to MixEditingEffectComponent.applyMaterial as a Function0, with all six
 * arguments captured at construction. switchingField values 0 and 1 make the same call with the
 * same fields, and any other value returns null without calling it.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.AssetHolder;
import app.ui.MixEditingEffectComponent;

import com.bytedance.ies.nle.editor_jni.NLEModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ModelApplyRunnable extends LambdaBase implements Function0 {

   public final int switchingField;
   public Object assetHolder;
   public boolean enableMaterial;
   public int end;
   public Object editorModel;
   public Object model;
   public int start;

   /**
    * The arguments are read from the public fields when invoke runs, not at construction. Changing
    * a field before then changes what applyMaterial receives.
    */
   public ModelApplyRunnable(boolean enableMaterial, AssetHolder assetHolder, MixEditingEffectComponent component, NLEModel model, int start, int end, int switchingField) {
      super(0);
      this.switchingField = switchingField;
      this.enableMaterial = enableMaterial;
      this.assetHolder = assetHolder;
      this.editorModel = component;
      this.model = model;
      this.start = start;
      this.end = end;
   }

   /**
    * Passes start and end through unchanged, together with the enable flag, holder, component and
    * model, and returns Unit.
    */
   public static final Object applyMaterialPrimary(ModelApplyRunnable runnable) {
      MixEditingEffectComponent.applyMaterial(runnable.enableMaterial, (AssetHolder) runnable.assetHolder, (MixEditingEffectComponent) runnable.editorModel, (NLEModel) runnable.model, runnable.start, runnable.end);
      return Unit.INSTANCE;
   }

   public static final Object applyMaterialSecondary(ModelApplyRunnable runnable) {
      MixEditingEffectComponent.applyMaterial(runnable.enableMaterial, (AssetHolder) runnable.assetHolder, (MixEditingEffectComponent) runnable.editorModel, (NLEModel) runnable.model, runnable.start, runnable.end);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke() {
      switch (this.switchingField) {
         case 0:
            return applyMaterialPrimary(this);
         case 1:
            return applyMaterialSecondary(this);
         default:
            return null;
      }
   }
}
