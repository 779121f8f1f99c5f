/*
 * Provides the group notification page's view, its status-change analytics event and its view
 * model binding, each driven by the fragment's arguments.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.notify

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.df.IGroupNotifyPage
import app.ui.AccountService2
import common.ActionRepository
import common.AnalyticsParams
import common.NotifyState
import common.ViewUtils
import online.lihon.tiktok.R

class GroupNotifyPage : IGroupNotifyPage {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View? {
        return ViewUtils.inflate(inflater, R.layout.clg, parent, false)
    }


    override fun logNotifyStatusChange(fragment: Fragment) {
        val arguments = fragment.arguments
        val accountService = AccountService2
        // Missing arguments or states become empty strings, so the event is still logged; without
        // toState, for example, to_status is sent as an empty value.
        val convId = arguments?.getString("convId") ?: ""
        val enterFrom = arguments?.getString("enterFrom") ?: ""
        val fromState = arguments?.getSerializable("fromState") as? NotifyState
        val toState = arguments?.getSerializable("toState") as? NotifyState

        accountService.logEvent(
            "change_group_notify_status",
            convId,
            arrayOf(
                Pair("enter_from", enterFrom),
                Pair("from_status", fromState?.toMobValue() ?: ""),
                Pair("to_status", toState?.toMobValue() ?: "")
            ),
            AnalyticsParams.current()
        )
    }

    /**
     * Binds the view model only when the fragment has arguments and a convId; otherwise nothing
     * happens.
     */
    override fun bindConversation(fragment: Fragment) {
        fragment.arguments?.let { arguments ->
            arguments.getString("convId")?.let { convId ->
                ActionRepository.launch(fragment, false, null, { GroupNotifyViewModel.bind(fragment, convId) }, 3)
            }
        }
    }
}
