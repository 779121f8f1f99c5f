/*
 * Asks the view model's camera helper to load the effect named by the icon result's id. It builds
 * an ImageStatePublisher as the callback, wraps helper, id and callback in an EffectLoadRequest,
 * and enqueues the request on the helper's task queue. When that callback is called, it publishes
 * an EventState2 for this id.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper;
import com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.EffectImgCreatorV2ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenCameraAction extends LambdaBase implements Function0<Unit> {
   public final EffectIconResult iconResult;
   public final EffectImgCreatorV2ViewModel viewModel;

    public OpenCameraAction(EffectImgCreatorV2ViewModel viewModel, EffectIconResult iconResult) {
        super(0);
        this.viewModel = viewModel;
        this.iconResult = iconResult;
    }

    @Override
   public final Unit invoke() {
      EffectImgCreatorCameraHelper cameraHelper = this.viewModel.getCameraHelper();
      String effectId = this.iconResult.id;
      Function1 callback = new ImageStatePublisher(this.viewModel, this.iconResult);
      // A null camera helper throws NullPointerException when taskQueue is read here.
      cameraHelper.taskQueue.enqueue(new EffectLoadRequest(cameraHelper, effectId, callback));
      return Unit.INSTANCE;
   }
}
