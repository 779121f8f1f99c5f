/*
 * Takes a User and passes its attribute record's admin permissions to the presenter, or null when
 * the user has no attribute record. It then asks for a default-scene refresh, but only if the
 * presenter's loadCount is not yet positive.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.UserAttr;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdminPermissionUpdater extends Lambda implements Function1 {
   public final SlotPresenter this$0;

   public AdminPermissionUpdater(SlotPresenter presenter) {
      super(1);
      this.this$0 = presenter;
   }

   @Override
   public final Object invoke(Object value) {
      User user = (User)value;
      SlotPresenter presenter = this.this$0;
      UserAttr userAttr = user.getUserAttr();
      presenter.updateAdminPermissions(userAttr != null ? userAttr.adminPermissions : null);
      presenter = this.this$0;
      // Only a loadCount of zero or below triggers the forced refresh (first argument true);
      // otherwise the permission update stands alone.
      if (presenter.loadCount <= 0) {
         presenter.requestRefresh(true, RequestScene.REQUEST_SCENE_DEFAULT);
      }

      return Unit.INSTANCE;
   }
}
