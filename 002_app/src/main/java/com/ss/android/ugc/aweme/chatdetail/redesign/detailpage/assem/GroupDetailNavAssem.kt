/*
 * Drives the group detail navigation bar. Its menu items come from GroupDetailViewModel's
 * menuList, and closing the nav opens the report dialog for the group conversation and logs a
 * group_setting click.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem

import X.AssemVMFactories
import X.AssemViewModelLazies
import X.ChatDetailMenuType
import X.DefaultVMScope
import X.GroupDetailState
import X.ReportParams
import X.activity
import X.bind
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel
import com.ss.android.ugc.aweme.im.report.api.IReportUtils
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common.ChatDetailNavAssem

class GroupDetailNavAssem : ChatDetailNavAssem() {
	
	/**
	 * relative viewModel
	 */
	private val vm: GroupDetailViewModel by GroupDetailViewModel::class.let { kclass ->
		AssemViewModelLazies.create(
			this,
			AssemViewModelLazies.resolveOwner(this, kclass),
			DefaultVMScope,
			AssemVMFactories.DEFAULT,
			{ kclass.java.name },
			{ GroupDetailViewModel(state = it) },
			null,
			true,
		)
	}
	
	/**
	 * No fixed menu type is given, and the items are supplied through bindMenuItems instead.
	 */
	override fun getMenuType(): ChatDetailMenuType? = null
	
	override fun bindMenuItems() {
		bind(vm, GroupDetailState::menuList) {
			menu.setMenuItems(it)
		}
	}
	
	override fun onNavClosed() {
		// When no activity is attached, both the report dialog and the click log are skipped,
		// because the dialog needs a host.
		activity?.let { host ->
			val reportConversationId = vm.conversationId
			// If get() returns null, no dialog is shown, but the click is still logged.
			IReportUtils.get()?.showReportDialog(
				ReportParams(reportConversationId, "button", "group_setting", "im_details_page", 8),
				host,
				"5",
				null,
				false,
			)
			IMGroupChatDetailAnalytics.logClick(
				"group_setting",
				"",
				"im",
				"button",
			)
		}
	}
}
