/*
 * Completion callback that ignores the integer passed to it and sets eventState on the view model
 * to a new EventState2 made from the captured icon result's id.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.EffectImgCreatorV2ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageStatePublisherRetry extends LambdaBase implements Function1<Integer, Unit> {
   public final EffectIconResult iconResult;
   public final EffectImgCreatorV2ViewModel viewModel;

   public ImageStatePublisherRetry(EffectImgCreatorV2ViewModel viewModel, EffectIconResult iconResult) {
      super(1);
      this.viewModel = viewModel;
      this.iconResult = iconResult;
   }

   @Override public final Unit invoke(Integer value) {
      this.invoke(((Number)value).intValue());
      return Unit.INSTANCE;
   }

   /**
    * The int parameter has no effect, so repeated calls republish the same id. As with any
    * MutableLiveData.setValue, the call has to happen on the main thread.
    */
   public final void invoke(int value) {
      ((MutableLiveData)this.viewModel.eventState).setValue(new EventState2(this.iconResult.id));
   }
}
