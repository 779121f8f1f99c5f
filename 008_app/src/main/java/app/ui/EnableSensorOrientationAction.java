/*
 * Turns on sensor orientation for the effect algorithm, using the editor held in the static
 * CKEffectEditorContext.editor field. Nothing happens when no editor is set or when the editor
 * gives no invoker interface.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.bytedance.ies.effectcreator.swig.EEEffectEditor;
import com.bytedance.ies.effectcreator.swig.EEEffectInvokerInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnableSensorOrientationAction extends LambdaBase implements Function0<Unit> {
   /**
    * This is fixed at true, so every run enables the setting and this action never disables it.
    */
   public final boolean enabled = true;

   public EnableSensorOrientationAction() {
      super(0);
   }

   @Override public final Unit invoke() {
      EEEffectEditor editor = CKEffectEditorContext.editor;
      if (editor != null) {
         EEEffectInvokerInterface invokerInterface = editor.getEffectInvokerInterface();
         if (invokerInterface != null) {
            invokerInterface.enableSensorOrientationForAlgorithm(this.enabled);
         }
      }

      return Unit.INSTANCE;
   }
}
