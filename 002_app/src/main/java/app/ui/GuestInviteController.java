/*
 * Generic contract, bound to a JoinCallback subtype, for inviting guests, sending invitations,
 * turning invitations off for a room id, and tearing down in onDestroy.
 */
package app.ui;

public interface GuestInviteController<T extends JoinCallback> {
    void inviteGuest(long appId, long invitedType, int seatCount, InviteSource source, long roomId, InvitePayload payload, int userId, long unionId, String str);

    void onDestroy();

    void sendInvitation(String str, long j, long j2, boolean z);

    void turnOffInvitation(long roomId);
}
