/*
 * Property reference to ProfileState2.profileEnterMethod: get casts its argument to ProfileState2
 * and returns that string field directly.
 */
package app.ui;

public final class ProfileEnterMethodAccessor extends PropertyReference {
   public static final ProfileEnterMethodAccessor instance = new ProfileEnterMethodAccessor();

   public ProfileEnterMethodAccessor() {
      super(ProfileState2.class, "profileEnterMethod", "getProfileEnterMethod()Ljava/lang/String;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((ProfileState2)state).profileEnterMethod;
   }
}
