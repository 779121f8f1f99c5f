/*
 * Sets sensor orientation for the effect algorithm from an edit mode. It is disabled for
 * EditMode9.Edit and enabled for any other mode. It uses the holder's editor and does nothing when
 * the editor or its invoker interface is null.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EEEffectEditor;
import com.bytedance.ies.effectcreator.swig.EEEffectInvokerInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SensorOrientationModeAction extends LambdaBase implements Function0<Unit> {
   public final EffectHolder10 holder;
   public final EditMode9 mode;

   public SensorOrientationModeAction(EffectHolder10 holder, EditMode9 mode) {
      super(0);
      this.holder = holder;
      this.mode = mode;
   }

   @Override public final Unit invoke() {
      EEEffectEditor editor = this.holder.editor;
      if (editor != null) {
         EEEffectInvokerInterface invokerInterface = editor.getEffectInvokerInterface();
         if (invokerInterface != null) {
            // For example, mode Edit passes false, and any other mode, null included, passes true.
            invokerInterface.enableSensorOrientationForAlgorithm(this.mode != EditMode9.Edit);
         }
      }

      return Unit.INSTANCE;
   }
}
