/*
 * Guest callbacks backed by an AvatarItemView. getUser reads the owner's user field on each call,
 * so it reflects later changes, and enter and leave do nothing.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class GuestCallbacksImpl implements GuestCallbacks {
   public final AvatarItemView owner;

   @Override
   public final User getUser() {
      return this.owner.user;
   }

   @Override
   public final void onEnter() {
   }

   @Override
   public final void onLeave() {
   }

   public GuestCallbacksImpl(AvatarItemView owner) {
      super();
      this.owner = owner;
   }
}
