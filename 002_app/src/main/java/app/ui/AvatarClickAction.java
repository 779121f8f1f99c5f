/*
 * Zero-argument callback that, when invoked, records a "click_avatar" entry with the value
 * "to_profile" in the captured DataCenter and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvatarClickAction extends LambdaBase implements Function0 {
   public final DataCenter dataCenter;

   public AvatarClickAction(DataCenter center) {
      super(0);
      this.dataCenter = center;
   }

   @Override
   public final Object invoke() {
      DataCenter center = this.dataCenter;
      // A null DataCenter turns the call into a no-op instead of throwing.
      if(center != null) {
         center.put("click_avatar", "to_profile");
      }

      return Unit.INSTANCE;
   }
}
