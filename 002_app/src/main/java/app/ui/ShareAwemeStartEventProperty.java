/*
 * Shared property reference that reads shareAwemeStartEvent from an AssemState. Any other receiver
 * type fails the cast.
 */
package app.ui;

public final class ShareAwemeStartEventProperty extends PropertyReference {
   public static final ShareAwemeStartEventProperty INSTANCE = new ShareAwemeStartEventProperty();

   @Override
   public final Object get(Object var1) {
      return ((AssemState)var1).shareAwemeStartEvent;
   }

   public ShareAwemeStartEventProperty() {
      super(AssemState.class, "shareAwemeStartEvent", "getShareAwemeStartEvent()Lcom/ss/android/ugc/aweme/im/sharepanel/api/model/ShareCompleteEvent;", 0);
   }
}
