/*
 * On every invoke, looks up the guest user manager service by its key in the scoped injector and
 * returns it only when it is a LinkRoomProvider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GuestUserManagerProvider extends LambdaBase implements Function0 {
   @Override
   public final Object invoke() {
      Object manabo= ScopedLinkInjector.instance.getService("MULTI_GUEST_V3_GUEST_USER_MANAGER");
      // A missing service is null, which fails instanceof, so it also returns null.
      if(!(manabo instanceof LinkRoomProvider)){
         return null;
      }
      return manabo;

   }

   public GuestUserManagerProvider() {
      super(0);
   }
}
