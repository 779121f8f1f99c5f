/*
 * Coroutine body that shows the save-failure toast on the share page. It loads the failure message
 * from the context's resources, shows it through the fragment with an exclamation-circle icon and
 * a theme attribute, and returns Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageFragment$multiImagePreviewAbility$1$saveImage$bitmap$1$1",
   f = "TakoSharePageFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SaveFailureBitmapToastCoroutine extends SuspendLambda implements Function2 {
   public final Context context;
   public final TakoSharePageFragment fragment;

   public SaveFailureBitmapToastCoroutine(Context context, TakoSharePageFragment fragment, Continuation<? super SaveFailureBitmapToastCoroutine> completion) {
      super(2, (Continuation)completion);
      this.context = context;
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new SaveFailureBitmapToastCoroutine(this.context, this.fragment, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invoke builds a fresh instance bound to the same context and fragment and runs it straight
      // away. The body never suspends, so it always completes in this call.
      return ((SaveFailureBitmapToastCoroutine)(Object)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceHelper.beginSection("TakoSharePageFragment@c5e2.multiImagePreviewAbility$1$saveImage$bitmap$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed incoming result is rethrown, so no toast appears once a failure has been
      // delivered.
      ResultKt.throwOnFailure(result);
      String message = this.context.getResources().getString(2131822642);
      TakoToastUtils.showIconToast(this.fragment, message, Boxing.boxInt(online.lihon.tiktok.R.raw.icon_exclamation_mark_circle_fill), Boxing.boxInt(online.lihon.tiktok.R.attr.a2a));
      Unit unit = Unit.INSTANCE;
      TraceHelper.endSection("TakoSharePageFragment@c5e2.multiImagePreviewAbility$1$saveImage$bitmap$1$1");
      return unit;
   }
}
