/*
 * Handles an image selection result. A non-null result is wrapped in an OpenCameraAction and
 * posted through RenderScheduler with zero delay; a null result is ignored.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.EffectImgCreatorV2ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandleImageSelectionCallback extends LambdaBase implements Function1<EffectIconResult, Unit> {
   public final EffectImgCreatorV2ViewModel viewModel;

    public HandleImageSelectionCallback(EffectImgCreatorV2ViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
   public final Unit invoke(EffectIconResult iconResult) {
      if (iconResult != null) {
         // The camera action is not run inline. It is handed to RenderScheduler.postDelayed with
         // 0L, and when it runs depends on that scheduler.
         RenderScheduler.postDelayed(0L, new OpenCameraAction(viewModel, iconResult));
      }

      return Unit.INSTANCE;
   }
}
