/*
 * Property reference whose get returns the secUid string field of the ProfileState2 it receives.
 */
package app.ui;

public final class SecUidAccessor extends PropertyReference {
   public static final SecUidAccessor instance = new SecUidAccessor();

   public SecUidAccessor() {
      super(ProfileState2.class, "secUid", "getSecUid()Ljava/lang/String;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((ProfileState2)state).secUid;
   }
}
