/*
 * Reacts to an invite event by recording its approver on the presenter and asking the presenter to
 * try showing the invited dialog for that invite id.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvitedDialogAction extends LambdaBase implements Function1 {
   public final MultiGuestV3GuestPresenter presenter;

   @Override
   public final Object invoke(Object argument) {
      // A non-InviteEvent argument throws ClassCastException here.
      InviteEvent inviteEvent = (InviteEvent)argument;
      // An empty inviteId skips both steps; a null argument or a null inviteId throws
      // NullPointerException.
      if (inviteEvent.inviteId.length() > 0) {
         // The approver is assigned before the dialog attempt, so it is already set on the
         // presenter when tryToShowInvitedDialogForFirstFrameTimeout runs.
         this.presenter.applyOptApproverUser = inviteEvent.approverUser;
         this.presenter.tryToShowInvitedDialogForFirstFrameTimeout(inviteEvent.inviteId, true);
      }
      return Unit.INSTANCE;
   }

   public InvitedDialogAction(MultiGuestV3GuestPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
