/*
 * Adapts a Boolean result into a coroutine. Each invoke unboxes the value and launches a
 * SelectFailContinuation in the view model's scope on the shared dispatcher, handing it the stored
 * callback and the flag. It then returns at once without waiting for the coroutine.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.modelselect.model.ModelPictureViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModelPictureLaunchCallback extends Lambda implements Function1<Boolean, Unit> {
   public final Function1<Boolean, Unit> callback;
   public final ModelPictureViewModel viewModel;

   public ModelPictureLaunchCallback(ModelPictureViewModel modelPictureViewModel, Function1<? super Boolean, Unit> function1) {
      super(1);
      this.viewModel = modelPictureViewModel;
      // The cast narrows the wildcard Function1 type so it can be stored; it is unchecked, and
      // erasure means it cannot fail at runtime.
      this.callback = (Function1<Boolean, Unit>) function1;
   }

   @Override
   public final Object invoke(Object value) {
      // Unboxing throws a NullPointerException if the value is null.
      boolean selected = (Boolean) value;
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), CoroutineDispatcherHolder.dispatcher, null, new SelectFailContinuation(null, this.callback, selected), 2);
      return Unit.INSTANCE;
   }
}
