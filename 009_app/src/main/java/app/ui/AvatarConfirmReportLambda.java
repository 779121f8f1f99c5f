/*
 * Reports a confirm event for an avatar prompt and source, tagging it as viewing or creating an
 * avatar depending on whether the avatar belongs to the current user.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AvatarConfirmReportLambda extends Lambda implements Function2<String, String, Unit> {

   public AvatarConfirmReportLambda() {
      super(2);
   }

   @Override
   public final Unit invoke(String prompt, String source) {
      User currentUser = AnalyticsParams.get().getCurrentUser();
      // With no current user the uid is null, and that null is passed to isOwnAvatar as is.
      String uid = currentUser != null ? currentUser.getUid() : null;
      AvatarEventReporter.report(prompt, source, "confirm", AvatarReportHelper.isOwnAvatar(uid) ? "view_avatar" : "create_avatar", 16);
      return Unit.INSTANCE;
   }
}
