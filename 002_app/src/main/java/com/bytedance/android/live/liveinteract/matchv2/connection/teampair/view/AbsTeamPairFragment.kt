/*
 * Base bottom-sheet fragment for the team-pair panels, generic over T. It inflates one fixed
 * layout. Once the view exists, it stores the user group, title and subtitle views in fields and
 * then calls registerChannelObservers, so overrides of that hook can already use those fields. The
 * base hook observes BattleInvitingTimeLeftChannel on dataChannel, and subclasses that extend it
 * call super to keep that observer.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.DataChannelProvider
import app.ui.LiveLogger
import app.ui.LiveTextView
import app.ui.StringBuilderUtils
import app.ui.UserInfoGroup
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.liveinteract.match.business.event.BattleInvitingTimeLeftChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS562S0100000_28_I1
import online.lihon.tiktok.R

abstract class AbsTeamPairFragment<T> : LiveSheetFragment() {
    @JvmField
    var dataChannel: DataChannel? = DataChannelProvider.get(this)

    @JvmField
    var userInfoGroup: UserInfoGroup? = null

    @JvmField
    var titleText: LiveTextView? = null

    @JvmField
    var subtitleText: LiveTextView? = null

    /**
     * Final so that every subclass uses the layout whose view ids onViewCreated looks up.
     */
    final override fun onCreateContentView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return ViewUtils.inflate(inflater, R.layout.hfw, group, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        userInfoGroup = view.findViewById(R.id.os2)
        view.findViewById<View>(R.id.n1l)
        titleText = view.findViewById(R.id.yn5)
        subtitleText = view.findViewById(R.id.yn3)
        registerChannelObservers()
        view.findViewById<View>(R.id.o94).setBackgroundResource(R.drawable.e48)
    }

    override fun onSheetClose(reason: Int) {
        LiveLogger.i(
            "AbsTeamPairFragment",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("sheet close, reason = ").append(reason))
        )
    }

    open fun registerChannelObservers() {
        val channel = dataChannel
        if (channel != null) {
            channel.observe(this, BattleInvitingTimeLeftChannel::class.java, AwS562S0100000_28_I1(this, 154))
        }
    }
}
