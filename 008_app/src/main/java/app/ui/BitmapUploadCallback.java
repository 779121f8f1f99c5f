/*
 * Receives a bitmap and hands it, along with its type and the waiting continuation, to an upload
 * coroutine started in the model-select component's lifecycle scope.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapUploadCallback extends BaseLambda implements Function1<Bitmap, Unit> {
   public final AIEffectModelSelectComponent component;
   public final String type;
   public final Continuation<Unit> continuation;

   public BitmapUploadCallback(AIEffectModelSelectComponent component, String type, CancellableContinuation continuation) {
      super(1);
      this.component = component;
      this.type = type;
      // Passed on to BitmapUploadCoroutine. This callback never resumes the continuation itself,
      // so resuming it is left to that coroutine.
      this.continuation = (Continuation<Unit>) continuation;
   }

   @Override
   public final Unit invoke(Bitmap bitmap) {
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.component), null, null, new BitmapUploadCoroutine(bitmap, this.type, this.component, this.continuation, null), 3);
      return Unit.INSTANCE;
   }
}
