/*
 * Zero-argument function bound to a receiver that must be an EnlargeAvatarOptActivity; invoke runs
 * its playAvatarAnimation and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarOptActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayAvatarAnimationFunctionCopy extends FunctionReferenceBase implements Function0 {
   @Override
   public final Object invoke() {
      ((EnlargeAvatarOptActivity)this.receiver).playAvatarAnimation();
      return Unit.INSTANCE;
   }

   public PlayAvatarAnimationFunctionCopy(Object receiver) {
      // The base receives arity 0, the receiver, and the target's name and signature.
      super(0, receiver, EnlargeAvatarOptActivity.class, "playAvatarAnimation", "playAvatarAnimation()V", 0);
   }
}
