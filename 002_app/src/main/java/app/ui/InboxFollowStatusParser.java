/*
 * Parses a JSON element into an Integer array through GsonHelper and stores it on the captured
 * user as its new-message inbox follow status list.
 */
package app.ui;

import com.google.gson.k;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InboxFollowStatusParser extends LambdaBase implements Function1 {
   public final User user;

   public InboxFollowStatusParser(User user) {
      super(1);
      this.user = user;
   }

   @Override
   public final Object invoke(Object value) {
      // The JSON is turned back into text with toString() before it is parsed.
      k json = (k)value;
      this.user.setNewMessageInInboxFollowStatusList(GsonHelper.fromJson(Integer[].class, json.toString()));
      return Unit.INSTANCE;
   }
}
