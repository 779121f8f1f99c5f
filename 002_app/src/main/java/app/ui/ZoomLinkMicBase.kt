/*
 * Implements LinkMicController2 by forwarding most queries and actions to the wrapped
 * LinkMicPresenter, while several overrides stay empty. The session id, channel id and layout all
 * come from session, and the active, switchable and linked checks each pair a non-empty session id
 * with validateLinkState. destroy releases the session before disposing the DisposableBag.
 */
package app.ui

import android.text.TextUtils

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.sei.SeiAppData

import alrelin.linkmic.common.PosIdentity

abstract class ZoomLinkMicBase(
    val session: LinkMicPresenter,
): LinkMicController2 {
    /**
     * Disposed in destroy, after session.release().
     */
    val disposables = DisposableBag()

    final override fun getLinkSessionId(): String? {
        return session.getZoomLinkMicId()
    }

    final override fun getLinkType(): Int? {
        return session.linkType
    }

    /**
     * The channel id comes from zoomLinkType(), the same value findLinkUser compares keys against.
     */
    final override fun getChannelId(): String? {
        return session.zoomLinkType()
    }

    final override fun getLayout(): Layout? {
        return session.layout
    }

    /**
     * Resolved through findLinkUser with the channel id, so a subclass overriding findLinkUser
     * also changes this result.
     */
    override fun getLinkUser(): ZoomState {
        return findLinkUser(getChannelId())
    }

    override fun setInvitedUsers(users: List<String>?) {
    }

    override fun replaceGuest(target: ZoomListener2?, guest: String?) {
    }

    final override fun refreshLinkList() {
        // Refreshes only when LinkRefreshGuard does not block for the current LinkEnv flag, and
        // builds a new LinkListRefreshTask on each call.
        if (!LinkRefreshGuard.isBlocked(LinkEnv.isEnabled())) {
            session.refreshLinkSessions(LinkListRefreshTask(session))
        }
    }

    final override fun isUserOnStage(guestId: String?): Boolean {
        // A null guestId gives false whenever the mic id is valid, since it cannot equal a
        // non-null id.
        return ViewUtils4.isValid(session.getZoomLinkMicId()) && session.getZoomLinkMicId() == guestId
    }

    final override fun resetLinkState() {
        // Both the pending and the current layout are cleared, so getLayout returns null
        // afterwards.
        session.pendingLayout = null
        session.layout = null
    }

    final override fun isUserMuted(guestId: String?): Boolean {
        // A null guestId is checked as an empty string.
        return session.validateLinkState(false, guestId ?: "")
    }

    override fun findLinkUser(key: String?): ZoomState {
        // The key must equal both values. With channel "a" and mic id "b", every key gives
        // ZOOM_DISABLED, while a null key matches when both values are null.
        if (key == session.zoomLinkType() && key == session.getZoomLinkMicId()) {
            return ZoomState.CAN_ZOOM_TO_MIN
        }
        return ZoomState.ZOOM_DISABLED
    }

    final override fun isLinkActive(): Boolean {
        // With a non-empty id, this and hasLinkedGuests are opposites: active when
        // validateLinkState is false, linked when it is true. An empty id makes both false.
        return !TextUtils.isEmpty(getLinkSessionId()) &&
            session.validateLinkState(false, getLinkSessionId() ?: "").not()
    }

    final override fun isLinkSwitchable(
        guestId: String?
    ): Boolean {

        // Same as isLinkActive, plus the guest must differ from the current session id.
        return !TextUtils.isEmpty(getLinkSessionId()) &&
            guestId != getLinkSessionId() &&
            session.validateLinkState(false, getLinkSessionId() ?: "").not()
    }

    final override fun hasLinkedGuests(): Boolean {
        return !TextUtils.isEmpty(getLinkSessionId()) &&
            session.validateLinkState(false, getLinkSessionId() ?: "")
    }

    final override fun isLinkMicEnabled(): Boolean {
        return session.isLinkMicEnabled()
    }

    @ObsoleteMarker
    override fun sendSeiData(seiData: SeiAppData?) {
    }

    override fun setUserMuted(guestId: String?, muted: Boolean) {
        // Routes through setGuestVideoEnabled, so overriding that method changes mute handling
        // too.
        setGuestVideoEnabled(guestId, muted)
    }

    override fun setGuestVideoEnabled(
        guestId: String?,
        muted: Boolean
    ) {
        session.setGuestVideo(guestId, muted)
    }

    override fun destroy() {
        session.release()
        disposables.dispose()
    }

    final override fun applyPosIdentity(
        position: PosIdentity?,
        banner: Boolean,
        isBottom: Boolean,
        target: ZoomListener2?
    ) {
    }
}
