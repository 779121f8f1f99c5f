/*
 * Supplies pass-through parameters for the reshape panel fragment by delegating to
 * PassThroughParamsReader on each call, so the values are read when invoked rather than captured
 * at construction.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;
import com.bytedance.effectcreatormobile.creatortiktok.fragment.reshape.TTReShapePanelFragment;

import kotlin.jvm.functions.Function0;

public final class ReShapePassThroughProvider extends LambdaBase implements Function0<PassThroughParams> {
   public final TTReShapePanelFragment fragment;

   @Override
   public final PassThroughParams invoke() {
      return PassThroughParamsReader.readParams(this.fragment);
   }

   public ReShapePassThroughProvider(TTReShapePanelFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
