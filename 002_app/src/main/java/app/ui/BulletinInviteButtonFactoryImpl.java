/*
 * Creates invite delegates and binder factories, and accepts only BulletinInviteView binders.
 */
package app.ui;

import android.content.Context;

public final class BulletinInviteButtonFactoryImpl implements BulletinInviteButtonFactory {
   @Override
   public final BulletinInviteDelegate createButton(BulletinInviteBinder binder) {
      // Any other binder type, and also null, fails the instanceof check and throws
      // IllegalStateException.
      if (binder instanceof BulletinInviteView) {
         return new BulletinInviteDelegate((BulletinInviteView)binder);
      } else {
         throw new IllegalStateException("BulletinInviteButton is not cast as any");
      }
   }

   @Override
   public final InviteBinderFactory createBinderFactory(Context context) {
      return new InviteBinderFactory(context);
   }
}
