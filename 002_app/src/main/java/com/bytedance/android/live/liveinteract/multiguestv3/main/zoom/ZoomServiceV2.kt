/*
 * Implements the link-mic controller interface mostly by handing queries and actions to the
 * LinkMicManager singleton's data source and action objects, while keeping its own set of invited
 * user ids. The list of position identities from the data source is the shared state behind
 * enablement, activity, session id and the guest checks. findLinkUser combines data-source
 * membership and stage status with the invited set to pick a ZoomState. setInvitedUsers replaces
 * that set, and destroy empties it and detaches the helper's message listener. Several overrides
 * do nothing or return a fixed value.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.zoom

import android.view.View
import app.ui.BannerParams
import app.ui.DataHolderAnnotation
import app.ui.EmptyResult
import app.ui.IdConverter
import app.ui.LinkMicController2
import app.ui.LinkMicDataCenter
import app.ui.LinkMicManager
import app.ui.Observable3
import app.ui.ResponseChecker
import app.ui.ZoomEntrance
import app.ui.ZoomListener2
import app.ui.ZoomState
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import alrelin.linkmic.common.PosIdentity

@DataHolderAnnotation(name = "ZOOM_SERVICE")
class ZoomServiceV2 @JvmOverloads constructor(
    channel: DataChannel? = null,
) : LinkMicController2 {
    @JvmField
    val helper = LinkMicDataCenter(channel)

    @JvmField
    val invitedUsers: MutableSet<String> = mutableSetOf()

    override fun updateLayout(sync: Int, callback: (Layout) -> Boolean, updateAll: Boolean, checkScene: Boolean) {

    }

    override fun isLinkMicEnabled(): Boolean {
        // True as soon as any position identity exists, whatever its type or value.
        return LinkMicManager.getInstance().dataSource.getPosIdentityList().isNotEmpty()
    }

    override fun startLinkMic(
        userId: String,
        listener: ZoomListener2?,
        enableAudio: Boolean,
        enableVideo: Boolean,
        isReplace: Boolean,
        isNeedSelect: Boolean,
        entrance: ZoomEntrance,
        bannerParams: BannerParams
    ) {
        // Only userId, enableVideo, isNeedSelect, listener and bannerParams are forwarded;
        // enableAudio, isReplace and entrance are not read here.
        LinkMicManager.getInstance().action.startLink(userId, enableVideo, isNeedSelect, listener, bannerParams)
    }

    override fun setGuestVideoEnabled(userId: String, enable: Boolean) {
        throw NullPointerException()
    }

    override fun setUserMuted(userId: String, value: Boolean) {

    }

    override fun isUserMuted(userId: String?): Boolean {
        // A null id is passed on as an empty string before conversion to a long.
        return ResponseChecker.checkUserId(IdConverter.stringToLong(userId ?: ""))
    }

    override fun isUserOnStage(userId: String?): Boolean {
        return LinkMicManager.getInstance().dataSource.isOnStage(userId ?: "")
    }

    override fun getChannelId(): String {
        // The current user's numeric id as a string, so getLinkUser asks findLinkUser about the
        // local user.
        return IdConverter.longToString(UserService.getInstance().user().currentUserId)
    }

    override fun getLinkType(): Int? {
        return null
    }

    override fun getGuestView(userId: Int, checkRange: Boolean): Observable3<View?> {
        return EmptyResult.EMPTY
    }

    override fun isLinkActive(): Boolean {
        // True if at least one identity's value passes isUserMuted; an empty list gives false.
        return LinkMicManager.getInstance().dataSource.getPosIdentityList().any { isUserMuted(it.value) }
    }

    override fun getLayout(): Layout? {
        return null
    }

    override fun sendSeiData(data: SeiAppData) {

    }

    override fun getLinkSessionId(): String? {
        // Returns the value of the first identity whose type is 1, or null if there is none or any
        // link in the chain is null.
        return LinkMicManager.getInstance()?.dataSource?.getPosIdentityList()?.firstOrNull { it.type == 1 }?.value
    }

    override fun getPosIdentities(): List<PosIdentity> {
        return LinkMicManager.getInstance().dataSource.getPosIdentityList()
    }

    override fun replaceGuest(listener: ZoomListener2?, playMode: String) {
        LinkMicManager.getInstance().action.detach(listener)
    }

    override fun getLinkUser(): ZoomState {
        return findLinkUser(getChannelId())
    }

    override fun findLinkUser(userId: String): ZoomState {
        // A user known to the data source and not invited gets CAN_ZOOM_TO_MIN if on stage, else
        // CAN_ZOOM_TO_MAX; for example "42" on stage and not invited gives CAN_ZOOM_TO_MIN, but
        // with "42" in invitedUsers it gives ZOOM_DISABLED.
        if (LinkMicManager.getInstance().dataSource.hasUser(userId)
            && !invitedUsers.contains(userId)) {
            if (LinkMicManager.getInstance().dataSource.isOnStage(userId)) {
                return ZoomState.CAN_ZOOM_TO_MIN
            }
            return ZoomState.CAN_ZOOM_TO_MAX
        }
        return ZoomState.ZOOM_DISABLED
    }

    override fun hasLinkedGuests(): Boolean {
        // Needs both type 1 and isUserMuted false, the opposite of the value test in isLinkActive.
        return LinkMicManager.getInstance().dataSource.getPosIdentityList().any { !isUserMuted(it.value) && it.type == 1}
    }

    override fun hasOtherGuest(userId: String): Boolean {
        val identities = LinkMicManager.getInstance().dataSource.getPosIdentityList()
        if (identities.isNotEmpty()) {
            // Returns true at the first identity whose value differs from userId; for values ["7",
            // "9"] and userId "7" it stops at "9", while an empty list or one holding only "7"
            // gives false.
            for (guests in identities) {
                if (guests.value != userId) {
                    return true
                }
            }
        }
        return false
    }

    override fun setInvitedUsers(users: List<String>) {
        // Clearing first makes the set equal the new list, with duplicates collapsed.
        invitedUsers.clear()
        invitedUsers.addAll(users)
    }

    override fun refreshLinkList() {

    }

    override fun resetLinkState() {

    }

    override fun zoom(identity: PosIdentity, value: Boolean, isHeadSet: Boolean, listener: ZoomListener2?) {
        LinkMicManager.getInstance().action.zoom(identity, value, isHeadSet, listener)
    }

    override fun destroy() {
        // After this, findLinkUser no longer excludes users that were invited before.
        invitedUsers.clear()
        // Unregister the helper's listener from the message center, if it is still available
        val center = helper.messageCenterRef.get()
        center?.removeMessageListener(helper.messageListener)
    }
}
