/*
 * Coroutine body that shows a save-failure toast on the share page. It uses the same message
 * resource, exclamation-circle icon and theme attribute as SaveFailureBitmapToastCoroutine, and
 * returns Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageFragment$multiImagePreviewAbility$1$saveImage$4",
   f = "TakoSharePageFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SaveFailureToastCoroutine extends SuspendLambda implements Function2 {
   public final Context context;
   public final TakoSharePageFragment fragment;

   public SaveFailureToastCoroutine(Context context, TakoSharePageFragment fragment, Continuation<? super SaveFailureToastCoroutine> completion) {
      super(2, (Continuation)completion);
      this.context = context;
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new SaveFailureToastCoroutine(this.context, this.fragment, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call creates a new instance with the same context and fragment. Because the body has
      // no suspension point, the toast is shown within this call.
      return ((SaveFailureToastCoroutine)(Object)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceHelper.beginSection("TakoSharePageFragment@c5e2.multiImagePreviewAbility$1$saveImage$4");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failure delivered as the incoming result is rethrown before the toast is built, so
      // nothing is shown in that case.
      ResultKt.throwOnFailure(result);
      String message = this.context.getResources().getString(2131822642);
      TakoToastUtils.showIconToast(this.fragment, message, Boxing.boxInt(online.lihon.tiktok.R.raw.icon_exclamation_mark_circle_fill), Boxing.boxInt(online.lihon.tiktok.R.attr.a2a));
      Unit unit = Unit.INSTANCE;
      TraceHelper.endSection("TakoSharePageFragment@c5e2.multiImagePreviewAbility$1$saveImage$4");
      return unit;
   }
}
