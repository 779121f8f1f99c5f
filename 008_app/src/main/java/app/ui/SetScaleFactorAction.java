/*
 * Logs the requested scale factor, then passes the string unchanged to the canvas interface of the
 * static CKEffectEditorContext.editor. If the editor or its canvas interface is null, only the log
 * line is written.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.bytedance.ies.effectcreator.swig.EECanvasInterface;
import com.bytedance.ies.effectcreator.swig.EEEffectEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetScaleFactorAction extends LambdaBase implements Function0<Unit> {
   public final String scale;

   public SetScaleFactorAction(String scale) {
      super(0);
      this.scale = scale;
   }

   @Override public final Unit invoke() {
      // The log is written before the null checks, so it appears even when the scale is never
      // applied. The builder goes back through StringBuilderUtils.release, which also yields the
      // message text.
      Logger15.info("CKEffectEditorContext", StringBuilderUtils.release(StringBuilderUtils.acquire().append("modelchange::scaleFactor ").append(this.scale).append(' ')));
      EEEffectEditor editor = CKEffectEditorContext.editor;
      if (editor != null) {
         EECanvasInterface canvasInterface = editor.getCanvasInterface();
         if (canvasInterface != null) {
            canvasInterface.setScaleFactor(this.scale);
         }
      }
      return Unit.INSTANCE;
   }
}
