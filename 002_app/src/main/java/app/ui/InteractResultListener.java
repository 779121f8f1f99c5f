/*
 * Listener for the outcome of an apply request or a guest invite.
 */
package app.ui;

public interface InteractResultListener {
   void onApplyResult(ApplyResult result);

   void onInviteResult(GuestInviteData data);
}
