/*
 * Supplies, as a no-argument function, the text "user <uid> won't show reason: no camera
 * permission", reading the uid only when invoke runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import kotlin.jvm.functions.Function0;

public final class NoCameraPermissionUserReason extends LambdaBase implements Function0 {
   public final IMUser user;

   public NoCameraPermissionUserReason(IMUser user) {
      super(0);
      this.user = user;
   }

   @Override
   public final Object invoke() {
      return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("user ").append(this.user.getUid()).append(" won't show reason: no camera permission"));
   }
}
