/*
 * Declares what a group-shot implementation must provide: message lists built for a Fragment, an
 * entry object, sending a shot from a HostActivity, and showing or dismissing the group-shot UI.
 * The Feature annotation tags it with an id and a name.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.groupshot

import app.ui.GroupShotEntry
import app.ui.GroupShotHost
import app.ui.GroupShotListener
import app.ui.GroupShotMessage
import app.ui.GroupShotRequest
import app.ui.HostActivity

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature

import kotlin.jvm.internal.AwS524S0100000_21_I1

@Feature(id = "ai_group_shot", name = "AI Group Shot")
interface AIGroupShotFeature {

    fun createMessageList(fragment: Fragment): IMMessageListProtocol

    fun createEntry(activeStatusCallback: AwS524S0100000_21_I1): GroupShotEntry

    fun createChatMessageList(fragment: Fragment): IMMessageListProtocol

    /**
     * type is nullable, so implementations must cope with it being absent, as in showGroupShot.
     */
    fun sendGroupShot(activity: HostActivity, inChat: AIGroupShotEntry.InChat, groupShot: GroupShotMessage, groupShotId: String, type: Int?)

    fun dismissGroupShot()

    fun showGroupShot(host: GroupShotHost, request: GroupShotRequest, listener: GroupShotListener, type: Int?)

    /**
     * The empty companion gives the interface a Companion object that extension functions can
     * target.
     */
    companion object
}
