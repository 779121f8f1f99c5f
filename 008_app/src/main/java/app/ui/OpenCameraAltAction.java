/*
 * Enqueues a load of the icon result's effect on the camera helper's task queue, paired with an
 * ImageStatePublisherAlt callback. When that callback is called, it sets EventState2 for the same
 * id on the view model's eventState.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper;
import com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.EffectImgCreatorV2ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenCameraAltAction extends LambdaBase implements Function0<Unit> {
   public final EffectIconResult iconResult;
   public final EffectImgCreatorV2ViewModel viewModel;

   public OpenCameraAltAction(EffectImgCreatorV2ViewModel viewModel, EffectIconResult iconResult) {
      super(0);
      this.viewModel = viewModel;
      this.iconResult = iconResult;
   }

   @Override public final Unit invoke() {
      EffectImgCreatorCameraHelper cameraHelper = this.viewModel.getCameraHelper();
      String effectId = this.iconResult.id;
      // The casts to Function1 change nothing at run time, and the publisher object is passed on
      // as built.
      Function1 callback = (Function1)(new ImageStatePublisherAlt(this.viewModel, this.iconResult));
      // getCameraHelper must return non-null, since taskQueue is read from it with no check.
      cameraHelper.taskQueue.enqueue(new EffectLoadRequest(cameraHelper, effectId, (Function1)callback));
      return Unit.INSTANCE;
   }
}
