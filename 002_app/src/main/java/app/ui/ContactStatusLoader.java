/*
 * Pairs the base status class with a ContactStatusChecker built from the same SharePanelConfig;
 * callers run the check through the checker field.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

public final class ContactStatusLoader extends ContactStatusBase<IMContact> {
   public static final int STABILITY = 0;
   public final ContactStatusChecker checker;

   public ContactStatusLoader(SharePanelConfig config) {
      super(config);
      this.checker = new ContactStatusChecker(config);
   }
}
