/*
 * Publishes a non-null EffectIconResult to the controller view model's iconResultLiveData. Null
 * results and a missing view model are ignored.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.EffectImgCreatorV2ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostModelValueCallback extends LambdaBase implements Function1<EffectIconResult, Unit> {
   public final EffectImgCreatorController controller;

   @Override
   public final Object invoke(Object arg) {
      if (arg != null) {
         EffectImgCreatorV2ViewModel viewModel = this.controller.viewModel;
         if (viewModel != null) {
            ((MutableLiveData)viewModel.iconResultLiveData).postValue(arg);
         }
      }

      return Unit.INSTANCE;
   }

   public PostModelValueCallback(EffectImgCreatorController controller) {
      super(1);
      this.controller = controller;
   }
}
