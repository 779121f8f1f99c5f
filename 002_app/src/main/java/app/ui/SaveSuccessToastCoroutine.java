/*
 * Coroutine body that shows the save-success toast on the share page with a tick-circle icon and a
 * theme attribute, then returns Unit. The message depends on configuration: one string is used for
 * the overseas environment; otherwise one of two strings is chosen by whether posting is enabled.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageFragment$multiImagePreviewAbility$1$saveImage$3",
   f = "TakoSharePageFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SaveSuccessToastCoroutine extends SuspendLambda implements Function2 {
   public final Context context;
   public final TakoSharePageFragment fragment;

   public SaveSuccessToastCoroutine(Context context, TakoSharePageFragment fragment, Continuation<? super SaveSuccessToastCoroutine> completion) {
      super(2, (Continuation)completion);
      this.context = context;
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new SaveSuccessToastCoroutine(this.context, this.fragment, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invoke runs a fresh instance bound to the same context and fragment. Since the body never
      // suspends, the toast is shown before this call returns.
      return ((SaveSuccessToastCoroutine)(Object)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceHelper.beginSection("TakoSharePageFragment@c5e2.multiImagePreviewAbility$1$saveImage$3");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed incoming result is rethrown, so no success toast appears after a failure.
      ResultKt.throwOnFailure(result);
      Resources resources = this.context.getResources();
      int messageRes;
      // The overseas check takes precedence: when it is true, the posting setting is never
      // consulted.
      if (EnvironmentConfig.isOversea()) {
         messageRes = 2131822643;
      } else {
         messageRes = PostConfigHelper.isPostEnabled() ? 2131851305 : 2131822555;
      }

      String message = resources.getString(messageRes);
      TakoToastUtils.showIconToast(this.fragment, message, Boxing.boxInt(online.lihon.tiktok.R.raw.icon_tick_circle_fill), Boxing.boxInt(online.lihon.tiktok.R.attr.a2a));
      Unit unit = Unit.INSTANCE;
      TraceHelper.endSection("TakoSharePageFragment@c5e2.multiImagePreviewAbility$1$saveImage$3");
      return unit;
   }
}
