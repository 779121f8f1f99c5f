/*
 * Completion callback for an effect load. Whatever integer it receives, it sets a new EventState2,
 * built from the icon result's id, on the view model's eventState LiveData.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.EffectImgCreatorV2ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageStatePublisher extends LambdaBase implements Function1<Integer, Unit> {
   public final EffectIconResult iconResult;
   public final EffectImgCreatorV2ViewModel viewModel;

    public ImageStatePublisher(EffectImgCreatorV2ViewModel viewModel, EffectIconResult iconResult) {
        super(1);
        this.viewModel = viewModel;
        this.iconResult = iconResult;
    }

    @Override
   public final Unit invoke(Integer value) {
      this.invoke(((Number)value).intValue());
      return Unit.INSTANCE;
   }

   /**
    * The int argument is never read, so every call publishes the same id. MutableLiveData.setValue
    * must be called on the main thread, or it throws.
    */
   public final void invoke(int value) {
      ((MutableLiveData)this.viewModel.eventState).setValue(new EventState2(this.iconResult.id));
   }
}
