/*
 * Coroutine body that inserts an avatar button at the top of a LinearLayout and a spacer directly
 * below it. It runs straight through with no suspension point, bracketed by trace begin and end
 * calls.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarSocialAvatarHelper$addButtons$1$1",
   f = "EnlargeAvatarSocialAvatarHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AvatarButtonsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final LinearLayout layout;
   public final AvatarHelper helper;

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("EnlargeAvatarSocialAvatarHelper@38b.addButtons$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      ViewGroup group = this.layout;
      AvatarHelper avatarHelper = this.helper;
      View button;
      // A negative selectedIndex uses the lazily built alone button; otherwise a button is created
      // on first use, styled ALONE and cached on the helper for later runs.
      if (avatarHelper.selectedIndex < 0) {
         button = (View)avatarHelper.aloneButtonLazy.getValue();
      } else {
         button = avatarHelper.cachedButton;
         if (button == null) {
            button = avatarHelper.createButton();
            AvatarHelper.applyStyle(button, AvatarButtonStyle.ALONE);
            avatarHelper.cachedButton = button;
         }
      }

      // Index 0 puts the button before any existing children, and the spacer added at index 1 sits
      // right after it.
      group.addView(button, 0);
      // The spacer takes MATCH_PARENT width (-1) and a height read in pixels from a dimension
      // resource.
      View spacer = new View(this.helper.context);
      // 2131165438: spacer height dimension resource
      ViewUtils.setLayoutParams(spacer, new LinearLayout.LayoutParams(-1, AppContextHolder2.getResources().getDimensionPixelSize(2131165438)));
      this.layout.addView(spacer, 1);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("EnlargeAvatarSocialAvatarHelper@38b.addButtons$1$1");
      return unit;
   }

   public AvatarButtonsCoroutine(LinearLayout layout, AvatarHelper helper, Continuation<? super AvatarButtonsCoroutine> continuation) {
      super(2, (Continuation)continuation);
      this.layout = layout;
      this.helper = helper;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)new AvatarButtonsCoroutine(this.layout, this.helper, (Continuation)completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
      return ((AvatarButtonsCoroutine)(Object)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
