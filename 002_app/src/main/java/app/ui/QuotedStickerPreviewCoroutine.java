/*
 * Coroutine body that opens the sticker preview for a quoted message. It finds the host activity
 * behind the tapped view and asks the handler's sticker service to show the preview for the
 * message and sticker template. create copies the captured view, handler, message and template
 * into a new instance with the given completion, and invoke starts that instance with Unit.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler$openQuotedStickerPreviewSheet$1$1",
   f = "DefaultQuotedMessageClickHandler.kt",
   l = {},
   m = "invokeSuspend"
)
public final class QuotedStickerPreviewCoroutine extends SuspendLambda implements Function2 {
   public final View view;
   public final DefaultQuotedMessageClickHandler handler;
   public final ChatMessage2 bag;
   public final StickerTemplate template;

   public QuotedStickerPreviewCoroutine(View view, DefaultQuotedMessageClickHandler handler, ChatMessage2 bag, StickerTemplate template, Continuation<? super QuotedStickerPreviewCoroutine> completion) {
      super(2, (Continuation) completion);
      this.view = view;
      this.handler = handler;
      this.bag = bag;
      this.template = template;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new QuotedStickerPreviewCoroutine(this.view, this.handler, this.bag, this.template, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BaseContinuation) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("DefaultQuotedMessageClickHandler@b1e6.openQuotedStickerPreviewSheet$1$1");
      CoroutineSingletons.getSuspended();
      // A failed result is rethrown here, before the view is touched.
      ResultUtils.throwOnFailure(result);
      Context context = this.view.getContext();
      // A view without a context, or a context with no host activity behind it, ends the coroutine
      // quietly with Unit and shows no preview.
      if (context != null) {
         HostActivity activity = ContextUtils.findHostActivity(context);
         if (activity != null) {
            this.handler.getStickerService().showStickerPreview(this.view, activity, this.bag, this.template);
            Unit unit = Unit.INSTANCE;
            // Both exits close the trace section before returning, so the section stays balanced
            // either way.
            TraceLogger.endSection("DefaultQuotedMessageClickHandler@b1e6.openQuotedStickerPreviewSheet$1$1");
            return unit;
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.endSection("DefaultQuotedMessageClickHandler@b1e6.openQuotedStickerPreviewSheet$1$1");
      return unit;
   }
}
