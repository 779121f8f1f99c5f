/*
 * One-argument function bound to an EnlargeAvatarOptActivity that writes its argument, as an int,
 * into that activity's newAvatarSource field.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarOptActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateAvatarSourceFunctionCopy extends FunctionReferenceBase implements Function1 {
   @Override
   public final Object invoke(Object value) {
      // The argument must be a Number; intValue truncates, so a Long 12 or a Double 12.5 both give
      // 12.
      int source = ((Number)value).intValue();
      ((EnlargeAvatarOptActivity)this.receiver).newAvatarSource = source;
      return Unit.INSTANCE;
   }

   public UpdateAvatarSourceFunctionCopy(Object receiver) {
      super(1, receiver, EnlargeAvatarOptActivity.class, "updateNewAvatarSource", "updateNewAvatarSource(I)V", 0);
   }
}
