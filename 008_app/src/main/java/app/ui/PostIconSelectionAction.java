/*
 * Publishes the captured IconSelectData to the view model's iconSelectData LiveData when run, so
 * observers of that LiveData receive it.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.EffectImgCreatorV2ViewModel;
import com.ss.android.ugc.aweme.data.IconSelectData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostIconSelectionAction extends LambdaBase implements Function0<Unit> {
   public final IconSelectData iconSelectData;
   public final EffectImgCreatorV2ViewModel viewModel;

   public PostIconSelectionAction(EffectImgCreatorV2ViewModel viewModel, IconSelectData iconSelectData) {
      super(0);
      this.viewModel = viewModel;
      this.iconSelectData = iconSelectData;
   }

   /**
    * setValue requires the main thread. Each run replaces the current value with the captured
    * data, even when that data is null.
    */
   @Override public final Unit invoke() {
      ((MutableLiveData)this.viewModel.iconSelectData).setValue(this.iconSelectData);
      return Unit.INSTANCE;
   }
}
